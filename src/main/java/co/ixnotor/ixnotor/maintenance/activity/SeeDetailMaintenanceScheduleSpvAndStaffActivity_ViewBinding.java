/*
 * Connects the activity's annotated fields and click handlers to the views under one root view,
 * which is what ButterKnife.bind(this) in onCreate relies on. The two-argument constructor finds
 * each required view by id, casts it to the field's type, and assigns it to the target. For the
 * five clickable views, it also installs a debouncing listener that calls the target's handler
 * method. unbind undoes all of this in one pass and can be called only once.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SeeDetailMaintenanceScheduleSpvAndStaffActivity_ViewBinding implements Unbinder {
  private SeeDetailMaintenanceScheduleSpvAndStaffActivity target;

  /**
   * Kept only so unbind can detach their listeners. viewSource holds the choose-supervisor button,
   * viewSource2 the edit-supervisor button, viewSource3 choose-schedule-and-staff, viewSource4
   * edit-staff, and viewSource5 the back icon.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  public SeeDetailMaintenanceScheduleSpvAndStaffActivity_ViewBinding(
      SeeDetailMaintenanceScheduleSpvAndStaffActivity target) {
    // With an activity alone, the lookup root is the window's decor view, which contains the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SeeDetailMaintenanceScheduleSpvAndStaffActivity_ViewBinding(
      final SeeDetailMaintenanceScheduleSpvAndStaffActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type. The description string exists only for that message.
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.tvMaintenanceName = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tvMaintenanceName'", TextView.class);
    target.swipeLayoutMaintenanceSchedule = Utils.findRequiredViewAsType(source, R.id.swipe_layout_maintenance_schedule, "field 'swipeLayoutMaintenanceSchedule'", SwipeRefreshLayout.class);
    target.linearChooseSupervisor = Utils.findRequiredViewAsType(source, R.id.linear_choose_supervisor, "field 'linearChooseSupervisor'", LinearLayout.class);
    // Clickable views are found first and cast second, because the same View reference is also
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_choose_supervisor, "field 'btnChooseSupervisor' and method 'btnChooseSupervisorClick'");
    target.btnChooseSupervisor = Utils.castView(view, R.id.btn_choose_supervisor, "field 'btnChooseSupervisor'", Button.class);
    viewSource = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // picker screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChooseSupervisorClick();
      }
    });
    target.linearContentSupervisor = Utils.findRequiredViewAsType(source, R.id.linear_content_supervisor, "field 'linearContentSupervisor'", LinearLayout.class);
    target.tvSupervisorList = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_list, "field 'tvSupervisorList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_supervisor, "field 'btnEditSupervisor' and method 'btnEditSupervisorClick'");
    target.btnEditSupervisor = Utils.castView(view, R.id.btn_edit_supervisor, "field 'btnEditSupervisor'", Button.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditSupervisorClick();
      }
    });
    target.linearChooseScheduleStaff = Utils.findRequiredViewAsType(source, R.id.linear_choose_schedule_and_staff, "field 'linearChooseScheduleStaff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_schedule_and_staff, "field 'btnChooseScheduleAndStaff' and method 'btnChooseScheduleAndStaffClick'");
    target.btnChooseScheduleAndStaff = Utils.castView(view, R.id.btn_choose_schedule_and_staff, "field 'btnChooseScheduleAndStaff'", Button.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChooseScheduleAndStaffClick();
      }
    });
    target.linearContentScheduleAndStaff = Utils.findRequiredViewAsType(source, R.id.linear_content_schedule_and_staff, "field 'linearContentScheduleAndStaff'", LinearLayout.class);
    target.tvTimeSchedule = Utils.findRequiredViewAsType(source, R.id.tv_time_schedule, "field 'tvTimeSchedule'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_staff, "field 'btnEditStaff' and method 'btnEditStaffClick'");
    target.btnEditStaff = Utils.castView(view, R.id.btn_edit_staff, "field 'btnEditStaff'", Button.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditStaffClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The back icon has no field in the activity. It is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SeeDetailMaintenanceScheduleSpvAndStaffActivity target = this.target;
    // A second unbind throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds the view hierarchy.
    target.linearStatusMode = null;
    target.tvMaintenanceName = null;
    target.swipeLayoutMaintenanceSchedule = null;
    target.linearChooseSupervisor = null;
    target.btnChooseSupervisor = null;
    target.linearContentSupervisor = null;
    target.tvSupervisorList = null;
    target.btnEditSupervisor = null;
    target.linearChooseScheduleStaff = null;
    target.btnChooseScheduleAndStaff = null;
    target.linearContentScheduleAndStaff = null;
    target.tvTimeSchedule = null;
    target.tvStaff = null;
    target.btnEditStaff = null;
    target.progressBar = null;

    // Detaching the listeners matters because each anonymous listener keeps a reference to the
    // activity. Leaving them attached would keep it reachable through the views.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}
