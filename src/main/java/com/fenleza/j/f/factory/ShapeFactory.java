package com.fenleza.j.f.factory;

import android.content.res.Resources;

import com.fenleza.common.drawable.icons.IconDrawable;
import com.fenleza.shape2.ArcShape1;
import com.fenleza.shape2.ArcShape2;
import com.fenleza.editor.shapes.basic.PresetShape0;
import com.fenleza.editor.shapes.basic.PresetShape1;
import com.fenleza.editor.shapes.basic.PresetShape2;
import com.fenleza.editor.shapes.basic.PresetShape3;
import com.fenleza.editor.shapes.basic.PresetShape4;
import com.fenleza.editor.shapes.basic.PresetShape5;
import com.fenleza.editor.shapes.basic.PresetShape6;
import com.fenleza.editor.shapes.basic.PresetShape7;
import com.fenleza.editor.shapes.basic.PresetShape10;
import com.fenleza.editor.shapes.basic.PresetShape11;
import com.fenleza.editor.shapes.basic.PresetShape12;
import com.fenleza.editor.shapes.basic.PresetShape13;
import com.fenleza.editor.shapes.basic.PresetShape14;
import com.fenleza.editor.shapes.basic.PresetShape15;
import com.fenleza.editor.shapes.basic.PresetShape16;
import com.fenleza.editor.shapes.basic.PresetShape18;
import com.fenleza.editor.shapes.basic.PresetShape19;
import com.fenleza.editor.shapes.basic.PresetShape20;
import com.fenleza.editor.shapes.basic.PresetShape21;
import com.fenleza.editor.shapes.basic.PresetShape22;
import com.fenleza.editor.shapes.basic.PresetShape23;
import com.fenleza.editor.shapes.basic.PresetShape24;
import com.fenleza.editor.shapes.basic.PresetShape25;
import com.fenleza.editor.shapes.basic.PresetShape26;
import com.fenleza.editor.shapes.basic.PresetShape27;
import com.fenleza.editor.shapes.basic.PresetShape28;
import com.fenleza.editor.shapes.basic.PresetShape29;
import com.fenleza.editor.shapes.basic.PresetShape30;
import com.fenleza.editor.shapes.basic.PresetShape31;
import com.fenleza.editor.shapes.basic.PresetShape32;
import com.fenleza.editor.shapes.basic.PresetShape33;
import com.fenleza.editor.shapes.basic.PresetShape34;
import com.fenleza.editor.shapes.basic.PresetShape35;
import com.fenleza.editor.shapes.basic.PresetShape36;
import com.fenleza.editor.shapes.basic.PresetShape37;
import com.fenleza.editor.shapes.basic.PresetShape38;
import com.fenleza.editor.shapes.basic.PresetShape39;
import com.fenleza.editor.shapes.basic.PresetShape40;
import com.fenleza.editor.shapes.basic.PresetShape41;
import com.fenleza.editor.shapes.basic.PresetShape42;
import com.fenleza.editor.shapes.basic.PresetShape43;
import com.fenleza.editor.shapes.basic.PresetShape48;
import com.fenleza.editor.shapes.extra.ExtraShape100;
import com.fenleza.editor.shapes.extra.ExtraShape101;
import com.fenleza.editor.shapes.extra.ExtraShape102;
import com.fenleza.editor.shapes.extra.ExtraShape103;
import com.fenleza.editor.shapes.extra.ExtraShape104;
import com.fenleza.editor.shapes.extra.ExtraShape105;
import com.fenleza.editor.shapes.extra.ExtraShape106;
import com.fenleza.editor.shapes.extra.ExtraShape107;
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
        // Every branch, including default, assigns item, so this method never returns null.
        IconDrawable item;

        switch (index) {
            // Every icon is built through its byte constructor with 0.
            case 0:		item = new PresetShape0.Icon((byte) 0);		break;
            case 1:		item = new PresetShape1.Icon((byte) 0);		break;
            case 2:		item = new PresetShape2.Icon((byte) 0);		break;
            case 3:		item = new PresetShape3.Icon((byte) 0);		break;
            case 4:		item = new PresetShape4.Icon((byte) 0);		break;
            case 5:		item = new PresetShape5.Icon((byte) 0);		break;
            case 6:		item = new PresetShape6.Icon((byte) 0);		break;
            case 7:		item = new PresetShape7.Icon((byte) 0);		break;
            // Indices 8 and 9 are the two arc shapes rather than numbered preset shapes.
            case 8:		item = new ArcShape1.ArcPathItem((byte) 0);	break;
            case 9:		item = new ArcShape2.ArcPathItem((byte) 0);	break;
            case 10:	item = new PresetShape10.Icon((byte) 0);	break;
            case 11:	item = new PresetShape11.Icon((byte) 0);	break;
            case 12:	item = new PresetShape12.Icon((byte) 0);	break;
            case 13:	item = new PresetShape13.Icon((byte) 0);	break;
            case 14:	item = new PresetShape14.Icon((byte) 0);	break;
            case 15:	item = new PresetShape15.Icon((byte) 0);	break;
            case 16:	item = new PresetShape16.Icon((byte) 0);	break;
            // There is no case 17, so index 17 falls through to FallbackIcon.
            case 18:	item = new PresetShape18.Icon((byte) 0);	break;
            case 19:	item = new PresetShape19.Icon((byte) 0);	break;
            case 20:	item = new PresetShape20.Icon((byte) 0);	break;
            case 21:	item = new PresetShape21.Icon((byte) 0);	break;
            case 22:	item = new PresetShape22.Icon((byte) 0);	break;
            case 23:	item = new PresetShape23.Icon((byte) 0);	break;
            case 24:	item = new PresetShape24.Icon((byte) 0);	break;
            case 25:	item = new PresetShape25.Icon((byte) 0);	break;
            case 26:	item = new PresetShape26.Icon((byte) 0);	break;
            case 27:	item = new PresetShape27.Icon((byte) 0);	break;
            case 28:	item = new PresetShape28.Icon((byte) 0);	break;
            case 29:	item = new PresetShape29.Icon((byte) 0);	break;
            case 30:	item = new PresetShape30.Icon((byte) 0);	break;
            case 31:	item = new PresetShape31.Icon((byte) 0);	break;
            case 32:	item = new PresetShape32.Icon((byte) 0);	break;
            case 33:	item = new PresetShape33.Icon((byte) 0);	break;
            case 34:	item = new PresetShape34.Icon((byte) 0);	break;
            case 35:	item = new PresetShape35.Icon((byte) 0);	break;
            case 36:	item = new PresetShape36.Icon((byte) 0);	break;
            case 37:	item = new PresetShape37.Icon((byte) 0);	break;
            case 38:	item = new PresetShape38.Icon((byte) 0);	break;
            case 39:	item = new PresetShape39.Icon((byte) 0);	break;
            case 40:	item = new PresetShape40.Icon((byte) 0);	break;
            case 41:	item = new PresetShape41.Icon((byte) 0);	break;
            case 42:	item = new PresetShape42.Icon((byte) 0);	break;
            case 43:	item = new PresetShape43.Icon((byte) 0);	break;
            // Index 48 is the only preset above 43. Indices 44 to 47 and 49 to 99 get
            // FallbackIcon.
            case 48:	item = new PresetShape48.Icon((byte) 0);	break;
            ////////////////////////////////////////////////////////////////////////////////////////

            case 100:	item = new ExtraShape100.Icon((byte) 0);	break;
            // Indices 100 to 107 form a separate block of extra shapes.
            case 101:	item = new ExtraShape101.Icon((byte) 0);	break;
            case 102:	item = new ExtraShape102.Icon((byte) 0);	break;
            case 103:	item = new ExtraShape103.Icon((byte) 0);	break;
            case 104:	item = new ExtraShape104.Icon((byte) 0);	break;
            case 105:	item = new ExtraShape105.Icon((byte) 0);	break;
            case 106:	item = new ExtraShape106.Icon((byte) 0);	break;
            case 107:	item = new ExtraShape107.Icon((byte) 0);	break;
            // Any index not listed, including negative ones, gets a FallbackIcon rather than an
            // exception.
            default:	item = new FallbackIcon((byte) 0);			break;
        }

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
         * Appends to labels and never clears it, so a reused list keeps its old entries. An empty
         * labelIds adds nothing.
         */
        public static void fillLabels(ArrayList<Integer> labelIds, ArrayList<String> labels, Resources res) {
            for (int i=0; i<labelIds.size(); i++) {
                // Only ids 0 (body) and 1 (bounds) add a label. Other ids are skipped, so labels
                // can end up shorter than labelIds and positions may not line up. Duplicate ids
                // add duplicate labels.
                switch (labelIds.get(i)) {
                    case 0:		labels.add(	res.getString(R.string.body)	);	break;
                    case 1:		labels.add(	res.getString(R.string.bounds)	);	break;
                }
            }
        }
    }
}
