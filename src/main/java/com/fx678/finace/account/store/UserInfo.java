/*
 * Holds one user account record as plain String fields set one by one through setters. ApiResult
 * carries it twice. Fields stay null until set. mail, mobile, createdTime and updateTime have
 * setters but no getters, line and tips have neither, and adviserId, avatarSmall and
 * avatarOriginal can only be read. For those fields toString is the only output here.
 */
package com.fx678.finace.account.store;

public class UserInfo {

    /**
     * Every field is a String, including id and the two time fields, so numeric ids and times are
     * kept as text with no parsing or range checks.
     */
    private String id;
    private String type;
    private String adviserId;
    private String mail;
    private String mobile;
    private String password;
    private String name;
    private String line;
    private String avatarSmall;
    private String avatarOriginal;
    private String token;

    private String createdTime;
    private String updateTime;
    private String key;
    private String tips;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarSmall() {
        return avatarSmall;
    }

    public String getAvatarOriginal() {
        return avatarOriginal;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The output contains password and token in plain text, so any log of this object, or of
        // an ApiResult holding it, carries both. remark is the one field left out. Labels use
        // snake_case names such as adviser_id, while the fields are camelCase.
        return "User [id=" + id + ", type=" + type + ", mail=" + mail + ", mobile=" + mobile + ", password="
                + password + ", name=" + name + ", adviser_id=" + adviserId + ", line=" + line + ", avatar_small="
                + avatarSmall + ", avatar_original=" + avatarOriginal + ", token=" + token + ", update_time="
                + updateTime + ", created_time=" + createdTime + ", key=" + key + ", tips=" + tips + "]";
    }

}
