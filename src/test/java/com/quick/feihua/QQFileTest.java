/*
 * Robolectric tests of the QQFile screen for type 0. setUp writes a 10-byte a.txt, a 2000-byte
 * b.apk and a subfolder into Gongju's file path, then starts the activity. The cases read the
 * TitleFile header, the row buttons for open, delete and details, and the sort dialog. After each
 * action they check that the list, the header and the disk agree.
 */
package com.quick.feihua;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quick.feihua.util.FileUtil;
import com.zalmelor.Gongju.Gongju;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QQFileTest {
	private QQFile activity;
	private ListView list;
	private File txt;
	private File apk;

	@Before
	public void setUp() throws Exception {
		String dir = new Gongju(RuntimeEnvironment.getApplication()).getPathQQFile();
		txt = Files.write(dir + "a.txt", 10);
		apk = Files.write(dir + "b.apk", 2000);
		// The subfolder shows that folders are left out: the count stays 2.
		new File(dir, "sub").mkdirs();
		activity = Robolectric.buildActivity(QQFile.class, new Intent().putExtra("type", 0)).setup().get();
		list = activity.findViewById(R.id.qf_list);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a fresh row view from the adapter, found by name, so the checks do not depend on sort
	 * order or on which rows are on screen.
	 */
	private View row(String name) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((FileUtil) adapter.getItem(i)).getFile_name().equals(name)) {
				return adapter.getView(i, null, list);
			}
		}
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void listsThePlainFilesWithCountSizeAndKind() {
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("文件数:2", text(R.id.file_information));
		// 2010 bytes in all: 2010 / 1024 is 1.96, printed with one decimal as 2.0KB.
		assertEquals("大小:2.0KB", text(R.id.file_size));
		View row = row("a.txt");
		assertEquals("10B", ((TextView) row.findViewById(R.id.qf_filesize)).getText());
		row.findViewById(R.id.qf_open).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The txt suffix maps to text/plain through FileUtil's suffix table.
		assertEquals("text/plain", open.getType());
	}

	@Test
	public void totalsOverTwoGigabytesAreShownWhole() throws Exception {
		File big = new File(txt.getParent(), "c.iso");
		try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
			// 3L keeps the shift in long; as an int, 3 << 30 would overflow. setLength makes the 3
			// GiB file without writing data. The total of 3221227482 bytes divided by 1024^3 is
			// about 3.000002, shown as 3.0GB.
			out.setLength(3L << 30);
		}
		try {
			activity = Robolectric.buildActivity(QQFile.class, new Intent().putExtra("type", 0)).setup().get();
			assertEquals("大小:3.0GB", text(R.id.file_size));
		} finally {
			// Deleted in finally so the large file does not remain in the shared folder.
			big.delete();
		}
	}

	@Test
	public void deleteAsksFirstWhileThePromptIsOn() {
		row("b.apk").findViewById(R.id.qf_del).performClick();
		// With the prompt on, its default, the delete button only opens a dialog. The file goes
		// when dt_qd confirms.
		assertTrue(apk.exists());
		ShadowDialog.getLatestDialog().findViewById(R.id.dt_qd).performClick();
		assertFalse(apk.exists());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("文件数:1", text(R.id.file_information));
		// Once the 2000-byte file is gone, the total drops to a.txt's 10 bytes.
		assertEquals("大小:10B", text(R.id.file_size));
	}

	@Test
	public void deleteIsImmediateWhenThePromptIsOff() {
		// Turns off toast_del in Gongju's preferences. commit writes it synchronously, so it is in
		// place before the click.
		new Gongju(activity).getShareRecord().edit().putBoolean("toast_del", false).commit();
		row("a.txt").findViewById(R.id.qf_del).performClick();
		assertFalse(txt.exists());
		assertEquals("文件数:1", text(R.id.file_information));
	}

	@Test
	public void detailsDialogShowsTheFileAndDeletesIt() {
		row("b.apk").findViewById(R.id.qf_message).performClick();
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(apk.getPath(), ((TextView) d.findViewById(R.id.df_path)).getText());
		// The size is shown formatted, followed by the raw byte count in brackets.
		assertEquals("2.0KB(2000)", ((TextView) d.findViewById(R.id.df_size)).getText());
		// In the details dialog, df_qx deletes the file, and the header total follows.
		d.findViewById(R.id.df_qx).performClick();
		assertFalse(apk.exists());
		assertEquals("大小:10B", text(R.id.file_size));
	}

	@Test
	public void sortBySizePutsTheLargestFirst() {
		activity.findViewById(R.id.file_sort).performClick();
		ListView sorts = ShadowDialog.getLatestDialog().findViewById(R.id.dl_list);
		// Position 1 sorts largest first, so the 2000-byte b.apk leads.
		sorts.performItemClick(null, 1, 0);
		assertEquals("b.apk", ((FileUtil) list.getAdapter().getItem(0)).getFile_name());
		activity.findViewById(R.id.file_sort).performClick();
		sorts = ShadowDialog.getLatestDialog().findViewById(R.id.dl_list);
		// Position 0 sorts by name, putting a.txt first. Each label tap opens a new dialog, and
		// picking an item closes it.
		sorts.performItemClick(null, 0, 0);
		assertEquals("a.txt", ((FileUtil) list.getAdapter().getItem(0)).getFile_name());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
