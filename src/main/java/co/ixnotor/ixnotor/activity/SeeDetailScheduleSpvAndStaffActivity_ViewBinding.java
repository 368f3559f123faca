/*
 * Binds the schedule-detail screen's views to the target activity's fields and connects six
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by resource id under a root view. If a required view is missing or has the wrong
 * type, it throws an exception that names the field or method. For each clickable view it also
 * keeps a private reference, so unbind can later detach that view's listener. unbind may run only
 * once, and it leaves the activity's view fields null and every listener removed.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SeeDetailScheduleSpvAndStaffActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value here marks the bindings
   * as already cleared.
   */
  private SeeDetailScheduleSpvAndStaffActivity target;

  /**
   * Kept only so unbind can remove click listeners; the back view has no matching activity field,
   * so this class holds its only stored reference.
   */
  private View btnChooseSupervisorView;
  private View btnEditSupervisorView;
  private View btnChooseScheduleAndStaffView;
  private View btnRescheduleView;
  private View btnEditStaffView;
  private View ivBackView;

  /**
   * Searches from the activity window's decor view, so the content view must already be set;
   * otherwise the required lookups fail and throw.
   */
  public SeeDetailScheduleSpvAndStaffActivity_ViewBinding(
      SeeDetailScheduleSpvAndStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed as the search scope; the target is stored first so unbind can
   * reach it later.
   */
  public SeeDetailScheduleSpvAndStaffActivity_ViewBinding(
      final SeeDetailScheduleSpvAndStaffActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view across its lookup, cast and listener registration.
    View view;
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode,
        "field 'linearStatusMode'", LinearLayout.class);
    target.tvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'tvInquiryId'", TextView.class);
    target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
    target.swipeLayoutInquirSchedule = Utils.findRequiredViewAsType(source, R.id.swipe_layout_inquiry_schedule, "field 'swipeLayoutInquirSchedule'", SwipeRefreshLayout.class);

    target.linearChooseSupervisor = Utils.findRequiredViewAsType(source, R.id.linear_choose_supervisor,
        "field 'linearChooseSupervisor'", LinearLayout.class);
    // Looked up untyped first, so the same View object can be cast into the activity field and
    // also kept for unbind; the description names both the field and the method, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.btn_choose_supervisor, "field 'btnChooseSupervisor' and method 'btnChooseSupervisorClick'");
    target.btnChooseSupervisor = Utils.castView(view, R.id.btn_choose_supervisor, "field 'btnChooseSupervisor'", Button.class);
    btnChooseSupervisorView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // fast double tap calls btnChooseSupervisorClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChooseSupervisorClick();
      }
    });
    target.linearContentSupervisor = Utils.findRequiredViewAsType(source, R.id.linear_content_supervisor,
        "field 'linearContentSupervisor'", LinearLayout.class);
    target.tvSupervisorList = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_list, "field 'tvSupervisorList'", TextView.class);
    // Same lookup, cast, store and listener sequence as the choose-supervisor button, routed to
    // btnEditSupervisorClick.
    view = Utils.findRequiredView(source, R.id.btn_edit_supervisor, "field 'btnEditSupervisor' and method 'btnEditSupervisorClick'");
    target.btnEditSupervisor = Utils.castView(view, R.id.btn_edit_supervisor, "field 'btnEditSupervisor'", Button.class);
    btnEditSupervisorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditSupervisorClick();
      }
    });

    target.linearChooseScheduleStaff = Utils.findRequiredViewAsType(source, R.id.linear_choose_schedule_and_staff,
        "field 'linearChooseScheduleStaff'", LinearLayout.class);
    // Each of the next three buttons follows the same pattern, and each stored reference is
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_choose_schedule_and_staff, "field 'btnChooseScheduleAndStaff' and method 'btnChooseScheduleAndStaffClick'");
    target.btnChooseScheduleAndStaff = Utils.castView(view, R.id.btn_choose_schedule_and_staff, "field 'btnChooseScheduleAndStaff'", Button.class);
    btnChooseScheduleAndStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChooseScheduleAndStaffClick();
      }
    });
    target.linearContentScheduleAndStaff = Utils.findRequiredViewAsType(source, R.id.linear_content_schedule_and_staff,
        "field 'linearContentScheduleAndStaff'", LinearLayout.class);
    target.tvTimeSchedule = Utils.findRequiredViewAsType(source, R.id.tv_time_schedule, "field 'tvTimeSchedule'", TextView.class);
    target.tvEstimationDuration = Utils.findRequiredViewAsType(source, R.id.tv_estimation_duration, "field 'tvEstimationDuration'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reschedule, "field 'btnReschedule' and method 'btnRescheduleClick'");
    target.btnReschedule = Utils.castView(view, R.id.btn_reschedule, "field 'btnReschedule'", Button.class);
    btnRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRescheduleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_staff, "field 'btnEditStaff' and method 'btnEditStaffClick'");
    target.btnEditStaff = Utils.castView(view, R.id.btn_edit_staff, "field 'btnEditStaff'", Button.class);
    btnEditStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditStaffClick();
      }
    });

    // The back view is bound only to a handler, not to an activity field, so it needs no cast and
    // its description names just the method.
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
    // Copied to a local so the field can be nulled before clearing; a second call finds null and
    // throws IllegalStateException.
    SeeDetailScheduleSpvAndStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these view fields gets null, while the views
    // themselves are no longer held by the activity.
    target.linearStatusMode = null;
    target.tvInquiryId = null;
    target.tvInquiryName = null;
    target.swipeLayoutInquirSchedule = null;

    target.linearChooseSupervisor = null;
    target.btnChooseSupervisor = null;
    target.linearContentSupervisor = null;
    target.tvSupervisorList = null;
    target.btnEditSupervisor = null;

    target.linearChooseScheduleStaff = null;
    target.btnChooseScheduleAndStaff = null;
    target.linearContentScheduleAndStaff = null;
    target.tvTimeSchedule = null;
    target.tvEstimationDuration = null;
    target.tvStaff = null;
    target.btnReschedule = null;
    target.btnEditStaff = null;

    // Each listener is an anonymous class holding the activity through target, so removing it and
    // dropping the view reference releases that link.
    btnChooseSupervisorView.setOnClickListener(null);
    btnChooseSupervisorView = null;
    btnEditSupervisorView.setOnClickListener(null);
    btnEditSupervisorView = null;
    btnChooseScheduleAndStaffView.setOnClickListener(null);
    btnChooseScheduleAndStaffView = null;
    btnRescheduleView.setOnClickListener(null);
    btnRescheduleView = null;
    btnEditStaffView.setOnClickListener(null);
    btnEditStaffView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
