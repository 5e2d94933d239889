// Stand-in for the message bean of the Umeng push SDK (com.umeng.message.entity.UMessage, not
// served by any Maven repository): the fields the app and the click handler read.
package com.umeng.message.entity;

public class UMessage {

    public String title;
    public String text;
    public String custom;
    public String url;
    public String activity;
}
