/*
 * Connects the spare part editing screen's fields to views in its layout and routes three clicks
 * to its methods. The constructor finds eleven views under a root view, stores them on the
 * activity, and attaches listeners for add billing, save and back. unbind clears those fields and
 * detaches the listeners, and it may run only once.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class EditSparepartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it. A null value afterwards marks the binding as released.
   */
  private EditSparepartActivity target;

  /**
   * These are the views given click listeners, kept so unbind can detach them. The back icon is
   * not stored on the activity, so ivBackView is its only reference.
   */
  private View tvAddBillingView;
  private View btnSaveView;
  private View ivBackView;

  public EditSparepartActivity_ViewBinding(EditSparepartActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditSparepartActivity_ViewBinding(final EditSparepartActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view has a different type.
    target.tvMaintenanceName = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tvMaintenanceName'", TextView.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.nestedScrollSparepart = Utils.findRequiredViewAsType(source, R.id.nested_scroll_sparepart, "field 'nestedScrollSparepart'", NestedScrollView.class);
    target.rvSparepart = Utils.findRequiredViewAsType(source, R.id.rv_sparepart, "field 'rvSparepart'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarBottom = Utils.findRequiredViewAsType(source, R.id.progress_bar_bottom, "field 'progressBarBottom'", ProgressBar.class);
    target.linearActionBilling = Utils.findRequiredViewAsType(source, R.id.linear_action_billing, "field 'linearActionBilling'", LinearLayout.class);
    target.linearTotal = Utils.findRequiredViewAsType(source, R.id.linear_total, "field 'linearTotal'", LinearLayout.class);
    // Add billing is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_add_billing, "field 'tvAddBilling' and method 'tvAddBillingClick'");
    target.tvAddBilling = Utils.castView(view, R.id.tv_add_billing, "field 'tvAddBilling'", TextView.class);
    tvAddBillingView = view;
    // The debouncing listener keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddBillingClick();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'btnSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // This matters for save: a double tap could otherwise start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveClick();
      }
    });
    // The back icon is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditSparepartActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintenanceName = null;
    target.linearStatusMode = null;
    target.nestedScrollSparepart = null;
    target.rvSparepart = null;
    target.progressBar = null;
    target.progressBarBottom = null;
    target.linearActionBilling = null;
    target.linearTotal = null;
    target.tvAddBilling = null;
    target.tvTotalPrice = null;
    target.btnSave = null;

    // Removing the listeners drops their references to the activity so it can be released after
    // unbind.
    tvAddBillingView.setOnClickListener(null);
    tvAddBillingView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
