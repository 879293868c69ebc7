/*
 * Keeps one shared, reference-counted set of typefaces. The first acquire call, made while
 * refCount is 0, loads every file in the app's fonts asset folder into parallel name and typeface
 * lists, takes the first of them as the fallback typeface, and then loads user fonts from the
 * directory path saved in the FontsPrefs preferences. Later acquire calls only raise refCount and
 * reuse the loaded lists. The getters look fonts up by list index and return the fallback typeface
 * for any index out of range, while the indexOf methods map a typeface back to its index.
 */
package com.fenleza.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.FileComparators;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FontManager {
	//objects for safe singleton
	private static volatile FontManager instance = null;

	private FontManager() {}

	//data
	public Context context = null;
	public SharedPreferences prefs = null;//Store properties of user folders
	/**
	 * fontNames and fontTypefaces are cleared and appended together, so one index names and holds
	 * the same asset font.
	 */
	public ArrayList<String> fontNames = null;//names of assets-fonts
	public ArrayList<Typeface> fontTypefaces = null;//typefaces of assets-fonts
	/**
	 * Kept index-aligned in the same way, and a user font enters both lists only after its
	 * typeface is created.
	 */
	public ArrayList<String> userFontNames = null;//names of user fonts
	public ArrayList<Typeface> userTypefaces = null;//typefaces of user fonts
	private Typeface defaultTypeface = null;
	public int refCount = 0;

	public static FontManager acquire(Context context) {
		// Double-checked creation on the volatile instance. The second synchronized block below
		// guards refCount and the one-time loading.
		if (instance == null) {
			synchronized (FontManager.class) {
				if (instance == null) {
					instance = new FontManager();
				}
			}
		}

		FontManager manager = instance;

		synchronized (FontManager.class) {
			if (manager.refCount == 0) {
				try {
					// If a package context can't be created for any reason, the application
					// context is used instead, so prefs and assets are still read.
					manager.context = context.createPackageContext(context.getApplicationInfo().packageName, Context.CONTEXT_INCLUDE_CODE);
				} catch (Exception e) {
					manager.context = context.getApplicationContext();
				}

				manager.prefs = manager.context.getSharedPreferences("FontsPrefs", Context.MODE_PRIVATE);

				Context packageContext = manager.context;

				String fontDirPath = fontsDirName + File.separator;

				// The lists are reused and cleared rather than appended to, so loading again after
				// refCount returns to 0 adds no duplicate entries.
				manager.fontNames = manager.fontNames != null ? manager.fontNames : new ArrayList<>();
				manager.fontNames.clear();
				manager.fontTypefaces = manager.fontTypefaces != null ? manager.fontTypefaces : new ArrayList<>();
				manager.fontTypefaces.clear();

				try {
					PackageManager packageManager = packageContext.getPackageManager();
					Resources mResources = packageManager.getResourcesForApplication(packageContext.getPackageName());
					AssetManager assets = mResources.getAssets();
					try {
						String fonts[] = assets.list(fontsDirName);
						if (fonts != null && fonts.length > 0) {
							for (String fontName : fonts) {
								Typeface font = Typeface.createFromAsset(assets, fontDirPath+fontName);
								manager.fontNames.add(fontName);
								manager.fontTypefaces.add(font);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (PackageManager.NameNotFoundException e) {
					// A missing package or an unreadable asset folder is only printed, which
					// leaves the asset lists empty.
					e.printStackTrace();
				}

				int fontCount = manager.fontTypefaces.size();
				manager.defaultTypeface = manager.fontTypefaces.get(0); //Assign the default font

				manager.loadUserFonts(); //Load User Fonts
			}
			manager.refCount++;
		}

		return instance;
	}

	public final void loadUserFonts() {
		// NoData is the default that marks no saved user font directory, and in that case both
		// user lists stay empty.
		String userFontDirPath = prefs.getString( "FontsDirPath", "NoData");
		userFontNames = userFontNames != null ? userFontNames : new ArrayList<>();
		userFontNames.clear();
		userTypefaces = userTypefaces != null ? userTypefaces : new ArrayList<>();
		userTypefaces.clear();
		if (!userFontDirPath.equals("NoData")) {
			File fontDir = new File(userFontDirPath);
			if (fontDir.exists() && fontDir.isDirectory()) {
				FontFileFilter mFontFileFilter = new FontFileFilter();
				// FontFileFilter keeps non-hidden names ending in .otf, .ttf or .ttc in any letter
				// case. Sorting with FileNameComparator fixes the order that user font indexes
				// refer to.
				File[] userFontsFiles = fontDir.listFiles( mFontFileFilter );
				//sort user font files
				if (userFontsFiles != null) {
					Arrays.sort( userFontsFiles, new FileComparators.FileNameComparator());
				}

				if (userFontsFiles != null && userFontsFiles.length > 0) {
					File fontFile;
					for( int i=0; i<userFontsFiles.length; i++) {
						fontFile = userFontsFiles[i];
						if (fontFile != null) {
							try {
								String fontName = fontFile.getName();
								Typeface userFont = Typeface.createFromFile(fontFile);
								if (userFont != null) {
									userTypefaces.add(userFont);
									userFontNames.add(fontName);
								}
							} catch (Exception e) {
								// A file that fails to load is logged and skipped, so later fonts
								// move up. With a.ttf, b.ttf and c.otf, if b.ttf fails then c.otf
								// gets index 1.
								DebugLog.verbose("CheckFont", "e = "+e);
							}
						}
					}
				}
			}
		}
	}

	public final int getUserFontCount() {
		if( userFontNames != null ) {
			return userFontNames.size();
		} else {
			return 0;
		}
	}

	/**
	 * With three asset fonts, getFont(5) or getFont(-1) returns the fallback typeface, which is
	 * the asset font at index 0.
	 */
	public final Typeface getFont(int index) {
		Typeface font = defaultTypeface;

		if (fontTypefaces != null && index >= 0 && index < fontTypefaces.size()) {
			font = fontTypefaces.get(index);
		}

		return font;
	}

	/**
	 * An out-of-range index falls back to the first asset typeface, not to a user font.
	 */
	public final Typeface getUserFont(int index) {
		Typeface font = defaultTypeface;

		if (userTypefaces != null && index >= 0 && index < userTypefaces.size()) {
			font = userTypefaces.get(index);
		}

		return font;
	}

	public final int indexOfFont(Typeface font) {
		if (font != null && fontTypefaces != null) {
			return fontTypefaces.indexOf(font);
		}
		return -1;
	}

	public final int indexOfUserFont(Typeface font) {
		if (font != null && userTypefaces != null) {
			return userTypefaces.indexOf(font);
		}
		return -1;
	}

	public static boolean isFontFile(String fileExtension) {
		// Takes an extension without its dot and matches only lowercase, unlike FontFileFilter, so
		// isFontFile("TTF") is false.
		return fileExtension.equals("otf") || fileExtension.equals("ttf") || fileExtension.equals("ttc");
	}

	//data
	private static String fontsDirName = "fonts";

	//subtypes
	public final static class FontFileFilter implements FilenameFilter {
		@Override
		public final boolean accept(File dir, String fileName) {
			return( fileName != null
					&& !fileName.startsWith(".")
					&& ( fileName.toLowerCase().endsWith(".otf") || fileName.toLowerCase().endsWith(".ttf") || fileName.toLowerCase().endsWith(".ttc") ) );
		}
	}

}
