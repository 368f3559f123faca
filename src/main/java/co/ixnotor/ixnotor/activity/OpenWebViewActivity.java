/*
 * Shows a web page in a full-screen WebView. onCreate reads "openWebViewTitle" and
 * "openWebViewUrl" from the intent, installs CustomWebClient and loads the URL. The client shows
 * the progress bar while a page loads. It turns load errors into a blocking dialog whose only
 * button closes the screen. Links tapped inside the page go through shouldOverrideUrlLoading, so
 * tel: links open the dialer and only http and https links load in the same view.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;

public class OpenWebViewActivity extends IxnotorActivity {
    @BindView(R.id.tv_title)  TextView tvTitle;
    @BindView(R.id.web_view)  WebView webView;
    @BindView(R.id.progress_bar)  ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_open_web_view);

        ButterKnife.bind(this);

        tvTitle.setText(getIntent().getStringExtra("openWebViewTitle"));
        // The client is set before loadUrl so that the first load already reports its start,
        // finish and errors to it.
        webView.setWebViewClient(new CustomWebClient());
        webView.loadUrl(getIntent().getStringExtra("openWebViewUrl"));
    }

    @OnClick(R.id.iv_back) void ivBackClick() {
        finish();
    }

    private class CustomWebClient extends WebViewClient {
        // function for load url
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Start and finish come in pairs for each load, so following a link inside the view
            // shows the bar again until that page finishes.
            progressBar.setVisibility(View.VISIBLE);
        }

        // function after load url finish
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        // error connection or failed connection
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            try {
                progressBar.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder(OpenWebViewActivity.this);
                builder.setMessage(getString(R.string.title_error_privacy_policy))
                        .setTitle(getString(R.string.null_server))
                        .setCancelable(false)
                        .setPositiveButton("OK", (dialog, id) -> {
                            finish();
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // the opening dialer and open link
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);

            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            // Returning true for every URL keeps the WebView from loading anything on its own;
            // schemes other than tel, http and https are ignored.
            return true;
        }
    }
}
