/*
 * Declares no members of its own, adding only the BaseView contract under this type.
 */
package com.talralor.lemoncar.view;

import com.talralor.znlock.library.base.BaseView;

public interface RichScanView extends BaseView {
}
