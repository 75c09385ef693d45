/*
 * Immutable holder of a password reset's phone, new password and SMS code; all three are final,
 * set once by the constructor, and nulls pass through unchecked.
 */
package com.landerio.lib.entity.parame;

public class ResetPasswordParame {

    private final String phone;
    private final String password;
    private final String smsCode;

    public ResetPasswordParame(String phone, String password, String smsCode) {
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
