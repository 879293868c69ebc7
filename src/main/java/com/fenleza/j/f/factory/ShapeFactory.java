/*
 * Turns an integer index into a new icon drawable for one shape kind. Indices 0–16, 18–43 and 48
 * pick a shape2 icon, and 100–107 pick a decoration icon. Every other index, including the gaps 17
 * and 44–47 and negative values, gets a FallbackIcon, so the caller always receives a fresh
 * non-null object. Each icon is built with the byte argument 0. The nested helper turns label ids
 * into localized strings from resources.
 */
package com.fenleza.j.f.factory;

import android.content.res.Resources;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.shape2.ArcShape1;
import com.fenleza.shape2.ArcShape2;
import com.fenleza.shape2.ArrowHinter;
import com.fenleza.shape2.ArrowShape;
import com.fenleza.shape2.ArrowShape2;
import com.fenleza.shape2.ArrowShape3;
import com.fenleza.shape2.ArrowShape4;
import com.fenleza.shape2.ArrowShape5;
import com.fenleza.shape2.ArrowTailShape;
import com.fenleza.shape2.ArrowheadShape;
import com.fenleza.shape2.BracketShape;
import com.fenleza.shape2.CapsuleShape;
import com.fenleza.shape2.ChamferedRectShape;
import com.fenleza.shape2.CircleShape;
import com.fenleza.shape2.CurvedShape;
import com.fenleza.shape2.FlagShape;
import com.fenleza.shape2.FolderShape;
import com.fenleza.shape2.HeartShape;
import com.fenleza.shape2.HexagonShape;
import com.fenleza.shape2.HexagonShape2;
import com.fenleza.shape2.HexagonShape3;
import com.fenleza.shape2.HexagonShape4;
import com.fenleza.shape2.HexagonShape5;
import com.fenleza.shape2.OvalShape;
import com.fenleza.shape2.ParallelogramShape;
import com.fenleza.shape2.PentagonShape;
import com.fenleza.shape2.PointerShape;
import com.fenleza.shape2.RectLineAlphaShape;
import com.fenleza.shape2.RectLineShape;
import com.fenleza.shape2.RectShape;
import com.fenleza.shape2.RightTriangleShape;
import com.fenleza.shape2.RingShape;
import com.fenleza.shape2.RoundedCrossFrameShape;
import com.fenleza.shape2.RoundedCrossShape;
import com.fenleza.shape2.SlantedBarShape;
import com.fenleza.shape2.SlantedTriangleShape;
import com.fenleza.shape2.SplitRectAlphaShape;
import com.fenleza.shape2.SplitRectShape;
import com.fenleza.shape2.SquareArrowShape;
import com.fenleza.shape2.StarShape;
import com.fenleza.shape2.TagShape;
import com.fenleza.shape2.TriangleShape;
import com.fenleza.shape2.TshirtShape;
import com.fenleza.shape2.ZigzagRectShape;
import com.fenleza.editor.shapes.icons.FallbackIcon;
import com.fenleza.wps.R;

import java.util.ArrayList;

/**
 * ShapeFactory
 */
public final class ShapeFactory {
    /*
     * createItem()
     */
    public static IconDrawable createItem(int index) {
        IconDrawable item;

        // The switch has gaps, and unknown indices do not throw: index 17 or 45, for example,
        // reaches the default branch and returns a FallbackIcon.
        switch (index) {
            case 0:		item = new RectShape.RectIcon((byte) 0);		break;
            case 1:		item = new RectLineAlphaShape.RectLineAlphaIcon((byte) 0);		break;
            case 2:		item = new RectLineShape.RectLineIcon((byte) 0);		break;
            case 3:		item = new SplitRectAlphaShape.SplitRectAlphaIcon((byte) 0);		break;
            case 4:		item = new SplitRectShape.SplitRectIcon((byte) 0);		break;
            case 5:		item = new SlantedBarShape.SlantedBarPainter((byte) 0);		break;
            case 6:		item = new CircleShape.CircleIcon((byte) 0);		break;
            case 7:		item = new HeartShape.HeartIcon((byte) 0);		break;
            // Indices 8 and 9 are the star and the triangle that StickerManager creates for them.
            case 8:		item = new StarShape.StarIcon((byte) 0);		break;
            case 9:		item = new TriangleShape.TrianglePainter((byte) 0);	break;
            case 10:	item = new SlantedTriangleShape.SlantedTrianglePainter((byte) 0);	break;
            case 11:	item = new RightTriangleShape.RightTrianglePainter((byte) 0);	break;
            case 12:	item = new PentagonShape.PentagonIcon((byte) 0);	break;
            case 13:	item = new HexagonShape5.PreviewIcon((byte) 0);	break;
            case 14:	item = new HexagonShape2.PathGlyph((byte) 0);	break;
            case 15:	item = new OvalShape.OvalIcon((byte) 0);	break;
            case 16:	item = new ParallelogramShape.ParallelogramIcon((byte) 0);	break;
            // Index 17 has no case of its own and falls through to the default FallbackIcon.
            case 18:	item = new ZigzagRectShape.ZigzagRectPainter((byte) 0);	break;
            case 19:	item = new ArrowShape5.ArrowIcon((byte) 0);	break;
            case 20:	item = new ArrowShape2.ArrowIcon((byte) 0);	break;
            case 21:	item = new ArrowShape3.PathGlyph((byte) 0);	break;
            case 22:	item = new ArrowTailShape.PathGlyph((byte) 0);	break;
            case 23:	item = new ArrowShape.ArrowIcon((byte) 0);	break;
            case 24:	item = new ArrowShape4.PreviewIcon((byte) 0);	break;
            case 25:	item = new FlagShape.FlagIcon((byte) 0);	break;
            case 26:	item = new PointerShape.PointerIcon((byte) 0);	break;
            case 27:	item = new HexagonShape3.HexagonIcon((byte) 0);	break;
            case 28:	item = new HexagonShape4.HexagonIcon((byte) 0);	break;
            case 29:	item = new ArrowheadShape.ArrowheadIcon((byte) 0);	break;
            case 30:	item = new ArrowHinter.CheckMarkIcon((byte) 0);	break;
            case 31:	item = new HexagonShape.HexagonIcon((byte) 0);	break;
            case 32:	item = new SquareArrowShape.SquareArrowIcon((byte) 0);	break;
            case 33:	item = new BracketShape.BracketIcon((byte) 0);	break;
            case 34:	item = new RoundedCrossFrameShape.RoundedCrossFrameIcon((byte) 0);	break;
            case 35:	item = new FolderShape.FolderIcon((byte) 0);	break;
            case 36:	item = new ArcShape2.ArcPathItem((byte) 0);	break;
            case 37:	item = new ChamferedRectShape.ChamferedRectIcon((byte) 0);	break;
            case 38:	item = new RoundedCrossShape.RoundedCrossIcon((byte) 0);	break;
            case 39:	item = new ArcShape1.ArcPathItem((byte) 0);	break;
            case 40:	item = new TagShape.TagIcon((byte) 0);	break;
            case 41:	item = new CurvedShape.CurvedIcon((byte) 0);	break;
            case 42:	item = new CapsuleShape.PreviewIcon((byte) 0);	break;
            case 43:	item = new TshirtShape.PreviewIcon((byte) 0);	break;
            // 48 is the highest shape2 index; 44 to 47 and 49 to 99 fall to the default.
            case 48:	item = new RingShape.RingIcon((byte) 0);	break;
            ////////////////////////////////////////////////////////////////////////////////////////

            case 100:	item = new com.fenleza.decoration.SquareShape.Preview((byte) 0);	break;
            // The decoration package reuses simple class names such as CircleShape, TriangleShape
            // and FlagShape, so these cases use fully qualified names to keep them apart from the
            // shape2 classes imported above.
            case 101:	item = new com.fenleza.decoration.CircleShape.Preview((byte) 0);	break;
            case 102:	item = new com.fenleza.decoration.TriangleShape.Preview((byte) 0);	break;
            case 103:	item = new com.fenleza.decoration.FlagShape.FlagIcon((byte) 0);	break;
            case 104:	item = new com.fenleza.decoration.PinShape.PinIcon((byte) 0);	break;
            case 105:	item = new com.fenleza.decoration.HeartDecoration.FilledShape((byte) 0);	break;
            case 106:	item = new com.fenleza.decoration.BubbleShape.BubbleIcon((byte) 0);	break;
            case 107:	item = new com.fenleza.decoration.OutlineDecoration.OutlineShape((byte) 0);	break;
            default:	item = new FallbackIcon((byte) 0);			break;
        }

        // Every branch, the default included, assigns a newly built object, so item is never null
        // here.
        return item;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////


    /*
     * inner class
     */
    /**
     * ResourceLabels
     */
    public static final class ResourceLabels {
        /**
         * Walks labelIds in order and appends the matching string to labels for ids 0 and 1. Any
         * other id is skipped silently, so labels can end up shorter than labelIds, and the two
         * lists line up only when every id is known. labels is appended to, never cleared, and
         * labelIds must be non-null because size() is read on every pass.
         */
        public static void fillLabels(ArrayList<Integer> labelIds, ArrayList<String> labels, Resources res) {
            for (int i=0; i<labelIds.size(); i++) {
                switch (labelIds.get(i)) {
                    case 0:		labels.add(	res.getString(R.string.body)	);	break;
                    case 1:		labels.add(	res.getString(R.string.bounds)	);	break;
                }
            }
        }
    }
}
