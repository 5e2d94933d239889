/*
 * Handler for LogoA's splash timer: message 925 runs launchNextScreen, and every other code is
 * ignored.
 */
package com.fx678.finace.advert.ui;

import android.os.Handler;
import android.os.Message;

class LogoHandler extends Handler {

	final LogoA activity;

	LogoHandler(LogoA logoA) {
		super();
		activity = logoA;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 925:
			activity.launchNextScreen();
			break;
		}
	}

}
