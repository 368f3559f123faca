/*
 * Looks up the activity's annotated view fields by id in a given root view and wires the add-photo
 * button and back icon to their click methods. unbind reverses this by clearing the fields and
 * click listeners, and it can succeed only once per binding.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class EditAttachmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private EditAttachmentActivity target;

  /**
   * Kept so unbind can remove the click listener set on the add-photo button.
   */
  private View view2131361879;

  /**
   * Kept so unbind can remove the click listener set on the back icon.
   */
  private View view2131362129;

  public EditAttachmentActivity_ViewBinding(EditAttachmentActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditAttachmentActivity_ViewBinding(final EditAttachmentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field or method in the message.
    target.tvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'tvInquiryId'", TextView.class);
    target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
    target.linearActionPhoto = Utils.findRequiredViewAsType(source, R.id.linear_action_photo, "field 'linearActionPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'btnAddPhoto' and method 'btnAddPhotoClick'");
    target.btnAddPhoto = Utils.castView(view, R.id.btn_add_photo, "field 'btnAddPhoto'", Button.class);
    view2131361879 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPhotoClick();
      }
    });
    target.swipeLayoutPhoto = Utils.findRequiredViewAsType(source, R.id.swipe_layout_photo, "field 'swipeLayoutPhoto'", SwipeRefreshLayout.class);
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditAttachmentActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInquiryId = null;
    target.tvInquiryName = null;
    target.linearActionPhoto = null;
    target.btnAddPhoto = null;
    target.swipeLayoutPhoto = null;
    target.linearStatusMode = null;
    target.rvPhoto = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the activity once bindings are cleared.
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
  }
}
