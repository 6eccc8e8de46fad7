/*
 * Holds a random code, its expiry and a cellphone number as plain strings that are set and read
 * through accessors. Expiry is stored as text, so any comparison with the current time is left to
 * callers.
 */
package com.evsatix.ningxia.eyesight.entity;

public class VerificationCode {

    private String randomCode;
    private String expires;
    private String cellphone;

    public String getRandomCode() {
        return randomCode;
    }

    public String getExpires() {
        return expires;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
