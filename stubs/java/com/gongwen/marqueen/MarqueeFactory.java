// Stand-in for MarqueeViewLibrary's MarqueeFactory (com.gongwen.marqueen): turns each data item
// into one row view through generateMarqueeItemView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    List<T> views = new ArrayList<>();
    List<E> datas = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = new ArrayList<>(datas);
        views.clear();
        for (E data : datas) {
            views.add(generateMarqueeItemView(data));
        }
    }
}
