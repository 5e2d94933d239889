/*
 * Covers the watchlist home-screen widget. Two watchlist rows go into the "hq" store and a
 * 60-second refresh setting is saved before the widget is created. A sync broadcast then fills the
 * provider's cached items from the servers, and only after that is a WidgetService factory bound
 * to render them. Row-detail broadcasts and the open-app button are checked by the activities they
 * start.
 */
package com.fx678.finace.a1006.receiver;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.alert.services.WidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomAppWidgetProviderTest {

    @Test
    public void widgetListsTheWatchlistAfterARefreshAndOpensARowAndTheApp() throws Exception {
        LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        CustomPriceDao dao = new CustomPriceDao(app, "hq");
        // Each row's name is set to its code, yet row 1 later reads 现货白银, so the rendered names
        // come from the fetched data.
        for (String[] code : new String[][]{{"WH", "EURUSD"}, {"WGJS", "XAG"}}) { // not in the data set's order
            CustomPrice p = new CustomPrice();
            p.setEx(code[0]);
            p.setCode(code[1]);
            p.setCodeName(code[1]);
            dao.insert(p);
        }
        // The DAO is closed before the widget is created and reads the store.
        dao.close();
        // The interval is stored as a string of seconds and shows on the widget as "60秒自动刷新".
        UserSession.setAppWidgetRefresh(app, "60");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.widget_layout);
        View widget = widgets.getViewFor(id);
        assertEquals("60秒自动刷新", ((TextView) widget.findViewById(R.id.text_refresh_msg)).getText().toString());

        // Sends the sync-button action to the provider, carrying this widget's id.
        app.sendBroadcast(new Intent(app, CustomAppWidgetProvider.class)
                .setAction("com.fx678.finaceautomaticWidgetSyncButtonClick").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // settle runs up to 10 times until the session's widget string is no longer empty, then
        // once more before the cache is read.
        for (int i = 0; i < 10 && UserSession.getAppWidgetStr(app).isEmpty(); i++) {
            LocalServers.settle();
        }
        LocalServers.settle();
        assertEquals(2, CustomAppWidgetProvider.getCachedItems().size());

        Intent bind = new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The factory comes from a created WidgetService for the same widget id, and onCreate must
        // run before getCount.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class).create().get().onGetViewFactory(bind);
        rows.onCreate();
        assertEquals(2, rows.getCount());
        // The RemoteViews are applied into a throwaway FrameLayout so their texts can be read; row
        // 1 is silver at a 1.12% rate.
        View row = rows.getViewAt(1).apply(app, new FrameLayout(app));
        assertEquals("现货白银", ((TextView) row.findViewById(R.id.widget_item_name)).getText().toString());
        assertEquals("1.12%", ((TextView) row.findViewById(R.id.widget_item_rate)).getText().toString());

        // The detail broadcast carries only a position, and position 1 resolves to the cached XAG
        // row, whose code and exchange reach PriceFA.
        app.sendBroadcast(new Intent(app, CustomAppWidgetProvider.class)
                .setAction("com.fx678.finacea1006.widget.to_detail").putExtra("position", 1));
        LocalServers.settle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fx678.finace.alert.ui.PriceFA", detail.getComponent().getClassName());
        assertEquals("XAG", detail.getStringExtra("code"));
        assertEquals("WGJS", detail.getStringExtra("ex"));

        // the open-app button starts the launcher screen
        widgets.getViewFor(id).findViewById(R.id.linearWidget2).performClick();
        LocalServers.settle();
        assertEquals("com.fx678.finace.advert.ui.LogoA", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
