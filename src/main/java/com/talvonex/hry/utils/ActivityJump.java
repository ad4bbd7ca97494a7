/*
 * Each public method builds the base Intent in detail and starts it from the given Activity; they
 * differ only in the extras added on top.
 */
package com.talvonex.hry.utils;

import android.app.Activity;
import android.content.Intent;

import com.talvonex.hry.enty.HomeData;
import com.talvonex.hry.ui.goods.GoodsDetailActivity;

/**
 * Opens the goods detail screen. The Intent carries every value under its own name and the goods
 * under "bean".
 */
public class ActivityJump {

    /**
     * Adds no "is_tlj", unlike both toGoodsDetail overloads.
     */
    public static void toPinDuoDuoGoodsDetail(Activity activity, String fnuo_id, String getGoodsType, HomeData homeData) {
        activity.startActivity(detail(activity, fnuo_id, getGoodsType, homeData));
    }

    public static void toGoodsDetail(Activity activity, String fnuo_id, String getGoodsType, String type, String yhq_url, String is_tlj, HomeData homeData) {
        // The seven-argument form also carries "type" and "yhq_url".
        activity.startActivity(detail(activity, fnuo_id, getGoodsType, homeData)
                .putExtra("type", type).putExtra("yhq_url", yhq_url).putExtra("is_tlj", is_tlj));
    }

    public static void toGoodsDetail(Activity activity, String fnuo_id, String getGoodsType, String is_tlj, HomeData homeData) {
        activity.startActivity(detail(activity, fnuo_id, getGoodsType, homeData).putExtra("is_tlj", is_tlj));
    }

    private static Intent detail(Activity activity, String fnuo_id, String getGoodsType, HomeData homeData) {
        // HomeData is Serializable, so it goes in through putExtra(String, Serializable); a null
        // argument is still stored under its name.
        return new Intent(activity, GoodsDetailActivity.class)
                .putExtra("fnuo_id", fnuo_id).putExtra("getGoodsType", getGoodsType).putExtra("bean", homeData);
    }
}
