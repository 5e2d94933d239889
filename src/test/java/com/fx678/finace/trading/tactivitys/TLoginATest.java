/*
 * Exercises the trading login screen with real clicks and checks what it shows or starts next. A
 * helper types a name and password, presses submit and waits for the servers. The tests cover a
 * failed then a successful demo login with the remember-name box ticked, and opening a demo
 * account from the app account stored in shared preferences, followed by recovering its password.
 * They also cover the refusal to log into real trading from this screen.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.trading.TradingFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TLoginATest {

    /**
     * Reads the current text of the TextView with the given id, used for the content label and the
     * input fields.
     */
    private static String text(TLoginA screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void login(TLoginA screen, String user, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.trade_login_username)).setText(user);
        ((EditText) screen.findViewById(R.id.trade_login_password)).setText(password);
        screen.findViewById(R.id.trade_login_submit).performClick();
        // Waits for the login request to be answered before the caller inspects the screen.
        LocalServers.settle();
    }

    @Test
    public void loginOpensTradingMainAndRemembersName() throws Exception {
        TradingFixture f = new TradingFixture();
        // The trading account is registered on the server directly, so only the login path goes
        // through the screen.
        f.client().register(f.user, "pw123", "TJPME", "0");
        TLoginA screen = Robolectric.buildActivity(TLoginA.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.trade_login_remember_name)).setChecked(true);

        // A wrong password keeps the screen open and puts the server's error in the content label.
        login(screen, f.user, "wrong");
        assertEquals("用户名或密码错误", text(screen, R.id.trade_login_content));
        login(screen, f.user, "pw123");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TMainA.class.getName(), next.getComponent().getClassName());
        assertEquals(f.user, next.getStringExtra("username"));
        assertEquals("TJPME", next.getStringExtra("marketcode"));
        // The token passed to TMainA must be live on the server, and the heartbeat answers "0" for
        // it.
        assertEquals("0", f.client().heartbeat(f.user, next.getStringExtra("token")));
        assertTrue(screen.isFinishing());
        // A freshly built screen shows the remembered user name but leaves the password field
        // empty.
        TLoginA again = Robolectric.buildActivity(TLoginA.class).setup().get();
        assertEquals(f.user, text(again, R.id.trade_login_username));
        assertEquals("", text(again, R.id.trade_login_password));
    }

    @Test
    public void registersAppAccountThenRecoversPassword() throws Exception {
        TradingFixture f = new TradingFixture();
        TLoginA screen = Robolectric.buildActivity(TLoginA.class).setup().get();
        screen.findViewById(R.id.trade_login_register).performClick();
        // Before any app account is stored, register only shows a toast.
        assertEquals("请先登录本应用账号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Mode 4 is Context.MODE_MULTI_PROCESS, and commit writes synchronously, so the next click
        // already sees the stored app account.
        f.context.getSharedPreferences("tlogin_config", 4).edit().putString("username", f.user)
                .putString("password", "app456").putString("token", "t").commit();

        screen.findViewById(R.id.trade_login_register).performClick();
        LocalServers.settle();
        assertEquals("模拟账户开通成功，请登录", text(screen, R.id.trade_login_content));
        assertEquals(f.user, text(screen, R.id.trade_login_username));
        // Registering the same user a second time gets the already-opened message instead of a new
        // account.
        screen.findViewById(R.id.trade_login_register).performClick();
        LocalServers.settle();
        assertEquals("该账户已开通模拟交易", text(screen, R.id.trade_login_content));

        ((EditText) screen.findViewById(R.id.trade_login_password)).setText("");
        screen.findViewById(R.id.trade_login_forget).performClick();
        LocalServers.settle();
        assertEquals("密码已找回，请登录", text(screen, R.id.trade_login_content));
        assertEquals("app456", text(screen, R.id.trade_login_password));
    }

    @Test
    public void realTradingIsNotLoggedInHere() throws Exception {
        new TradingFixture();
        TLoginA screen = Robolectric.buildActivity(TLoginA.class,
                new Intent().putExtra("content", "服务器连接中断！")).setup().get();
        assertEquals("服务器连接中断！", text(screen, R.id.trade_login_content));
        ((android.widget.RadioGroup) screen.findViewById(R.id.trade_switch)).check(R.id.trade_switch_real);
        // With the real-trading switch checked, login shows a toast and starts no activity.
        login(screen, "demo", "123456");
        assertEquals("实盘交易请联系会员单位开户", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
