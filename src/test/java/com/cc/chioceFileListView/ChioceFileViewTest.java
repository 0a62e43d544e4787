/*
 * Checks, in Robolectric, how the chooser's thumbnail loads interact with scrolling. A result that
 * finishes before scrolling starts must not be applied once scrolling is under way. Stopping the
 * list must reload the row. The test waits for background loads by shutting down the view's pool
 * and then idling the main looper, which runs the results the loads posted.
 */
package com.cc.chioceFileListView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;

import com.quick.feihua.NewWjxz;
import com.zalmelor.Gongju.Gongju;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChioceFileViewTest {

	@Test
	public void aThumbnailStillLoadingWhenScrollingStartsIsNotShown() throws Exception {
		String dir = Gongju.PATH_GEN + "thumbs";
		new File(dir).mkdirs();
		// Sixteen zero bytes: a file with an image name that does not decode as an image.
		try (FileOutputStream out = new FileOutputStream(dir + "/a.png")) {
			out.write(new byte[16]);
		}
		NewWjxz chooser = Robolectric.buildActivity(NewWjxz.class, new Intent().putExtra("path", dir)).setup().get();
		ChioceFileView view = (ChioceFileView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
		// The folder holds only a.png, so the first row is that file's row.
		ViewHolder holder = (ViewHolder) view.fileListView.getChildAt(0).getTag();
		finishLoads(view);
		// The bitmap on show once the first loads settle, kept for an identity check later.
		Bitmap shown = ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap();
		// A load has finished and its result waits on the main thread when the user starts to scroll.
		view.onScrollListener.onScrollStateChanged(view.fileListView, OnScrollListener.SCROLL_STATE_IDLE);
		// Lets the load started by the IDLE event finish while its result is still queued on the
		// main looper.
		view.pool.shutdown();
		view.pool.awaitTermination(60, TimeUnit.SECONDS);
		view.onScrollListener.onScrollStateChanged(view.fileListView, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// The queued result is delivered only now, after TOUCH_SCROLL, so assertSame shows it was
		// dropped.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
		// Once the list stops, the visible rows load again.
		view.onScrollListener.onScrollStateChanged(view.fileListView, OnScrollListener.SCROLL_STATE_IDLE);
		finishLoads(view);
		// A different bitmap object after the IDLE event shows that loads ran again.
		assertNotSame(shown, ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
	}

	/**
	 * Waits up to 60 s for the pool's tasks, then runs on the main thread whatever they posted.
	 */
	private static void finishLoads(ChioceFileView view) throws InterruptedException {
		view.pool.shutdown();
		view.pool.awaitTermination(60, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
