/*
 * Tests the Gongju dialog builders on a MainActivity under Robolectric. Each builder shows a
 * dialog and returns the views a caller must wire up. The test finds that dialog through
 * ShadowDialog and compares the returned views by identity with the views inside it. It also
 * checks the texts, hints and list contents passed in, and that dis closes the dialog shown last.
 */
package com.zalmelor.Gongju;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quick.feihua.MainActivity;
import com.quick.feihua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GongjuTest {
	/**
	 * A fresh instance, bound to a newly set up activity, is built before every test.
	 */
	private Gongju gj;

	@Before
	public void setUp() {
		gj = new Gongju(Robolectric.setupActivity(MainActivity.class));
	}

	/**
	 * getLatestDialog gives the dialog shown most recently, so calling this right after a builder
	 * checks that builder's own dialog and that it is still showing.
	 */
	private Dialog shown() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	private String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void eachDialogShowsItsLayoutAndHandsBackItsViews() {
		ListView list = (ListView) gj.dialogl(true, "标题", new String[]{"一", "二"});
		assertSame(shown().findViewById(R.id.dl_list), list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("标题", text(shown(), R.id.dl_title));

		View[] v = gj.dialoge(false, "", "输入");
		assertEquals("输入", ((EditText) v[0]).getHint());
		assertSame(shown().findViewById(R.id.de_qd), v[1]);
		// A false first argument with an empty title leaves the title view gone.
		assertEquals(View.GONE, shown().findViewById(R.id.de_title).getVisibility());

		v = gj.dialogj(true, "加载", "请稍等");
		assertSame(shown().findViewById(R.id.dj_qx), v[0]);
		assertEquals("请稍等", ((TextView) v[1]).getText());

		// Unlike dialogj, this builder returns only the message text, at index 0.
		v = gj.dialogj1(false, "", "加载中");
		assertEquals("加载中", ((TextView) v[0]).getText());

		v = gj.dialogi(true, "图", "说明", R.drawable.icon_qq);
		assertSame(shown().findViewById(R.id.di_qd), v[0]);
		assertEquals("说明", text(shown(), R.id.di_ts));

		v = gj.dialogt1(true, "消息", "内容");
		assertSame(shown().findViewById(R.id.dt_qd), v[0]);
		assertEquals("内容", text(shown(), R.id.dt_ts));

		// Here the cancel button comes first and the confirm button second, whereas dialogt1
		// returns only the confirm button.
		v = gj.dialogt(false, "", "确认?");
		assertSame(shown().findViewById(R.id.dt_qx), v[0]);
		assertSame(shown().findViewById(R.id.dt_qd), v[1]);

		Dialog last = shown();
		gj.dis();
		assertFalse(last.isShowing());
	}

	@Test
	public void spinnerDialogLinksTheSecondListToTheFirstChoice() {
		// The second array is indexed by the first spinner's choice: row 0 holds one item, row 1
		// holds three.
		View[] v = gj.dialogs(true, "选择", new String[]{"甲", "乙"}, new String[][]{{"a1"}, {"b1", "b2", "b3"}});
		assertSame(shown().findViewById(R.id.ds_qx), v[0]);
		assertSame(shown().findViewById(R.id.ds_qd), v[1]);
		Spinner sp1 = (Spinner) v[2];
		Spinner sp2 = (Spinner) v[3];
		// Idling the main looper runs the pending selection callback, which fills the second
		// spinner from row 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, sp2.getAdapter().getCount());
		// Selecting index 1 and idling again swaps in {"b1","b2","b3"}, so item 1 is "b2".
		sp1.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, sp2.getAdapter().getCount());
		assertEquals("b2", sp2.getAdapter().getItem(1));
	}
}
