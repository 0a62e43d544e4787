/*
 * Header view for the file chooser, inflated from title_file_xz. setType and setPath write its two
 * labels. getQd exposes the confirm button so the host can attach its own click handler. The three
 * views are looked up once after inflation, so the layout must contain them.
 */
package com.quick.feihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quick.feihua.R;

/**
 * 文件选择的标题：选择类型、正在浏览的路径和确定按钮
 */
public class TitleFileXz extends LinearLayout {
	private TextView tl_type;
	private TextView tl_path;
	private Button tl_qd;

	public TitleFileXz(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title_file_xz, this);
		tl_type = (TextView) findViewById(R.id.tl_type);
		tl_path = (TextView) findViewById(R.id.tl_path);
		tl_qd = (Button) findViewById(R.id.tl_qd);
	}

	public void setType(String type) {
		tl_type.setText(type);
	}

	public void setPath(String path) {
		tl_path.setText(path);
	}

	public Button getQd() {
		return tl_qd;
	}
}
