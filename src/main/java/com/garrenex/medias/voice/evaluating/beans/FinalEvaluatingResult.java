/*
 * Overall evaluation outcome: a total score and a return code, added to ParsingResult.
 */
package com.garrenex.medias.voice.evaluating.beans;

public class FinalEvaluatingResult extends ParsingResult{

	public float total_score;
	public int ret;

}
