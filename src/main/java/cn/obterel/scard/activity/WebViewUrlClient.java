/*
 * Web view client that keeps http and https links inside the app's web view and turns tel: links
 * into a dial confirmation. Any other URL is shown as a toast and not loaded.
 */
package cn.obterel.scard.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.obterel.scard.util.DialogHelper;

import com.njtgzn.Scard.R;

class WebViewUrlClient
    extends WebViewClient {

    /**
     * Package-visible so that DialCallConfirm can start the call from this activity.
     */
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {this.activity = activity;}

    /** 防止html页面的点击跳转到浏览器中打开 **/
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            activity.webView.loadUrl(url);
        } else if (url.startsWith("tel:")) {
            DialogHelper.showConfirmDialog(activity, activity.getString(R.string.alert), url.replace("tel:", ""),
                activity.getString(R.string.dial), activity.getString(R.string.cancel), new DialCallConfirm(this, url));
        } else {
            Toast.makeText(activity, url, Toast.LENGTH_LONG).show();
        }
        // Returning true on every path stops the web view from loading the URL by itself.
        return true;
    }

}
