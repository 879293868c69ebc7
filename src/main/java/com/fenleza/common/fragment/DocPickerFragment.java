/*
 * Lets the user browse directories and pick the one currently shown. onAttach reads the start path
 * and flags, expands that path into pathStack by walking up its parents, and lists the deepest
 * entry into currentFiles. Both list adapters read pathStack and currentFiles live through private
 * accessors, so each navigation step changes those lists first and then refreshes the title bar
 * and the adapters. Tapping a directory pushes it, tapping an entry in the tree popup cuts the
 * stack back to it, and Apply reports the top of the stack to the host's OnPickerClickListener.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fenleza.common.icons.AlignIcon;
import com.fenleza.common.icons.FileIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.ImageIcon;
import com.fenleza.common.icons.TrayIcon;
import com.fenleza.common.storage.FontManager;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.IconLabelHolder;
import com.fenleza.common.widget.ImageLabelHolder;
import com.fenleza.common.widget.PickerTitleBar;
import com.fenleza.wps.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/*** File or dir picker */
public class DocPickerFragment extends BaseBackToCloseFragment {

	/*-********************************
	 * fields
	 */
	//callbacks communicate with user:
	private OnPickerClickListener pickerClickListener = null;

	/*
	 * for a tree of path:
	 */
	//path stack:
	public ArrayList<File> pathStack = null;
	//current file list:
	private ArrayList<File> currentFiles = null;

	//element view:
	// - title bar:
	private PickerTitleBar titleBar = null;
	// - file list:
	public ListView fileListView = null;
	public FileListAdapter fileAdapter = null;
	/**
	 * Created lazily by loadFiles and reused on later reloads, like typeFilter and nameComparator.
	 */
	private WritableDirFilter writableFilter = null;
	private VisibleFileFilter visibleFilter = null;
	private FontManager.FontFileFilter typeFilter = null;
	private NameComparator nameComparator = null;
	// - path tree:
	public View treeContainer = null;
	private ListView treeListView = null;
	public DirTreeAdapter treeAdapter = null;

	//data:
	private boolean isLegacyStorage = false;
	/**
	 * Set in the constructor to the external storage root; on API 19 and 20 in write mode,
	 * onAttach builds the path stack only up to this directory.
	 */
	private String rootPath = "";
	private boolean forWrite = false;
	private boolean showAddButton = false;
	/**
	 * Listing codes from the arguments: 100 adds writable directories, 101 adds files accepted by
	 * FontManager.FontFileFilter, and other codes add nothing. It must be non-null before
	 * loadFiles runs.
	 */
	private int[] fileTypes = null;
	
	/*-********************************
	 * life cycle
	 */
	//constructor:
	public DocPickerFragment() {
		super();
		pathStack = new ArrayList<File>();
		currentFiles = new ArrayList<File>();
		//isLegacyStorage:
		final int version = Build.VERSION.SDK_INT;
        // True only on API 19 and 20, the Android 4.4 releases.
        isLegacyStorage = (version == 19 || version == 20);
		rootPath = Environment.getExternalStorageDirectory().getPath();
	}

	//factory methods:
	public static DocPickerFragment newInstance(boolean forWrite, boolean showAddButton, int[] fileTypes) {
		DocPickerFragment docPicker = new DocPickerFragment();
		//send arguments:
		Bundle args = new Bundle();
		// With no explicit path, browsing starts at the external storage root.
		args.putString("DefaultDirPath", Environment.getExternalStorageDirectory().getPath());
		args.putBoolean("forWrite", forWrite);
		args.putBoolean("showBtnAdd", showAddButton);
		args.putIntArray("fileTypesToShow", fileTypes);
		docPicker.setArguments(args);
		return docPicker;
	}
	public static DocPickerFragment newInstanceWithPath(String path, boolean forWrite, boolean showAddButton, int[] fileTypes) {
		DocPickerFragment docPicker = new DocPickerFragment();
		//send arguments:
		Bundle args = new Bundle();
		args.putString("DefaultDirPath", path);
		args.putBoolean("forWrite", forWrite);
		args.putBoolean("showBtnAdd", showAddButton);
		args.putIntArray("fileTypesToShow", fileTypes);
		docPicker.setArguments(args);
		return docPicker;
	}

	//on callback set:
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		//read arguments:
		Bundle args = getArguments();

		//read arguments:
		String dirPath = args.getString("DefaultDirPath");
		forWrite = args.getBoolean("forWrite");
		showAddButton = args.getBoolean("showBtnAdd");

		DebugLog.verbose("CheckPath", "dirPath = "+dirPath);
		// The start directory goes in first; the loops below insert its ancestors in front of it,
		// so the stack runs from outermost directory to the start directory.
		pathStack.add(new File(dirPath));
		
		fileTypes = args.getIntArray("fileTypesToShow");
		
		//path stack:
		if (isLegacyStorage && forWrite) {//if is Android 4.4 Or 4.4W:
			// Climbs until the path string equals rootPath exactly or there is no parent. Example:
			// start /storage/emulated/0/Docs with root /storage/emulated/0 gives
			// [/storage/emulated/0, /storage/emulated/0/Docs]; a start path outside the root
			// climbs all the way to /.
			while (! dirPath.equals(rootPath)) {
				File parent = new File(dirPath).getParentFile();
				if (parent != null) {
					pathStack.add(0, parent);
					dirPath = parent.getPath();
				} else {
					break;
				}
			}
		} else {
			//else(is not Android 4.4 Or 4.4W):
			while (true) {
				File parent = new File(dirPath).getParentFile();
				if (parent != null) {
					// A parent with an empty name is the filesystem root of an absolute path, so
					// it is left out. Example: /a/b adds /a, then stops at /, giving [/a, /a/b].
					if (parent.getName().trim().equals("")) {
						break;
					} else {
						DebugLog.verbose("CheckPath", "parent.getPath() = "+parent.getPath());
						pathStack.add(0, parent);
						dirPath = parent.getPath();
					}
				} else {
					break;
				}
			}
		}
		
		//visible file filter:
		visibleFilter = new VisibleFileFilter();

		//load files:
		loadFiles();

		//callback:
		pickerClickListener = (context != null && OnPickerClickListener.class.isInstance(context)) ? (OnPickerClickListener) context : null;
	}

	//inflates layout:
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_doc_picker, container, false);
		
		// - title bar:
		titleBar = new PickerTitleBar(rootView.findViewById(R.id.title_bar_4__back_key_1_line_picker_btn_apply));
		titleBar.addContainer.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
		titleBar.setBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleBar.addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pickerClickListener != null) {
					// The add button only reports the click; it carries no path.
					pickerClickListener.onApplyClicked();
				}
			}
		});
		titleBar.setApplyClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pickerClickListener != null) {
					// Reports the deepest stack entry, which is the directory being shown.
					pickerClickListener.onPathSelected(pathStack.get(pathStack.size() - 1).getPath());
				}
			}
		});
		titleBar.setPickerClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refreshes the tree list before showing it, because pathStack may have changed
				// while the tree was hidden.
				treeAdapter.notifyDataSetChanged();
				treeContainer.setVisibility(View.VISIBLE);
			}
		});
		// Must run after titleBar is created, since updateTitleBar writes to it.
		updateTitleBar();

		// - file list:
		fileListView = (ListView) rootView.findViewById(R.id.list);
		fileAdapter = FileListAdapter.create(this);
		fileListView.setAdapter(fileAdapter);
		fileListView.setOnItemClickListener(new FileClickListener());

		// - path tree:
		treeContainer = rootView.findViewById(R.id.doc_tree_container);
		// A click on the container itself hides the tree popup.
		treeContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				treeContainer.setVisibility(View.GONE);
			}
		});
		treeListView = (ListView) rootView.findViewById(R.id.doc_tree);

		treeAdapter = DirTreeAdapter.create(this);
		treeListView.setAdapter(treeAdapter);
		treeListView.setOnItemClickListener(new PathClickListener());
		
		return rootView;
	}

	//set title bar:
	public void updateTitleBar() {
		// The title shows the current directory. The picker button is enabled only when there is
		// an outer level to return to. Apply is shown only if the directory is writable in write
		// mode, or readable otherwise.
		File currentDir = pathStack.get(pathStack.size() - 1);
		//title:
		titleBar.setTitle(currentDir.getName());
		//picker button:
		titleBar.setPickerEnabled(pathStack.size() > 1);
		//apply button:
		final boolean ok;
		if (forWrite) {
			ok = currentDir.canWrite();
		} else {
			ok = currentDir.canRead();
		}
		titleBar.setApplyContainerVisible(ok);
	}

	//build file list:
	public void loadFiles() {
		// Rebuilds currentFiles for the top of the stack, appending one sorted group per code in
		// fileTypes, in the order the codes are given. Example: {100, 101} lists writable
		// non-hidden subdirectories first, then font files. A listing that returns null or is
		// empty adds nothing.
		File f = pathStack.get(pathStack.size() - 1);
		currentFiles = (currentFiles == null) ? new ArrayList<File>() : currentFiles;
		currentFiles.clear();
		
		nameComparator = (nameComparator == null) ? new NameComparator() : nameComparator;
		
		// A repeated code appends the same group twice.
		for (int i : fileTypes) {
			File[] dirs;
			switch(i) {
				case 100:
					writableFilter = (writableFilter == null) ? new WritableDirFilter() : writableFilter;
					dirs = f.listFiles(writableFilter);
					if (dirs != null && dirs.length > 0) {
						// Sorted with String.compareTo on bare names, which is case-sensitive, so
						// uppercase names come before lowercase ones.
						Arrays.sort(dirs, nameComparator);
						currentFiles.addAll(Arrays.asList(dirs));
					}
					break;
				case 101:
					typeFilter = (typeFilter == null) ? new FontManager.FontFileFilter() : typeFilter;
					dirs = f.listFiles(typeFilter);
					if (dirs != null && dirs.length > 0) {
						Arrays.sort(dirs, nameComparator);
						currentFiles.addAll(Arrays.asList(dirs));
					}
					break;
			}
		}
	}
	
	//on callback release:
	@Override
	public void onDetach() {
		// Dropped so that clicks arriving after detach reach no host.
		pickerClickListener = null;
		super.onDetach();
	}

	//on resume:
	@Override
	public void onResume() {
		super.onResume();
	}
	//on pause:
	@Override
	public void onPause() {
		super.onPause();
	}
	
	//on destroy:
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	//close type:
	@Override
	protected int getCloseType() {
		return 200;
	}

	/*-********************************
	 * result callback
	 */
	public interface OnPickerClickListener {
		public void onPathSelected(String selectedPath);
		public void onApplyClicked();
	}
	
	/*-********************************
	 * click listeners
	 */
	
	/*- file -*/
	public final class FileClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			File f = currentFiles.get(position);
			// Only directories are entered, and taps on files do nothing. After the push, the
			// title bar, the listing and the adapter are refreshed in that order, and the list
			// scrolls back to the top.
			if (f != null && f.isDirectory()) {
				pathStack.add(f);
				updateTitleBar();
				loadFiles();
				fileAdapter.notifyDataSetChanged();
				fileListView.smoothScrollToPosition(0);
			}
		}
	}
	
	public static final class FileListAdapter extends BaseAdapter {
		private DocPickerFragment docPicker = null;
		private LayoutInflater inflater = null;

		@Override
		public int getCount() {
			// Counts and items are read live from the fragment, so after currentFiles changes the
			// adapter only needs notifyDataSetChanged.
			return (docPicker != null) ? docPicker.sizeOfCurrentFiles() : 0;
		}
		@Override
		public Object getItem(int position) {
			return getFileAt(position);
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		private File getFileAt(int position) {
			return (docPicker != null) ? docPicker.currentFileAt(position) : null;
		}

		public static FileListAdapter create(DocPickerFragment docPicker) {
			FileListAdapter adapter = new FileListAdapter();
			adapter.docPicker = docPicker;
			return adapter;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			//get view:
			if (view == null) {
				// The inflater is made on first use from the fragment's activity and then reused.
				inflater = (inflater == null) ? LayoutInflater.from(docPicker.getActivity()) : inflater;
				view = inflater.inflate(R.layout.list_item_doc, parent, false);
			}

			//view holder:
			ImageLabelHolder holder = new ImageLabelHolder(view);

			//set data:
			File file = getFileAt(position);
			if (file != null) {
				//name:
				holder.label.setText(file.getName());
				//image:
				if (file.isDirectory()) {
					holder.image.setImageDrawable(
							new IconStateDrawable(
									new TrayIcon(Color.GRAY),
									new TrayIcon(),
									new TrayIcon(),
									1.0f, 1.0f, 1.0f
							)
					);
				} else if(file.isFile()) {
					String path = file.getPath();
					// Takes the text after the last dot, lower-cased with the English locale.
					// Example: /x/Photo.JPG gives jpg. A path with no dot yields the whole path,
					// which matches no image suffix.
					String suffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ENGLISH);
					if (suffix.equals("jpeg") || suffix.equals("jpg") || suffix.equals("png")) {
						holder.image.setImageDrawable(
								new IconStateDrawable(
										new ImageIcon((byte) 0),
										new ImageIcon(),
										new ImageIcon(),
										1.0f, 1.0f, 1.0f
								)
						);
					} else {
						// A non-image file gets the font icon when FontManager recognizes its
						// suffix, and the generic file icon otherwise.
						if (FontManager.isFontFile(suffix)) {
							holder.image.setImageDrawable(
									new IconStateDrawable(
											new AlignIcon((byte) 0),
											new AlignIcon(),
											new AlignIcon(),
											1.0f, 1.0f, 1.0f
									)
							);
						} else {
							holder.image.setImageDrawable(
									new IconStateDrawable(
											new FileIcon((byte) 0),
											new FileIcon(),
											new FileIcon(),
											1.0f, 1.0f, 1.0f
									)
							);
						}
					}
				}
			}
			return view;
		}
	}
	
	public static final class VisibleFileFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			// Rejects any name that starts with a dot.
			return ! pathname.getName().startsWith(".");
		}
	}
	
	public static final class WritableDirFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			// Accepts only directories that are not dot-named and that the app can write.
			return (pathname.isDirectory() && ! pathname.getName().startsWith(".") && pathname.canWrite());
		}
	}
	
	/*- path -*/
	public final class PathClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping the last entry, the current directory, changes nothing, but the tree still
			// closes.
			if (position >= pathStack.size() - 1) {
			} else {
				//del path stack:
				for (int i = position + 1; pathStack.size()  > i; ) {
					// Pops from the top until the tapped entry is last. Example: with 4 entries
					// and a tap on position 1, entries 3 and 2 are removed, leaving 2.
					pathStack.remove(pathStack.size() - 1);
				}

				//update:
				updateTitleBar();
				loadFiles();
				fileAdapter.notifyDataSetChanged();
				fileListView.smoothScrollToPosition(0);
			}
			treeContainer.setVisibility(View.GONE);
		}
	}
	
	public final static class DirTreeAdapter extends BaseAdapter {
		private DocPickerFragment docPicker = null;
		private LayoutInflater inflater = null;

		@Override
		public int getCount() {
			return (docPicker != null) ? docPicker.sizeOfPathStack() : 0;
		}
		@Override
		public Object getItem(int position) {
			return getDirAt(position);
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		private File getDirAt(int position) {
			return (docPicker != null) ? docPicker.pathStackAt(position) : null;
		}

		public static DirTreeAdapter create(DocPickerFragment docPicker) {
			DirTreeAdapter adapter = new DirTreeAdapter();
			adapter.docPicker = docPicker;
			return adapter;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {
			//get view:
			if (view == null) {
				inflater = (inflater == null) ? LayoutInflater.from(docPicker.getActivity()) : inflater;
				view = inflater.inflate(R.layout.list_item_dir, viewGroup, false);
			}

			//view holder:
			IconLabelHolder holder = new IconLabelHolder(view);

			//set data:
			File file = getDirAt(position);
			if (file != null) {
				//name:
				String name = file.getName();
				holder.label.setText(name);

				final Resources resources = holder.label.getResources();
				// The outermost entry shows no icon and gets the icon-less left padding, while
				// deeper entries show the icon. Both branches set visibility and padding because a
				// recycled view may carry the other state.
				if (position == 0) {
					holder.icon.setVisibility(View.GONE);
					holder.label.setPadding(
							resources.getDimensionPixelSize(
									R.dimen.dir_list_item_label_padding_left_without_icon
							),
							0, 0, 0
					);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
					holder.label.setPadding(
							resources.getDimensionPixelSize(
									R.dimen.dir_list_item_label_padding_left_with_icon
							),
							0, 0, 0
					);
				}
			}
			return view;
		}
	}
	
	/*-********************************
	 * for data host
	 */
	private int sizeOfCurrentFiles() {
		return (currentFiles != null) ? currentFiles.size() : 0;
	}
	
	private File currentFileAt(int position) {
		return (currentFiles != null) ? currentFiles.get(position) : null;
	}
	
	private int sizeOfPathStack() {
		return (pathStack != null) ? pathStack.size() : 0;
	}
	private File pathStackAt(int position) {
		return (pathStack != null) ? pathStack.get(position) : null;
	}
	
	/*-********************************
	 * for sorting
	 */
	final static class NameComparator implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			//cast:
			File f1 = (File) o1;
			File f2 = (File) o2;
			// Compares names only, not full paths, so equal names in different folders compare as
			// 0.
			return f1.getName().compareTo(f2.getName());
		}
	}
}
