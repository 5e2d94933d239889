/*
 * Fetches the notice URL for the home screen, parses it with the screen's parser and stores the
 * result's value in featuredItem.
 */
package com.fx678.finace.a1005.ui;

import com.fx678.finace.common.launcher.UrlBuilder;

public class IndexLoadTask implements LoadTask {
	
	public IndexLoadTask(Tab_Home2015A home) {
		this.home = home;
	}
	
	
	@Override
	public void load() {
		String json = home.networkUtil.fetch(UrlBuilder.buildNoticeUrl(home));

        home.featuredItem = home.parser.parseIndex(json).value;
	}

	final Tab_Home2015A home;
}
