package com.cc.chioceFileListView;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChioceFileViewTest {

	@Test
	public void aThumbnailStillLoadingWhenScrollingStartsIsNotShown() throws Exception {
		String dir = Gongju.PATH_GEN + "thumbs";
		new File(dir).mkdirs();
		try (FileOutputStream out = new FileOutputStream(dir + "/a.png")) {
			out.write(new byte[16]);
		}
		NewWjxz chooser = Robolectric.buildActivity(NewWjxz.class, new Intent().putExtra("path", dir)).setup().get();
		ChioceFileView view = (ChioceFileView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
		ViewHolder holder = (ViewHolder) view.fileListView.getChildAt(0).getTag();
		Drawable icon = holder.imageView.getDrawable();
		// The load has finished and its result waits on the main thread when the user starts to scroll.
		long deadline = System.currentTimeMillis() + 5000;
		while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		view.onScrollListener.onScrollStateChanged(view.fileListView, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(icon, holder.imageView.getDrawable());
		// Once the list stops, the visible rows load again.
		view.onScrollListener.onScrollStateChanged(view.fileListView, OnScrollListener.SCROLL_STATE_IDLE);
		while (holder.imageView.getDrawable() == icon && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertNotSame(icon, holder.imageView.getDrawable());
	}
}
