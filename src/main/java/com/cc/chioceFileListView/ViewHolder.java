/*
 * Field pair holding a chooser row's icon and label views, read back from the row's tag.
 */
package com.cc.chioceFileListView;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one chooser row, kept as the row's tag.
 */
class ViewHolder {
	ImageView imageView;
	TextView textView;
}
