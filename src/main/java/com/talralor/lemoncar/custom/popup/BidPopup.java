/*
 * Bottom popup for bidding, where prices are typed in display units but handled as integers scaled
 * by 10000. The user types a price, or taps a step in a three-column grid that adds that step's
 * fare to the typed price, or to maxPrice when the field is empty. Confirm parses and scales the
 * text, then reports the price and its excess over maxPrice to the listener only when it is
 * strictly higher. A beep, prepared at the end of initView, sounds on playAudio only while the
 * audio toggle is on. setMaxPrice and setBidPriceList use views created in initView, so they must
 * run after it.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.BidListInfo;
import com.talralor.lemoncar.ui.adapter.BidAdapter;
import com.talralor.lemoncar.utils.Util;
import com.talralor.znlock.library.base.BasePopup;
import com.talralor.znlock.library.utils.UIUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

public class BidPopup extends BasePopup implements BaseQuickAdapter.OnItemClickListener {

    private BidAdapter adapter;
    private ImageView closeBtn;
    /**
     * Current highest bid in scaled units, for example 123500 for 12.35; confirm passes only
     * values strictly above it.
     */
    private int maxPrice;
    private TextView bidConfirm;

    private ImageView audioBtn;

    private BidConfirmListener confirmListener;
    private EditText bidPriceEt;
    private RecyclerView mRecyclerView;

    private String inputPrice;
    /**
     * Last parsed bid in scaled units, overwritten on each confirm click that gets past the format
     * checks.
     */
    private int price;

    private MediaPlayer mediaPlayer;
    private static final float BEEP_VOLUME = 0.5F;
    //是否播放提示音
    private boolean isPlayAudio;

    /**
     * The null check lets this run before initView; onDismiss uses it to re-enable confirm for the
     * next showing.
     */
    public void setConfirmEnable(boolean isConfirmEnable) {
        if (bidConfirm != null)
            bidConfirm.setEnabled(isConfirmEnable);
    }

    public interface BidConfirmListener {
        void bidConfirm(int money, int diffMoney);
    }

    public void setConfirmListener(BidConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
        // Converts to display units: 123500 becomes 12.35, and 120000 becomes 12.0, since
        // String.valueOf of a double keeps one decimal.
        double price = maxPrice / 10000.00;
        String priceStr = String.valueOf(price);
        bidPriceEt.setText(priceStr);
        // Puts the cursor after the prefilled text so the user can edit from the end.
        bidPriceEt.setSelection(priceStr.length());
    }


    public BidPopup(Context context) {
        super(context, R.layout.popup_bid);
        setDefaultPopupWindow(R.style.bottom_popup);
    }


    @Override
    public void initView() {
        bidConfirm = contentView.findViewById(R.id.popup_bid_btn);
        bidPriceEt = contentView.findViewById(R.id.bid_popup_price);
        mRecyclerView = contentView.findViewById(R.id.popup_bid_list);
        audioBtn = contentView.findViewById(R.id.bid_popup_audio_btn);
        closeBtn = contentView.findViewById(R.id.bid_popup_close_btn);
        // Starts with no data; setBidPriceList supplies the step items later.
        adapter = new BidAdapter(null);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(adapter);

        bidConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each path out of this handler calls onClickEventExit first, so every enter is
                // paired with one exit.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                inputPrice = bidPriceEt.getText().toString();
                if (TextUtils.isEmpty(inputPrice)) {
                    UIUtils.showToastShort("请输入价格");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A true result means the text is rejected, and the click ends with a toast.
                if (Util.checkPriceFirst(inputPrice)) {
                    UIUtils.showToastShort("输入金额有误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Parsed only after the empty and format checks, so the scaling by 10000 stays
                // exact in decimal, e.g. "12.35" becomes 123500. A lone "." passes those checks
                // but is no number.
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(inputPrice);
                } catch (NumberFormatException e) {
                    UIUtils.showToastShort("输入金额有误");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                BigDecimal multiply = bigDecimal.multiply(BigDecimal.valueOf(10000));

                // intValue drops any fraction left after scaling.
                price = multiply.intValue();

                // A true result ends the click without calling the listener.
                if (Util.checkInputPrice(price)) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                //判断当前价格是否是最高价
                if (price > maxPrice) {
                    // For example, maxPrice 120000 and price 125000 give diffMoney 5000.
                    int diffMoney = price - maxPrice;
                    if (confirmListener != null)
                        confirmListener.bidConfirm(price, diffMoney);
                } else {
                    // Also reached when the price equals maxPrice, so ties are refused.
                    UIUtils.showToastShort("出价金额未超出当前最高价");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Passes the popup itself; BidPopup declares no onClick, so the close tap goes to the
        // click handling inherited from BasePopup.
        closeBtn.setOnClickListener(this);

        audioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The icon is updated to show the new state right after the flag flips.
                isPlayAudio = !isPlayAudio;
                if (isPlayAudio) {
                    audioBtn.setImageResource(R.mipmap.ic_audio_open);
                } else {
                    audioBtn.setImageResource(R.mipmap.ic_audio_close);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Runs last, after all views exist, and prepares the player once for each initView call.
        initBeepSound();
    }


    /**
     * 设置竞价阶梯栏
     *
     * @param list
     */
    public void setBidPriceList(ArrayList<BidListInfo> list) {
        // Replaces the whole step list shown in the grid.
        adapter.setNewData(list);
    }


    /**
     * 播放提示音
     */
    public void playAudio() {
        // Does nothing when the sound is muted or when initBeepSound failed and left the player
        // null.
        if (isPlayAudio && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 初始化提示音
     */
    private void initBeepSound() {
        // Hardware volume keys then control the music stream, which is also the stream the beep is
        // played on.
        context.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(beepListener);
        AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.bid_play);
        try {
            // A raw resource sits at an offset inside the package file, so the start offset and
            // length mark out just the sound data.
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare runs synchronously, so playAudio can call start directly later.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // A null player turns playAudio into a no-op instead of failing later.
            mediaPlayer = null;
        }

    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play, so the next start plays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BidListInfo item = (BidListInfo) adapter.getItem(position);
        inputPrice = bidPriceEt.getText().toString();

        // Only items whose clickable value is 1 change the price; taps on any other item are
        // ignored.
        if (item.getClickable() == 1) {
            if (TextUtils.isEmpty(inputPrice)) {
                //无输入金额
                BigDecimal price = new BigDecimal(maxPrice);
                // With an empty field the step is added to maxPrice: 120000 plus a fare of 5000
                // gives 125000, shown as 12.50. Dividing by 10000 always gives a terminating
                // decimal, so this divide without a scale cannot throw.
                BigDecimal total = price.add(BigDecimal.valueOf(item.getFarePrice()));
                BigDecimal divide = total.divide(BigDecimal.valueOf(10000));

                float bidPrice = divide.floatValue();

                // %.2f rounds to two decimals, and the cursor is then moved to the end of the new
                // text.
                bidPriceEt.setText(String.format("%.2f", bidPrice));
                bidPriceEt.setSelection(String.format("%.2f", bidPrice).length());
            } else {
                //有输入金额
                BigDecimal price;
                try {
                    // Text that is not a number ends the tap with a toast and leaves the field
                    // unchanged.
                    price = new BigDecimal(inputPrice);
                } catch (NumberFormatException e) {
                    UIUtils.showToastShort("输入金额有误");
                    return;
                }
                BigDecimal multiply = price.multiply(BigDecimal.valueOf(10000));

                // For example, a typed 12.5 scales to 125000, plus a fare of 5000 gives 130000,
                // shown as 13.00.
                BigDecimal total = multiply.add(BigDecimal.valueOf(item.getFarePrice()));
                BigDecimal divide = total.divide(BigDecimal.valueOf(10000));

                float bidPrice = divide.floatValue();
                bidPriceEt.setText(String.format("%.2f", bidPrice));
                bidPriceEt.setSelection(String.format("%.2f", bidPrice).length());
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Re-enables confirm on every dismissal, whatever disabled it earlier.
        setConfirmEnable(true);
    }
}
