package com.fenleza.common.storage;

/**
 * Loads one image and reports it through onImageLoaded; null means decoding failed.
 */
public final class ImageLoadQueue$2 implements Runnable {
	final ImageLoadQueue queue;
	final String uriString;

	public ImageLoadQueue$2(ImageLoadQueue queue, String uriString) {
		super();

		this.queue = queue;
		this.uriString = uriString;
	}

	@Override
	public final void run() {
		boolean isLoaded = queue.loadBitmap(uriString);

		synchronized (queue.lock) {
			if (queue.listener != null) {
				queue.listener.onImageLoaded(isLoaded ? uriString
						: null);
			}
		}
	}
}
