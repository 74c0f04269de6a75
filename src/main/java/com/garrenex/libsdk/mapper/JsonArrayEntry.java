/*
 * Wraps a JSON array parsed once from a string in the constructor and reports its emptiness, its
 * length and the text of each item; a null parsed array reads as empty, length 0 and empty item
 * text.
 */
package com.garrenex.libsdk.mapper;

import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayEntry {

    private JSONArray jsonArray;

    public JsonArrayEntry(String json) {
        jsonArray = ConvertUtils.toJSONArray(json);
    }

    /**
     * 判断数组是否为空
     **/
    public boolean isEmptyArray() {
        if (jsonArray == null) {
            return true;
        }
        return ObjectJudge.isNullOrEmpty(jsonArray);
    }

    /**
     * 返回数组长度
     **/
    public int length() {
        if (jsonArray == null) {
            return 0;
        }
        return jsonArray.length();
    }

    /**
     * 返回数组中每个元素的对象json
     **/
    public String getItemJson(int index) {
        if (jsonArray == null) {
            return "";
        }
        try {
            // Any JSONException from getString is turned into "", such as one for an index outside
            // 0..length()-1, so callers cannot tell a failed lookup from an empty item.
            return jsonArray.getString(index);
        } catch (JSONException e) {
            return "";
        }
    }

}
