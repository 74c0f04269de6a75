/*
 * One evaluated sentence: its text, position and length fields, word count, total score and scored
 * words.
 */
package com.garrenex.medias.voice.evaluating.beans;

import java.util.ArrayList;

public class Sentence {

	public String content;
	public int end_pos;
	public int index;
	public int beg_pos;
	public int time_len;
	public int word_count;
	public float total_score;

	public ArrayList<Word> words;
}
