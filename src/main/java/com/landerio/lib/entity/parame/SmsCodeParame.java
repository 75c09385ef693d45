/*
 * Immutable holder of the phone that an SMS code is requested for.
 */
package com.landerio.lib.entity.parame;

public class SmsCodeParame {

    private final String phone;

    public SmsCodeParame(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
