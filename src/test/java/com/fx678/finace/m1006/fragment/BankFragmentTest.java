package com.fx678.finace.m1006.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BankFragmentTest {

    /** Hosts a calendar page and lets its request to the local data server come back. */
    static View show(Fragment page) throws Exception {
        LocalServers.start();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LocalServers.settle();
        View root = page.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCentralBankRates() throws Exception {
        ListView list = (ListView) show(new BankFragment()).findViewById(R.id.listview_detail);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("美国", text(row, R.id.index_code));
        assertEquals("联邦基金利率", text(row, R.id.index_name));
        assertEquals("3.75%", text(row, R.id.index_value));
        assertEquals("2026-12-10", text(row, R.id.index_date));
        assertEquals("2027-01-28", text(row, R.id.index_next_date));
    }
}
