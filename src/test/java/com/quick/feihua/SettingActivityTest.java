/*
 * Robolectric tests of SettingActivity against Gongju's stored settings. They cover the path shown
 * in st_tencentpath and its reset, the delete-prompt switch, and picking a custom path through the
 * NewWjxz chooser. Each case changes a value, restarts or drives the activity, and checks both the
 * screen and the stored value read back through Gongju.
 */
package com.quick.feihua;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.zalmelor.Gongju.Gongju;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private SettingActivity activity;
	private Gongju gj;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(SettingActivity.class);
		gj = new Gongju(activity);
	}

	private String shownPath() {
		return ((TextView) activity.findViewById(R.id.st_tencentpath)).getText().toString();
	}

	@Test
	public void resetStoresAndShowsTheDefaultPath() {
		// Stores a different path first and restarts, so the reset is seen to change both the view
		// and the store.
		gj.getSharePath().edit().putString("path_tencent", "/elsewhere/").commit();
		activity = Robolectric.setupActivity(SettingActivity.class);
		assertEquals("/elsewhere/", shownPath());
		activity.findViewById(R.id.st_cz_tencentpath).performClick();
		// The default is the folder under PATH_GEN, trailing slash included, and the same string
		// is stored.
		String def = Gongju.PATH_GEN + "tencent/";
		assertEquals(def, shownPath());
		assertEquals(def, gj.getPathTencent());
		assertEquals("重置路径成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletePromptSwitchShowsAndStoresTheSetting() {
		Switch sw = activity.findViewById(R.id.st_deltoast);
		// The prompt is on by default. Each switch change is stored at once, and a restarted
		// activity shows the stored value.
		assertTrue(sw.isChecked());
		sw.setChecked(false);
		assertFalse(gj.getIsToastDel());
		activity = Robolectric.setupActivity(SettingActivity.class);
		sw = activity.findViewById(R.id.st_deltoast);
		assertFalse(sw.isChecked());
		sw.setChecked(true);
		assertTrue(gj.getIsToastDel());
	}

	@Test
	public void customPathIsPickedWithTheChooserAndStored() throws Exception {
		File base = new File(Gongju.PATH_GEN, "pick");
		new File(base, "tencent2").mkdirs();
		Files.write(base + "/a.txt", 1);
		activity.findViewById(R.id.st_zdy_tencentpath).performClick();
		Intent start = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewWjxz.class.getName(), start.getComponent().getClassName());
		// The chooser is started with lx 5. The result code it returns is checked below against
		// TYPE_PATH.
		assertEquals(5, start.getIntExtra("lx", -1));

		// The chooser starts at /mnt/sdcard/, which the host lacks: open it where the test's files are.
		start.putExtra("path", base.getPath());
		NewWjxz chooser = Robolectric.buildActivity(NewWjxz.class, start).setup().get();
		ViewGroup view = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
		ListView list = (ListView) view.getChildAt(2);
		// Row 0 is the folder tencent2, since folders sort before a.txt. Tapping it enters the
		// folder, and tl_path shows its path.
		list.performItemClick(null, 0, 0);
		TextView path = view.findViewById(R.id.tl_path);
		assertEquals(new File(base, "tencent2").getPath(), path.getText().toString());
		// The root view's fifth child goes up one level, back to base.
		view.getChildAt(4).performClick();
		assertEquals(base.getPath(), path.getText().toString());
		// Enters tencent2 again and confirms with tl_qd. The returned path gets a trailing slash.
		list.performItemClick(null, 0, 0);
		view.findViewById(R.id.tl_qd).performClick();

		assertTrue(chooser.isFinishing());
		assertEquals(NewWjxz.TYPE_PATH, shadowOf(chooser).getResultCode());
		Intent result = shadowOf(chooser).getResultIntent();
		String picked = new File(base, "tencent2").getPath() + "/";
		assertEquals(picked, result.getStringExtra("path"));
		// Hands the chooser's result to SettingActivity as if it had come back from the started
		// activity. The activity then shows the path and stores it.
		shadowOf(activity).receiveResult(start, shadowOf(chooser).getResultCode(), result);
		assertEquals(picked, shownPath());
		assertEquals(picked, gj.getPathTencent());
	}
}
