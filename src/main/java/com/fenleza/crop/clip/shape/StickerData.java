package com.fenleza.crop.clip.shape;

import android.net.Uri;

/**
 * An image sticker to add: the image, its label and its clip outline in FreeClipShape's
 * "PtRList{x,y&x,y...}PtRList" form.
 */
public final class StickerData {
	public Uri uri = null;
	public String label = null;
	public String clipShape = null;
}
