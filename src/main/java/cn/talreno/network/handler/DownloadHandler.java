/*
 * Downloads a file on a worker thread and reports its local path to a listener. Each constructor
 * works out a url and a target file, then starts a DownloadThread 200 ms later; the thread answers
 * this handler, and MSG_DOWN_PDF_FINISH becomes onComplete with ret 0 and the path. The sign-id
 * constructors build a download url on the host from the device id, the sign id and a SHA-1
 * secret, and save either to the tsign/pdf folder or to a given path; the url constructor
 * downloads any url. A MSG_DOWN_PDF reply that carries a url starts another download 2 s later.
 */
package cn.talreno.network.handler;

import android.os.Bundle;
import android.os.Message;

import cn.talreno.network.NetApplication;
import cn.talreno.network.TSealNetworkListener;
import cn.talreno.network.util.DownloadThread;
import cn.talreno.network.util.Hash;
import cn.talreno.network.util.HttpPostRunnable;
import cn.talreno.network.util.MyLog1;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class DownloadHandler extends BaseHandler {

	/**
	 * Target path of the download; set by the constructors and replaced when MSG_DOWN_PDF brings a
	 * url.
	 */
	private String mLocalImgFile;
	private String mSignId;
	public static int TIMEOUT = 1000;
	private HttpPostRunnable mRunGetUrl;

	private String TAG = getClass().getSimpleName();

	public DownloadHandler(final String signId, TSealNetworkListener listener) {
		super(listener);
		mSignId = signId;
		// With no sign id the constructor stops here, so no download thread is started.
		if (mSignId == null || mSignId.isEmpty())
			return;
		String para = "?id=" + NetApplication.getInstance().getDeviceUuid();
		para += "&signId=";
		para += mSignId;
		para += "&secret=";
		String secret;
		try {
			// The secret is the SHA-1 hex of uuid, uuid, path, uuid and sign id joined, e.g. uuid
			// U and sign id 7 hash the text UU/esign/rest/standard-sign!downloadFileU7.
			secret = Hash.SHA1(NetApplication.getInstance().getDeviceUuid() + NetApplication.getInstance().getDeviceUuid()
					+ "/esign/rest/standard-sign!downloadFile"
					+ NetApplication.getInstance().getDeviceUuid() + mSignId);
			para += secret;
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// getHostIp is joined directly to the path, so it must hold the scheme, host and port
		// without a trailing slash.
		final String url = NetApplication
				.getInstance()
				.getHostIp()
				+ "/esign/rest/standard-sign!downloadFile"
				+ para;
		// This constructor always saves under the tsign/pdf folder, in a file named after the sign
		// id.
		mLocalImgFile = NetApplication.getInstance().getDirectoryDownPdf(mSignId);
		MyLog1.i(TAG, "开始下载文件:"+mLocalImgFile+"  result :"+url);
		// Starts the thread from this handler's looper 200 ms later; the thread is given 180 s for
		// both the connect and the read timeout.
		postDelayed(new Runnable() {
			

			@Override
			public void run() {
				DownloadThread t = new DownloadThread(DownloadHandler.this, url,
						mLocalImgFile,180);
				t.start();
			}
		}, 200);

		
		
	}

	/**
	 * Downloads the given url to the given path; a null or empty url starts nothing, and mSignId
	 * stays null.
	 */
	public DownloadHandler(final String path, final String url,int otype, TSealNetworkListener listener) {
		super(listener);
		if (url == null || url.isEmpty())
			return;
		
		mLocalImgFile = path;
		MyLog1.i(TAG, "开始下载文件:"+mLocalImgFile+"  result :"+url);
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				DownloadThread t = new DownloadThread(DownloadHandler.this, url,
						mLocalImgFile,180);
				t.start();
			}
		}, 200);

		
		
	}
	  
	/**
	 * Builds the same signed url as the first constructor but writes to the caller's path instead
	 * of the tsign/pdf folder.
	 */
	public DownloadHandler(final String path,String signId,
			TSealNetworkListener listener) {
		super(listener);
		mSignId = signId;
		if (mSignId == null || mSignId.isEmpty())
			return;
		String para = "?id=" + NetApplication.getInstance().getDeviceUuid();
		para += "&signId=";
		para += mSignId;
		para += "&secret=";
		String secret;
		try {
			secret = Hash.SHA1(NetApplication.getInstance().getDeviceUuid() + NetApplication.getInstance().getDeviceUuid()
					+ "/esign/rest/standard-sign!downloadFile"
							+ NetApplication.getInstance().getDeviceUuid() + mSignId);
			para += secret;
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final String url =
				NetApplication.getInstance().getHostIp()
				+ "/esign/rest/standard-sign!downloadFile"
				+ para;
		mLocalImgFile = path;
		MyLog1.i(TAG, "开始下载文件:"+mLocalImgFile+"  result :"+url);
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				DownloadThread t = new DownloadThread(DownloadHandler.this, url,
						mLocalImgFile,180);
				t.start();
			}
		}, 200);

		
		
	}
	
	  
	public static final int MSG_START = 0, MSG_NORMAL = 1;

	@Override
	public void handleMessage(Message msg) {
		// The base class sees every message first; this switch adds handling for the two download
		// messages only.
		super.handleMessage(msg);
		String str;
		JSONObject jsonObj;
		Bundle b;
		switch (msg.what) {
		// DownloadThread's success message; its image_file entry is the path it wrote.
		case MSG_DOWN_PDF_FINISH :
			b = msg.getData();
			str = b.getString("image_file");
			MyLog1.i(TAG, "下载文件完成:"+mLocalImgFile+"  result :"+str);
			if (mListener != null) {
				JSONObject o = new JSONObject();
				try {
					// ret 0 marks success; failed downloads arrive as MSG_HTTPS_ERROR, which this
					// switch leaves to the base class.
					o.put("ret", 0);
					o.put("path", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				mListener.onComplete(o);
			}
		break;
		// A JSON reply in result; when it names a url, that file is downloaded into the tsign/pdf
		// folder for mSignId after 2 s.
		case MSG_DOWN_PDF:
			b = msg.getData();
			 str = b.getString("result");

			try {
				// Builds the JSONObject from the reply text; malformed text ends in the catch and
				// the message is dropped.
				jsonObj = NBSJSONObjectInstrumentation.init(str);
				if (jsonObj.has("url")) {
					final String url = jsonObj.getString("url");

					mLocalImgFile = NetApplication.getInstance().getDirectoryDownPdf(mSignId);
					MyLog1.i(TAG, "开始下载打印图片:"+mLocalImgFile+"  result :"+url);
					postDelayed(new Runnable() {
						
						@Override
						public void run() {
							DownloadThread t = new DownloadThread(DownloadHandler.this, url,
									mLocalImgFile,180);
							t.start();
						}
					}, 2000);
					
						
				} else {
					postDelayed(mRunGetUrl,1000);
					
						
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		
		}
	}

	
}
