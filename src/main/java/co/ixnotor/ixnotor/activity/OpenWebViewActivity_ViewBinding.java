/*
 * Connects OpenWebViewActivity's title, web view and progress bar fields to their views. It also
 * routes taps on the back icon to ivBackClick through a debouncing listener. Fields are filled in
 * the constructor and set back to null in unbind, which may run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class OpenWebViewActivity_ViewBinding implements Unbinder {
  private OpenWebViewActivity target;

  private View view2131362129;

  public OpenWebViewActivity_ViewBinding(OpenWebViewActivity target) {
    // The decor view is used as the search root when no source view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  public OpenWebViewActivity_ViewBinding(final OpenWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362129 = view;
    // Repeated taps in quick succession are collapsed, so ivBackClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenWebViewActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;

    // Detaching the listener lets go of the captured activity reference held by the anonymous
    // class.
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
  }
}
