/*
 * Builds marquee items: the MarqueeFactory base calls generateMarqueeItemView for each RollInfo,
 * and this inflates view_marquee and puts the item's title into marquee_text. The inflater is
 * created once from the context given to the constructor.
 */
package com.talralor.lemoncar.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.RollInfo;

public class HomeMarqueeView extends MarqueeFactory<RelativeLayout, RollInfo> {

    private LayoutInflater inflater;

    public HomeMarqueeView(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(RollInfo data) {

        // With a null root, the attributes of the XML root are not applied as layout params; the
        // marquee parent adds the returned view itself.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.view_marquee, null);
        TextView textView = layout.findViewById(R.id.marquee_text);
        textView.setText(data.getTitle());
        return layout;
    }
}
