package com.talralor.lemoncar.model.bean;

/**
 * 评价结果 (无内容)
 */
public class EvaluateResult {
}
