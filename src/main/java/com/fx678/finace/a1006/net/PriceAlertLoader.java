/*
 * Downloads the user's server-side price alerts and copies them into the local alert database.
 * fetchAlerts creates the database helper and sends a signed Retrofit request with an
 * AlertCallback. When the reply succeeds, the callback fills the package-visible alerts list and
 * calls syncAlerts, which needs the helper that fetchAlerts created.
 */
package com.fx678.finace.a1006.net;

import android.content.Context;

import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.a1006.data.AlertPrice;
import com.fx678.finace.a1006.data.ServerAlert;
import com.fx678.finace.a1006.db.AlertDatabase;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.account.store.UserSession;

import java.util.List;

public class PriceAlertLoader {
	private Context context;
	private AlertDatabase alertCache;
	List<ServerAlert> alerts;

	public void fetchAlerts(Context c){
		this.context = c;
		this.alertCache = new AlertDatabase(this.context);
		
		String ktime = TimeKeyUtils.getServerTime(context);
		String pn = context.getPackageName();
		// A missing or empty package name falls back to the main package, and that name also goes
		// into the signed key.
		if (pn == null || "".equals(pn)) {
			pn = "com.fx678.finace";
		}
		String pcode = "PCODE_PLACEHOLDER";
		String plat = "android";
		String token = UserSession.getXgDeviceToken(context);
		String key = TimeKeyUtils.signKey(pn+plat+token+ktime);
		
		AlertCallback callback = new AlertCallback(this);
		
		ApiClient.getService().listPriceAlert(pcode, pn, plat, token, ktime, key, callback);
	}

	public void syncAlerts() {
		if(alerts!=null) {
			alertCache.open();
			// The database stays open for the whole loop, and finally closes it even if a
			// conversion throws.
			try {
			for(int i=0;i<alerts.size();i++) {
				AlertPrice newalert = new AlertPrice();
				//转换为本地的数据结构
				ServerAlert serverAlert = alerts.get(i);
				newalert.setKey(serverAlert.excode);
				newalert.setCode(serverAlert.code);
				newalert.setName(serverAlert.excode_name+"-"+serverAlert.code_name);
				newalert.setDf("2");
				newalert.setAlertAbove(serverAlert.up);
				// A threshold of "0" is kept but marked inactive. For example, up "0" with down
				// "12.5" leaves only the below alert active.
				newalert.setAlertAboveState(!serverAlert.up.equals("0"));
				newalert.setAlertBelow(serverAlert.down);
				newalert.setAlertBelowState(!serverAlert.down.equals("0"));
				newalert.setAlertChange100(serverAlert.rate);
				newalert.setAlertChange100State(!serverAlert.rate.equals("0"));
				saveAlert(newalert);
			}
			} finally {
				alertCache.close();
			}
		}
	}
	/**
	 * 保存云端提醒到本地
	 * @param newalert
	 */
	private void saveAlert(AlertPrice newalert) {
		// Upsert by code, so a later server entry with the same code overwrites an earlier one.
		if (alertCache.hasAlert(newalert.getCode())) {
			alertCache.updateAlert(newalert.getCode(), newalert);
		}else{
			alertCache.insertAlert(newalert);
		}
	}
}
