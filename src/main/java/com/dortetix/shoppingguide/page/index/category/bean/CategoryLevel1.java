/*
 * Category node filled by Gson from the category list response; children has the same type, so
 * second-level entries form a tree under each first-level one.
 */
package com.dortetix.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * 一级分类，children 为其二级分类
 */
public class CategoryLevel1 {

    private String id;
    private String name;
    private String image;
    private List<CategoryLevel1> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel1> getChildren() {
        return children;
    }
}
