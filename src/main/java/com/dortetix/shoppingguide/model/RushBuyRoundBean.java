/*
 * One rush-buy round. IndexDdqNewListPresenterImpl sends getRound as the round parameter when it
 * fetches that round's goods.
 */
package com.dortetix.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private String status_text;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getStatus_text() {
        return status_text;
    }
}
