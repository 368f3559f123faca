/*
 * Connects ChatActivity's annotated fields and click handlers to the views under a given root. The
 * constructor looks up each required view by id, stores it in the activity's field and attaches
 * debounced click listeners that call btnSentClick and ivBackClick. unbind reverses this by
 * nulling the fields and removing the listeners. A missing view fails during construction, and
 * unbind may run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept so that unbind can detach the send button's listener.
   */
  private View view7f0a007b;

  /**
   * Back icon view; only its click is bound, and it has no activity field.
   */
  private View view7f0a0151;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.swipeLayoutChat = Utils.findRequiredViewAsType(source, R.id.swipe_layout_chat, "field 'swipeLayoutChat'", SwipeRefreshLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'btnSentClick'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", ImageButton.class);
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSentClick();
      }
    });
    target.linearAddChat = Utils.findRequiredViewAsType(source, R.id.linear_add_chat, "field 'linearAddChat'", LinearLayout.class);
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
    ChatActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearStatusMode = null;
    target.swipeLayoutChat = null;
    target.rvChat = null;
    target.etChat = null;
    target.btnSent = null;
    target.linearAddChat = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are now
    // null.
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
