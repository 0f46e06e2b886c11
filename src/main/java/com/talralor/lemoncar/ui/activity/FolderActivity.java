/*
 * Lets the user pick a file from external storage, starting at its root. data is one list shared
 * by the adapter and the presenter: loadFolderList fills it, and folderSuccess records the path,
 * shows it in the header and redraws the list. Tapping a folder opens it, and tapping a file
 * returns its path as the result. The back control climbs one level at a time until it reaches the
 * root.
 */
package com.talralor.lemoncar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.presenter.FolderPresenter;
import com.talralor.lemoncar.ui.adapter.FolderAdapter;
import com.talralor.lemoncar.view.FolderView;
import com.talralor.znlock.library.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择文件: browses from the storage root; a picked file's path is the result ("path").
 */
public class FolderActivity extends BaseActivity<FolderPresenter> implements FolderView {

    RecyclerView folderRl;
    TextView folderBack;

    /**
     * Filled in place by the presenter; the adapter holds this same instance, so it is never
     * replaced.
     */
    private final List<Map<String, Object>> data = new ArrayList<>();
    private FolderAdapter adapter;
    private String rootPath;
    /**
     * Set only in folderSuccess, so it names the folder whose contents are on screen.
     */
    private String currentPath;

    @Override
    protected int getLayout() {
        return R.layout.activity_folder;
    }

    @Override
    protected FolderPresenter createPresenter() {
        return new FolderPresenter(this);
    }

    @Override
    protected void initView() {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        adapter = new FolderAdapter(data);
        folderRl.setLayoutManager(new LinearLayoutManager(this));
        folderRl.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadFolder(rootPath);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> item = data.get(position);
                String path = String.valueOf(item.get("fPath"));
                // Only a Boolean true counts as a folder; a missing or other value is treated as a
                // file.
                if (Boolean.TRUE.equals(item.get("fIsDir"))) {
                    loadFolder(path);
                } else {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
                    finish();
                }
            }
        });
    }

    private void loadFolder(String path) {
        try {
            // An IOException is only printed to the stack trace, so the user sees no error.
            mPresenter.loadFolderList(path, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void backTop() {
        // At the root the screen closes instead of climbing further. From root/a/b this loads
        // root/a, and from root it finishes.
        if (currentPath.equals(rootPath)) {
            finish();
        } else {
            loadFolder(new File(currentPath).getParent());
        }
    }

    @Override
    public void folderSuccess(String path) {
        currentPath = path;
        folderBack.setText(path);
        adapter.notifyDataSetChanged();
    }
}
