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

    public int getF() {
        return f;
    }

    public String getH() {
        return h;
    }

    public String getK() {
        return k;
    }

    public String getL() {
        return l;
    }

    public String getN() {
        return n;
    }

    public String getT() {
        return t;
    }
}
