/*
 * Binds one section's modules to grid cells. For each map in data, "name" becomes the label text
 * and "tb" is used as the drawable resource id of the icon. Cell views are reused through a holder
 * stored as the view's tag.
 */
package com.quick.feihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BkMkAdapter extends BaseAdapter{
	private Context context;
	private Gongju gj;
	private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	/**
	 * This is shared across calls and only holds the holder of the cell bound most recently.
	 */
	private Zujian zujian;
	
	public BkMkAdapter(Context context,List<Map<String, Object>> data){
		this.context=context;
		this.data=data;
		this.gj=new Gongju(context);
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		View itemview=view;
		// A holder is created only for newly inflated cells; recycled cells return theirs from
		// getTag, so the lookups run once per view.
		if(view==null){
			zujian=new Zujian();
			itemview=LayoutInflater.from(context).inflate(R.layout.item_bk_mk, null);
			zujian.mk_name=(TextView) itemview.findViewById(R.id.mk_name);
			zujian.mk_tb=(ImageView) itemview.findViewById(R.id.mk_tb);
			itemview.setTag(zujian);
		}else{
			zujian=(Zujian) view.getTag();
		}
		zujian.mk_name.setText((String)data.get(position).get("name"));
		// "tb" must be an Integer resource id; any other type fails at this cast.
		zujian.mk_tb.setImageResource((int)data.get(position).get("tb"));
		
		return itemview;
	}
	
	/*
	 * 组建类
	 */
	class Zujian{
		TextView mk_name;
		ImageView mk_tb;
	}

}
