/*
 * Builds a signed URL for the locally saved quote codes and downloads its text off the main
 * thread. start stores the Context and launches a QuoteFetchTask, but only inside the main
 * package. That task's background step calls fetchCustomQuote, which reads the stored Context, so
 * start must run first.
 */
package com.fx678.finace.a1006.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1006.data.ServerUrls;
import com.fx678.finace.common.launcher.SignUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;

public class CustomQuoteLoader {
	private String quoteType = "hq";
	Context context;

	public void start(Context c) {
		this.context = c;
		if(isMainApp()) {
			QuoteFetchTask task =new QuoteFetchTask(this);
			// From Honeycomb on, plain execute() runs tasks one at a time, so the pool executor
			// lets this fetch run alongside other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new Void[] { null, null });
			} else {
				task.execute(new Void[] { null, null });
			}
		}
	}

	private boolean isMainApp() {
		return "com.fx678.finace".equals(context.getPackageName());
	}

	final String fetchCustomQuote() {
		CustomPriceDao mCustomPriceDao = new CustomPriceDao(context, quoteType);
		String codes = mCustomPriceDao.joinExCodes();
		mCustomPriceDao.close();
		
		String _time = TimeKeyUtils.getServerTime(context);
		String postfix = "custom";
		String urlPattern = ServerUrls.getBaseUrl(this.quoteType)+postfix+".php?excode=custom&code=PA_CUSTOMS&time=PA_TIME&token=PA_TOKEN&key=PA_KEY";
		// The pipe is encoded after the codes are inserted, so every '|' in the URL is sent as
		// %7C, including any '|' inside the code list.
		urlPattern = urlPattern.replaceFirst("PA_CUSTOMS", codes).replace("|",
				"%7C");
		// The key signs the endpoint name, the passThrough form of the server time, the sign key
		// and the market key, in that order.
		String url = urlPattern
				.replaceFirst("PA_TIME", _time)
				.replace("PA_TOKEN", ServerUrls.getSignKey(this.quoteType))
				.replaceFirst(
						"PA_KEY",
						SignUtil.sign(postfix
								+ TimeKeyUtils.passThrough(_time)
								+ ServerUrls.getSignKey(this.quoteType)
								+ ServerUrls.getMarketKey(this.quoteType)));
	
		QuoteClient qc = new QuoteClient();
		return qc.fetchText(url);
	}

}
