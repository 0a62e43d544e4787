/*
 * Lets the user browse files and returns a chosen path to the caller through setResult. The caller
 * passes the mode under the TYPE extra and a starting folder under "path"; onCreate labels the
 * title view for that mode and attaches the two listeners. FileSelectListener checks the picked
 * file's suffix against the mode. On a match it returns the path under "path" with the mode
 * constant as the result code; otherwise it shows a hint and stays open. The confirm button
 * returns the browsed folder with result code TYPE_PATH, and the back key returns an empty path
 * with result code -1.
 */
package com.quick.feihua;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.cc.chioceFileListView.ChioceFileView;
import com.cc.chioceFileListView.OnChioceFileListener;
import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.view.TitleFileXz;

import java.io.File;

/**
 * 文件选择界面
 */
public class NewWjxz extends Activity{
	//每种功能的类型值，用于区分同一个界面的不同跳转，同时作为返回值
	public static final String TYPE="lx";
	/**
	 * These values double as result codes, so a caller can tell from resultCode which kind of file
	 * came back.
	 */
	public static final int TYPE_ZIP=0;
	public static final int TYPE_PIC=1;
	public static final int TYPE_LIFLIST=2;
	public static final int TYPE_SINGLE_CUBDANG=3;
	public static final int TYPE_CDB=4;
	public static final int TYPE_PATH=5;
	
	
	
	private boolean ispath=false;
	/**
	 * Selection mode read from the TYPE extra; it is -1 when the caller sent none.
	 */
	int lx=0;
	private ChioceFileView chioceFileView;
	private Gongju gj;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		gj=new Gongju(this);
		Intent i=getIntent();
		// A missing extra gives -1, which leaves the title type unset and makes file taps show the
		// "press confirm in the folder" hint.
		lx=i.getIntExtra(TYPE, -1);
		
		String defaultpath=i.getStringExtra("path");
		
		chioceFileView=new ChioceFileView(this, null);
		//获得标题视图对象，便于自定义标题以及对类型设置
		TitleFileXz tfx=chioceFileView.getTitle();
		//对tfx内类型进行设置
		switch (lx) {
		case TYPE_ZIP:
			tfx.setType("zip选择");
			break;
		case TYPE_PIC:
			tfx.setType("图片选择");
			break;
		case TYPE_LIFLIST:
			tfx.setType("卡表选择");
			break;
			
		case TYPE_SINGLE_CUBDANG:
			tfx.setType("残局存档选择");
			break;
		
		case TYPE_CDB:
			tfx.setType("数据库选择");
			break;
		case TYPE_PATH:
			ispath=true;
			tfx.setType("路径选择");
			break;

		default:
			break;
		}
		// Starting folder comes from the "path" extra and is null if the caller sent none.
		chioceFileView.setDefaultPath(defaultpath);
		//设置确定按钮
		tfx.getQd().setOnClickListener(new ConfirmClickListener());
		chioceFileView.setOnChioceFileListener(new FileSelectListener());
		setContentView(chioceFileView);
	}
	
	/**
	 * 对结果处理的方法，返回值就是resultCode
	 */
	class FileSelectListener implements OnChioceFileListener {

		@Override
		public void onChioceFile(int state, File file) {
			// Suffix checks are plain case-sensitive endsWith calls, so in zip mode "a.ZIP" is
			// rejected.
			String path=file.toString();
			switch (lx) {
			case TYPE_ZIP:
				if(path.endsWith(".zip")){
					Intent i=new Intent();
					i.putExtra("path", file.toString());
					//这里设置返回值
					NewWjxz.this.setResult(TYPE_ZIP, i);
					NewWjxz.this.finish();
				}else{
					gj.show("请选择zip后缀的文件");
				}
				
				break;
				
				
			case TYPE_PIC:
				
				// Accepts only .png, .jpg or .bmp; for example "x.jpeg" matches none of the three
				// and shows the hint.
				if(!path.endsWith(".png")&&!path.endsWith(".jpg")&&!path.endsWith(".bmp"))
				{
					
					gj.show("请选择png/jpg/bmp后缀的文件");
				}else{
					
					Intent i=new Intent();
					i.putExtra("path", path);
					//这里设置返回值
					NewWjxz.this.setResult(TYPE_PIC, i);
					NewWjxz.this.finish();
				}
				
				break;
				
				
			case TYPE_LIFLIST:
				if(file.toString().endsWith(".conf"))//判断文件是否为conf
				{
					Intent i=new Intent();
					i.putExtra("path", file.toString());
					//这里设置返回值
					NewWjxz.this.setResult(TYPE_LIFLIST, i);
					NewWjxz.this.finish();
				}else {
					gj.show("请选择conf后缀的文件");
				}
				
				break;
				
				
			case TYPE_SINGLE_CUBDANG:
				if(file.toString().endsWith(".cjcd"))
				{
					Intent i=new Intent();
					i.putExtra("path", file.toString());
					//这里设置返回值
					NewWjxz.this.setResult(TYPE_SINGLE_CUBDANG, i);
					NewWjxz.this.finish();
				}else {
					gj.show("请选择cjcd后缀的文件");
				}
				
				break;
				
			case TYPE_CDB:
				if(file.toString().endsWith(".cdb"))
				{
					Intent i=new Intent();
					i.putExtra("path", file.toString());
					//这里设置返回值
					NewWjxz.this.setResult(TYPE_CDB, i);
					NewWjxz.this.finish();
				}else {
					gj.show("请选择cdb后缀的文件");
				}
				
				break;
			// Reached when no TYPE extra was given; tapping a file only prompts the user to use
			// the confirm button.
			case -1:
				gj.show("请在想选的目录下点确定按钮");
				break;

			// TYPE_PATH lands here, so in path mode a file tap is ignored and only the confirm
			// button returns a result.
			default:
				break;
			}
		}

	}
	
	
	/**
	 * 这个东西的作用是，在没有选出文件时按返回键，能够退出这个界面。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key always ends the screen with an empty path, so the caller can tell that
		// nothing was chosen.
		case KeyEvent.KEYCODE_BACK:{
			Intent intent=new Intent();
			intent.putExtra("path", "");
			NewWjxz.this.setResult(-1, intent);
			NewWjxz.this.finish();
			break;
		}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 确定按钮的点击处理事件，返回正在浏览的路径
	 */
	class ConfirmClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent i=new Intent();
			// Appends "/" to the browsed folder, so "/sdcard/Download" becomes
			// "/sdcard/Download/". This is sent with result code TYPE_PATH in every mode, not only
			// path mode.
			i.putExtra("path", chioceFileView.getfile()+"/");
			//这里设置返回值
			NewWjxz.this.setResult(TYPE_PATH, i);
			NewWjxz.this.finish();
		}
		
	}
}
