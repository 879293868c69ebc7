/*
 * Supplies static code and label lists for option menus: the main menu's group codes with short
 * labels, the action codes inside each group, and small code lists for size, color scheme, panel
 * color, tint color and tint mode pickers. Each nested holder builds its code list on first
 * request, keeps it in a static field and returns that same instance on every later call. Label
 * getters reuse one static list: they clear it and refill it from the current codes, so a label's
 * index matches its code's index. A caller that keeps a returned label list sees it rewritten by
 * the next getLabels call on the same holder.
 */
package com.fenleza.wpsetter.setup;

import android.content.res.Resources;

import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.common.util.NumberList;
import com.fenleza.j.f.factory.ShapeFactory;
import com.fenleza.shadow.labels.LabelNames;

import java.util.ArrayList;

public final class OptionLists {
	public static final class MainOptions {
		/**
		 * Built on the first getCodes call and shared by all callers; nothing here copies it, so a
		 * change made by any caller persists.
		 */
		private static ArrayList<Integer> codes;
		/**
		 * Reused across getLabels calls and cleared and refilled each time.
		 */
		private static ArrayList<String> labels;
		/**
		 * Group codes share numeric values with action codes (100 to 102 and 200 to 202 appear in
		 * both sets), so what a code means depends on which list it came from.
		 */
		public final static int GROUP__DESIGN_ACTIONS	 	= 100;
		public final static int GROUP__ACTIONS				= 101;
		public final static int GROUP__APPLY_AND_EXPORT		= 102;
		public final static int GROUP__NAVIGATION_ACTION			= 200;
		public final static int GROUP__LINK_POINT_RELATED_ACTIONS	= 201;
		public final static int GROUP__POSITION_ACTIONS				= 202;
		/**
		 * Action values do not follow menu order (ACTION_SHAPE is 123 but belongs with 100 to
		 * 105), so display order comes from getCodesForGroup, not from the values.
		 */
		public final static int ACTION_BACKGROUND_COLOR	 	= 100;
		public final static int ACTION_BACKGROUND_STYLE 	= 101;
		public final static int ACTION_BACKGROUND_IMAGE 	= 102;
		public final static int ACTION_BACKGROUND_ALPHA 	= 103;
		public final static int ACTION_BACKGROUND_BLUR		= 104;
		public final static int ACTION_BACKGROUND_TINT		= 105;
		public final static int ACTION_SHAPE				= 123;
		public final static int ACTION_LAYERS			= 106;
		public final static int ACTION_LOCK_ADD			= 107;
		public final static int ACTION_RESIZE			= 108;
		public final static int ACTION_ROTATE			= 109;
		public final static int ACTION_STRETCH			= 110;
		public final static int ACTION_SCALE			= 111;
		public final static int ACTION_SYMMETRY			= 112;
		public final static int ACTION_ALPHA			= 113;
		public final static int ACTION_MASK				= 114;
		public final static int ACTION_DUPLICATE		= 115;
		public final static int ACTION_DRAW 			= 116;
		public final static int ACTION_ANALYZE 			= 120;
		public final static int ACTION_FILL 			= 121;
		public final static int ACTION_TEXT 			= 122;
		public final static int ACTION_UNDO				= 118;
		public final static int ACTION_REDO				= 119;
		public final static int ACTION_DELETE			= 124;
		public final static int ACTION_CLEAR			= 125;
		public final static int ACTION_SAVE				= 203;
		public final static int ACTION_SHOW_NAVIGATION_BAR	= 200;
		public final static int ACTION_COMBINE				= 201;
		public final static int ACTION_CROP					= 202;
		public final static int ACTION_SPLIT				= 204;
		public final static int ACTION_PAGE_REORDER			= 205;
		public final static int ACTION_BACKGROUND_FILL		= 206;
		public final static int ACTION_BACKGROUND_ASPECT_RATIO	= 207;
		public final static int ACTION_RESET_NAVIGATOR		= 208;
		public final static int ACTION_LINK_TO_PREVIOUS		= 209;
		public final static int ACTION_LINK_TO_NEXT			= 210;
		public final static int ACTION_BYPASS				= 211;
		public final static int ACTION_PLAY					= 212;
		public final static int ACTION_SMART_PLAY			= 213;
		public final static int ACTION_CHECK_LINK_POINT		= 214;
		public final static int ACTION_STOP					= 215;
		public final static int ACTION_SHOW_LINK_POINT_LIST	= 216;
		public final static int ACTION_LEFT_ALIGN			= 217;
		public final static int ACTION_CENTER_ALIGN			= 218;
		public final static int ACTION_RIGHT_ALIGN			= 219;
		public final static int ACTION_UPPER_ALIGN			= 220;
		public final static int ACTION_MIDDLE_ALIGN			= 221;
		public final static int ACTION_BOTTOM_ALIGN			= 222;
		public final static int ACTION_HORIZONTAL_DISTRIBUTE= 223;
		public final static int ACTION_VERTICAL_DISTRIBUTE	= 224;
		public final static int ACTION_CENTRALIZE			= 225;
		public final static int ACTION_CENTRALITY			= 226;

		/**
		 * The first call fills six group codes, 100 to 102 and then 200 to 202; later calls return
		 * the cached list untouched.
		 */
		public final static ArrayList<Integer> getCodes() {
			if (codes == null) {
				codes = new ArrayList<Integer>();
				codes.add(GROUP__DESIGN_ACTIONS);
				codes.add(GROUP__ACTIONS);
				codes.add(GROUP__APPLY_AND_EXPORT);
				codes.add(GROUP__NAVIGATION_ACTION);
				codes.add(GROUP__LINK_POINT_RELATED_ACTIONS);
				codes.add(GROUP__POSITION_ACTIONS);
			}
			return codes;
		}
		
		/**
		 * A switch maps each group code to its short label, and a code without a case adds
		 * nothing, which would put later labels out of line with their codes. With the six codes
		 * from getCodes the result has six entries in the same order.
		 */
		public final static ArrayList<String> getLabels() {
			if (labels == null) {
				labels = new ArrayList<String>();
			} else {
				labels.clear();
			}
			
			// Reading codes through getCodes makes sure the list exists even when labels are
			// requested first.
			final ArrayList<Integer> codeList = getCodes();
			for (int i = 0; i < codeList.size(); i++) {
				final int code = codeList.get(i);
				switch (code) {
					case GROUP__DESIGN_ACTIONS:
						labels.add("R1");
						break;
					case GROUP__ACTIONS:
						labels.add("R2");
						break;
					case GROUP__APPLY_AND_EXPORT:
						labels.add("R3");
						break;
					case GROUP__NAVIGATION_ACTION:
						labels.add("NR1");
						break;
					case GROUP__LINK_POINT_RELATED_ACTIONS:
						labels.add("NR2");
						break;
					case GROUP__POSITION_ACTIONS:
						labels.add("NR3");
						break;
					default:
						break;
				}
			}
			return labels;
		}
		
		//action codes of a group, empty for unknown groups
		public final static ArrayList<Integer> getCodesForGroup(int group) {
			// A new list is built on each call, so a caller may change it without affecting
			// others. Every known group starts with ACTION_SHOW_NAVIGATION_BAR; for example
			// GROUP__ACTIONS yields 11 codes: 200, then 112, 110, 106 and on to 115.
			final ArrayList<Integer> codes = new ArrayList<Integer>();
			switch (group) {
				case GROUP__DESIGN_ACTIONS:
				    codes.add(ACTION_SHOW_NAVIGATION_BAR);
					codes.add(ACTION_BACKGROUND_COLOR);
					codes.add(ACTION_BACKGROUND_STYLE);
					codes.add(ACTION_BACKGROUND_IMAGE);
					codes.add(ACTION_BACKGROUND_ALPHA);
					codes.add(ACTION_BACKGROUND_BLUR);
					codes.add(ACTION_BACKGROUND_TINT);
					codes.add(ACTION_SHAPE);
					break;
				case GROUP__ACTIONS:
				    codes.add(ACTION_SHOW_NAVIGATION_BAR);
					codes.add(ACTION_SYMMETRY);
					codes.add(ACTION_STRETCH);
					codes.add(ACTION_LAYERS);
					codes.add(ACTION_LOCK_ADD);
					codes.add(ACTION_RESIZE);
					codes.add(ACTION_ROTATE);
					codes.add(ACTION_SCALE);
					codes.add(ACTION_ALPHA);
					codes.add(ACTION_MASK);
					codes.add(ACTION_DUPLICATE);
					break;
				// The add order sets display order, not value order: UNDO (118) comes before TEXT
				// (122), and REDO (119) comes after FILL.
				case GROUP__APPLY_AND_EXPORT:
				    codes.add(ACTION_SHOW_NAVIGATION_BAR);
					codes.add(ACTION_UNDO);
					codes.add(ACTION_TEXT);
					codes.add(ACTION_ANALYZE);
					codes.add(ACTION_FILL);
					codes.add(ACTION_REDO);
					codes.add(ACTION_DRAW);
					codes.add(ACTION_DELETE);
					codes.add(ACTION_CLEAR);
					break;
					
				case GROUP__NAVIGATION_ACTION:
					codes.add(ACTION_SHOW_NAVIGATION_BAR);
					codes.add(ACTION_COMBINE);
					codes.add(ACTION_CROP);
					codes.add(ACTION_SAVE);
					codes.add(ACTION_SPLIT);
					codes.add(ACTION_PAGE_REORDER);
					codes.add(ACTION_BACKGROUND_FILL);
					codes.add(ACTION_BACKGROUND_ASPECT_RATIO);
					codes.add(ACTION_RESET_NAVIGATOR);
					break;
				case GROUP__LINK_POINT_RELATED_ACTIONS:
					codes.add(ACTION_SHOW_NAVIGATION_BAR);
					codes.add(ACTION_LINK_TO_PREVIOUS);
					codes.add(ACTION_LINK_TO_NEXT);
					codes.add(ACTION_BYPASS);
					codes.add(ACTION_PLAY);
					codes.add(ACTION_SMART_PLAY);
					codes.add(ACTION_CHECK_LINK_POINT);
					codes.add(ACTION_STOP);
					codes.add(ACTION_SHOW_LINK_POINT_LIST);
					break;
				case GROUP__POSITION_ACTIONS:
					codes.add(ACTION_SHOW_NAVIGATION_BAR);
					codes.add(ACTION_LEFT_ALIGN);
					codes.add(ACTION_CENTER_ALIGN);
					codes.add(ACTION_RIGHT_ALIGN);
					codes.add(ACTION_UPPER_ALIGN);
					codes.add(ACTION_MIDDLE_ALIGN);
					codes.add(ACTION_BOTTOM_ALIGN);
					codes.add(ACTION_HORIZONTAL_DISTRIBUTE);
					codes.add(ACTION_VERTICAL_DISTRIBUTE);
					codes.add(ACTION_CENTRALIZE);
					codes.add(ACTION_CENTRALITY);
					break;
				default:
					break;
			}
			return codes;
		}
	}

	public static final class SecondaryOptions {
		/**
		 * Six size codes, 100 to 105, whose labels are generated from the count rather than from
		 * each code.
		 */
		public static final class SizeOptions {
			private static ArrayList<Integer> codes;
			private static ArrayList<String> labels;

			public final static ArrayList<Integer> getCodes() {
				if (codes == null) {
					codes = new ArrayList<Integer>();
					codes.add(100);
					codes.add(101);
					codes.add(102);
					codes.add(103);
					codes.add(104);
					codes.add(105);
				}
				return codes;
			}

			/**
			 * Only the number of codes is passed to NumberList.fillNumbers, not their values, so
			 * the labels match the codes by position alone.
			 */
			public final static ArrayList<String> getLabels() {
				if (labels == null) labels = new ArrayList<String>();
				labels.clear();
				//add numbers
				NumberList.fillNumbers(labels, getCodes().size());
				return labels;
			}
		}

		public static final class ColorSchemeOptions {
			private static ArrayList<Integer> codes;
			private static ArrayList<String> labels;

			/**
			 * Holds only codes 0 and 2, and labels are looked up from these values, so changing a
			 * value changes the label found for it.
			 */
			public final static ArrayList<Integer> getCodes() {
				if (codes == null) {
					codes = new ArrayList<Integer>();
					codes.add(0);
					codes.add(2);
				}
				return codes;
			}

			/**
			 * Resources are needed for the lookup; ColorStyle.StyleLabels.addLabels receives the
			 * codes and the cleared shared list to fill.
			 */
			public final static ArrayList<String> getLabels(Resources resources) {
				if (labels == null) labels = new ArrayList<String>();
				labels.clear();
				//add labels
				ColorStyle.StyleLabels.addLabels(getCodes(), labels, resources);
				return labels;
			}
		}
	}

	public static final class PanelOptions {
		public static final class PanelColorOptions {
			private static ArrayList<Integer> codes;
			private static ArrayList<String> labels;

			public final static ArrayList<Integer> getCodes() {
				if (codes == null) {
					codes = new ArrayList<Integer>();
					codes.add(0);
					codes.add(1);
				}
				return codes;
			}

			/**
			 * Same pattern as above, with label lookup for codes 0 and 1 handled by
			 * ShapeFactory.ResourceLabels.fillLabels.
			 */
			public final static ArrayList<String> getLabels(Resources resources) {
				if (labels == null) labels = new ArrayList<String>();
				labels.clear();
				//add labels
				ShapeFactory.ResourceLabels.fillLabels(getCodes(), labels, resources);
				return labels;
			}
		}
	}

	public static final class TintOptions {
		public static final class TintColorOptions {
			private static ArrayList<Integer> codes;
			private static ArrayList<String> labels;

			public final static ArrayList<Integer> getCodes() {
				if (codes == null) {
					codes = new ArrayList<Integer>();
					codes.add(0);
					codes.add(1);
					codes.add(2);
				}
				return codes;
			}

			/**
			 * Label lookup for tint color codes 0 to 2 goes through LabelNames.fillLabels.
			 */
			public final static ArrayList<String> getLabels(Resources resources) {
				if (labels == null) labels = new ArrayList<String>();
				labels.clear();
				//add labels
				LabelNames.fillLabels(getCodes(), labels, resources);
				return labels;
			}
		}

		/**
		 * Provides codes 0 to 2 with no label list of its own.
		 */
		public static final class TintModeOptions {
			private static ArrayList<Integer> codes;

			public final static ArrayList<Integer> getCodes() {
				if (codes == null) {
					codes = new ArrayList<Integer>();
					codes.add(0);
					codes.add(1);
					codes.add(2);
				}
				return codes;
			}
		}
	}
}
