/*
 * Raw Comparator classes that cast both arguments to File and order them by last-modified time
 * (ascending or descending) or by name. oldestFirst and newestFirst are shared instances. A
 * non-File argument throws ClassCastException.
 */
package com.fenleza.common.util;

import java.io.File;
import java.util.Comparator;

public final class FileComparators {
	public static OldestFirstComparator oldestFirst = new OldestFirstComparator();
	public static NewestFirstComparator newestFirst = new NewestFirstComparator();

	public static final class OldestFirstComparator implements Comparator {
		@Override
		public final int compare(Object obj1, Object obj2) {
			File file1 = (File)obj1;
			File file2 = (File)obj2;
			return new Long(file1.lastModified()).compareTo(new Long(file2.lastModified()));
		}

	}

	public static final class NewestFirstComparator implements Comparator {
		@Override
		public final int compare(Object obj1, Object obj2) {
			File file1 = (File)obj1;
			File file2 = (File)obj2;//invert the two files relative positions
			return new Long(file2.lastModified()).compareTo(new Long(file1.lastModified()));
		}

	}

	public static final class FileNameComparator implements Comparator {
		@Override
		public final int compare(Object obj1, Object obj2) {
			File file1 = (File)obj1;
			File file2 = (File)obj2;
			// Compares only the name, not the path, and is case-sensitive. For example, "B.txt"
			// sorts before "a.txt".
			return file1.getName().compareTo(file2.getName());
		}

	}

}
