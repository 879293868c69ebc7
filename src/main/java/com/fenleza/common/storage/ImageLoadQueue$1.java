package com.fenleza.common.storage;

/**
 * Loads a replacement image. The old URI is removed only if the new one decodes, and the listener
 * gets null on failure.
 */
public final class ImageLoadQueue$1 implements Runnable {
	final ImageLoadQueue queue;
	final String uriString;
	final String uriToRemove;

	public ImageLoadQueue$1(ImageLoadQueue queue, String uriString, String uriToRemove) {
		super();

		this.queue = queue;
		this.uriString = uriString;
		this.uriToRemove = uriToRemove;
	}

	@Override
	public final void run() {
		boolean isLoaded = queue.loadBitmap(uriString);

		if(isLoaded) {
			queue.removeUri(uriToRemove);
		}

		synchronized (queue.lock) {
			if (queue.listener != null) {
				queue.listener.onThumbnailLoaded(isLoaded ? uriString
						: null);
			}
		}
	}
}
