/*
 * Connects PackageDetailActivity to its layout. The constructor looks up each bound view by id
 * under a source view, casts it to the field's type, stores it on the activity and attaches click
 * listeners that call the matching handler methods. The eight clickable views are also kept here
 * so that unbind can detach their listeners before it clears every bound field on the activity.
 * unbind works once; a second call throws.
 */
package co.ixnotor.ixnotor.packageManagement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as already cleared.
   */
  private PackageDetailActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; iv_back and the three
   * buttons have no field on the activity.
   */
  private View view7f0a0151;

  private View view7f0a0179;

  private View view7f0a017a;

  private View view7f0a017b;

  private View view7f0a0072;

  private View view7f0a005f;

  private View view7f0a0068;

  private View view7f0a01de;

  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.swipeLayoutPackageDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_package_detail, "field 'swipeLayoutPackageDetail'", SwipeRefreshLayout.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'progressBarLoading'", ProgressBar.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", CardView.class);
    // A view that is both a field and a click target is found once, cast separately and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'ivOptionClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view7f0a0179 = view;
    // DebouncingOnClickListener suppresses a second click that arrives before it re-enables, so a
    // fast double tap runs ivOptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOptionClick();
      }
    });
    target.tvPackageNumber = Utils.findRequiredViewAsType(source, R.id.tv_package_no, "field 'tvPackageNumber'", TextView.class);
    target.tvPrefTime = Utils.findRequiredViewAsType(source, R.id.tv_pref_time, "field 'tvPrefTime'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPackageOwner = Utils.findRequiredViewAsType(source, R.id.tv_package_owner, "field 'tvPackageOwner'", TextView.class);
    target.tvNotifyTo = Utils.findRequiredViewAsType(source, R.id.tv_notify_to, "field 'tvNotifyTo'", TextView.class);
    target.tvCourierType = Utils.findRequiredViewAsType(source, R.id.tv_courier_type, "field 'tvCourierType'", TextView.class);
    target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tvCourierName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPickedName = Utils.findRequiredViewAsType(source, R.id.tv_picked_name, "field 'tvPickedName'", TextView.class);
    target.tvPickedTime = Utils.findRequiredViewAsType(source, R.id.tv_picked_time, "field 'tvPickedTime'", TextView.class);
    target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'tvRecipientName'", TextView.class);
    target.tvRecipientTime = Utils.findRequiredViewAsType(source, R.id.tv_recipient_time, "field 'tvRecipientTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_progress, "field 'linearProgress' and method 'linearProgressClick'");
    target.linearProgress = Utils.castView(view, R.id.linear_progress, "field 'linearProgress'", LinearLayout.class);
    view7f0a01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearProgressClick();
      }
    });
    target.cardPhoto = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'cardPhoto'", CardView.class);
    target.linearPhotoPackage = Utils.findRequiredViewAsType(source, R.id.linear_photo_package, "field 'linearPhotoPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_package, "field 'ivPhotoPackage' and method 'photoPackageClick'");
    target.ivPhotoPackage = Utils.castView(view, R.id.iv_photo_package, "field 'ivPhotoPackage'", ImageView.class);
    view7f0a017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoPackageClick();
      }
    });
    target.linearPhotoRecipient = Utils.findRequiredViewAsType(source, R.id.linear_photo_recipient, "field 'linearPhotoRecipient'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_recipient, "field 'ivPhotoRecipient' and method 'photoRecipientClick'");
    target.ivPhotoRecipient = Utils.castView(view, R.id.iv_photo_recipient, "field 'ivPhotoRecipient'", ImageView.class);
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoRecipientClick();
      }
    });
    target.cardActionBottom = Utils.findRequiredViewAsType(source, R.id.card_action_bottom, "field 'cardActionBottom'", CardView.class);
    // iv_back, btn_notify_tenant, btn_change_location and btn_confirm are looked up only to attach
    // handlers; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_tenant, "method 'btnNotifyTenantClick'");
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNotifyTenantClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_location, "method 'btnChangeLocationClick'");
    view7f0a005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChangeLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnConfirmClick'");
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.swipeLayoutPackageDetail = null;
    target.linearStatusMode = null;
    target.progressBarLoading = null;
    target.cardTitle = null;
    target.ivOption = null;
    target.tvPackageNumber = null;
    target.tvPrefTime = null;
    target.tvPackageName = null;
    target.tvUnit = null;
    target.tvPackageOwner = null;
    target.tvNotifyTo = null;
    target.tvCourierType = null;
    target.tvCourierName = null;
    target.tvLocation = null;
    target.tvPickedName = null;
    target.tvPickedTime = null;
    target.tvRecipientName = null;
    target.tvRecipientTime = null;
    target.linearProgress = null;
    target.cardPhoto = null;
    target.linearPhotoPackage = null;
    target.ivPhotoPackage = null;
    target.linearPhotoRecipient = null;
    target.ivPhotoRecipient = null;
    target.cardActionBottom = null;

    // Detaching listeners removes the views' references back to the target held by the anonymous
    // click listeners.
    view7f0a0179.setOnClickListener(null);
    view7f0a0179 = null;
    view7f0a01de.setOnClickListener(null);
    view7f0a01de = null;
    view7f0a017a.setOnClickListener(null);
    view7f0a017a = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a005f.setOnClickListener(null);
    view7f0a005f = null;
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
  }
}
