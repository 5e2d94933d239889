/*
 * Exercises CustomPriceDao on Robolectric's application context, all through one DAO named "hq".
 * It checks four things in order: an insert with a repeated code is dropped, the join methods keep
 * insertion order, replaceAll and deleteByCode reshape the rows, and a DAO opened under another
 * name starts empty.
 */
package com.fx678.finace.a1004.db;

import com.fx678.finace.a1004.model.CustomPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomPriceDaoTest {

    /**
     * Builds a watchlist row with only exchange, code and display name set.
     */
    private static CustomPrice price(String ex, String code, String name) {
        CustomPrice p = new CustomPrice();
        p.setEx(ex);
        p.setCode(code);
        p.setCodeName(name);
        return p;
    }

    @Test
    public void watchlistKeepsItsRowsPerStoreAndOrder() {
        CustomPriceDao dao = new CustomPriceDao(RuntimeEnvironment.getApplication(), "hq");
        dao.insert(price("WGJS", "XAU", "现货黄金"));
        dao.insert(price("WGJS", "XAG", "现货白银"));
        // Same exchange and code as the first insert, so the count stays at 2 and "dup" shows up
        // in neither join.
        dao.insert(price("WGJS", "XAU", "dup"));
        assertEquals(2, dao.getCount());
        assertTrue(dao.exists("XAG"));
        // joinCodes separates codes with "|", while joinExCodes writes each row as "ex|code" and
        // separates rows with ","; both follow insertion order.
        assertEquals("XAU|XAG", dao.joinCodes());
        assertEquals("WGJS|XAU,WGJS|XAG", dao.joinExCodes());

        // After replaceAll only the two given rows remain, in list order, so USD now precedes XAU.
        dao.replaceAll(Arrays.asList(price("WH", "USD", "美元指数"), price("WGJS", "XAU", "现货黄金")));
        assertEquals("USD|XAU", dao.joinCodes());
        dao.deleteByCode("USD");
        assertFalse(dao.exists("USD"));
        assertEquals("XAU", dao.getAll().get(0).getCode());

        // A DAO opened under another name reports no rows, so rows are kept per store name.
        CustomPriceDao yb = new CustomPriceDao(RuntimeEnvironment.getApplication(), "flag_yb");
        assertEquals(0, yb.getCount());
    }
}
