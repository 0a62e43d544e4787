/*
 * Builds the home screen as a list of groups. Each group is a map holding a "title" string and an
 * "mk" list of entry maps, and each entry pairs a drawable id under "tb" with a label under
 * "name". onCreate inflates the layout and calls initView, which wires the settings button and
 * then calls initBankuai. initBankuai appends the QQ group, has initTim append the TIM group, and
 * only then hands the shared data list to BankuaiAdapter, so QQ is listed first. The settings
 * button opens SettingActivity.
 */
package com.quick.feihua;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quick.feihua.adapter.BankuaiAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主界面
 */
public class MainActivity extends Activity {
	ListView bk_list;//板块的列表
	TextView main_setting;//设置按钮
	/**列表的数据**/
	List<Map<String, Object>> data = new ArrayList<Map<String,Object>>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers this activity with ADRTLogCatReader before the superclass setup runs.
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initView();
	}
	
	/**
	 * 初始化
	 */
	private void initView() {
		bk_list=(ListView) findViewById(R.id.bk_list);
		main_setting=(TextView) findViewById(R.id.main_setting);
		main_setting.setOnClickListener(new SettingClickListener());
		// initBankuai uses bk_list, so the views must be looked up before it is called.
		initBankuai();
	}
	
	/**
	 * 初始化板块
	 */
	private void initBankuai(){
		//加载QQ板块
		Map<String, Object> map=new ArrayMap<String, Object>();
		map.put("title", "QQ");
		List<Map<String, Object>> map_list=new ArrayList<Map<String,Object>>();
		Map<String, Object> map1=new ArrayMap<String, Object>();
		map1.put("tb", R.drawable.ic_qq_download);
		map1.put("name", "下载文件");
		map_list.add(map1);
		Map<String, Object> map2=new ArrayMap<String, Object>();
		map2.put("tb", R.drawable.ic_qq_image);
		map2.put("name", "保存图片");
		map_list.add(map2);
		Map<String, Object> map3=new ArrayMap<String, Object>();
		map3.put("tb", R.drawable.ic_qq_head);
		map3.put("name", "好友头像");
		map_list.add(map3);
		Map<String, Object> map4=new ArrayMap<String, Object>();
		map4.put("tb", R.drawable.ic_qq_hd_head);
		map4.put("name", "头像大图");
		map_list.add(map4);
		Map<String, Object> map5=new ArrayMap<String, Object>();
		map5.put("tb", R.drawable.ic_qq_movie);
		map5.put("name", "视频缓存");
		map_list.add(map5);
		map.put("mk", map_list);
		data.add(map);
		
		// Called after the QQ group is added so TIM appears second; data must be complete before
		// the adapter below is built from it.
		initTim();
		
		BankuaiAdapter adb =new BankuaiAdapter(MainActivity.this,data);
		bk_list.setAdapter(adb);
	}
	
	/**
	 * Appends the TIM group in the same shape as the QQ group, with four entries instead of five
	 * (no video cache entry).
	 */
	private void initTim(){
		//加载TIM板块
		Map<String, Object> map=new ArrayMap<String, Object>();
		map.put("title", "TIM");
		List<Map<String, Object>> map_list=new ArrayList<Map<String,Object>>();
		Map<String, Object> map1=new ArrayMap<String, Object>();
		map1.put("tb", R.drawable.ic_tim_download);
		map1.put("name", "下载文件");
		map_list.add(map1);
		Map<String, Object> map2=new ArrayMap<String, Object>();
		map2.put("tb", R.drawable.ic_tim_image);
		map2.put("name", "保存图片");
		map_list.add(map2);
		Map<String, Object> map3=new ArrayMap<String, Object>();
		map3.put("tb", R.drawable.ic_tim_head);
		map3.put("name", "好友头像");
		map_list.add(map3);
		Map<String, Object> map4=new ArrayMap<String, Object>();
		map4.put("tb", R.drawable.ic_tim_hd_head);
		map4.put("name", "头像大图");
		map_list.add(map4);
		map.put("mk", map_list);
		data.add(map);
	}
	
	/**
	 * Each tap starts SettingActivity with an explicit intent.
	 */
	class SettingClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this,SettingActivity.class));
		}
		
	}
}
