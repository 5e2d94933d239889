/*
 * Tests the dollar index vote screen with a logged-in user. openFromHome builds the logo screen,
 * lets its delayed start run and returns the intent it fires, which leads to the vote screen or,
 * when today's vote is already stored, to the comment history. Voting up with a comment sets a
 * flag in a per-user preference file, opens the history and raises the up count by one; the launch
 * button opens the price chart with the index code and last close.
 */
package com.fx678.finace.m2002.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.alert.ui.PriceFA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class M2002MainActivityTest {

    @Before
    public void logIn() throws Exception {
        LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("tlogin_config", Context.MODE_PRIVATE).edit()
                .putString("username", "小美").putString("password", "pw").putString("user_id", "3001").commit();
    }

    private Intent openFromHome() throws Exception {
        M2002LogoView logo = Robolectric.buildActivity(M2002LogoView.class).setup().get();
        // One second of looper time runs the logo screen's delayed work, after which it has
        // started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.settle();
        return shadowOf(logo).getNextStartedActivity();
    }

    @Test
    public void voteUpWithCommentThenHistory() throws Exception {
        Intent next = openFromHome();
        assertEquals(M2002MainActivity.class.getName(), next.getComponent().getClassName());
        M2002MainActivity vote = Robolectric.buildActivity(M2002MainActivity.class, next).setup().get();
        TextView upCount = (TextView) vote.findViewById(R.id.buy_text);
        // The count text stays empty until the server answers, so settling repeats up to 20 times.
        for (int i = 0; i < 20 && upCount.getText().length() == 0; i++) {
            LocalServers.settle();
        }
        // The count is shown with a suffix after the number; stripping it leaves the integer to
        // compare with.
        int before = Integer.parseInt(upCount.getText().toString().replace("票", ""));

        vote.findViewById(R.id.buy_vote_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editview)).setText("美指看涨");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_button).performClick();
        LocalServers.settle();
        assertEquals(M2002CommentHistory.class.getName(), shadowOf(vote).getNextStartedActivity().getComponent().getClassName());
        // The vote preference file is named per user, ending in the user id written in logIn.
        assertTrue(vote.getSharedPreferences("prefs_usdx_3001", Context.MODE_PRIVATE).getBoolean("if_vote", false));

        M2002CommentHistory history = Robolectric.buildActivity(M2002CommentHistory.class).setup().get();
        LocalServers.settle();
        // A fresh history screen, after settling, shows the up count one higher than before the
        // vote.
        assertEquals((before + 1) + "票", ((TextView) history.findViewById(R.id.buy_text)).getText().toString());
        assertEquals("美指看涨", history.comments.get(0).getContent());
    }

    @Test
    public void alreadyVotedTodayGoesToHistory() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The stored date is formatted in GMT+8, so the routing to the history depends on the
        // same-day check using that zone too.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_usdx_3001", Context.MODE_PRIVATE).edit()
                .putString("vote_date", format.format(new Date())).putBoolean("if_vote", true).commit();
        assertEquals(M2002CommentHistory.class.getName(), openFromHome().getComponent().getClassName());
    }

    @Test
    public void usdIndexChartOpensWithLastClose() throws Exception {
        M2002MainActivity vote = Robolectric.buildActivity(M2002MainActivity.class).setup().get();
        LocalServers.settle();
        vote.findViewById(R.id.launch).performClick();
        Intent chart = shadowOf(vote).getNextStartedActivity();
        assertEquals(PriceFA.class.getName(), chart.getComponent().getClassName());
        assertEquals("USD", chart.getStringExtra("code"));
        // The last close goes as a string extra, taken from the data loaded before the click.
        assertEquals("98.55", chart.getStringExtra("lastclose"));
        ActivityController<PriceFA> usd = Robolectric.buildActivity(PriceFA.class, chart).setup();
        assertEquals("美元指数", ((TextView) usd.get().findViewById(R.id.tv_title)).getText().toString());
        // Pausing, stopping and destroying the chart screen ends its lifecycle inside the test.
        usd.pause().stop().destroy();
    }
}
