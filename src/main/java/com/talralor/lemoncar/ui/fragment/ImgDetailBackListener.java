/*
 * Click listener that finishes the activity hosting the given ImgDetailFragment, and does nothing
 * while the fragment has no activity.
 */
package com.talralor.lemoncar.ui.fragment;

import android.view.View;

class ImgDetailBackListener implements View.OnClickListener{

    final ImgDetailFragment fragment;

    ImgDetailBackListener(ImgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }

    }
}
