/*
 * Carries one server reply: a code, a message and two UserInfo records. Only user has a setter, so
 * through these methods user2 stays null.
 */
package com.fx678.finace.account.store;

public class ApiResult {

    private String code;
    private String msg;

    private UserInfo user;
    private UserInfo user2;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser2() {
        return user2;
    }

    public String getMessage() {
        return getMsg();
    }

    public UserInfo getData() {
        return getUser();
    }

    @Override
    public String toString() {
        // The label reads "LoginData". The nested UserInfo.toString output includes that user's
        // password and token.
        return "LoginData [code=" + code + ", msg=" + msg + ", user=" + user + ", user2=" + user2 + "]";
    }

}
