/*
 * Connects ProgressInquiryActivity's status layout, two text views and progress list to their
 * fields. It also sends taps on the back icon to ivBackClick. The constructor looks up every view
 * as required and typed, keeping the back icon so its listener can be detached later. unbind
 * clears the four fields and that listener and throws if called a second time.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ProgressInquiryActivity_ViewBinding implements Unbinder {
  private ProgressInquiryActivity target;

  private View view2131362129;

  public ProgressInquiryActivity_ViewBinding(ProgressInquiryActivity target) {
    // Without an explicit source, lookups start from the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressInquiryActivity_ViewBinding(final ProgressInquiryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, naming the field in the message.
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.tvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'tvInquiryId'", TextView.class);
    target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362129 = view;
    // The debouncing listener swallows taps that come too close after a previous one, so
    // ivBackClick is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.linearStatusMode = null;
    target.tvInquiryId = null;
    target.tvInquiryName = null;
    target.rvProgress = null;

    // The click listener is detached so the back icon no longer refers to the activity.
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
  }
}
