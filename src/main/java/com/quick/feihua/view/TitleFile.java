/*
 * Header view inflated from title_file. It shows a file count, a byte total formatted by
 * FileUtil.formatSize, and a sort label. setSort must receive the same list the adapter shows.
 * Tapping the label opens a Gongju list dialog of SORTS, and the chosen position becomes the
 * FileComparator mode. The list is then sorted, the adapter is notified, and the dialog is closed.
 */
package com.quick.feihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quick.feihua.R;
import com.quick.feihua.util.FileUtil;
import com.zalmelor.Gongju.Gongju;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件列表的标题：文件数、总大小和排序
 */
public class TitleFile extends LinearLayout {
	/**
	 * The order must match FileComparator's modes, because the dialog position is passed straight
	 * through as by.
	 */
	private static final String[] SORTS = {"按名称", "按大小(大到小)", "按时间(新到旧)"};
	private TextView file_information;
	private TextView file_size;
	private TextView file_sort;

	public TitleFile(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this view as root attaches the layout's views, so the lookups below must
		// come after it.
		LayoutInflater.from(context).inflate(R.layout.title_file, this);
		file_information = (TextView) findViewById(R.id.file_information);
		file_size = (TextView) findViewById(R.id.file_size);
		file_sort = (TextView) findViewById(R.id.file_sort);
	}

	public void setSize(long size) {
		file_size.setText("大小:" + FileUtil.formatSize(size));
	}

	public void setInfoMation(int count) {
		file_information.setText("文件数:" + count);
	}

	/**
	 * The list is sorted in place, so the adapter showing it and the positions it hands out stay
	 * in step.
	 */
	public void setSort(List<FileUtil> data, BaseAdapter adapter) {
		// Calling setSort again replaces the listener, so only the last list and adapter passed in
		// are sorted.
		file_sort.setOnClickListener(new SortClickListener(data, adapter));
	}

	class SortClickListener implements View.OnClickListener {
		private final List<FileUtil> data;
		private final BaseAdapter adapter;

		SortClickListener(List<FileUtil> data, BaseAdapter adapter) {
			this.data = data;
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			// A new Gongju is made on each tap. The item listener keeps this same instance so that
			// it can dismiss the dialog this one opened.
			Gongju gj = new Gongju(getContext());
			ListView list = (ListView) gj.dialogl(true, "排序", SORTS);
			list.setOnItemClickListener(new SortItemListener(gj));
		}

		class SortItemListener implements AdapterView.OnItemClickListener {
			private final Gongju gj;

			SortItemListener(Gongju gj) {
				this.gj = gj;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Sorting in place and then calling notifyDataSetChanged redraws the rows in the
				// new order. dis() closes the dialog only after that.
				Collections.sort(data, new FileComparator(position));
				adapter.notifyDataSetChanged();
				gj.dis();
			}
		}
	}

	/**
	 * 0 by name ignoring case, 1 by size largest first, 2 by time newest first.
	 */
	static class FileComparator implements Comparator<FileUtil> {
		/**
		 * Any value other than 1 or 2 falls through to name order.
		 */
		private final int by;

		FileComparator(int by) {
			this.by = by;
		}

		@Override
		public int compare(FileUtil a, FileUtil b) {
			switch (by) {
			case 1:
				// b comes before a to give descending order. Long.compare avoids the overflow that
				// subtracting two longs could give.
				return Long.compare(b.getFile_size_number(), a.getFile_size_number());
			case 2:
				return Long.compare(b.getFile_mtime(), a.getFile_mtime());
			default:
				return a.getFile_name().compareToIgnoreCase(b.getFile_name());
			}
		}
	}
}
