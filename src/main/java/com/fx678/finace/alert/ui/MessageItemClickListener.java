/*
 * Turns a tap on the row at position countRows() into a request for more notices. It takes the id
 * of the last AlertMsg in the last group and passes it to MessageBoxA.loadNotices. Taps on other
 * rows do nothing, as do taps when groups is empty or that group's items is null.
 */
package com.fx678.finace.alert.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fx678.finace.a1006.data.AlertMsg;

import java.util.List;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageBoxA messageBox;

    MessageItemClickListener(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (this.messageBox.groups != null && this.messageBox.groups.size() > 0) {
                if (this.messageBox.countRows() == position) {
                    List<AlertMsg> group = this.messageBox.groups.get(this.messageBox.groups.size() - 1).items;
                    if(group==null)
                        return;
                    String lastId = group.get(group.size() - 1).getId();
                    messageBox.loadNotices(lastId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
