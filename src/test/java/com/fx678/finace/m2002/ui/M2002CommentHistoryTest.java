/*
 * Checks the comment dialog of the comment history screen: submitting empty text shows a toast, a
 * posted comment comes first with the logged-in name, and tapping the load-more row when the only
 * page is short adds nothing.
 */
package com.fx678.finace.m2002.ui;

import android.content.Context;
import android.widget.EditText;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class M2002CommentHistoryTest {

    @Test
    public void commentRefusedWhenEmptyAndShownFirstWhenPosted() throws Exception {
        LocalServers.start();
        // The screen takes the user's name and id from these preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).edit()
                .putString("username", "小刚").putString("user_id", "3002").commit();
        M2002CommentHistory history = Robolectric.buildActivity(M2002CommentHistory.class).setup().get();
        LocalServers.settle();

        history.findViewById(R.id.favorites_imgbtn).performClick();
        // The empty check runs before any request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_button).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editview)).setText("周线看空");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_button).performClick();
        LocalServers.settle();
        // The posted comment is at index 0 and carries the name written to the preferences.
        assertEquals("周线看空", history.comments.get(0).getContent());
        assertEquals("小刚", history.comments.get(0).getUser_name());

        // the only page is short: tapping "load more" must not append it again
        int shown = history.comments.size();
        // A position equal to the size is the row just past the last comment, the load-more
        // footer.
        history.commentList.performItemClick(null, shown, shown);
        LocalServers.settle();
        assertEquals(shown, history.comments.size());
    }
}
