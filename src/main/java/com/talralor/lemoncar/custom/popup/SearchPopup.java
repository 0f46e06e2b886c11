/*
 * Shows a small search popup near the top-right of the screen and opens the soft keyboard. Tapping
 * the icon or pressing Enter in the text field trims the text, passes it to searchListener, hides
 * the keyboard and dismisses the popup.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BasePopup;
import com.talralor.znlock.library.utils.SoftKeyUtil;
import com.talralor.znlock.library.utils.UIUtils;

/**
 * 搜索弹窗
 */
public class SearchPopup extends BasePopup {


    EditText content;
    ImageView search;
    SearchListener searchListener;

    public SearchPopup(Context context) {
        super(context, R.layout.popup_xsjp_search);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void initView() {
        content = contentView.findViewById(R.id.xsjp_popup_et_search);
        search = contentView.findViewById(R.id.xsjp_popup_btn_search);
        // Size and animation are set in initView rather than in the constructor.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.search_popup);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press searches once and not
                // twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索并隐藏软键盘
                    return search();
                }
                return false;
            }
        });
    }

    /**
     * Always returns false, so the key listener reports Enter as not consumed. An empty field
     * still reaches the listener as "".
     */
    private boolean search() {
        if (searchListener != null)
            searchListener.search(content.getText().toString().trim());
        //隐藏软键盘
        SoftKeyUtil.hideInputMethod(context, content);
        dismiss();
        return false;
    }

    public void showPopup(View view) {
        // Places the popup with top-right gravity at offsets of 10dp and 5dp converted to pixels;
        // view supplies the window it is shown in.
        showAtLocation(view, Gravity.RIGHT | Gravity.TOP, -UIUtils.dip2px(10), UIUtils.dip2px(5));
        SoftKeyUtil.showSoftInput(context); //显示软键盘
    }

    public interface SearchListener {
        void search(String searchText);
    }
}
