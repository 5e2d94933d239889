/*
 * Tests registration and password recovery against LocalServers, and holds the type and error
 * helpers that the other account tests import. Registration rejects a short phone, sends a code
 * and locks the send button in a countdown, rejects a wrong code, accepts 1234 and finishes. It
 * then refuses the same phone a second time. Recovery demands a code, and after a correct one
 * fills in the account's password.
 */
package com.fx678.finace.account.ui;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndRecoverTest {

    @Before
    public void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Sets the text of the EditText with the given id.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the TextInputLayout's error as a string, or null when none is set.
     */
    static String error(Activity a, int id) {
        CharSequence error = ((TextInputLayout) a.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registerAsksForTheSmsCodeThenCreatesTheAccount() throws Exception {
        MXXXXRegisterA a = Robolectric.setupActivity(MXXXXRegisterA.class);
        type(a, R.id.phone_edit, "1390000");
        a.findViewById(R.id.get_code_button).performClick();
        // A seven-digit phone is refused on the phone field without waiting for the servers.
        assertEquals("位数错误", error(a, R.id.phone_layout));

        type(a, R.id.phone_edit, "13900001111");
        a.findViewById(R.id.get_code_button).performClick();
        LocalServers.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        Button send = (Button) a.findViewById(R.id.get_code_button);
        // After sending, the button shows a countdown ending in 秒后可重新获取 and cannot be clicked.
        assertTrue(send.getText().toString().endsWith("秒后可重新获取"));
        assertFalse(send.isClickable());

        type(a, R.id.code_edit, "4321");
        type(a, R.id.password_edit, "abc123");
        a.findViewById(R.id.register_submit_button).performClick();
        LocalServers.settle();
        // 4321 is refused, with the error on the code field's layout.
        assertEquals("验证码错误", error(a, R.id.code_layout));

        type(a, R.id.code_edit, "1234");
        a.findViewById(R.id.register_submit_button).performClick();
        LocalServers.settle();
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // The register screen finishes after success.
        assertTrue(a.isFinishing());

        // 同一手机号不能再注册
        MXXXXRegisterA again = Robolectric.setupActivity(MXXXXRegisterA.class);
        // Asking for a code for an already registered number gets a toast rather than a field
        // error.
        type(again, R.id.phone_edit, "13900001111");
        again.findViewById(R.id.get_code_button).performClick();
        LocalServers.settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoverPasswordShowsTheAccountsPassword() throws Exception {
        MXXXXFindPswdA a = Robolectric.setupActivity(MXXXXFindPswdA.class);
        type(a, R.id.phone_edit, "13800000000");
        a.findViewById(R.id.reset_button).performClick();
        // Resetting without a code is refused before any code has been requested.
        assertEquals("验证码不能为空！", error(a, R.id.code_layout));

        a.findViewById(R.id.get_code_button).performClick();
        LocalServers.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(a, R.id.code_edit, "1234");
        a.findViewById(R.id.reset_button).performClick();
        LocalServers.settle();
        // The recovered password is written into the password field; 123456 is the same account
        // password the login tests use.
        assertEquals("123456", ((EditText) a.findViewById(R.id.password_edit)).getText().toString());
    }
}
