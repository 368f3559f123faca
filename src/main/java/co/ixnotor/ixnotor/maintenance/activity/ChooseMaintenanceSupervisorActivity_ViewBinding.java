/*
 * Connects the supervisor-choosing screen's fields to views in its layout and routes two clicks to
 * its methods. The constructor finds each view under a root view, stores it on the target
 * activity, and attaches click listeners for submit and back. unbind reverses this. Binding must
 * happen after the activity's layout is set, and unbind may run only once.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChooseMaintenanceSupervisorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it. A null value afterwards marks the binding as released.
   */
  private ChooseMaintenanceSupervisorActivity target;

  /**
   * These are the views that get click listeners here, kept so unbind can detach them. The back
   * icon has no field on the activity, so ivBackView is its only reference.
   */
  private View btnSubmitView;
  private View ivBackView;

  public ChooseMaintenanceSupervisorActivity_ViewBinding(
      ChooseMaintenanceSupervisorActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMaintenanceSupervisorActivity_ViewBinding(
      final ChooseMaintenanceSupervisorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is not in the layout or
    // the view is not of the stated type.
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.linearSupervisorList = Utils.findRequiredViewAsType(source, R.id.linear_supervisor_list, "field 'linearSupervisorList'", LinearLayout.class);
    target.tvSupervisorSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_selected_count, "field 'tvSupervisorSelectedCount'", TextView.class);
    target.rvSupervisorSelected = Utils.findRequiredViewAsType(source, R.id.rv_supervisor_selected, "field 'rvSupervisorSelected'", RecyclerView.class);
    target.rvSupervisorList = Utils.findRequiredViewAsType(source, R.id.rv_supervisor_list, "field 'rvSupervisorList'", RecyclerView.class);
    target.cardItemSubmit = Utils.findRequiredViewAsType(source, R.id.card_item_submit, "field 'cardItemSubmit'", CardView.class);
    target.tvSpvSelected = Utils.findRequiredViewAsType(source, R.id.tv_spv_selected, "field 'tvSpvSelected'", TextView.class);
    // The submit button is both a field and a click target, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener keeps a quick double tap from running btnSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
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
    ChooseMaintenanceSupervisorActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSearch = null;
    target.etSearch = null;
    target.linearSupervisorList = null;
    target.tvSupervisorSelectedCount = null;
    target.rvSupervisorSelected = null;
    target.rvSupervisorList = null;
    target.cardItemSubmit = null;
    target.tvSpvSelected = null;
    target.btnSubmit = null;

    // Detaching the listeners drops their references to the activity so it can be released after
    // unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
