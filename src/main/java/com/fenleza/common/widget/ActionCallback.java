package com.fenleza.common.widget;

/**
 * Callback for an action.
 */
public interface ActionCallback {

    /**
     * Called when the action happens.
     */
    public void onAction();
}
