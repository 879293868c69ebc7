/*
 * Fills an ImgLabelBtnBar with icon-and-label buttons for one of three bars (main, text or shape),
 * picking each button from a caller-supplied list of integer ids. Each populate method sizes the
 * bar and walks the ids in order. For each id it looks up or lazily creates the matching
 * IconStateDrawable, sets its string label and attaches the one shared click listener. It then
 * scrolls the bar back to its start. Drawables are cached in fields of this builder, so every bar
 * populated through the same instance reuses the same drawable objects.
 */
package com.fenleza.editor.toolbar;

import android.view.View;

import com.fenleza.common.icons.BarChartIcon;
import com.fenleza.common.icons.BookmarkDocumentIcon;
import com.fenleza.common.icons.BugIcon;
import com.fenleza.common.icons.ColorWheelIcon;
import com.fenleza.common.icons.DashedLinesIcon;
import com.fenleza.common.icons.FlipTriangleIcon;
import com.fenleza.common.icons.FourLinesIcon;
import com.fenleza.common.icons.FrameLinesIcon;
import com.fenleza.common.icons.GridLinesIcon;
import com.fenleza.common.icons.InboxIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.LineStyleIcon;
import com.fenleza.common.icons.OverlapIcon;
import com.fenleza.common.icons.PhotoIconDrawer;
import com.fenleza.common.icons.RotateIcon3;
import com.fenleza.common.icons.RotatedBarsIcon;
import com.fenleza.common.icons.ShadedGridIcon;
import com.fenleza.common.icons.ShadowAIcon;
import com.fenleza.common.icons.StrokeIcon;
import com.fenleza.common.icons.StrokedAIcon;
import com.fenleza.common.icons.TargetIcon;
import com.fenleza.common.icons.TextListIcon;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.j.f.icons.OverlappingRectsIcon;
import com.fenleza.j.f.icons.StarIcon;
import com.fenleza.j.pathicons.ArchiveIcon;
import com.fenleza.shadow.underline.icon.UnderlineLetter;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class ToolbarMenuBuilder {
    /**
     * Each field holds one lazily created drawable per button kind. It stays null until a populate
     * method or getter first needs it; after that, every later call hands out the same instance.
     */
    private IconStateDrawable deleteButton = null
            ,embedButton			= null
            ,saveButton				= null
            ,clipButton				= null
            ,adjustButton			= null
            ,cornerButton			= null
            ,flipButton				= null
            ,filtersButton			= null
            ,vignetteButton			= null
            ,borderButton			= null
            ,widthButton			= null
            ,colorButton			= null
            ,shadowButton			= null
            ,copyButton				= null
            ,orderButton			= null
            ,editButton				= null
            ,textBorderButton		= null
            ,spacingButton			= null
            ,alignButton			= null
            ,underlineButton	    = null
            ,reservedButtonW		= null
            ,reservedButtonX		= null
            ,reservedButtonY		= null
            ,styleButton			= null
            ,transparencyButton		= null
            ,pathEffectButton		= null
            ,shapeCornerButton		= null
            ,flipHorizontalButton	= null
            ,flipVerticalButton		= null
            ,reservedButtonD		= null
            ,reservedButtonE		= null
            ,reservedButtonF		= null
            ,reservedButtonG		= null
            ,reservedButtonH		= null
            ,reservedButtonI		= null
    ;

    //[0]for main

    public final void populateMainBar(ImgLabelBtnBar labelBtnBar, ArrayList<Integer> buttonIds, View.OnClickListener onClick) {
        // Ids are read per bar. In the main bar, 0 to 14 map to delete, embed, save, clip, adjust,
        // corner, flip, filters, vignette, border, width, color, shadow, copy and order. buttonIds
        // must be non-null because size() is read first; an empty list gives a zero-count bar and
        // still reaches scrollToStart.
        int btnNum = buttonIds.size();
        labelBtnBar.setBtnCount(btnNum, true);
        for (int i = 0; i < btnNum; ++i) {
            // Switching on the Integer unboxes it, so a null element in buttonIds throws
            // NullPointerException here.
            switch ( buttonIds.get(i) ) {
                case 0:
                    labelBtnBar.setBtnContent(i, getDeleteButton(), R.string.delete);
                    break;
                case 1:
                    // Inline lazy creation. The three icon arguments are separate instances of the
                    // same icon type, and the middle float is 0.85 times the outer ones, a pattern
                    // most buttons here share.
                    if (embedButton == null) { embedButton = new IconStateDrawable(new ArchiveIcon(), new ArchiveIcon(), new ArchiveIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, embedButton, R.string.embed);
                    break;
                case 2:
                    if (saveButton == null) { saveButton = new IconStateDrawable(new InboxIcon(), new InboxIcon(), new InboxIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, saveButton, R.string.save);
                    break;
                case 3:
                    // Clip uses a smaller base: its outer floats are 0.9 and its middle is 0.9 ×
                    // 0.85 = 0.765, which keeps the same 0.85 ratio.
                    if (clipButton == null) { clipButton = new IconStateDrawable(new BugIcon(), new BugIcon(), new BugIcon(), 0.9f, 0.9f*0.85f, 0.9f); }
                    labelBtnBar.setBtnContent(i, clipButton, R.string.clip);
                    break;
                case 4:
                    labelBtnBar.setBtnContent(i, getAdjustButton(), R.string.adjust);
                    break;
                case 5:
                    if (cornerButton == null) { cornerButton = new IconStateDrawable(new StrokeIcon(), new StrokeIcon(), new StrokeIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, cornerButton, R.string.corner);
                    break;
                case 6:
                    labelBtnBar.setBtnContent(i, getFlipButton(), R.string.flip);
                    break;
                case 7:
                    if (filtersButton == null) { filtersButton = new IconStateDrawable(new PhotoIconDrawer(), new PhotoIconDrawer(), new PhotoIconDrawer(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, filtersButton, R.string.filters);
                    break;
                case 8:
                    if (vignetteButton == null) { vignetteButton = new IconStateDrawable(new TargetIcon(), new TargetIcon(), new TargetIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, vignetteButton, R.string.vignette);
                    break;
                case 9:
                    if (borderButton == null) { borderButton = new IconStateDrawable(new OverlapIcon(), new OverlapIcon(), new OverlapIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, borderButton, R.string.border);
                    break;
                case 10:
                    labelBtnBar.setBtnContent(i, getWidthButton(), R.string.width);
                    break;
                case 11:
                    labelBtnBar.setBtnContent(i, getColorButton(), R.string.color);
                    break;
                case 12:
                    labelBtnBar.setBtnContent(i, getShadowButton(), R.string.shadow);
                    break;
                case 13:
                    labelBtnBar.setBtnContent(i, getCopyButton(), R.string.copy);
                    break;
                case 14:
                    labelBtnBar.setBtnContent(i, getOrderButton(), R.string.order);
                    break;
                // An id with no case sets no content for that slot, but the slot still receives
                // the click listener below.
                default:
                    break;
            }
            // Every slot gets the same listener object, so any way of telling the buttons apart
            // has to come from inside that listener.
            labelBtnBar.setBtnClickListener(i, onClick);
        }
        // This runs once after all slots are filled, so the bar starts from its first button even
        // if its earlier content was scrolled.
        labelBtnBar.scrollToStart();
    }

    //[1]for type text

    public final void populateTextBar(ImgLabelBtnBar labelBtnBar, ArrayList<Integer> buttonIds, View.OnClickListener onClick) {
        // The text bar numbers its ids differently from the main bar: 0 delete, 1 adjust, 2 edit,
        // 3 color, 4 text border, 5 shadow, 6 spacing, 7 align, 8 underline, 9 copy, 10 order.
        // Shared kinds go through the getters, so the main and text bars hand out the same cached
        // drawables.
        int btnNum = buttonIds.size();
        labelBtnBar.setBtnCount(btnNum, true);
        for (int i = 0; i < btnNum; ++i) {
            switch ( buttonIds.get(i) ) {
                case 0:
                    labelBtnBar.setBtnContent(i, getDeleteButton(), R.string.delete);
                    break;
                case 1:
                    labelBtnBar.setBtnContent(i, getAdjustButton(), R.string.adjust);
                    break;
                case 2:
                    if (editButton == null) { editButton  = new IconStateDrawable(new RotatedBarsIcon(), new RotatedBarsIcon(), new RotatedBarsIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, editButton, R.string.edit);
                    break;
                case 3:
                    labelBtnBar.setBtnContent(i, getColorButton(), R.string.color);
                    break;
                case 4:
                    // Text border has its own drawable, but it reuses the border label that the
                    // main bar's border button also shows.
                    if (textBorderButton == null) { textBorderButton = new IconStateDrawable(new StrokedAIcon(), new StrokedAIcon(), new StrokedAIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, textBorderButton, R.string.border);
                    break;
                case 5:
                    labelBtnBar.setBtnContent(i, getShadowButton(), R.string.shadow);
                    break;
                case 6:
                    labelBtnBar.setBtnContent(i, getSpacingButton(), R.string.spacing);
                    break;
                case 7:
                    // All three LineStyleIcon instances are built with the same constructor
                    // argument, 1.
                    if (alignButton == null) { alignButton = new IconStateDrawable(new LineStyleIcon(1), new LineStyleIcon(1), new LineStyleIcon(1), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, alignButton, R.string.align);
                    break;
                case 8:
                    if (underlineButton == null) { underlineButton = new IconStateDrawable(new UnderlineLetter(), new UnderlineLetter(), new UnderlineLetter(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, underlineButton, R.string.underline);
                    break;
                case 9:
                    labelBtnBar.setBtnContent(i, getCopyButton(), R.string.copy);
                    break;
                case 10:
                    labelBtnBar.setBtnContent(i, getOrderButton(), R.string.order);
                    break;
                default:
                    break;
            }
            labelBtnBar.setBtnClickListener(i, onClick);
        }
        labelBtnBar.scrollToStart();
    }

    //[2]for type shape

    public final void populateShapeBar(ImgLabelBtnBar labelBtnBar, ArrayList<Integer> buttonIds, View.OnClickListener onClick) {
        // Shape bar ids are 0 delete, 1 adjust, 2 style, 3 color, 4 transparency, 5 width, 6
        // spacing, 7 path effect, 8 horizontal flip, 9 vertical flip, 10 flip, 11 corner and 12
        // order. Width and spacing come from getters, so they are the same instances the main and
        // text bars use.
        int btnNum = buttonIds.size();
        labelBtnBar.setBtnCount(btnNum, true);
        for (int i = 0; i < btnNum; ++i) {
            switch ( buttonIds.get(i) ) {
                case 0:
                    labelBtnBar.setBtnContent(i, getDeleteButton(), R.string.delete);
                    break;
                case 1:
                    labelBtnBar.setBtnContent(i, getAdjustButton(), R.string.adjust);
                    break;
                case 2:
                    if (styleButton == null) { styleButton = new IconStateDrawable(new OverlappingRectsIcon(), new OverlappingRectsIcon(), new OverlappingRectsIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, styleButton, R.string.style);
                    break;
                case 3:
                    labelBtnBar.setBtnContent(i, getColorButton(), R.string.color);
                    break;
                case 4:
                    if (transparencyButton == null) { transparencyButton = new IconStateDrawable(new ShadedGridIcon(), new ShadedGridIcon(), new ShadedGridIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, transparencyButton, R.string.transparency);
                    break;
                case 5:
                    labelBtnBar.setBtnContent(i, getWidthButton(), R.string.width);
                    break;
                case 6:
                    labelBtnBar.setBtnContent(i, getSpacingButton(), R.string.spacing);
                    break;
                case 7:
                    if (pathEffectButton == null) { pathEffectButton = new IconStateDrawable(new DashedLinesIcon(), new DashedLinesIcon(), new DashedLinesIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, pathEffectButton, R.string.path_effect);
                    break;
                case 8:
                    // Ids 8, 9 and 10 all show the flip label and differ only in the
                    // FlipTriangleIcon argument: 1 here, 2 for vertical, and 0 from getFlipButton,
                    // which the main bar's flip also uses.
                    if (flipHorizontalButton == null) { flipHorizontalButton = new IconStateDrawable(new FlipTriangleIcon(1), new FlipTriangleIcon(1), new FlipTriangleIcon(1), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, flipHorizontalButton, R.string.flip);
                    break;
                case 9:
                    if (flipVerticalButton == null) { flipVerticalButton = new IconStateDrawable(new FlipTriangleIcon(2), new FlipTriangleIcon(2), new FlipTriangleIcon(2), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, flipVerticalButton, R.string.flip);
                    break;
                case 10:
                    labelBtnBar.setBtnContent(i, getFlipButton(), R.string.flip);
                    break;
                case 11:
                    // Shape corner is a separate drawable from the main bar's cornerButton, even
                    // though both show the corner label.
                    if (shapeCornerButton == null) { shapeCornerButton = new IconStateDrawable(new StarIcon(), new StarIcon(), new StarIcon(), 1f, 0.85f, 1f); }
                    labelBtnBar.setBtnContent(i, shapeCornerButton, R.string.corner);
                    break;
                case 12:
                    labelBtnBar.setBtnContent(i, getOrderButton(), R.string.order);
                    break;
                default:
                    break;
            }
            labelBtnBar.setBtnClickListener(i, onClick);
        }
        labelBtnBar.scrollToStart();
    }

    //[0]for main

    private IconStateDrawable getDeleteButton() {
        // Delete is the only button whose second icon differs from the other two (a FrameLinesIcon
        // between two GridLinesIcon instances). All three of its floats are 0.95 rather than
        // following the 0.85 middle ratio.
        deleteButton = (deleteButton == null) ? new IconStateDrawable(new GridLinesIcon(), new FrameLinesIcon(), new GridLinesIcon(), 0.95f, 0.95f, 0.95f) : deleteButton;
        return deleteButton;
    }

    /**
     * Getters serve kinds that appear in more than one bar; adjust is id 4 in main and id 1 in
     * both text and shape. The ternary creates the drawable on the first call and otherwise
     * reassigns the cached value, so repeated populate calls never allocate again.
     */
    private IconStateDrawable getAdjustButton() {
        adjustButton = (adjustButton == null) ? new IconStateDrawable(new RotateIcon3(), new RotateIcon3(), new RotateIcon3(), 1f, 0.85f, 1f) : adjustButton;
        return adjustButton;
    }

    /**
     * Shared by main id 6 and shape id 10. Its FlipTriangleIcon argument 0 sets it apart from the
     * shape bar's two other flip buttons.
     */
    private IconStateDrawable getFlipButton() {
        flipButton = (flipButton == null) ? new IconStateDrawable(new FlipTriangleIcon(0), new FlipTriangleIcon(0), new FlipTriangleIcon(0), 1f, 0.85f, 1f) : flipButton;
        return flipButton;
    }

    /**
     * Shared by main id 10 and shape id 5, so both bars show one drawable instance.
     */
    private IconStateDrawable getWidthButton() {
        widthButton = (widthButton == null) ? new IconStateDrawable(new BarChartIcon(), new BarChartIcon(), new BarChartIcon(), 1f, 0.85f, 1f) : widthButton;
        return widthButton;
    }

    /**
     * Color appears in all three bars, as main id 11, text id 3 and shape id 3.
     */
    private IconStateDrawable getColorButton() {
        colorButton = (colorButton == null) ? new IconStateDrawable(new ColorWheelIcon(), new ColorWheelIcon(), new ColorWheelIcon(), 1f, 0.85f, 1f) : colorButton;
        return colorButton;
    }

    private IconStateDrawable getShadowButton() {
        // Shadow keeps the 0.85 ratio on a 0.95 base, so the middle value is 0.95 × 0.85 = 0.8075.
        // It serves main id 12 and text id 5.
        shadowButton = (shadowButton == null) ? new IconStateDrawable(new ShadowAIcon(), new ShadowAIcon(), new ShadowAIcon(), 0.95f, 0.8075f, 0.95f) : shadowButton;
        return shadowButton;
    }

    private IconStateDrawable getCopyButton() {
        // Copy serves main id 13 and text id 9; the shape bar has no copy id.
        copyButton = (copyButton == null) ? new IconStateDrawable(new BookmarkDocumentIcon(), new BookmarkDocumentIcon(), new BookmarkDocumentIcon(), 1f, 0.85f, 1f) : copyButton;
        return copyButton;
    }

    private IconStateDrawable getOrderButton() {
        // Order appears in all three bars, as main id 14, text id 10 and shape id 12.
        orderButton = (orderButton == null) ? new IconStateDrawable(new FourLinesIcon(), new FourLinesIcon(), new FourLinesIcon(), 1f, 0.85f, 1f) : orderButton;
        return orderButton;
    }

    //[1]for type text

    private IconStateDrawable getSpacingButton() {
        // Spacing is id 6 in both the text and shape bars, the one shared kind whose id matches
        // across bars.
        spacingButton = (spacingButton == null) ? new IconStateDrawable(new TextListIcon(), new TextListIcon(), new TextListIcon(), 1f, 0.85f, 1f) : spacingButton;
        return spacingButton;
    }

}//class ToolbarMenuBuilder
