/*
 * Connects the confirm sheet's layout to its fields and click methods. The constructor looks up
 * the five views by id, stores each one in the matching field of the target, and gives the
 * clickable ones a listener that calls the target's method. The View references kept here let
 * unbind remove those listeners later. unbind must run at most once, because it clears the target
 * and throws on a second call.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ConfirmPackageDialogFragment_ViewBinding implements Unbinder {
  private ConfirmPackageDialogFragment target;

  private View ivCloseView;

  private View tvStartDateView;

  private View tvTimeDateView;

  private View ivAddImageView;

  private View btnSubmitView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here, and the quoted
   * text names the field and method in that error. The name field is only looked up, since it has
   * no click method. DebouncingOnClickListener drops a repeat tap that arrives before the previous
   * one has been handled, which helps keep a quick double tap on submit from sending the request
   * twice.
   */
  public ConfirmPackageDialogFragment_ViewBinding(ConfirmPackageDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'tvStartDateClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_date, "field 'tvTimeDate' and method 'tvTimeDateClick'");
    target.tvTimeDate = Utils.castView(view, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    tvTimeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTimeDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPackageDialogFragment target = this.target;
    // Clearing this.target first makes a second call fail with IllegalStateException instead of
    // touching the fields again. Afterwards the fragment's view fields are null and none of the
    // five views holds a listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etRecipientName = null;
    target.tvStartDate = null;
    target.tvTimeDate = null;
    target.ivAddImage = null;
    target.btnSubmit = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvTimeDateView.setOnClickListener(null);
    tvTimeDateView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
