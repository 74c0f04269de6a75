/*
 * Holds one discovery section (style, title, jump URL and raw items) and converts the raw items
 * into typed models on demand. The raw items arrive as generic maps. getItemsParsed turns each one
 * into BannerInfo, RecommendItemInfo or HotPoetInfo according to its dataType and caches the
 * result, and itemsParsedDone records that the conversion has run.
 */
package com.garrenex.ttschool.discovery.model;

import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.utils.MLog;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoveryListItem implements Serializable {
    // 1:轮播图 2:推荐模块 3:名分列表
    public static final int  DataTypeBanner  = 1;
    public static final int  DataTypeRecommendItem = 2;
    public static final int  DataTypeHotPoet = 3;

    private String style;
    private String title;
    private String jumpUrl;

    /**
     * Untyped items as deserialized; only map entries with a numeric dataType can be converted by
     * getItemsParsed.
     */
    private List<Object> items;
    private List<Object> itemsParsed = new ArrayList<>();
    /**
     * Set before parsing starts, so later calls return the cached list. Clearing it without
     * replacing itemsParsed makes the next call append the same items again.
     */
    private boolean itemsParsedDone = false;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * Replaces the cache; paired with setItemsParsedDone(true), it stops getItemsParsed from
     * converting items.
     */
    public void setItemsParsed(List<Object> itemsParsed) {
        this.itemsParsed = itemsParsed;
    }

    public boolean isItemsParsedDone() {
        return itemsParsedDone;
    }

    public void setItemsParsedDone(boolean itemsParsedDone) {
        this.itemsParsedDone = itemsParsedDone;
    }

    public List<Object> getItemsParsed() {
        // With null items, or once parsing has run, the method returns itemsParsed unchanged,
        // which is empty by default.
        if(items != null && !itemsParsedDone){
            itemsParsedDone = true;
            Gson gson = new Gson();
            int dataType;
            String json;
            for (Object item : items){
                if(item instanceof Map){
                    Object dataObj = ((Map) item).get("dataType");
                    // Gson reads untyped numbers as Double, so intValue turns 2.0 into 2; a
                    // missing or non-numeric dataType skips the item.
                    if(dataObj != null && dataObj instanceof Number){
                        dataType = ((Number) dataObj).intValue();
                        // Re-serializing the map gives JSON that Gson can then read into the typed
                        // class.
                        json = gson.toJson(item);
                        MLog.i("aaa", "对象类型:"+json);
                        // A dataType other than 1, 2 or 3 matches no case, and the item is
                        // dropped.
                        switch (dataType){
                            case DataTypeBanner : {
                                BannerInfo banner = gson.fromJson(json, BannerInfo.class);
                                itemsParsed.add(banner);
                                break;
                            }
                            case DataTypeRecommendItem : {
                                RecommendItemInfo recommendItemInfo = gson.fromJson(json, RecommendItemInfo.class);
                                itemsParsed.add(recommendItemInfo);
                                break;
                            }
                            case DataTypeHotPoet : {
                                HotPoetInfo hotPoetInfo = gson.fromJson(json, HotPoetInfo.class);
                                itemsParsed.add(hotPoetInfo);
                                break;
                            }
                        }
                    }
                }
            }
        }

        return itemsParsed;
    }
}
