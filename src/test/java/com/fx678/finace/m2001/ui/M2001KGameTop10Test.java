/*
 * Checks the game leaderboard screen with a logged-in user: the board lists at least three rows,
 * an empty comment is refused with a toast, a posted comment shows first, and tapping its author
 * opens the personal center for that user id, which shows the user's name and comments.
 */
package com.fx678.finace.m2001.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class M2001KGameTop10Test {

    @Before
    public void logIn() throws Exception {
        LocalServers.start();
        // The user id written here is the one the author tap later passes in the intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).edit()
                .putString("username", "小明").putString("password", "pw").putString("user_id", "2001").commit();
    }

    @Test
    public void leaderboardCommentsAndPersonalCenter() throws Exception {
        M2001KGameTop10 top = Robolectric.buildActivity(M2001KGameTop10.class).setup().get();
        LocalServers.settle();
        ListView board = (ListView) top.viewPager.findViewById(R.id.m2001_kgame_top10_lv);
        assertTrue(board.getAdapter().getCount() >= 3);

        top.commentSubmitButton.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        top.commentInput.setText("黄金还要涨");
        top.commentSubmitButton.performClick();
        LocalServers.settle();
        // The new comment is at index 0, so the public list is newest first.
        assertEquals("黄金还要涨", top.publicComments.get(0).content);

        // getView with a null convertView builds a fresh row whose author name carries the click
        // handler.
        TextView author = (TextView) top.adapter.getView(0, null, top.listView).findViewById(R.id.m2001_comment_name);
        author.performClick();
        Intent open = shadowOf(top).getNextStartedActivity();
        assertEquals("2001", open.getStringExtra("user_id"));
        M2001PersonalCenter center = Robolectric.buildActivity(M2001PersonalCenter.class, open).setup().get();
        LocalServers.settle();
        assertEquals("小明", ((TextView) center.findViewById(R.id.m2001_personal_username)).getText().toString());
        // The ternary turns "at least one comment" into 1, so the assertion passes for any
        // non-empty list.
        assertEquals(1, ((ListView) center.findViewById(R.id.m2001_personal_comment_lv)).getAdapter().getCount() >= 1 ? 1 : 0);
    }
}
