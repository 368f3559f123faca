/*
 * Connects a HomeFragment to the views of its inflated layout, and later disconnects them, as a
 * ButterKnife Unbinder. The constructor looks up each required view by resource id in the source
 * view and stores it in the matching fragment field. For clickable views it also installs a
 * debouncing listener that calls a fragment method, and keeps that view in this object's own
 * fields. unbind must then be called once to null the fragment's fields and detach every listener;
 * a second call throws.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the binding as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Each ...View field keeps one clickable view so unbind can remove the listener it was given.
   * These are separate from the fragment's fields because three of them (card_inquiry_today,
   * iv_menu, btn_sync_now) have no fragment field at all.
   */
  private View cardInquiryOverdueView;

  private View linearNotProcessView;

  private View linearAwaitingScheduleView;

  private View linearNotStartAndFinishView;

  private View linearApproveBillingView;

  private View linearAwaitingApproveBillingView;

  private View linearInquiryPastItsScheduleView;

  private View linearAwaitingApprovalView;

  private View linearInquiryOverdueView;

  private View btnCreateInternalWorkOrderView;

  private View cardAssetManagementView;

  private View cardInquiryTodayView;

  private View ivMenuView;

  private View btnSyncNowView;

  /**
   * Must run after the layout holding every listed id has been inflated, because every lookup is
   * required. Utils.findRequiredView throws IllegalStateException, quoting the description string,
   * when an id is absent. The AsType variant also throws when the view's class does not match. The
   * final target is captured by each anonymous listener.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs a listener, whether or not it also fills a
    // field.
    View view;
    // Plain lookups find and cast in one call; the quoted text appears only in the exception
    // message.
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.linearStatusModeOnline = Utils.findRequiredViewAsType(source, R.id.linear_status_mode_online, "field 'linearStatusModeOnline'", LinearLayout.class);
    target.swipeRefreshLayoutDashboard = Utils.findRequiredViewAsType(source, R.id.swipe_layout_dashboard, "field 'swipeRefreshLayoutDashboard'", SwipeRefreshLayout.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    // For clickable views the view is found once and cast separately for the field, then kept for
    // unbind and given a listener. The description names both the field and the click method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.card_inquiry_overdue, "field 'cardInquiryOverdue' and method 'linearInquiryOverdueClick'");
    target.cardInquiryOverdue = Utils.castView(view, R.id.card_inquiry_overdue, "field 'cardInquiryOverdue'", CardView.class);
    cardInquiryOverdueView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and forwards each accepted click to
    // doClick. doClick ignores the clicked view and calls the fragment method with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearInquiryOverdueClick();
      }
    });
    target.tvCountInquiry = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry, "field 'tvCountInquiry'", TextView.class);
    target.cardInquiryCount = Utils.findRequiredViewAsType(source, R.id.card_inquiry_count, "field 'cardInquiryCount'", CardView.class);
    view = Utils.findRequiredView(source, R.id.linear_not_process, "field 'linearNotProcess' and method 'linearNotProcessClick'");
    target.linearNotProcess = Utils.castView(view, R.id.linear_not_process, "field 'linearNotProcess'", LinearLayout.class);
    linearNotProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearNotProcessClick();
      }
    });
    target.tvCountInquiryNotProcess = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_not_process, "field 'tvCountInquiryNotProcess'", TextView.class);
    target.tvInquiryNotProcess = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_not_process, "field 'tvInquiryNotProcess'", TextView.class);
    // Views bound as plain View are not cast, so any view class with this id is accepted.
    target.viewNotProcess = Utils.findRequiredView(source, R.id.view_not_process, "field 'viewNotProcess'");
    view = Utils.findRequiredView(source, R.id.linear_awaiting_schedule, "field 'linearAwaitingSchedule' and method 'linearAwaitingScheduleClick'");
    target.linearAwaitingSchedule = Utils.castView(view, R.id.linear_awaiting_schedule, "field 'linearAwaitingSchedule'", LinearLayout.class);
    linearAwaitingScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAwaitingScheduleClick();
      }
    });
    target.tvCountInquiryAwaitingSchedule = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_awaiting_schedule, "field 'tvCountInquiryAwaitingSchedule'", TextView.class);
    target.viewAwaitingSchedule = Utils.findRequiredView(source, R.id.view_awaiting_schedule, "field 'viewAwaitingSchedule'");
    view = Utils.findRequiredView(source, R.id.linear_not_start_and_finish, "field 'linearNotStartAndFinish' and method 'linearNotStartAndFinishClick'");
    target.linearNotStartAndFinish = Utils.castView(view, R.id.linear_not_start_and_finish, "field 'linearNotStartAndFinish'", LinearLayout.class);
    linearNotStartAndFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearNotStartAndFinishClick();
      }
    });
    target.tvCountInquiryNotStartAndFinish = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_not_start_and_finish, "field 'tvCountInquiryNotStartAndFinish'", TextView.class);
    target.viewNotStartAndFinish = Utils.findRequiredView(source, R.id.view_not_start_and_finish, "field 'viewNotStartAndFinish'");
    view = Utils.findRequiredView(source, R.id.linear_approve_billing, "field 'linearApproveBilling' and method 'linearApproveBillingClick'");
    target.linearApproveBilling = Utils.castView(view, R.id.linear_approve_billing, "field 'linearApproveBilling'", LinearLayout.class);
    linearApproveBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearApproveBillingClick();
      }
    });
    target.tvCountInquiryApproveBilling = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_approve_billing, "field 'tvCountInquiryApproveBilling'", TextView.class);
    target.viewApproveBilling = Utils.findRequiredView(source, R.id.view_approve_billing, "field 'viewApproveBilling'");
    view = Utils.findRequiredView(source, R.id.linear_awaiting_approve_billing, "field 'linearAwaitingApproveBilling' and method 'linearAwaitingApproveBillingClick'");
    target.linearAwaitingApproveBilling = Utils.castView(view, R.id.linear_awaiting_approve_billing, "field 'linearAwaitingApproveBilling'", LinearLayout.class);
    linearAwaitingApproveBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAwaitingApproveBillingClick();
      }
    });
    target.tvCountInquiryAwaitingApproveBilling = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_awaiting_approve_billing, "field 'tvCountInquiryAwaitingApproveBilling'", TextView.class);
    target.viewAwaitingApproveBilling = Utils.findRequiredView(source, R.id.view_awaiting_approve_billing, "field 'viewAwaitingApproveBilling'");
    view = Utils.findRequiredView(source, R.id.linear_inquiry_past_its_schedule, "field 'linearInquiryPastItsSchedule' and method 'linearInquiryPastItsScheduleClick'");
    target.linearInquiryPastItsSchedule = Utils.castView(view, R.id.linear_inquiry_past_its_schedule, "field 'linearInquiryPastItsSchedule'", LinearLayout.class);
    linearInquiryPastItsScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearInquiryPastItsScheduleClick();
      }
    });
    target.tvCountInquiryPastItsSchedule = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_past_its_schedule, "field 'tvCountInquiryPastItsSchedule'", TextView.class);
    target.viewInquiryPastItsSchedule = Utils.findRequiredView(source, R.id.view_inquiry_past_its_schedule, "field 'viewInquiryPastItsSchedule'");
    view = Utils.findRequiredView(source, R.id.linear_awaiting_approval, "field 'linearAwaitingApproval' and method 'linearAwaitingApprovalClick'");
    target.linearAwaitingApproval = Utils.castView(view, R.id.linear_awaiting_approval, "field 'linearAwaitingApproval'", LinearLayout.class);
    linearAwaitingApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAwaitingApprovalClick();
      }
    });
    target.tvCountInquiryAwaitingApproval = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_awaiting_approval, "field 'tvCountInquiryAwaitingApproval'", TextView.class);
    // This row calls the same linearInquiryOverdueClick as card_inquiry_overdue above, so either
    // view reaches one handler. Each keeps its own listener and its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.linear_inquiry_overdue, "field 'linearInquiryOverdue' and method 'linearInquiryOverdueClick'");
    target.linearInquiryOverdue = Utils.castView(view, R.id.linear_inquiry_overdue, "field 'linearInquiryOverdue'", LinearLayout.class);
    linearInquiryOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearInquiryOverdueClick();
      }
    });
    target.tvCountInquiryOverdue = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_overdue, "field 'tvCountInquiryOverdue'", TextView.class);
    target.tvAwaitingApprove = Utils.findRequiredViewAsType(source, R.id.tv_awaiting_approve, "field 'tvAwaitingApprove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_internal_work_order, "field 'btnCreateInternalWorkOrder' and method 'btnCreateInternalWorkOrderClick'");
    target.btnCreateInternalWorkOrder = Utils.castView(view, R.id.btn_create_internal_work_order, "field 'btnCreateInternalWorkOrder'", Button.class);
    btnCreateInternalWorkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCreateInternalWorkOrderClick();
      }
    });
    target.tvCountInquiryToday = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_today, "field 'tvCountInquiryToday'", TextView.class);
    // The id card_management_today and the method cardManagementTodayClick are bound to the field
    // cardAssetManagement. The id, not the field name, decides which view is found.
    view = Utils.findRequiredView(source, R.id.card_management_today, "field 'cardAssetManagement' and method 'cardManagementTodayClick'");
    target.cardAssetManagement = Utils.castView(view, R.id.card_management_today, "field 'cardAssetManagement'", CardView.class);
    cardAssetManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardManagementTodayClick();
      }
    });
    target.tvCountManagementToday = Utils.findRequiredViewAsType(source, R.id.tv_count_management_today, "field 'tvCountManagementToday'", TextView.class);
    target.rvInquiryList = Utils.findRequiredViewAsType(source, R.id.rv_inquiry_list, "field 'rvInquiryList'", RecyclerView.class);
    target.linearNoInquiry = Utils.findRequiredViewAsType(source, R.id.linear_no_inquiry, "field 'linearNoInquiry'", LinearLayout.class);
    target.shimmerMaintenanceScheduleToday = Utils.findRequiredViewAsType(source, R.id.shimmer_maintenance_schedule_today, "field 'shimmerMaintenanceScheduleToday'", ShimmerFrameLayout.class);
    target.shimmerInquiryScheduleToday = Utils.findRequiredViewAsType(source, R.id.shimmer_inquiry_schedule_today, "field 'shimmerInquiryScheduleToday'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The last three views only get listeners and fill no fragment field, so the description names
    // just the method. After this point only the stored ...View fields reach them.
    view = Utils.findRequiredView(source, R.id.card_inquiry_today, "method 'cardInquiryTodayClick'");
    cardInquiryTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardInquiryTodayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'ivMenuClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync_now, "method 'btnSyncNowClick'");
    btnSyncNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSyncNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing it lets the rest of unbind work on the fragment
    // while this binding already reads as cleared.
    HomeFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree; reading any of them
    // after unbind yields null.
    target.linearStatusMode = null;
    target.linearStatusModeOnline = null;
    target.swipeRefreshLayoutDashboard = null;
    target.tvFullName = null;
    target.cardInquiryOverdue = null;
    target.tvCountInquiry = null;
    target.cardInquiryCount = null;
    target.linearNotProcess = null;
    target.tvCountInquiryNotProcess = null;
    target.tvInquiryNotProcess = null;
    target.viewNotProcess = null;
    target.linearAwaitingSchedule = null;
    target.tvCountInquiryAwaitingSchedule = null;
    target.viewAwaitingSchedule = null;
    target.linearNotStartAndFinish = null;
    target.tvCountInquiryNotStartAndFinish = null;
    target.viewNotStartAndFinish = null;
    target.linearApproveBilling = null;
    target.tvCountInquiryApproveBilling = null;
    target.viewApproveBilling = null;
    target.linearAwaitingApproveBilling = null;
    target.tvCountInquiryAwaitingApproveBilling = null;
    target.viewAwaitingApproveBilling = null;
    target.linearInquiryPastItsSchedule = null;
    target.tvCountInquiryPastItsSchedule = null;
    target.viewInquiryPastItsSchedule = null;
    target.linearAwaitingApproval = null;
    target.tvCountInquiryAwaitingApproval = null;
    target.linearInquiryOverdue = null;
    target.tvCountInquiryOverdue = null;
    target.tvAwaitingApprove = null;
    target.btnCreateInternalWorkOrder = null;
    target.tvCountInquiryToday = null;
    target.cardAssetManagement = null;
    target.tvCountManagementToday = null;
    target.rvInquiryList = null;
    target.linearNoInquiry = null;
    target.shimmerMaintenanceScheduleToday = null;
    target.shimmerInquiryScheduleToday = null;
    target.progressBar = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which holds
    // the fragment; the stored view is then dropped as well. Each stored view is dereferenced
    // directly, relying on the constructor having set all of them.
    cardInquiryOverdueView.setOnClickListener(null);
    cardInquiryOverdueView = null;
    linearNotProcessView.setOnClickListener(null);
    linearNotProcessView = null;
    linearAwaitingScheduleView.setOnClickListener(null);
    linearAwaitingScheduleView = null;
    linearNotStartAndFinishView.setOnClickListener(null);
    linearNotStartAndFinishView = null;
    linearApproveBillingView.setOnClickListener(null);
    linearApproveBillingView = null;
    linearAwaitingApproveBillingView.setOnClickListener(null);
    linearAwaitingApproveBillingView = null;
    linearInquiryPastItsScheduleView.setOnClickListener(null);
    linearInquiryPastItsScheduleView = null;
    linearAwaitingApprovalView.setOnClickListener(null);
    linearAwaitingApprovalView = null;
    linearInquiryOverdueView.setOnClickListener(null);
    linearInquiryOverdueView = null;
    btnCreateInternalWorkOrderView.setOnClickListener(null);
    btnCreateInternalWorkOrderView = null;
    cardAssetManagementView.setOnClickListener(null);
    cardAssetManagementView = null;
    cardInquiryTodayView.setOnClickListener(null);
    cardInquiryTodayView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    btnSyncNowView.setOnClickListener(null);
    btnSyncNowView = null;
  }
}
