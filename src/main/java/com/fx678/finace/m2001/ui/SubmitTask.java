/*
 * Sends the owner's level, profitPercent, excode, code, klineType and periodLabel to submitScore
 * in the background, then toasts the result.
 */
package com.fx678.finace.m2001.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.fx678.finace.m2001.data.TempMap;

/**
 * 上传本局成绩
 */
class SubmitTask extends AsyncTask<Void, Void, TempMap> {
    final M2001KGameA owner;

    SubmitTask(M2001KGameA owner) {
        this.owner = owner;
    }

    @Override
    protected TempMap doInBackground(Void... params) {
        try {
            return owner.loader.submitScore(owner.level, owner.profitPercent, owner.excode, owner.code,
                    owner.klineType, owner.periodLabel);
        } catch (Exception e) {
            // Exceptions become null and share the fixed failure toast with a non-zero code.
            return null;
        }
    }

    @Override
    protected void onPostExecute(TempMap result) {
        if (result == null || result.getCode() != 0) {
            Toast.makeText(owner, "成绩上传失败，请稍候重试", Toast.LENGTH_LONG).show();
        } else {
            // With code 0 the server's msg is shown unchanged.
            Toast.makeText(owner, result.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
