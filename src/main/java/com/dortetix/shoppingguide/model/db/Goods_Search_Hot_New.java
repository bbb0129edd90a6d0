/*
 * Hot search word record with a name and an int assign flag, read through getters only.
 */
package com.dortetix.shoppingguide.model.db;

/**
 * 热门搜索词，assign 为 1 的是默认搜索词
 */
public class Goods_Search_Hot_New {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
