/*
 * Carries one download progress snapshot; percent, rate, total and current size are set
 * separately, so nothing here keeps percent in step with currentSize and total.
 */
package com.garrenex.basic.bases;

public class UpgradeProgress
{
    private double percent;

    private String downloadRate;

    private long total;

    private long currentSize;

    public double getPercent()
    {
        return percent;
    }

    public void setPercent(double percent)
    {
        this.percent = percent;
    }

    public String getDownloadRate()
    {
        // Returns an empty string rather than null when no rate was set.
        return downloadRate == null?"":downloadRate;
    }

    public void setDownloadRate(String downloadRate)
    {
        this.downloadRate = downloadRate;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getCurrentSize()
    {
        return currentSize;
    }

    public void setCurrentSize(long currentSize)
    {
        this.currentSize = currentSize;
    }
}
