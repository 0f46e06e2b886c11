package com.talralor.lemoncar.model.bean;

/**
 * 限时竞拍车辆列表
 */
public class XsjpInfo extends ListResult<XsCarInfo> {
}
