/*
 * Goods item filled from JSON list responses. FavoritePresenter counts items whose invalid flag is
 * set and sends their getId values when deleting; prices arrive as strings, not numbers.
 */
package com.dortetix.shoppingguide.model;

import java.io.Serializable;

/**
 * 列表商品
 */
public class GoodsBean implements Serializable {

    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private int sales;
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
