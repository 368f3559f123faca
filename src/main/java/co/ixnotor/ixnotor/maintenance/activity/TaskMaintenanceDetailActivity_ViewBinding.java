/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on the
 * back icon to ivBackClick. unbind reverses this. The one-argument constructor uses the window's
 * decor view as the root for all lookups. Each required lookup fails if the id is absent or the
 * view has the wrong type.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class TaskMaintenanceDetailActivity_ViewBinding implements Unbinder {
  private TaskMaintenanceDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View viewIvBack;

  public TaskMaintenanceDetailActivity_ViewBinding(TaskMaintenanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskMaintenanceDetailActivity_ViewBinding(final TaskMaintenanceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMaintenanceName = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tvMaintenanceName'", TextView.class);
    target.tvTaskTotal = Utils.findRequiredViewAsType(source, R.id.tv_task_total, "field 'tvTaskTotal'", TextView.class);
    target.tvTaskDone = Utils.findRequiredViewAsType(source, R.id.tv_task_done, "field 'tvTaskDone'", TextView.class);
    target.linearAction = Utils.findRequiredViewAsType(source, R.id.linear_action, "field 'linearAction'", LinearLayout.class);
    target.swipeLayoutTask = Utils.findRequiredViewAsType(source, R.id.swipe_layout_task, "field 'swipeLayoutTask'", SwipeRefreshLayout.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.linearNotStartWork = Utils.findRequiredViewAsType(source, R.id.linear_not_start_work, "field 'linearNotStartWork'", LinearLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    viewIvBack = view;
    // A debouncing listener, so rapid repeated taps on the back icon do not each call ivBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskMaintenanceDetailActivity target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintenanceName = null;
    target.tvTaskTotal = null;
    target.tvTaskDone = null;
    target.linearAction = null;
    target.swipeLayoutTask = null;
    target.linearStatusMode = null;
    target.linearNotStartWork = null;
    target.rvTask = null;
    target.progressBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
