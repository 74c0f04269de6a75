/*
 * Serializable data holder for one product: its id, texts, cover, prices, tag, type and plan id.
 * It has plain accessors and no checks.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

/**
 * 商品信息
 */
public class GoodsInfo implements Serializable {

    private long goodsId;
    private String title;
    private String subTitle;
    private String cover;
    /**
     * Both prices are boxed Longs in cents, so a missing price is null rather than 0; unboxing a
     * null one into a long throws NullPointerException.
     */
    private Long price;// 价格（分）
    private Long originPrice;// 原价（分）
    private String tagName;
    private int goodsType;
    /**
     * A primitive int that defaults to 0, unlike the Integer plan id on CreateOrderInfo.
     */
    private int goodsPlanId;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(Long originPrice) {
        this.originPrice = originPrice;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(int goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }
}
