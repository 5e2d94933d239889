/*
 * Dispatches the main trading screen's messages by code. Code 903 applies a quote on a new thread,
 * 1 merges quotes, 2 shows the order detail dialog and 3 switches the selected product. Code 4
 * shows the latest price, 5 refreshes quotes on a one-minute loop, and 6 saves the balance to
 * shared preferences. This handler reads and writes the main activity's fields directly.
 */
package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.m2005.position.BinaryPositionInfo;

class MainHandler extends Handler {
    final M2005MainA mainActivity;

    MainHandler(M2005MainA mainA) {
        this.mainActivity = mainA;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // applyQuote runs on RecordSaveThread, not on this handler's thread.
            case 903:
                PriceData quote = (PriceData) msg.obj;
                RecordSaveThread saveThread = new RecordSaveThread(this, quote);
                saveThread.start();
                break;

            case 1:
                mainActivity.mergeQuotes();
                break;

            case 2:
                BinaryPositionInfo order = (BinaryPositionInfo) msg.obj;
                final DetailDialog dsDialog = new DetailDialog(mainActivity, R.style.AlertDialog);

                // The expiry is formatted with the pattern yy-MM-dd HH:mm, which uses a two-digit
                // year.
                String time = mainActivity.positionApi.formatTime(order.getExpiryTime(), "yy-MM-dd HH:mm");

                dsDialog.setValues(order.getCodeName(), time, order.getInvestment(), order.getPotentialPayout(), order.getOrderPrice());
                dsDialog.show();

                // The all_records button closes the dialog and reloads the expiry spinner, and the
                // open_repo button opens the personal center.
                TextView negative = (TextView) dsDialog.findViewById(R.id.all_records);
                TextView positive = (TextView) dsDialog.findViewById(R.id.open_repo);
                negative.setOnClickListener(new RefreshClickListener(this, dsDialog));
                positive.setOnClickListener(new CenterOpenClickListener(this, dsDialog));
                // Pending 5s are removed before the new one is posted, so only one refresh loop
                // runs, and it now restarts after five minutes.
                mainActivity.handler.removeMessages(5);
                mainActivity.handler.sendEmptyMessageDelayed(5, 5 * 60 * 1000);
                break;

            case 3:
                // The product's getPrice value is used as an index into formats, so it must parse
                // to an int within that array's bounds.
                mainActivity.displayFormat = mainActivity.formats[Integer.parseInt(mainActivity.products.get(mainActivity.selectedProduct).getPrice())];
                mainActivity.titleText.setText(mainActivity.products.get(mainActivity.selectedProduct).getExpiry());
                mainActivity.payoutRate = mainActivity.products.get(mainActivity.selectedProduct).getRate();
                mainActivity.amountInput.setText("25");
                mainActivity.initExpirySpinner();
                mainActivity.openProduct(mainActivity.selectedProduct);
                break;

            case 5:
                mainActivity.fetchQuotes();
                mainActivity.initExpirySpinner();
                // Posting itself again turns this into a refresh every 60 seconds until message 5
                // is removed.
                mainActivity.handler.sendEmptyMessageDelayed(5, 60 * 1000);
                break;

            case 4:
                String price = String.valueOf(msg.obj);
                mainActivity.latestPriceText.setText(mainActivity.displayFormat.format(Float.parseFloat(price)));
                break;

            case 6:
                SharedPreferences settings = mainActivity.getSharedPreferences("user_balance", Context.MODE_MULTI_PROCESS);
                settings.edit().putString("balance", mainActivity.balance).commit();
                break;
        }
    }
}
