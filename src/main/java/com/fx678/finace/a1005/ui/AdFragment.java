/*
 * Shows one home shortcut panel whose layout is picked by the "position" argument, then fills its
 * title and image from advert settings stored in shared preferences. The host activity must
 * implement ImageCallback, and onAttach enforces this. bindViews later hands the host the advert
 * title, link and image URL, so the host loads the image and remembers the link. If no complete
 * advert is stored, the inflated layout is left as it is.
 */
package com.fx678.finace.a1005.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.common.callback.ImageCallback;

public class AdFragment extends Fragment {
    private int position;
    private ImageCallback listener;

    private ImageView imageView;
    private TextView titleView;
    private String title = "财富头条";//首页TA标题
    private String url = "http://m.media.example/";
    /**
     * Indexed by the "position" argument, so that argument must be 0 or 1.
     */
    private int[] bannerImages = {R.layout.home_shortcuts_1,
            R.layout.home_shortcuts_2};
    private String imageUrl;

    private SharedPreferences prefs;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ImageCallback fails here at attach time rather than
            // later in bindViews.
            listener = (ImageCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnADListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        View view = inflater.inflate(bannerImages[position], container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.home_ad);
        titleView = (TextView) view.findViewById(R.id.info_title);

        // Multi-process mode makes the preferences be re-read, so values written by another
        // process are seen.
        prefs = getActivity().getSharedPreferences("com.fx678.finance.ad", Context.MODE_MULTI_PROCESS);
        if ("ADVERT_HOME_G9".equals(prefs.getString("keyADVERT_HOME_G9", ""))) {//首页ADKey
            title = prefs.getString("titleADVERT_HOME_G9", "jsonkey");
            url = prefs.getString("urlADVERT_HOME_G9", "");
            imageUrl = prefs.getString("image_urlADVERT_HOME_G9", "");

            // The "jsonkey" default marks a missing title; for example, a stored title with an
            // empty image URL changes nothing on screen.
            if (titleView != null && !title.equals("jsonkey") && !imageUrl.equals("")) {
                titleView.setText(title);
                listener.loadImage(title, url, imageUrl, imageView);
            }
        }


    }
}
