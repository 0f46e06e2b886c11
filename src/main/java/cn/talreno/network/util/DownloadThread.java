/*
 * Streams a url into a local file on its own thread and reports to the handler that asked for it.
 * The message starts as MSG_HTTPS_ERROR and is switched to the finish code only after the copy
 * completes, so any exception, a timeout included, leaves it as an error. Exactly one message is
 * sent per run.
 */
package cn.talreno.network.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.talreno.network.handler.BaseHandler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Downloads the url to the local file, then answers MSG_DOWN_PDF_FINISH with "image_file", or MSG_HTTPS_ERROR. */
public class DownloadThread extends Thread {
    private final Handler handler;
    private final String url, localFile;
    private final int timeoutSeconds;

    public DownloadThread(Handler handler, String url, String localFile, int timeoutSeconds) {
        this.handler = handler;
        this.url = url;
        this.localFile = localFile;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage(BaseHandler.MSG_HTTPS_ERROR);
        try {
            URLConnection conn = new URL(url).openConnection();
            // Timeouts are given in seconds and converted to milliseconds, e.g. 180 gives 180000.
            conn.setConnectTimeout(timeoutSeconds * 1000);
            conn.setReadTimeout(timeoutSeconds * 1000);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(localFile)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            msg.what = BaseHandler.MSG_DOWN_PDF_FINISH;
            Bundle b = new Bundle();
            b.putString("image_file", localFile);
            msg.setData(b);
        } catch (Exception e) {
            MyLog1.e("DownloadThread", url, e);
        }
        handler.sendMessage(msg);
    }
}
