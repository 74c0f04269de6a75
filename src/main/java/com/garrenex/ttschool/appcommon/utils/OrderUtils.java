/*
 * Builds a ConfirmOrderInfo from either a course detail or a course list item. Both overloads copy
 * id, cover, title and subtitle from the nested goods object. They build a summary of the course
 * title plus its formatted opening date, wrap the goods price in a BigDecimal, and pass gifts,
 * coupons and plan id through. They differ only in where the goods type comes from.
 */
package com.garrenex.ttschool.appcommon.utils;

import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.model.ConfirmOrderInfo;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.GoodsInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderUtils {

    public static ConfirmOrderInfo toOrderInfo(CourseInfo courseInfo) {
        ConfirmOrderInfo orderInfo = new ConfirmOrderInfo();
        // courseInfo and its goods object must be non-null; if either is null, a
        // NullPointerException is thrown at the first getter.
        GoodsInfo goodsInfo = courseInfo.getGoodsVo();
        orderInfo.setGoodsId(goodsInfo.getGoodsId());
        orderInfo.setGoodsCover(goodsInfo.getCover());
        orderInfo.setGoodsTitle(goodsInfo.getTitle());
        orderInfo.setGoodsSubTitle(goodsInfo.getSubTitle());
        orderInfo.setGoodsInfo(courseInfo.getTitle());
        // Uses pattern M月dd日 in the default locale. An opening time of March 5 gives 3月05日, so the
        // summary reads the course title, then · 3月05日开课.
        String asMonthStr = new SimpleDateFormat("M月dd日", Locale.getDefault()).format(courseInfo.getOpenClassTime());
        orderInfo.setGoodsInfo(String.format("%s · %s开课", courseInfo.getTitle(), asMonthStr));
        orderInfo.setPrice(new BigDecimal(goodsInfo.getPrice()));
        orderInfo.setGoodsGiftVos(courseInfo.getGoodsGiftVos());
        orderInfo.setUserCouponVoList(courseInfo.getUserCouponVoList());
        orderInfo.setGoodsPlanId(courseInfo.getGoodsPlanId());
        // Here the goods type comes from the course type; the list-item overload takes the item's
        // own goods type instead.
        orderInfo.setGoodsType(courseInfo.getCourseType());
        return orderInfo;
    }



    public static ConfirmOrderInfo toOrderInfo(CourseListItem courseInfo) {
        ConfirmOrderInfo orderInfo = new ConfirmOrderInfo();
        GoodsInfo goodsInfo = courseInfo.getGoodsVo();
        orderInfo.setGoodsId(goodsInfo.getGoodsId());
        orderInfo.setGoodsCover(goodsInfo.getCover());
        orderInfo.setGoodsTitle(goodsInfo.getTitle());
        orderInfo.setGoodsSubTitle(goodsInfo.getSubTitle());
        String asMonthStr = new SimpleDateFormat("M月dd日", Locale.getDefault()).format(courseInfo.getOpenClassTime());
        orderInfo.setGoodsInfo(String.format("%s · %s开课", courseInfo.getTitle(), asMonthStr));
        orderInfo.setPrice(new BigDecimal(goodsInfo.getPrice()));
        orderInfo.setGoodsGiftVos(courseInfo.getGoodsGiftVos());
        orderInfo.setUserCouponVoList(courseInfo.getUserCouponVoList());
        orderInfo.setGoodsPlanId(courseInfo.getGoodsPlanId());
        // Unlike the CourseInfo overload, the type comes from getGoodsType rather than a course
        // type.
        orderInfo.setGoodsType(courseInfo.getGoodsType());
        return orderInfo;
    }
}
