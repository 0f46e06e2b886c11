package com.talralor.lemoncar.model.bean;

/**
 * 关注结果 (无内容)
 */
public class FollowInfo {
}
