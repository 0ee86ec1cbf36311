/*
 * Chrome client for the web view screen. It grants storage quota requests and replaces JavaScript
 * dialogs with native ones. Alerts become a long toast and are confirmed at once. Confirms become
 * an AlertDialog whose two buttons and cancel listener settle the JsResult, while its key listener
 * swallows keys.
 */
package cn.obterel.scard.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

class WebChromeHandler
    extends WebChromeClient {

    private final WebViewActivity activity;

    WebChromeHandler(WebViewActivity activity) {this.activity = activity;}

    /**设置应用程序的缓存容量**/
    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the space asked for, e.g. a request for 1 MB gets a 2 MB quota.
        quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    /**设置数据库大小控制**/
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated database size, e.g. an estimate of 500 KB gets a 1000 KB
        // quota.
        quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult res) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        res.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message).setPositiveButton("确定", new ConfirmClickListener(this, result))
            .setNeutralButton("取消", new CancelClickListener(this, result));
        builder.setOnCancelListener(new JsCancelListener(this, result));
        builder.setOnKeyListener(new JsKeyListener(this));
        builder.create().show();
        // Returning true tells the web view this handler shows the dialog, so the result must be
        // settled by the listeners above.
        return true;
    }
}
