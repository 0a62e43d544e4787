/*
 * Lists the files directly inside the QQ or TIM file folder, chosen by the TYPE extra, and shows
 * their total size and count in the title view. initView scans the folder once into data and sums
 * the sizes into size. removeData later keeps data, size, the title and the adapter in step when
 * one entry is dropped.
 */
package com.quick.feihua;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.adapter.QQFileAdapter;
import com.quick.feihua.util.FileUtil;
import com.quick.feihua.view.TitleFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * QQ文件
 */
public class QQFile extends Activity {
	//对不同主页的判断
	public static final String TYPE="type";
	
	public static final int TYPE_FILE=0;
	public static final int TYPE_TIM_FILE=1;
	
	private int type;
	
	
	private ListView qf_list;
	private TitleFile qf_tf;
	/**文件列表**/
	List<FileUtil> data=new ArrayList<FileUtil>();
	
	private QQFileAdapter adpq;
	
	//工具类
	private Gongju gj;
	
	private long size=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qq_file);
		// Uses the QQ folder when no TYPE extra is given.
		type=getIntent().getIntExtra(TYPE, TYPE_FILE);
		initView();
	}
	private void initView(){
		qf_list=(ListView) findViewById(R.id.qf_list);
		qf_tf=(TitleFile) findViewById(R.id.qf_tf);
		gj=new Gongju(this);
		String path="";
		switch (type) {
		case TYPE_FILE:
			path=gj.getPathQQFile();
			break;
			
		case TYPE_TIM_FILE:
			path=gj.getPathTIMFile();
			break;
		default:
			path=gj.getPathQQFile();
			break;
		}
		
		File f=new File(path);
		if(f.isDirectory()){
			File fa[]=f.listFiles();
			// listFiles returns null on an I/O error, and the null check in the loop condition
			// then leaves data empty. Subfolders are skipped.
			for(int i=0;fa!=null&&i<fa.length;i++){
				File fs=fa[i];
				if(fs.isFile()){
					FileUtil fu=new FileUtil(fs.getAbsolutePath());
					data.add(fu);
				}
			}
		}
		
		//获得文件总大小
		long getsize=0;
		for(FileUtil fu:data){
			getsize+=fu.getFile_size_number();
		}
		// Kept in a field so removeData can subtract from it without rescanning.
		size=getsize;
		qf_tf.setSize(size);
		qf_tf.setInfoMation(data.size());
		
		adpq=new QQFileAdapter(QQFile.this, data);
		qf_tf.setSort(data, adpq);
		qf_list.setAdapter(adpq);
		
	}
	/**
	 * Subtracts the entry's size before removing it; a total of 3000 minus an entry of 1000 leaves
	 * 2000, and the count drops by one. pos must be a valid index into data.
	 */
	public void removeData(int pos){
		FileUtil fu=data.get(pos);
		size=size-fu.getFile_size_number();
		data.remove(pos);
		qf_tf.setSize(size);
		qf_tf.setInfoMation(data.size());
		adpq.notifyDataSetChanged();	
	}
}
