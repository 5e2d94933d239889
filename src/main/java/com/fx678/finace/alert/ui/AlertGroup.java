/*
 * Holds one date label and the AlertMsg entries filed under it. AlertGroupAdapter reads date for
 * each group row and items for that group's child rows.
 */
package com.fx678.finace.alert.ui;

import com.fx678.finace.a1006.data.AlertMsg;

import java.util.List;

/**
 * 警报消息列表项目
 */
public class AlertGroup {

    public String date;
    public List<AlertMsg> items;
    final MessageBoxA messageBox;

    public AlertGroup(MessageBoxA messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public String toString() {
        return "AlertMsg2{" +
                "date='" + date + '\'' +
                ", list=" + items +
                '}';
    }
}
