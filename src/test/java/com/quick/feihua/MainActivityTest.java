/*
 * Robolectric tests of the launcher screen: a ListView bk_list of sections, each holding a
 * GridView bk_grid of modules. Helpers reach a module by section and grid position, click or
 * long-press it, and read back through Robolectric shadows what the activity started or broadcast.
 * The cases fix the layout at two sections with five and four modules. They also cover the screen
 * and type extra each tap opens, the settings button, and the shortcut dialog, whose confirm sends
 * an install broadcast and whose cancel sends none.
 */
package com.quick.feihua;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(MainActivity.class);
		list = activity.findViewById(R.id.bk_list);
	}

	/**
	 * getChildAt counts only rows the list has laid out, so these section indexes rely on both
	 * sections being on screen in the test window.
	 */
	private GridView grid(int section) {
		return list.getChildAt(section).findViewById(R.id.bk_grid);
	}

	private String name(GridView grid, int pos) {
		return ((TextView) grid.getChildAt(pos).findViewById(R.id.mk_name)).getText().toString();
	}

	/**
	 * performItemClick runs the grid's item listener. getNextStartedActivity then takes the intent
	 * that was started, or null if none was.
	 */
	private Intent tap(int section, int pos) {
		GridView grid = grid(section);
		grid.performItemClick(grid.getChildAt(pos), pos, pos);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsQqAndTimSectionsWithAllTheirModules() {
		assertEquals(2, list.getChildCount());
		assertEquals("QQ", ((TextView) list.getChildAt(0).findViewById(R.id.bk_title)).getText());
		assertEquals("TIM", ((TextView) list.getChildAt(1).findViewById(R.id.bk_title)).getText());
		assertEquals(5, grid(0).getChildCount());
		assertEquals(4, grid(1).getChildCount());
		// Position 4, the last of the first section's five modules, is the one tap(0, 4) expects
		// to open QQImage with TYPE_MOVIE.
		assertEquals("视频缓存", name(grid(0), 4));
		assertEquals("头像大图", name(grid(1), 3));
	}

	@Test
	public void moduleTapOpensItsScreenWithItsType() {
		// Both sections reuse the same screens, and only the type extra differs. The first section
		// passes 0, and the second passes the TIM_ constants.
		Intent i = tap(0, 0);
		assertEquals(QQFile.class.getName(), i.getComponent().getClassName());
		assertEquals(0, i.getIntExtra("type", -1));
		i = tap(0, 4);
		assertEquals(QQImage.class.getName(), i.getComponent().getClassName());
		assertEquals(QQImage.TYPE_MOVIE, i.getIntExtra("type", -1));
		i = tap(1, 0);
		assertEquals(QQFile.class.getName(), i.getComponent().getClassName());
		assertEquals(QQFile.TYPE_TIM_FILE, i.getIntExtra("type", -1));
		// Only the type is checked here. The screen this module opens is checked in the shortcut
		// test, as QQImage.
		i = tap(1, 2);
		assertEquals(QQImage.TYPE_TIM_HEAD, i.getIntExtra("type", -1));
	}

	@Test
	public void settingButtonOpensSettings() {
		activity.findViewById(R.id.main_setting).performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Calls the long-click listener directly, confirms the dialog with dt_qd, and takes the last
	 * broadcast, which is the one that confirm sent.
	 */
	private Intent longPressAndCreate(int section, int pos) {
		GridView grid = grid(section);
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(pos), pos, pos);
		ShadowDialog.getLatestDialog().findViewById(R.id.dt_qd).performClick();
		List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	private void assertOpens(Intent shortcut, Class<?> screen, int type) {
		// The shortcut carries its launch intent as a parcelable extra. Resolving it through the
		// package manager shows it names an activity the app declares, not just a class name.
		Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		ResolveInfo info = activity.getPackageManager().resolveActivity(open, 0);
		assertEquals(screen.getName(), info.activityInfo.name);
		assertEquals(type, open.getIntExtra("type", -1));
	}

	@Test
	public void longPressCreatesAShortcutThatOpensTheModule() {
		Intent shortcut = longPressAndCreate(0, 1);
		// The launcher install action. The name and icon resource come from the module that was
		// long-pressed.
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("保存图片", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon resource is given by its full name, in package:type/entry form.
		assertEquals("com.quick.feihua:drawable/ic_qq_image", icon.resourceName);
		assertOpens(shortcut, QQImage.class, 0);
		assertOpens(longPressAndCreate(0, 0), QQFile.class, 0);

		// The second section's module at position 2 opens QQImage with TYPE_TIM_HEAD, the same
		// type tap(1, 2) gives.
		shortcut = longPressAndCreate(1, 2);
		assertEquals("好友头像", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertOpens(shortcut, QQImage.class, QQImage.TYPE_TIM_HEAD);
		assertOpens(longPressAndCreate(1, 0), QQFile.class, QQFile.TYPE_TIM_FILE);
	}

	@Test
	public void cancelClosesTheShortcutDialogWithoutBroadcast() {
		GridView grid = grid(0);
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		Button cancel = ShadowDialog.getLatestDialog().findViewById(R.id.dt_qx);
		assertEquals("取消", cancel.getText());
		cancel.performClick();
		// Cancel dismisses the dialog, and an empty broadcast list shows nothing was sent.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
	}
}
