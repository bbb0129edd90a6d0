/*
 * One navigation entry; its title labels the item and its tag selects the collection to load.
 */
package com.dortetix.shoppingguide.page.index.nine.bean;

/**
 * 9 块九导航入口：打开 tag 对应的商品集合
 */
public class NineNavBean {

    private String title;
    private String tag;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
