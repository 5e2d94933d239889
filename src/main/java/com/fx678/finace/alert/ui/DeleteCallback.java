/*
 * Handles the server reply to a request that deletes all alert messages. A code of "0" wipes the
 * local MessageDatabase, empties the in-memory alerts and groups lists, refreshes the adapter and
 * hides the clear-all button. Any other code shows the server's message, and a network failure
 * shows a failure toast.
 */
package com.fx678.finace.alert.ui;

import android.view.View;
import android.widget.Toast;

import com.fx678.finace.a1006.db.MessageDatabase;
import com.fx678.finace.common.network.RestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteCallback implements Callback<RestModel.CommonResponse> {

    final MessageBoxA messageBox;

    DeleteCallback(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void success(RestModel.CommonResponse deleteResponse, Response response) {
        handleDelete(deleteResponse, response);
    }

    public void handleDelete(RestModel.CommonResponse commonResponse, Response response) {
        if (commonResponse.getCode().equals("0")) {
            Toast.makeText(this.messageBox.getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
            // The database is opened with messageBox as its context and closed right after the
            // delete, so no handle outlives this call.
            MessageDatabase recordStore = new MessageDatabase(this.messageBox);
            recordStore.deleteAllMessages();
            recordStore.close();
            if (this.messageBox.alerts != null) {
                this.messageBox.alerts.clear();
            }
            if (this.messageBox.groups != null) {
                this.messageBox.groups.clear();
            }
            this.messageBox.adapter.notifyDataSetChanged();
            this.messageBox.clearAllButton.setVisibility(View.GONE);
        } else {
            this.messageBox.showMessage(commonResponse.getMsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        Toast.makeText(this.messageBox.getActivity(), "删除失败！", Toast.LENGTH_SHORT).show();
    }
}
