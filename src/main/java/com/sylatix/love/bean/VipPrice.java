/*
 * One price option: a selected flag marking the chosen option, and a price and a total price kept
 * as text, all three set together by the constructor.
 */
package com.sylatix.love.bean;

public class VipPrice {

    //是否是选择的价格
    public boolean selected;
    public String price;
    public String total_price;

    public VipPrice(boolean selected, String price, String total_price) {
        this.selected = selected;
        this.price = price;
        this.total_price = total_price;
    }

    @Override
    public String toString() {
        return "VipPrice{" +
                "selected=" + selected +
                ", price=" + price +
                '}';
    }
}
