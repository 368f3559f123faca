/*
 * Wires ChooseScheduleAndStaffActivity to its layout with Butter Knife: the constructor looks up
 * the required views, writes them into the activity's fields and sets the back button's listener,
 * and unbind undoes all of this. The one-argument constructor searches the window's decor view.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the step frame and title, and routes back clicks to ivBackClick.
 */
public class ChooseScheduleAndStaffActivity_ViewBinding implements Unbinder {
    private ChooseScheduleAndStaffActivity target;

    private View ivBackView;

    public ChooseScheduleAndStaffActivity_ViewBinding(ChooseScheduleAndStaffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseScheduleAndStaffActivity_ViewBinding(final ChooseScheduleAndStaffActivity target, View source) {
        this.target = target;

        View view;
        target.frameLayoutScheduleAndStaff = Utils.findRequiredViewAsType(source, R.id.frame_layout_schedule_and_staff, "field 'frameLayoutScheduleAndStaff'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid
        // double tap runs ivBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseScheduleAndStaffActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayoutScheduleAndStaff = null;
        target.tvTitle = null;

        // Removing the listener drops the view's reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
