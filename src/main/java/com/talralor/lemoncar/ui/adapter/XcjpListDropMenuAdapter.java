/*
 * Supplies a drop-down filter menu with one tab per title, and builds single-choice lists for
 * brand, car age and sort order at tabs 0, 1 and 2. getView must build a tab's list before the
 * matching set call runs, because each setter uses the list view and adapter that creation stores
 * in fields. Each setter first adds a leading entry labelled like its tab. A pick writes the
 * value, tab index and display title into the shared FilterUrl singleton, then passes the tab and
 * value to the OnFilterDoneListener.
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

public class XcjpListDropMenuAdapter implements MenuAdapter {

    /**
     * The tab labels: their count sets the number of tabs, and indices 0, 1 and 2 are brand, age
     * and sort.
     */
    private String[] titles;

    private OnFilterDoneListener onFilterDoneListener;

    private SimpleTextAdapter<CarBrandInfo> brandAdapter;
    /**
     * Stays null until getView builds tab 0, and setBrandList dereferences it.
     */
    SingleListView<CarBrandInfo> brandListView = null;
    private ArrayList<CarBrandInfo> brandList;

    private SimpleTextAdapter<FilterInfo> ageAdapter;
    SingleListView<FilterInfo> ageListView = null;
    private ArrayList<FilterInfo> ageList;

    private SimpleTextAdapter<FilterInfo> sortAdapter;
    SingleListView<FilterInfo> sortingListView = null;
    private ArrayList<FilterInfo> sortList;

    private final Context mContext;

    public XcjpListDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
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

    /**
     * Every tab except 3 leaves a 140dp margin below the open menu, and tab 3 gets none. UIUtil.dp
     * turns dp into pixels.
     */
    @Override
    public int getBottomMargin(int position) {
        if (position == 3) {
            return 0;
        } else {
            return UIUtil.dp(mContext, 140);
        }
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {

        // For positions other than 0 to 2, the child already at that position is returned
        // unchanged, or null if there is none. Tabs 0 to 2 always get a freshly built list, which
        // replaces the stored view and adapter fields.
        View view = parentContainer.getChildAt(position);

        switch (position) {
            case 0://品牌
                view = createBrandSingleListView();
                break;

            case 1://车龄
                view = createAgeSingleListView();
                break;

            case 2:
                view = createSortingSingleListView();
                break;
        }
        return view;
    }

    /**
     * Mutates the caller's list by inserting a "品牌" entry with id "all" at index 0, so passing the
     * same list twice adds a second entry. The list then goes to the brand view with 0 as its
     * second argument, and the adapter refreshes.
     */
    public void setBrandList(ArrayList<CarBrandInfo> brandList) {
        brandList.add(0,new CarBrandInfo("品牌","all"));
        brandListView.setList(brandList,0);
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern for the age tab: the caller's list gains a leading "车龄" entry, and ageListView
     * must already exist.
     */
    public void setAgeList(ArrayList<FilterInfo> ageList) {
        ageList.add(0,new FilterInfo("车龄"));
        ageListView.setList(ageList,0);
        ageAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern for the sort tab, with a leading "排序" entry, and sortingListView must already
     * exist.
     */
    public void setSortList(ArrayList<FilterInfo> list) {
        list.add(0,new FilterInfo("排序"));
        sortingListView.setList(list,0);
        sortAdapter.notifyDataSetChanged();
    }

    private View createBrandSingleListView() {
        // The adapter starts with null data, and its items arrive later through setBrandList. Each
        // row shows the brand name and logo, with 15dp padding on every side except the right.
        brandAdapter = new SimpleTextAdapter<CarBrandInfo>(null, mContext) {
            @Override
            public String provideText(CarBrandInfo item) {
                return item.getBrandName();
            }

            @Override
            public String provideIcon(CarBrandInfo item) {
                return item.getLogo();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp15 = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp15, dp15, 0, dp15);
            }
        };
        brandListView = new SingleListView<CarBrandInfo>(mContext)
                .adapter(brandAdapter)
                .onItemClick(new OnFilterItemClickListener<CarBrandInfo>() {
                    @Override
                    public void onItemClick(CarBrandInfo item,int pos) {
                        // The brand name goes into brandListPosition, while the listener below
                        // receives the brand id.
                        FilterUrl.instance().brandListPosition = item.getBrandName();
                        FilterUrl.instance().position = 0;
                        // Row 0 is the inserted entry, so the tab title falls back to "品牌". Any
                        // other row shows the chosen name, so picking a brand "A" at row 3 sets
                        // positionTitle to "A".
                        if (pos == 0){
                            FilterUrl.instance().positionTitle = "品牌";
                        }else {
                            FilterUrl.instance().positionTitle = item.getBrandName();
                        }
                        onFilterDone(0, item.getBrandId());
                    }
                });
        return brandListView;
    }

    private View createAgeSingleListView() {
        // Age entries show text only, because provideIcon returns null.
        ageAdapter = new SimpleTextAdapter<FilterInfo>(null, mContext) {
            @Override
            public String provideText(FilterInfo item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp15 = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp15, dp15, 0, dp15);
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
                    public void onItemClick(FilterInfo item,int pos) {
                        // Age and sort both write singleListPosition, and position records which
                        // of the two tabs wrote it last.
                        FilterUrl.instance().singleListPosition = item.getValue();
                        FilterUrl.instance().position = 1;
                        if (pos == 0){
                            FilterUrl.instance().positionTitle = "车龄";
                        }else {
                            FilterUrl.instance().positionTitle = item.getName();
                        }
                        // The listener receives tab 1 and the FilterInfo value. For the leading
                        // "车龄" entry this is whatever value that entry holds.
                        onFilterDone(1, item.getValue());
                    }
                });
        return ageListView;
    }

    private View createSortingSingleListView() {
        sortAdapter = new SimpleTextAdapter<FilterInfo>(null, mContext) {
            @Override
            public String provideText(FilterInfo item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp15 = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp15, dp15, 0, dp15);
            }

            @Override
            public String provideIcon(FilterInfo item) {
                return null;
            }

        };
        sortingListView = new SingleListView<FilterInfo>(mContext)
                .adapter(sortAdapter)
                .onItemClick(new OnFilterItemClickListener<FilterInfo>() {
                    @Override
                    public void onItemClick(FilterInfo item,int pos) {
                        // Mirrors the age handler, with tab index 2 and the default label "排序".
                        FilterUrl.instance().singleListPosition = item.getValue();
                        FilterUrl.instance().position = 2;
                        if (pos == 0){
                            FilterUrl.instance().positionTitle = "排序";
                        }else {
                            FilterUrl.instance().positionTitle = item.getName();
                        }
                        onFilterDone(2, item.getValue());
                    }
                });
        return sortingListView;
    }

    /**
     * The listener always receives "" as its second argument. The third argument carries the
     * picked value (a brand id or a FilterInfo value).
     */
    private void onFilterDone(int position, String value) {
        // With a null listener, a pick only updates FilterUrl and no callback runs.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, "", value);
        }
    }
}
