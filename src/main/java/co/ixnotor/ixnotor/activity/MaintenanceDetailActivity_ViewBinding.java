/*
 * Connects MaintenanceDetailActivity's detail screen to the activity's fields and click handlers,
 * and later removes those connections. The screen includes a refresh layout,
 * title/briefing/schedule/task cards, a photo list with a shimmer placeholder, and a bottom card
 * of work-flow buttons. The constructor looks up each id in a source view and assigns it to the
 * activity. Clickable ids also get a debouncing listener that forwards to a named activity method,
 * and the view is kept in a field here. unbind() runs once: it nulls the activity's fields, then
 * detaches the listeners through those saved views.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() clears it, and a repeat call detects this and throws.
   */
  private MaintenanceDetailActivity target;

  /**
   * Views that received a listener are kept here for unbind(). Five of them (back, progress and
   * the three see-detail rows) have no activity field, so these fields are the only way to reach
   * them and remove their listeners.
   */
  private View linearToolClickView;

  private View ivAddImageClickView;

  private View btnCancelClickView;

  private View btnStartWorkClickView;

  private View btnFinishWorkClickView;

  private View btnApproveWorkClickView;

  private View btnCompleteClickView;

  private View btnWorkSummaryClickView;

  private View ivBackClickView;

  private View linearProgressClickView;

  private View linearSeeDetailTaskClickView;

  private View linearSeeDetailBriefingClickView;

  private View linearSeeDetailScheduleClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs. Otherwise the first required lookup throws.
   */
  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException when the id is missing or the view is not of
   * the expected type, and names the field or method in the message. A layout edit that drops or
   * retypes one of these ids fails here instead of later with a null field.
   */
  public MaintenanceDetailActivity_ViewBinding(final MaintenanceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The display views from here through the task seek bar are fields only. The activity fills
    // them in, and none gets a listener from this class.
    target.swipeLayoutMaintenanceDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_maintenance_detail, "field 'swipeLayoutMaintenanceDetail'", SwipeRefreshLayout.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'progressBarLoading'", ProgressBar.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", CardView.class);
    target.tvWoNumber = Utils.findRequiredViewAsType(source, R.id.tv_wo_number, "field 'tvWoNumber'", TextView.class);
    target.tvPrefTime = Utils.findRequiredViewAsType(source, R.id.tv_pref_time, "field 'tvPrefTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMaintenanceName = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tvMaintenanceName'", TextView.class);
    target.tvCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tvCreateAt'", TextView.class);
    target.tvTower = Utils.findRequiredViewAsType(source, R.id.tv_tower, "field 'tvTower'", TextView.class);
    target.linearLocation = Utils.findRequiredViewAsType(source, R.id.linear_location, "field 'linearLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.cardBriefing = Utils.findRequiredViewAsType(source, R.id.card_briefing, "field 'cardBriefing'", CardView.class);
    target.tvBriefing = Utils.findRequiredViewAsType(source, R.id.tv_briefing, "field 'tvBriefing'", TextView.class);
    target.cardSchedule = Utils.findRequiredViewAsType(source, R.id.card_schedule, "field 'cardSchedule'", CardView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvSpvAndStaff = Utils.findRequiredViewAsType(source, R.id.tv_spv_and_staff, "field 'tvSpvAndStaff'", TextView.class);
    target.cardTask = Utils.findRequiredViewAsType(source, R.id.card_task, "field 'cardTask'", CardView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.seekBarTask = Utils.findRequiredViewAsType(source, R.id.seek_bar_task, "field 'seekBarTask'", SeekBar.class);
    // The view is found once and used both for the typed field and the listener, so the id is
    // searched a single time.
    view = Utils.findRequiredView(source, R.id.linear_tool, "field 'linearTool' and method 'linearToolClick'");
    target.linearTool = Utils.castView(view, R.id.linear_tool, "field 'linearTool'", LinearLayout.class);
    linearToolClickView = view;
    // The listener captures the final target, so the view references the activity until unbind()
    // removes it. The debouncing base class ignores a second click arriving before clicks are
    // re-enabled, so linearToolClick is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearToolClick();
      }
    });
    target.cardPhoto = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'cardPhoto'", CardView.class);
    // The shimmer layout and the photo RecyclerView are separate fields, so the activity can
    // switch between the placeholder and the list.
    target.shimmerPhoto = Utils.findRequiredViewAsType(source, R.id.shimmer_photo, "field 'shimmerPhoto'", ShimmerFrameLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The add-image icon is both a field and a click source, forwarding to ivAddImageClick.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    target.cardActionBottom = Utils.findRequiredViewAsType(source, R.id.card_action_bottom, "field 'cardActionBottom'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btnCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClick();
      }
    });
    // btnProcess gets a field but no listener here, so any click handling for it must be attached
    // by the activity itself.
    target.btnProcess = Utils.findRequiredViewAsType(source, R.id.btn_process, "field 'btnProcess'", Button.class);
    // Each work-flow button (start, finish, approve, complete and summary) has its own id and
    // handler, so the activity can show or hide them independently and route each click
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_start_work, "field 'btnStartWork' and method 'btnStartWorkClick'");
    target.btnStartWork = Utils.castView(view, R.id.btn_start_work, "field 'btnStartWork'", Button.class);
    btnStartWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStartWorkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish_work, "field 'btnFinishWork' and method 'btnFinishWorkClick'");
    target.btnFinishWork = Utils.castView(view, R.id.btn_finish_work, "field 'btnFinishWork'", Button.class);
    btnFinishWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinishWorkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approve_work, "field 'btnApproveWork' and method 'btnApproveWorkClick'");
    target.btnApproveWork = Utils.castView(view, R.id.btn_approve_work, "field 'btnApproveWork'", Button.class);
    btnApproveWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnApproveWorkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'btnCompleteClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCompleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_summary, "field 'btnWorkSummary' and method 'btnWorkSummaryClick'");
    target.btnWorkSummary = Utils.castView(view, R.id.btn_work_summary, "field 'btnWorkSummary'", Button.class);
    btnWorkSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWorkSummaryClick();
      }
    });
    // The back icon and the four views after it are bound for their clicks only. Their saved
    // ...ClickView field is the sole reference this class keeps to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    // The progress row and the three see-detail rows below each forward to a distinct method, so
    // tapping the task, briefing or schedule card footer opens the matching detail.
    view = Utils.findRequiredView(source, R.id.linear_progress, "method 'linearProgressClick'");
    linearProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearProgressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_see_detail_task, "method 'linearSeeDetailTaskClick'");
    linearSeeDetailTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearSeeDetailTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_see_detail_briefing, "method 'linearSeeDetailBriefingClick'");
    linearSeeDetailBriefingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearSeeDetailBriefingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_see_detail_schedule, "method 'linearSeeDetailScheduleClick'");
    linearSeeDetailScheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearSeeDetailScheduleClick();
      }
    });
  }

  /**
   * Clears all bindings made by the constructor. The guard turns a second call into an
   * IllegalStateException rather than a NullPointerException on the saved views.
   */
  @Override
  public void unbind() {
    MaintenanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is nulled first, so the guard trips on any later call. The local
    // copy keeps the cleanup working for the rest of this method.
    this.target = null;

    // Once these are null, any activity code that reads these views after unbind(), such as a late
    // network callback updating text, gets null.
    target.swipeLayoutMaintenanceDetail = null;
    target.linearStatusMode = null;
    target.progressBarLoading = null;
    target.cardTitle = null;
    target.tvWoNumber = null;
    target.tvPrefTime = null;
    target.tvStatus = null;
    target.tvMaintenanceName = null;
    target.tvCreateAt = null;
    target.tvTower = null;
    target.linearLocation = null;
    target.tvLocation = null;
    target.cardBriefing = null;
    target.tvBriefing = null;
    target.cardSchedule = null;
    target.tvSchedule = null;
    target.tvSpvAndStaff = null;
    target.cardTask = null;
    target.tvTask = null;
    target.tvDone = null;
    target.seekBarTask = null;
    target.linearTool = null;
    target.cardPhoto = null;
    target.shimmerPhoto = null;
    target.rvPhoto = null;
    target.ivAddImage = null;
    target.cardActionBottom = null;
    target.btnCancel = null;
    target.btnProcess = null;
    target.btnStartWork = null;
    target.btnFinishWork = null;
    target.btnApproveWork = null;
    target.btnComplete = null;
    target.btnWorkSummary = null;

    // Setting each listener to null removes the reference from the view to the activity held by
    // the anonymous listener. The saved view is then dropped, including the five that have no
    // activity field.
    linearToolClickView.setOnClickListener(null);
    linearToolClickView = null;
    ivAddImageClickView.setOnClickListener(null);
    ivAddImageClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnStartWorkClickView.setOnClickListener(null);
    btnStartWorkClickView = null;
    btnFinishWorkClickView.setOnClickListener(null);
    btnFinishWorkClickView = null;
    btnApproveWorkClickView.setOnClickListener(null);
    btnApproveWorkClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
    btnWorkSummaryClickView.setOnClickListener(null);
    btnWorkSummaryClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    linearProgressClickView.setOnClickListener(null);
    linearProgressClickView = null;
    linearSeeDetailTaskClickView.setOnClickListener(null);
    linearSeeDetailTaskClickView = null;
    linearSeeDetailBriefingClickView.setOnClickListener(null);
    linearSeeDetailBriefingClickView = null;
    linearSeeDetailScheduleClickView.setOnClickListener(null);
    linearSeeDetailScheduleClickView = null;
  }
}
