/*
 * Drives the news detail WebView by handling load completion, load errors and link clicks, and it
 * reads and writes flags and views on NewsDetail_F. The fragment's jsEnabled and zoomEnabled flags
 * are shared with WebRetryClickListener. An error sets both flags false, the next finished load
 * uses them to choose which layouts show, and a retry sets zoomEnabled true again. Links are
 * routed by scheme to system intents or fragment handlers, and every page the WebView shows is
 * loaded through loadUrl here.
 */
package com.fx678.finace.hqnews.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsDetailWebViewClient extends WebViewClient {
  final NewsDetail_F detailFragment;

  NewsDetailWebViewClient(NewsDetail_F detailFragment) {
    this.detailFragment = detailFragment;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onPageFinished(WebView view, final String url) {
     super.onPageFinished(view, url);
    // Image scripts are loaded after every finished page.
    detailFragment.loadImageScripts();
    // After an error zoomEnabled is false, so the loading layout stays visible until a retry sets
    // it true.
    if (detailFragment.zoomEnabled) {
      detailFragment.loadingLayout.setVisibility(View.GONE);
    } else {
      detailFragment.loadingLayout.setVisibility(View.VISIBLE);
    }
    // After an error jsEnabled is false, so the first finish that follows keeps the WebView hidden
    // and only turns the flag back on. A later finish, such as the retried load, then shows the
    // WebView.
    if (detailFragment.jsEnabled) {
      detailFragment.webView.setVisibility(View.VISIBLE);
    } else {
      detailFragment.jsEnabled = true;
    }
  }




  @Override
  public void onReceivedError(WebView view, int errorCode,
                              final String description, final String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    detailFragment.webView.setVisibility(View.GONE);
    detailFragment.jsEnabled = false;
    detailFragment.zoomEnabled = false;
    detailFragment.errorLayout.setVisibility(View.VISIBLE);

    // A fresh retry listener is set on each error, replacing any earlier one.
    detailFragment.errorLayout.setOnClickListener(new WebRetryClickListener(this,view));
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // True is returned on every path, so the WebView never loads a link by itself. Pages it should
    // show are loaded explicitly through view.loadUrl.
    if (url.startsWith("tel:")) {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
      detailFragment.startActivity(intent);
    } else if (url.startsWith("mailto:")) {
      String email = url.replaceFirst("mailto:", "").trim();
      Intent email_intent = new Intent(android.content.Intent.ACTION_SEND);
      email_intent.setType("plain/text");
      email_intent.putExtra(android.content.Intent.EXTRA_EMAIL,
          new String[] { email });
      detailFragment.startActivity(email_intent);
    } else if (url.startsWith("geo:")) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      detailFragment.startActivity(intent);
    } else if (url.startsWith("news:")) {
      detailFragment.handleNewsUrl(view,url);
    } else if (url.startsWith("image:")) {
      detailFragment.openZoomImage(url);
    } else if (url.startsWith("share:")) {
      detailFragment.shareWithPlatform(url);
    }
    else if (Build.VERSION.SDK_INT < 17 && !String.valueOf(Uri.parse(url).getHost()).equals(String.valueOf(Uri.parse(view.getUrl()).getHost()))) {
      // 4.2 以下页面脚本可反射调用 jsonlistener：外站链接交给浏览器打开
      detailFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } else if (url.lastIndexOf(".") != -1) {
      // The extension runs from the last dot to the end, so "a/b.jpg" gives ".jpg". The match is
      // case-sensitive, and a query string after the extension prevents a match.
      String fileStyle = url.substring(url.lastIndexOf("."), url.length());
      if (fileStyle.equals(".png") || fileStyle.equals(".jpg")
          || fileStyle.equals(".jpeg") || fileStyle.equals(".bmp")) {
        // 图片链接不在页面内打开
      } else {
        view.loadUrl(url);
      }
    } else {
      view.loadUrl(url);
    }
    return true;
  }




}
