/*
 * Holds a SelectionState toggle adapter, in which item i is on exactly when values[i] equals
 * value.
 */
package com.fenleza.common.widget;

public final class SelectionHolder {

	/**
	 * class to hold selection state
	 */
	public static final class SelectionState extends StringToggleAdapter {

		private int value = 0;
		private int[] values = null;

		@Override
		public final boolean isItemOn(int i) {
			return values[i] == value;
		}

		protected SelectionState() {
			super(null, null);
		}
	}

	public SelectionState state = null;

}
