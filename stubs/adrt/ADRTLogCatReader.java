/*
 * Stand-in for the log hook of the on-device IDE the app was written in: on a phone it streams
 * the app's log to that IDE. No registry serves it and nothing here listens, so it does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	public static void onContext(Context context, String ide) {
	}
}
