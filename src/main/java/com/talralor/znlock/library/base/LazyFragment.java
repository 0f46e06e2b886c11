/*
 * Fragment that delays its first data load until it is both created and visible to the user. It
 * then calls lazyLoad at most once per instance.
 */
package com.talralor.znlock.library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class LazyFragment<T extends BasePresenter> extends BaseFragment<T> {

    private boolean isFirst = true;//是否是第一次加载
    protected boolean isVisible;//当前fragment可见状态
    private boolean isPrepared;//标志fragment已经初始化完毕


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can arrive before onActivityCreated. In that case onVisible returns early,
        // and the load happens when onActivityCreated calls it.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Loads here if the fragment was already marked visible. If setUserVisibleHint is never
        // called, isVisible stays false and lazyLoad never runs.
        onVisible();
    }

    protected void onVisible() {
        if (!isPrepared || !isVisible) return;
        if (isFirst) {
            lazyLoad();//数据加载
            isFirst = false;
        }
    }

    protected void onInvisible() {

    }

    protected abstract void lazyLoad();
}
