/*
 * Runs password recovery in two steps. The get-code button validates the phone number and starts a
 * FindPasswordTask, whose result arrives in handleCodeResult. The reset button also validates the
 * code, then starts a ResetPasswordTask, whose result arrives in handleResetResult. A successful
 * code request starts a 90-second countdown. Its start time is saved in "tlogin_config", so
 * onResume can rebuild the countdown after the screen was paused or recreated. A successful reset
 * puts the returned password into the password field.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ProgressHelper;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.account.store.ApiResult;
import com.fx678.finace.user.PhoneValidator;
import com.umeng.analytics.MobclickAgent;

public class MXXXXFindPswdA extends BaseActivity {

    private EditText phoneEdit;
    private EditText pswdEdit;
    ProgressDialog progressDialog ;
    private boolean rememberUsername;
    private boolean rememberPassword;
    SharedPreferences prefs;
    ProgressHelper progressHelper;
    private boolean isFirstRun;
    Button getCodeButton ;
    private EditText codeEdit;
    private TextInputLayout phoneLayout;
    private TextInputLayout codeLayout ;
    private Timer timer ;
    TimerTask countdownTask ;
    /**
     * Set as side effects of validatePhone and validateCode. The tasks themselves are started with
     * three empty strings as parameters.
     */
    String phone ;
    String code;

    Handler handler = new PasswordCountdownHandler(this);
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restarts the countdown only if a start second was saved and fewer than 90 seconds have
        // passed. For example, start 1000 and now 1030 gives 1090 > 1030, so it resumes.
        if(prefs.getLong("timeback2_start2",0)>0 && prefs.getLong("timeback2_start2",0)+90 > System.currentTimeMillis()/1000){
            SharedPreferences.Editor editor = prefs.edit() ;
            // Remaining seconds are 90 minus the elapsed time: with start 1000 and now 1030,
            // "timeback2" becomes 60.
            editor.putInt("timeback2", 90 - (int) (System.currentTimeMillis()/1000-prefs.getLong("timeback2_start2",0)));
            editor.commit() ;
            // Any earlier task is cancelled first, so two tasks never tick on the shared timer at
            // once.
            if(countdownTask !=null){
                countdownTask.cancel();
            }
            countdownTask = new CountdownTask(this) ;
            // Runs immediately and then every 1000 ms on the Timer's own thread.
            timer.schedule(countdownTask,0,1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer stops every task scheduled on it, so no tick fires after the
        // activity is gone.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true ;
        switch (item.getItemId()){
            case android.R.id.home:
                finish() ;
                break ;
            default:ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pswd_a);
        // An optional "content" extra from the caller is shown once as a toast.
        String content = getIntent().getStringExtra("content") ;
        if(content !=null){
            Toast.makeText(this,content,Toast.LENGTH_SHORT).show();
        }
        isFirstRun = true ;
        progressDialog = new ProgressDialog(this) ;

        progressHelper = new ProgressHelper();
        timer=new Timer();
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        pswdEdit = (EditText) findViewById(R.id.password_edit);
        getCodeButton = (Button) findViewById(R.id.get_code_button);
        codeEdit = (EditText)findViewById(R.id.code_edit);
        phoneLayout = (TextInputLayout) findViewById(R.id.phone_layout);
        codeLayout = (TextInputLayout) findViewById(R.id.code_layout);

        phoneLayout.setErrorEnabled(true);
        codeLayout.setErrorEnabled(true);

        //check if we have saved user data, if we do then fill the form after loading this activity
        prefs = getSharedPreferences("tlogin_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        // The defaults are username_flag true and password_flag false. With nothing saved, only
        // the phone field is filled, and only with the default empty username.
        rememberUsername = prefs.getBoolean("username_flag", true);
        rememberPassword = prefs.getBoolean("password_flag", false);
        if (rememberUsername) {
            //fill the form
            phoneEdit.setText(username);
        }

        // When passwords are remembered, both the phone and password fields are filled from the
        // stored values.
        if (rememberPassword) {
            //fill the form
            phoneEdit.setText(username);
            pswdEdit.setText(password);
        }

    }
    /**
     * Handles clicks for the back, reset and get-code views by id. Other ids are ignored.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.login_back_head_button:
                this.finish();
                break;
            case R.id.reset_button :

                // The && chain short-circuits. validatePhone runs first and sets phone;
                // validateCode runs only for a valid phone. When NetworkUtil.isNetworkAvailable
                // returns false, nothing is sent and no message is shown here.
                if (validatePhone() && validateCode() && NetworkUtil.isNetworkAvailable(this)) {
                    //hide keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the reset request starts.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //start reset
                    submitReset();
                }

                break ;
            case R.id.get_code_button :
                // A code is requested only for a valid phone while the network is reported
                // available.
                if (validatePhone() && NetworkUtil.isNetworkAvailable(this)) {
                    requestCode() ;
                }
                break ;
            default:
                break;
        }
    }


    /**
     * Trims the input, stores it in phone, and applies three checks in order. The first failing
     * check sets a fixed message on phoneLayout.
     */
    private boolean validatePhone() {
        boolean ret = false ;
        phone = phoneEdit.getText().toString().trim();
        if (phone.equals("")) {
            phoneLayout.setError("\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        } else if(phone.length()<11){
            phoneLayout.setError("\u4f4d\u6570\u9519\u8bef");
        } else if (!PhoneValidator.isValidPhone(phone)) {
            phoneLayout.setError("\u975e\u624b\u673a\u53f7");
        } else {
            ret = true;
        }
        return ret ;
    }

    /**
     * Stores the raw, untrimmed text in code. An empty value fails, as does anything under 4
     * characters, e.g. "123". Any length of 4 or more, such as "1234" or "12345", passes.
     */
    private boolean validateCode(){
        boolean ret = false ;
        code = codeEdit.getText().toString();
        if(code==null || code.equals("") ){
            codeLayout.setError("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }else if(code.length()<4){
            codeLayout.setError("4\u4f4d\u9a8c\u8bc1\u7801");
        }else{
             ret = true ;
        }
        return ret ;
    }

    @SuppressLint("NewApi")
    private void requestCode() {
        FindPasswordTask task = new FindPasswordTask(this);
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,  "", "", "");
        } else {
            task.execute("", "", "");
        }
    }

    @SuppressLint("NewApi")
    private void submitReset() {
        ResetPasswordTask task = new ResetPasswordTask(this);
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,  "", "", "");
        } else {
            task.execute("", "", "");
        }
    }

    /**
     * The server message is toasted whatever the result code is. Only code "0" also starts the
     * countdown, and a null result does nothing.
     */
    void handleCodeResult(ApiResult result){
        if(result !=null){
            if(result.getMessage()== null){
                Toast.makeText(this,"\u767b\u9646\u5931\u8d25\uff0c\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,result.getMessage(),Toast.LENGTH_SHORT).show();
                if("0".equals(result.getCode())){
                    SharedPreferences.Editor editor = prefs.edit() ;
                    // Saves 90 and the start time in epoch seconds, the two values onResume uses
                    // to rebuild the countdown.
                    editor.putInt("timeback2",90);
                    editor.putLong("timeback2_start2",System.currentTimeMillis()/1000);
                    editor.commit() ;
                    if(countdownTask !=null){
                        countdownTask.cancel();
                    }

                    countdownTask = new CountdownTask(this) ;
                    timer.schedule(countdownTask,0,1000);
                }
            }

        }
    }

    /**
     * A non-zero code shows the server message, or a fixed toast when it is null. Code "0" fills
     * the password field instead.
     */
    void handleResetResult(ApiResult result){
        if(result !=null){
            if(!"0".equals(result.getCode())){
                if(result.getMessage()== null){
                    Toast.makeText(this,"\u767b\u9646\u5931\u8d25\uff0c\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }

            }else{
                // Only a non-null returned password is shown. With code "0" and a null password,
                // the screen shows no message at all.
                if(result.getData().getPassword() !=null){
                    Toast.makeText(this,"\u5bc6\u7801\u627e\u56de\u6210\u529f\uff0c\u5df2\u663e\u793a",Toast.LENGTH_LONG).show();
                    pswdEdit.setText(result.getData().getPassword());
                }
            }
        }

    }
}
