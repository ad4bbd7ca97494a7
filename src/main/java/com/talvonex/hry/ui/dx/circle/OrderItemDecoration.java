/*
 * Draws a header band of mItemHeight above each RecyclerView row, showing that row's income sum,
 * expense sum and time string, and pins a copy of the first visible row's band at the top of the
 * list. getItemOffsets reserves the band's height above each row, onDraw paints a band into that
 * gap, and onDrawOver paints the pinned band over everything afterwards. The pinned band shrinks
 * as the first row scrolls out, so the next row's band appears to push it up. mItemList is indexed
 * by adapter position, so it must hold one entry per adapter item, in the same order.
 */
package com.talvonex.hry.ui.dx.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import com.talvonex.hry.enty.DxOrderBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * Function: 订单页面 流水Decoration
 */

public
class OrderItemDecoration extends RecyclerView.ItemDecoration
{

    /*悬浮的标题*/
    private List<DxOrderBean> mItemList;
    //屏幕宽度
    private int               mWidth;
    private Bitmap            mBitmap;
    /**
     * Fill for the band background, used by both the per-row and the pinned band.
     */
    private Paint paint;
    /**
     * Band height of 45dp; it is used as the reserved top offset, the band's drawn height and the
     * threshold at which the pinned band starts to shrink.
     */
    private       int  mItemHeight;
    private       int  mImgHeight   = DensityUtil.dp2px(15);
    /**
     * Text baseline measured down from the band's top (30dp inside the 45dp band).
     */
    private       int  paddingBottom = DensityUtil.dp2px(30);
    /**
     * Text baseline measured up from the bottom edge of a shrinking pinned band; 45dp minus 15dp
     * equals paddingBottom, so the text does not jump when the band starts to shrink.
     */
    private       int  paddingTop    = DensityUtil.dp2px(15);
    /**
     * 12dp paint for the fixed labels and the time string.
     */
    private final TextPaint mTextPaint;
    /**
     * 14dp red paint for the income amount.
     */
    private final TextPaint mTextPaint2;
    /**
     * 14dp blue paint for the expense amount.
     */
    private final TextPaint mTextPaint3;

    private
    Activity  mActivity;

    public OrderItemDecoration(Activity activity, List<DxOrderBean> itemList)
    {
        mItemList = itemList;
        // Screen width is read once here; every band spans from x = 0 to this width.
        mWidth = activity.getResources().getDisplayMetrics().widthPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(Color.parseColor("#F6F5F5"));
        mItemHeight = DensityUtil.dp2px(45);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint.setColor(Color.parseColor("#3C3C3C"));
        mTextPaint.setTextSize(DensityUtil.dp2px(12));
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mTextPaint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint2.setColor(Color.parseColor("#FF0000"));
        mTextPaint2.setTextSize(DensityUtil.dp2px(14));
        mTextPaint2.setTextAlign(Paint.Align.LEFT);

        mTextPaint3 = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint3.setColor(Color.parseColor("#0072FF"));
        mTextPaint3.setTextSize(DensityUtil.dp2px(14));
        mTextPaint3.setTextAlign(Paint.Align.LEFT);

        mActivity = activity;
    }

    private
    void setBitmap()
    {
        Matrix matrix = new Matrix();
        float scale;
        if (mBitmap.getWidth() > mImgHeight) {
            scale = (float) mImgHeight / mBitmap.getHeight();
        }
        else
            {
            scale = (float) mBitmap.getHeight() / mImgHeight;
        }
        matrix.postScale(scale, scale);
        //创建缩放后的图片
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, false);
    }

    @Override
    public
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // Only attached children are visited, so bands are drawn just for rows on screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // NO_POSITION (-1): the view is being removed.
            int position = parent.getChildAdapterPosition(child);

            // A child being removed reports -1 and is skipped; the bound check also guards against
            // an adapter holding more items than mItemList.
            if(position >= 0 && position < mItemList.size()){
                int left = 0;
                // The band fills the gap that getItemOffsets left above the child: at 3x density
                // (band 135px), a child whose top is at 200px gets a band from 65px to 200px, with
                // text at 65 + 90 = 155px. The expense label starts 52dp past the measured width
                // of the income amount, and its amount starts 28dp later, so they follow the
                // income amount. The time is left-aligned 60dp in from the right edge.
                int top = child.getTop() - mItemHeight;
                int right = mWidth;
                int bottom = top + mItemHeight;

                //背景
                c.drawRect(left, top, right, bottom, paint);
                //绘制收入文字区
                c.drawText("收入", DensityUtil.dp2px(10), top + paddingBottom, mTextPaint);
                //绘制收入数
                c.drawText("￥"+mItemList.get(position).getSr_sum(), DensityUtil.dp2px(37), top + paddingBottom, mTextPaint2);
                //绘制时间
                c.drawText(mItemList.get(position).getTime_str(), mWidth - DensityUtil.dp2px(60), top + paddingBottom, mTextPaint);
                //绘制支出区
                c.drawText("支出", mTextPaint2.measureText("￥"+mItemList.get(position).getSr_sum())+DensityUtil.dp2px(52), top + paddingBottom, mTextPaint);
                //绘制支出数
                c.drawText("￥"+mItemList.get(position).getZc_sum(), mTextPaint2.measureText("￥"+mItemList.get(position).getSr_sum())+DensityUtil.dp2px(80), top + paddingBottom, mTextPaint3);
            }
        }
    }

    @Override
    public
    void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        super.onDrawOver(c, parent, state);
        // NO_POSITION (-1): no child, or one being removed.
        View view = parent.getChildAt(0);
        // The child at index 0 is the topmost attached row, whose data the pinned band shows.
        int floatPos = parent.getChildAdapterPosition(view);
        // When that row's bottom is within mItemHeight of the top, the band is drawn only down to
        // its bottom and the text sits paddingTop above that edge. At 3x, a bottom of 90px gives a
        // 90px band with baseline 45px, so the band slides up with the row. Otherwise the full
        // 45dp band is drawn with baseline paddingBottom, which is the same position the shrinking
        // branch gives when the bottom equals mItemHeight (135 - 45 = 90px).
        if (floatPos >= 0 && floatPos < mItemList.size()) {

            //获得向上滑动Item露出的高度
            if (view.getBottom()<= mItemHeight) {
                //绘制外框
                c.drawRect(0, 0, mWidth, view.getBottom(), paint);
                //绘制收入文字区
                c.drawText("收入", DensityUtil.dp2px(10), view.getBottom() - paddingTop, mTextPaint);
                //绘制收入数
                c.drawText("￥"+mItemList.get(floatPos).getSr_sum(), DensityUtil.dp2px(37), view.getBottom() - paddingTop, mTextPaint2);
                //绘制支出区
                c.drawText("支出", mTextPaint2.measureText("￥"+mItemList.get(floatPos).getSr_sum())+DensityUtil.dp2px(52), view.getBottom() - paddingTop, mTextPaint);
                //绘制支出数
                c.drawText("￥"+mItemList.get(floatPos).getZc_sum(), mTextPaint2.measureText("￥"+mItemList.get(floatPos).getSr_sum())+DensityUtil.dp2px(80), view.getBottom() - paddingTop, mTextPaint3);
                //绘制时间
                c.drawText(mItemList.get(floatPos).getTime_str(), mWidth - DensityUtil.dp2px(60), view.getBottom() - paddingTop, mTextPaint);

            } else {
                //绘制外框
                c.drawRect(0, 0, mWidth, mItemHeight, paint);
                //绘制收入文字区
                c.drawText("收入", DensityUtil.dp2px(10), paddingBottom, mTextPaint);
                //绘制收入数
                c.drawText("￥"+mItemList.get(floatPos).getSr_sum(), DensityUtil.dp2px(37), paddingBottom, mTextPaint2);
                //绘制支出区
                c.drawText("支出", mTextPaint2.measureText("￥"+mItemList.get(floatPos).getSr_sum())+DensityUtil.dp2px(52), paddingBottom, mTextPaint);
                //绘制支出数
                c.drawText("￥"+mItemList.get(floatPos).getZc_sum(), mTextPaint2.measureText("￥"+mItemList.get(floatPos).getSr_sum())+DensityUtil.dp2px(80), paddingBottom, mTextPaint3);
                //绘制时间
                c.drawText(mItemList.get(floatPos).getTime_str(), mWidth - DensityUtil.dp2px(60), paddingBottom, mTextPaint);
            }

        }
    }

    @Override
    public
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //需要绘制头的地方就把头的高度撑开，不需要绘制的地方就传0
        int pos = parent.getChildPosition(view);
        if (pos < mItemList.size()) {
            // This top offset is the gap that onDraw paints its band into.
            outRect.top = mItemHeight;
        }
    }


}
