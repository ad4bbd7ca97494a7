package com.talvonex.hry.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.talvonex.hry.R;
import com.talvonex.hry.enty.HomeData;

/**
 * Goods detail: shows the title and price of the goods it was opened for.
 */
public class GoodsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Precondition: started with a HomeData under "bean", as ActivityJump does; without it the
        // next line throws.
        HomeData homeData = (HomeData) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText(homeData.getGoods_title());
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + homeData.getGoods_price());
    }
}
