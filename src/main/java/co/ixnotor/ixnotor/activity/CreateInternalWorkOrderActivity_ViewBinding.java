/*
 * Binds the views of a create-work-order screen to fields of its activity, wires their clicks to
 * the activity's handler methods, and undoes both on unbind. The constructor searches one root
 * view for each id, casts the view to the field's type and stores it on the target. For the ten
 * views that have a handler, it installs a debouncing click listener that calls the matching
 * target method, and keeps the view in a private field. unbind nulls every target field and
 * removes those ten listeners, and it can run only once per instance.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CreateInternalWorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set by the constructor and cleared first thing in unbind,
   * where a null value marks the bindings as already cleared.
   */
  private CreateInternalWorkOrderActivity target;

  /**
   * Each of these view fields, this one and the nine below, holds a clickable view only so unbind
   * can remove its listener later; the target never sees them.
   */
  private View tvTowerView;

  private View tvFloorView;

  private View tvAreaView;

  private View tvCategoryView;

  private View tvSubCategoryView;

  private View tvProblemView;

  private View ivAddImageView;

  private View btnSubmitView;

  private View ivBackView;

  private View ivCloseView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups below will not find their ids.
   */
  public CreateInternalWorkOrderActivity_ViewBinding(CreateInternalWorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateInternalWorkOrderActivity_ViewBinding(final CreateInternalWorkOrderActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted description when the id is absent under source
    // or the view is not of the given class, so a layout missing any of these ids fails at bind
    // time instead of leaving a null field.
    target.linearArea = Utils.findRequiredViewAsType(source, R.id.linear_area, "field 'linearArea'", LinearLayout.class);
    // Reused for each view that is both a field and a click source: it is found once, cast for the
    // field, and the raw view is kept for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tower, "field 'tvTower' and method 'tvTowerClick'");
    target.tvTower = Utils.castView(view, R.id.tv_tower, "field 'tvTower'", TextView.class);
    tvTowerView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post on the main thread, so a second tap on any debounced view before that post runs
    // is ignored instead of calling a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTowerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'tvFloorClick'");
    target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    tvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFloorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'tvAreaClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAreaClick();
      }
    });
    // Views bound without a listener are looked up and cast in one call; only the target field
    // refers to them.
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.linearProblem = Utils.findRequiredViewAsType(source, R.id.linear_problem, "field 'linearProblem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'tvCategoryClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tvSubCategory' and method 'tvSubCategoryClick'");
    target.tvSubCategory = Utils.castView(view, R.id.tv_sub_category, "field 'tvSubCategory'", TextView.class);
    tvSubCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'tvProblemClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvProblemClick();
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    target.cardViewSubmit = Utils.findRequiredViewAsType(source, R.id.card_view_submit, "field 'cardViewSubmit'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
    // The dialog title, the six dialog lists and the progress bar are bound as plain fields; which
    // list is shown and when is left to the activity.
    target.relativeDialog = Utils.findRequiredViewAsType(source, R.id.relative_dialog, "field 'relativeDialog'", RelativeLayout.class);
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
    target.rvTower = Utils.findRequiredViewAsType(source, R.id.rv_tower, "field 'rvTower'", RecyclerView.class);
    target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
    target.rvAreaDialog = Utils.findRequiredViewAsType(source, R.id.rv_area_dialog, "field 'rvAreaDialog'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvSubCategory = Utils.findRequiredViewAsType(source, R.id.rv_sub_category, "field 'rvSubCategory'", RecyclerView.class);
    target.rvProblem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rvProblem'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Back and close have handlers but no target field, so the stored view is their only reference
    // from this object.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'ivCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied and nulled before any clearing, so a second unbind throws at once
    // instead of re-clearing an activity that may already be gone.
    CreateInternalWorkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that reads these fields after unbind sees null.
    target.linearArea = null;
    target.tvTower = null;
    target.tvFloor = null;
    target.tvArea = null;
    target.rvArea = null;
    target.linearProblem = null;
    target.tvCategory = null;
    target.tvSubCategory = null;
    target.tvProblem = null;
    target.etDescription = null;
    target.linearAttachment = null;
    target.rvPhoto = null;
    target.ivAddImage = null;
    target.cardViewSubmit = null;
    target.btnSubmit = null;
    target.relativeDialog = null;
    target.tvTitleDialog = null;
    target.rvTower = null;
    target.rvFloor = null;
    target.rvAreaDialog = null;
    target.rvCategory = null;
    target.rvSubCategory = null;
    target.rvProblem = null;
    target.progressBar = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // activity reachable; each view reference is then dropped too.
    tvTowerView.setOnClickListener(null);
    tvTowerView = null;
    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvSubCategoryView.setOnClickListener(null);
    tvSubCategoryView = null;
    tvProblemView.setOnClickListener(null);
    tvProblemView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
