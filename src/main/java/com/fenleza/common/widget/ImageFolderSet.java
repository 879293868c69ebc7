/*
 * Holds a folder's name, path, subtitle and an integer sort key, and can be sent through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: the int sort key first,
 * then name, path and subtitle as strings. The getters return new String copies. NAME_COMPARATOR
 * orders sets by folder name using String.compareTo.
 */
package com.fenleza.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenleza.common.util.DebugLog;

import java.util.Comparator;

public class ImageFolderSet implements Parcelable {
	public static final FolderNameComparator NAME_COMPARATOR = new FolderNameComparator();

	/* Parcelable */
	private ImageFolderSet(Parcel in) {
		DebugLog.verbose(TAG, "ImageFolderSet(Parcel in)...");

		sortKey = in.readInt();
		// These reads must follow the order of writeToParcel; a null string read here would throw
		// in the String constructor.
		folderName = new String(in.readString());
		folderPath = new String(in.readString());
		subtitle = new String(in.readString());
	}

	public static final Parcelable.Creator<ImageFolderSet> CREATOR = new Parcelable.Creator<ImageFolderSet>() {
		@Override
		public ImageFolderSet createFromParcel(Parcel in) {
			DebugLog.verbose(TAG, "createFromParcel()...");

			return new ImageFolderSet(in);
		}

		@Override
		public ImageFolderSet[] newArray(int size) {
			DebugLog.verbose(TAG, "newArray(size = "+size+")...");

			return new ImageFolderSet[size];
		}
	};

	@Override
	public void writeToParcel(Parcel out, int flags) {
		DebugLog.verbose(TAG, "writeToParcel()...");

		out.writeInt(sortKey);
		out.writeString(folderName);
		out.writeString(folderPath);
		out.writeString(subtitle);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/* attr */
	private int sortKey = -1;
	private String folderName = "";// Folder's name
	private String folderPath = "";// Folder's path
	public String subtitle = "";

	/* public methods */
	public ImageFolderSet(ImageFolderSet src) {
		folderName = new String(src.folderName);// Folder's name
		folderPath = new String(src.folderPath);// Folder's path
		subtitle = new String(src.subtitle);
	}
	/**
	 * All three arguments must be non-null, because each one is passed to the String constructor.
	 */
	public ImageFolderSet(String name, String path, String name2) {
		folderName = new String(name);// Folder's name
		folderPath = new String(path);// Folder's path
		subtitle = new String(name2);
	}
	public final String getFolderName() {
		return new String(folderName);
	}
	public final String getFolderPath() {
		return new String(folderPath);
	}

	/* inner class */
	/**
	 * orders folder sets by folder name
	 */
	public static final class FolderNameComparator implements Comparator<Object> {
		/**
		 * Package-private constructor; code outside the package uses the shared NAME_COMPARATOR.
		 */
		FolderNameComparator() {}

		@Override
		public final int compare(Object lhs, Object rhs) {
			// Both sides are cast to ImageFolderSet, so other object types throw
			// ClassCastException. The comparison is case-sensitive, so "Zoo" sorts before "apple".
			return ((ImageFolderSet)lhs).getFolderName().compareTo(((ImageFolderSet)rhs).getFolderName());
		}
	}

	/* tag */
	private static String TAG = "ImageFolderSet";
}
