/*
 * Runs the profile screen: it shows the saved display name and the cached avatar file, and sends
 * taps to the change-password screen, the change-name screen, the avatar popup or logout. Changing
 * the avatar goes takePhoto or pickImage, then onActivityResult crops into imageUri, decodes it,
 * saves it to the temp avatar path and calls uploadAvatar, which hands that file and the handler
 * field to ShareTask. updateAvatar sends a signed modifyAvatar request with AvatarUploadCallback,
 * and downloadAvatar runs SaveAvatarTask, which writes the native avatar file and refreshes
 * avatarView. The prefs field is shared with LogoutTask, which reads user_id and token from it.
 */
package com.fx678.finace.account.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.MyApplication;
import com.fx678.finace.R;
import com.fx678.finace.a0000.widget.CircleImageView;
import com.fx678.finace.common.launcher.ImageLoader;
import com.fx678.finace.common.launcher.ProgressHelper;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.common.network.ApiClient;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.mxxxx.popup.ActionPopup;
import com.fx678.finace.share.task.ShareTask;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 个人中心
 */
public class MXXXXUserA extends BaseActivity {
    /**
     * Filled in onResume from the "name" preference; when that key is missing the view shows "0".
     */
    private TextView nameView;
    // 用户头像
    CircleImageView avatarView;
    private ProgressHelper progressHelper;
    private ProgressDialog progressDialog;
    /**
     * The "tlogin_config" preferences, opened in onCreate before onResume reads them. LogoutTask
     * reads user_id and token from this same object, so it must be set before logout can run.
     */
    SharedPreferences prefs;
    /**
     * Shown from the bottom of the screen on avatar taps; its buttons report to clickListener.
     */
    ActionPopup avatarPopup;
    // 图片存储
    private Uri imageUri;
    /**
     * Created in the field initializer, so it exists before onCreate passes it to ActionPopup.
     */
    private View.OnClickListener clickListener = new UserDialogClickListener(this);
    /**
     * Handed to ShareTask in uploadAvatar.
     */
    private Handler handler = new AvatarUploadHandler(this);

    /**
     * Re-reads the name and avatar on every resume, so anything written to prefs or the avatar
     * file while another screen was in front shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        nameView.setText(prefs.getString("name", "0"));

        // An avatar value of "0" skips loading, and a null bitmap leaves the current image in
        // place.
        if (!"0".equals(UserSession.getAvatar(getContext()))) {
            MyApplication.logger.debug("getNativeBitmapImage->" + UserSession.getUserNativeAvatar(getContext()));
            Bitmap bitmap = ImageLoader.loadBitmap(getContext(), UserSession.getUserNativeAvatar(getContext()));
            if (bitmap != null) {
                avatarView.setImageBitmap(bitmap);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int itemId = item.getItemId();
        switch (itemId) {
            // The action-bar home button closes this screen instead of passing the event to the
            // superclass.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;

    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.m_user_a);

        nameView = (TextView) findViewById(R.id.name);
        avatarView = (CircleImageView) findViewById(R.id.img_user_icon);
        progressHelper = new ProgressHelper();
        progressDialog = new ProgressDialog(this);
        prefs = getSharedPreferences("tlogin_config", Context.MODE_MULTI_PROCESS);

        // getContext() is cast to AppCompatActivity, so it must return one or this throws.
        avatarPopup = new ActionPopup((AppCompatActivity) getContext(), clickListener);
    }

    /**
     * Ids not listed here are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_pswd:
                Intent intent = new Intent(getContext(), MXXXXChangePswd.class);
                startActivity(intent);
                break;
            case R.id.img_user_icon:
            case R.id.user_icon_row:
                avatarPopup.showAtLocation((View) findViewById(R.id.lin_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.user_name:
                Intent intent2 = new Intent(getContext(), MXXXXChangeName.class);
                startActivity(intent2);
                break;
            case R.id.user_logout:
                // logout only starts the server request, so the task keeps running after finish()
                // closes the screen.
                logout();
                finish();
                break;
        }
    }

    /**
     * The server request starts first, but it reads user_id and token, which are not blanked
     * below; only the stored login and trading credentials are cleared, and commit writes them
     * synchronously.
     */
    private void logout() {
        startLogoutTask();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("username", "");
        editor.putString("password", "");
        editor.putString("trading_username", "");
        editor.putString("trading_password", "");
        editor.commit();
    }

    /**
     * From HONEYCOMB (API 11) on, the task goes to the thread-pool executor so it does not wait
     * behind other AsyncTasks. LogoutTask never reads the two empty arguments.
     */
    @SuppressLint("NewApi")
    private void startLogoutTask() {
        LogoutTask task = new LogoutTask(MXXXXUserA.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "", "");
        } else {
            task.execute("", "");
        }
    }


    /**
     * The camera writes its photo to a Uri built from the native avatar path; its result comes
     * back as request 1.
     */
    public void takePhoto() {
        imageUri = ImageLoader.createImageUri(getContext(), UserSession.getUserNativeAvatar(getContext()));
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1);
    }


    /**
     * The chosen image comes back as request 2, with its Uri in data.getData().
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        ((AppCompatActivity) this.getContext()).startActivityForResult(intent, 2);
    }


    // 1: 拍照, 2: 相册选图, 3: 裁剪后保存并上传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Crops imageUri in place to a square (1:1 aspect, 150 by 150 output) and
                    // writes the result back to the same Uri.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 150);
                    intent.putExtra("outputY", 150);
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 3);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The picked content Uri is the crop input; the crop is written to a Uri built
                    // from the native avatar path, which request 3 then reads.
                    Uri pickedUri = data.getData();
                    imageUri = ImageLoader.createImageUri(getContext(), UserSession.getUserNativeAvatar(getContext()));
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(pickedUri, "image/*");
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 150);
                    intent.putExtra("outputY", 150);
                    startActivityForResult(intent, 3);
                }
                break;
            case 3:
                // Only FileNotFoundException is caught; the finally block closes the stream
                // whether decoding succeeds or not.
                if (resultCode == RESULT_OK) {
                    InputStream inputStream = null;
                    try {
                        if (imageUri != null) {
                            inputStream = getContentResolver().openInputStream(imageUri);
                            Bitmap bitmapImg = BitmapFactory.decodeStream(inputStream);
                            MyApplication.logger.debug("saveImage->" + UserSession.getUserNativeAvatarTemp(getContext()));
                            // The decoded crop goes to the temp avatar path, the file that
                            // uploadAvatar passes to ShareTask.
                            ImageLoader.saveBitmap(bitmapImg, UserSession.getUserNativeAvatarTemp(getContext()));
                            uploadAvatar();
                        } else {
                            showToast("照片捕获失败！");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        MyApplication.logger.info("exception -> " + e.getMessage());
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads the temp avatar file through ShareTask with the "image" and "share" arguments, and
     * passes the handler field so ShareTask can report back.
     */
    private void uploadAvatar() {
        ShareTask shareTask = new ShareTask(getContext(), handler, "image", "share", null, UserSession
                .getUserNativeAvatarTemp(getContext()), 0, null);
        shareTask.uploadSilently();
        MyApplication.logger.info("uploadUserImage");
    }

    /**
     * The user id, photo, token and server time are concatenated in that order and signed with
     * signKey. The same values go into the request, so changing any of them means recomputing the
     * key from the new values.
     */
    public void updateAvatar(Context context, String photo) {
        String nowtime = TimeKeyUtils.getServerTime(context);
        String key = TimeKeyUtils.signKey(UserSession.getUserId(context) + photo + UserSession.getToken(context) + nowtime);

        ApiClient.getService()
                .modifyAvatar("YOUR_API_KEY", UserSession.getUserId(context), photo,
                UserSession.getToken(context), nowtime, key, new AvatarUploadCallback(this, photo));
    }

    /**
     * Uses the thread pool only when SDK_INT is above 11. On API 11 itself this falls back to
     * execute, unlike startLogoutTask, which uses the pool from 11.
     */
    void downloadAvatar(String url) {
        SaveAvatarTask task = new SaveAvatarTask(this);
        if (Build.VERSION.SDK_INT > 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            task.execute(url);
        }
    }


    void showError(String msg) {
        showToast(msg);
    }
}
