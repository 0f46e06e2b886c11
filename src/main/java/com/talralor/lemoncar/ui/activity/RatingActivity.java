/*
 * Lets the user rate one order. The tag groups for rating type 1 load into a list, and a footer
 * under them holds the remark box and the submit button. Submit sends the order id, the star
 * count, the first three selected tag ids, the remark and the saved user id. Success returns
 * RESULT_OK to the caller that started this screen with request code 200.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talralor.lemoncar.App;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.lemoncar.presenter.RatingPresenter;
import com.talralor.lemoncar.ui.adapter.RatingListAdapter;
import com.talralor.lemoncar.view.RatingView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.List;

/**
 * 订单评价: stars and tags per group, a remark; the caller is refreshed on success (request code 200).
 */
public class RatingActivity extends BaseActivity<RatingPresenter> implements RatingView {
    /** 评价类型 of an order. */
    private static final int TYPE = 1;

    RecyclerView rl;
    private RatingListAdapter adapter;
    private EditText remarkEt;
    private String orderId;

    public static void start(Activity activity, String orderId) {
        // Started for a result, so the caller can refresh when it gets RESULT_OK under request
        // code 200.
        activity.startActivityForResult(new Intent(activity, RatingActivity.class).putExtra("orderId", orderId), 200);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rating;
    }

    @Override
    protected RatingPresenter createPresenter() {
        return new RatingPresenter(this);
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        adapter = new RatingListAdapter(null);
        rl.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with rl as the parent but not attached, so the footer gets the list's layout
        // params and the adapter adds it itself.
        View footer = getLayoutInflater().inflate(R.layout.layout_rating_footer, rl, false);
        remarkEt = (EditText) footer.findViewById(R.id.rating_remark);
        footer.findViewById(R.id.rating_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first three ids go into three separate parameters, so getSelectedIds must
                // return at least three entries, one per group.
                List<String> ids = adapter.getSelectedIds();
                mPresenter.addEvaluate(orderId, TYPE, adapter.getStar(), ids.get(0), ids.get(1), ids.get(2),
                        remarkEt.getText().toString(), App.getSavedUserId());
            }
        });
        adapter.addFooterView(footer);
        rl.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Uses the same TYPE as the submission, so the tags shown match the kind of rating that is
        // sent.
        mPresenter.getEvaluateLevelInfo(TYPE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getTagListSuccess(List<LevelTagResult.LevelTagBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void addEvaluateSuccess() {
        UIUtils.showToastShort("评价成功");
        setResult(RESULT_OK);
        finish();
    }
}
