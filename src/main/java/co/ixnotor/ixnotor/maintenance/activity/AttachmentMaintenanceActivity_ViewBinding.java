/*
 * Binds AttachmentMaintenanceActivity's view fields and click handlers to the inflated layout, and
 * undoes that binding. The constructor looks up each view by id under a root view and stores it in
 * the activity's field. It routes the add-photo button and the back arrow to the activity's click
 * methods. unbind nulls those fields and detaches both listeners, and it may run only once.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AttachmentMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private AttachmentMaintenanceActivity target;

  /**
   * Keeps the add-photo button so unbind can detach its listener.
   */
  private View view7f0a0057;

  /**
   * Keeps the back arrow, which has no field in the activity, so unbind can detach its listener.
   */
  private View view7f0a0151;

  public AttachmentMaintenanceActivity_ViewBinding(AttachmentMaintenanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentMaintenanceActivity_ViewBinding(final AttachmentMaintenanceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvMaintenanceName = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tvMaintenanceName'", TextView.class);
    target.linearActionPhoto = Utils.findRequiredViewAsType(source, R.id.linear_action_photo, "field 'linearActionPhoto'", LinearLayout.class);
    // The button is looked up once and then serves both as the field value and as the target of
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'btnAddPhoto' and method 'btnAddPhotoClick'");
    target.btnAddPhoto = Utils.castView(view, R.id.btn_add_photo, "field 'btnAddPhoto'", Button.class);
    view7f0a0057 = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a
    // quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPhotoClick();
      }
    });
    target.swipeLayoutPhoto = Utils.findRequiredViewAsType(source, R.id.swipe_layout_photo, "field 'swipeLayoutPhoto'", SwipeRefreshLayout.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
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
    AttachmentMaintenanceActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintenanceName = null;
    target.linearActionPhoto = null;
    target.btnAddPhoto = null;
    target.swipeLayoutPhoto = null;
    target.linearStatusMode = null;
    target.rvPhoto = null;
    target.progressBar = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
