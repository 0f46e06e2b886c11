package com.talralor.lemoncar.model.bean;

/**
 * 车辆分享信息, 与邀请信息同形
 */
public class CarShareInfo extends InviteInfo {
}
