/*
 * Robolectric tests of the QQImage grid screen for three types: images in a folder, head files,
 * and videos in subfolders. Files are written under Gongju's paths before the screen starts.
 * start() builds the activity with a type extra and idles the main looper. The checks cover the
 * header count and total, thumbnail loading, which names are listed, and how the details dialog
 * deletes.
 */
package com.quick.feihua;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quick.feihua.util.FileUtil;
import com.zalmelor.Gongju.Gongju;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QQImageTest {
	private final Gongju gj = new Gongju(RuntimeEnvironment.getApplication());
	private QQImage activity;
	private GridView grid;

	private void start(int type) {
		activity = Robolectric.buildActivity(QQImage.class, new Intent().putExtra("type", type)).setup().get();
		grid = activity.findViewById(R.id.qi_grid);
		// Idles once so work posted during start-up has run before the grid is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void image(String path) throws Exception {
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			// Real 20x20 PNG bytes so the images can decode, unlike the zero bytes Files.write
			// gives.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheFolderImagesAsGlideThumbnails() throws Exception {
		image(gj.getPathQQImage() + "x.png");
		image(gj.getPathQQImage() + "y.jpg");
		// note.txt is not an image and must be left out, so the count stays 2.
		Files.write(gj.getPathQQImage() + "note.txt", 3);
		start(QQImage.TYPE_IMAGE);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The progress view qi_pro is gone once loading ends and the grid is shown.
		assertEquals(View.GONE, activity.findViewById(R.id.qi_pro).getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("文件数:2", text(R.id.file_information));
		ImageView thumb = grid.getChildAt(0).findViewById(R.id.qi_image);
		// Thumbnails arrive through the main looper. The loop idles it every 10 ms, for up to 10
		// s, until a drawable is set.
		long deadline = System.currentTimeMillis() + 10000;
		while (thumb.getDrawable() == null && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertNotNull(thumb.getDrawable());
	}

	@Test
	public void headsAreEveryFileNotStartingWithADot() throws Exception {
		Files.write(gj.getPathTIMHead() + "12345", 4);
		// .nomedia starts with a dot and is skipped. 12345 has no suffix and is still listed.
		Files.write(gj.getPathTIMHead() + ".nomedia", 0);
		start(QQImage.TYPE_TIM_HEAD);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("12345", ((FileUtil) grid.getAdapter().getItem(0)).getFile_name());
	}

	private Dialog details(String name) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((FileUtil) grid.getAdapter().getItem(i)).getFile_name().equals(name)) {
				// Tapping a thumbnail opens the details dialog, and the newest dialog is returned.
				grid.getAdapter().getView(i, null, grid).findViewById(R.id.qi_image).performClick();
				return ShadowDialog.getLatestDialog();
			}
		}
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void videosAreFoundInSubfoldersAndDeletedByTheirFolderRule() throws Exception {
		String movies = gj.getPathQQMOVIE();
		// A video in its own subfolder, next to a v.jpg that is not counted. The grid therefore
		// holds 2 videos totalling 100 + 50 bytes.
		File own = Files.write(movies + "abc/v.mp4", 100);
		Files.write(movies + "abc/v.jpg", 5);
		File loose = Files.write(movies + "w.mp4", 50);
		start(QQImage.TYPE_MOVIE);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("大小:150B", text(R.id.file_size));

		details("v.mp4").findViewById(R.id.df_qx).performClick();
		// Deleting v.mp4 removes its whole folder abc, v.jpg included.
		assertFalse(own.getParentFile().exists());
		details("w.mp4").findViewById(R.id.df_qx).performClick();
		assertFalse(loose.exists());
		// A loose video is deleted alone, and the movies root folder stays.
		assertTrue(new File(movies).isDirectory());
		assertEquals("文件数:0", text(R.id.file_information));
	}
}
