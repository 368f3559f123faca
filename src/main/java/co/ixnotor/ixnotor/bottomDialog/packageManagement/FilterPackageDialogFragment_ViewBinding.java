/*
 * Connects FilterPackageDialogFragment's annotated fields and click methods to the views of the
 * inflated sheet, and undoes that on unbind. The constructor looks up each required id in the
 * source view, casts it and stores it on the target. For each clickable view it also attaches a
 * debouncing listener that calls the matching method and keeps the view in its own field. unbind
 * clears the target fields and those listeners, and it may run only once per binding.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class FilterPackageDialogFragment_ViewBinding implements Unbinder {
  private FilterPackageDialogFragment target;

  /**
   * Clickable views are held here, apart from the target's fields, so that unbind can still detach
   * their listeners after the target is cleared.
   */
  private View view7f0a0155;

  private View view7f0a03eb;

  private View view7f0a0397;

  private View view7f0a03ca;

  private View view7f0a0381;

  private View view7f0a007c;

  public FilterPackageDialogFragment_ViewBinding(final FilterPackageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0155 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. This keeps a
    // double tap from starting two requests or two dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    // linear_filter gets a field but no listener, so unbind nulls the field and has no listener to
    // remove.
    target.linearSchedule = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearSchedule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type_package, "field 'tvTypePackage' and method 'tvTypePackageClick'");
    target.tvTypePackage = Utils.castView(view, R.id.tv_type_package, "field 'tvTypePackage'", TextView.class);
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTypePackageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'tvLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0a0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'tvStartDateClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'tvEndDateClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f0a0381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEndDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_result_filter, "field 'btnSetResultFilter' and method 'btnSetResultFilterClick'");
    target.btnSetResultFilter = Utils.castView(view, R.id.btn_set_result_filter, "field 'btnSetResultFilter'", Button.class);
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetResultFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPackageDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.linearSchedule = null;
    target.tvTypePackage = null;
    target.tvLocation = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSetResultFilter = null;

    // Removing the listeners drops the views' references to the target that the anonymous
    // listeners hold.
    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a0381.setOnClickListener(null);
    view7f0a0381 = null;
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
