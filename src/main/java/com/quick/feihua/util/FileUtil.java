/*
 * Each entry's kind is found from its last name suffix through SUFFIXES, and the same index picks
 * a MIME type from MIMES. That type is used by both the ACTION_VIEW intent and the share intent.
 * Static helpers format byte counts, build view intents, delete folders recursively and start a
 * share chooser.
 */
package com.quick.feihua.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

/**
 * 文件信息：路径、名称、大小、修改时间和类型。大小和时间在创建时读取，文件删除后仍可用来更新总大小。
 */
public class FileUtil {
	/** The kinds getType gives, by index: apk, txt, picture, doc, xls, music, video, zip. */
	private static final String[][] SUFFIXES = {
			{"apk"},
			{"txt", "log"},
			{"jpg", "jpeg", "png", "gif", "bmp", "webp"},
			{"doc", "docx"},
			{"xls", "xlsx"},
			{"mp3", "wav", "amr", "m4a", "aac", "ogg", "flac"},
			{"mp4", "3gp", "avi", "mkv", "mov", "rmvb", "flv", "wmv"},
			{"zip", "rar", "7z", "gz", "tar"}};
	private static final String[] MIMES = {"application/vnd.android.package-archive", "text/plain", "image/*",
			"application/msword", "application/vnd.ms-excel", "audio/*", "video/*", "application/zip"};

	private final String path;
	private final File file;
	private final long file_size_number;
	private final long file_mtime;

	/**
	 * Reads length() and lastModified() once. For a missing path both are 0, so such an entry
	 * counts as 0 bytes and sorts as the oldest.
	 */
	public FileUtil(String path) {
		this.path = path;
		file = new File(path);
		file_size_number = file.length();
		file_mtime = file.lastModified();
	}

	public String getPath() {
		return path;
	}

	public File getFile() {
		return file;
	}

	public String getFile_name() {
		return file.getName();
	}

	public long getFile_size_number() {
		return file_size_number;
	}

	/** 可读的大小，例如 1258291 字节为 "1.2MB" */
	public String getFile_size() {
		return formatSize(file_size_number);
	}

	public long getFile_mtime() {
		return file_mtime;
	}

	/** 0 apk, 1 txt, 2 图片, 3 doc, 4 xls, 5 音乐, 6 视频, 7 压缩包, -1 其他 */
	public int getType() {
		return typeOf(file.getName());
	}

	/**
	 * Divides by 1024 until the value is below 1024 or the unit is GB, then prints one decimal.
	 * For example, 2000 bytes gives 1.95, shown as "2.0KB", and 3 GiB gives "3.0GB".
	 */
	public static String formatSize(long size) {
		String[] units = {"B", "KB", "MB", "GB"};
		double s = size;
		int u = 0;
		// The u bound caps the unit at GB, so 5 TiB prints as "5120.0GB". A negative size never
		// enters the loop and prints with B.
		while (s >= 1024 && u < units.length - 1) {
			s /= 1024;
			u++;
		}
		// Sizes under 1024 print as the exact whole number, for example "10B", with no decimal.
		if (u == 0) {
			return size + "B";
		}
		// Locale.US keeps the decimal separator a dot whatever the device locale is.
		return String.format(Locale.US, "%.1f%s", s, units[u]);
	}

	/**
	 * Takes the text after the last dot, lower-cased, and returns the first SUFFIXES row that
	 * holds it. "Movie.MP4" gives mp4, which is row 6. A name with no dot gives -1, and so does
	 * "x.", whose empty suffix matches no row.
	 */
	private static int typeOf(String name) {
		int dot = name.lastIndexOf(".");
		if (dot < 0) {
			return -1;
		}
		String suffix = name.substring(dot + 1).toLowerCase(Locale.US);
		for (int i = 0; i < SUFFIXES.length; i++) {
			for (String s : SUFFIXES[i]) {
				if (s.equals(suffix)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 打开文件的Intent，类型按文件种类给出；文件不存在时为null
	 */
	public static Intent openFile(String path) {
		File f = new File(path);
		if (!f.exists()) {
			return null;
		}
		return viewIntent(f, mimeOf(f));
	}

	public static Intent getImageFileIntent(String path) {
		return viewIntent(new File(path), "image/*");
	}

	private static String mimeOf(File f) {
		int type = typeOf(f.getName());
		return type < 0 ? "*/*" : MIMES[type];
	}

	private static Intent viewIntent(File f, String mime) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(f), mime);
		return intent;
	}

	/**
	 * 删除文件夹和其中的一切，成功时为true
	 */
	public static boolean deleteDir(File dir) {
		// listFiles gives null for a plain file or an unreadable folder. A file therefore skips
		// the loop and is deleted directly, which is where the recursion ends.
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				// Stops at the first child that cannot be deleted and returns false. The remaining
				// children and the folder itself stay in place.
				if (!deleteDir(child)) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * 通过选择器分享文件，选择器标题为title
	 */
	public static void shareFile(Context context, String title, String subject, String text, File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(mimeOf(file));
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}
}
