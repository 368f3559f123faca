/*
 * Connects NoteInquiryActivity to its layout. The constructor finds each view by id under the
 * source view, fails if a view is missing or of the wrong type, and assigns it to the activity's
 * fields. It also attaches debouncing click listeners that call btnSentClick and ivBackClick.
 * unbind reverses this once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class NoteInquiryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private NoteInquiryActivity target;

    /**
     * Kept so unbind can remove the click listeners from these two views.
     */
    private View view7f0a007b;
    private View view7f0a0151;

    @UiThread
    public NoteInquiryActivity_ViewBinding(NoteInquiryActivity target) {
        // Uses the window's decor view as the root, so the lookup searches the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteInquiryActivity_ViewBinding(final NoteInquiryActivity target, View source) {
        this.target = target;

        View view;
        target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
        target.tvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'tvInquiryId'", TextView.class);
        target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
        target.swipeLayoutInquiryNotes = Utils.findRequiredViewAsType(source, R.id.swipe_layout_inquiry_notes, "field 'swipeLayoutInquiryNotes'", SwipeRefreshLayout.class);
        target.rvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rvNote'", RecyclerView.class);
        target.linearAddNote = Utils.findRequiredViewAsType(source, R.id.linear_add_note, "field 'linearAddNote'", LinearLayout.class);
        target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
        // The send button is found once and serves both as a field and as a click target; the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'btnSentClick'");
        target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", ImageButton.class);
        view7f0a007b = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send the
        // same note twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSentClick();
            }
        });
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
        NoteInquiryActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearStatusMode = null;
        target.tvInquiryId = null;
        target.tvInquiryName = null;
        target.swipeLayoutInquiryNotes = null;
        target.rvNote = null;
        target.linearAddNote = null;
        target.etChat = null;
        target.btnSent = null;

        // Removes the listeners so the views no longer hold references back to the activity.
        view7f0a007b.setOnClickListener(null);
        view7f0a007b = null;
        view7f0a0151.setOnClickListener(null);
        view7f0a0151 = null;
    }
}
