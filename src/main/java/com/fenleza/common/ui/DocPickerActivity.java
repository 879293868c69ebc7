/*
 * Hosts a DocPickerFragment in its own activity and turns the fragment's callbacks into an
 * activity result or into folder creation. launch() packs the start directory, write mode,
 * add-button flag and file type filter into intent extras, and onCreate reads them back to build
 * the fragment with or without a path. A picked path is returned as the DocFilePathPicked extra
 * with RESULT_OK, and then the activity finishes. When the user applies, a CreateFolderDialog is
 * shown, and onNameEntered creates the named folder under the fragment's current directory and
 * moves into it.
 */
package com.fenleza.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenleza.common.activity.BaseActivity;
import com.fenleza.common.fragment.CreateFolderDialog;
import com.fenleza.common.fragment.DocPickerFragment;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.wps.R;

import java.io.File;

public class DocPickerActivity extends BaseActivity
					implements
					DocPickerFragment.OnPickerClickListener,
					CreateFolderDialog.FolderNameListener,
					DialogLauncher {
	//region launch()
	public static void launch(BaseActivity process, String path, int[] fileTypesToShow) {
		final Intent intent = new Intent(process, DocPickerActivity.class);
		intent.putExtra("DefaultDirPath", path);
		intent.putExtra("forWrite", false);
		intent.putExtra("showBtnAdd", false);
		intent.putExtra("fileTypesToShow", fileTypesToShow);
		process.startActivityWithAnim(intent, 105);
	}
	//endregion

	//region override methods
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_picker);

		final Intent i = getIntent();
		final String defPath = i.getStringExtra("DefaultDirPath");
		final boolean forWrite = i.getBooleanExtra("forWrite", false);
		final boolean showBtnAdd = i.getBooleanExtra("showBtnAdd", false);
		final int[] fileTypesToShow = i.getIntArrayExtra("fileTypesToShow");

		// When the DefaultDirPath extra is missing, the fragment is built without a path and picks
		// its own start location.
		if (defPath != null) {
			pickerFragment = DocPickerFragment.newInstanceWithPath(
					defPath,
					forWrite, showBtnAdd, fileTypesToShow
			);
		} else {
			pickerFragment = DocPickerFragment.newInstance(forWrite, showBtnAdd, fileTypesToShow);
		}

		addFragment(pickerFragment, R.id.activity_doc_picker, "fragmentTag");
	}

	@Override
	public void onBackPressed() {
		// While the fragment exists, Back only toggles its tree panel: a visible panel is hidden,
		// and a hidden panel has its adapter refreshed and is shown.
		if (pickerFragment != null) {
			if (pickerFragment.treeContainer.getVisibility() == View.VISIBLE) {
				pickerFragment.treeContainer.setVisibility(View.GONE);
			} else {
				// The adapter is notified before the panel becomes visible, so the tree is redrawn
				// with current data when it appears.
				pickerFragment.treeAdapter.notifyDataSetChanged();
				pickerFragment.treeContainer.setVisibility(View.VISIBLE);
			}
		} else {
			super.onBackPressed();
		}
	}
	//endregion

	//region picker callback
	@Override
	public final void onPathSelected(String path) {
		final Intent intent = new Intent();
		intent.putExtra("DocFilePathPicked", path);
		setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
	//endregion

	//region apply to write
	@Override
	public final void onApplyClicked() {
		showDialogById(100);
	}

	@Override
	public final DialogFragment createDialog(int dialogId) {
		// The same dialog type is returned for every id, including the 100 used by onApplyClicked.
		return CreateFolderDialog.newInstance(dialogId);
	}

	@Override
	public final void show(Fragment fragment, int dialogId) {
		// Finishes the activity when asked to show a DocPickerFragment; any other fragment is
		// ignored.
		if (DocPickerFragment.class.isInstance(fragment)) {
			finish();
		}
	}

	// callback when user enter the folder name
	@Override
	public final void onNameEntered(String folderName) {
		// The last entry of pathStack is the directory currently listed, and the new folder is
		// made inside it; this requires a non-empty stack.
		String path = pickerFragment.pathStack.get(pickerFragment.pathStack.size() - 1).getPath();
		File folder = new File(path, folderName);
		// A plain file with the chosen name is deleted so that a directory can take its place,
		// while an existing directory is kept and reused.
		if (folder.exists()) {
			if (!folder.isDirectory()) {
				folder.delete();
			}
		}

		if (!folder.exists()) {
			folder.mkdirs();
		}

		// Pushing the folder makes it the current directory; the title, file list and adapter are
		// then refreshed in that order, and the list scrolls back to the top.
		pickerFragment.pathStack.add(folder);
		pickerFragment.updateTitleBar();
		pickerFragment.loadFiles();
		pickerFragment.fileAdapter.notifyDataSetChanged();
		pickerFragment.fileListView.smoothScrollToPosition(0);
	}
	//endregion

	//region fragments
	private DocPickerFragment pickerFragment = null;
	//endregion
}
