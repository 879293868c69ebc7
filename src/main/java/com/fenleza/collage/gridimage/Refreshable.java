package com.fenleza.collage.gridimage;

/**
 * <p>可刷新的。</p>
 */
public interface Refreshable {
	/** 刷新 */
	void refresh();
}
