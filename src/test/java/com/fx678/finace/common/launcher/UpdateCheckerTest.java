/*
 * Drives an update check end to end against the local test servers. The check must show an offer
 * dialog that names version 3.0.5, and clicking its update button must download the package and
 * start an install activity. Both waits poll: each round settles the servers and looks again, for
 * at most 20 rounds, so a result that never comes fails at the assertion instead of hanging the
 * test.
 */
package com.fx678.finace.common.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void newerVersionOffersDownloadThenInstall() throws Exception {
        LocalServers.start();
        // FileProvider 与 NumberFormats 各只取一次外部存储目录（FileProvider 也只取一次应用的外部文件目录）：本测试沿用后者所取
        ShadowEnvironment.setExternalStorageDirectory(new File(NumberFormats.storageDir).getParentFile().toPath());
        // The public directory is given the same parent as the storage directory, so paths built
        // from either one resolve under the parent of NumberFormats.storageDir.
        ShadowEnvironment.setExternalStoragePublicDirectory(new File(NumberFormats.storageDir).getParentFile().toPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UpdateChecker().checkUpdate(activity, false);
        Dialog offer = null;
        for (int i = 0; i < 20 && offer == null; i++) {
            LocalServers.settle();
            offer = ShadowDialog.getLatestDialog();
        }
        assertNotNull(offer);
        // Only a substring is checked, so the wording around the version that the local server
        // reports can change without breaking the test.
        assertTrue(((TextView) offer.findViewById(R.id.update_message)).getText().toString().contains("3.0.5"));

        offer.findViewById(R.id.update_now).performClick();
        Intent install = null;
        for (int i = 0; i < 20 && install == null; i++) {
            LocalServers.settle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(install);
        // This MIME type marks the intent as a package install request, which the system installer
        // handles.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package must exist at fx678/fx678_android.apk under the app's external
        // files directory once the install intent has started.
        assertTrue(new File(activity.getExternalFilesDir(null), "fx678/fx678_android.apk").exists());
    }
}
