/*
 * Builds one row per path in the list shared with ChioceFileView: a square icon of imageViewWidth
 * followed by the file's name. Rows are recycled through a ViewHolder stored as the row's tag. The
 * icon is chosen from the entry's type on every bind, so a thumbnail set later by ChioceFileView's
 * scroll listener lasts only until the row is rebound.
 */
package com.cc.chioceFileListView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quick.feihua.R;

import java.io.File;
import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {

	/**
	 * Assigned, not copied: the same object as the view's list.
	 */
	ArrayList<String> filePathArrayList;
	Context context;
	int imageViewWidth;
	public Bitmap folderBitmap, fileBitmap;

	public ListViewAdapter(Context context,
			ArrayList<String> filePathsArrayList, int imageViewWidth,
			Bitmap folderBitmap, Bitmap fileBitmap) {
		this.filePathArrayList = filePathsArrayList;
		this.context = context;
		this.imageViewWidth = imageViewWidth;
		this.folderBitmap = folderBitmap;
		this.fileBitmap = fileBitmap;
	}

	/**
	 * Called once the view is detached; the bitmaps are unusable afterwards.
	 */
	public void recycle() {
		if (folderBitmap != null) {
			folderBitmap.recycle();
		}
		if (fileBitmap != null) {
			fileBitmap.recycle();
		}
	}

	@Override
	public int getCount() {
		// The count follows the shared list, so after it is refilled the adapter must be notified.
		return filePathArrayList.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup prent) {
		ViewHolder holder;
		// A new row is built only when no recycled view is given; the holder keeps its two
		// children, so rebinding needs no lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			LinearLayout layout = new LinearLayout(context);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setBackgroundColor(Color.TRANSPARENT);
			{
				TextView textView = new TextView(context);
				textView.setTextSize(20);
				textView.setTextColor(Color.BLACK);
				holder.textView = textView;
			}
			{
				ImageView imageView = new ImageView(context);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(imageViewWidth,
						imageViewWidth));
				holder.imageView = imageView;
			}
			// Icon to the left of the text.
			layout.addView(holder.imageView);
			layout.addView(holder.textView);
			layout.setTag(holder);
			convertView = layout;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String filePath = filePathArrayList.get(pos);
		File file = new File(filePath);
		// isDirectory queries the filesystem on every bind.
		if (file.isDirectory()) {
			holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_folder));
		} else {
			String fileNameTemp = new File(filePath).getName();
			// The extension is the text after the last dot; with no dot, lastIndexOf gives -1 and
			// the whole name is used, as in "Makefile". The match is case-sensitive, so "a.TXT"
			// gets the generic icon.
			String fileType = fileNameTemp.substring(
					fileNameTemp.lastIndexOf(".") + 1, fileNameTemp.length());
			if (fileType.equals("txt")){
				holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_txt));
			}else if(fileType.equals("zip")){
				holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_zip));
			}else if(fileType.equals("conf")){
				// ".conf" files get ic_file_kb.
				holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_kb));
			}else{
				holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file));
			}
		}
		holder.textView.setText(new File(filePathArrayList.get(pos)).getName());
		return convertView;
	}
}
