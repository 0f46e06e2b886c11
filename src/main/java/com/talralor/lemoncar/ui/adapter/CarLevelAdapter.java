/*
 * Shows the car grade legend as a mixed list of title rows and grade rows. Rows whose grade name
 * matches the car's overall or servicing rank are highlighted. Call setCurrentLevel before the
 * rows are bound for the highlight to appear.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CarLevelInfo;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.List;

public class CarLevelAdapter extends BaseMultiItemQuickAdapter<CarLevelInfo, BaseViewHolder> {

    /**
     * Both ranks stay null until setCurrentLevel runs, and a null rank highlights nothing.
     */
    private String reportColligationRanks;
    private String reportServicingRanks;

    public CarLevelAdapter(@Nullable List<CarLevelInfo> data) {
        super(data);
        addItemType(CarLevelInfo.TITLE, R.layout.item_type_title);
        addItemType(CarLevelInfo.CONTENT, R.layout.item_car_level);
    }

    /**
     * Only stores the ranks; rows already on screen change only when they are bound again.
     */
    public void setCurrentLevel(String reportColligationRanks, String reportServicingRanks) {
        this.reportColligationRanks = reportColligationRanks;
        this.reportServicingRanks = reportServicingRanks;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLevelInfo item) {
        // The view type comes from the item, and each type maps to the layout registered in the
        // constructor, so each branch touches only the view ids present in its own layout.
        switch (helper.getItemViewType()) {
            case CarLevelInfo.TITLE:
                helper.setText(R.id.item_type_title_tv, item.getTitle());
                break;
            case CarLevelInfo.CONTENT:
                helper.setText(R.id.item_car_level_tv, item.getCarLevelBean().getGradeName())
                        .setText(R.id.item_car_level_content_tv, item.getCarLevelBean().getContent());
                // A row is highlighted when its grade name equals either rank; both checks apply
                // the same style, so matching both looks the same as matching one. Any other row
                // shows the layout's plain style, whatever this holder showed before.
                helper.setTextColor(R.id.item_car_level_content_tv, UIUtils.getColor(R.color.text999));
                ((ImageView) helper.getView(R.id.item_car_level_iv)).setImageDrawable(null);
                // The null check keeps equals from running on an unset rank. For example, with
                // ranks "A" and "B", both the A row and the B row get dark text and the selected
                // icon.
                if (reportColligationRanks != null && reportColligationRanks.equals(item.getCarLevelBean().getGradeName())) {
                    helper.setTextColor(R.id.item_car_level_content_tv, UIUtils.getColor(R.color.text333));
                    ImageView imageView = helper.getView(R.id.item_car_level_iv);
                    imageView.setImageResource(R.mipmap.rb_selected);
                }
                if (reportServicingRanks != null && reportServicingRanks.equals(item.getCarLevelBean().getGradeName())) {
                    helper.setTextColor(R.id.item_car_level_content_tv, UIUtils.getColor(R.color.text333));
                    ImageView imageView = helper.getView(R.id.item_car_level_iv);
                    imageView.setImageResource(R.mipmap.rb_selected);
                }
                break;
        }
    }
}
