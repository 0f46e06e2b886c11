package com.talralor.lemoncar.model.bean;

/**
 * 通用结果 (无内容)
 */
public class CommonInfo {
}
