/*
 * Parses the coupon list reply into CouponActivity.allCoupons, then filters it by state "0". A
 * reply that is not a JSON string leaves allCoupons untouched and skips the filter. A failed
 * request does nothing.
 */
package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.CouponData;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.JsonUtils;

class CouponListCallback extends BaseCallBack<String> {
    final CouponActivity activity;
    CouponListCallback(CouponActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Result result) {
        if (JsonUtils.isJsonString(result.getContent())) {
            activity.allCoupons = JSON.parseArray(result.getContent(), CouponData.class);
            activity.filterByState("0");
        }
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
