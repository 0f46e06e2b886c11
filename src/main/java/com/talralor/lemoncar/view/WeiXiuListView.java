/*
 * Declares a ListResult of WxInfo on success and a bare failure call.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.znlock.library.base.BaseView;

public interface WeiXiuListView extends BaseView {

    void getListSuccess(ListResult<WxInfo> info);

    void getListFailure();
}
