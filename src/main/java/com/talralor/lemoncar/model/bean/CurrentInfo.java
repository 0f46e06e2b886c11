/*
 * Wraps one server timestamp as a long, which stays 0 when never set.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 服务器当前时间 (毫秒)
 */
public class CurrentInfo {
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
