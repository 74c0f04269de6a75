package com.garrenex.componentlib.router;

/**
 * 服务接口协议
 */
public interface ServiceProtocol {
}
