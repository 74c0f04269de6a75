/*
 * Locations a database file can use: install directory, private directory or custom path.
 */
package com.garrenex.storage.greens.enums;

 public enum  PathType {
        /**
         *安装目录-data/data/
         */
        internal,
        /**
         * 私有目录路径
         */
        privacy,
        /**
         * 指定自定义路径
         */
        custom
    }
