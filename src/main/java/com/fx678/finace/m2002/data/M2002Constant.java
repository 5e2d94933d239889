/*
 * Holds the preference file prefix and keys that the USDX screens use for vote counts, vote state
 * and the current trading date, plus the four endpoint addresses for reading and posting comments
 * and vote statistics.
 */
package com.fx678.finace.m2002.data;

public class M2002Constant {
    /**
     * Used alone as the file name for the shared vote tallies, and with the user key appended for
     * per-user vote state.
     */
    public static final String PREFS_USDX = "prefs_usdx_";

    public static final String VOTE_DATE = "vote_date";

    public static final String VOTE_UP = "vote_up";
    public static final String VOTE_DOWN = "vote_down";
    public static final String IF_VOTE = "if_vote";
    public static final String VOTE_DIRECTION = "vote_direction";
    public static final String DATE_TODAY = "date_today";
    public final static String URL_USDX_GET_COMMENTS=
                "http://data.example/15/m/game_usd/comment_show.php";
    public final static String URL_USDX_ADD_COMMENT=
                "http://data.example/15/m/game_usd/comment.php";
    public  final static String URL_USDX_GET_STATICS =
                "http://data.example/15/m/game_usd/statistic_show.php";
    public final static String URL_USDX_ADD_STATICS =
                "http://data.example/15/m/game_usd/statistic.php";
}
