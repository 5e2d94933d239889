/*
 * Builds the pause or end-of-round dialog and fills its title, profit and level once at
 * construction, so the shown values do not change while it is open.
 */
package com.fx678.finace.m2001.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fx678.finace.R;

/**
 * 暂停或结束时的选项：重来、退出、分享、上传成绩、继续
 */
class PeriodOptionsDialog extends Dialog {

    PeriodOptionsDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.m2001_period_dialog);
        // The context must be the M2001KGameA activity; any other context throws
        // ClassCastException.
        M2001KGameA game = (M2001KGameA) context;
        ((TextView) findViewById(R.id.m2001_kgb_period_name)).setText(game.codeName + " " + game.periodLabel);
        ((TextView) findViewById(R.id.m2001_kgb_period_profit)).setText(game.percentFormat.format(game.profitPercent) + "%");
        ((TextView) findViewById(R.id.m2001_kgb_period_level)).setText(String.valueOf(game.level));
    }
}
