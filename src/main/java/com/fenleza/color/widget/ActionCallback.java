/*
 * Callback with no arguments, invoked to signal that an action happened.
 */
package com.fenleza.color.widget;

public interface ActionCallback {
    void onAction();
}
