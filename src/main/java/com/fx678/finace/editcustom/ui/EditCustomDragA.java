/*
 * Screen for editing a stored quote list. It loads entries from CustomPriceDao for the list named
 * by the intent's "flag" extra and shows them in a DraggableListView through ItemAdapter. It also
 * wires up helper listeners, each holding a reference back to it. Drags, pins and deletes change
 * the shared items list through the adapter. Nothing is written until a click on the container
 * runs SaveClickListener, which saves the list and finishes the screen.
 */
package com.fx678.finace.editcustom.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cache.image.ImageCacheManager;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.AppConfig;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.editcustom.view.DragListener;
import com.fx678.finace.editcustom.view.DraggableListView;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1004.model.CustomPrice;
import com.fx678.finace.account.store.UserSession;

import java.util.ArrayList;

public class EditCustomDragA extends BaseActivity {
    DraggableListView listView;
    /**
     * Shared backing list: the adapter edits it in place and SaveClickListener saves it, so it has
     * to stay the same object for the life of the screen.
     */
    ArrayList<CustomPrice> items;
    ItemAdapter adapter = null;
    private DragListener dropCallback = new DropCallback(this);
    private LinearLayout container;
    private static AppConfig appConfig;
    /**
     * Passed to every CustomPriceDao, and compared with "hq" and "flag_yb" on save to choose the
     * preferences key.
     */
    String listFlag;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made in onCreate.
        ImageCacheManager.getInstance().unregister(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1004_a);
        Toolbar lvToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (lvToolbar != null) {
            setSupportActionBar(lvToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ImageCacheManager.getInstance().register(this);
        listFlag = getIntent().getStringExtra("flag");
        appConfig = AppConfig.getInstance();

        container = (LinearLayout) findViewById(R.id.container);
        container.setOnClickListener(new SaveClickListener(this));

        TextView tv = (TextView) findViewById(R.id.btn_save);
        if (UserSession.isNightMode(getAppContext())) {
            findViewById(R.id.dragly).setBackgroundColor(getResources().getColor(R.color.bg_main_night));
            setStatusBarColor(R.color.top_notify_night);
        } else {
            findViewById(R.id.dragly).setBackgroundColor(getResources().getColor(R.color.bg_main));
            setStatusBarColor(R.color.top_notify);
        }

        listView = (DraggableListView) this.findViewById(R.id.list);

        // Must run before the adapter is built, because ItemAdapter hands activity.items to
        // ArrayAdapter as its list.
        items = this.loadItems();
        adapter = new ItemAdapter(this);
        listView.setAdapter(adapter);
        // Without a drop listener, the list view skips all drag, pin and delete handling.
        listView.setDropListener(dropCallback);
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    private ArrayList<CustomPrice> loadItems() {

        CustomPriceDao customPriceDao = new CustomPriceDao(EditCustomDragA.this, listFlag);
        ArrayList<CustomPrice> items = customPriceDao.getAll();
        // 关闭数据库连接
        customPriceDao.close();
        return items;
    }

    /*
     * 弹出删除确认框
     */
    synchronized void showDeleteDialog(final int position) {
        // position comes from the list view's hit test and must be a valid index into items; the
        // title shows that entry's code name.
        String title = "删除 " + items.get(position).getCodeName().toString() + " ?";
        new AlertDialog.Builder(this).setMessage(title).setCancelable(true).setPositiveButton("删除", new DeleteDialogListener(this, position)).setNegativeButton("取消", new
                CancelDialogListener(this)).show();
    }
}
