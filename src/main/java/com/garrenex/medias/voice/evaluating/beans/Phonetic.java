/*
 * Phoneme bean from speech evaluation with its text, positions, length and dp_message value. A
 * static lookup maps the engine's English phoneme notation to IPA.
 */
package com.garrenex.medias.voice.evaluating.beans;

import java.util.HashMap;

/**
 * 音素
 */
public class Phonetic {

	public int beg_pos;
	public int end_pos;
	public int time_len;
	public int dp_message;
	public String content; // 音素

	/**
	 * 评测引擎的英文音素记法(ARPAbet)到国际音标的对照,未列出的原样返回
	 */
	private static final HashMap<String, String> STD_SYMBOLS = new HashMap<>();

	static {
		String[] pairs = {"aa", "ɑː", "ae", "æ", "ah", "ʌ", "ao", "ɔː", "aw", "aʊ", "ax", "ə", "ay", "aɪ",
				"eh", "e", "er", "ɜː", "ey", "eɪ", "ih", "ɪ", "iy", "iː", "ow", "əʊ", "oy", "ɔɪ",
				"uh", "ʊ", "uw", "uː", "ch", "tʃ", "dh", "ð", "hh", "h", "jh", "dʒ", "ng", "ŋ",
				"sh", "ʃ", "th", "θ", "zh", "ʒ", "y", "j"};
		// The array is read as alternating key and value, so entries must stay in pairs.
		for (int i = 0; i < pairs.length; i += 2) {
			STD_SYMBOLS.put(pairs[i], pairs[i + 1]);
		}
	}

	public static String getStdSymbol(String symbol) {
		String std = STD_SYMBOLS.get(symbol);
		return std == null ? symbol : std;
	}
}
