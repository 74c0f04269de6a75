/*
 * Holds one console message from a web page: its level, text, source and line number, each set
 * through a plain setter. getMessage and getSourceId return "" in place of null without changing
 * the field. getMessageLevel returns null until a level is set, and getLineNumber starts at 0.
 */
package com.garrenex.mixed.beans;

import com.garrenex.mixed.enums.H5ConsoleMessageLevel;

public class H5ConsoleMessage {
    private H5ConsoleMessageLevel messageLevel;// 输出类型
    private String message; // 内容
    private String sourceId; // 来源
    private int lineNumber; // 脚本引发问者的行号

    public H5ConsoleMessageLevel getMessageLevel() {
        return messageLevel;
    }

    public void setMessageLevel(H5ConsoleMessageLevel messageLevel) {
        this.messageLevel = messageLevel;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
}
