/*
 * Fetches the server group list in the background and rewrites the "fx678.trading" preferences
 * from it. onPreExecute runs on the calling thread and creates the preferences editor, parser and
 * network helper from the owner's context. doInBackground then uses them through syncServers, and
 * onPostExecute hands off to onSyncComplete.
 */
package com.fx678.finace.trading.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.trading.model.TradeConfigGroup;
import com.fx678.finace.trading.model.TradeOption;

import java.util.ArrayList;
import java.util.List;

public class ServerListSyncTask extends AsyncTask<Void, Void, Void> {

	private SharedPreferences.Editor editor;
	final ServerListLoader owner;

	private NetworkUtil api;
	private AdParser parser;

	public ServerListSyncTask(ServerListLoader owner) {
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Void... params) {

		return syncServers(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onSyncComplete(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		editor = owner.context.getSharedPreferences("fx678.trading",
				Context.MODE_MULTI_PROCESS).edit();
		parser = new AdParser();
		api = new NetworkUtil();

	}

	protected Void syncServers(Void... params) {

		try {

			String response = api.request(TimeKeyUtils.getServerTime(owner.context));
			List<TradeConfigGroup> groups = parser.parseServerGroups(response);

			// An empty group list leaves the stored entries untouched. Only a non-empty list
			// clears them, and that clear is committed before the new entries are written.
			if (groups.size() > 0) {
				// 清空老数据
				editor.clear().commit();

				// Each group is stored both by index, for listing, and by its code, for lookup.
				// Its option count goes under "servernumber" plus the group code.
				editor.putInt("servernumber", groups.size());
				for (int i = 0; i < groups.size(); i++) {

					editor.putString("simutrading_excode" + i, groups.get(i)
							.getCode());
					editor.putString("simutrading_excode"
							+ groups.get(i).getCode(), groups.get(i).getCode());

					editor.putString("simutrading_name" + i, groups.get(i)
							.getName());
					editor.putString("simutrading_name"
							+ groups.get(i).getCode(), groups.get(i).getName());
					editor.putString("simutrading_ip" + groups.get(i).getCode(),
							groups.get(i).getIp());

					ArrayList<TradeOption> simulist = groups.get(i).getOptions();

					editor.putInt("servernumber" + groups.get(i).getCode(),
							simulist.size());

					for (int j = 0; j < simulist.size(); j++) {

						// Option entries join the group code with the option index to hold the
						// option's code, and with the option code to hold its name. The latter is
						// the key TradingPrefs.getStoredRecord reads.
						editor.putString(groups.get(i).getCode() + j, simulist.get(j)
								.getCode());
						editor.putString(groups.get(i).getCode()
								+ simulist.get(j).getCode(), simulist.get(j).getName());

					}

				}

				// All entries written in the loop are persisted by this one commit.
				editor.commit();

			}

		} catch (Exception e) {

			// 忽略同步失败

		}

		return null;
	}

	protected void onSyncComplete(Void result) {
		super.onPostExecute(result);

	}

}
