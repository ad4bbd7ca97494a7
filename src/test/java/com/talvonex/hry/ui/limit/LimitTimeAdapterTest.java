/*
 * Drives LimitTimeAdapter through a started LimitTimeActivity in Robolectric: each test builds
 * goods JSON and sets the preference values that change the rows, then checks the text and
 * visibility of row views or what a tap on a row starts. Preferences set in a test stay for the
 * rest of it, so later steps in one test also see the earlier ones.
 */
package com.talvonex.hry.ui.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonex.hry.R;
import com.talvonex.hry.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LimitTimeAdapterTest {

    /** Starts the list as the system does and returns its ListView. */
    private static ListView start(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LimitTimeActivity.class).putExtra("data", json);
        Activity activity = Robolectric.buildActivity(LimitTimeActivity.class, intent).setup().get();
        // setContentView took the ListView, so it is the content frame's first child.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A goods item's JSON; later fields override the defaults. */
    private static String goods(String fields) {
        // fields must be empty or start with a comma, as in goods(",\"yhq\":\"0\"").
        return "{\"yhq\":\"1\",\"is_hide_fl\":\"0\",\"fcommission\":\"5\",\"goods_sales\":\"12\",\"pdd\":\"0\",\"jd\":\"0\"" + fields + "}";
    }

    private static void pref(String key, String value) {
        // Writes to the default SharedPreferences, the ones SPUtils reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Binds each item in turn into one recycled row of the started list and returns it. */
    private static View bind(String... items) {
        ListView list = start("[" + String.join(",", items) + "]");
        View row = null;
        for (int i = 0; i < items.length; i++) {
            // Passing the previous row as convertView makes each item after the first bind into a
            // row already used, so any leftover state would show.
            row = list.getAdapter().getView(i, row, list);
        }
        return row;
    }

    @Test
    public void listShowsEachGoodsRow() {
        pref("app_quanhoujia_name", "券后");
        pref("app_daoshoujia_name", "到手");
        ListView list = start("[" + goods(",\"goods_title\":\"茶杯\",\"goods_price\":\"9.9\",\"goods_cost_price\":\"19\",\"fan_all_str\":\"返\",\"shop_title\":\"小店\"")
                + "," + goods(",\"goods_title\":\"雨伞\",\"yhq\":\"0\"") + "]");
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("茶杯", text(first, R.id.tv_title));
        // yhq "1" labels the price with app_quanhoujia_name; the second item's yhq "0" takes
        // app_daoshoujia_name.
        assertEquals("券后￥", text(first, R.id.tv_price_desc));
        assertEquals("9.9", text(first, R.id.tv_price));
        assertEquals("￥19", text(first, R.id.tv_cost_price));
        // tv_return joins fan_all_str and fcommission: "返" + "5".
        assertEquals("返5", text(first, R.id.tv_return));
        assertEquals(View.VISIBLE, shown(first, R.id.ll_shop));
        assertEquals(View.VISIBLE, shown(first, R.id.ll_coupon));
        assertEquals("雨伞", text(second, R.id.tv_title));
        assertEquals("到手￥", text(second, R.id.tv_price_desc));
        // No shop_title and yhq "0" hide the shop and coupon areas.
        assertEquals(View.GONE, shown(second, R.id.ll_shop));
        assertEquals(View.GONE, shown(second, R.id.ll_coupon));
    }

    @Test
    public void flStyleSetsSalesTextAndHidesCommission() {
        // Styles "0" and "2" differ only in the sales text; style "1" also hides tv_return behind
        // rl_return until all_fx_onoff is "1".
        pref("goods_flstyle", "0");
        assertEquals("热销12", text(bind(goods("")), R.id.tv_sales));
        pref("goods_flstyle", "2");
        assertEquals("12人已买", text(bind(goods("")), R.id.tv_sales));
        pref("goods_flstyle", "1");
        View off = bind(goods(""));
        assertEquals("热销12", text(off, R.id.tv_sales));
        assertEquals(View.GONE, shown(off, R.id.tv_return));
        assertEquals(View.VISIBLE, shown(off, R.id.rl_return));
        // goods_flstyle is still "1" here.
        pref("all_fx_onoff", "1");
        View on = bind(goods(""));
        assertEquals(View.VISIBLE, shown(on, R.id.tv_return));
        assertEquals(View.GONE, shown(on, R.id.rl_return));
    }

    @Test
    public void lotterySwitchOverridesReturnArea() {
        pref("app_choujiang_onoff", "1");
        // With the lottery switch on, an item with commission "0" shows app_fanli_off_str in the
        // return area, while the default item with commission "5" hides it.
        View withText = bind(goods(",\"fcommission\":\"0\",\"app_fanli_off_str\":\"抽奖\""));
        assertEquals(View.VISIBLE, shown(withText, R.id.rl_return));
        assertEquals("抽奖", text(withText, R.id.tv_return));
        assertEquals(View.GONE, shown(bind(goods("")), R.id.rl_return));
    }

    @Test
    public void recycledRowGetsItsReturnAreaBack() {
        // A JSON null overrides the default commission, leaving fcommission null and the return
        // area hidden.
        assertEquals(View.GONE, shown(bind(goods(",\"fcommission\":null")), R.id.rl_return));
        // The second item binds into the row the first used, so it must show rl_return again
        // whatever the first set.
        assertEquals(View.VISIBLE, shown(bind(goods(",\"fcommission\":\"0\""), goods("")), R.id.rl_return));
    }

    /** Taps the only row's ll_goods and returns what it started. */
    private static Intent tap(String fields) {
        ListView list = start("[" + goods(",\"fnuo_id\":\"77\",\"getGoodsType\":\"tb\",\"is_tlj\":\"1\",\"goods_title\":\"茶杯\"" + fields) + "]");
        list.getChildAt(0).findViewById(R.id.ll_goods).performClick();
        // The ListView was made with the Activity as its context; getNextStartedActivity gives
        // null when nothing was started.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    @Test
    public void tapOpensGoodsDetail() {
        Intent intent = tap("");
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77", intent.getStringExtra("fnuo_id"));
        assertEquals("1", intent.getStringExtra("is_tlj"));
    }

    @Test
    public void notStartedShowsToastOnly() {
        assertNull(tap(",\"is_start\":\"0\""));
        assertEquals("商品还未开抢，请稍后再来~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pddAndJdReachTheirOwnForms() {
        Intent pdd = tap(",\"pdd\":\"1\",\"jd\":\"1\"");
        assertEquals("tb", pdd.getStringExtra("getGoodsType"));
        // With both flags at "1" the extras are those of toPinDuoDuoGoodsDetail, without is_tlj,
        // so pdd wins over jd.
        assertFalse(pdd.hasExtra("is_tlj"));
        Intent jd = tap(",\"jd\":\"1\",\"yhq_url\":\"u\"");
        // jd alone gives the seven-argument toGoodsDetail extras, with type "2".
        assertEquals("2", jd.getStringExtra("type"));
        assertEquals("u", jd.getStringExtra("yhq_url"));
        assertEquals("1", jd.getStringExtra("is_tlj"));
        assertEquals("77", jd.getStringExtra("fnuo_id"));
    }

    @Test
    public void detailShowsTitleAndPrice() {
        Intent intent = tap(",\"goods_price\":\"9.9\"");
        // The tap's own Intent, carrying the item under "bean", starts the detail screen.
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        assertEquals("茶杯", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("￥9.9", text(detail.getWindow().getDecorView(), R.id.tv_price));
    }
}
