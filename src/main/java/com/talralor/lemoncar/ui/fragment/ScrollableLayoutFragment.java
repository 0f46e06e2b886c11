/*
 * A base class for fragments that must supply a scrollable view to ScrollableHelper's container
 * contract.
 */
package com.talralor.lemoncar.ui.fragment;

import com.talralor.lemoncar.custom.ScrollableHelper;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;

public abstract class ScrollableLayoutFragment<T extends BasePresenter> extends BaseFragment<T> implements ScrollableHelper.ScrollableContainer {
}
