/*
 * Plain holder for a clip source's title, URI and path, with each field starting as null.
 */
package com.fenleza.crop.shape;

import android.net.Uri;

public final class ClipSource {
	public String				title			= null;
	public Uri					uri				= null;
	public String				path			= null;
}
