/*
 * Paged list of cars whose element type reuses every XsCarInfo field through the nested subclass.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 现场竞拍车辆列表
 */
public class XcCarInfo extends ListResult<XcCarInfo.XcCarBean> {
    /**
     * 与限时竞拍车辆同形
     */
    public static class XcCarBean extends XsCarInfo {
        /**
         * Forwards null to XsCarInfo's one-argument constructor, so this subclass itself offers a
         * no-argument constructor.
         */
        public XcCarBean() {
            super(null);
        }
    }
}
