/*
 * Settings screen that shows the stored path under the key "path_tencent" and the "toast_del"
 * switch. The path can be set from a path picked in NewWjxz, or reset to Gongju.PATH_GEN plus
 * Gongju.FILE_TENCENT. initView reads the current values once, at creation. Clicks and the switch
 * write straight back through the Gongju helper's preference editors, and the label changes only
 * after a successful commit.
 */
package com.quick.feihua;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zalmelor.Gongju.Gongju;

public class SettingActivity extends Activity implements View.OnClickListener{
	private TextView st_tencentpath;//腾讯路径
	private TextView st_zdy_tencentpath;//腾讯的自定义路径
	private TextView st_cz_tencentpath;//重置腾讯路径
	private Switch st_deltoast;//删除的提示开关
	Gongju gj;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
	}
	//初始化
	private void initView(){
		st_tencentpath=(TextView) this.findViewById(R.id.st_tencentpath);
		st_zdy_tencentpath=(TextView) this.findViewById(R.id.st_zdy_tencentpath);
		st_cz_tencentpath=(TextView) this.findViewById(R.id.st_cz_tencentpath);
		st_deltoast =(Switch) this.findViewById(R.id.st_deltoast);
		// gj must exist before the label and the switch read their stored values below.
		gj=new Gongju(this);
		
		st_zdy_tencentpath.setOnClickListener(this);
		st_cz_tencentpath.setOnClickListener(this);
		st_tencentpath.setText(gj.getPathTencent());
		// The checked state is set before the listener is attached, so this initial setChecked
		// does not trigger a write of the same value back to storage.
		if(gj.getIsToastDel()){
			st_deltoast.setChecked(true);
		}else{
			st_deltoast.setChecked(false);
		}
		st_deltoast.setOnCheckedChangeListener(new ToastSwitchListener());//删除提示开关监听
	}
	//点击事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		//自定义路径
		case R.id.st_zdy_tencentpath:
			Intent intent=new Intent(this,NewWjxz.class);
			intent.putExtra(NewWjxz.TYPE, NewWjxz.TYPE_PATH);
			// Request code 0 is never checked later; onActivityResult looks only at the result
			// code.
			startActivityForResult(intent, 0);
			break;
		//恢复默认路径
		case R.id.st_cz_tencentpath:
			String path= Gongju.PATH_GEN+Gongju.FILE_TENCENT;
			// commit() writes at once and returns whether it succeeded, so the label only shows a
			// path that was actually stored.
			if(gj.getSharePath().edit().putString("path_tencent", path).commit()){
					gj.show("重置路径成功");
					st_tencentpath.setText(path);
			}else{
				gj.show("重置路径失败");
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("type为", NewWjxz.TYPE_PATH+"type"+resultCode);
		// NewWjxz reports a chosen path by returning TYPE_PATH as the result code, with the path
		// in the "path" extra. Any other result code, including a cancel, leaves the setting
		// unchanged.
		if(resultCode==NewWjxz.TYPE_PATH){
			String path=data.getStringExtra("path");
			if(gj.getSharePath().edit().putString("path_tencent", path).commit()){
				st_tencentpath.setText(path);
				gj.show("修改路径成功");
			}else{
				gj.show("修改路径失败");
			}
		}
	}
	
	//删除提示开关监听类
	class ToastSwitchListener implements CompoundButton.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(CompoundButton button, boolean b) {
			// The switch state goes to the store from getShareRecord, not the getSharePath store
			// used for the path. The result of commit is ignored, so a failed write shows no
			// message.
			if(b){
				gj.getShareRecord().edit().putBoolean("toast_del", true).commit();
			}else{
				gj.getShareRecord().edit().putBoolean("toast_del", false).commit();
			}
		}
		
	}
}
