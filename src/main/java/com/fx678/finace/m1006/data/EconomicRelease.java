/*
 * Holds one economic data release parsed by Gson, with JSON names taken from the SerializedName
 * annotations and every value kept as a raw string. The three price getters return -- for a
 * missing or blank value, so a view always has text to show.
 */
package com.fx678.finace.m1006.data;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class EconomicRelease {

    @SerializedName(("PUBLISH_TIME"))
    private String publishTime;
    @SerializedName("IDX_DESC_CN")
    private String indexName;
    @SerializedName("PREVIOUS_PRICE")
    private String previousPrice;
    @SerializedName("SURVEY_PRICE")
    private String surveyPrice;
    @SerializedName("ACTUAL_PRICE")
    private String actualPrice;
    @SerializedName("next_publish_time")
    private String nextPublishTime;
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    public String getPublishTime() {
        return publishTime;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getPreviousPrice() {
        // Null covers a field absent from the JSON and the empty string covers one sent blank.
        // Both render as --.
        if (previousPrice == null||previousPrice.equals(""))return "--";
        return previousPrice;
    }

    public String getSurveyPrice() {
        if (surveyPrice == null||surveyPrice.equals(""))return "--";
        return surveyPrice;
    }

    public String getActualPrice() {
        if (actualPrice == null||actualPrice.equals(""))return "--";
        return actualPrice;
    }

    public String getNextPublishTime() {
        return nextPublishTime;
    }
}
