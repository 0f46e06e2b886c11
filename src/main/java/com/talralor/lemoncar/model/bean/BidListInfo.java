/*
 * Holds an add-on price and a clickability flag, which the field comment gives as 1 or 0; both
 * ints read 0 until set.
 */
package com.talralor.lemoncar.model.bean;

public class BidListInfo {

    /**
     * farePrice : 2000
     * clickable : 1
     */

    //加价费
    private int farePrice;
    //是否可点击 1是   0否
    private int clickable;

    public int getFarePrice() {
        return farePrice;
    }

    public void setFarePrice(int farePrice) {
        this.farePrice = farePrice;
    }

    public int getClickable() {
        return clickable;
    }

    public void setClickable(int clickable) {
        this.clickable = clickable;
    }
}
