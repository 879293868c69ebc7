/*
 * Lists a folder's image files newest first and reports whether external storage is mounted.
 * listImageFiles filters the folder's entries with a lazily created shared ImageFileFilter. It
 * then sorts the result with a shared ModifiedDateComparator, which puts larger lastModified
 * values first.
 */
package com.fenleza.common.util;

import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public final class FileUtils {
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns null when the argument is null or not a directory, and also passes on a null from
     * listFiles. An empty folder gives an empty array, which is left unsorted.
     */
    public static File[] listImageFiles(File thumbnailFolder) {
        if (thumbnailFolder != null && thumbnailFolder.isDirectory()) {
            File[] fileList = thumbnailFolder.listFiles(ImageFileFilter.getInstance());
            if (fileList != null && fileList.length > 0) {
                Arrays.sort(fileList, ModifiedDateComparator.getInstance());
            }

            return fileList;
        } else {
            return null;
        }
    }

    public static class ImageFileFilter implements FileFilter {
        /**
         * The volatile field and the second null check inside the lock create only one instance.
         * They also ensure other threads see that instance fully built.
         */
        private static volatile ImageFileFilter instance;

        public static ImageFileFilter getInstance() {
            if (instance == null) {
                synchronized (ImageFileFilter.class) {
                    if (instance == null) {
                        instance = new ImageFileFilter();
                    }
                }
            }
            return instance;
        }

        @Override
        public boolean accept(File fileToCheck) {
            if (!fileToCheck.isFile()) {
                return false;
            }
            // The whole path is lowercased, so "photo.JPG" matches the ".jpg" test. Directories
            // are rejected before this step.
            String path = fileToCheck.getPath().toLowerCase();
            return path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(".jpg");
        }
    }

    public static class ModifiedDateComparator implements Comparator {
        private static volatile ModifiedDateComparator instance;

        public static ModifiedDateComparator getInstance() {
            if (instance == null) {
                synchronized (ModifiedDateComparator.class) {
                    if (instance == null) {
                        instance = new ModifiedDateComparator();
                    }
                }
            }
            return instance;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            File lhsFile = (File) lhs;
            File rhsFile = (File) rhs;
            // The operands are swapped, so a file changed at 2000 ms sorts before one changed at
            // 1000 ms.
            return new Long(rhsFile.lastModified()).compareTo(new Long(lhsFile.lastModified()));
        }
    }
}
