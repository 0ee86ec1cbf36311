/*
 * Full-screen web page viewer. onCreate picks the address from intent extras, sets the title and
 * an optional result code, then initWebView configures the WebView, replaces the stored cookies
 * with the app's session cookie and loads the page. Lifecycle callbacks keep the cookie and the
 * WebView's pause state in step. The system back key walks web history first, while the toolbar
 * back always leaves the screen.
 */
package cn.obterel.scard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;

import com.njtgzn.Scard.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class WebViewActivity extends Activity {

    private static final String TAG = "WebViewActivity";

    //获取页面
    @Bind(R.id.webview)
    WebView webView = null;

    @Bind(R.id.img_back)
    ImageView backBtn; //返回按钮

    @Bind(R.id.txt_title)
    TextView titleView;// 标题

    private CookieManager cookieManager;

    /**
     * onCreate always overwrites this default in one branch or the other, so it is never what gets
     * loaded.
     */
    public String url = "http://school-portal.example/?schoolid=1";
    private int sdkVersion = Build.VERSION.SDK_INT;
    private String backStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ButterKnife.bind(this);
        // 确定要加载的地址
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = ApiClient.getBaseUrl() + getIntent().getStringExtra("url");
        } else {
            url = getIntent().getStringExtra("httpUrl");
        }

        String title = getIntent().getStringExtra("title");
        backStr = getIntent().getStringExtra("backStr");

        if (!TextUtils.isEmpty(backStr)) {
            // Set before anything loads, so the caller gets this result however the page is later
            // left.
            setResult(982037);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        initWebView();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced. url is read only in onCreate, so the page shown does
        // not change.
        setIntent(intent);
    }

    /**
     * Turns zoom support and the built-in controls on or off. Hiding the on-screen zoom buttons
     * happens only when enabling; initWebView calls this with false.
     */
    private void setZoomEnabled(boolean enabled) {
        if(webView != null) {
            //get settings
            WebSettings settings = webView.getSettings();
            //toggle built in zoom controls
            settings.setSupportZoom(enabled);
            settings.setBuiltInZoomControls(enabled);

            //hide the zoom buttons
            if (enabled) {
                try {
                    // Below API 11 it swaps the WebView's private zoom controller for one whose
                    // controls are hidden. On newer versions it calls the settings setters
                    // reflectively. Any failure is printed and the page still works without zoom
                    // tweaks.
                    if (sdkVersion < 11) {
                        Field mZoomButtonsControllerField = webView.getClass().getDeclaredField("mZoomButtonsController");
                        mZoomButtonsControllerField.setAccessible(true);
                        ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
                        mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                        mZoomButtonsControllerField.set(webView, mZoomButtonsController);
                    } else {
                        settings.getClass().getMethod("setDisplayZoomControls", boolean.class).invoke(settings, false);
                        settings.getClass().getMethod("setEnableSmoothTransition", boolean.class)
                                .invoke(settings, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Invokes a no-argument WebView method by reflection, such as onPause or onResume.
     * @param method the method to invoke
     */
    private void invokeWebViewMethod(String method) {
        if(webView != null) {
            try {
                Method webViewMethod = WebView.class.getMethod(method);
                webViewMethod.invoke(webView);
            } catch (NoSuchMethodException e) {
                // Each failure is logged with the method name in the tag, and the lifecycle call
                // goes on.
                Log.i("No such method: " + method, e.toString());
            } catch (IllegalAccessException e) {
                Log.i("Illegal Access: " + method, e.toString());
            } catch (InvocationTargetException e) {
                Log.d("Invocation Target Exception: " + method, e.toString());
            }
        }
    }

    private void setupWindow() {
        enableHardwareAcceleration();
    }

    private void enableHardwareAcceleration() {
        // The hardware acceleration flag exists only from API 11, so older devices skip it.
        if(sdkVersion >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    //初始化webview
    @SuppressLint("NewApi")
    private void initWebView() {

        if (webView != null) {

            webView.setScrollbarFadingEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // File access, including from file URLs, is turned off while JavaScript stays on.
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // The page sees the same user agent as the app's API requests.
            webSettings.setUserAgentString(ApiClient.userAgent);

            setZoomEnabled(false);
            setupWindow();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setDatabaseEnabled(false);
            //设置Web视图

            webView.setWebViewClient(new WebViewUrlClient(this));
            webView.setWebChromeClient(new WebChromeHandler(this));

            // createInstance must come before syncCookies, whose CookieSyncManager.getInstance
            // throws IllegalStateException if no instance has been created.
            CookieSyncManager.createInstance(webView.getContext());
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // All stored cookies are wiped first, so after syncCookies the WebView holds only the
            // app's session cookie for the API base URL.
            cookieManager.removeAllCookie();
            syncCookies();

            // 获取焦点
            webView.requestFocusFromTouch();
            //加载需要显示的网页
            webView.loadUrl(url);

            Window window = getWindow();
            // The not-touch-modal flag lets touches outside the window reach windows behind it,
            // and clearing dim-behind keeps those windows undimmed.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on first launch, so the cookie is set twice then; on later restarts
        // this call refreshes it from the application.
        syncCookies();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause is done by reflection through invokeWebViewMethod, so a missing method is only
        // logged.
        invokeWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时候清除缓存
        webView.clearCache(false);
        ButterKnife.unbind(this);
    }

    //同步Cookie
    private void syncCookies() {
        Date expDate = new Date();
        // Twelve hours ahead: 1000 * 60 * 60 * 12 = 43,200,000 ms.
        expDate.setTime(expDate.getTime() + 1000 * 60 * 60 * 12);
        // Sets the application's cookie string on the API base URL and then forces a sync to
        // storage.
        cookieManager.setCookie(ApiClient.getBaseUrl(), SCardApplication.getInstance().getCookie());
        CookieSyncManager.getInstance().sync();
    }

    //返回
    @Override
    public void onBackPressed() {
        // Walks back through the page history first and closes the screen only when there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.img_back)
    void clickBack(View view) {
        // Calls super directly to bypass the web-history override, so the toolbar back button
        // always closes the screen.
        super.onBackPressed();
    }

}
