/*
 * Read-only holder whose fields are filled from the response and only read through getters,
 * several of which give the single-letter fields a readable name.
 */
package com.evsatix.ningxia.eyesight.entity;

/** The result of the client and account calls (app id, token, login, auth codes). */
public class CommonBean {
    private String appid;
    private String appkey;
    private String token;
    private String jwt;
    private String customerId;
    private String nickname;
    private String iconUrl;
    private String randomCode;
    private int f; // number of students bound to the account
    private String h; // phone number
    private String k; // WeChat open id
    private String l; // WeChat nickname
    private String n; // "1" when the account has a password
    private String t; // user type

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getToken() {
        return token;
    }

    public String getJwt() {
        return jwt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRandomCode() {
        return randomCode;
    }

    /**
     * The field is a primitive int, so a response without it yields 0 rather than null.
     */
    public int getStudentCount() {
        return f;
    }

    public String getPhone() {
        return h;
    }

    public String getOpenId() {
        return k;
    }

    public String getWeChatNickname() {
        return l;
    }

    /**
     * The value stays a string rather than a boolean and is null when the response leaves it out,
     * so callers must compare the text.
     */
    public String getHasPassword() {
        return n;
    }

    public String getUserType() {
        return t;
    }
}
