/*
 * Fills a list owned by the caller with one display map per entry of a folder, sorted by
 * GetFilesUtil's default order, and then tells the view which path was loaded. Each map holds
 * fileType, fIsDir, fName and fPath. Files also get fSize and a size text in fInfo. Folders
 * instead get a count of their sub-folders and files in fInfo.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.view.FolderView;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.GetFilesUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打开文件夹
 */

public class FolderPresenter extends RxPresenter<FolderView> {
    public FolderPresenter(FolderView folderView) {
        attachView(folderView);
    }

    /**
     * 加载文件夹
     *
     * @param path
     * @param data
     */
    public void loadFolderList(String path, List<Map<String, Object>> data) throws IOException {
        List<Map<String, Object>> mNodeList = GetFilesUtil.getInstance().getSonNode(path);
        if (mNodeList != null) {
            Collections.sort(mNodeList, GetFilesUtil.getInstance().defaultOrder());
            // data is cleared only after getSonNode has returned, and the new maps go into the
            // same list object the caller passed in, so the caller's adapter sees the change.
            data.clear();
            for (Map<String, Object> node : mNodeList) {
                String fileType = (String) node.get("fFileType");
                Map<String, Object> value = new HashMap<>();
                value.put("fileType", fileType);
                // Only a value equal to Boolean.TRUE selects the folder branch. Any other value
                // takes the file branch.
                if (node.get("fIsDir").equals(true)) {
                    value.put("fIsDir", true);
                    // For example, 2 sub-folders and 5 files give "2个文件夹和5个文件".
                    value.put("fInfo", node.get("fSonDirs") + "个文件夹和" + node.get("fSonFiles") + "个文件");
                } else {
                    value.put("fIsDir", false);
                    // fSize holds the result of getFileSize2, while fInfo shows the result of
                    // getFileSize after a label. Both are computed from the same path.
                    value.put("fSize", GetFilesUtil.getInstance().getFileSize2(node.get("fPath").toString()));
                    value.put("fInfo", "文件大小:" + GetFilesUtil.getInstance().getFileSize(node.get("fPath").toString()));
                }

                value.put("fName", node.get("fName"));
                value.put("fPath", node.get("fPath"));
                data.add(value);
            }

        } else {
            // A null listing still clears data and reaches folderSuccess below, so the view shows
            // an empty folder rather than an error.
            data.clear();
        }
        mView.folderSuccess(path);
    }
}
