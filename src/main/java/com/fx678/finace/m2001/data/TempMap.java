/*
 * Gathers every part that one K-game community response can carry: a status code and message, the
 * leaderboard, the caller's own info and level, one posted public or personal comment, lists of
 * both kinds of comment, and the caller's trade record. A single response fills only some of
 * these, and the rest stay null. TempMapTypeToken hands this type to Gson, which by default
 * matches JSON keys to field names, so renaming a field can change what gets filled.
 */
package com.fx678.finace.m2001.data;

import java.util.List;

public class TempMap {
    /**
     * code and msg are package-private, unlike the bean and list fields, so code outside this
     * package reaches them only through the getters and setters.
     */
    int code;
    String msg;
    public List<M2001Bean.M2001Top10> leader_board;/*排行榜*/
    public M2001Bean.UserInfo user_info;/*自己的信息*/
    public M2001Bean.M2001PublicComment publicComment;/*发公共评论*/
    public M2001Bean.M2001PersonalComment personalComment;/*发私人评论*/
    public M2001Bean.UserLevel user_level;
    public List<M2001Bean.M2001PublicComment> publicComments;/*公共评论*/
    public List<M2001Bean.M2001PersonalComment> personalComments;/*个人评论*/
    public List<M2001Bean.PersonalPlayRecord> play_record;/*个人交易记录*/

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public List<M2001Bean.M2001Top10> getLeader_board()
    {
        return leader_board;
    }

    public void setLeader_board(
            List<M2001Bean.M2001Top10> leader_board)
    {
        this.leader_board = leader_board;
    }

    public M2001Bean.UserInfo getUser_info()
    {
        return user_info;
    }

    public void setUser_info(M2001Bean.UserInfo user_info)
    {
        this.user_info = user_info;
    }

    public M2001Bean.UserLevel getUser_level()
    {
        return user_level;
    }

    public void setUser_level(M2001Bean.UserLevel user_level)
    {
        this.user_level = user_level;
    }

    public List<M2001Bean.M2001PublicComment> getPublicComments()
    {
        return publicComments;
    }

    public void setPublicComments(
            List<M2001Bean.M2001PublicComment> publicComments)
    {
        this.publicComments = publicComments;
    }

    public List<M2001Bean.M2001PersonalComment> getPersonalComments()
    {
        return personalComments;
    }

    public void setPersonalComments(
            List<M2001Bean.M2001PersonalComment> personalComments)
    {
        this.personalComments = personalComments;
    }

    public List<M2001Bean.PersonalPlayRecord> getPlay_record()
    {
        return play_record;
    }

    public void setPlay_record(
            List<M2001Bean.PersonalPlayRecord> play_record)
    {
        this.play_record = play_record;
    }

    public M2001Bean.M2001PublicComment getPublicComment()
    {
        return publicComment;
    }

    public void setPublicComment(M2001Bean.M2001PublicComment publicComment)
    {
        this.publicComment = publicComment;
    }

    public M2001Bean.M2001PersonalComment getPersonalComment()
    {
        return personalComment;
    }

    public void setPersonalComment(M2001Bean.M2001PersonalComment personalComment)
    {
        this.personalComment = personalComment;
    }
}
