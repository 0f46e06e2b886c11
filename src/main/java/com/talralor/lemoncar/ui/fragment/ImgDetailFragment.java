package com.talralor.lemoncar.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;
import com.talralor.znlock.library.utils.GlideUtil;

/**
 * One full-screen picture; a tap on it closes the hosting screen.
 */
public class ImgDetailFragment extends BaseFragment {

    private ImageView mImageView;

    /**
     * prefix, when given, is put in front of url.
     */
    public static ImgDetailFragment newInstance(String url, String prefix) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("prefix", prefix);
        ImgDetailFragment fragment = new ImgDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_img_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mImageView = (ImageView) mRootView.findViewById(R.id.img_detail_iv);
    }

    @Override
    protected void initData() {
        String url = args.getString("url");
        String prefix = args.getString("prefix");
        GlideUtil.showImage(getActivity(), prefix == null ? url : prefix + url, mImageView);
    }

    @Override
    protected void initListener() {
        mImageView.setOnClickListener(new ImgDetailBackListener(this));
    }
}
