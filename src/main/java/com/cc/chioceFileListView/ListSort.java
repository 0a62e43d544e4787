package com.cc.chioceFileListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Orders the chooser's paths: folders first, then files, each by name ignoring case.
 */
public class ListSort {

	public static void listSort(ArrayList<String> paths) {
		Collections.sort(paths, new FolderFirstComparator());
	}

	static class FolderFirstComparator implements Comparator<String> {

		@Override
		public int compare(String a, String b) {
			File fa = new File(a);
			File fb = new File(b);
			boolean da = fa.isDirectory();
			if (da != fb.isDirectory()) {
				return da ? -1 : 1;
			}
			return fa.getName().compareToIgnoreCase(fb.getName());
		}
	}
}
