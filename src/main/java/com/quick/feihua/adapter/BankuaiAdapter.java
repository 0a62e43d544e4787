/*
 * List adapter where each row is a section: a title and a grid of module entries. Each map in data
 * holds "title", a String, and "mk", a list of maps with "name" and "tb", an icon resource id;
 * each row's grid gets a BkMkAdapter over its "mk" list. Tapping a grid entry starts QQFile or
 * QQImage with a type extra chosen by the section title and position. Long-pressing an entry opens
 * a Gongju dialog that can broadcast a launcher shortcut to a matching target. The shortcut code
 * reads section 0 for "QQ" and section 1 for "TIM", so the order of data must match those titles.
 */
package com.quick.feihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.QQFile;
import com.quick.feihua.QQImage;
import com.quick.feihua.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BankuaiAdapter extends BaseAdapter{

	private Context context;
	private Gongju gj;
	/**
	 * The constructor replaces this empty list with the caller's list and keeps that reference, so
	 * later changes the caller makes to it are seen here.
	 */
	private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	List<Map<String, Object>> itemList=new ArrayList<Map<String,Object>>();
	/**
	 * This is one field shared by every call to getView, so it only holds the holder of the row
	 * bound most recently.
	 */
	private Zujian zujian;
	
	public BankuaiAdapter(Context context,List<Map<String, Object>> data){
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
		// The item id is simply the position.
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		View itemview=view;
		// A new row view is inflated and gets a holder stored as its tag; a recycled view returns
		// its holder through getTag, so findViewById runs only once per view.
		if(view==null) {
			zujian=new Zujian();
			itemview=LayoutInflater.from(context).inflate(R.layout.item_bankuai, null);
			zujian.bk_title=(TextView) itemview.findViewById(R.id.bk_title);
			zujian.bk_grid=(GridView) itemview.findViewById(R.id.bk_grid);
			itemview.setTag(zujian);
		}else{
			zujian=(Zujian) view.getTag();
		}
		String title=(String) data.get(position).get("title");
		zujian.bk_title.setText(title);
		// A recycled row may have shown another section, so each bind sets a fresh BkMkAdapter and
		// fresh listeners for this row's "mk" list and title.
		zujian.bk_grid.setAdapter(new BkMkAdapter(context, (List<Map<String, Object>>) data.get(position).get("mk")));
		
		gridOnClickListener(zujian.bk_grid,title);
		gridOnLongClickListener(zujian.bk_grid,title);
		return itemview;
	}
	
	/*
	 * 组件类
	 */
	class Zujian{
		TextView bk_title;
		GridView bk_grid;
	}
	//网格长按监听函数
	private void gridOnLongClickListener(GridView grid,String title){
		//默认长按事件，Android自带长按检测的监听
		grid.setOnItemLongClickListener(new ItemLongClickListener(title)); 
	}
	class ItemLongClickListener implements AdapterView.OnItemLongClickListener{
		/**
		 * Section title, either "QQ" or "TIM", that decides the shortcut target.
		 */
		private final String lx;
		ItemLongClickListener(String lx){
			this.lx=lx;
		}
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long idd) {
			// The returned array holds the cancel button at index 0 and the confirm button at
			// index 1; their texts and listeners are set after the dialog is built.
			View[] views=gj.dialogt(false, "", "创建桌面快捷方式?");//Dialog布局
			Button qx=(Button) views[0];
			Button tj=(Button) views[1];
			qx.setText("取消");
			tj.setText("创建");
			qx.setOnClickListener(new CancelClickListener());//取消按钮
			tj.setOnClickListener(new CreateShortcutClickListener(lx,position));//添加按钮的
			return true;//如果只return false，会出现长按后，再点击事件
		}
		//取消按钮监听类
		class CancelClickListener implements View.OnClickListener{
			@Override
			public void onClick(View arg0) {
				// Only closes the dialog; nothing is created.
				gj.dis();
			}
		}
		//添加快捷方式按钮
		class CreateShortcutClickListener implements View.OnClickListener{
			private final String lx;
			private final int position;
			CreateShortcutClickListener(String lx,int position){
				this.lx=lx;
				this.position=position;
			}
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View view) {
				// The dialog is closed first, so it closes even when the checks below send
				// nothing.
				gj.dis();
				//定义一个Intent，描述一个行动,添加一个快捷方式,必须设置以下参数才行
				Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");  
				//快捷方式打开的Intent和图标
				Intent bgintent=null;
				int bgid = 0;
				//快捷方式的名称
				String name="";
				// "QQ" targets use explicit components in com.quick.feihua through
				// Gongju.appIntent, while "TIM" targets use action intents. Any other title gets a
				// target but keeps name "" and bgid 0, so no broadcast is sent.
				if(lx.equals("QQ"))
				{
				// The "QQ" entries are always read from the first section, whatever the row order.
				List<Map<String, Object>> datas=(List<Map<String, Object>>) data.get(0).get("mk");
				name = (String) datas.get(position).get("name");
				// This assumes "tb" holds an Integer; another type fails at the cast.
				bgid = (int) datas.get(position).get("tb");
				// Only positions 0 to 4 get a target. For example, position 5 leaves bgintent
				// null, and the check below then skips the broadcast.
				switch (position) {
				case 0:
					bgintent = Gongju.appIntent("com.quick.feihua", "com.quick.feihua.QQFile");
					bgintent.putExtra(QQFile.TYPE, QQFile.TYPE_FILE);
					break;
				case 1:
					bgintent = Gongju.appIntent("com.quick.feihua", "com.quick.feihua.QQImage");
					bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_IMAGE);
					break;
				case 2:
					bgintent = Gongju.appIntent("com.quick.feihua", "com.quick.feihua.QQImage");
					bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_HEAD);
					break;
				case 3:
					bgintent = Gongju.appIntent("com.quick.feihua", "com.quick.feihua.QQImage");
					bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_HD_HEAD);
					break;
				case 4:
					bgintent = Gongju.appIntent("com.quick.feihua", "com.quick.feihua.QQImage");
					bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_MOVIE);
					break;
				}
				}
				else if(lx.equals("TIM"))
				{
					// "TIM" entries come from the second section; only positions 0 to 3 get a
					// target, so position 4 sends nothing.
					List<Map<String, Object>> datas=(List<Map<String, Object>>) data.get(1).get("mk");
					name = (String) datas.get(position).get("name");
					bgid = (int) datas.get(position).get("tb");
					switch (position) {
					case 0:
						bgintent = new Intent("com.qqfile.zalmelor.intent.action.QQFile");  
						bgintent.putExtra(QQFile.TYPE, QQFile.TYPE_TIM_FILE);
						break;
					case 1:
						bgintent = new Intent("com.qqfile.zalmelor.intent.action.QQImage");  
						bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_TIM_IMAGE);
						break;
					case 2:
						bgintent = new Intent("com.qqfile.zalmelor.intent.action.QQImage");  
						bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_TIM_HEAD);
						break;
					case 3:
						bgintent = new Intent("com.qqfile.zalmelor.intent.action.QQImage");  
						bgintent.putExtra(QQImage.TYPE, QQImage.TYPE_TIM_HD_HEAD);
						break;
					}
				}else{
					bgintent = new Intent("com.qqfile.zalmelor.MainActivity");
				}
				//参数不为空才执行
				if(!name.equals("") && bgintent !=null && bgid!=0){
					//获取图标资源id
					Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context,bgid);
					// The shortcut name, the icon resource and the intent it opens travel as the
					// three legacy shortcut extras of the install broadcast.
					shortcutintent.putExtra("android.intent.extra.shortcut.NAME", name);
					shortcutintent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconRes);
					shortcutintent.putExtra("android.intent.extra.shortcut.INTENT", bgintent);
					//采用广播的方式创建快捷方式
					context.sendBroadcast(shortcutintent); 
				}
			}
		}
	}
	//对网格的某一项条目点击的监听方法
	private void gridOnClickListener(GridView grid,String title){
		// The new listener replaces any listener left on a recycled grid.
		grid.setOnItemClickListener(new ItemClickListener(title));
		
	}
	class ItemClickListener implements AdapterView.OnItemClickListener{
		private final String lx;
		ItemClickListener(String lx){
			this.lx=lx;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// QQImage is the default target; only position 0 switches the class to QQFile.
			// Positions outside the listed cases, or a title other than "QQ" or "TIM", start
			// nothing.
			Intent i=new Intent(context, QQImage.class);
			if(lx.equals("QQ")){
				switch (position) {
				case 0:
					i.setClass(context, QQFile.class);
					i.putExtra(QQFile.TYPE, QQFile.TYPE_FILE);
					context.startActivity(i);
					break;
				case 1:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_IMAGE);
					context.startActivity(i);
					break;
				case 2:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_HEAD);
					context.startActivity(i);
					break;
				case 3:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_HD_HEAD);
					context.startActivity(i);
					break;
				case 4:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_MOVIE);
					context.startActivity(i);
					break;
				}
			}else if(lx.equals("TIM")){
				switch (position) {
				case 0:
					i.setClass(context, QQFile.class);
					i.putExtra(QQFile.TYPE, QQFile.TYPE_TIM_FILE);
					context.startActivity(i);
					break;
				case 1:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_TIM_IMAGE);
					context.startActivity(i);
					break;
				case 2:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_TIM_HEAD);
					context.startActivity(i);
					break;
				case 3:
					i.putExtra(QQImage.TYPE, QQImage.TYPE_TIM_HD_HEAD);
					context.startActivity(i);
					break;
				}
			}
		}
	}
}
