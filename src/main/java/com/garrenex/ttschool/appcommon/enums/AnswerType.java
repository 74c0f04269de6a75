package com.garrenex.ttschool.appcommon.enums;

/**
 * Each constant has a fixed numeric code. Compare by getValue, not ordinal, which changes if
 * constants are reordered.
 */
public enum AnswerType {
    video(101),//视频
    book(102),//文章 富文本 图片
    singleChoice(201),//单选题
    mutiChoice(202),//多选题
    audio(203),//语音
    depict(204);//打字

    private int value;

    AnswerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
