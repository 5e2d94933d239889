/*
 * Fetches time-line data off the main thread by calling requestTicks with the first two string
 * arguments, so at least two must be passed. Progress is shown before the fetch and hidden after
 * it, then 902 is sent.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.AsyncTask;

class LineTimeLoadTask extends AsyncTask<String, Void, Void> {
	final Line_time_Fragment fragment;
	
	LineTimeLoadTask(Line_time_Fragment fragment ){
		this.fragment=fragment;
	}
	@Override
	protected Void doInBackground(String... param) {
		return loadData(param);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.callback.showProgress();
	
	}

	@Override
	protected void onPostExecute(Void result) {
		finishLoad(result);
	}

	/* 在这个方法中没有办法刷新UI操作  */
	protected Void loadData(String... param) {
		
		// On failure 900 is sent and the task still finishes normally, so 902 follows it.
		try {
			/* 获取数据 耗时的操作*/
			fragment.requestTicks(param[0], param[1]);
		}
		catch (Exception e) {
			e.printStackTrace();
			/* 数据获取失败之后通知Handler,在Handler中刷新UI操作*/
			fragment.sendMessage(900);
			
		}
		return null;
	}
	
	protected void finishLoad(Void result){
		super.onPostExecute(result);
		fragment.callback.hideProgress();
		fragment.sendMessage(902);
	}

}
