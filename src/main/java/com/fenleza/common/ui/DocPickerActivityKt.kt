/*
 * Hosts a FileBrowserFragment that lets the user pick a document path and returns that path to the
 * caller as the activity result. onCreate reads the starting folder, write mode, add-button flag
 * and file types from the launching intent, then creates and shows the fragment. The fragment
 * calls back into this activity to create folders, build picker dialogs and return the chosen
 * path. Back presses toggle the fragment's path bar instead of leaving, and the activity finishes
 * when a path is returned or the fragment is detached.
 */
package com.fenleza.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.fenleza.wps.R

import activity.BaseActivity

import filebrowser.FileBrowserFragment
import filebrowser.PickerDialog

import util.DocPickerHost

import java.io.File

class DocPickerActivityKt : BaseActivity(),
	FileBrowserFragment.FolderCreateCallback, PickerDialog.PathPickListener,
	DocPickerHost {
	var fileBrowserFragment: FileBrowserFragment? = null

	override fun createFolder(folderName: String) {
		// Relies on onCreate having created the fragment; the last entry of its folderStack is the
		// folder currently shown.
		with (fileBrowserFragment!!) {
			val folderStack = folderStack
			val parentPath = folderStack[folderStack.size - 1].path
			val newFolder = File(parentPath, folderName)
			// A plain file with the requested name is deleted so that a folder of that name can be
			// created in its place.
			if (newFolder.exists() && !newFolder.isDirectory) {
				newFolder.delete()
			}
			if (!newFolder.exists()) {
				newFolder.mkdirs()
			}
			// Pushing the new folder makes it the current folder, so the refreshes below list its
			// contents.
			folderStack.add(newFolder)
			//re-display
			refreshFolders()
			refreshFiles()
			folderAdapter!!.notifyDataSetChanged()
			binding!!.listView.smoothScrollToPosition(0)
		}
	}

	override fun createDialog(dialogId: Int): DialogFragment {
		val dialog = PickerDialog()
		val args = Bundle()
		args.putInt("DialogId", dialogId)
		dialog.arguments = args
		return dialog
	}

	override fun returnPickedPath(path: String) {
		val intent = Intent()
		intent.putExtra("DocFilePathPicked", path)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onBackPressed() {
		// While the fragment exists, back only shows or hides the path bar. super.onBackPressed
		// runs only when no fragment was created.
		fileBrowserFragment?.let { fileBrowserFragment ->
			fileBrowserFragment.binding!!.let { binding ->
				if (binding.pathBar.visibility == View.VISIBLE) {
					binding.pathBar.visibility = View.GONE
				} else {
					fileBrowserFragment.fileAdapter!!.notifyDataSetChanged()
					binding.pathBar.visibility = View.VISIBLE
				}
			}
		} ?: super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_doc_picker)

		val intent = intent
		val defaultDirPath: String? = intent.getStringExtra("DefaultDirPath")
		val forWrite = intent.getBooleanExtra("forWrite", false)
		val showBtnAdd = intent.getBooleanExtra("showBtnAdd", false)
		// Required extra: if fileTypesToShow is missing, the !! throws here.
		val fileTypesToShow = intent.getIntArrayExtra("fileTypesToShow")!!

		fileBrowserFragment = if (defaultDirPath != null) {
			FileBrowserFragment.create(forWrite, showBtnAdd, fileTypesToShow, defaultDirPath)
		} else {
			FileBrowserFragment.create(
				forWrite, showBtnAdd, fileTypesToShow, Environment.getExternalStorageDirectory().path
			)
		}

		showFragment(R.id.activity_doc_picker, fileBrowserFragment!!, "fragmentTag")
	}

	override fun onFragmentDetached(id: Int, fragment: Fragment) {
		// Detaching the browser fragment closes the activity.
		if (fragment is FileBrowserFragment) {
			finish()
		}
	}

	override fun requestStoragePermission() {
		askForStoragePermission(100)
	}
}
