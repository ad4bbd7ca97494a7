/*
 * Holds one goods item exactly as Gson reads it from the server's JSON: each field takes the value
 * of the key with the same name, and every value, flags and numbers included, stays a string. A
 * key missing from the JSON leaves its field null, and each getter returns its field unchanged.
 * Being Serializable lets ActivityJump put the whole item into the detail Intent under "bean",
 * from which GoodsDetailActivity reads its title and price.
 */
package com.talvonex.hry.enty;

import java.io.Serializable;

/**
 * A goods item as the server sends it; the field names are its JSON keys, filled by Gson.
 */
public class HomeData implements Serializable {
    private String goods_img;
    private String shop_img;
    private String goods_title;
    private String yhq_span;
    private String provcity;
    /**
     * In LimitTimeAdapterTest, "1" labels the price with the app_quanhoujia_name setting and shows
     * ll_coupon, while "0" uses app_daoshoujia_name and hides it.
     */
    private String yhq;
    private String goods_price;
    private String goods_cost_price;
    private String fan_all_str;
    private String fcommission;
    private String shop_title;
    private String is_hide_fl;
    private String goods_store_img;
    private String goods_quanbj_bjimg;
    private String goods_quanfont_bjimg;
    private String goods_fanli_bjimg;
    private String miaosha_goods_img;
    private String goods_sales;
    private String goodsfcommissionstr_color;
    private String goodsyhqstr_color;
    private String app_fanli_off_str;
    /**
     * The tests expect "0" to stop a tap on the goods row with a toast instead of opening the
     * detail screen.
     */
    private String is_start;
    private String pdd;
    private String jd;
    private String fnuo_id;
    /**
     * The JSON key itself is "getGoodsType", so its getter reads getGetGoodsType.
     */
    private String getGoodsType;
    private String yhq_url;
    private String is_tlj;

    public String getGoods_img() { return goods_img; }
    public String getShop_img() { return shop_img; }
    public String getGoods_title() { return goods_title; }
    public String getYhq_span() { return yhq_span; }
    public String getProvcity() { return provcity; }
    public String getYhq() { return yhq; }
    public String getGoods_price() { return goods_price; }
    public String getGoods_cost_price() { return goods_cost_price; }
    public String getFan_all_str() { return fan_all_str; }
    public String getFcommission() { return fcommission; }
    public String getShop_title() { return shop_title; }
    public String getIs_hide_fl() { return is_hide_fl; }
    public String getGoods_store_img() { return goods_store_img; }
    public String getGoods_quanbj_bjimg() { return goods_quanbj_bjimg; }
    public String getGoods_quanfont_bjimg() { return goods_quanfont_bjimg; }
    public String getGoods_fanli_bjimg() { return goods_fanli_bjimg; }
    public String getMiaosha_goods_img() { return miaosha_goods_img; }
    public String getGoods_sales() { return goods_sales; }
    public String getGoodsfcommissionstr_color() { return goodsfcommissionstr_color; }
    public String getGoodsyhqstr_color() { return goodsyhqstr_color; }
    public String getApp_fanli_off_str() { return app_fanli_off_str; }
    public String getIs_start() { return is_start; }
    public String getPdd() { return pdd; }
    public String getJd() { return jd; }
    public String getFnuo_id() { return fnuo_id; }
    public String getGetGoodsType() { return getGoodsType; }
    public String getYhq_url() { return yhq_url; }
    public String getIs_tlj() { return is_tlj; }
}
