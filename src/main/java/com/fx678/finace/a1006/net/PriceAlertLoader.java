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
			try {
			for(int i=0;i<alerts.size();i++) {
				AlertPrice newalert = new AlertPrice();
				//转换为本地的数据结构
				ServerAlert a2 = alerts.get(i);
				newalert.setKey(a2.excode);
				newalert.setCode(a2.code);
				newalert.setName(a2.excode_name+"-"+a2.code_name);
				newalert.setDf("2");
				newalert.setAlertAbove(a2.up);
				newalert.setAlertAboveState(!a2.up.equals("0"));
				newalert.setAlertBelow(a2.down);
				newalert.setAlertBelowState(!a2.down.equals("0"));
				newalert.setAlertChange100(a2.rate);
				newalert.setAlertChange100State(!a2.rate.equals("0"));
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
		if (alertCache.hasAlert(newalert.getCode())) {
			alertCache.updateAlert(newalert.getCode(), newalert);
		}else{
			alertCache.insertAlert(newalert);
		}
	}
}
