/*
 * Builds the account menu screen. On every resume it reads "tlogin_config" to decide whether the
 * user counts as logged in. It then shows either the stored name and a locally cached avatar, or a
 * fixed logged-out label with a placeholder picture. The click handler opens the favourites,
 * feedback, settings, about, contact and web pages, most of them through Navigator with a tracking
 * key. Tapping the header opens the user screen when logged in and the login screen otherwise.
 * Back presses are handed to MainA.
 */
package com.fx678.finace.account.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ImageLoader;
import com.fx678.finace.common.launcher.Navigator;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.home.ui.MainA;
import com.fx678.finace.a0000.widget.CircleImageView;
import com.fx678.finace.news.ui.ShouCangA;
import com.fx678.finace.m1011.ui.AboutA;
import com.fx678.finace.m1011.ui.HelpA;
import com.fx678.finace.m1011.ui.SuggestA;
import com.fx678.finace.account.store.UserSession;
import com.umeng.analytics.MobclickAgent;

public class MXXXXListA extends BaseActivity {
    private TextView nameView ;
    private SharedPreferences prefs ;
    private CircleImageView avatarView;
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, not only in onCreate, so names or logins changed on other screens
        // show up on return.
        if(isLoggedIn()){
            nameView.setText(prefs.getString("name",""));
            // The avatar is loaded only when UserSession.getAvatar returns something other than
            // "0". The image comes from the path given by getUserNativeAvatar.
            if(!"0".equals(UserSession.getAvatar(this.getActivityContext()))){
                MyApplication.logger.log("native image -> " + UserSession.getUserNativeAvatar(this.getActivityContext()));
                Bitmap bitmap = ImageLoader.loadBitmap(this.getActivityContext(), UserSession.getUserNativeAvatar(this.getActivityContext()));
                // If the bitmap cannot be loaded, the view keeps whatever image it already had.
                if (bitmap != null) {
                    avatarView.setImageBitmap(bitmap);
                }
            }

        }else{
            // Resets both the name and the avatar, so a logout done elsewhere is reflected here.
            nameView.setText("\u672a\u767b\u5f55");
            avatarView.setImageResource(R.drawable.no_picture);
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all);
        nameView= (TextView) findViewById(R.id.name_view);
        avatarView = (CircleImageView)findViewById(R.id.avatar_view);
        prefs = getSharedPreferences("tlogin_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);


    }

    /**
     * Counts the user as logged in only when both "username" and "password" are non-empty in the
     * preferences. Either one empty, or missing (read as ""), means logged out.
     */
    private boolean isLoggedIn(){
        boolean ret = true ;
        String  username =  prefs.getString("username","");
        String password = prefs.getString("password","");
        if("".equals(username) || "".equals(password)){
            ret = false ;
        }
        return ret;
    }
    /**
     * Handles clicks from the layout by view id. Ids with no case are ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.shoucang_button :
                Navigator.startTrackedActivity(this.getActivityContext(), "COLLECT", ShouCangA.class);
                break;
            case R.id.feedback_button :
                Navigator.startTrackedActivity(this.getActivityContext(), "FEEDBACK", SuggestA.class);
                break ;
            case R.id.setting_button :
                Navigator.startActivity(this.getActivityContext(), MXXXXSettingA.class);
                break ;
            case R.id.about_button :
                Navigator.startTrackedActivity(this.getActivityContext(), "ABOUT", AboutA.class);
                break ;
            case R.id.contact_button :
                Navigator.startTrackedActivity(this.getActivityContext(), "CONTACT", HelpA.class);
                break ;
            case R.id.rate_button :
                Navigator.rateApp(this.getActivityContext());
                break ;
            case R.id.recommend_button :
                Navigator.trackAndOpenWebPageB(this.getActivityContext(),"M_ABOUT_UPDATE","\u5e94\u7528\u63a8\u8350","http://data.newsapp.example/static/app/recommend.php");
                break  ;
            case R.id.share_button :
                Navigator.shareApp(this.getActivityContext());
                break ;
            case R.id.introduce_button:
                Navigator.trackAndOpenWebPage(this.getActivityContext(), "M_ABOUT_UPDATE","\u529f\u80fd\u4ecb\u7ecd","http://data.newsapp.example/static/app/introduce.php");
                break ;
            case R.id.other_button:
                Navigator.trackAndOpenWebPageB(this.getActivityContext(),"M_ABOUT_STATEMENT","\u58f0\u660e\u6761\u6b3e","http://data.newsapp.example/static/disclaimer/finance.html");
                break ;
            // The same header either leads to MXXXXUserA or MXXXXLoginA, decided by isLoggedIn at
            // the moment of the click.
            case R.id.head_view :
                if(isLoggedIn()){
                    startActivity(new Intent(this,MXXXXUserA.class));
                }else{
                    startActivity(new Intent(this,MXXXXLoginA.class));
                }
                break ;
            default:
                break;
        }
    }

    /**
     * super is not called, so Back does not finish this activity here; MainA.handleBackPressed
     * decides what happens.
     */
    @Override
    public void onBackPressed() {
        MainA.handleBackPressed();
    }
}
