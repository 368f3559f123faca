/*
 * Fills and clears the view fields of CorrectiveFragment for ButterKnife.bind. The constructor
 * looks up each of the six bound views by id in the inflated layout and stores it in the fragment.
 * unbind sets them all back to null.
 */
package co.ixnotor.ixnotor.fragment.maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CorrectiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private CorrectiveFragment target;

  @UiThread
  public CorrectiveFragment_ViewBinding(CorrectiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has another type.
    target.rvCorrective = Utils.findRequiredViewAsType(source, R.id.rv_corrective, "field 'rvCorrective'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedView'", NestedScrollView.class);
    target.progressCircularBottom = Utils.findRequiredViewAsType(source, R.id.progress_circular_bottom, "field 'progressCircularBottom'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectiveFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null from here on until a new bind.
    target.rvCorrective = null;
    target.progressBar = null;
    target.linearEmpty = null;
    target.swipeRefreshLayout = null;
    target.nestedView = null;
    target.progressCircularBottom = null;
  }
}
