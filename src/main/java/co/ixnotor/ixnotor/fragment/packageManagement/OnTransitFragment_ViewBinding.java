/*
 * Connects OnTransitFragment to its layout. The constructor finds each of the six views by id in
 * the inflated layout and stores it in the matching fragment field. unbind clears those fields
 * again and can run only once per instance.
 */
package co.ixnotor.ixnotor.fragment.packageManagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class OnTransitFragment_ViewBinding implements Unbinder {
  private OnTransitFragment target;

  /**
   * findRequiredViewAsType raises an error if a view is missing or is not of the given type. The
   * quoted field name is used in that error message.
   */
  public OnTransitFragment_ViewBinding(OnTransitFragment target, View source) {
    this.target = target;

    target.rvOnTransit = Utils.findRequiredViewAsType(source, R.id.rv_on_transit, "field 'rvOnTransit'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.nestedView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedView'", NestedScrollView.class);
    target.progressCircularBottom = Utils.findRequiredViewAsType(source, R.id.progress_circular_bottom, "field 'progressCircularBottom'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OnTransitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOnTransit = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.linearEmpty = null;
    target.nestedView = null;
    target.progressCircularBottom = null;
  }
}
