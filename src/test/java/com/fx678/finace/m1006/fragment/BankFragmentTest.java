/*
 * Opens page 1 of the M1006FA screen through the shared openPage helper. It checks that the list
 * there holds five central bank rates, with the first row showing the country, rate name, value,
 * date and next date.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fx678.finace.m1006.view.M1006FATest.openPage;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BankFragmentTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCentralBankRates() throws Exception {
        ListView list = (ListView) openPage(1).findViewById(R.id.listview_detail);
        assertEquals(5, list.getAdapter().getCount());
        // getChildAt reads a laid-out row, so openPage must have laid the list out.
        View row = list.getChildAt(0);
        assertEquals("美国", text(row, R.id.index_code));
        assertEquals("联邦基金利率", text(row, R.id.index_name));
        assertEquals("3.75%", text(row, R.id.index_value));
        assertEquals("2026-12-10", text(row, R.id.index_date));
        assertEquals("2027-01-28", text(row, R.id.index_next_date));
    }
}
