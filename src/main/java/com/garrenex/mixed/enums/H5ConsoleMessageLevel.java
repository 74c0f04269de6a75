package com.garrenex.mixed.enums;

/**
 * H5 log 输出 类型
 */
public enum H5ConsoleMessageLevel {
    /**
     * 提示
     */
    TIP,
    /**
     * 一般输出
     */
    LOG,
    /**
     * 警告输出
     */
    WARNING,
    /**
     * 错误输出
     */
    ERROR,
    /**
     * 一般默认输出
     */
    DEBUG;


    /**
     * 获取 H5ConsoleMessageLevel 序号类型
     * @param nameValue
     * @return
     */
    public static final H5ConsoleMessageLevel getH5ConsoleMessageLevel(String nameValue)
    {
        // The match is exact and case-sensitive against the constant name, so "log" finds nothing.
        // Null or unknown names return null.
        for(H5ConsoleMessageLevel h5ConsoleMessageLevel: values())
        {
            if(h5ConsoleMessageLevel.name().equals(nameValue))
                return h5ConsoleMessageLevel;
        }
        return  null;
    }
}
