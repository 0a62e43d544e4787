/*
 * Callback for one thumbnail load: onLoadFinish receives the decoded bitmap, and onLoadFail
 * reports that there is none.
 */
package com.cc.chioceFileListView;

import android.graphics.Bitmap;

/**
 * Told on the main thread how a thumbnail load ended.
 */
public interface OnBitmapLoadOkListener {
	void onLoadFinish(Bitmap bitmap);

	void onLoadFail();
}
