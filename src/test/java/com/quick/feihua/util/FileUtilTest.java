/*
 * Tests FileUtil under Robolectric against real files written into a JUnit temporary folder. It
 * covers how a path's suffix maps to a kind number, size formatting and the byte count kept by an
 * instance, the intents built for opening and sharing a file, and recursive folder deletion. Every
 * file comes from the file helper, so all of them are removed with the temporary folder after each
 * test.
 */
package com.quick.feihua.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent folders are made first so nested names such as "d/e/f.txt" work; the content is all
	 * zero bytes because only the length matters here.
	 */
	private File file(String name, int bytes) throws Exception {
		File f = new File(tmp.getRoot(), name);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[bytes]);
		}
		return f;
	}

	@Test
	public void kindFollowsTheSuffixIgnoringCase() throws Exception {
		// "i.pdf" and the dotless "zip" both expect -1, so a suffix outside the table and a name
		// with no suffix give no kind, while "b.TXT" and "g.MP4" show that case is ignored.
		String[] names = {"a.apk", "b.TXT", "c.jpeg", "d.docx", "e.xls", "f.mp3", "g.MP4", "h.zip", "i.pdf", "zip"};
		int[] kinds = {0, 1, 2, 3, 4, 5, 6, 7, -1, -1};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], kinds[i], new FileUtil(file(names[i], 1).getPath()).getType());
		}
	}

	@Test
	public void sizeIsReadableAndKeptAfterTheFileIsGone() throws Exception {
		// 1258291 is 1.2 × 1024 × 1024 rounded, so with units of 1024 it formats as "1.2MB".
		File f = file("big.bin", 1258291);
		FileUtil fu = new FileUtil(f.getPath());
		assertEquals("1.2MB", fu.getFile_size());
		assertTrue(f.delete());
		// The count still comes back after the file is deleted, so it is read when the instance is
		// built, not on each call.
		assertEquals(1258291, fu.getFile_size_number());
		assertEquals("1023B", FileUtil.formatSize(1023));
		assertEquals("1.0KB", FileUtil.formatSize(1024));
		// 2684354560 is 2.5 × 1024³, which is beyond int range and so needs a long literal.
		assertEquals("2.5GB", FileUtil.formatSize(2684354560L));
	}

	@Test
	public void openFileGivesTheKindsTypeOrNullWhenGone() throws Exception {
		File f = file("song.mp3", 1);
		Intent open = FileUtil.openFile(f.getPath());
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(f), open.getData());
		assertEquals("audio/*", open.getType());
		assertEquals("*/*", FileUtil.openFile(file("x.pdf", 1).getPath()).getType());
		assertNull(FileUtil.openFile(new File(tmp.getRoot(), "gone.txt").getPath()));
		assertEquals("image/*", FileUtil.getImageFileIntent(f.getPath()).getType());
	}

	@Test
	public void deleteDirRemovesTheFolderAndAllInIt() throws Exception {
		file("d/e/f.txt", 3);
		file("d/g.txt", 3);
		assertTrue(FileUtil.deleteDir(new File(tmp.getRoot(), "d")));
		assertFalse(new File(tmp.getRoot(), "d").exists());
		// A folder that does not exist gives false.
		assertFalse(FileUtil.deleteDir(new File(tmp.getRoot(), "none")));
	}

	@Test
	public void shareFileSendsTheFileThroughATitledChooser() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		File f = file("p.png", 1);
		FileUtil.shareFile(a, "分享p.png", "", "", f);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("分享p.png", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
