/*
 * Holds one shared asynchronous HTTP client for the whole app and wraps its GET, POST, PUT and
 * DELETE calls. Each call first goes through prepare. It resolves a relative path against the
 * server URL stored in preferences, or the default, and sets or removes the session Cookie header
 * on the shared client. Because that header lives on the client, every request uses the cookie
 * that was current at its own prepare.
 */
package cn.obterel.scard.util;

import android.content.Context;
import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ApiClient {

	public static final String SERVER_URL_KEY = "server_url";
	public static final String DEFAULT_SERVER_URL = "http://api-host.example/";
	/**
	 * Read once in the static block below, so assigning a new value later does not change the
	 * client's user agent.
	 */
	public static String userAgent = "Mozilla/5.0 (Linux; Android) SCard";

	/**
	 * Each request runs in its own context over the client's. One context shared by concurrent
	 * requests can hand a request another one's released connection, and the request fails.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest,
				String contentType, ResponseHandlerInterface responseHandler, Context context) {
			return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	};

	static {
		client.setUserAgent(userAgent);
	}

	public static String getBaseUrl() {
		String url = SCardApplication.getInstance().getPrefStore().getString(SERVER_URL_KEY);
		if (TextUtils.isEmpty(url)) {
			return DEFAULT_SERVER_URL;
		}
		// Adds a trailing slash when it is missing, so a path appended by prepare joins with
		// exactly one separator. An empty value, which PrefStore returns for an unset key, gives
		// the default.
		return url.endsWith("/") ? url : url + "/";
	}

	/** Absolute URL for a path, and the session cookie on the client's headers. */
	private static String prepare(String urlOrPath) {
		String cookie = SCardApplication.getInstance().getCookie();
		if (TextUtils.isEmpty(cookie)) {
			client.removeHeader("Cookie");
		} else {
			client.addHeader("Cookie", cookie);
		}
		// Absolute URLs pass through untouched, and anything else, such as "user/info", is
		// appended to getBaseUrl().
		if (urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")) {
			return urlOrPath;
		}
		return getBaseUrl() + urlOrPath;
	}

	public static void get(String urlOrPath, RequestParams params, ResponseHandlerInterface handler) {
		client.get(prepare(urlOrPath), params, handler);
	}

	public static void post(String urlOrPath, RequestParams params, ResponseHandlerInterface handler) {
		client.post(prepare(urlOrPath), params, handler);
	}

	public static void put(String urlOrPath, RequestParams params, ResponseHandlerInterface handler) {
		client.put(prepare(urlOrPath), params, handler);
	}

	public static void delete(String urlOrPath, RequestParams params, ResponseHandlerInterface handler) {
		// This overload also takes a context and headers, and both are passed as null here.
		client.delete(null, prepare(urlOrPath), null, params, handler);
	}
}
