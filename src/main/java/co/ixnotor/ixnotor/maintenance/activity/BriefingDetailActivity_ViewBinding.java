/*
 * Binds BriefingDetailActivity's four view fields and its back-arrow handler to the layout, and
 * undoes that binding. The constructor looks up each view by id under the root and routes
 * back-arrow clicks to ivBackClick. unbind nulls the fields, detaches the listener, and throws if
 * it is called a second time.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class BriefingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private BriefingDetailActivity target;

  /**
   * Keeps the back arrow so unbind can remove its click listener.
   */
  private View view7f0a0151;

  public BriefingDetailActivity_ViewBinding(BriefingDetailActivity target) {
    // Uses the decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BriefingDetailActivity_ViewBinding(final BriefingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.tvMaintenanceName = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tvMaintenanceName'", TextView.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The back arrow has no field in the activity and is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    BriefingDetailActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintenanceName = null;
    target.linearStatusMode = null;
    target.progressBar = null;
    target.webView = null;

    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
