/*
 * User record from sign-up and login; Serializable through BaseBen, so ACache can write it to a
 * file and ObjectInputStream read it back.
 */
package com.landerio.lib.entity;

/**
 * The user that sign-up and login return.
 */
public class SignUpAndLogin extends BaseBen {

    private String userId;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
