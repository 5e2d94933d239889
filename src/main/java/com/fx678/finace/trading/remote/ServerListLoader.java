/*
 * Launches a ServerListSyncTask to refresh the stored server list, keeping the given context in a
 * field the task reads before it runs.
 */
package com.fx678.finace.trading.remote;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

/**
 * 从服务器获取服务列表加载信息, 更新本地配置文件
 */
public class ServerListLoader {

	Context context;

	/**
	 * 同步服务器数据到本地
	 * 
	 * @param context
	 */
	public void startSync(Context context) {
		this.context = context;

		ServerListSyncTask task = new ServerListSyncTask(this);

		// On API 11 and later the thread-pool executor lets the task run alongside other
		// AsyncTasks.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null,
					(Void) null);
		} else {
			task.execute((Void) null, (Void) null);
		}
	}

}
