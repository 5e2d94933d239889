/*
 * Signs a user in with a phone number and password. onCreate prefills the fields from the shared
 * "tlogin_config" preferences. onClick runs validateInput and a network check before login starts
 * a LoginTask. handleLoginResult reports errors, or on code "0" writes the credentials and user
 * data back to the same preferences and closes the screen. validateInput must run before a result
 * is handled, because it fills the phone and password fields that get saved.
 */
package com.fx678.finace.account.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.account.store.UserInfo;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.common.launcher.ProgressHelper;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.tactivitys.TLoginA;
import com.fx678.finace.user.PhoneValidator;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录：手机号和密码。登录类型 rbtn_live 为账号登录（firstRun = true），rbtn_trade 为登录后进入模拟交易登录
 */
public class MXXXXLoginA extends BaseActivity {

    private EditText phoneEdit;
    private EditText pswdEdit;
    /**
     * The wrapping layouts carry the validation and server error text shown under each field.
     */
    private TextInputLayout phoneLayout;
    private TextInputLayout pswdLayout;
    /**
     * Opened in onCreate and written again after a successful login; the register and settings
     * screens use the same file name.
     */
    SharedPreferences prefs;
    ProgressHelper progressHelper;
    ProgressDialog progressDialog;
    /**
     * Trimmed phone and raw password captured by validateInput; handleLoginResult saves exactly
     * these values.
     */
    String phone;
    String password;
    /**
     * Stays true unless changed elsewhere; when false, a successful login goes on to the trading
     * login screen before this one closes.
     */
    boolean firstRun = true;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics library can time this
        // page's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes the screen; any other item goes to the superclass, whose
        // answer is returned.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progressDialog = new ProgressDialog(this);
        progressHelper = new ProgressHelper();

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        pswdEdit = (EditText) findViewById(R.id.password_edit);
        phoneLayout = (TextInputLayout) findViewById(R.id.phone_layout);
        pswdLayout = (TextInputLayout) findViewById(R.id.password_layout);
        // Error display is switched on up front so later setError calls can show text under each
        // field.
        phoneLayout.setErrorEnabled(true);
        pswdLayout.setErrorEnabled(true);
        ((RadioGroup) findViewById(R.id.login_type_group)).setOnCheckedChangeListener(new LoginTypeListener(this));

        prefs = getSharedPreferences("tlogin_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // The saved phone appears unless username_flag was explicitly stored as false; the saved
        // password appears only when password_flag is true.
        if (prefs.getBoolean("username_flag", true)) {
            phoneEdit.setText(prefs.getString("username", ""));
        }
        if (prefs.getBoolean("password_flag", false)) {
            pswdEdit.setText(prefs.getString("password", ""));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                // && short-circuits, so invalid input skips the network check, and login starts
                // only when both pass.
                if (validateInput() && NetworkUtil.isNetworkAvailable(this)) {
                    login();
                }
                break;
            case R.id.register_button:
                startActivity(new Intent(this, MXXXXRegisterA.class));
                break;
            case R.id.find_password_button:
                startActivity(new Intent(this, MXXXXFindPswdA.class));
                break;
            default:
                break;
        }
    }

    /**
     * Reads both fields and clears old errors, then checks in order: empty phone, PhoneValidator,
     * empty password. It stops at the first failure so only one error shows; an empty phone with
     * an empty password marks only the phone field. The password is not trimmed, so spaces count
     * as input.
     */
    private boolean validateInput() {
        boolean ret = false;
        phone = phoneEdit.getText().toString().trim();
        password = pswdEdit.getText().toString();
        phoneLayout.setError(null);
        pswdLayout.setError(null);
        if (phone.equals("")) {
            phoneLayout.setError("账号不能为空！");
        } else if (!PhoneValidator.isValidPhone(phone)) {
            phoneLayout.setError("非手机号");
        } else if (password.equals("")) {
            pswdLayout.setError("密码不能为空！");
        } else {
            ret = true;
        }
        return ret;
    }

    @SuppressLint("NewApi")
    private void login() {
        LoginTask task = new LoginTask(this);
        // API 11 and later use the parallel thread pool because the default execute is serial
        // there; older versions fall back to execute. The three empty strings are the only
        // parameters handed to the task.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "", "", "");
        } else {
            task.execute("", "", "");
        }
    }

    /**
     * A null result is ignored. A code other than "0" puts the server message under the password
     * field, or shows a network toast when there is no message. Code "0" stores the phone,
     * password and the user's id, token, name and key, saves the small avatar only when present,
     * and finishes the screen.
     */
    void handleLoginResult(ApiResult result) {
        if (result != null) {
            if (!"0".equals(result.getCode())) {
                if (result.getMessage() == null) {
                    Toast.makeText(this, "登陆失败，网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    pswdLayout.setError(result.getMessage());
                }
            } else {
                UserInfo user = result.getData();
                // commit writes synchronously, so the values are stored before the screen
                // finishes.
                prefs.edit().putString("username", phone)
                        .putString("password", password)
                        .putString("user_id", user.getId())
                        .putString("token", user.getToken())
                        .putString("name", user.getName())
                        .putString("key", user.getKey())
                        .commit();
                if (user.getAvatarSmall() != null) {
                    UserSession.setAvatar(this, user.getAvatarSmall());
                }
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                if (!firstRun) {
                    // 模拟交易账号：接着登录交易
                    startActivity(new Intent(this, TLoginA.class));
                }
                finish();
            }
        }
    }
}
