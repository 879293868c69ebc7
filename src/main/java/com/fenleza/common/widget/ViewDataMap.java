package com.fenleza.common.widget;

import android.view.View;

import java.util.HashMap;

/**
 * A proxy class between View and data it binds to.
 * @param <E> type of the bound data
 */
public final class ViewDataMap<E> {

//Own Variables
	private HashMap<View, E> map = null;

//Constructors
	public ViewDataMap() {
		// The map holds each view strongly until clear() or finalization.
		map = new HashMap<>();
	}

//Own Methods
	public final boolean put(View key, E value) {
		// Null keys are refused with false; a view already present has its data replaced.
		if (key != null) {
			map.put(key, value);
			return true;
		} else {
			return false;
		}
	}

	public final E get(View key) {
		// Returns null for an empty or released map as well as for an unknown view.
		if (map != null && map.size() > 0) {
			return map.get(key);
		} else {
			return null;
		}
	}

	public final void clear() {
		if (map != null) {
			map.clear();
		}
	}

//Override Methods
	@Override
	protected final void finalize() throws Throwable {
		super.finalize();
		if (map != null) {
			map.clear();
			map = null;
		}
	}
}
