/*
 * Seeds the hq watchlist store with three rows, opens the edit screen for it and calls the drop
 * callback directly instead of simulating a drag. Moving the last row to the top gives USD, XAU,
 * XAG, so deleting position 2 then targets XAG (现货白银), which the confirm dialog names before
 * removal. Clicking the container saves and finishes the screen, and the store's joined codes then
 * read USD|XAU in the new order.
 */
package com.fx678.finace.editcustom.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.fx678.finace.R;
import com.fx678.finace.a1004.db.CustomPriceDao;
import com.fx678.finace.a1004.model.CustomPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watchlist edit: move a row, delete one after the confirm dialog, save the order to the watchlist store. */
@RunWith(RobolectricTestRunner.class)
public class EditCustomDragATest {

    @Test
    public void reorderDeleteAndSave() {
        CustomPriceDao dao = new CustomPriceDao(RuntimeEnvironment.getApplication(), "hq");
        String[][] rows = {{"WGJS", "XAU", "现货黄金"}, {"WGJS", "XAG", "现货白银"}, {"WH", "USD", "美元指数"}};
        for (String[] r : rows) {
            CustomPrice p = new CustomPrice();
            p.setEx(r[0]);
            p.setCode(r[1]);
            p.setCodeName(r[2]);
            dao.insert(p);
        }
        EditCustomDragA edit = Robolectric.buildActivity(EditCustomDragA.class,
                new Intent().putExtra("flag", "hq")).setup().get();
        // All three inserted rows must be listed before any edit, so the later counts reflect only
        // the edits.
        assertEquals(3, edit.listView.getAdapter().getCount());

        DropCallback drag = new DropCallback(edit); // the list's drop listener
        drag.onItemMoved(2, 0);
        drag.onDeleteRequested(2);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("删除 现货白银 ?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the dialog click before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, edit.adapter.getCount());

        edit.findViewById(R.id.container).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("USD|XAU", dao.joinCodes());
    }
}
