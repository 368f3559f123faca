/*
 * Binds ChooseOptionDialogFragment's three views and click handlers to the inflated layout and
 * releases them on unbind. The constructor repeats one pattern per view: find the required view by
 * id, cast it into the target field, keep a reference, and attach a debouncing listener that calls
 * the matching handler. unbind nulls the target first, so a second call throws. It then clears the
 * fields and detaches each kept listener, after which the views no longer reach the fragment.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChooseOptionDialogFragment_ViewBinding implements Unbinder {
  private ChooseOptionDialogFragment target;

  private View viewIvClose;

  private View viewTvEditDetail;

  private View viewTvDeletePackage;

  @UiThread
  public ChooseOptionDialogFragment_ViewBinding(ChooseOptionDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops a click that arrives right after another, so one double tap
    // cannot report an option twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_detail, "field 'tvEditDetail' and method 'tvEditDetailClick'");
    target.tvEditDetail = Utils.castView(view, R.id.tv_edit_detail, "field 'tvEditDetail'", TextView.class);
    viewTvEditDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEditDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_package, "field 'tvDeletePackage' and method 'tvDeletePackageClick'");
    target.tvDeletePackage = Utils.castView(view, R.id.tv_delete_package, "field 'tvDeletePackage'", TextView.class);
    viewTvDeletePackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeletePackageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOptionDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise try to detach listeners through
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvEditDetail = null;
    target.tvDeletePackage = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvEditDetail.setOnClickListener(null);
    viewTvEditDetail = null;
    viewTvDeletePackage.setOnClickListener(null);
    viewTvDeletePackage = null;
  }
}
