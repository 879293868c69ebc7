/*
 * Pairs a File with an integer sample size; both fields are public and mutable.
 */
package com.fenleza.common.widget;

import java.io.File;

public final class SampledFile {
	public int sampleSize = 1;
	public File file = null;
	public SampledFile (int pSampleSize, File pFile) {
		sampleSize = pSampleSize;
		file = pFile;
	}
}
