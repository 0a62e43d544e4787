/*
 * Single-method callback through which the chooser hands a tapped file to its host.
 */
package com.cc.chioceFileListView;

import java.io.File;

/**
 * Told when a file (not a folder) is tapped in the chooser; state is the chooser view's id.
 */
public interface OnChioceFileListener {
	void onChioceFile(int state, File file);
}
