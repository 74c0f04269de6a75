/*
 * Turns the speech-evaluation XML into a ParsingResult tree of sentences, words, syllables and
 * phones in one forward pull-parser pass. Only start tags are examined. The most recently opened
 * sentence, word and syllable act as parents, so a child tag joins whichever parent came before it
 * and is dropped if none has appeared yet. Missing or malformed numeric attributes become 0. Any
 * parse failure discards the partial result and returns null.
 */
package com.garrenex.medias.voice.evaluating.result;

import android.util.Xml;

import com.garrenex.medias.voice.evaluating.beans.ParsingResult;
import com.garrenex.medias.voice.evaluating.beans.Phonetic;
import com.garrenex.medias.voice.evaluating.beans.Sentence;
import com.garrenex.medias.voice.evaluating.beans.Syllable;
import com.garrenex.medias.voice.evaluating.beans.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * 评测结果xml解析:
 * xml_result > read_xxx(题型) > rec_paper > read_xxx(总分) > sentence > word > syll > phone
 */
public class XmlEvaluatingResultParser {

    /**
     * @return 解析结果,xml无法解析时为null
     */
    public ParsingResult parse(String xml) {
        // sentences starts empty, so a document without sentence tags still gives a non-null list.
        ParsingResult result = new ParsingResult();
        result.sentences = new ArrayList<>();
        Sentence sentence = null;
        Word word = null;
        Syllable syllable = null;
        boolean inPaper = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // read_ tags before rec_paper set the category and language; after rec_paper, a
                // read_ tag carries the content and scores.
                if ("rec_paper".equals(name)) {
                    inPaper = true;
                } else if (name.startsWith("read_")) {
                    if (!inPaper) {
                        result.category = name;
                        result.language = attr(parser, "lan");
                    } else if (result.content == null) {
                        result.content = attr(parser, "content");
                        result.total_score = toFloat(attr(parser, "total_score"));
                        // parseBoolean treats a missing attribute, or anything other than a
                        // case-insensitive "true", as false.
                        result.is_rejected = Boolean.parseBoolean(attr(parser, "is_rejected"));
                        result.except_info = attr(parser, "except_info");
                    }
                } else if ("sentence".equals(name)) {
                    sentence = new Sentence();
                    sentence.content = attr(parser, "content");
                    sentence.beg_pos = toInt(attr(parser, "beg_pos"));
                    sentence.end_pos = toInt(attr(parser, "end_pos"));
                    sentence.time_len = toInt(attr(parser, "time_len"));
                    sentence.index = toInt(attr(parser, "index"));
                    sentence.word_count = toInt(attr(parser, "word_count"));
                    sentence.total_score = toFloat(attr(parser, "total_score"));
                    sentence.words = new ArrayList<>();
                    result.sentences.add(sentence);
                } else if ("word".equals(name) && sentence != null) {
                    word = new Word();
                    word.content = attr(parser, "content");
                    word.symbol = attr(parser, "symbol");
                    word.beg_pos = toInt(attr(parser, "beg_pos"));
                    word.end_pos = toInt(attr(parser, "end_pos"));
                    word.time_len = toInt(attr(parser, "time_len"));
                    word.index = toInt(attr(parser, "index"));
                    word.global_index = toInt(attr(parser, "global_index"));
                    word.dp_message = toInt(attr(parser, "dp_message"));
                    word.total_score = toFloat(attr(parser, "total_score"));
                    word.sylls = new ArrayList<>();
                    sentence.words.add(word);
                } else if ("syll".equals(name) && word != null) {
                    syllable = new Syllable();
                    syllable.content = attr(parser, "content");
                    syllable.symbol = attr(parser, "symbol");
                    syllable.beg_pos = toInt(attr(parser, "beg_pos"));
                    syllable.end_pos = toInt(attr(parser, "end_pos"));
                    syllable.time_len = toInt(attr(parser, "time_len"));
                    syllable.dp_message = toInt(attr(parser, "dp_message"));
                    syllable.phones = new ArrayList<>();
                    word.sylls.add(syllable);
                } else if ("phone".equals(name) && syllable != null) {
                    Phonetic phonetic = new Phonetic();
                    phonetic.content = attr(parser, "content");
                    phonetic.beg_pos = toInt(attr(parser, "beg_pos"));
                    phonetic.end_pos = toInt(attr(parser, "end_pos"));
                    phonetic.time_len = toInt(attr(parser, "time_len"));
                    phonetic.dp_message = toInt(attr(parser, "dp_message"));
                    syllable.phones.add(phonetic);
                }
            }
        } catch (Exception e) {
            // Any exception, including the one from a null xml input, gives null instead of a
            // partial result.
            return null;
        }
        return result;
    }

    private String attr(XmlPullParser parser, String name) {
        return parser.getAttributeValue(null, name);
    }

    /**
     * Returns 0 for null or text that is not an integer; "12.5" becomes 0, not 12.
     */
    private int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rule as toInt: null or non-numeric text scores 0.
     */
    private float toFloat(String value) {
        try {
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
