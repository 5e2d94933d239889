/*
 * Loads an image identified by id, title and URL into a given view.
 */
package com.fx678.finace.common.callback;

import android.widget.ImageView;

public interface ImageCallback {
    void loadImage(String imageId, String imageTitle, String imageUrl, ImageView imageView);
}
