/*
 * Declares callbacks for a browse list delivered as XsjpInfo and its failure, plus collect and
 * delete-collection results that each carry only an int position.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.base.BaseView;

public interface BrowseCarView extends BaseView {

    void browseListSuccess(XsjpInfo info);

    void browseListFailure();

    void collectionSuccess(int position);

    void deleteCollectionSuccess(int position);
}
