/*
 * Holds one student's answer to a single question in a lesson segment, together with its repeat
 * count, stars, duration and speech evaluation result.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.medias.voice.evaluating.beans.ParsingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 环节题目作答详情
 */
public class ReportStuSegmentDetail {

    private int questionId;// 题目Id
    private List<String> answer;// 用户回答
    private int count;// 重复次数
    private int star;// 星数
    private int type;
    private boolean isLastQuestion;// 是否为最后一道题目
    private int duration;
    private ParsingResult xfResult;// 语音评测结果

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public List<String> getAnswer() {
        // 上传的文件地址会追加到回答里
        if (answer == null) {
            // Created lazily, so callers can append to the result without a null check. Even after
            // setAnswer(null), the next getAnswer returns a fresh empty list.
            answer = new ArrayList<>();
        }
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLastQuestion() {
        return isLastQuestion;
    }

    /**
     * The setter name drops the "is" prefix while the getter keeps it, following the JavaBean
     * pattern for a boolean.
     */
    public void setLastQuestion(boolean isLastQuestion) {
        this.isLastQuestion = isLastQuestion;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ParsingResult getXfResult() {
        return xfResult;
    }

    public void setXfResult(ParsingResult xfResult) {
        this.xfResult = xfResult;
    }
}
