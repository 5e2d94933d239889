/*
 * Keeps the caller's context for AdFetchTask to read, and starts that task only when the running
 * package is com.fx678.finace. It uses the shared thread pool from API 11 and plain execute below
 * that.
 */
package com.fx678.finace.advert.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

/**
 * Launch page ads loader.
 */
public class AdLoader {

	Context context;

	public void startAdFetch(Context ctx) {
		this.context = ctx;
		if (isAppPackage()) { // only fetch in the main app package
			AdFetchTask task = new AdFetchTask(this);
			if (Build.VERSION.SDK_INT >= 11/* Build.VERSION_CODES.HONEYCOMB */) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null,
						null);
			} else {
				task.execute(null, null);
			}
		}
	}

	private boolean isAppPackage() {
		return "com.fx678.finace".equals(context.getPackageName());
	}

}
