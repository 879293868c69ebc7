package com.fenleza.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.provider.DocumentFile;

import com.fenleza.common.util.DebugLog;

import java.io.File;

/**
 * Reference-counted singleton that picks where exports are saved: a stored document tree on API 21
 * and later, otherwise a file directory on external storage.
 */
public class SaveDirManager {
	//objects for safe singleton
	private static volatile SaveDirManager instance = null;
	private SaveDirManager() {}

	//data
	public SharedPreferences prefs = null;
	public int refCount = 0;
	/**
	 * Static and volatile so other threads read the latest path without going through the
	 * instance.
	 */
	public static volatile String saveDirPath = "";
	public DocumentFile saveDirDocFile = null;
	public File saveDirFile = null;

	//member methods
	public static SaveDirManager acquire(Context context, String exportDirName) {
		if(instance == null) {
			synchronized (SaveDirManager.class) {
				if (instance == null) {
					instance = new SaveDirManager();
				}
			}
		}
		SaveDirManager manager = instance;
		synchronized (FontManager.class) {
			// Setup runs only on the first acquire.
			if(manager.refCount == 0) {
				manager.prefs = context.getSharedPreferences("StoragePrefs", Context.MODE_PRIVATE);

				//init file-version save folder
				File exportDir = new File(Environment.getExternalStorageDirectory().getPath(), exportDirName);
				if(exportDir.exists() && !exportDir.isDirectory()) {//there is a file with the same name but it should a directory, so we delete it just to prevent from unexpected result.
					exportDir.delete();
				}
				if(!exportDir.exists()) {
					exportDir.mkdirs();
				}

				//init doc-version save folder
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					// "NoData" means no document tree is stored, which leads to the file-directory
					// path.
					String saveDirUriString = manager.prefs.getString("SaveDirUriString", "NoData");
					DebugLog.info("CheckSave", "saveDirUriString = " + saveDirUriString);
					manager.saveDirDocFile = null;
					if (!saveDirUriString.equals("NoData")) {
						Uri saveDirUri = Uri.parse(saveDirUriString);
						DocumentFile saveDirDocFile;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							saveDirDocFile = DocumentFile.fromTreeUri(context, saveDirUri);
						} else {
							saveDirDocFile = null;
						}
						if (saveDirDocFile.exists() && saveDirDocFile.canWrite()){
							manager.saveDirDocFile = saveDirDocFile;
							// This reads the same SaveDirPath key that initLegacySaveDir uses,
							// with "" when it is missing.
							saveDirPath = manager.prefs.getString("SaveDirPath", "");
							DebugLog.info("CheckSave", "mSaveDirDocFile.getUri() = " + manager.saveDirDocFile.getUri());
							DebugLog.info("CheckSave", "mDocDirPath = " + saveDirPath);
						}
					}
					// A stored tree that fails the checks leaves saveDirDocFile null and falls
					// back to the file directory.
					if (manager.saveDirDocFile == null) {
						manager.initLegacySaveDir(exportDirName);
					}
				}else{
					manager.initLegacySaveDir(exportDirName);
				}
			}
			manager.refCount++;
		}

		return instance;
	}

	/**
	 * Uses the stored SaveDirPath only if it is still an existing directory; otherwise it creates
	 * the default folder under external storage. saveDirPath is not changed here.
	 */
	private void initLegacySaveDir(String exportDirName) {
		String savePath = prefs.getString("SaveDirPath", "NoData");
		saveDirFile = null;
		if (!savePath.equals("NoData")) {
			File movieExportDirTemp = new File(savePath);
			if(movieExportDirTemp.exists() && movieExportDirTemp.isDirectory()) {
				saveDirFile = movieExportDirTemp;
			}
		}
		if(saveDirFile == null){
			createLegacySaveDir(exportDirName);
		}
	}//end of initLegacySaveDir()

	private void createLegacySaveDir(String exportDirName){
		String storageDirPath = Environment.getExternalStorageDirectory().getPath();
		saveDirFile = new File(storageDirPath, exportDirName);
		if(saveDirFile.exists() && !saveDirFile.isDirectory()) {//there is a file with the same name but it should a directory, so we delete it just to prevent from unexpected result.
			saveDirFile.delete();
		}
		if(!saveDirFile.exists()) {
			saveDirFile.mkdirs();
		}
	}
}//end of SaveDirManager{}
