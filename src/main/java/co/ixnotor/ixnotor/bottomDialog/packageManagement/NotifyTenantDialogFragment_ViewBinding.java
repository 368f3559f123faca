/*
 * Binds NotifyTenantDialogFragment's close icon and notify button to their fields and click
 * methods, and releases them on unbind. Each view is looked up as required and cast, then given a
 * debouncing listener that calls the fragment. Each view is also kept in its own field so unbind
 * can remove that listener later.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class NotifyTenantDialogFragment_ViewBinding implements Unbinder {
  private NotifyTenantDialogFragment target;

  private View view7f0a0155;

  private View view7f0a0072;

  public NotifyTenantDialogFragment_ViewBinding(final NotifyTenantDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_tenant, "field 'btnNotifyTenant' and method 'btnNotifyTenantClick'");
    target.btnNotifyTenant = Utils.castView(view, R.id.btn_notify_tenant, "field 'btnNotifyTenant'", Button.class);
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNotifyTenantClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyTenantDialogFragment target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnNotifyTenant = null;

    // Detaching the listeners drops the views' references to the fragment that the anonymous
    // listeners hold.
    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
  }
}
