/*
 * Fetches top-news data for one type and parses it into home.homeData. For every type except "0"
 * it then posts message 964 to the screen's handler.
 */
package com.fx678.finace.a1005.ui;

import com.fx678.finace.common.launcher.UrlBuilder;

public class QuoteLoadTask implements LoadTask {
	
	public QuoteLoadTask(Tab_Home2015A home, String type) {
		this.home = home;
		this.type = type;
	}
	
	@Override
	public void load() {
		String json = home.networkUtil.fetch(UrlBuilder.buildTopNewsUrl(home, type));
        home.homeData = home.parser.parseHomeData(home.getActivityContext(), json);
				
		if (!type.equals("0"))	{
			home.handler.sendEmptyMessage(964);
		}
	}

	private String type=null;
	final Tab_Home2015A home;
}
