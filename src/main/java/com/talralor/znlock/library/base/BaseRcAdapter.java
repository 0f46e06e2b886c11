/*
 * Base for paged BaseQuickAdapter lists. Callers pass each page's result to updateData with the
 * total count, which decides between loadMoreEnd and loadMoreComplete. Failures go to showError,
 * which swaps in a clickable retry view on the first page. setEmptyViewContent supplies the empty
 * view that updateData restores after a failure.
 */
package com.talralor.znlock.library.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.znlock.library.R;

import java.util.List;

/**
 * Paged list adapter: page 1 replaces the data, later pages append; an empty list shows the
 * content of setEmptyViewContent, a failed first page a retry view.
 */
public abstract class BaseRcAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Set by showError, cleared by updateData; callers keep the page number while it is set.
     */
    public boolean loadFail;
    private View mEmptyContentView;
    private View mBottomView;

    public interface AgainLoadListener {
        void againLoad();
    }

    public BaseRcAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Inflated without a parent; the whole view is clickable and calls the listener, which may be
     * null.
     */
    private View tipView(Context context, String title, String content, final AgainLoadListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_view_empty, null);
        ((TextView) view.findViewById(R.id.lib_empty_title)).setText(title);
        ((TextView) view.findViewById(R.id.lib_empty_content)).setText(content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.againLoad();
            }
        });
        return view;
    }

    public void setEmptyViewContent(Context context, String title, String content, AgainLoadListener listener) {
        mEmptyContentView = tipView(context, title, content, listener);
        setEmptyView(mEmptyContentView);
    }

    public void updateData(Context context, int count, int page, List<T> list) {
        loadFail = false;
        // Puts back the caller's empty view in case showError had replaced it with the retry view.
        if (mEmptyContentView != null) setEmptyView(mEmptyContentView);
        if (page == 1) {
            // Drops any footer added by showBottom, so a reloaded first page starts without it.
            removeAllFooterView();
            setNewData(list);
        } else if (list != null) {
            addData(list);
        }
        setEnableLoadMore(true);
        // For example, count 25 with 20 items shown calls loadMoreComplete; once page 2 brings the
        // total to 25, loadMoreEnd stops further loads.
        if (getData().size() >= count) loadMoreEnd();
        else loadMoreComplete();
    }

    /**
     * Adds layoutRes once as a "no more" footer in place of the load-more row.
     */
    public void showBottom(Context context, int layoutRes) {
        // Passing true hides the library's own end-of-list row, so only the footer shows.
        loadMoreEnd(true);
        // Checking the parent means repeated calls add no second footer while one is attached;
        // after removeAllFooterView a fresh one is inflated.
        if (mBottomView != null && mBottomView.getParent() != null) return;
        mBottomView = LayoutInflater.from(context).inflate(layoutRes, null);
        addFooterView(mBottomView);
    }

    public void showError(Context context, int page, AgainLoadListener listener) {
        loadFail = true;
        if (page == 1) {
            setEmptyView(tipView(context, "加载失败", "点击重试", listener));
        } else {
            // A later page keeps the items already loaded and marks the load-more row as failed.
            loadMoreFail();
        }
    }
}
