/*
 * Shows the pictures, head images or video files of QQ or TIM, chosen by the TYPE extra, in a grid
 * with their total size and count in the title view. onCreate looks up the views, then initImage
 * shows the progress bar, picks the folder, filters its files into data and sums their sizes into
 * size. Below 500 entries the filter runs on the UI thread; otherwise ImageScanRunnable runs the
 * same filter on a new thread. Either way ImageLoadHandler receives message 0, which builds the
 * adapter, links the sort control and swaps the progress views for the grid. removeData relies on
 * that adapter, so it works only after message 0 has been handled.
 */
package com.quick.feihua;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.adapter.QQImageAdapter;
import com.quick.feihua.util.FileUtil;
import com.quick.feihua.view.TitleFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * QQ图片
 */
public class QQImage extends Activity {
	/**
	 * 对不同主页的判断
	 */
	public static final String TYPE="type";
	//QQ
	public static final int TYPE_IMAGE=0;
	public static final int TYPE_HEAD=1;
	public static final int TYPE_HD_HEAD=2;
	public static final int TYPE_MOVIE=6;
	//TIM
	public static final int TYPE_TIM_IMAGE=3;
	public static final int TYPE_TIM_HEAD=4;
	public static final int TYPE_TIM_HD_HEAD=5;
	
	private int type;
	
	private GridView qi_grid;
	private TitleFile qi_tf;
	/**进度条**/
	private ProgressBar qi_pro;
	/**提示文本**/
	private TextView qi_ts;
	/**文件列表**/
	List<FileUtil> data=new ArrayList<FileUtil>();
	
	private QQImageAdapter adpq;
	
	//工具类
	private Gongju gj;
	
	private long size=0;
	
	private File ff[];
	/**
	 * Created on the UI thread, so messages sent from the scan thread are handled on the UI
	 * thread, where views may be touched.
	 */
	Handler handler=new ImageLoadHandler();
	/**
	 * Shared collector that getFile fills recursively; it is cleared before each video scan.
	 */
	List<File> filez=new ArrayList<File>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qq_image);
		type=getIntent().getIntExtra(TYPE, TYPE_IMAGE);
		// initView must run first because initImage uses the views and gj.
		initView();
		initImage();
	}
	private void initImage(){
		qi_pro.setVisibility(View.VISIBLE);
		qi_ts.setVisibility(View.VISIBLE);
		qi_grid.setVisibility(View.GONE);
		qi_ts.setText("加载中,请稍等");
		//获得文件总大小
		long getsize=0;
		// Shows the current totals (zero on the first load) until the scan finishes.
		qi_tf.setSize(size);
		qi_tf.setInfoMation(data.size());
		String path="";
		switch (type) {
		case TYPE_IMAGE:
			path=gj.getPathQQImage();
			break;
		case TYPE_HEAD:
			path=gj.getPathQQHead();
			break;
		case TYPE_HD_HEAD:
			path=gj.getPathQQHDHead();
			break;
			
		case TYPE_TIM_IMAGE:
			path=gj.getPathTIMImage();
			break;
		case TYPE_TIM_HEAD:
			path=gj.getPathTIMHead();
			break;
		case TYPE_TIM_HD_HEAD:
			path=gj.getPathTIMHDHead();
			break;
			
		case TYPE_MOVIE:
			path=gj.getPathQQMOVIE();
			break;
		default:
			path=gj.getPathQQImage();
			break;
		}
		
		File file=new File(path);
		if(file.isDirectory()){
			ff=file.listFiles();
			// listFiles gives null on an I/O error; an empty array keeps the loops below working.
			if(ff==null){
				ff=new File[0];
			}
			
			filez.clear();
			//对电影的特殊处理
			if(type==TYPE_MOVIE){
				getFile(file, ".mp4");
				ff=new File[filez.size()];
				for(int i=0;i<filez.size();i++){
					ff[i]=filez.get(i);
				}
			}
			
			// A threshold of 500 entries decides between scanning here and scanning on a
			// background thread.
			if(ff.length<500){
				for(File f:ff){
					if(f.isFile()){
						boolean isfile=false;
						String fname=f.getAbsolutePath();
						// Head folders accept any file whose name does not start with "."; video
						// mode takes the whole .mp4 list; other modes keep only .jpg and .png
						// paths.
						if(type==TYPE_HEAD||type==TYPE_TIM_HEAD){
							if(!f.getName().substring(0, 1).equals(".")){
								isfile=true;
							}
						}else if(type == TYPE_MOVIE){
							isfile=true;
						}else{
							if(fname.endsWith(".jpg")||fname.endsWith(".png")){
								isfile=true;
							}
						}
						
						if(isfile){
							FileUtil fu=new FileUtil(fname);
							getsize+=fu.getFile_size_number();
							data.add(fu);
						}
					}
				}
				size=getsize;
				handler.sendEmptyMessage(0);
			}else {
				//文件较多时在子线程中加载
				ImageScanRunnable imageScanRunnable=new ImageScanRunnable();
				new Thread(imageScanRunnable).start();
			}
			
		}else {
			// When the path is not a folder, the grid is still shown, with empty data.
			handler.sendEmptyMessage(0);
		}
	}
	private void initView(){
		qi_tf=(TitleFile) findViewById(R.id.qi_tf);
		qi_grid=(GridView) findViewById(R.id.qi_grid);
		qi_ts=(TextView) findViewById(R.id.qi_ts);
		qi_pro=(ProgressBar) findViewById(R.id.qi_pro);
		gj=new Gongju(this);
	}
	/**
	 * Same bookkeeping as QQFile.removeData: subtracts the entry's size, removes it, and refreshes
	 * the title and the grid.
	 */
	public void removeData(int pos){
		FileUtil fu=data.get(pos);
		size=size-fu.getFile_size_number();
		data.remove(pos);
		qi_tf.setSize(size);
		qi_tf.setInfoMation(data.size());
		adpq.notifyDataSetChanged();	
	}
	
	/**
	 * Walks f depth first, appending files whose names end with stype to filez and returning that
	 * same list; folders whose listing is null are skipped.
	 */
	public List<File> getFile(File f,String stype){
		File fs[]=f.listFiles();
		if(fs==null){
			return filez;
		}
		for(int i=0;i<fs.length;i++){
			File ftemp=fs[i];
			if(ftemp.isDirectory()){
				getFile(ftemp, stype);
			}else {
				if(ftemp.getName().endsWith(stype)){
					filez.add(ftemp);
				}
			}
		}
		return filez;
	}
	
	class ImageScanRunnable implements Runnable{

		@Override
		public void run() {
			//获得文件总大小
			long getsize=0;
			// Same filter as the inline branch in initImage; the two must be changed together.
			for(File f:ff){
				if(f.isFile()){
					boolean isfile=false;
					String fname=f.getAbsolutePath();
					if(type==TYPE_HEAD||type==TYPE_TIM_HEAD){
						if(!f.getName().substring(0, 1).equals(".")){
							isfile=true;
						}
					}else if(type == TYPE_MOVIE){
						isfile=true;
					}else {
						if(fname.endsWith(".jpg")||fname.endsWith(".png")){
							isfile=true;
						}
					}
					
					if(isfile){
						FileUtil fu=new FileUtil(fname);
						getsize+=fu.getFile_size_number();
						data.add(fu);
					}
				}
			}
			// size and data are written here, then the message hands them over to the UI thread.
			size=getsize;
			handler.sendEmptyMessage(0);
		}
		
	}
	
	class ImageLoadHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 0 is sent, as the load-finished signal from both the inline path and
			// the threaded path.
			switch (msg.what) {
			case 0:
				qi_tf.setSize(size);
				qi_tf.setInfoMation(data.size());
				
				adpq=new QQImageAdapter(QQImage.this, data);
				qi_grid.setAdapter(adpq);
				// The sort control is wired after the adapter exists, since setSort takes the
				// adapter.
				qi_tf.setSort(data, adpq);

				qi_pro.setVisibility(View.GONE);
				qi_ts.setVisibility(View.GONE);
				qi_grid.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}
		
	}
}
