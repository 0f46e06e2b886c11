// Stand-in for the app-update library's UpdateDialog (com.qiangxi.checkupdatelibrary): a plain
// dialog that shows the new version's title, version, size, date and notes. It downloads nothing:
// its button only closes it.
package com.qiangxi.checkupdatelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpdateDialog extends Dialog {

    private String title;
    private String versionName;
    private String releaseTime;
    private String updateDesc;
    private float appSize;
    private boolean cancel;

    public UpdateDialog(Context context) {
        super(context);
    }

    public static String getDownloadApkPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";
    }

    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateDialog setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateDialog setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
        return this;
    }

    public UpdateDialog setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
        return this;
    }

    public UpdateDialog setAppSize(float appSize) {
        this.appSize = appSize;
        return this;
    }

    /** Whether the dialog can be cancelled: a forced update passes false. */
    public UpdateDialog setIsCancel(boolean cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * The URL is dropped; the library's dialog downloads the APK from it.
     */
    public UpdateDialog setDownloadUrl(String url) {
        return this;
    }

    /**
     * Ignored, like the other download and notification settings below, since nothing is
     * downloaded here.
     */
    public UpdateDialog setFileName(String fileName) {
        return this;
    }

    public UpdateDialog setFilePath(String filePath) {
        return this;
    }

    public UpdateDialog setShowProgress(boolean showProgress) {
        return this;
    }

    public UpdateDialog setIconResId(int iconResId) {
        return this;
    }

    public UpdateDialog setAppName(String appName) {
        return this;
    }

    @Override
    public void show() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(getContext());
        text.setText(title + "\n" + versionName + "  " + appSize + "M  " + releaseTime + "\n" + updateDesc);
        layout.addView(text);
        Button close = new Button(getContext());
        close.setText(cancel ? "以后再说" : "确定");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(close);
        setContentView(layout);
        setCancelable(cancel);
        super.show();
    }
}
