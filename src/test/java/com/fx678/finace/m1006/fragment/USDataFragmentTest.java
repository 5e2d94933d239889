/*
 * Checks that the US data page, tab index 2, lists four releases and shows two dashes where a
 * release has no actual value or no next date.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;
import android.widget.ListView;

import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fx678.finace.m1006.view.M1006FATest.openPage;
import static com.fx678.finace.m1006.fragment.BankFragmentTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class USDataFragmentTest {

    @Test
    public void listsUsReleasesWithDashesForMissingValues() throws Exception {
        ListView list = (ListView) openPage(2).findViewById(R.id.common_listview);
        assertEquals(4, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so each row is checked on its own,
        // apart from the list's layout pass.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("美国11月零售销售月率(%)", text(first, R.id.index_name));
        assertEquals("0.4", text(first, R.id.actual_price));
        assertEquals("2026-12-16 21:30", text(first, R.id.index_date));
        assertEquals("2027-01-15 21:30", text(first, R.id.index_next_date));
        // Row index 3 is the last release; both its actual value and its next date render as two
        // dashes.
        View pending = list.getAdapter().getView(3, null, list);
        assertEquals("--", text(pending, R.id.actual_price));
        assertEquals("--", text(pending, R.id.index_next_date));
    }
}
