/*
 * Supplies a four-column filter drop-down (brand, car age, grade, status) to the filter menu
 * library. The titles array sets how many columns the menu shows, and getView builds one
 * single-choice list per column. Each list starts with no data until the owning screen fills it
 * through the matching set...List method, which puts a header row carrying the column label first.
 * A click records the column, the chosen value and the display title in the shared FilterUrl
 * singleton, then forwards the column index and the row's id or value to the OnFilterDoneListener.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.FilterInfo;
import com.talralor.lemoncar.utils.FilterUrl;

import java.util.ArrayList;

/**
 * Keeps the list views and their adapters in fields so the set...List methods can reach the views
 * getView built; each field stays null until getView has run for its column.
 */
public class XsjpListDropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Index i is the title of column i, and the array length is the menu count.
     */
    private String[] titles;

    SingleListView<CarBrandInfo> brandListView = null;
    SingleListView<FilterInfo> ageListView = null;
    SingleListView<FilterInfo> gradeListView = null;
    SingleListView<FilterInfo> statusListView = null;
    private SimpleTextAdapter<CarBrandInfo>  brandAdapter;
    private SimpleTextAdapter<FilterInfo>  ageAdapter;
    private SimpleTextAdapter<FilterInfo>  gradeAdapter;
    private SimpleTextAdapter<FilterInfo>  statusAdapter;

    public XsjpListDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;

    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Position 4 gets no bottom margin; every other column leaves 140dp below its panel.
        if (position == 4) {
            return 0;
        }
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Only positions 0 to 3 are replaced by a newly built list; any other position returns the
        // child already at that index of the container, which is null when the container has fewer
        // children. Each call builds a new view and adapter and overwrites the fields, so later
        // set...List calls reach only the newest one.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createBrandSingleListView();
                break;

            case 1:
                view = createAgeSingleListView();
                break;

            case 2:
                view = createGradeSingleListView();
                break;

            case 3:
                view = createStatusSingleListView();
                break;
        }
        return view;
    }

    /**
     * Changes the caller's list by inserting a header entry at index 0, then shows it with row 0
     * checked. It must run after getView has built column 0, because brandListView and
     * brandAdapter are null before that. Passing the same list twice inserts a second header.
     */
    public void setBrandList( ArrayList<CarBrandInfo> brandList){
        brandList.add(0, new CarBrandInfo("品牌", "all"));
        brandListView.setList(brandList, 0);
        brandAdapter.notifyDataSetChanged();

    }
    /**
     * Same steps as setBrandList for column 1, with a header built from the label 车龄 alone.
     */
    public void setAgeList(ArrayList<FilterInfo> ageList){
        ageList.add(0, new FilterInfo("车龄"));
        ageListView.setList(ageList, 0);
        ageAdapter.notifyDataSetChanged();
    }

    public void setGradeList(ArrayList<FilterInfo> gradeList){
        gradeList.add(0, new FilterInfo("评级"));
        gradeListView.setList(gradeList, 0);
        gradeAdapter.notifyDataSetChanged();
    }
    public void setStatusList(ArrayList<FilterInfo> statusList){
        statusList.add(0, new FilterInfo("状态"));
        statusListView.setList(statusList, 0);
        statusAdapter.notifyDataSetChanged();
    }
    /**
     * 品牌
     */
    private View createBrandSingleListView() {

        // Starts with a null list until setBrandList supplies data; rows show the brand name and
        // logo, with 15dp padding on the left, top and bottom and none on the right.
        brandAdapter = new SimpleTextAdapter<CarBrandInfo>(null, mContext) {
            @Override
            public String provideText(CarBrandInfo carBrandInfo) {
                return carBrandInfo.getBrandName();
            }

            @Override
            public String provideIcon(CarBrandInfo item) {
                return item.getLogo();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(padding, padding, 0, padding);
            }
        };

        brandListView = new SingleListView<CarBrandInfo>(mContext)
                .adapter(brandAdapter)
                .onItemClick(new OnFilterItemClickListener<CarBrandInfo>() {
                    @Override
                    public void onItemClick(CarBrandInfo item, int position) {
                        // Brand clicks store the brand name in brandListPosition, while the other
                        // three columns store the item's value in singleListPosition.
                        FilterUrl.instance().brandListPosition = item.getBrandName();
                        FilterUrl.instance().position = 0;
                        // Row 0 is the header inserted by setBrandList, so picking it puts the
                        // column label 品牌 back as the title; any other row uses the picked brand
                        // name.
                        if (position ==0 ){
                            FilterUrl.instance().positionTitle = "品牌";
                        }else {
                            FilterUrl.instance().positionTitle =  item.getBrandName();
                        }


                        // Reports column 0 together with the brand id, reading the index back from
                        // the singleton field set just above.
                        onFilterDone(FilterUrl.instance().position, item.getBrandId());
                    }
                });

        return brandListView;
    }

    /**
     * 车龄
     */
    private View createAgeSingleListView() {
        // Age rows show only the name; provideIcon returns null, so no icon is supplied.
        ageAdapter = new SimpleTextAdapter<FilterInfo>(null, mContext) {
            @Override
            public String provideText(FilterInfo item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(padding, padding, 0, padding);
            }

            @Override
            public String provideIcon(FilterInfo item) {
                return null;
            }
        };
        ageListView = new SingleListView<FilterInfo>(mContext)
                .adapter(ageAdapter)
                .onItemClick(new OnFilterItemClickListener<FilterInfo>() {
                    @Override
                    public void onItemClick(FilterInfo item, int position) {
                        // Age, grade and status all write singleListPosition, so a click in one of
                        // these columns overwrites the value a click in another stored.
                        FilterUrl.instance().singleListPosition = item.getValue();
                        FilterUrl.instance().position = 1;
                        if (position ==0 ){
                            FilterUrl.instance().positionTitle = "车龄";
                        }else {
                            FilterUrl.instance().positionTitle =  item.getName();
                        }
                        // Reports column 1 with the clicked item's value.
                        onFilterDone(FilterUrl.instance().position, item.getValue());
                    }
                });

        return ageListView;
    }

    /**
     * 评级
     */
    private View createGradeSingleListView() {
        gradeAdapter = new SimpleTextAdapter<FilterInfo>(null, mContext) {
            @Override
            public String provideText(FilterInfo item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(padding, padding, 0, padding);
            }

            @Override
            public String provideIcon(FilterInfo item) {
                return null;
            }
        };
        gradeListView = new SingleListView<FilterInfo>(mContext)
                .adapter(gradeAdapter)
                .onItemClick(new OnFilterItemClickListener<FilterInfo>() {
                    @Override
                    public void onItemClick(FilterInfo item, int position) {
                        // Same steps as the age column, but tagged as column 2 with 评级 as the
                        // header title.
                        FilterUrl.instance().singleListPosition = item.getValue();
                        FilterUrl.instance().position = 2;
                        if (position ==0 ){
                            FilterUrl.instance().positionTitle = "评级";
                        }else {
                            FilterUrl.instance().positionTitle =  item.getName();
                        }
                        onFilterDone(FilterUrl.instance().position, item.getValue());
                    }
                });

        return gradeListView;
    }

    /**
     * 状态
     */
    private View createStatusSingleListView() {
        statusAdapter = new SimpleTextAdapter<FilterInfo>(null, mContext) {
            @Override
            public String provideText(FilterInfo item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(padding, padding, 0, padding);
            }

            @Override
            public String provideIcon(FilterInfo item) {
                return null;
            }
        };
        statusListView = new SingleListView<FilterInfo>(mContext)
                .adapter(statusAdapter)
                .onItemClick(new OnFilterItemClickListener<FilterInfo>() {
                    @Override
                    public void onItemClick(FilterInfo item, int position) {
                        // Same steps again for column 3, with 状态 as the header title.
                        FilterUrl.instance().singleListPosition = item.getValue();
                        FilterUrl.instance().position = 3;
                        if (position == 0 ){
                            FilterUrl.instance().positionTitle = "状态";
                        }else {
                            FilterUrl.instance().positionTitle =  item.getName();
                        }
                        onFilterDone(FilterUrl.instance().position, item.getValue());
                    }
                });

        return statusListView;
    }

    /**
     * Passes an empty string as the middle argument; when no listener was given, a click updates
     * FilterUrl but reports nothing.
     */
    private void onFilterDone(int position, String text) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, "", text);
        }
    }
}
