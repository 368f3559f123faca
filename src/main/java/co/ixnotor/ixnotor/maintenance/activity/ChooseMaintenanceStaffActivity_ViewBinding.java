/*
 * Connects a ChooseMaintenanceStaffActivity to the views of its layout. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches debounced
 * click listeners that pass taps on the submit button and the back icon to btnSubmitClick and
 * ivBackClick. The two clickable views are kept here so unbind can later remove their listeners.
 * Every view must already exist under the root, otherwise the lookup fails. unbind may run only
 * once.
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

public class ChooseMaintenanceStaffActivity_ViewBinding implements Unbinder {
  private ChooseMaintenanceStaffActivity target;

  private View btnSubmitView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  public ChooseMaintenanceStaffActivity_ViewBinding(ChooseMaintenanceStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMaintenanceStaffActivity_ViewBinding(final ChooseMaintenanceStaffActivity target,
      View source) {
    this.target = target;

    View view;
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.linearStaffList = Utils.findRequiredViewAsType(source, R.id.linear_staff_list, "field 'linearStaffList'", LinearLayout.class);
    target.tvStaffSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_staff_selected_count, "field 'tvStaffSelectedCount'", TextView.class);
    target.rvStaffSelected = Utils.findRequiredViewAsType(source, R.id.rv_staff_selected, "field 'rvStaffSelected'", RecyclerView.class);
    target.rvStaffList = Utils.findRequiredViewAsType(source, R.id.rv_staff_list, "field 'rvStaffList'", RecyclerView.class);
    target.cardItemSubmit = Utils.findRequiredViewAsType(source, R.id.card_item_submit, "field 'cardItemSubmit'", CardView.class);
    target.tvStaffSelected = Utils.findRequiredViewAsType(source, R.id.tv_staff_selected, "field 'tvStaffSelected'", TextView.class);
    // The submit button needs both a typed field and a click handler, so the plain view is fetched
    // once, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmitClick();
      }
    });
    // The back icon has no field in the activity; only its listener is bound, so this class holds
    // the only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMaintenanceStaffActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSearch = null;
    target.etSearch = null;
    target.linearStaffList = null;
    target.tvStaffSelectedCount = null;
    target.rvStaffSelected = null;
    target.rvStaffList = null;
    target.cardItemSubmit = null;
    target.tvStaffSelected = null;
    target.btnSubmit = null;

    // Each listener captures the activity as target, so it is removed before the view reference is
    // dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
