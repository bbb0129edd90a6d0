/*
 * Serializable holder for the target a push message opens: an int type and a url string, both set
 * once in the constructor and only read afterwards.
 */
package com.dortetix.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送跳转数据：type 6 打开 url，13 回到首页第一页
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
