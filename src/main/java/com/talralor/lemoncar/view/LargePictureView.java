/*
 * Declares follow and unfollow outcomes as four argument-free success and failure callbacks.
 */
package com.talralor.lemoncar.view;

import com.talralor.znlock.library.base.BaseView;

public interface LargePictureView extends BaseView {

    void followSuccess();

    void followFailure();

    void unFollowSuccess();

    void unFollowFailure();
}
