/*
 * Declares an abstract base type with no members of its own.
 */
package com.fenleza.common.widget;

public abstract class WidgetBase {

}
