/*
 * Builds composed bitmaps sized to the device and either installs them as home or lock-screen
 * wallpaper through WallpaperManager or writes them as JPEG files on external storage. A caller
 * gets an instance from create, which sorts the default home launcher into one of three launcher
 * types, records the portrait screen size and the chosen wallpaper style, and prepares a
 * lock-screen checker; the instance actions then read those fields. applyWallpaper dispatches on
 * the wallpaper type to setWallpaper or setSystemWallpaper. Each derives a reference size, a crop
 * size and a height ratio, asks the BitmapComposer for a bitmap, releases the composer and returns
 * a result code that becomes a Handler message. saveWallpaperFile uses similar sizing but
 * compresses the bitmap to a file and reports a SampledFile carrying a status code.
 */
package com.fenleza.wpsetter.widget;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.FileNames;
import com.fenleza.common.util.FileUtils;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SampledFile;
import com.fenleza.wallpaper.LauncherUtils;
import com.fenleza.lockscreen.LockScreenChecker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A <code>WallpaperSetter</code> helps to set composed images as wallpapers
 * or to save them as picture files.
 */
public final class WallpaperSetter {
    //constructor
    private WallpaperSetter(Context context, int wallpaperStyle) {
        //1. set up launcher checker
        //- get default launcher package name
        String defaultLauncherPackageName = null;
        {
            // Resolves which activity answers a HOME intent, so the package of the current home
            // screen can be classed below; with no match the name stays null and the fallback
            // runs.
            final PackageManager pm = context.getPackageManager();
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            final ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {
                defaultLauncherPackageName = resolveInfo.activityInfo.packageName;
            }
            DebugLog.info("CheckLauncher", "defaultLauncher = " + defaultLauncherPackageName);
        }
        //- if failed to get default launcher package name,
        //  try to check if there is one only installed launcher package name
        if (defaultLauncherPackageName == null) {
            // Fallback: only when exactly one launcher package is reported is it taken as the
            // default; zero or several give an empty name, which matches neither list and so ends
            // as a full launcher.
            ArrayList<String> licPackages = LauncherUtils.getLauncherPackages(context);
            if (licPackages.size() == 1)      defaultLauncherPackageName = licPackages.get(0);
            else                              defaultLauncherPackageName = "";//no single installed launcher found
        }
        //- check if default launcher is listed as a NO-Launcher
        final     ArrayList<String> noLauncherPackageNames = new ArrayList<String>();
        // Home screens whose package is in this three-entry list get a NoLauncher checker, whose
        // canSetWallpaper answer decides isSupported and the sizing branch in setWallpaper.
        noLauncherPackageNames.add("com.htc.launcher");
        noLauncherPackageNames.add("com.sec.android.app.launcher");
        noLauncherPackageNames.add("ginlemon.flowerfree");
        if (noLauncherPackageNames.contains(defaultLauncherPackageName)) {
                launcherChecker = new LauncherUtils.LauncherTypes.NoLauncher();
        }
        //- check if default launcher is listed as a PARTIAL-Launcher
        else {
            final     ArrayList<String> partialLauncherPackageNames = new ArrayList<String>();
            // A single package is treated as a partial launcher; every package in neither list
            // falls through to FullLauncher.
            partialLauncherPackageNames.add("com.google.android.googlequicksearchbox");
            if (partialLauncherPackageNames.contains(defaultLauncherPackageName)) {
                launcherChecker = new LauncherUtils.LauncherTypes.PartialLauncher();
            }
            //- otherwise the default launcher is taken as a FULL-Launcher
            else {
                launcherChecker = new LauncherUtils.LauncherTypes.FullLauncher();
            }
        }
        //2. set up portrait screen size
        screenSize = new IntSize(context.getResources().getDisplayMetrics().widthPixels,
                ScreenUtil.getRealScreenHeight(context));
        //set up wpSaver
        wallpaperSaver = LockScreenChecker.getInstance();
        // Lock-screen detection runs once per created setter, before exportWallpaper hands files
        // to wallpaperSaver.
        wallpaperSaver.detectLockScreen(context);
        //set up wallpaper-style to initialize
        this.mode = wallpaperStyle;

    }
    //--WpSetting vars and initializers
    public  LauncherUtils.LauncherType  launcherChecker = null;
    /**
     * Width comes from the display metrics and height from the real screen height, and the pair is
     * treated as the portrait size; landscape code paths swap width and height themselves.
     */
    public  IntSize                     screenSize      = new IntSize();
    /**
     * Used only by exportWallpaper; set in the constructor from the shared LockScreenChecker
     * instance.
     */
    public  LockScreenChecker           wallpaperSaver  = null;
    /**
     * Wallpaper style read by setWallpaper's switch: 0 non-scrollable, 1 scrollable, 2 default;
     * the initial 2 is replaced by the constructor argument.
     */
    public  int                         mode            = 2;
    //--exposed factory method
    public static WallpaperSetter create(Context context, int wallpaperStyle) {
        return new WallpaperSetter(context, wallpaperStyle);
    }
    //--support checkers
    public final boolean isSupported() {
        // A null checker counts as supported, so only an assigned checker that refuses setting
        // wallpaper makes this false.
        return launcherChecker == null || launcherChecker.canSetWallpaper();
    }
    /**
     * Scrolling needs all three conditions; for example a full launcher with mode 2 is not
     * scrolling, so home crops use the single screen width.
     */
    public final boolean isScrollingMode() {
        return (
                launcherChecker != null &&
                launcherChecker.canSetWallpaper() &&
                mode == 1//style for scrollable wallpapers
        );
    }
    //--wp actions
    /**
     * @param handler : send a result-Boolean by performing
     *                <code>handler.sendMessage(Message.obtain(handler, handler.getSuccessWhat(), yourResultBoolean))</code>
     */
    public final void applyWallpaper(int wallpaperType,
                                     Context context, BitmapComposer wpBitmapComposer, WallpaperResultHandler handler) {
        // Result codes: 100 success, 101 failure, 102 error; -1 marks an unknown wallpaper type
        // and sends no message at all.
        final int resultId;
        switch (wallpaperType) {
            case 0 : {//home wallpaper
                // Home wallpaper: scrolling state and style both steer the width chosen in
                // setWallpaper.
                resultId = setWallpaper(isScrollingMode(), mode, context, screenSize, launcherChecker, wpBitmapComposer);
            } break;
            case 1 : {//lock screen wallpaper
                resultId = setSystemWallpaper(context, screenSize, wpBitmapComposer);
            } break;
            default : resultId = -1;/*no defined-wallpaper-type used*/
        }
        // Local copies with the same values as the class constants, so the switch labels match
        // what setWallpaper and setSystemWallpaper return.
        final int WALLPAPER_SUCCEED = 100, WALLPAPER_FAILED = 101, WALLPAPER_ERROR = 102;
        switch (resultId) {
            case WALLPAPER_SUCCEED : {
                // Success and failure share the success what and differ only in the Boolean obj;
                // the receiver must read msg.obj to tell them apart.
                handler.sendMessage(Message.obtain(handler, handler.getSuccessWhat(), Boolean.TRUE));
            } break;
            case WALLPAPER_FAILED : {
                handler.sendMessage(Message.obtain(handler, handler.getSuccessWhat(), Boolean.FALSE));
            } break;
            case WALLPAPER_ERROR : {
                // A SecurityException while setting ends here, sent with the failure what and no
                // obj.
                handler.sendMessage(Message.obtain(handler, handler.getFailureWhat()));
            } break;
            default : {
            } break;
        }
    }
    /**
     * Save an wallpaper picture file for the specific wallpaperType and get save-results.
     *
     * @param folderName : the folder under the external storage to save the file in.
     */
    public final SampledFile saveWallpaperFile(
            int wallpaperType, Context context, BitmapComposer wpBitmapComposer, String folderName) {
        // Forwards the instance's scrolling state and portrait size; the returned SampledFile
        // carries a 0, 1 or 2 status with the target file.
        return saveWallpaperImage(
                wallpaperType,
                isScrollingMode(), folderName,
                screenSize,
                context, wpBitmapComposer);
    }
    /**
     * make sure there is a saved file.
     */
    public final void exportWallpaper(Activity activity, File wallpaperFile, int wallpaperType) {
        // Delegates to the lock-screen checker prepared in the constructor; the file is expected
        // to exist already.
        wallpaperSaver.setAsWallpaper(activity, wallpaperFile, wallpaperType);
    }
    //exposed static util
    /**
     * use this to delete the saved lock-screen wallpaper file.
     */
    public static void deleteWallpaperFile() {
        // Only an existing regular file is removed, so a directory at that path is left alone; the
        // delete result is ignored.
        File wallpaperFile = getWallpaperFile();
        if (wallpaperFile != null && wallpaperFile.exists() && wallpaperFile.isFile()) {
            wallpaperFile.delete();
        }
    }
    //--inner logic:
    //1. handle file (target-file-obj, save-implementation)
    private static File getWallpaperFile() {
        // The lock-screen file lives at a fixed name in the external storage root, so each type-1
        // save overwrites the previous one; null means storage is unavailable.
        if (FileUtils.isExternalStorageMounted()) {
            String fileDirPath = Environment.getExternalStorageDirectory().getPath();
            String    fileName = "LockScreenWallpaper.jpeg";
            String    filePath = fileDirPath + File.separator + fileName;
            File fileObj = new File(filePath);
            return fileObj;
        } else {
            return null;
        }
    }
    //result: 0 = no target file, 1 = saved, 2 = failed to save
    private static SampledFile saveWallpaperImage(
            int              wallpaperType,
            boolean          isScrollingMode,
            String           folderName,
            IntSize          portraitScreenSize,
            Context          context,
            BitmapComposer   wpBitmapComposer) {
        //a. obtain and prepare target-file
        File   fileObj = null;
        String filePath = null;
        // Type 1 reuses the fixed file; every other type gets a new timestamped name under
        // folderName.
        if (wallpaperType == 1) {//use fixed file
            fileObj = getWallpaperFile();
        } else {
            String fileDirPath = Environment.getExternalStorageDirectory().getPath();
            String fileName = FileNames.timestampedName("Wp");
            fileDirPath = fileDirPath + File.separator + folderName;
            //0-1: check if external storage is available
            if (FileUtils.isExternalStorageMounted()) {
                // Only built once storage is known to be mounted; otherwise fileObj stays null and
                // the method returns status 0 without composing.
                filePath = fileDirPath + File.separator + fileName + ".jpeg";
                fileObj = new File(filePath);
                fileObj.exists();
                //0-2: get parent file, create an folder if not existed
                File parentFile = fileObj.getParentFile();
                if (parentFile != null) {
                    //del the dir-File if a file-File with the same path existed.
                    if (parentFile.isFile()) {
                        // A plain file occupying the folder path would block mkdirs, so it is
                        // deleted first.
                        parentFile.delete();
                    }
                    //make dirs if not existed
                    if (!parentFile.exists()) {
                        // The mkdirs result is only logged; if the folder still cannot be made,
                        // the FileOutputStream below throws, which is caught and ends as status 2.
                        boolean result = parentFile.mkdirs();
                        DebugLog.info("File", "mkdirs = " + result);
                    }
                }
            } else {
                fileObj = null;
            }
        }
        //b. save the specific style to the target-file.
        int savingWpResult = 0;
        // A null target skips composing entirely and the status stays 0.
        if (fileObj != null) {
            //--make bitmap
            Bitmap bitmap = null;
            int orientation = context.getResources().getConfiguration().orientation;
            // Type 2 crops at screen size, doubled in width when scrolling. Example: portrait
            // 1080x1920 scrolling gives 2160x1920; landscape non-scrolling gives 1920x1080. Any
            // type other than 1 or 2 composes nothing, leaving the bitmap null and the status 2.
            if (wallpaperType == 2) {
                //set up wallpaper-crop-info
                final int wpCropWidth, wpCropHeight;
                {
                    final int wpWidth = isScrollingMode
                            ? (portraitScreenSize.width * 2)
                            : (orientation == Configuration.ORIENTATION_PORTRAIT
                            ? portraitScreenSize.width
                            : portraitScreenSize.height);
                    final int wpHeight = orientation == Configuration.ORIENTATION_PORTRAIT
                            ? portraitScreenSize.height
                            : portraitScreenSize.width;
                    wpCropWidth  = wpWidth;
                    wpCropHeight = wpHeight;
                }
                //we set up the wallpaper-scale as 1.0f
                final float wp2RefRatio = 1.0f;
                //scale bg-image to wallpaper-crop-size
                final IntSize  wpCropSize = new IntSize( wpCropWidth, wpCropHeight);
                // Reference size equals crop size and the ratio is 1.0, so no extra scaling is
                // requested.
                final IntSize refImageSize = new IntSize(wpCropSize);
                bitmap = wpBitmapComposer.compose(refImageSize,//ref-image-size
                                                  wpCropSize,//wallpaper-crop-size
                                                  wp2RefRatio,//wp2RefRatio
                                                  false,//isWithSystemBar
                                                  wallpaperType);
            } else if (wallpaperType == 1) {
                //--STEP-1: get desired heights
                final WallpaperManager wpManager = WallpaperManager.getInstance(context);
                // Height is at least the portrait screen height; the ratio scales the double-width
                // reference. Example: screen 1080x1920, desired height 2400 gives ratio 1.25 and
                // reference 2700x2400, cropped to 1080x1920 in portrait.
                int wpHeightDesired = wpManager.getDesiredMinimumHeight();
                if (wpHeightDesired < portraitScreenSize.height) {
                    wpHeightDesired = portraitScreenSize.height;
                }
                //set up wallpaper-src-ref-info
                final float wp2RefRatio = wpHeightDesired > portraitScreenSize.height
                        ? (wpHeightDesired * 1.0f / portraitScreenSize.height)
                        : 1.0f;
                //set up crop-width
                final int wpWidth = portraitScreenSize.width * 2;
                // With ratio 1.0 the width is used as is, without rounding.
                final int wpCropWidth = wp2RefRatio != 1.0f ? Math.round(wpWidth * wp2RefRatio) : wpWidth;
                //scale bg-image to wallpaper-crop-size
                final IntSize refImageSize = new IntSize(wpCropWidth, wpHeightDesired);
                //set up wallpaper-crop-size
                final IntSize wpCropSize = orientation == Configuration.ORIENTATION_PORTRAIT
                        ? new IntSize(portraitScreenSize)
                        : new IntSize(portraitScreenSize.height, portraitScreenSize.width);
                bitmap = wpBitmapComposer.compose(refImageSize,//ref-image-size
                                                  wpCropSize,//wallpaper-crop-size
                                                  wp2RefRatio,//wp2RefRatio
                                                  false,//isWithSystemBar
                                                  wallpaperType);
            }
            // The composer is released as soon as its bitmap exists; the bitmap is then owned here
            // and recycled after saving.
            wpBitmapComposer.release();
            DebugLog.verbose("CheckPath", "bitmap = " + bitmap);
            // A recycled bitmap cannot be compressed, so it is treated like a null one and
            // reported as status 2.
            if (bitmap != null && !bitmap.isRecycled()) {
                //save bitmap to target-file
                OutputStream os = null;
                try {
                    //0-1: open outputStream
                    os = new BufferedOutputStream(new FileOutputStream(fileObj));
                    //0-2: write bitmap to outStream
                    boolean isSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    // A false compress result leaves 0 here, which is turned into status 2 after
                    // the stream is closed.
                    savingWpResult = isSaved ? 1 : 0;
                } catch (IOException e) {
                    // An exception leaves savingWpResult at 0, so it becomes status 2 below.
                    Log.i("File", "2.   e = " + e);
                    e.printStackTrace();
                }
                //0-3: close outputStream
                if (os!= null) {
                    // Closing happens after the try so the stream is closed whether or not
                    // compress succeeded.
                    try {
                        os.close();
                    } catch (IOException e) {
                        Log.i("File", "3.   e = " + e);
                        e.printStackTrace();
                    }
                }
                //refresh file system to see file
                if (savingWpResult != 0) {
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    context.sendBroadcast(
                            new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + fileObj.getAbsolutePath())
                            )
                    );
                    savingWpResult = 1;
                } else {
                    savingWpResult = 2;
                }
                //b-3: recycle the input bitmap
                bitmap.recycle();
            } else {
                savingWpResult = 2;
            }
        }
        // Status 0 with a null file, 1 when written, 2 when composing or writing failed.
        return new SampledFile(savingWpResult, fileObj);
    }
    //2. set wallpaper
    private static int setWallpaper(
            boolean          isScrollingMode,
            int              wallpaperStyle,
            Context          context,
            IntSize          portraitScreenSize,
            LauncherUtils.LauncherType launcherChecker,
            BitmapComposer   wpBitmapComposer) {
        //--STEP-0: get wp-setter
        final WallpaperManager wpManager = WallpaperManager.getInstance(context);
        {
            // These values are only logged here; the sizing below queries the manager again.
            int wpWidth  = wpManager.getDesiredMinimumWidth();
            int wpHeight = wpManager.getDesiredMinimumHeight();
            DebugLog.verbose("CheckWp", "wpm: (w, h) = (" + wpWidth + ", " + wpHeight + ")");
        }
        // Orientation decides whether the portrait width or height acts as the visible width.
        int orientation = context.getResources().getConfiguration().orientation;
        //set up wallpaper-crop-size
        final IntSize wpCropSize;
        {
            //--wp-width
            final int wpWidth;
            // Scrolling doubles the portrait width; otherwise the visible width of the current
            // orientation is used.
            if (isScrollingMode) {
                wpWidth = portraitScreenSize.width * 2;
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    wpWidth = portraitScreenSize.width;
                } else {
                    wpWidth = portraitScreenSize.height;
                }
            }
            //--wp-height
            final int wpHeight;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                wpHeight = portraitScreenSize.height;
            } else {
                wpHeight = portraitScreenSize.width;
            }
            wpCropSize = new IntSize(wpWidth, wpHeight);
        }
        //--STEP-1: get desired height, at least the screen height
        int wpHeightDesired = wpManager.getDesiredMinimumHeight();
        // Desired height is raised to at least the portrait height, so the ratio below is never
        // under 1.0.
        if (wpHeightDesired < portraitScreenSize.height) {
            wpHeightDesired = portraitScreenSize.height;
        }
        //set up wallpaper-src-ref-info
        final float wp2RefRatio = wpHeightDesired > portraitScreenSize.height
                ? (wpHeightDesired * 1.0f / portraitScreenSize.height)
                : 1.0f;
        //--STEP-2: get desired width
        int wpWidthDesired = wpManager.getDesiredMinimumWidth();
        // Minimum width is the visible screen width scaled by the height ratio. Example: 1080x1920
        // portrait, desired height 2400, ratio 1.25 gives 1350.
        final int minWpWidth = Math.round((orientation == Configuration.ORIENTATION_PORTRAIT
                ? portraitScreenSize.width
                : portraitScreenSize.height) * wp2RefRatio);
        DebugLog.info("CheckWpHeight", "wpHeight = " + wpHeightDesired +
                ", mPortraitScreenSize.height = " + portraitScreenSize.height);
        DebugLog.info("CheckWpHeight", "wpHeight > mPortraitScreenSize.height ? "
                + (wpHeightDesired > portraitScreenSize.height));
        DebugLog.info("CheckWpHeight", "wp2ViewRatio = " + wp2RefRatio + ", minWpWidth = " + minWpWidth
                + ", DesiredMinimumWidth = " + wpWidthDesired);
        //STEP-3: decide the wallpaper width and whether the desired dimensions are suggested
        boolean isWpSizeShouldBeChanged;
        // Chooses the final width and whether to suggest dimensions; with a null checker the
        // manager's desired width is used unchanged and nothing is suggested.
        if (launcherChecker != null) {
            if (!launcherChecker.canSetWallpaper()) {
                // When the launcher cannot set wallpaper but can open a picker, the minimum width
                // is used and suggested.
                if (launcherChecker.canOpenPicker()) {
                    wpWidthDesired = minWpWidth;
                    isWpSizeShouldBeChanged = true;
                } else {
                    // Otherwise the manager's width is kept but raised to minWpWidth, and no
                    // dimensions are suggested.
                    wpWidthDesired = wpManager.getDesiredMinimumWidth();
                    DebugLog.info("CheckWpHeight", "case for NonScrollable & Unable to change the wp size: " +
                            "wpWidth = wpm.getDesiredMinimumWidth() = " + wpWidthDesired +
                            ", minWpWidth = " + minWpWidth);
                    if (wpWidthDesired < minWpWidth) {
                        wpWidthDesired = minWpWidth;
                    }
                    isWpSizeShouldBeChanged = false;
                }
            } else {
                switch (wallpaperStyle) {
                    case 0 : {//non-scrollable style
                        DebugLog.info("CheckWpHeight", "case for NonScrolling: wpWidth = minWpWidth = " + minWpWidth);
                        wpWidthDesired = minWpWidth;
                        isWpSizeShouldBeChanged = true;
                    } break;
                    case 1 : {//scrollable style
                        // Scrollable style uses twice the portrait width scaled by the ratio; with
                        // ratio 1.25 on a 1080-wide screen that is 2700.
                        wpWidthDesired = Math.round(portraitScreenSize.width * 2 * wp2RefRatio);
                        DebugLog.info("CheckWpHeight", "case for Scrolling: wpWidth = 2 * screen with = " + wpWidthDesired);
                        isWpSizeShouldBeChanged = true;
                    } break;
                    case 2 : {//default style
                        // Default style keeps the launcher's desired width, clamped up to
                        // minWpWidth, and does not suggest dimensions.
                        wpWidthDesired = wpManager.getDesiredMinimumWidth();
                        if (wpWidthDesired < minWpWidth) {
                            wpWidthDesired = minWpWidth;
                        }
                        DebugLog.info("CheckWpHeight", "case for DEFAULT: " +
                                "wpWidth = wpm.getDesiredMinimumWidth() = " + wpWidthDesired);
                        isWpSizeShouldBeChanged = false;
                    } break;
                    default : {
                        // Unknown styles keep the desired width read in STEP-2 without clamping.
                        isWpSizeShouldBeChanged = false;
                    } break;
                }
            }
        } else {
            isWpSizeShouldBeChanged = false;
        }
        // The system-bar flag is true only in portrait; the final argument marks the home
        // wallpaper type.
        Bitmap bitmap = wpBitmapComposer.compose(new IntSize(wpWidthDesired, wpHeightDesired),//ref-image-size
                                             wpCropSize,//wallpaper-crop-size
                                             wp2RefRatio,//wp2RefRatio
                                             orientation == Configuration.ORIENTATION_PORTRAIT,//isWithSystemBar
                                             0);

        // The composer is released before setting, so no later call here reuses it.
        wpBitmapComposer.release();
        // No bitmap means nothing to set; reported as 101.
        if (bitmap == null) {
            return WALLPAPER_FAILED;
        }

        try {
            // On API 24 and above the bitmap goes only to the system (home) wallpaper and
            // isWpSizeShouldBeChanged is not consulted on that path.
            if (Build.VERSION.SDK_INT >= 24) {
                // the new setBitmap in Api 24 allows you to also set which screen to set the image on:
                // lock or system.
                wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
            } else {
                // Older APIs get offset steps and suggested dimensions only when the branch above
                // asked for it.
                if (isWpSizeShouldBeChanged) {
                    wpManager.setWallpaperOffsetSteps(1.0f, 1.0f);
                    //--set desired dim
                    wpManager.suggestDesiredDimensions(wpWidthDesired, wpHeightDesired);
                }

                //--set wallpaper
                wpManager.setBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IOException and other exceptions report failure; only SecurityException reports
            // error.
            return WALLPAPER_FAILED;
        } catch (SecurityException e) {
            // notify the user that we cannot set the wallpaper.
            return WALLPAPER_ERROR;
        } catch (Exception e) {
            return WALLPAPER_FAILED;
        } finally {
            // The bitmap is recycled whatever the outcome; it is known non-null here because of
            // the check above.
            bitmap.recycle();
        }

        return WALLPAPER_SUCCEED;
    }

    /**
     * Sets the lock-screen wallpaper: the reference size is the screen size scaled by the
     * desired-height ratio and the crop is the screen size. Example: 1080x1920 with desired height
     * 2400 gives ratio 1.25, reference 1350x2400, crop 1080x1920.
     */
    private static int setSystemWallpaper(Context context, IntSize screenSize, BitmapComposer wpBitmapComposer) {
        //--STEP-1: get wp-setter and wp-dimensions
        final WallpaperManager wpManager = WallpaperManager.getInstance(context);
        //set up wallpaper-crop-height
        int wpCropHeightTmp = wpManager.getDesiredMinimumHeight();
        // The crop height is never below the screen height, so the ratio is at least 1.0.
        if (wpCropHeightTmp < screenSize.height) {
            wpCropHeightTmp = screenSize.height;
        }
        final int wpCropHeight = wpCropHeightTmp;
        //set up wallpaper-src-ref-info
        final float wp2RefRatio = wpCropHeight > screenSize.height
                ? (wpCropHeight * 1.0f / screenSize.height)
                : 1.0f;
        //set up wallpaper-crop-width, scaled only if the ratio is not 1
        final int wpCropWidth = wp2RefRatio == 1.0f
                ? screenSize.width
                : Math.round(screenSize.width * wp2RefRatio);
        //scale bg-image to wallpaper-crop-size
        final IntSize refImageSize = new IntSize(wpCropWidth, wpCropHeight);
        // The crop stays at the portrait screen size, regardless of orientation.
        final IntSize wpCropSize = new IntSize(screenSize);
        Bitmap bitmap = wpBitmapComposer.compose(refImageSize,//ref-image-size
                                             wpCropSize,//wallpaper-crop-size
                                             wp2RefRatio,//wp2RefRatio
                                             false,//isWithSystemBar
                                             1);

        wpBitmapComposer.release();
        // A null bitmap from the composer is reported as failure, before any manager call.
        if (bitmap == null) {
            return WALLPAPER_FAILED;
        }

        try {
            // sets the wallpaper of the lock screen
            final Rect visibleCropHint = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // FLAG_LOCK targets only the lock screen; the crop hint covers the whole bitmap so
            // none of it is cut.
            wpManager.setBitmap(bitmap,  visibleCropHint, false, WallpaperManager.FLAG_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
            return WALLPAPER_FAILED;
        } catch (SecurityException e) {
            // notify the user that we cannot set the wallpaper.
            return WALLPAPER_ERROR;
        } catch (Exception e) {
            return WALLPAPER_FAILED;
        } finally {
            bitmap.recycle();
        }

        return WALLPAPER_SUCCEED;
    }

    /**
     * Result codes returned by the two setters and matched by applyWallpaper's local constants of
     * the same values.
     */
    private static final int WALLPAPER_SUCCEED = 100, WALLPAPER_FAILED = 101, WALLPAPER_ERROR = 102;
    //Handler receiving the results of applyWallpaper
    public static abstract class WallpaperResultHandler extends Handler {
        /**
         * Message what sent for both success (obj TRUE) and failure (obj FALSE).
         */
        public abstract int getSuccessWhat();
        /**
         * Message what sent, with no obj, when setting wallpaper raised a SecurityException.
         */
        public abstract int getFailureWhat();
    }
}
