/*
 * Tests the zoomed image viewer. The intent carries a JSON array of url and title pairs plus the
 * url that was clicked, and the viewer must open on that image with its page number and caption. A
 * second test feeds hand-built multi-touch events from touch into the zoomable view to cover a
 * pinch where one finger lifts and the other keeps moving.
 */
package com.fx678.finace.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m1010.view.ZoomableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageActivityTest {

    @Test
    public void articleImagesFromTheClickedOneWithPageAndCaption() throws Exception {
        // CurrentUrl matches the second entry, so the pager should open at index 1.
        Intent intent = new Intent()
                .putExtra("ImgUrls", "[{\"url\":\"http://data.example/static/news/img/1.jpg\",\"title\":\"金价走势\"},"
                        + "{\"url\":\"http://data.example/static/news/img/2.jpg\",\"title\":\"美元指数\"}]")
                .putExtra("CurrentUrl", "http://data.example/static/news/img/2.jpg");
        Activity activity = NewsScreens.open(ZoomImageActivity.class, intent);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.id_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager can hold several pages as children in any order, so the test searches for the
        // page whose currPag reads "2"; the last child is only a fallback.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("2".equals(((TextView) pager.getChildAt(i).findViewById(R.id.currPag)).getText().toString())) {
                page = pager.getChildAt(i);
            }
        }
        assertEquals("2", ((TextView) page.findViewById(R.id.countPage)).getText().toString());
        // The caption must be the title of the second JSON entry.
        assertEquals("美元指数", ((TextView) page.findViewById(R.id.alt_text)).getText().toString());
    }

    /**
     * Builds a MotionEvent with one pointer per x value and every y at 100; each pointer id equals
     * its index, so index 1 is also id 1.
     */
    static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // The times, meta state and button state are 0, both precisions are 1, and the device,
        // edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void liftingOneFingerOfAPinchAndMovingTheOtherDoesNotCrash() throws Exception {
        Intent intent = new Intent().putExtra("ImgUrls", "[{\"url\":\"http://data.example/static/news/img/1.jpg\",\"title\":\"金价走势\"}]")
                .putExtra("CurrentUrl", "http://data.example/static/news/img/1.jpg");
        Activity activity = NewsScreens.open(ZoomImageActivity.class, intent);
        ZoomableImageView image = (ZoomableImageView) activity.findViewById(R.id.zoom_img);
        // A real 200×200 bitmap gives the view an image, so the gestures act on a non-empty
        // drawable.
        image.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // Shifting 1 into the action's pointer-index bits marks the second finger, index 1, in
        // POINTER_DOWN and POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 100, 300));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 100, 300));
        // After the second finger lifts, events carry only one pointer, so reading pointer index 1
        // here would fail.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150));
    }
}
