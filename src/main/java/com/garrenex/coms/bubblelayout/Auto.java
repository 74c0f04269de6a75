package com.garrenex.coms.bubblelayout;

/**
 * @Description: 用于自动判断气泡的位置
 */
public enum Auto {
    // 在点击控件周围
    AROUND,
    // 上下将自动出现
    UP_AND_DOWN,
    // 左右将自动出现
    LEFT_AND_RIGHT,
}
