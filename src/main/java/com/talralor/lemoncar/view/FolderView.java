/*
 * Declares a single callback that delivers a path String on success, with no failure counterpart.
 */
package com.talralor.lemoncar.view;

import com.talralor.znlock.library.base.BaseView;

public interface FolderView extends BaseView {

    void folderSuccess(String path);
}
