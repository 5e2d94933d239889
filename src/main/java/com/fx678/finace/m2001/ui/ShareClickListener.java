/*
 * Opens a share chooser with a text giving the round's code, period and profit percent, and
 * attaches a capture of the chart when it can be saved to the media store.
 */
package com.fx678.finace.m2001.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * 分享K线截图和本局收益
 */
class ShareClickListener implements View.OnClickListener {
    final M2001KGameA owner;

    ShareClickListener(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "我在K线训练 " + owner.codeName + " " + owner.periodLabel + " 中收益 "
                + owner.percentFormat.format(owner.profitPercent) + "%");
        Bitmap bitmap = owner.chartView.captureBitmap();
        // insertImage returns null when saving fails; the intent then stays text/plain with no
        // stream attached.
        String image = MediaStore.Images.Media.insertImage(owner.getContentResolver(), bitmap, "kgame", null);
        if (image != null) {
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        }
        owner.startActivity(Intent.createChooser(intent, "分享"));
    }
}
