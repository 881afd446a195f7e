/*
 * Holds one application's memcached call count, memcached error count and HTTP error count. trace
 * stamps the current time, and toString renders the values as one comma-separated line.
 */
package com.eltevel.albumtop.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CollectionMemCachedReport implements Serializable {

    private static final long serialVersionUID = -3076045273750817361L;
    private String appName;
    private int memcachedCallCount;
    private int memcachedErrorCount;
    private int httpErrorCount;
    /**
     * Set by trace or setTimestame; it stays null until then, and toString uses that null to omit
     * the fifth field.
     */
    private String timestame;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getMemcachedCallCount() {
        return memcachedCallCount;
    }

    public void setMemcachedCallCount(int memcachedCallCount) {
        this.memcachedCallCount = memcachedCallCount;
    }

    public int getMemcachedErrorCount() {
        return memcachedErrorCount;
    }

    public void setMemcachedErrorCount(int memcachedErrorCount) {
        this.memcachedErrorCount = memcachedErrorCount;
    }

    public int getHttpErrorCount() {
        return httpErrorCount;
    }

    public void setHttpErrorCount(int httpErrorCount) {
        this.httpErrorCount = httpErrorCount;
    }

    public String getTimestame() {
        return timestame;
    }

    public void setTimestame(String timestame) {
        this.timestame = timestame;
    }

    public void trace() {
        Calendar c = Calendar.getInstance();
        // A formatter is built on each call, so no SimpleDateFormat, which keeps mutable state, is
        // shared between calls. The time is in the JVM's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.timestame = sdf.format(c.getTime());
    }

    @Override
    public String toString() {
        StringBuilder sbd = new StringBuilder();
        sbd.append(appName).append(",")
                .append(memcachedCallCount).append(",")
                .append(memcachedErrorCount).append(",")
                .append(httpErrorCount);
        // For example, appName "a" with counts 10, 2 and 0 and no trace gives "a,10,2,0"; after
        // trace, a fifth field holds the time. A null appName prints as "null".
        if (timestame != null) {
            sbd.append(",").append(timestame);
        }

        return sbd.toString();
    }

}
