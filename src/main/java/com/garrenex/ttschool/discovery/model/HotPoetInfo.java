package com.garrenex.ttschool.discovery.model;

import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One hot poet of the home feed (dataType 3) with the works shown under the poet list.
 */
public class HotPoetInfo implements Serializable {
    private String name;
    private String cover;
    private List<RecommendItemInfo> recommendVoList;
    /**
     * Local state of the poet list, not sent by the server.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<RecommendItemInfo> getRecommendVoList() {
        return recommendVoList;
    }

    public void setRecommendVoList(List<RecommendItemInfo> recommendVoList) {
        this.recommendVoList = recommendVoList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
