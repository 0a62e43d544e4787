/*
 * A vertical file browser: a title bar, a list of the current directory's entries and a bottom bar
 * that goes up one directory. refershListViewContext is the one path for changing directory: it
 * refills the path list shared with ListViewAdapter, sorts it and posts a fake idle scroll event.
 * ThumbnailScrollListener reacts to idle by replacing the single-thread pool and queueing one
 * LoadBitmapThread per visible image row. Any other scroll state, a directory change or detaching
 * cancels those loads. Tapping a plain file reports it to the OnChioceFileListener together with
 * this view's id.
 */
package com.cc.chioceFileListView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.view.TitleFileXz;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChioceFileView extends LinearLayout {

	/**
	 * Shows the current path; setPath is called on each successful refresh, so it must be built
	 * before the first refresh runs.
	 */
	private TitleFileXz title;
	/**
	 * Starting directory, listed at the end of the constructor.
	 */
	final String DEFAULTPATH = "/mnt/sdcard/";
	/**
	 * Single-threaded, so thumbnails decode one at a time in queue order; it is replaced rather
	 * than reused, because shutdownNow cannot be undone.
	 */
	ExecutorService pool;
	/**
	 * Loads submitted since the last cancel, kept so each one can be killed.
	 */
	ArrayList<LoadBitmapThread> loadThreads = new ArrayList<LoadBitmapThread>();
	/**
	 * Directory currently listed; a failed refresh leaves it at the last successful one.
	 */
	File currentFile;
	LinearLayout pathTextLayout;
	ListView fileListView;
	int imageViewWidth = 0;
	/**
	 * The same list object is handed to the adapter, so editing it here changes what the list
	 * shows once the adapter is notified.
	 */
	ArrayList<String> filePathArrayList = new ArrayList<String>();
	ListViewAdapter fileListViewAdapter;
	OnScrollListener onScrollListener;
	OnChioceFileListener mOnChioceFileListener;
	Gongju gj;

	public ChioceFileView(Context context,AttributeSet attr) {
		super(context,attr);
		gj=new Gongju(context);
		this.setOrientation(VERTICAL);
		this.setBackgroundColor(Color.WHITE);
		createExecutorService();
		{
			fileListView = new ListView(context);
			onScrollListener = new ThumbnailScrollListener();
			fileListView.setOnScrollListener(onScrollListener);
			// Height 0 with weight 1000: the list takes whatever height remains after the title,
			// the two lines and the bottom bar.
			fileListView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 0, 1000));
			// Thumbnail edge in pixels; for example 50dp at density 2.0 gives 100.
			imageViewWidth = dpToPx(50);
			fileListViewAdapter = new ListViewAdapter(getContext(),
					filePathArrayList, imageViewWidth,
					createFolderBitmap(imageViewWidth),
					createFileBitmap(imageViewWidth));
			fileListView.setAdapter(fileListViewAdapter);
			fileListView.setOnItemClickListener(new ItemClickListener());
		}
		{
			pathTextLayout = new LinearLayout(context);
			pathTextLayout.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, dpToPx(50)));
			pathTextLayout.setOrientation(LinearLayout.HORIZONTAL);
			pathTextLayout.setBackgroundColor(Color.WHITE);
			pathTextLayout.setGravity(Gravity.CENTER);
			// The whole bar is clickable, not only its text.
			pathTextLayout.setOnClickListener(new ParentDirClickListener());
			{
				TextView backPathButton = new TextView(context);
				backPathButton.setTextSize(20);
				backPathButton.setText(STRING.BACKUP_PATH);
				backPathButton.setTextColor(Color.BLUE);
				pathTextLayout.addView(backPathButton);
			}
			{
				LinearLayout chioceFileLayout=new LinearLayout(context);
				chioceFileLayout.setGravity(Gravity.CENTER);
				TextView chioceFileText=new TextView(context);
				chioceFileText.setTextSize(20);
				chioceFileText.setText(STRING.CHIOCE_FILE);
				chioceFileText.setTextColor(Color.BLUE);
				chioceFileLayout.addView(chioceFileText);
				chioceFileLayout.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, dpToPx(50)));
				View line1=new View(context);
				line1.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, dpToPx(1)));
				View line2=new View(context);
				line2.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, dpToPx(1)));
				line1.setBackgroundColor(Color.parseColor("#008cf9"));
				line2.setBackgroundColor(Color.parseColor("#008cf9"));
				// The title is built with this view's own attribute set.
				title = new TitleFileXz(context,attr);
				title.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// Add order sets the top-to-bottom order: title, line, list, line, bottom bar.
				addView(title);
				addView(line1);
				addView(fileListView);
				addView(line2);
				addView(pathTextLayout);
			}
		}
		// Runs last because the refresh writes to the title and the adapter.
		refershListViewContext(DEFAULTPATH);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Thumbnail work is stopped before the adapter's bitmaps are recycled.
		cancleExecutorService();
		if (fileListViewAdapter != null) {
			fileListViewAdapter.recycle();
		}
	}

	void createExecutorService() {
		pool = Executors.newSingleThreadExecutor();
	}

	/**
	 * shutdownNow cannot stop a decode already running, so each started load is also killed: its
	 * result is dropped instead of landing on a row that now shows another file.
	 */
	void cancleExecutorService() {
		for (LoadBitmapThread thread : loadThreads) {
			thread.kill();
		}
		loadThreads.clear();
		try {
			pool.shutdownNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean refershListViewContext(String path) {
		// Cancels before validating the path, so even a failed refresh drops pending loads.
		cancleExecutorService();
		if (path == null) {
			return false;
		}
		File file = new File(path);
		if (file == null || !file.exists() || !file.canRead()) {
			return false;
		}
		// listFiles returns null for a plain file or an I/O error, so tapping a file leaves the
		// listing unchanged.
		File[] files = file.listFiles();
		if (files == null || (files.length < 0)) {
			return false;
		}
		// State and title change only after the listing succeeded.
		currentFile = file;
		title.setPath(path);
		filePathArrayList.clear();
		for (int i = 0; i < files.length; i++) {
			File file1 = files[i];
			filePathArrayList.add(file1.toString());
		}
		// Sorted in place by ListSort before the adapter is told.
		ListSort.listSort(filePathArrayList);
		// The list rebuilds its rows from the refilled list, and setSelection(0) scrolls back to
		// the top.
		fileListViewAdapter.notifyDataSetInvalidated();
		fileListView.setSelection(0);
		// Posted so the new rows exist before thumbnails are requested. The fake idle event
		// also recreates the pool shut down above.
		fileListView.post(new ScrollStateRunnable());
		return true;
	}

	class ScrollStateRunnable implements Runnable {

		@Override
		public void run() {
			// The view argument is null; the listener never reads it.
			onScrollListener.onScrollStateChanged(null, OnScrollListener.SCROLL_STATE_IDLE);
		}

	}

	public int dpToPx(int dp) {
		// Adding 0.5 rounds to the nearest pixel: 1dp at density 1.5 gives 2.
		int px = (int) (dp * this.getContext().getResources()
				.getDisplayMetrics().density + 0.5f);
		return px;
	}

	public Bitmap createFolderBitmap(int width) {
		Bitmap bitmap = Bitmap.createBitmap(width, width, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(dpToPx(1));
		paint.setColor(Color.BLACK);
		// For width 100 the body is (25,40)-(75,75) and the tab is (25,33)-(55,40), sitting above
		// its left part.
		canvas.drawRect(width / 4, (int) (width / 2.5), width / 4 * 3,
				width / 4 * 3, paint);
		canvas.drawRect(width / 4, width / 3, (int) (width / 4 * 2.2),
				(int) (width / 2.5), paint);
		return bitmap;
	}

	public Bitmap createFileBitmap(int width) {
		Bitmap bitmap = Bitmap.createBitmap(width, width, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(dpToPx(1));
		paint.setColor(Color.BLACK);
		// For width 100 the outline is (25,20)-(75,80).
		canvas.drawRect(width / 4, width / 5, width / 4 * 3, width / 5 * 4,
				paint);
		paint.setStyle(Style.FILL);
		float scale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
		int textSize = (int) (20 * scale + 0.5f);
		paint.setTextSize(textSize);
		// x is the centre minus a quarter of textSize and the baseline is the centre plus half; at
		// scaledDensity 2, textSize 40 gives x 40 and baseline 70.
		canvas.drawText("?", width / 2 - textSize / 2 / 2, width / 2
				+ textSize / 2, paint);
		return bitmap;
	}

	class ItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Position indexes the shared list, which matches the adapter's rows.
			File file = new File(filePathArrayList.get(position));
			// Tapping a directory navigates into it; for a file the refresh returns false, the
			// listing stays, and the listener is then called.
			refershListViewContext(file.toString());
			if(mOnChioceFileListener!=null && file.isFile()){
				mOnChioceFileListener.onChioceFile(getId(), file);
			}
		}
	}

	class ParentDirClickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			// At the filesystem root getParentFile returns null, so a toast is shown instead.
			File parentDir = currentFile == null ? null : currentFile.getParentFile();
			if (parentDir == null) {
				Toast.makeText(getContext(), "没有上一级目录", Toast.LENGTH_LONG)
						.show();
			} else {
				refershListViewContext(parentDir.toString());
			}
		}
	}

	// Loads image thumbnails for the visible rows once scrolling has stopped
	class ThumbnailScrollListener implements OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Replacing the pool drops loads queued for rows that are no longer visible.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				// Cancel then create: queued and running loads for rows that scrolled away are
				// dropped.
				cancleExecutorService();
				createExecutorService();
				{
					// Counts only the children attached to the list, that is, the rows on screen.
					int visibleCount = fileListView.getChildCount();
					for (int i = 0; i < visibleCount; i++) {
						View chileView = fileListView.getChildAt(i);
						if (chileView == null) {
							return;
						}
						// Child i shows adapter position first visible + i.
						int index = fileListView.getFirstVisiblePosition() + i;
						String str = filePathArrayList.get(index);
						File file = new File(str);
						if (!file.isDirectory()) {
							ViewHolder holder = (ViewHolder) chileView.getTag();
							// The suffix match is case-sensitive, so "photo.JPG" keeps its type
							// icon.
							if ((str.endsWith(".jpg"))
									|| (str.endsWith(".png"))
									|| (str.endsWith(".bmp"))) {
								LoadBitmapThread thread = new LoadBitmapThread(
										getContext(), str,
										imageViewWidth,
										new ThumbnailLoadCallback(holder));
								if (!pool.isShutdown()) {
									pool.execute(thread);
									loadThreads.add(thread);
								}
							}
						}
					}
				}
			} else {
				// While scrolling or flinging no loads run, and the pool stays shut until the next
				// idle.
				cancleExecutorService();
			}
		}

		class ThumbnailLoadCallback implements OnBitmapLoadOkListener {
			private final ViewHolder viewHolder;

			public void onLoadFinish(Bitmap bitmap) {
				// Runs on the main thread through LoadBitmapThread's handler; killing first keeps
				// a stale bitmap off a recycled holder.
				viewHolder.imageView.setImageBitmap(bitmap);
			}

			ThumbnailLoadCallback(final ViewHolder holder) {
				viewHolder = holder;
			}

			/**
			 * On failure the type icon set by the adapter stays.
			 */
			public void onLoadFail() {
			}
		}
	}

	/**
	 * Labels for the bottom bar and its heading.
	 */
	static class STRING {
		public final static String BACKUP_PATH = "返回上一项 ";
		public final static String CHIOCE_FILE="选择文件";
	}

	public void setOnChioceFileListener(OnChioceFileListener mOnChioceFileListener) {
		this.mOnChioceFileListener = mOnChioceFileListener;
	}
	public void setDefaultPath(String path){
		refershListViewContext(path);
	}
	public TitleFileXz getTitle() {
		return title;
	}
	/**
	 * Current directory; null only if no refresh has succeeded.
	 */
	public File getfile(){
		return currentFile;
	}
}
