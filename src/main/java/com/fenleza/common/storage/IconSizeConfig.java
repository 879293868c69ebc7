/*
 * Mutable holder for one icon size, 16 until a caller sets it.
 */
package com.fenleza.common.storage;

/*icon size */
public final class IconSizeConfig {
	public int size = 16;
}
