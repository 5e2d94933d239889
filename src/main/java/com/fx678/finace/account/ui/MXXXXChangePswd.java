/*
 * Lets the user change their password. On submit, validateInput checks the old password against
 * the copy stored under "password" in "tlogin_config". It also checks that the new one is
 * non-empty. The new password is then sent through a ChangePasswordTask, whose result comes back
 * to handleResult. On code "0" the returned password replaces the stored copy and the screen
 * closes. Otherwise the server message is shown under the new-password field.
 */
package com.fx678.finace.account.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ProgressHelper;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.account.store.ApiResult;
import com.umeng.analytics.MobclickAgent;

public class MXXXXChangePswd extends BaseActivity {
    /**
     * Holds the current password under "password". validateInput reads it and handleResult
     * overwrites it.
     */
    SharedPreferences prefs ;
    ProgressHelper progressHelper ;
    ProgressDialog progressDialog ;
    private EditText oldPswdEdit ;
    private EditText newPswdEdit ;
    private TextInputLayout oldPswdLayout;
    private TextInputLayout newPswdLayout ;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true ;
        switch (item.getItemId()){
            // The task starts only when validateInput returns true. Each failing check has already
            // put its own message on a layout.
            case R.id.action_submit :
                if(validateInput()){
                    submitPassword(newPswdEdit.getText().toString());
                }
                break;
            case android.R.id.home:
                finish() ;
                break ;
            default:ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }


    /**
     * Checks run in a fixed order and stop at the first failure. For example, with the old field
     * empty and the new field empty, only the old field gets an error. Once the old field matches,
     * an empty new field gets its error.
     */
    private boolean validateInput(){
        boolean ret = false ;
        if(oldPswdEdit.getText().toString()==null || "".equals(oldPswdEdit.getText().toString())){
            oldPswdLayout.setError("\u4e0d\u80fd\u4e3a\u7a7a");
        }else if (!prefs.getString("password","").equals(oldPswdEdit.getText().toString())){
            oldPswdLayout.setError("\u4e0e\u539f\u5bc6\u7801\u4e0d\u7b26");
        }else if(newPswdEdit.getText().toString()==null || "".equals(newPswdEdit.getText().toString())){
            newPswdLayout.setError("\u4e0d\u80fd\u4e3a\u7a7a");
        }else {
            ret = true ;
        }
        return ret ;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        progressHelper = new ProgressHelper() ;
        progressDialog = new ProgressDialog(this) ;
        prefs = getSharedPreferences("tlogin_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        oldPswdEdit = (EditText) findViewById(R.id.old_password_edit);
        newPswdEdit = (EditText) findViewById(R.id.new_password_edit);
        oldPswdLayout =(TextInputLayout) findViewById(R.id.old_password_layout);
        newPswdLayout = (TextInputLayout) findViewById(R.id.new_password_layout);
        // Both layouts show errors, because validation can flag either field.
        oldPswdLayout.setErrorEnabled(true);
        newPswdLayout.setErrorEnabled(true);
    }
    @SuppressLint("NewApi")
    private void submitPassword(String newPassword){
        ChangePasswordTask task = new ChangePasswordTask(this);
        if (Build.VERSION.SDK_INT >= 11) {
            // Thread-pool execution is available only from API 11; older devices fall back to
            // execute. Only the new password is passed, as the first parameter.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newPassword,"","");
        }else{
            task.execute(newPassword,"","");
        }
    }

    /**
     * Called with the task's result. A null result is ignored, leaving the screen open.
     */
    void handleResult(ApiResult result){
        if(result !=null){
            if(!"0".equals(result.getCode())){
                if(result.getMessage()== null){
                    Toast.makeText(this,"\u767b\u9646\u5931\u8d25\uff0c\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",Toast.LENGTH_SHORT).show();
                }else{
                    // Server-side failures are shown under the new-password field, not the old
                    // one.
                    newPswdLayout.setError(result.getMessage());
                }

            }else{
                Toast.makeText(this,"\u5bc6\u7801\u4fee\u6539\u6210\u529f",Toast.LENGTH_SHORT).show();
                // Keeping the stored copy in step means the next validateInput compares against
                // the new value. MXXXXListA's isLoggedIn still finds a non-empty password.
                prefs.edit().putString("password",result.getData().getPassword()).commit() ;
                finish() ;
            }
        }

    }
}
