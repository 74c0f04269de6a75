package com.garrenex.medias.voice.evaluating.beans;

import java.util.ArrayList;

/**
 * 评测结果(由评测结果xml解析而来)
 */
public class ParsingResult {

	public String language; // 语种 cn / en
	public String category; // 题型 read_syllable / read_word / read_sentence / read_chapter
	public String content; // 评测内容
	public float total_score; // 总分
	public boolean is_rejected; // 是否被拒(如未检测到语音)
	public String except_info; // 异常信息,0为正常

	public ArrayList<Sentence> sentences;
}
