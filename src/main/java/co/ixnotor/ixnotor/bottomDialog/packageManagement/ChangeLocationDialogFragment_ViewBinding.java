/*
 * Connects the change-location sheet's layout to its fields and click handlers. The constructor
 * finds the close icon, the two picker texts and the submit button in the given root view. It
 * stores each in the sheet's field and routes its clicks to the matching handler method. unbind
 * reverses this once, clearing the sheet's fields and every click listener so the views no longer
 * call back into the sheet.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChangeLocationDialogFragment_ViewBinding implements Unbinder {
  private ChangeLocationDialogFragment target;

  private View ivCloseView;

  private View tvChangeToView;

  private View tvPickedNameView;

  private View btnSubmitView;

  /**
   * Each view is required: if an id is missing, the lookup throws with the field and method named
   * in its message. Each view is also kept here so unbind can remove its listener.
   */
  public ChangeLocationDialogFragment_ViewBinding(final ChangeLocationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_to, "field 'tvChangeTo' and method 'tvChangeToClick'");
    target.tvChangeTo = Utils.castView(view, R.id.tv_change_to, "field 'tvChangeTo'", TextView.class);
    tvChangeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvChangeToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picked_name, "field 'tvPickedName' and method 'tvPickedNameClick'");
    target.tvPickedName = Utils.castView(view, R.id.tv_picked_name, "field 'tvPickedName'", TextView.class);
    tvPickedNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvPickedNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLocationDialogFragment target = this.target;
    // Works only once: the target is cleared first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvChangeTo = null;
    target.tvPickedName = null;
    target.btnSubmit = null;

    // Listeners are removed before the view references are dropped, because each listener still
    // calls into the sheet.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvChangeToView.setOnClickListener(null);
    tvChangeToView = null;
    tvPickedNameView.setOnClickListener(null);
    tvPickedNameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
