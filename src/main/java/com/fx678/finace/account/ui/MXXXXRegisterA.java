/*
 * Registers a phone number with an SMS code and password, with a 90-second wait before another
 * code can be requested. onClick validates input and runs VerifyCodeTask or RegisterTask through
 * execute. On success, handleSendCodeResult saves "timeback" and "timeback_start" (epoch seconds)
 * in the shared "tlogin_config" preferences and schedules a RegisterCountdownTask every second on
 * the activity's Timer. onResume recomputes the remaining time from those saved values, so the
 * countdown carries on after the user leaves and re-enters the screen.
 */
package com.fx678.finace.account.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import com.fx678.finace.R;
import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.common.launcher.ProgressHelper;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.user.PhoneValidator;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机号注册：获取短信验证码（90 秒后可重新获取），填写验证码和密码后注册
 */
public class MXXXXRegisterA extends BaseActivity {

    private EditText phoneEdit;
    private EditText pswdEdit;
    private EditText codeEdit;
    private TextInputLayout phoneLayout;
    private TextInputLayout pswdLayout;
    private TextInputLayout codeLayout;
    SharedPreferences prefs;
    ProgressHelper progressHelper;
    ProgressDialog progressDialog;
    /**
     * Button that requests the SMS code.
     */
    Button sendCodeButton;
    /**
     * One timer thread for every countdown task; created in onCreate and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * The currently scheduled countdown. Both places that start a countdown cancel the previous
     * one first, so two never run together.
     */
    TimerTask countdownTask;
    String phone;
    String password;
    /**
     * Values captured by validatePhone, validateCode and validatePassword.
     */
    String captcha;

    Handler countdownHandler = new RegisterCountdownHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Resumes only if a code was sent (start above 0) and fewer than 90 s have passed.
        // Example: start 1000, now 1030 gives 1090 > 1030, so timeback becomes 90 - 30 = 60.
        if (prefs.getLong("timeback_start", 0) > 0 && prefs.getLong("timeback_start", 0) + 90 > System.currentTimeMillis() / 1000) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("timeback", 90 - (int) (System.currentTimeMillis() / 1000 - prefs.getLong("timeback_start", 0)));
            editor.commit();
            if (countdownTask != null) {
                countdownTask.cancel();
            }
            countdownTask = new RegisterCountdownTask(this);
            // The first run happens at once, then every 1000 ms.
            timer.schedule(countdownTask, 0, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel ends the timer thread and drops every task still scheduled on it.
        timer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        setContentView(R.layout.activity_register);
        progressDialog = new ProgressDialog(this);
        progressHelper = new ProgressHelper();
        timer = new Timer();

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        pswdEdit = (EditText) findViewById(R.id.password_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        sendCodeButton = (Button) findViewById(R.id.get_code_button);
        phoneLayout = (TextInputLayout) findViewById(R.id.phone_layout);
        pswdLayout = (TextInputLayout) findViewById(R.id.password_layout);
        codeLayout = (TextInputLayout) findViewById(R.id.code_layout);
        phoneLayout.setErrorEnabled(true);
        pswdLayout.setErrorEnabled(true);
        codeLayout.setErrorEnabled(true);

        // onResume reads these preferences; onCreate always runs before it, so prefs is set by
        // then.
        prefs = getSharedPreferences("tlogin_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_button:
                // Only the phone is checked before asking for a code.
                if (validatePhone() && NetworkUtil.isNetworkAvailable(this)) {
                    execute(new VerifyCodeTask(this));
                }
                break;
            case R.id.register_submit_button:
                // Checks run in order and stop at the first failure. A later field that is not
                // checked keeps whatever error it showed before, because each validator clears its
                // own error only on success.
                if (validatePhone() && validateCode() && validatePassword() && NetworkUtil.isNetworkAvailable(this)) {
                    execute(new RegisterTask(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The text is trimmed first. An empty value, one shorter than 11 characters, or one rejected
     * by PhoneValidator each sets one error; the error is cleared only when all three checks pass.
     */
    private boolean validatePhone() {
        boolean ret = false;
        phone = phoneEdit.getText().toString().trim();
        if (phone.equals("")) {
            phoneLayout.setError("账号不能为空！");
        } else if (phone.length() < 11) {
            phoneLayout.setError("位数错误");
        } else if (!PhoneValidator.isValidPhone(phone)) {
            phoneLayout.setError("非手机号");
        } else {
            phoneLayout.setError(null);
            ret = true;
        }
        return ret;
    }

    private boolean validateCode() {
        boolean ret = false;
        // The code is not trimmed; any text of 4 or more characters passes, including longer ones.
        captcha = codeEdit.getText().toString();
        if (captcha.equals("")) {
            codeLayout.setError("验证码不能为空！");
        } else if (captcha.length() < 4) {
            codeLayout.setError("4位验证码");
        } else {
            codeLayout.setError(null);
            ret = true;
        }
        return ret;
    }

    private boolean validatePassword() {
        boolean ret = false;
        // Only emptiness is checked; spaces count as a password.
        password = pswdEdit.getText().toString();
        if (password.equals("")) {
            pswdLayout.setError("密码不能为空！");
        } else {
            pswdLayout.setError(null);
            ret = true;
        }
        return ret;
    }

    @SuppressLint("NewApi")
    private void execute(AsyncTask<String, Void, ApiResult> task) {
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "", "", "");
        } else {
            task.execute("", "", "");
        }
    }

    /**
     * A null result is ignored. With no message a network-failure toast shows; otherwise the
     * server message is toasted. Only code "0" starts the 90-second countdown, storing the start
     * in epoch seconds to match onResume's arithmetic.
     */
    void handleSendCodeResult(ApiResult result) {
        if (result != null) {
            if (result.getMessage() == null) {
                Toast.makeText(this, "获取失败，网络连接异常", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                if ("0".equals(result.getCode())) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("timeback", 90);
                    editor.putLong("timeback_start", System.currentTimeMillis() / 1000);
                    editor.commit();
                    if (countdownTask != null) {
                        countdownTask.cancel();
                    }
                    countdownTask = new RegisterCountdownTask(this);
                    timer.schedule(countdownTask, 0, 1000);
                }
            }
        }
    }

    /**
     * A null result is ignored. A non-"0" code puts the server message under the code field, or
     * shows a network toast when there is none.
     */
    void handleRegisterResult(ApiResult result) {
        if (result != null) {
            if (!"0".equals(result.getCode())) {
                if (result.getMessage() == null) {
                    Toast.makeText(this, "注册失败，网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    codeLayout.setError(result.getMessage());
                }
            } else {
                // 回到登录页，用新账号登录
                Toast.makeText(this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
