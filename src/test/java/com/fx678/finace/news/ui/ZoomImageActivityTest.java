package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageActivityTest {

    @Test
    public void articleImagesFromTheClickedOneWithPageAndCaption() throws Exception {
        Intent intent = new Intent()
                .putExtra("ImgUrls", "[{\"url\":\"http://data.example/static/news/img/1.jpg\",\"title\":\"金价走势\"},"
                        + "{\"url\":\"http://data.example/static/news/img/2.jpg\",\"title\":\"美元指数\"}]")
                .putExtra("CurrentUrl", "http://data.example/static/news/img/2.jpg");
        Activity activity = NewsScreens.open(ZoomImageActivity.class, intent);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.id_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("2".equals(((TextView) pager.getChildAt(i).findViewById(R.id.currPag)).getText().toString())) {
                page = pager.getChildAt(i);
            }
        }
        assertEquals("2", ((TextView) page.findViewById(R.id.countPage)).getText().toString());
        assertEquals("美元指数", ((TextView) page.findViewById(R.id.alt_text)).getText().toString());
    }
}
