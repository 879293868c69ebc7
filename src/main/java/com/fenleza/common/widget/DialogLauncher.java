/*
 * Declares one method that shows a dialog for a request code.
 */
package com.fenleza.common.widget;

public interface DialogLauncher {

//Methods
	void show(android.support.v4.app.Fragment fragmentManager, int requestCode);
}
