package com.talralor.lemoncar.model.bean;

/**
 * 问题分页列表
 */
public class QuestionListInfo extends ListResult<QuestionInfo> {
}
