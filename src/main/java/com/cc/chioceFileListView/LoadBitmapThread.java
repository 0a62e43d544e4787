/*
 * Decodes one image file at a given width off the main thread and hands the result to a listener
 * on the main thread. Though a Thread, it is run as a task by ChioceFileView's executor. kill sets
 * a flag checked before the work, before decoding, and again on the main thread before success or
 * error is delivered, so a killed load delivers no bitmap.
 */
package com.cc.chioceFileListView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;

public class LoadBitmapThread extends Thread {

	public LoadBitmapThread(Context context, String path, int bitmapWidth,
			OnBitmapLoadOkListener loadBitmapListener) {
		// Bound to the main looper at construction, so posted results run on the main thread.
		handler = new Handler(context.getMainLooper());
		mPath = path;
		this.mOnBitmapLoadOkListener = loadBitmapListener;
		width = bitmapWidth;
	}

	String mPath;
	Handler handler;
	OnBitmapLoadOkListener mOnBitmapLoadOkListener;
	Bitmap bitmap;
	int width;
	boolean isStop = false;

	public void kill() {
		isStop = true;
	}

	@Override
	public void run() {
		super.run();
		if (isStop) {
			return;
		}
		File file1 = new File(mPath);
		if (!file1.exists()) {
			handler.post(new MissingFileNotifier());
			return;
		}
		// This second check skips the decode if the load was killed while the file was being
		// checked.
		if (isStop) {
			return;
		}

		try {
			// Decoded at the requested width by BitmapOptimization; any exception becomes
			// onLoadFail.
			bitmap = BitmapOptimization.getBitmap(file1.toString(), width);
			handler.post(new LoadFinishNotifier());
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new LoadErrorNotifier());
		}
	}

	class LoadFinishNotifier implements Runnable {

		@Override
		public void run() {
			if (isStop) {
				return;
			}
			if (mOnBitmapLoadOkListener != null) {
				mOnBitmapLoadOkListener.onLoadFinish(bitmap);
			}
			// Drops this thread's reference once the bitmap is delivered.
			bitmap = null;
		}
	}

	class LoadErrorNotifier implements Runnable {

		@Override
		public void run() {
			if (isStop) {
				return;
			}
			if (mOnBitmapLoadOkListener != null) {
				mOnBitmapLoadOkListener.onLoadFail();
			}
		}
	}

	class MissingFileNotifier implements Runnable {

		@Override
		public void run() {
			if (mOnBitmapLoadOkListener != null) {
				mOnBitmapLoadOkListener.onLoadFail();
			}
		}
	}
}
