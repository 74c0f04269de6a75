/*
 * One evaluated syllable with position and length fields, dp_message, content, symbol and its
 * phones.
 */
package com.garrenex.medias.voice.evaluating.beans;

import java.util.ArrayList;

public class Syllable {


    public int end_pos;

    public int beg_pos;

    public int time_len;

    public int dp_message;

    public String content; // 测评内容

    public String symbol;//==== ts|ang

    public ArrayList<Phonetic> phones;

    /**
     * Maps each space-separated part of content through Phonetic.getStdSymbol and joins the
     * results with no separator; a null content throws.
     */
    public String getStdSymbol() {
        String para = this.content;//content=="" 时 split的长度并不为0
        String result = "";
        for (String separator : para.split(" ")) {
            result += Phonetic.getStdSymbol(separator);
        }
        return result;
    }
}
