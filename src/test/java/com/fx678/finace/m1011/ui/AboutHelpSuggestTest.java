/*
 * Checks the feedback screen: submitting with no content shows a toast and keeps the screen open,
 * while submitting content and a contact sends both to the local app server, shows a success toast
 * and finishes the screen.
 */
package com.fx678.finace.m1011.ui;

import android.widget.EditText;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;
import com.fx678.finace.stubs.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutHelpSuggestTest {

    @Test
    public void feedbackNeedsContentAndIsKeptByTheServer() throws Exception {
        LocalServers.start();
        SuggestA a = Robolectric.setupActivity(SuggestA.class);
        a.findViewById(R.id.but_suggest_feedback).performClick();
        // The empty-content check happens before any request, so no settle is needed here.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.about_suggest)).setText("希望增加更多品种");
        ((EditText) a.findViewById(R.id.suggest_contact)).setText("13800000000");
        a.findViewById(R.id.but_suggest_feedback).performClick();
        LocalServers.settle();
        assertEquals("提交成功，谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The entry is read from the end of the list, so feedback already kept by the server does
        // not affect the check.
        List<Map<String, String>> kept = AppServer.feedback();
        assertEquals("希望增加更多品种", kept.get(kept.size() - 1).get("content"));
        assertEquals("13800000000", kept.get(kept.size() - 1).get("contact"));
    }
}
