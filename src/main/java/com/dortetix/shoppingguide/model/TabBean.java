/*
 * List column entry with only an id and a name, both strings.
 */
package com.dortetix.shoppingguide.model;

/**
 * 商品列表栏目
 */
public class TabBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
