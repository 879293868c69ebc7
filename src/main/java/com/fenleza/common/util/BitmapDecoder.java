/*
 * Decodes an image from a file path or a content Uri into a bitmap bounded by a pixel area. A
 * bounds-only decode reads the dimensions, calcInSampleSize picks a power-of-two subsample, and a
 * full decode follows. A caller-supplied Matrix then scales the result down toward reqArea and
 * rotates it by the image's orientation. That Matrix is reset and overwritten on every call, so
 * one instance must not serve concurrent calls. decodeFileSquare follows the same path but also
 * crops a centered square.
 */
package com.fenleza.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * a "public" class of standalone util functions for bitmap decoding stuffs.
 */

public final class BitmapDecoder {
	//********************************************************************************//
	//****************************[DECODE BITMAP BY SUB-SAMPLING]*********************//
	private static int calcInSampleSize(BitmapFactory.Options options, int reqWidth, int reqArea) {
		// Raw height and width of image
		int width = options.outWidth;
		// Doubles the sample size until the sampled pixel count drops to reqArea or to reqWidth,
		// whichever it reaches first; reqWidth is compared against an area here, not a width.
		// Example: 4000x3000 with reqArea 1,000,000 gives 12,000,000, then 3,000,000 at 2, then
		// 750,000 at 4, so it returns 4.
		int height = options.outHeight;
		int inSampleSize = 1;

		// Double the sample size until the sampled area fits both limits
		int size = width/inSampleSize * (height/inSampleSize);
		while (size > reqArea && size > reqWidth) {
			inSampleSize *= 2;
			size = width/inSampleSize * (height/inSampleSize);
		}

		// If the bounds decode failed, outWidth and outHeight are -1, so size is 1 and this
		// normally returns 1.
		return inSampleSize;
	}

	public static Bitmap decodeFile(String filePath, int reqWidth, int reqArea, Matrix m) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(filePath, options);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inSampleSize = calcInSampleSize(options, reqWidth, reqArea);
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeFile(filePath, options);
		} catch (OutOfMemoryError e) {
			DebugLog.error("CheckDecodeFile", "decode image fail.. error = " + e);
		} catch (Exception e) {
			DebugLog.error("CheckDecodeFile", "decode image fail.. exception = " + e);
		}
		// bm is null when the file can't be decoded or the decode threw, and null is returned as
		// is.
		if (bm != null) {//decoding may have failed
			final int area = bm.getWidth()*bm.getHeight();
			float scale = 1.0f;
			if (area > reqArea) {
				final float scaleSquare = (float)reqArea * 1.0f/area;
				// The linear scale is the square root of the area ratio, truncated to two decimals
				// so the result never exceeds reqArea. Example: area 1,500,000 with reqArea
				// 1,000,000 gives sqrt(0.667) = 0.816, truncated to 0.81.
				scale = ((int)(Math.sqrt(scaleSquare)*100))/100.0f;
			}
			DebugLog.verbose("CheckDecode", "area = "+area+", reqArea = "+reqArea+", scale = "+scale);

			int orientation = 0;//targetOrientation
			ExifInterface exif;//get orientation from file
			try {
				exif = new ExifInterface(filePath);
				// Orientations other than the three rotations, such as flips or UNDEFINED, leave
				// the image unrotated in rotateScaleBitmap.
				orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			} catch (IOException e) {
				e.printStackTrace();
			}

			final Bitmap rotatedBm = rotateScaleBitmap(bm, scale, orientation, m);
			// createBitmap can return the source itself when the transform changes nothing, and
			// recycling it then would free the returned bitmap.
			if (!bm.equals(rotatedBm))
				bm.recycle();

			bm = rotatedBm;
		}
		return bm;
	}

	public static Bitmap decodeUri(Context c, Uri uri, int reqWidth, int reqArea, Matrix m) {
		final ContentResolver resolver = c.getContentResolver();
		ParcelFileDescriptor pfd = null;
		try {
			pfd = resolver.openFileDescriptor(uri, "r");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		FileDescriptor fd = null;
		if (pfd != null)
			fd = pfd.getFileDescriptor();
		// Returns null when the Uri can't be opened for reading.
		if (fd == null)
			return null;

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFileDescriptor(fd, null, options);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inSampleSize = calcInSampleSize(options, reqWidth, reqArea);
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeFileDescriptor(fd, null, options);
		} catch (OutOfMemoryError e) {
			DebugLog.error("CheckDecodeUri", "decode image fail.. error = " + e);
		} catch (Exception e) {
			DebugLog.error("CheckDecodeUri", "decode image fail.. exception = " + e);
		}
		try {
			// The descriptor is closed once pixels are decoded; the transform below only needs the
			// bitmap.
			pfd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bm != null) {//decoding may have failed
			final int area = bm.getWidth()*bm.getHeight();
			float scale = 1.0f;
			if (area > reqArea) {
				final float scaleSquare = (float)reqArea * 1.0f/area;
				scale = ((int)(Math.sqrt(scaleSquare)*100))/100.0f;
			}
			int targetOrientation = ExifInterface.ORIENTATION_NORMAL;//get orientation from srcUri
			// Orientation is looked up only for document Uris on KitKat and later. Other Uris keep
			// ORIENTATION_NORMAL and are not rotated.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? DocumentsContract.isDocumentUri(c, uri) : false)) {
				final String path = UriHelper.getFilePath(c, uri);
				int exifOrientation = ImageOrientationUtil.getImageOrientation(c, path);
				// Maps the degree value to the EXIF constants that rotateScaleBitmap switches on.
				// Any other value becomes UNDEFINED, which applies no rotation.
				switch (exifOrientation) {
					case 0: break;
					case 90: targetOrientation = ExifInterface.ORIENTATION_ROTATE_90; break;
					case 180: targetOrientation = ExifInterface.ORIENTATION_ROTATE_180; break;
					case 270: targetOrientation = ExifInterface.ORIENTATION_ROTATE_270; break;
					default: targetOrientation = ExifInterface.ORIENTATION_UNDEFINED; break;
				}
			}

			final Bitmap rotatedBm = rotateScaleBitmap(bm, scale, targetOrientation, m);
			if (!bm.equals(rotatedBm))
				bm.recycle();

			bm = rotatedBm;
		}
		return bm;
	}

	private static Bitmap rotateScaleBitmap(Bitmap src, float scale, int orientation, Matrix matrix) {
		matrix.reset();
		// postScale comes before postRotate, so the scale is applied first and the rotation is
		// applied to the scaled image.
		matrix.postScale(scale, scale);
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				matrix.postRotate(90);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				matrix.postRotate(180);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				matrix.postRotate(270);
				break;
		}
		// Passing true turns on filtering, which smooths the image when it is scaled down.
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	//****************************[DECODE BITMAP BY SUB-SAMPLING]*********************//
	//********************************************************************************//

	//********************************************************************************//
	//********************[DECODE BITMAP BY SUB-SAMPLING FOR SQUARE]******************//
	public static Bitmap decodeFileSquare(String filePath, int reqWidth, int reqArea, Matrix m) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inSampleSize = calcInSampleSize(options, reqWidth, reqArea);
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeFile(filePath, options);
		} catch (OutOfMemoryError e) {
			DebugLog.error("CheckDecodeFile", "decode image fail.. error = " + e);
		} catch (Exception e) {
			DebugLog.error("CheckDecodeFile", "decode image fail.. exception = " + e);
		}
		if (bm != null) {//decoding may have failed
			final int area = bm.getWidth()*bm.getHeight();
			float scale = 1.0f;
			if (area > reqArea) {
				final float scaleSquare = (float)reqArea * 1.0f/area;
				scale = ((int)(Math.sqrt(scaleSquare)*100))/100.0f;
			}

			int orientation = 0;//targetOrientation
			ExifInterface exif;//get orientation from file
			try {
				exif = new ExifInterface(filePath);
				orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// crop the centered square of the shorter side
			final int srcW = bm.getWidth();
			final int srcH = bm.getHeight();
			int w = srcW;
			int h = srcH;
			int x = 0;
			int y = 0;
			// Takes the centered square of the shorter side. Example: 1200x800 gives w = 800 and x
			// = 200.
			if (srcW > srcH) {
				w = srcH;
				x = (srcW - w)/2;
			} else {
				h = srcW;
				y = (srcH - h)/2;
			}

			// The scale was computed from the full decoded area, not the square, so a cropped
			// landscape or portrait image ends up smaller than reqArea.
			m.reset();
			m.postScale(scale, scale);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					m.postRotate(90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					m.postRotate(180);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					m.postRotate(270);
					break;
			}
			// The crop rectangle is in source pixels and is taken before the matrix scales and
			// rotates it.
			final Bitmap rotatedBm = Bitmap.createBitmap(bm, x, y, w, h, m, true);
			if (!bm.equals(rotatedBm))
				bm.recycle();
			bm = rotatedBm;
		}
		return bm;
	}
	//********************[DECODE BITMAP BY SUB-SAMPLING FOR SQUARE]******************//
	//********************************************************************************//
}
