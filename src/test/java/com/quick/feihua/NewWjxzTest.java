/*
 * Robolectric tests of the NewWjxz file chooser. Each case starts it on a folder under
 * Gongju.PATH_GEN with a path extra and an optional lx type, taps a row, and checks whether it
 * finished with a result or only showed a toast. The chooser's list is reached as the third child
 * of its root view. The last case calls ListSort directly on real folders and files.
 */
package com.quick.feihua;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cc.chioceFileListView.ListSort;
import com.zalmelor.Gongju.Gongju;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewWjxzTest {
	private final String dir = Gongju.PATH_GEN + "choose";

	/** Starts the chooser in a folder holding a.zip and b.txt, and taps the row at pos. */
	private NewWjxz tap(Integer lx, int pos) throws Exception {
		// By ListSort's name order a.zip comes before b.txt among the files.
		Files.write(dir + "/a.zip", 1);
		Files.write(dir + "/b.txt", 1);
		Intent i = new Intent(Intent.ACTION_MAIN).putExtra("path", dir);
		// Without lx the chooser is given no type, and a tapped file should only bring the
		// directory hint.
		if (lx != null) {
			i.putExtra("lx", lx);
		}
		// setup() runs the activity through create, start and resume, so the list is filled before
		// the tap.
		NewWjxz chooser = Robolectric.buildActivity(NewWjxz.class, i).setup().get();
		ViewGroup view = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
		((ListView) view.getChildAt(2)).performItemClick(null, pos, 0);
		return chooser;
	}

	@Test
	public void fileWithTheRightSuffixIsReturnedWithTheTypeAsCode() throws Exception {
		NewWjxz chooser = tap(NewWjxz.TYPE_ZIP, 0);
		assertTrue(chooser.isFinishing());
		// The lx type comes back as the result code, with the tapped file's path in the path
		// extra.
		assertEquals(NewWjxz.TYPE_ZIP, shadowOf(chooser).getResultCode());
		assertEquals(new File(dir, "a.zip").getPath(), shadowOf(chooser).getResultIntent().getStringExtra("path"));
	}

	@Test
	public void wrongSuffixOrNoTypeOnlyShowsAHint() throws Exception {
		// b.txt under TYPE_ZIP and a.zip under TYPE_PIC have the wrong suffix. The chooser stays
		// open, and its toast names the suffixes it wants.
		assertFalse(tap(NewWjxz.TYPE_ZIP, 1).isFinishing());
		assertEquals("请选择zip后缀的文件", ShadowToast.getTextOfLatestToast());
		assertFalse(tap(NewWjxz.TYPE_PIC, 0).isFinishing());
		assertEquals("请选择png/jpg/bmp后缀的文件", ShadowToast.getTextOfLatestToast());
		assertFalse(tap(null, 0).isFinishing());
		assertEquals("请在想选的目录下点确定按钮", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReturnsMinusOneWithAnEmptyPath() throws Exception {
		// Under TYPE_PATH a tapped file neither finishes the chooser nor returns a result. Only
		// back does, with -1 and an empty path.
		NewWjxz chooser = tap(NewWjxz.TYPE_PATH, 0);
		assertFalse(chooser.isFinishing());
		chooser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(chooser.isFinishing());
		assertEquals(-1, shadowOf(chooser).getResultCode());
		assertEquals("", shadowOf(chooser).getResultIntent().getStringExtra("path"));
	}

	@Test
	public void listSortPutsFoldersFirstThenNamesIgnoringCase() {
		// The folders must exist on disk, because ListSort tells folders from files with
		// isDirectory, not by name.
		new File(dir, "Zed").mkdirs();
		new File(dir, "abc").mkdirs();
		ArrayList<String> paths = new ArrayList<String>(Arrays.asList(
				dir + "/b.txt", dir + "/Zed", dir + "/A.zip", dir + "/abc"));
		ListSort.listSort(paths);
		// abc before Zed shows case is ignored, since a plain compareTo would put the capital Z
		// first. A.zip before b.txt shows the same for files.
		assertEquals(Arrays.asList(dir + "/abc", dir + "/Zed", dir + "/A.zip", dir + "/b.txt"), paths);
	}
}
