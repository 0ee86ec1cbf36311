/*
 * ButterKnife view binder for the web page screen. It stores the WebView, the back image and the
 * title, gives the back image a WebBackClickListener, and unbind clears the three fields.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class WebViewActivity$$ViewBinder<T extends cn.obterel.scard.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.webView = finder.castView(
        finder.findRequiredView(source, R.id.webview, "field 'webView'"), 
        R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view.setOnClickListener(
      new WebBackClickListener(
        this, target));
    target.titleView = finder.castView(
        finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), 
        R.id.txt_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.backBtn = null;
    target.titleView = null;
  }
}
