/*
 * Holds one upgrade record: an id, a build number, the latest version text, an int forceUpdate,
 * feature text and a download URL, matching the columns UpgradeInfoSchema declares.
 */
package com.garrenex.basic.beans;

public class UpgradeInfo
{

    private int id;

    private int build;

    private String latestVersion;

    private int forceUpdate;

    private String features;

    private String downloadUrl;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getBuild()
    {
        return build;
    }

    public void setBuild(int build)
    {
        this.build = build;
    }

    public String getLatestVersion()
    {
        // Each String getter here returns "" in place of null, so callers can use the value
        // without a null check; the int fields start at 0 until set.
        return latestVersion==null?"":latestVersion;
    }

    public void setLatestVersion(String latestVersion)
    {
        this.latestVersion = latestVersion;
    }

    public int getForceUpdate()
    {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate)
    {
        this.forceUpdate = forceUpdate;
    }

    public String getFeatures()
    {
        return features==null?"":features;
    }

    public void setFeatures(String features)
    {
        this.features = features;
    }

    public String getDownloadUrl()
    {
        return downloadUrl==null?"":downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }
}
