/*
 * Lists the common questions page by page and opens a question's detail in WebActivity on tap. The
 * adapter's load-more calls onLoadMoreRequested, which moves page forward and asks the presenter
 * for it. The result comes back through updateData with the total count and the page number. A
 * failure shows the adapter's error state, whose retry calls againLoad for the same page.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.presenter.QuestionPresenter;
import com.talralor.lemoncar.ui.adapter.QuestionListAdapter;
import com.talralor.lemoncar.view.QuestionView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseRcAdapter;

/**
 * 常见问题
 */
public class QuestionListActivity extends BaseActivity<QuestionPresenter> implements QuestionView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseRcAdapter.AgainLoadListener {

    RecyclerView mRecyclerView;

    private QuestionListAdapter adapter;
    /**
     * 1-based number of the page last requested; only onLoadMoreRequested changes it, and it only
     * grows.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionListActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_question_list;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new QuestionListAdapter(null);
        // The load-more listener is bound to this RecyclerView, so scrolling to the end asks for
        // the next page.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getQuestionList(page);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 and the question id tell WebActivity which content to show.
                WebActivity.startActivity(QuestionListActivity.this, 1, ((QuestionInfo) adapter.getItem(position)).getId());
            }
        });
    }

    @Override
    public void questionListSuccess(QuestionListInfo info) {
        // page still holds the number that was requested, since only onLoadMoreRequested changes
        // it.
        adapter.updateData(this, info.getCount(), page, info.getList());
    }

    @Override
    public void questionListFailure() {
        // This activity is passed as the AgainLoadListener, so the error view's retry lands in
        // againLoad.
        adapter.showError(this, page, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed load the same page is asked again.
        if (!adapter.loadFail) page++;
        mPresenter.getQuestionList(page);
    }

    @Override
    public void againLoad() {
        // Retries page unchanged; for example, if page 3 failed, page 3 is requested again.
        mPresenter.getQuestionList(page);
    }
}
