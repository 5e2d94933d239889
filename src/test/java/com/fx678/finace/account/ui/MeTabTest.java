/*
 * Checks the me tab. Logged out, the header reads 未登录 and opens the login screen, and each entry
 * button opens its own screen. After a login through the login screen, a newly set up tab shows
 * 用户0000 and its header opens the user centre instead.
 */
package com.fx678.finace.account.ui;

import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.m1011.ui.AboutA;
import com.fx678.finace.m1011.ui.HelpA;
import com.fx678.finace.m1011.ui.SuggestA;
import com.fx678.finace.news.ui.ShouCangA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fx678.finace.account.ui.RegisterAndRecoverTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Clicks the view with the given id and returns the class name of the activity it started;
     * getNextStartedActivity consumes that intent, so each call sees only its own click.
     */
    private static String opens(MXXXXListA a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        LocalServers.start();
        MXXXXListA a = Robolectric.setupActivity(MXXXXListA.class);
        assertEquals("未登录", ((TextView) a.findViewById(R.id.name_view)).getText().toString());
        assertEquals(MXXXXLoginA.class.getName(), opens(a, R.id.head_view));
        assertEquals(ShouCangA.class.getName(), opens(a, R.id.shoucang_button));
        assertEquals(MXXXXSettingA.class.getName(), opens(a, R.id.setting_button));
        assertEquals(SuggestA.class.getName(), opens(a, R.id.feedback_button));
        assertEquals(AboutA.class.getName(), opens(a, R.id.about_button));
        assertEquals(HelpA.class.getName(), opens(a, R.id.contact_button));

        MXXXXLoginA login = Robolectric.setupActivity(MXXXXLoginA.class);
        type(login, R.id.phone_edit, "13800000000");
        type(login, R.id.password_edit, "123456");
        login.findViewById(R.id.login_button).performClick();
        LocalServers.settle();
        // A new tab instance is set up after the login and shows the stored name.
        a = Robolectric.setupActivity(MXXXXListA.class);
        assertEquals("用户0000", ((TextView) a.findViewById(R.id.name_view)).getText().toString());
        assertEquals(MXXXXUserA.class.getName(), opens(a, R.id.head_view));
    }
}
