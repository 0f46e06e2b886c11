/*
 * Shows a list of photo URLs in a pager, starting at a given index, and lets the user follow or
 * unfollow the car and share whichever photo is on screen. start packs the car id, URLs, start
 * index, name, title and follow flag into the intent, and initIntent reads them back under the
 * same keys, so renaming a key means changing both places. PictureBrowseAdapter supplies the pages
 * and, as page listener, writes the counter text. The follow icon follows the isFollow string,
 * which the presenter's success callbacks flip and its failure callbacks leave alone.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.popup.SharePopup;
import com.talralor.lemoncar.presenter.LargePicturePresenter;
import com.talralor.lemoncar.ui.adapter.PictureBrowseAdapter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.LargePictureView;
import com.talralor.znlock.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * 大图: a car's photos full screen with a counter, follow and share of the shown photo.
 */
public class LargePictureActivity extends BaseActivity<LargePicturePresenter> implements LargePictureView {

    ViewPager mViewPager;
    ImageView mFollowIv;
    TextView mLargeNumber;
    TextView autoNameTv;
    TextView titleTv;

    private String carId, autoName, title, isFollow;
    private ArrayList<String> urls;
    private int position;

    public static void start(Context context, String carId, ArrayList<String> urls, int position, String autoName,
                             String title, String isFollow) {
        Intent intent = new Intent(context, LargePictureActivity.class);
        intent.putExtra("carId", carId);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        intent.putExtra("autoName", autoName);
        intent.putExtra("title", title);
        intent.putExtra("isFollow", isFollow);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        carId = getIntent().getStringExtra("carId");
        urls = getIntent().getStringArrayListExtra("urls");
        // When the extra is absent the pager opens on the first photo.
        position = getIntent().getIntExtra("position", 0);
        autoName = getIntent().getStringExtra("autoName");
        title = getIntent().getStringExtra("title");
        isFollow = getIntent().getStringExtra("isFollow");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_large_picture;
    }

    @Override
    protected LargePicturePresenter createPresenter() {
        return new LargePicturePresenter(this);
    }

    @Override
    protected void initData() {
        autoNameTv.setText(autoName);
        titleTv.setText(title);
        mFollowIv.setImageResource(Util.getDetailFollowIcon(isFollow));
        PictureBrowseAdapter adapter = new PictureBrowseAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(adapter);
        // The counter view is handed to the adapter, which writes into it from onPageSelected.
        adapter.setNumberText(mLargeNumber);
        mViewPager.addOnPageChangeListener(adapter);
        mViewPager.setCurrentItem(position);
        // The counter is set by hand for the page the pager ended on, rather than relying on
        // setCurrentItem having notified the listener.
        adapter.onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    protected void initListener() {

    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.large_back:
                finish();
                break;
            case R.id.large_follow:
                // When Util.checkLogin returns true the click ends here and no request is sent.
                if (Util.checkLogin()) return;
                // Only the exact Constant.collection_yes value counts as followed, so null or any
                // other string sends a follow request.
                if (Constant.collection_yes.equals(isFollow)) {
                    mPresenter.deleteCollection(carId);
                } else {
                    mPresenter.collection(carId);
                }
                break;
            case R.id.large_share:
                // Shares the photo now on screen, using its URL both as the image and as the link.
                String url = urls.get(mViewPager.getCurrentItem());
                new SharePopup(this).setTitle(autoName).setContent(title).setImage(url).setUrl(url).showAtBottomPopup(view);
                break;
        }
    }

    @Override
    public void followSuccess() {
        // The flag changes only after the presenter reports success, so the next tap sends the
        // opposite request.
        isFollow = Constant.collection_yes;
        mFollowIv.setImageResource(Util.getDetailFollowIcon(isFollow));
    }

    @Override
    public void followFailure() {

    }

    @Override
    public void unFollowSuccess() {
        isFollow = Constant.collection_no;
        mFollowIv.setImageResource(Util.getDetailFollowIcon(isFollow));
    }

    @Override
    public void unFollowFailure() {

    }
}
