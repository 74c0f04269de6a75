package com.garrenex.libsdk.utils;

/**
 * 操作相关工具类
 */
public class OperationUtils {

    /**
     * 获取相对最大指数
     * 注意：由于2^31为int/integer类型的最大值，所以传入的参数不能大于2^31
     *
     * @param value 需要获取的值
     * @return 获取value的相关最大指数，例：0->0, 7->8, 513->1024
     * @see com.garrenex.libsdk.utils.OperationUtils#isExponential(long)
     */
    public static int getRelativeMaxExponential(int value) {
        int result = value;
        // Powers of two come back unchanged (8 -> 8), and 0 or negatives give 0. Above 2^30 a
        // non-power shifts into the sign bit and comes back negative.
        if (value <= 0) {
            //错误的范围
            result = 0;
        } else if (!isExponential(value)) {
            //不是指数 则获取指数
            //取最高位的值，*2则为理论最大指数
            //例：0111的最高位为0100，0100*2=1000=8
            result = Integer.highestOneBit(value) << 1;
        }
        return result;
    }

    /**
     * 获取容量值
     *
     * @param initialValue 初始值
     * @param loadFactor   加载因子
     * @return initialValue 较大的指数
     */
    public static int getCapacityValue(int initialValue, double loadFactor) {
        int initialCapacity = getRelativeMaxExponential(initialValue);
        // With factor 0.75, 12 gives 16 * 0.75 = 12, which is not above 12, so the result is 32.
        // 10 gives 16, and 0 stays 0.
        if ((int) (initialCapacity * loadFactor) <= initialValue) {
            // 获取capacity为2的幂
            initialCapacity = initialCapacity << 1;
        }
        return initialCapacity;
    }

    /**
     * 获取容量值，默认加载因子为0.75
     *
     * @param initialValue 初始值
     * @return initialValue 较大的指数
     */
    public static int getCapacityValue(int initialValue) {
        return getCapacityValue(initialValue, 0.75);
    }

    /**
     * 取平均值
     * 注意：不同于 (a+b)/2，此方法不会越界
     *
     * @param x 第一个数
     * @param y 第二个数
     * @return 两个数的平均值
     */
    public static int average(int x, int y) {
        // This adds the shared bits to half the differing bits. The shift rounds down, so
        // average(-1, 0) is -1 and average(3, 4) is 3.
        return (x & y) + ((x ^ y) >> 1);
    }

    /**
     * 判断是否为指数
     * 注意：0不是指数
     *
     * @param value 需要判断的数据
     * @return 是否为指数
     */
    public static boolean isExponential(long value) {
        // Only a single set bit clears to zero: 8 & 7 = 0, but 6 & 5 = 4.
        return value > 0 && (value & (value - 1)) == 0;
    }

    /**
     * 判断数值是否为奇数
     * 注意：0是偶数，不是奇数
     *
     * @param value 需要判断的数据
     * @return 是否为奇数
     */
    public static boolean parity(long value) {
        // Negative odd values such as -3 also return true.
        return (value & 1) == 1;
    }
}
