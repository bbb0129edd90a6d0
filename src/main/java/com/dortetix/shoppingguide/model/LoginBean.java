/*
 * Login response payload read from the data field, holding a token and an account string.
 */
package com.dortetix.shoppingguide.model;

/**
 * 登录接口返回
 */
public class LoginBean {

    private String token;
    private String account;

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }
}
