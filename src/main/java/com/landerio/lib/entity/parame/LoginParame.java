/*
 * Immutable holder of a login's phone and password, set once in the constructor and read through
 * getters.
 */
package com.landerio.lib.entity.parame;

public class LoginParame {

    private final String phone;
    private final String password;

    public LoginParame(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
