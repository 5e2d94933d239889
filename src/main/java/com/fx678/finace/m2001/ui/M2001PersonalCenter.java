/*
 * Shows one user's profile: onCreate reads the user_id extra and fetches that user's data in a
 * background task, then showData fills the name, counters, level title and two lists of play
 * records and comments. A null result or non-zero code only shows a failure toast and leaves the
 * views as laid out.
 */
package com.fx678.finace.m2001.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.m2001.data.M2001Bean;
import com.fx678.finace.m2001.data.TempMap;
import com.fx678.finace.m2001.loader.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * K-GAME 个人中心：用户信息、水平、交易记录、个人评论 (extra "user_id")
 */
public class M2001PersonalCenter extends Activity {
    JsonParser loader;
    /**
     * Null if the intent lacks the extra; it is passed unchanged to fetchPersonal.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2001_personal_center);
        userId = getIntent().getStringExtra("user_id");
        loader = new JsonParser(this);
        findViewById(R.id.m2001_personal_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new AsyncTask<Void, Void, TempMap>() {
            @Override
            protected TempMap doInBackground(Void... params) {
                try {
                    return loader.fetchPersonal(userId);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(TempMap result) {
                if (result == null || result.getCode() != 0) {
                    Toast.makeText(M2001PersonalCenter.this, "数据加载失败，请稍候重试", Toast.LENGTH_LONG).show();
                } else {
                    showData(result);
                }
            }
        }.execute();
    }

    /**
     * Runs on the main thread from onPostExecute; each section is filled only when its part of the
     * response is present.
     */
    void showData(TempMap data) {
        M2001Bean.UserInfo info = data.getUser_info();
        if (info != null) {
            ((TextView) findViewById(R.id.m2001_personal_username)).setText(info.user_name);
            ((TextView) findViewById(R.id.m2001_personal_total)).setText("总局数 " + info.total);
            ((TextView) findViewById(R.id.m2001_personal_win)).setText("盈利 " + info.win);
            ((TextView) findViewById(R.id.m2001_personal_score)).setText("积分 " + info.score);
        }
        if (data.getUser_level() != null) {
            ((TextView) findViewById(R.id.m2001_personal_level)).setText(data.getUser_level().title);
        }
        // Both lists are built even when empty, so each ListView always receives an adapter,
        // possibly with no rows.
        List<String> records = new ArrayList<String>();
        if (data.getPlay_record() != null) {
            for (M2001Bean.PersonalPlayRecord r : data.getPlay_record()) {
                // Each row joins end time, type, period, the rate with a percent sign and the
                // per-game score, e.g. rate 12.5 and perscore 30 end in 12.5%  30分.
                records.add(r.end_time + "  " + r.type + " " + r.period + "  " + r.rate + "%  " + r.perscore + "分");
            }
        }
        ((ListView) findViewById(R.id.m2001_personal_history_lv)).setAdapter(
                new ArrayAdapter<String>(this, R.layout.m2001_personal_row, records));
        List<String> comments = new ArrayList<String>();
        if (data.getPersonalComments() != null) {
            for (M2001Bean.M2001PersonalComment c : data.getPersonalComments()) {
                // Comment rows show the creation time, two spaces, then the content.
                comments.add(c.created_time + "  " + c.content);
            }
        }
        ((ListView) findViewById(R.id.m2001_personal_comment_lv)).setAdapter(
                new ArrayAdapter<String>(this, R.layout.m2001_personal_row, comments));
    }
}
