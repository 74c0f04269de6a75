/*
 * Lists the primary-key types a greenDAO entity may declare.
 */
package com.cloud.dataprocessor.enums;

/**
 * greenDAO实体主键类型
 */
public enum PrimaryType {
    Long,
    String
}
