/*
 * Mutable holder of two independent boolean flags; both start false and change only through their
 * setters.
 */
package com.garrenex.nets.properties;

/**
 * 请求实例事件列队化 |
 */
public class ReqQueueItem {

	public ReqQueueItem() {
	}

	private boolean isReqNetCompleted = false;
	private boolean isSuccess = false;

	public boolean isReqNetCompleted() {
		return isReqNetCompleted;
	}

	public void setReqNetCompleted(boolean isReqNetCompleted) {
		this.isReqNetCompleted = isReqNetCompleted;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
}
