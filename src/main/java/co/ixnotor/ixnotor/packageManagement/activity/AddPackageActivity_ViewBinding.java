/*
 * Wires AddPackageActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's package-visible fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. The private View fields keep the clickable views so
 * unbind can detach their listeners. The constructor must run once after the layout is set, and
 * unbind once when the activity is torn down; a second unbind throws.
 */
package co.ixnotor.ixnotor.packageManagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AddPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings as already
   * cleared.
   */
  private AddPackageActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove it even
   * after the matching activity field has been nulled. viewBack has no activity field at all.
   */
  private View viewTower;
  private View viewFloor;
  private View viewUnit;
  private View viewTenantModeOne;
  private View viewTenantModeTwo;
  private View viewRoomRental;
  private View viewPickedName;
  private View viewLocation;
  private View viewTypePackage;
  private View viewDateReceive;
  private View viewTimeReceive;
  private View viewAddImage;
  private View viewSubmit;
  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AddPackageActivity_ViewBinding(AddPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every Utils.findRequired* call throws IllegalStateException if the id is absent from source.
   * The quoted string names the field or method and is used only in that error message.
   */
  public AddPackageActivity_ViewBinding(final AddPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a view of the wrong class also throws
    // rather than returning null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Views that serve as both a field and a click source are found once with findRequiredView and
    // then cast, so the same instance gets the field value and the listener.
    view = Utils.findRequiredView(source, R.id.tv_tower, "field 'tvTower' and method 'tvTowerClick'");
    target.tvTower = Utils.castView(view, R.id.tv_tower, "field 'tvTower'", TextView.class);
    viewTower = view;
    // DebouncingOnClickListener swallows a click arriving before the re-enable posted by the
    // previous click has run, so a quick double tap calls tvTowerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTowerClick();
      }
    });
    // linearModeOne, linearModeTwo, the cards and the EditText fields are bound without listeners,
    // so unbind only nulls them.
    target.linearModeOne = Utils.findRequiredViewAsType(source, R.id.linear_mode_one, "field 'linearModeOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'tvFloorClick'");
    target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    viewFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFloorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'tvUnitClick'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    viewUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tenant_mode_one, "field 'tvTenantModeOne' and method 'tvTenantModeOneClick'");
    target.tvTenantModeOne = Utils.castView(view, R.id.tv_tenant_mode_one, "field 'tvTenantModeOne'", TextView.class);
    viewTenantModeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTenantModeOneClick();
      }
    });
    target.linearModeTwo = Utils.findRequiredViewAsType(source, R.id.linear_mode_two, "field 'linearModeTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tenant_mode_two, "field 'tvTenantModeTwo' and method 'tvTenantModeTwoClick'");
    target.tvTenantModeTwo = Utils.castView(view, R.id.tv_tenant_mode_two, "field 'tvTenantModeTwo'", TextView.class);
    viewTenantModeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTenantModeTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_rental, "field 'tvRoomRental' and method 'tvRoomRentalClick'");
    target.tvRoomRental = Utils.castView(view, R.id.tv_room_rental, "field 'tvRoomRental'", TextView.class);
    viewRoomRental = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRoomRentalClick();
      }
    });
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_picked_name, "field 'tvPickedName' and method 'tvPickedNameClick'");
    target.tvPickedName = Utils.castView(view, R.id.tv_picked_name, "field 'tvPickedName'", TextView.class);
    viewPickedName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPickedNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'tvLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_package, "field 'tvTypePackage' and method 'tvTypePackageClick'");
    target.tvTypePackage = Utils.castView(view, R.id.tv_type_package, "field 'tvTypePackage'", TextView.class);
    viewTypePackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTypePackageClick();
      }
    });
    target.etCourierType = Utils.findRequiredViewAsType(source, R.id.et_courier_type, "field 'etCourierType'", EditText.class);
    target.etCourierName = Utils.findRequiredViewAsType(source, R.id.et_courier_name, "field 'etCourierName'", EditText.class);
    target.etPackageOwner = Utils.findRequiredViewAsType(source, R.id.et_package_owner, "field 'etPackageOwner'", EditText.class);
    // The handler name differs from the field: a tap on tvDateReceive calls tvDateClick, and a
    // rename on the activity side must follow this call.
    view = Utils.findRequiredView(source, R.id.tv_date_receive, "field 'tvDateReceive' and method 'tvDateClick'");
    target.tvDateReceive = Utils.castView(view, R.id.tv_date_receive, "field 'tvDateReceive'", TextView.class);
    viewDateReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDateClick();
      }
    });
    // Likewise a tap on tvTimeReceive calls tvTimeClick.
    view = Utils.findRequiredView(source, R.id.tv_time_receive, "field 'tvTimeReceive' and method 'tvTimeClick'");
    target.tvTimeReceive = Utils.castView(view, R.id.tv_time_receive, "field 'tvTimeReceive'", TextView.class);
    viewTimeReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTimeClick();
      }
    });
    target.cardAttachment = Utils.findRequiredViewAsType(source, R.id.card_attachment, "field 'cardAttachment'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
    // The back icon is bound only for its click; the activity has no field for it, which is why
    // unbind nulls no target field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  /**
   * Clears this binding and the activity's view fields so the activity no longer references the
   * view hierarchy.
   */
  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second call hit the throw instead
    // of touching already-nulled views.
    AddPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor assigned, in the same order.
    target.tvTitle = null;
    target.progressBar = null;
    target.tvTower = null;
    target.linearModeOne = null;
    target.tvFloor = null;
    target.tvUnit = null;
    target.tvTenantModeOne = null;
    target.linearModeTwo = null;
    target.tvTenantModeTwo = null;
    target.tvRoomRental = null;
    target.cardContent = null;
    target.tvPickedName = null;
    target.tvLocation = null;
    target.tvTypePackage = null;
    target.etCourierType = null;
    target.etCourierName = null;
    target.etPackageOwner = null;
    target.tvDateReceive = null;
    target.tvTimeReceive = null;
    target.cardAttachment = null;
    target.ivAddImage = null;
    target.btnSubmit = null;

    // Every view field is non-null here because the constructor either assigned all of them or
    // threw, so no null checks are needed. Removing each listener keeps the views from holding the
    // anonymous listeners, which capture target.
    viewTower.setOnClickListener(null);
    viewTower = null;
    viewFloor.setOnClickListener(null);
    viewFloor = null;
    viewUnit.setOnClickListener(null);
    viewUnit = null;
    viewTenantModeOne.setOnClickListener(null);
    viewTenantModeOne = null;
    viewTenantModeTwo.setOnClickListener(null);
    viewTenantModeTwo = null;
    viewRoomRental.setOnClickListener(null);
    viewRoomRental = null;
    viewPickedName.setOnClickListener(null);
    viewPickedName = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTypePackage.setOnClickListener(null);
    viewTypePackage = null;
    viewDateReceive.setOnClickListener(null);
    viewDateReceive = null;
    viewTimeReceive.setOnClickListener(null);
    viewTimeReceive = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
