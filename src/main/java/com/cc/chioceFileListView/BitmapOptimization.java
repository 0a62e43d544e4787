/*
 * Decodes the file twice. The first pass reads only the bounds, and its outWidth sets the sample
 * size for the second pass, which returns the scaled bitmap.
 */
package com.cc.chioceFileListView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes thumbnails without loading the whole image into memory.
 */
public class BitmapOptimization {

	/**
	 * Reads the image's bounds first, then decodes it with the sample size that brings it down to
	 * about width pixels wide. Gives null when the file is no image.
	 */
	public static Bitmap getBitmap(String path, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Integer division: an image 1000 pixels wide asked for at 300 gives 3. The inner max
		// keeps a width of 0 from dividing by zero. The outer max turns a result of 0 or less
		// (narrow image, or an outWidth of 0 or less) into 1.
		options.inSampleSize = Math.max(1, options.outWidth / Math.max(1, width));
		// Must be cleared, or the second decode would again read only the bounds and return null.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
