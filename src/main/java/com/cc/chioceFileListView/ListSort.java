/*
 * Asks the file system once per path whether it is a folder, sorts the folders and the files
 * separately with one name comparator, and refills the caller's own list in that order.
 */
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
		// Each path is asked once whether it is a folder, not at every comparison.
		ArrayList<String> folders = new ArrayList<String>();
		ArrayList<String> files = new ArrayList<String>();
		for (String path : paths) {
			(new File(path).isDirectory() ? folders : files).add(path);
		}
		// Only the last name segment is compared, so two paths ending in a.txt tie.
		// Collections.sort is stable, so tied paths keep their input order.
		Collections.sort(folders, new NameComparator());
		Collections.sort(files, new NameComparator());
		// The same list object is refilled rather than replaced, so any holder of this reference
		// sees the new order.
		paths.clear();
		paths.addAll(folders);
		paths.addAll(files);
	}

	static class NameComparator implements Comparator<String> {

		@Override
		public int compare(String a, String b) {
			// Folders never meet files here, so this compares names within one group only.
			return new File(a).getName().compareToIgnoreCase(new File(b).getName());
		}
	}
}
