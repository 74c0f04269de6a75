/*
 * Formats course-list items for display and routes taps on them. Text helpers pick the title,
 * format open dates, and turn the goods price fields into prices by dividing by 100 with at most
 * two decimals. Static binders set the discount label, measure text after layout to adjust
 * neighbouring views, and load cover images with Glide. Click handlers split on course type.
 * Purchased courses either open an H5 page for the order or post the lesson's segment details on
 * EBus. Other courses open the goods detail screen, but only after the user is logged in.
 */
package com.garrenex.ttschool.course.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.DateUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.libsdk.utils.StringUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.enums.CourseType;
import com.garrenex.ttschool.appcommon.model.GoodsInfo;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.utils.WeekUtils;
import com.garrenex.ttschool.course.R;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class L2CourseItemViewModel {

    public String getCourseInfo(CourseListItem courseListItem) {
        // Data type 1 shows the course title; every other type shows the lesson subtitle.
        if (courseListItem.getDataType() == 1) {
            return courseListItem.getCourseTitle();
        }
        return courseListItem.getLessonSubTitle();
    }

    public String getGoodsInfo(CourseListItem courseListItem) {
        // The open date is formatted as zero-padded month and day and placed, together with the
        // item title, into the course_list_open_info string resource.
        SimpleDateFormat ds = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        String openTime = ds.format(courseListItem.getOpenClassDate());
        String info = LauncherState.getApplicationContext().getString(R.string.course_list_open_info, courseListItem.getTitle(), openTime);
        return info;
    }

    /**
     * 获取现价
     */
    public String getGoodsNowPrice(CourseListItem item) {
        // The "0.##" pattern drops trailing zeros, so a price of 1990 becomes "19.9元" and 2000
        // becomes "20元".
        DecimalFormat df = new DecimalFormat("0.##");
        GoodsInfo goodsVo = item.getGoodsVo();
        return String.format("%s元", df.format(ConvertUtils.toLong(goodsVo.getPrice()) / 100D));
    }

    /**
     * 获取原价
     */
    public String getGoodsOriginalPrice(CourseListItem item) {
        DecimalFormat df = new DecimalFormat("0.##");
        GoodsInfo goodsVo = item.getGoodsVo();
        // The same rule applies to the original price; for example, 2999 gives "29.99元".
        return String.format("%s元", df.format(goodsVo.getOriginPrice().doubleValue() / 100D));
    }

    /**
     * 设置折扣信息,如果有优惠卷显示第一张优惠卷信息
     */
    public static void bindGoodsDiscount(TextView discountTv, CourseListItem item) {
        List<CouponItem> coupons = item.getUserCouponVoList();
        GoodsInfo good = item.getGoodsVo();
        // With no coupons, the label shows the first comma-separated tag name ("A,B" shows "A")
        // and is hidden when there is no tag.
        if (ObjectJudge.isNullOrEmpty(coupons)) {
            String discount = good.getTagName();
            String content = "";
            if (!TextUtils.isEmpty(discount)) {
                content = discount.split(",")[0];
            }
            if (!TextUtils.isEmpty(content)) {
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setText(content);
            } else {
                discountTv.setVisibility(View.GONE);
            }
        } else {
            discountTv.setVisibility(View.VISIBLE);
            // When coupons exist, only the first coupon's discount amount is shown, divided by
            // 100; for example, 500 appears as 5.
            CouponItem couponItem = coupons.get(0);
            DecimalFormat df = new DecimalFormat("0.##");
            double cent = couponItem.getDiscountAmount();
            String content = String.format("可用券立减%s", df.format(cent / 100D));
            discountTv.setText(content);
        }
    }

    /**
     * 动态设置商品名
     */
    public static void bindGoodsName(TextView tv, CourseListItem item) {
        GoodsInfo goodsVo = item.getGoodsVo();
        tv.setText(goodsVo.getTitle());
        // Runs after layout so the TextView's measured width is available.
        tv.post(() -> {
            int len = goodsVo.getTitle().length(); // 字符个数
            int fontSize = PixelUtils.sp2px(16);//字符单个的长度
            int screenWidth = tv.getWidth();//文本控件宽度
            int dis = PixelUtils.dip2px(20);
            TextView discountTv = ((RelativeLayout) tv.getParent()).findViewById(com.garrenex.ttschool.R.id.discount_tv);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) discountTv.getLayoutParams();
            // The title width is estimated as character count times one 16sp character. For
            // example, with a width of 600px, a font of 48px and 15 characters, 720 exceeds 600,
            // 12 characters fit, 3 overflow, and the margin becomes -144 + 20 = -124.
            if (len * fontSize > screenWidth) {
                int totalRowChar = screenWidth / fontSize; //name 一行展示
                int nameStaggType = len - totalRowChar;
                if (nameStaggType > 0) {
                    lp.rightMargin = lp != null ? -fontSize * nameStaggType + 20 : dis;
                } else {
                    lp.rightMargin = dis;
                }
            } else {
                // A title that fits on one line gives the discount label a fixed 20dp right
                // margin.
                lp.rightMargin = dis;
            }
        });
    }

    public static void bindWeekInfo(TextView tv, CourseListItem item) {
        String splitLine;
        // A space separates the chapter text when there is no subtitle, and a dash separates it
        // otherwise.
        if (TextUtils.isEmpty(item.getLessonSubTitle())) {
            splitLine = " ";
        } else {
            splitLine = "-";
        }
        String weekInfo = String.format("%s%s%s", splitLine, item.getChapterTitle(), WeekUtils.getWeek(item.getWeek(), "周%s"));
        tv.setText(weekInfo);
        tv.post(() -> {
            Context context = tv.getContext();
            LinearLayout parent = (LinearLayout) tv.getParent();
            TextView contentTv = parent.findViewById(com.garrenex.ttschool.R.id.course_info_tv);
            int fontSize = PixelUtils.sp2px(context, 14);//字符单个的长度
            // Space left for the subtitle is the parent width minus the week text's character
            // count times half a 14sp character. For example, a parent of 1000, a count of 10 and
            // a font of 42 leave 790, which fits 18 characters.
            int BTN_WIDTH = parent.getWidth() - (StringUtils.charaterCount(weekInfo) * fontSize / 2);
            int totalRowChar = BTN_WIDTH / fontSize; //周，辩证 一行展示
            // A subtitle whose half-count is below that character limit wraps its content; a
            // longer one is pinned to the remaining width.
            int contentWidth = StringUtils.charaterCount(item.getLessonSubTitle()) / 2 < totalRowChar ? ViewGroup.LayoutParams.WRAP_CONTENT : BTN_WIDTH;
            contentTv.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }

    public static void bindCourseImage(RoundedImageView riv, CourseListItem item) {
        Context context = riv.getContext();
        // Purchased courses use the lesson cover at its layout size. Other courses use the goods
        // cover, whose height is scaled 350:686 from the screen width minus 40dp; a width of 1040
        // gives a height of 530. DiskCacheStrategy.DATA caches the fetched source data.
        if (item.getCourseType() == CourseType.buyCourse) {
            Glide.with(context).load(item.getLessonCover())
                    .placeholder(R.drawable.bg_gray)
                    .error(R.mipmap.cover_audio)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(riv);
        } else {
            int width = ObjectManager.getScreenWidth(context) - PixelUtils.dip2px(40);
            int height = 350 * width / 686;
            ViewGroup.LayoutParams lp = riv.getLayoutParams();
            if (lp != null) {
                lp.height = height;
            }
            GoodsInfo goodsVo = item.getGoodsVo();
            Glide.with(context).load(goodsVo.getCover())
                    .placeholder(R.drawable.bg_gray)
                    .error(R.mipmap.cover_audio)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(riv);
        }
    }

    public String getOpenClassTime(CourseListItem item) {
        long openClassTime = item.getOpenClassTime();
        // An open time on the current day shows a fixed label. Otherwise the label is the open
        // date followed by its weekday.
        if (DateUtils.isSameDay(openClassTime, System.currentTimeMillis())) {
            return "今天课程";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return String.format("%s（%s）", sdf.format(item.getOpenClassDate()), WeekUtils.getWeek(WeekUtils.getDayOfWeek(item.getOpenClassDate()), "星期%s"));
    }

    /**
     * Tapping the audit button routes exactly like tapping the item.
     */
    public void onAuditClick(View view, CourseListItem item) {
        if (item.getCourseType() == CourseType.buyCourse) {
            goBuyCourse(item);
        } else {
            goCourseDetail(item);
        }
    }

    public void onCourseItemClick(View view, CourseListItem item) {
        if (item.getCourseType() == CourseType.buyCourse) {
            goBuyCourse(item);
        } else {
            goCourseDetail(item);
        }
    }

    /**
     * The buy button always opens goods detail, whatever the course type.
     */
    public void onNowBuyClick(View view, CourseListItem courseListItem) {
        goCourseDetail(courseListItem);
    }

    private void goCourseDetail(CourseListItem courseListItem) {
        // A logged-out user only gets the login check and is not navigated anywhere.
        if (!UserCache.getInstance().isLogin()) {
            ServiceImpl.userService().checkLoginStateOrPresent();
        } else {
            GoodsInfo goodsVo = courseListItem.getGoodsVo();
            RedirectUtils.startGoodsDetailActivity(ConvertUtils.toInt(goodsVo.getGoodsId()), courseListItem.getDataType());
        }
    }

    private void goBuyCourse(CourseListItem courseListItem) {
        // Data type 1 opens the purchase-success H5 page, with the order id substituted into the
        // configured URL.
        if (courseListItem.getDataType() == 1) {
            H5Navigation.startActivity(H5Navigation.getArguments()
                    .setUrl(String.format(UrlsConfig.getUrl(UrlTagAndPath.buySuccess), courseListItem.getOrderId()))
                    .setTitle("购买成功").setBridgeKey("0744fcb9677a6a09").setX5(false));
        } else {
            // Other purchased lessons copy their ids, file, cover, open date, week and checksum
            // into a bundle that is posted on EBus for a subscriber to handle.
            BundleSegmentInfo bundleSegmentInfo = new BundleSegmentInfo();
            bundleSegmentInfo.setCourseName(courseListItem.getLessonTitle());
            bundleSegmentInfo.setChapterId(courseListItem.getChapterId());
            bundleSegmentInfo.setCourseId(courseListItem.getCourseId());
            bundleSegmentInfo.setLessonId(courseListItem.getLessonId());
            bundleSegmentInfo.setGoodsPlanId(courseListItem.getGoodsPlanId());
            bundleSegmentInfo.setSegmentFile(courseListItem.getSegmentFile());
            bundleSegmentInfo.setCourseImage(courseListItem.getLessonCover());
            bundleSegmentInfo.setOpenClassTime(courseListItem.getOpenClassDate());
            bundleSegmentInfo.setWeek(courseListItem.getWeek());
            bundleSegmentInfo.setGoodsId(courseListItem.getGoodsId());
            bundleSegmentInfo.setSignature(courseListItem.getSegmengtFildMD5());
            EBus.getInstance().post("ec74093994c697da", bundleSegmentInfo);
        }
    }
}
