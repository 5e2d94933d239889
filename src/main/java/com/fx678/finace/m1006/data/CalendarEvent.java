/*
 * Holds one economic-calendar entry that Gson maps from upper-case JSON keys. The price getters
 * swap empty strings for display placeholders. getPublishTimestamp turns publishTime, read as
 * GMT+8, into Unix seconds and accepts either a date with a time or a date alone. remark, note,
 * comment, extra and reminderSet have no annotated key and are set by callers.
 */
package com.fx678.finace.m1006.data;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarEvent {
    @SerializedName("PUBLISH_TIME")
    private String publishTime;

    @SerializedName("COUNTRY_CN")
    private String country;

    @SerializedName("TITLE")
    private String title;

    // 重要程度
    @SerializedName("IDX_RELEVANCE")
    private String relevance;

    @SerializedName("PREVIOUS_PRICE")
    private String previousPrice;

    @SerializedName("SURVEY_PRICE")
    private String forecastPrice;

    @SerializedName("ACTUAL_PRICE")
    private String actualPrice;

    @SerializedName("Res")
    private String result;

    private String remark, note, comment, extra;

    private boolean reminderSet;

    /**
     * Taken from the device clock at construction; no method here reads it.
     */
    private int currentYear;

    // transient: Gson is not to read or write the formatter (the JVM does not open java.text to reflection)
    private transient SimpleDateFormat formatter;

    /**
     * Gson uses a no-argument constructor when one exists, so parsed instances also get
     * currentYear set.
     */
    public CalendarEvent() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCountry() {
        return country;
    }

    public String getTitle() {
        return title;
    }

    public String getRelevance() {
        return relevance;
    }

    public String getPreviousPrice() {
        // Expects a non-null value; an empty string is shown as "--".
        return previousPrice.equals("") ? "--" : previousPrice;
    }

    public String getForecastPrice() {
        return forecastPrice.equals("") ? "--" : forecastPrice;
    }

    public String getActualPrice() {
        // An empty actual value means the figure is not yet published, so "待公布" is shown.
        return actualPrice.equals("") ? "待公布" : actualPrice;
    }

    public String getResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }

    public String getNote() {
        return note;
    }

    public String getComment() {
        return comment;
    }

    public String getExtra() {
        return extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getPublishTimestamp() {
        if (publishTime == null || "".equals(publishTime)) return 0L;
        // A space at any position after the first picks the "yyyy-MM-dd HH:mm:ss" pattern; text
        // without one is read as "yyyy-MM-dd".
        if (publishTime.indexOf(" ") > 0) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Fixing GMT+8 makes the result independent of the device's time zone.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date date = null;
            try {
                date = formatter.parse(publishTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Milliseconds divided by 1000 gives whole seconds; for example, midnight in GMT+8
            // equals the same day's UTC midnight minus 28800. The text must match the pattern,
            // because a failed parse leaves date null.
            return date.getTime() / 1000;
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date date = null;
            try {
                date = formatter.parse(publishTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A date alone is read as that day's midnight in GMT+8.
            return date.getTime() / 1000;
        }
    }

    public boolean isReminderSet() {
        return reminderSet;
    }

    public void setReminderSet(boolean reminderSet) {
        this.reminderSet = reminderSet;
    }

}
