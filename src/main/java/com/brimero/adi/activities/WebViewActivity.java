/*
 * Shows a page from the app's own site inside a WebView, with the title in the toolbar. The page
 * path and title come from intent extras, and the path is appended to the site's base URL. The
 * result is loaded only if its scheme, host and port match the base and it has no user info. The
 * HTML is fetched as a string and then handed to the WebView. Links followed inside the page open
 * in the same WebView.
 */
package com.brimero.adi.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.brimero.adi.R;

public class WebViewActivity extends AppCompatActivity {

  /**
   * Both extras must be present, or the activity shows an empty page.
   */
  public static String titleExtraKey = "activity.title";
  public static String urlExtraKey = "web.url";
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.textToolbar)
  TextView textToolbar;

  public void loadWebPage(String url) {
    // JavaScript is enabled and the navigation client is installed before the fetch, so both apply
    // to the page once its HTML arrives.
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new UrlOverrideClient());
    ANRequest.GetRequestBuilder request =
            AndroidNetworking.get(url);
    request.setPriority(Priority.MEDIUM);
    request.build()
            .getAsString(
                    new StringRequestListener() {
                      @Override
                      public void onResponse(String response) {
                        Log.i("acme", "response is " + response);
                        webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
                      }

                      @Override
                      public void onError(ANError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                      }
                    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    ButterKnife.bind(this);
    if (getIntent() != null
            && getIntent().hasExtra(titleExtraKey)
            && getIntent().hasExtra(urlExtraKey)) {
      textToolbar.setText(getIntent().getStringExtra(titleExtraKey));
      String url = "https://prod.acme.example".concat(getIntent().getStringExtra(urlExtraKey));
      if (isOnSiteHost(url)) {
        loadWebPage(url);
      }
    }
  }

  private static boolean isOnSiteHost(String url) {
    Uri base = Uri.parse("https://prod.acme.example");
    Uri uri = Uri.parse(url);
    // A URL without an explicit port has getPort() -1, so the check passes for it only when the
    // base also has no port.
    return base.getScheme().equalsIgnoreCase(uri.getScheme())
            && base.getHost().equalsIgnoreCase(uri.getHost())
            && uri.getUserInfo() == null
            && uri.getPort() == base.getPort();
  }

  @OnClick({R.id.imgBack})
  public void onBackClicked() {
    finish();
  }

  private class UrlOverrideClient extends WebViewClient {

    /**
     * Loading the URL here and returning true keeps followed links inside this WebView rather than
     * passing them to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
    }
  }
}
