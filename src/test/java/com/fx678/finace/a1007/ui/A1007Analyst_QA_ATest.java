/*
 * Tests the analyst Q&A screens against LocalServers, which @Before starts; each activity is
 * settled after it is built so the loaded data is in place. The hub shows 3 analysts and 3 answers
 * plus a footer, and it opens the full lists and a profile. The analyst list opens a profile
 * holding a header and that analyst's two answers. The full answer list keeps 3 rows when its
 * footer brings back an empty next page.
 */
package com.fx678.finace.a1007.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.LocalServers;
import com.fx678.finace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class A1007Analyst_QA_ATest {

    /**
     * Package prefix for the expected class names of started activities.
     */
    static final String PKG = "com.fx678.finace.a1007.ui.";

    @Before
    public void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Returns the text of the TextView with the given id found under the given view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hubShowsAnalystsAndAnswersAndOpensTheLists() throws Exception {
        Activity a = Robolectric.setupActivity(A1007Analyst_QA_A.class);
        LocalServers.settle();
        ListView analysts = (ListView) a.findViewById(R.id.analyst_preview_list);
        assertEquals(3, analysts.getCount());
        // The no-answers layout is gone once the hub has data.
        assertEquals(View.GONE, a.findViewById(R.id.layout_analyst_QA_list_none).getVisibility());
        ListView answers = (ListView) a.findViewById(R.id.analyst_qa_list);
        assertEquals(3 + 1, answers.getCount()); // and the footer
        // getView is called without a recycled view to read the first answer's question text.
        assertEquals("“黄金今天还能追多吗？”", text(answers.getAdapter().getView(0, null, answers), R.id.tv_ASKING_TEXT));

        a.findViewById(R.id.analyst_more).performClick();
        assertEquals(PKG + "A1007AnalystListA", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.qa_more).performClick();
        assertEquals(PKG + "A1007Analyst_QA_List_A", shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Clicking position 1 passes the second analyst's id and name as extras to the profile.
        analysts.performItemClick(null, 1, 1);
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(PKG + "A1007AnalystA", profile.getComponent().getClassName());
        assertEquals("35", profile.getStringExtra("analystId"));
        assertEquals("刘洋", profile.getStringExtra("analystName"));
    }

    @Test
    public void analystListOpensAProfileThatShowsTheAnalystsAnswers() throws Exception {
        Activity list = Robolectric.setupActivity(A1007AnalystListA.class);
        LocalServers.settle();
        ListView analysts = (ListView) list.findViewById(R.id.analyst_list);
        // The first analyst row shows a total count of 1284.
        assertEquals("1284", text(analysts.getAdapter().getView(0, null, analysts), R.id.tv_ANALYST_ALLCOUNT));
        analysts.performItemClick(null, 0, 0);
        Intent profile = shadowOf(list).getNextStartedActivity();

        // The profile is built from the intent captured at the list click, so its extras select
        // the analyst.
        Activity a = Robolectric.buildActivity(A1007AnalystA.class, profile).setup().get();
        LocalServers.settle();
        ListView answers = (ListView) a.findViewById(R.id.analyst_answer_list);
        // Searches the ListView itself, because the name sits in its header.
        assertEquals("陈明", text(answers, R.id.tv_ANALYST_NAME));
        assertEquals(1 + 2, answers.getCount()); // header and this analyst's two answers
    }

    @Test
    public void allAnswersPageOnFromTheFooter() throws Exception {
        Activity a = Robolectric.setupActivity(A1007Analyst_QA_List_A.class);
        LocalServers.settle();
        ListView answers = (ListView) a.findViewById(R.id.analyst_qa_list);
        assertEquals(3 + 1, answers.getCount());
        // Position 3 is the footer, just after the three answer rows.
        answers.performItemClick(null, 3, 3); // the footer asks for page 2, which is empty
        LocalServers.settle();
        assertEquals(3 + 1, answers.getCount());
        // After the empty page the footer shows its load-more text again and no rows are added.
        assertEquals("加载更多", text(a.getWindow().getDecorView(), R.id.a1007_footer_text));
    }
}
