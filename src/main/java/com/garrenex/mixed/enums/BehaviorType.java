/*
 * Lists the kinds of H5 interaction behavior and maps a numeric ordinal back to its enum constant.
 */
package com.garrenex.mixed.enums;

/**
 * 跟H5交互行为类型
 */
public enum BehaviorType {
    /**
     * 统计
     */
    Count,
    /**
     * 属性
     */
    Properties,
    /**
     * 数值型
     */
    Numerical;


    /**
     * 获取 BehaviorType 序号类型
     * @param ordinalValue
     * @return
     */
    public static final BehaviorType getBehaviorType(int ordinalValue)
    {
        for(BehaviorType behaviorType: values())
        {
            if(behaviorType.ordinal() == ordinalValue)
                return behaviorType;
        }
        // Returns null for any ordinal outside 0 to 2, such as a negative number.
        return  null;
    }

}
