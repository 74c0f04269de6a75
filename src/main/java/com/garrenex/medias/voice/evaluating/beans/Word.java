/*
 * One evaluated word with its indexes, timing, total score, content, symbol, dp_message and the
 * syllables it contains.
 */
package com.garrenex.medias.voice.evaluating.beans;

import java.util.ArrayList;

public class Word {

    public int index;
    public int end_pos;
    public int beg_pos;
    public int time_len;
    public float total_score;
    public int global_index;
    public String content; // 测评内容
    public String symbol;// 音标
    public int dp_message;
    public ArrayList<Syllable> sylls;

}
