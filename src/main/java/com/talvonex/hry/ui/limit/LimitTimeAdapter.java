/*
 * Binds a list of HomeData goods into rows of item_limit_time_upgrade for a ListView-style
 * BaseAdapter. A row's layout is inflated once and its views are cached in a ViewHolder kept as
 * the view's tag; recycled rows reuse it and are fully rebound on each getView. The return
 * (rebate) area passes through three visibility rules in order: commission value, then the
 * all_fx_onoff and goods_flstyle preferences, then the app_choujiang_onoff preference, and each
 * later rule overrides the earlier ones. Tapping the goods area calls jump2Detail, which picks a
 * detail screen from the item's flags.
 */
package com.talvonex.hry.ui.limit;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonex.hry.R;
import com.talvonex.hry.enty.HomeData;
import com.talvonex.hry.network.MQuery;
import com.talvonex.hry.utils.ActivityJump;
import com.talvonex.hry.utils.ImageUtils;
import com.talvonex.hry.utils.SPUtils;
import com.talvonex.hry.utils.T;

import java.util.List;

public class LimitTimeAdapter extends BaseAdapter {
    private List<HomeData> mList;
    private Activity mActivity;
    private MQuery mQuery;
    /**
     * Holder of the row bound most recently; it is reassigned on every getView and only used
     * within that call.
     */
    private ViewHolder mHolder;

    public LimitTimeAdapter(List<HomeData> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its views looked up once; a recycled row gets its holder
        // back from the tag set below.
        if (convertView == null) {
            mQuery = new MQuery(mActivity);
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_limit_time_upgrade,parent,false);
            mHolder = new ViewHolder();
            mHolder.mIvGoods = (ImageView) convertView.findViewById(R.id.iv_goods);
            mHolder.mIvShopType = (ImageView) convertView.findViewById(R.id.iv_shop_type);
            mHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.mTvCoupon = (TextView) convertView.findViewById(R.id.tv_coupon);
            mHolder.mTvPlace = (TextView) convertView.findViewById(R.id.tv_place);
            mHolder.mTvPriceDesc = (TextView) convertView.findViewById(R.id.tv_price_desc);
            mHolder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            mHolder.mTvCostPrice = (TextView) convertView.findViewById(R.id.tv_cost_price);
            mHolder.mTvReturn = (TextView) convertView.findViewById(R.id.tv_return);
            mHolder.mTvShopTitle = (TextView) convertView.findViewById(R.id.tv_shop_title);
            mHolder.mLlShop = (LinearLayout) convertView.findViewById(R.id.ll_shop);
            mHolder.mLlCoupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);
            mHolder.mLlGoods = (LinearLayout) convertView.findViewById(R.id.ll_goods);
            mHolder.mTvSales = (TextView) convertView.findViewById(R.id.tv_sales);
            mHolder.mIvStore = (ImageView) convertView.findViewById(R.id.iv_store);
            mHolder.mIvCouponText = (ImageView) convertView.findViewById(R.id.iv_coupon_text);
            mHolder.mRlCoupon = (RelativeLayout) convertView.findViewById(R.id.rl_coupon);
            mHolder.mRlReturn = (RelativeLayout) convertView.findViewById(R.id.rl_return);
            mHolder.mIvGrab = (ImageView) convertView.findViewById(R.id.iv_grab);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener created further down captures this position's item.
        final HomeData auctionBean = mList.get(position);
        ImageUtils.setImage(mActivity,auctionBean.getGoods_img(),mHolder.mIvGoods);
        String daoshouhz= SPUtils.getPrefString(mActivity,"app_daoshoujia_name", ""); //到手
        String quanhouhz= SPUtils.getPrefString(mActivity,"app_quanhoujia_name", ""); //优惠后

        ImageUtils.setPicture(mActivity,auctionBean.getShop_img(), mHolder.mIvShopType);
        mHolder.mTvTitle.setText(auctionBean.getGoods_title());
        mHolder.mTvCoupon.setText(auctionBean.getYhq_span());
        mHolder.mTvPlace.setText(auctionBean.getProvcity());
        // The label before the price depends on the coupon flag: yhq "1" uses the after-coupon
        // label name from preferences, any other value uses the in-hand label name, and both get
        // "￥" appended.
        mHolder.mTvPriceDesc.setText(auctionBean.getYhq().equals("1")?quanhouhz+"￥":daoshouhz+"￥");
        mHolder.mTvPrice.setText(auctionBean.getGoods_price());
        mHolder.mTvCostPrice.setText("￥"+auctionBean.getGoods_cost_price());
        // The return text joins the item's fan_all_str prefix with its commission value.
        mHolder.mTvReturn.setText(auctionBean.getFan_all_str()+auctionBean.getFcommission());
        mHolder.mTvShopTitle.setText(auctionBean.getShop_title());
        mHolder.mLlShop.setVisibility(TextUtils.isEmpty(auctionBean.getShop_title())?View.GONE:View.VISIBLE);
        // is_hide_fl "1" hides only the return text, not the surrounding return area.
        mHolder.mTvReturn.setVisibility(auctionBean.getIs_hide_fl().equals("1")?View.GONE:View.VISIBLE);
        ImageUtils.setImage(mActivity,auctionBean.getGoods_store_img(),mHolder.mIvStore);
        ImageUtils.loadLayoutBg(mActivity, auctionBean.getGoods_quanbj_bjimg(),mHolder.mRlCoupon);
        ImageUtils.setImage(mActivity,auctionBean.getGoods_quanfont_bjimg(),mHolder.mIvCouponText);
        ImageUtils.loadLayoutBg(mActivity, auctionBean.getGoods_fanli_bjimg(),mHolder.mRlReturn);
        ImageUtils.setImage(mActivity,auctionBean.getMiaosha_goods_img(),mHolder.mIvGrab);
        // No commission hides the return area; a commission shows it again on a recycled row.
        if (TextUtils.isEmpty(auctionBean.getFcommission()) || auctionBean.getFcommission().equals("0")) {
            // An empty or "0" commission hides the return area before the preference rules below
            // run.
            mHolder.mRlReturn.setVisibility(View.GONE);
        } else {
            mHolder.mRlReturn.setVisibility(View.VISIBLE);
        }
        // When all_fx_onoff is "1", goods_flstyle "1" hides the whole return area; when it is not,
        // the same style hides only the return text. Styles "0" and "1" show the sales count with
        // a "hot-selling" prefix, while style "2" shows it followed by "people bought". Any other
        // style leaves the sales text as it was.
        if (SPUtils.getPrefString(mActivity,"all_fx_onoff", "").equals("1")) {
            if (SPUtils.getPrefString(mActivity,"goods_flstyle", "").equals("0")) {
                mHolder.mTvSales.setText("热销"+ auctionBean.getGoods_sales());
            } else if (SPUtils.getPrefString(mActivity,"goods_flstyle", "").equals("1")) {
                mHolder.mRlReturn.setVisibility(View.GONE);
                mHolder.mTvSales.setText("热销"+ auctionBean.getGoods_sales());
            } else if (SPUtils.getPrefString(mActivity,"goods_flstyle", "").equals("2")) {
                mHolder.mTvSales.setText(auctionBean.getGoods_sales() + "人已买");
            }
        } else {
            if (SPUtils.getPrefString(mActivity,"goods_flstyle", "").equals("0")) {
                mHolder.mTvSales.setText("热销"+ auctionBean.getGoods_sales());
            } else if (SPUtils.getPrefString(mActivity,"goods_flstyle", "").equals("1")) {
                mHolder.mTvReturn.setVisibility(View.GONE);
                mHolder.mTvSales.setText("热销"+ auctionBean.getGoods_sales());
            } else if (SPUtils.getPrefString(mActivity,"goods_flstyle", "").equals("2")) {
                mHolder.mTvSales.setText(auctionBean.getGoods_sales() + "人已买");
            }
        }
        // Colors arrive as hex digits without '#', so one is prepended; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid color string.
        if (!TextUtils.isEmpty(auctionBean.getGoodsfcommissionstr_color())){
            mHolder.mTvReturn.setTextColor(Color.parseColor("#" + auctionBean.getGoodsfcommissionstr_color()));
        }
        if (!TextUtils.isEmpty(auctionBean.getGoodsyhqstr_color())){
            mHolder.mTvCoupon.setTextColor(Color.parseColor("#" + auctionBean.getGoodsyhqstr_color()));
        }
        // The coupon row shows only when yhq is "1", the same flag that picks the price label
        // above.
        mHolder.mLlCoupon.setVisibility(auctionBean.getYhq().equals("1")?View.VISIBLE:View.GONE);
        // A new listener is set on each bind, so a recycled row opens the item now shown in it
        // rather than its earlier one.
        mHolder.mLlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Detail(auctionBean);
            }
        });

        // This check runs last, so when the switch is "1" it overrides the earlier return-area
        // rules: a non-empty app_fanli_off_str is shown in the return text and the area is made
        // visible, and an empty one hides the area.
        if (SPUtils.getPrefString(mActivity,"app_choujiang_onoff", "").equals("1")) { // 开关
            if (!TextUtils.isEmpty(auctionBean.getApp_fanli_off_str())) {
                mHolder.mRlReturn.setVisibility(View.VISIBLE);
                mHolder.mTvReturn.setText(auctionBean.getApp_fanli_off_str());
            } else {
                mHolder.mRlReturn.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * 跳转商品详情
     */
    private void jump2Detail(HomeData homeData) {
        // An is_start of "0" only shows a "not started yet, come back later" message and opens
        // nothing; a null is_start counts as started.
        if (homeData.getIs_start() != null && homeData.getIs_start().equals("0")) {
            T.showMessage(mActivity, "商品还未开抢，请稍后再来~");
        } else {
            // The pdd flag is checked before jd, so an item with both set to "1" opens the
            // toPinDuoDuoGoodsDetail screen. A jd item passes "2" along with the coupon URL, and
            // all other items use the generic goods detail call.
            if (homeData.getPdd().equals("1")) {
                ActivityJump.toPinDuoDuoGoodsDetail(mActivity, homeData.getFnuo_id(), homeData.getGetGoodsType(), homeData);
            } else if (homeData.getJd().equals("1")) {
                ActivityJump.toGoodsDetail(mActivity, homeData.getFnuo_id(), homeData.getGetGoodsType(), "2", homeData.getYhq_url(), homeData.getIs_tlj(), homeData);
            } else {
                ActivityJump.toGoodsDetail(mActivity, homeData.getFnuo_id(), homeData.getGetGoodsType(), homeData.getIs_tlj(), homeData);
            }
        }
    }
    /**
     * Caches each row's child views after the first findViewById lookups, so a rebind touches the
     * views without searching the layout again.
     */
    class ViewHolder {
        private ImageView mIvGoods;
        private ImageView mIvShopType;
        private ImageView mIvStore;
        private TextView mTvTitle;
        private TextView mTvCoupon;
        private TextView mTvPlace;
        private TextView mTvPriceDesc;
        private TextView mTvPrice;
        private TextView mTvCostPrice;
        private TextView mTvSales;
        private TextView mTvReturn;
        private TextView mTvShopTitle;
        private LinearLayout mLlShop;
        private LinearLayout mLlGoods;
        private LinearLayout mLlCoupon;
        private RelativeLayout mRlCoupon;
        private RelativeLayout mRlReturn;
        private ImageView mIvCouponText;
        private ImageView mIvGrab;
    }
}
