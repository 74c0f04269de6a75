/*
 * Plain bean carrying a status notification: a callback id, a group id and status, a trigger type,
 * plus content and action configuration kept as raw JSON strings.
 */
package com.garrenex.ttschool.hybrid.beans;

public class StatusNotifyParams {
    private String callbackId;// 回调标识

    private String id;// 分组id

    private String status;// 分组状态

    private String triggerType;// 触发类型

    private String content;// 分组数据（不同触发类型，发送不同的数据，key=分组类型，内容，统一为json格式字符串）

    private String actions;// 动作配置（动作 = 名称，值，内容，其中内容为json格式字符串）

    /**
     * Every getter maps null to an empty string, so unset fields read as empty rather than null.
     */
    public String getCallbackId() {
        return callbackId == null ? "" : callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTriggerType() {
        return triggerType == null ? "" : triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * The content is returned still as JSON text; parsing it by trigger type is left to the
     * caller.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActions() {
        return actions == null ? "" : actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }
}
