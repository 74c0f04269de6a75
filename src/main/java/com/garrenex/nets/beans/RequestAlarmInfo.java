package com.garrenex.nets.beans;

/**
 * 请求状态告警信息(OnRequestAlarmApiListener)
 */
public class RequestAlarmInfo {
}
