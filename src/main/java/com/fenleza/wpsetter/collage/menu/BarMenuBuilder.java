/*
 * Turns a list of integer item codes into the buttons of an ImgLabelBtnBar. Each setup method
 * sizes the bar to the list, maps each code through a switch to an IconStateDrawable and a string
 * resource id for the label, and gives every button the same click listener. Drawables are built
 * on first need and kept in fields, so later calls get the same instance back. Swap, clip, filters
 * and replace are shared between bars through private getters, while every other item field is
 * filled by one setup method only. setBtnCount runs before the per-button calls that index into
 * the bar, and every bar except the main one scrolls back to its start once filled.
 */
package com.fenleza.wpsetter.collage.menu;

import android.view.View;

import com.fenleza.common.icons.ABTextIcon;
import com.fenleza.common.icons.ArrowBoxIcon;
import com.fenleza.common.icons.BookmarkDocumentIcon;
import com.fenleza.common.icons.ColorWheelIcon;
import com.fenleza.common.icons.CrossRectIcon;
import com.fenleza.common.icons.FlipIcon;
import com.fenleza.common.icons.FlipTriangleIcon;
import com.fenleza.common.icons.FrameLinesIcon;
import com.fenleza.common.icons.GridLinesIcon;
import com.fenleza.common.icons.HatchIcon;
import com.fenleza.common.icons.ImageIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.LayersIcon;
import com.fenleza.common.icons.PencilIcon2;
import com.fenleza.common.icons.PenIcon;
import com.fenleza.common.icons.PhotoIcon;
import com.fenleza.common.icons.PhotoIconDrawer;
import com.fenleza.common.icons.RectGridIcon;
import com.fenleza.common.icons.RulerIcon;
import com.fenleza.common.icons.ShapeIcon;
import com.fenleza.common.icons.SplitRectIcon;
import com.fenleza.common.icons.TargetIcon;
import com.fenleza.common.icons.TranslateIcon;
import com.fenleza.common.icons.ZigzagIcon;
import com.fenleza.common.icons.ZoomIcon;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.wps.R;

import java.util.ArrayList;

/**
 * Builds menu bars.
 *
 */
public final class BarMenuBuilder {

	/*
	 * I. For main bar
	 */

	//1.FIELDS
	protected IconStateDrawable layoutItem		= null;
	/**
	 * Each main-bar field stays null until its code first appears in a list given to setupMainBar;
	 * from then on it holds the drawable that every later call reuses.
	 */
	protected IconStateDrawable ratioItem		= null;
	protected IconStateDrawable backgroundItem	= null;
	protected IconStateDrawable innerBkgItem	= null;
	protected IconStateDrawable frameItem		= null;
	protected IconStateDrawable frameWidthItem	= null;
	protected IconStateDrawable boundsItem		= null;
	protected IconStateDrawable addItem			= null;
	protected IconStateDrawable borderItem		= null;

	//2.METHODS
	/**
	 * setup menu-bar
	 */
	public final void setupMainBar(
			ImgLabelBtnBar mBar,
			ArrayList<Integer> theMenuItems,
			View.OnClickListener mOnClickListener
	) {
	//1.GET COUNT
		int count = theMenuItems.size();

	//2.SET BUTTONS
		mBar.setBtnCount(count, false);
		// The index i is both the position in theMenuItems and the button index, so button order
		// follows list order; an empty list sets a count of zero and skips the loop.
		for (int i = 0; i < count; i++) {
		//GET ICON AND LABEL
			IconStateDrawable iSD = null;
			int labelStringId = 0;
			// Each Integer element is unboxed here, so a null entry throws NullPointerException.
			// Codes 0 and 1 both select the layout item, as do 3 and 4 the background item; a code
			// with no case, such as 9, leaves iSD null.
			switch(theMenuItems.get(i)) {
				case 0:
				case 1:
					iSD = layoutItem;
					// Build the drawable only while the field is still null; storing it right
					// after means the next call skips construction.
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new SplitRectIcon(),
								new SplitRectIcon(),
								new SplitRectIcon(),
								0.85f,
								0.723f,
								0.85f);
					}
					layoutItem = iSD;
					labelStringId = R.string.layout;
					break;
				case 2:
					iSD = ratioItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new PencilIcon2(),
								new PencilIcon2(),
								new PencilIcon2(),
								1.0f,
								0.85f,
								1.0f);
					}
					ratioItem = iSD;
					labelStringId = R.string.ratio;
					break;
				case 3:
				case 4:
					iSD = backgroundItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new HatchIcon(),
								new HatchIcon(),
								new HatchIcon(),
								0.9f,
								0.765f,
								0.9f);
					}
					backgroundItem = iSD;
					labelStringId = R.string.background;
					break;
				case 5:
					iSD = innerBkgItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new RulerIcon(),
								new RulerIcon(),
								new RulerIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					innerBkgItem = iSD;
					labelStringId = R.string.inner_bkg;
					break;
				case 6:
					iSD = frameItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new ShapeIcon(),
								new ShapeIcon(),
								new ShapeIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					frameItem = iSD;
					labelStringId = R.string.frame;
					break;
				case 7:
					iSD = frameWidthItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new ZigzagIcon(),
								new ZigzagIcon(),
								new ZigzagIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					frameWidthItem = iSD;
					labelStringId = R.string.frame_width;
					break;
				// The cases are not in numeric order; the code value, not its place here, picks
				// the item. Example: the list [12, 8] gives button 0 the bounds item and button 1
				// the add item.
				case 12:
					iSD = boundsItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new FlipIcon(),
								new FlipIcon(),
								new FlipIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					boundsItem = iSD;
					labelStringId = R.string.bounds;
					break;
				case 11:
					iSD = borderItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new PhotoIcon(),
								new PhotoIcon(),
								new PhotoIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					borderItem = iSD;
					labelStringId = R.string.border;
					break;
				case 8:
					iSD = addItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new CrossRectIcon(),
								new CrossRectIcon(),
								new CrossRectIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					addItem = iSD;
					labelStringId = R.string.add;
					break;
				case 10:
					// The drawable comes from getSwapItem, so this button and code 2 of
					// setupDeleteBar show the very same instance.
					iSD = getSwapItem();
					labelStringId = R.string.swap;
					break;
			}

		//SET BUTTON CONTENT (unknown items get no content)
			if (iSD != null) {
				// When one item appears twice, for example through codes 0 and 1, both buttons
				// receive the same drawable object.
				mBar.setBtnContent(i, iSD, labelStringId);
			}

		//SET BUTTON-CLICK-LISTENER
			mBar.setBtnClickListener(i, mOnClickListener);
		}
	}

	/*
	 * II. For bar for functions of selected slot
	 */

	//1.FIELDS
	protected IconStateDrawable deleteItem		= null;
	protected IconStateDrawable popupItem		= null;
	protected IconStateDrawable zoomItem		= null;
	protected IconStateDrawable rotateItem		= null;
	protected IconStateDrawable flipItem		= null;
	protected IconStateDrawable vignetteItem	= null;
	protected IconStateDrawable copyItem		= null;

	//2.METHODS
	/**
	 * setup menu-bar
	 */
	public final void setupDeleteBar(
			ImgLabelBtnBar mBar,
			ArrayList<Integer> theMenuItems,
			View.OnClickListener mOnClickListener
	) {
		//1.GET COUNT
		int count = theMenuItems.size();

		//2.SET BUTTONS
		mBar.setBtnCount(count, true);
		// Same loop as setupMainBar with its own code table: 0 to 9 and 11, where codes 2, 3, 7
		// and 11 take their drawables from the shared getters.
		for (int i = 0; i < count; i++) {
			//GET ICON AND LABEL
			IconStateDrawable iSD = null;
			int labelStringId = 0;
			switch(theMenuItems.get(i)) {
				case 0:
					iSD = deleteItem;
					if (iSD == null) {
						// This item alone passes a different icon, FrameLinesIcon, as the second
						// of its three icons, and 0.95 for all three numbers.
						iSD = new IconStateDrawable(
								new GridLinesIcon(),
								new FrameLinesIcon(),
								new GridLinesIcon(),
								0.95f,
								0.95f,
								0.95f);
					}
					deleteItem = iSD;
					labelStringId = R.string.delete;
					break;
				case 1:
					iSD = popupItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new ArrowBoxIcon(),
								new ArrowBoxIcon(),
								new ArrowBoxIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					popupItem = iSD;
					labelStringId = R.string.popup;
					break;
				case 2:
					iSD = getSwapItem();
					labelStringId = R.string.swap;
					break;
				case 3:
					// Clip here and filters and replace below reuse the drawables that
					// setupClipBar shows for its codes 0, 1 and 2.
					iSD = getClipItem();
					labelStringId = R.string.clip;
					break;
				case 4:
					iSD = zoomItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new ZoomIcon(0),
								new ZoomIcon(0),
								new ZoomIcon(0),
								1.0f,
								0.85f,
								1.0f);
					}
					zoomItem = iSD;
					labelStringId = R.string.zoom;
					break;
				case 5:
					iSD = rotateItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new PenIcon(),
								new PenIcon(),
								new PenIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					rotateItem = iSD;
					labelStringId = R.string.rotate_p90;
					break;
				case 6:
					iSD = flipItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new FlipTriangleIcon(0),
								new FlipTriangleIcon(0),
								new FlipTriangleIcon(0),
								1.0f,
								0.85f,
								1.0f);
					}
					flipItem = iSD;
					labelStringId = R.string.flip;
					break;
				case 7:
					iSD = getFiltersItem();
					labelStringId = R.string.filters;
					break;
				case 8:
					iSD = vignetteItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new TargetIcon(),
								new TargetIcon(),
								new TargetIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					vignetteItem = iSD;
					labelStringId = R.string.vignette;
					break;
				case 9:
					iSD = copyItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new BookmarkDocumentIcon(),
								new BookmarkDocumentIcon(),
								new BookmarkDocumentIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					copyItem = iSD;
					labelStringId = R.string.copy;
					break;
				case 11:
					iSD = getReplaceItem();
					labelStringId = R.string.replace;
					break;
			}

			//SET BUTTON CONTENT (unknown items get no content)
			if (iSD != null) {
				mBar.setBtnContent(i, iSD, labelStringId);
			}

			//SET BUTTON-CLICK-LISTENER
			mBar.setBtnClickListener(i, mOnClickListener);
		}

		//3.SET TO SCROLL TO START OF BUTTONS
		mBar.scrollToStart();
	}

	/*
	 * III. For bar for colors
	 */

	//1.FIELDS
	protected IconStateDrawable colorItem		= null;//颜色
	/**
	 * colorItem, this field and imageItem are filled lazily by setupColorBar for codes 0, 1 and 2.
	 */
	protected IconStateDrawable tileBkgItem		= null;//填充图内边背景
	protected IconStateDrawable shadowItem		= null;
	protected IconStateDrawable imageItem		= null;//图片

	//2.METHODS
	/**
	 * setup menu-bar
	 */
	public final void setupColorBar(
			ImgLabelBtnBar mBar,
			ArrayList<Integer> theMenuItems,
			View.OnClickListener mOnClickListener
	) {
		//1.GET COUNT
		int count = theMenuItems.size();

		//2.SET BUTTON
		mBar.clearSelection();
		// Only the color bar clears the bar's selection, and it does so before resetting the
		// button count.
		mBar.setBtnCount(count, true);
		for (int i = 0; i < count; i++) {
			//GET ICON AND LABEL
			IconStateDrawable iSD = null;
			int labelStringId = 0;
			switch(theMenuItems.get(i)) {
				case 0:
					iSD = colorItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new ColorWheelIcon(),
								new ColorWheelIcon(),
								new ColorWheelIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					colorItem = iSD;
					labelStringId = R.string.color;
					break;
				case 1:
					iSD = tileBkgItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new RectGridIcon(),
								new RectGridIcon(),
								new RectGridIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					tileBkgItem = iSD;
					labelStringId = R.string.tile_bkg;
					break;
				case 2:
					iSD = imageItem;
					if (iSD == null) {
						iSD = new IconStateDrawable(
								new ImageIcon(),
								new ImageIcon(),
								new ImageIcon(),
								1.0f,
								0.85f,
								1.0f);
					}
					imageItem = iSD;
					labelStringId = R.string.image;
					break;
			}

			//SET BUTTON CONTENT (unknown items get no content)
			if (iSD != null) {
				mBar.setBtnContent(i, iSD, labelStringId);
			}

			//SET BUTTON-CLICK-LISTENER
			mBar.setBtnClickListener(i, mOnClickListener);
		}

		//3.SET TO SCROLL TO START OF BUTTONS
		mBar.scrollToStart();
	}

	//1.FIELDS
	protected IconStateDrawable reservedColorItem	= null;
	protected IconStateDrawable reservedImageItem	= null;
	protected IconStateDrawable reservedTextItem	= null;

	/**
	 * setup menu-bar
	 */
	public final void setupClipBar(
			ImgLabelBtnBar mBar,
			ArrayList<Integer> theMenuItems,
			View.OnClickListener mOnClickListener
	) {
		//1.GET COUNT
		int count = theMenuItems.size();

		//2.SET BUTTON
		mBar.setBtnCount(count, true);
		// Every code this bar recognizes maps to a shared getter, so its buttons carry the same
		// drawables as the clip, filters and replace buttons of setupDeleteBar.
		for (int i = 0; i < count; i++) {
			//GET ICON AND LABEL
			IconStateDrawable iSD = null;
			int labelStringId = 0;
			switch(theMenuItems.get(i)) {
				case 0:
					iSD = getClipItem();
					labelStringId = R.string.clip;
					break;
				case 1:
					iSD = getFiltersItem();
					labelStringId = R.string.filters;
					break;
				case 2:
					iSD = getReplaceItem();
					labelStringId = R.string.replace;
					break;
			}

			//SET BUTTON CONTENT (unknown items get no content)
			if (iSD != null) {
				mBar.setBtnContent(i, iSD, labelStringId);
			}

			//SET BUTTON-CLICK-LISTENER
			mBar.setBtnClickListener(i, mOnClickListener);
		}

		//3.SET TO SCROLL TO START OF BUTTONS
		mBar.scrollToStart();
	}

	/*
	 * IV. Items not used by any bar
	 */

	//1.FIELDS
	protected IconStateDrawable textItem		= null;
	protected IconStateDrawable fontItem		= null;
	protected IconStateDrawable shadowLabelItem	= null;
	protected IconStateDrawable textParaItem	= null;
	protected IconStateDrawable reservedSlotItem	= null;
	protected IconStateDrawable reservedToolItem	= null;

	/*
	 * V. For shared items for icon and text string id
	 */

	//1.FIELDS
	protected IconStateDrawable swapItem		= null;

	/**
	 * Like swapItem above, these shared fields are set only inside their getters and never inside
	 * a switch, so one instance per item serves every bar that lists it.
	 */
	protected IconStateDrawable clipItem		= null;
	protected IconStateDrawable filtersItem		= null;
	protected IconStateDrawable replaceItem		= null;

	//2.LAZY-INITIALIZE METHODS
	private IconStateDrawable getSwapItem() {
		// Returns the cached drawable, creating and storing it on the first call; every caller
		// after that gets the same object.
		IconStateDrawable iSD = swapItem;
		if (iSD == null) {
			iSD = new IconStateDrawable(
					new ABTextIcon(),
					new ABTextIcon(),
					new ABTextIcon(),
					1.0f,
					0.85f,
					1.0f);
		}
		swapItem = iSD;
		return swapItem;
	}

	private IconStateDrawable getClipItem() {
		// Same lazy pattern as getSwapItem, for the item behind setupDeleteBar code 3 and
		// setupClipBar code 0.
		IconStateDrawable iSD = clipItem;
		if (iSD == null) {
			iSD = new IconStateDrawable(
					new LayersIcon(),
					new LayersIcon(),
					new LayersIcon(),
					1.0f,
					0.85f,
					1.0f);
		}
		clipItem = iSD;
		return clipItem;
	}

	private IconStateDrawable getFiltersItem() {
		// Same lazy pattern, for the item behind setupDeleteBar code 7 and setupClipBar code 1.
		IconStateDrawable iSD = filtersItem;
		if (iSD == null) {
			iSD = new IconStateDrawable(
					new PhotoIconDrawer(),
					new PhotoIconDrawer(),
					new PhotoIconDrawer(),
					1.0f,
					0.85f,
					1.0f);
		}
		filtersItem = iSD;
		return filtersItem;
	}

	private IconStateDrawable getReplaceItem() {
		// Same lazy pattern, for the item behind setupDeleteBar code 11 and setupClipBar code 2.
		IconStateDrawable iSD = replaceItem;
		if (iSD == null) {
			iSD = new IconStateDrawable(
					new TranslateIcon(),
					new TranslateIcon(),
					new TranslateIcon(),
					1.0f,
					0.85f,
					1.0f);
		}
		replaceItem = iSD;
		return replaceItem;
	}
}
