/*
 * Sends asynchronous GET, form POST and multipart upload requests through one shared OkHttpClient
 * and hands each result back on the main thread. Every request ends in deliverResult, which
 * enqueues the call. OkHttp runs it on a worker thread, where the whole body is read; then
 * onResponse with the body text, or onError, is posted through a Handler bound to the main looper,
 * so callbacks may touch views. The singleton is created lazily under a class lock, and it holds
 * the single upload delegate.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

/**
 * OkHttp 封装：异步 GET、表单 POST 和文件上传，回调都在主线程执行。
 * HTTP 状态码不是 2xx 时按失败回调 onError。
 */
public class OkHttpClientManager {

	private static OkHttpClientManager mInstance;

	private final OkHttpClient mOkHttpClient;
	/**
	 * Bound to the main looper, so posted callbacks run one after another on the UI thread.
	 */
	private final Handler mDelivery;
	private final UploadDelegate mUploadDelegate = new UploadDelegate();

	private OkHttpClientManager() {
		mOkHttpClient = new OkHttpClient();
		mDelivery = new Handler(Looper.getMainLooper());
	}

	/**
	 * Created on first use; the static request methods all go through it, so every request shares
	 * one client and its connection pool.
	 */
	public static synchronized OkHttpClientManager getInstance() {
		if (mInstance == null) {
			mInstance = new OkHttpClientManager();
		}
		return mInstance;
	}

	/**
	 * 异步 GET
	 */
	public static void getAsyn(String url, ResultCallback<String> callback) {
		Request request = new Request.Builder().url(url).build();
		getInstance().deliverResult(request, callback);
	}

	/**
	 * 异步表单 POST
	 */
	public static void postAsyn(String url, Map<String, String> params, ResultCallback<String> callback) {
		FormEncodingBuilder builder = new FormEncodingBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// A null value is sent as an empty string, so its key still appears in the form:
				// {"page": null} becomes page=. A null map sends an empty form, still as a POST.
				builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
			}
		}
		Request request = new Request.Builder().url(url).post(builder.build()).build();
		getInstance().deliverResult(request, callback);
	}

	public static UploadDelegate getUploadDelegate() {
		return getInstance().mUploadDelegate;
	}

	/**
	 * Called from any thread; it returns at once, and the result comes later through the
	 * main-thread handler.
	 */
	private void deliverResult(Request request, final ResultCallback<String> callback) {
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				sendFailure(request, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// string() reads and closes the whole body on the worker thread, so the main
					// thread never waits on network I/O. It is read before the status check, so an
					// error reply is consumed as well.
					String body = response.body().string();
					// Only codes 200 to 299 count as success. A 404 reaches onError as an
					// IOException with text such as "HTTP 404 Not Found", and its body is dropped.
					if (response.isSuccessful()) {
						sendSuccess(body, callback);
					} else {
						sendFailure(response.request(),
								new IOException("HTTP " + response.code() + " " + response.message()), callback);
					}
				} catch (IOException e) {
					// A read failure mid-body also ends in onError, with the request taken from
					// the response.
					sendFailure(response.request(), e, callback);
				}
			}
		});
	}

	/**
	 * Hands the error to the main thread; onFailure and the error paths of onResponse all come
	 * through here.
	 */
	private void sendFailure(final Request request, final Exception e, final ResultCallback<String> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
			}
		});
	}

	private void sendSuccess(final String response, final ResultCallback<String> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(response);
			}
		});
	}

	/**
	 * 文件上传(multipart 表单：一个文件和若干字符串参数)
	 */
	public static class UploadDelegate {

		/**
		 * Builds a multipart form: the string params first, then one file part under fileKey, sent
		 * through the same deliverResult path as the other requests.
		 */
		public void postAsyn(String url, String fileKey, File file, Param[] params,
				ResultCallback<String> callback, Context context) {
			MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
			if (params != null) {
				for (Param param : params) {
					builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
				}
			}
			// The MIME type is guessed from the file name's extension, so "a.jpg" gives
			// image/jpeg. An unknown extension falls back to application/octet-stream.
			String mimeType = URLConnection.guessContentTypeFromName(file.getName());
			if (mimeType == null) {
				mimeType = "application/octet-stream";
			}
			// The file is streamed when OkHttp writes the body on its worker thread, not here, so
			// it must still exist at that point.
			builder.addFormDataPart(fileKey, file.getName(),
					RequestBody.create(MediaType.parse(mimeType), file));
			Request request = new Request.Builder().url(url).post(builder.build()).build();
			getInstance().deliverResult(request, callback);
		}
	}

	/**
	 * Key and value are package-private and are read only by UploadDelegate; a null value is sent
	 * as "".
	 */
	public static class Param {
		String key;
		String value;

		public Param(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * Every use here has T as String; deliverResult posts one of the two methods for each finished
	 * request.
	 */
	public static abstract class ResultCallback<T> {

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
