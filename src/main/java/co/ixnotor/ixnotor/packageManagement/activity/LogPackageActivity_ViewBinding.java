/*
 * Connects LogPackageActivity to its layout: the constructor finds the package number, package
 * name and log list views, assigns them to the activity's fields and routes back-icon taps to
 * ivBackClick through a debounced listener. unbind nulls those fields and detaches that listener;
 * it must be called once.
 */
package co.ixnotor.ixnotor.packageManagement.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class LogPackageActivity_ViewBinding implements Unbinder {
  private LogPackageActivity target;

  private View viewBack;

  /**
   * Searches from the decor view, so the activity must have set its content view first.
   */
  public LogPackageActivity_ViewBinding(LogPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogPackageActivity_ViewBinding(final LogPackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvPackageNo = Utils.findRequiredViewAsType(source, R.id.tv_package_no, "field 'tvPackageNo'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    // Only a click binding; the activity keeps no field for the back icon, so viewBack is the sole
    // reference unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogPackageActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageNo = null;
    target.tvPackageName = null;
    target.rvLog = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
