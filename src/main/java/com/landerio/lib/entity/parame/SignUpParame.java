/*
 * Immutable holder of a sign-up's phone, password, SMS code and nickname, set once in that
 * argument order; as all four are Strings, swapping two arguments still compiles.
 */
package com.landerio.lib.entity.parame;

public class SignUpParame {

    private final String phone;
    private final String password;
    private final String smsCode;
    private final String nickname;

    public SignUpParame(String phone, String password, String smsCode, String nickname) {
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
        this.nickname = nickname;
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

    public String getNickname() {
        return nickname;
    }
}
