/*
 * Checks, under Robolectric, that the country-data page of the calendar screen offers four country
 * choices and that picking one replaces the indicator values on screen; it reaches the page
 * through openPage and reads text views with BankFragmentTest's text helper.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fx678.finace.m1006.view.M1006FATest.openPage;
import static com.fx678.finace.m1006.fragment.BankFragmentTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class M1006CountryFTest {

    @Test
    public void choosingACountryShowsItsIndicators() throws Exception {
        // openPage(3) taps the fourth tab title and waits for the load before any view is looked
        // up.
        View root = openPage(3).getWindow().getDecorView();
        RadioGroup countries = (RadioGroup) root.findViewById(R.id.rg_list);
        assertEquals(4, countries.getChildCount());
        assertEquals("2.8%", text(root, R.id.tv_gdp_val));
        RadioButton china = (RadioButton) countries.getChildAt(1);
        assertEquals("中国", china.getText().toString());
        // The new values are read right after the click with no settle call, so the switch has to
        // use data already loaded.
        china.performClick();
        assertEquals("4.9%", text(root, R.id.tv_gdp_val));
        assertEquals("2026-12-09", text(root, R.id.tv_cpi_time));
        assertEquals("1032亿", text(root, R.id.tv_tra_val));
    }
}
