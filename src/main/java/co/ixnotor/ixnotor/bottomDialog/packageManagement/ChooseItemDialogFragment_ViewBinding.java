/*
 * Connects ChooseItemDialogFragment's annotated fields and close handler to the inflated views,
 * and undoes that on unbind. The constructor looks up the three required views by id and keeps the
 * close icon a second time so that unbind can detach its listener. unbind clears the target first,
 * so a second call throws.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChooseItemDialogFragment_ViewBinding implements Unbinder {
  private ChooseItemDialogFragment target;

  private View viewIvClose;

  @UiThread
  public ChooseItemDialogFragment_ViewBinding(ChooseItemDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // cannot call ivCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseItemDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.rvChoose = null;

    // Detaching the listener means the icon no longer holds a path back to the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
