/*
 * Exercises the account screens against LocalServers. It covers login with empty, wrong and
 * correct input and the session this stores, the trade-login branch, renaming, password change and
 * logout in the user centre, and setting the avatar from the gallery and the camera. The logIn and
 * registerAndLogIn helpers drive the real login and register screens and settle after each submit.
 * Each test that starts from registerAndLogIn uses its own phone number and begins logged in. The
 * type and error helpers are imported from RegisterAndRecoverTest.
 */
package com.fx678.finace.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.trading.tactivitys.TLoginA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.fx678.finace.account.ui.RegisterAndRecoverTest.error;
import static com.fx678.finace.account.ui.RegisterAndRecoverTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeAccountTest {

    /**
     * Robolectric's application context, used to read session values and preferences.
     */
    private final android.content.Context app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Sets up a new login screen, types the phone and password, submits and settles; the returned
     * activity is finishing when the login went through.
     */
    private static MXXXXLoginA logIn(String phone, String password) throws Exception {
        MXXXXLoginA a = Robolectric.setupActivity(MXXXXLoginA.class);
        type(a, R.id.phone_edit, phone);
        type(a, R.id.password_edit, password);
        a.findViewById(R.id.login_button).performClick();
        LocalServers.settle();
        return a;
    }

    /** 注册新账号再登录（经注册页和登录页） */
    private static void registerAndLogIn(String phone) throws Exception {
        MXXXXRegisterA r = Robolectric.setupActivity(MXXXXRegisterA.class);
        type(r, R.id.phone_edit, phone);
        r.findViewById(R.id.get_code_button).performClick();
        LocalServers.settle();
        // 1234 is the code the servers accept in the register test, and the password is built from
        // the phone so that later steps can derive it.
        type(r, R.id.code_edit, "1234");
        type(r, R.id.password_edit, "pw" + phone);
        r.findViewById(R.id.register_submit_button).performClick();
        LocalServers.settle();
        // The login must succeed, or the calling test stops here.
        assertTrue(logIn(phone, "pw" + phone).isFinishing());
    }

    @Test
    public void logInRefusesBadInputAndStoresTheSession() throws Exception {
        MXXXXLoginA a = logIn("", "");
        // An empty phone is reported as the phone field layout's error.
        assertEquals("账号不能为空！", error(a, R.id.phone_layout));
        a = logIn("13800000000", "wrong");
        assertEquals("密码错误", error(a, R.id.password_layout));
        // A refused password leaves no session behind.
        assertFalse(UserSession.isLoggedIn(app));

        a = logIn("13800000000", "123456");
        assertTrue(a.isFinishing());
        assertTrue(UserSession.isLoggedIn(app));
        // The stored name is 用户 plus the phone's last four digits, so 13800000000 gives 用户0000;
        // mode 4 is Context.MODE_MULTI_PROCESS.
        assertEquals("用户0000", app.getSharedPreferences("tlogin_config", 4).getString("name", ""));
        assertEquals("10001", UserSession.getUserId(app));
    }

    @Test
    public void tradeLogInOpensTheTradingLogIn() throws Exception {
        MXXXXLoginA a = Robolectric.setupActivity(MXXXXLoginA.class);
        // With the trade radio button selected, the same submit starts TLoginA.
        a.findViewById(R.id.rbtn_trade).performClick();
        type(a, R.id.phone_edit, "13800000000");
        type(a, R.id.password_edit, "123456");
        a.findViewById(R.id.login_button).performClick();
        LocalServers.settle();
        assertEquals(TLoginA.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userCentreChangesNameAndPasswordThenLogsOut() throws Exception {
        registerAndLogIn("13900003333");
        MXXXXUserA user = Robolectric.setupActivity(MXXXXUserA.class);
        // A new account's name follows the same rule: 13900003333 gives 用户3333.
        assertEquals("用户3333", ((TextView) user.findViewById(R.id.name)).getText().toString());

        user.findViewById(R.id.user_name).performClick();
        assertEquals(MXXXXChangeName.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        // The rename screen is set up directly, and its submit goes through onOptionsItemSelected
        // with a RoboMenuItem for action_submit.
        MXXXXChangeName name = Robolectric.setupActivity(MXXXXChangeName.class);
        type(name, R.id.name_edit, "黄金猎手");
        name.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        LocalServers.settle();
        assertTrue(name.isFinishing());

        MXXXXChangePswd pswd = Robolectric.setupActivity(MXXXXChangePswd.class);
        type(pswd, R.id.old_password_edit, "nope");
        type(pswd, R.id.new_password_edit, "newpass");
        MenuItem submit = new RoboMenuItem(R.id.action_submit);
        pswd.onOptionsItemSelected(submit);
        // The mismatch is reported on the old-password field with no settle in between.
        assertEquals("与原密码不符", error(pswd, R.id.old_password_layout));
        // The old password is "pw" plus the phone, as registerAndLogIn set it, and the same menu
        // item is submitted again.
        type(pswd, R.id.old_password_edit, "pw13900003333");
        pswd.onOptionsItemSelected(submit);
        LocalServers.settle();
        // After the servers accept the change, the session holds the new password.
        assertEquals("newpass", UserSession.getPassword(app));

        // A new user centre is set up to read the renamed value.
        user = Robolectric.setupActivity(MXXXXUserA.class);
        assertEquals("黄金猎手", ((TextView) user.findViewById(R.id.name)).getText().toString());
        user.findViewById(R.id.user_logout).performClick();
        LocalServers.settle();
        assertFalse(UserSession.isLoggedIn(app));
        assertTrue(user.isFinishing());
        // 新密码在服务器上生效
        assertTrue(logIn("13900003333", "newpass").isFinishing());
    }

    @Test
    public void avatarFromGalleryIsUploadedAndShown() throws Exception {
        registerAndLogIn("13900004444");
        MXXXXUserA user = Robolectric.setupActivity(MXXXXUserA.class);
        user.findViewById(R.id.img_user_icon).performClick();
        // Tapping the icon opens the avatar popup, and its second button starts a gallery pick and
        // closes the popup.
        assertTrue(user.avatarPopup.isShowing());
        user.avatarPopup.getContentView().findViewById(R.id.second_button).performClick();
        assertFalse(user.avatarPopup.isShowing());
        Intent pick = shadowOf(user).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Writes a 150×150 PNG to the cache directory, whose file URI is then returned as the pick
        // result and leads the screen to start the crop action.
        File picked = new File(app.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(150, 150, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picked));
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(user).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // 裁剪程序把裁好的(较小的)图写到 EXTRA_OUTPUT, 相册里的原图不变
        byte[] pickedBytes = java.nio.file.Files.readAllBytes(picked.toPath());
        android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG,
                100, app.getContentResolver().openOutputStream((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // The picked file's bytes must be unchanged, so the crop writes to a separate output.
        org.junit.Assert.assertArrayEquals(pickedBytes, java.nio.file.Files.readAllBytes(picked.toPath()));
        shadowOf(user).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Settles four times so that the upload and what follows it finish before the checks.
        for (int i = 0; i < 4; i++) {
            LocalServers.settle();
        }
        // The session avatar becomes the uploaded image address, and the local avatar path names
        // an existing file.
        assertTrue(UserSession.getAvatar(app).startsWith("http://api.example/15/share/img/"));
        assertTrue(new File(UserSession.getUserNativeAvatar(app)).isFile());
        assertEquals("头像修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAvatarGivesTheCameraAContentAddressOfTheAvatarFile() throws Exception {
        registerAndLogIn("13900005555");
        // FileProvider 与 NumberFormats 各只取一次外部存储目录（FileProvider 也只取一次应用的外部文件目录）：本测试沿用后者所取
        ShadowEnvironment.setExternalStorageDirectory(new File(NumberFormats.storageDir).getParentFile().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(new File(NumberFormats.storageDir).getParentFile().toPath());
        MXXXXUserA user = Robolectric.setupActivity(MXXXXUserA.class);
        user.findViewById(R.id.img_user_icon).performClick();
        user.avatarPopup.getContentView().findViewById(R.id.first_button).performClick();
        Intent capture = shadowOf(user).getNextStartedActivity();
        // The first popup button starts image capture and passes a content URI as EXTRA_OUTPUT.
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // 此地址经应用的 FileProvider 指向本地头像文件
        Cursor file = app.getContentResolver().query(output, null, null, null, null);
        // With a null projection the FileProvider's column 0 is the display name, which must match
        // the local avatar file's name.
        assertTrue(file.moveToFirst());
        assertEquals(new File(UserSession.getUserNativeAvatar(app)).getName(), file.getString(0));
    }
}
