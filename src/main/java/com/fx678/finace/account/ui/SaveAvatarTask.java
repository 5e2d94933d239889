/*
 * Downloads the avatar from a URL into the native avatar file in the background. Back on the UI
 * thread it loads that file into the activity's avatarView and shows a success toast.
 * downloadAvatar in MXXXXUserA starts it with the URL as its only argument.
 */
package com.fx678.finace.account.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.fx678.finace.MyApplication;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.common.launcher.ImageLoader;

class SaveAvatarTask extends AsyncTask<String, Void, Void> {

    final MXXXXUserA activity;

    SaveAvatarTask(MXXXXUserA activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        return saveFromUrl(params);
    }

    @Override
    protected void onPostExecute(Void avatar) {
        showAvatar(avatar);
    }

    /**
     * params[0] is the URL, and the file is written to the same native path that showAvatar and
     * onResume later read.
     */
    protected Void saveFromUrl(String... params) {
        MyApplication.logger.debug("saveFileFromUrl->" + UserSession.getUserNativeAvatar(activity.getContext()));
        ImageLoader.downloadToFile(activity.getContext(), params[0], UserSession.getUserNativeAvatar(activity
                .getContext()));
        return null;
    }

    /**
     * Nothing about the download's outcome reaches here, so the toast always shows and avatarView
     * gets whatever loadBitmap returns.
     */
    protected void showAvatar(Void params) {
        super.onPostExecute(params);
        Bitmap bitmap = ImageLoader.loadBitmap(activity.getContext(), UserSession.getUserNativeAvatar(activity
                .getContext()));
        activity.avatarView.setImageBitmap(bitmap);
        activity.showToast("头像修改成功！");
    }
}
