/*
 * Connects the activity's annotated fields to views found under a given root view, and routes
 * clicks on the add text, the save button and the back image to the activity's handlers. Each
 * lookup throws if its required view is missing or has the wrong type. unbind clears every field
 * and listener, so the activity stops holding the views.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SeeDetailAccessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SeeDetailAccessCardActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f0a034a;

  private View view7f0a0079;

  private View view7f0a0151;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole window.
   */
  public SeeDetailAccessCardActivity_ViewBinding(SeeDetailAccessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeDetailAccessCardActivity_ViewBinding(final SeeDetailAccessCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.tvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'tvInquiryId'", TextView.class);
    target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
    target.swipeLayoutAccessCard = Utils.findRequiredViewAsType(source, R.id.swipe_layout_access_card, "field 'swipeLayoutAccessCard'", SwipeRefreshLayout.class);
    target.rvAccessCard = Utils.findRequiredViewAsType(source, R.id.rv_access_card, "field 'rvAccessCard'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and castView then checks the type
    // before assigning.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAddAccessCard' and method 'tvAddClick'");
    target.tvAddAccessCard = Utils.castView(view, R.id.tv_add, "field 'tvAddAccessCard'", TextView.class);
    view7f0a034a = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddClick();
      }
    });
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.cardItemSubmit = Utils.findRequiredViewAsType(source, R.id.card_item_submit, "field 'cardItemSubmit'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'btnSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0a0079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveClick();
      }
    });
    // The back image gets only a listener; no field holds it.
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
    SeeDetailAccessCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearStatusMode = null;
    target.tvInquiryId = null;
    target.tvInquiryName = null;
    target.swipeLayoutAccessCard = null;
    target.rvAccessCard = null;
    target.tvAddAccessCard = null;
    target.linearAdd = null;
    target.cardItemSubmit = null;
    target.btnSave = null;

    // Detaching the listeners drops their references to the activity.
    view7f0a034a.setOnClickListener(null);
    view7f0a034a = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
