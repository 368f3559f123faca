/*
 * Generated view binding that ButterKnife.bind builds for the fragment. Its constructor looks up
 * each annotated view in the inflated layout, assigns it to the fragment's field and wires the
 * three click handlers, and unbind undoes all of that. The clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package co.ixnotor.ixnotor.maintenance.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class DialogTaskChooseFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards to mark the bindings as cleared.
     */
    private DialogTaskChooseFragment target;

    private View ivCloseView;
    private View tvChooseConditionView;
    private View btnSubmitView;

    public DialogTaskChooseFragment_ViewBinding(final DialogTaskChooseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener suppresses a rapid second tap, so a double tap does not run the
        // handler twice; this matters most for submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });

        // Views without a click handler only need the lookup and the type check.
        target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvSubTaskName = Utils.findRequiredViewAsType(source, R.id.tv_sub_task_name, "field 'tvSubTaskName'", TextView.class);
        target.linearTypeTaskChoose = Utils.findRequiredViewAsType(source, R.id.linear_type_task_choose, "field 'linearTypeTaskChoose'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_choose_condition, "field 'tvChooseCondition' and method 'tvChooseConditionClick'");
        target.tvChooseCondition = Utils.castView(view, R.id.tv_choose_condition, "field 'tvChooseCondition'", TextView.class);
        tvChooseConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvChooseConditionClick();
            }
        });

        target.linearTypeTaskInput = Utils.findRequiredViewAsType(source, R.id.linear_type_task_input, "field 'linearTypeTaskInput'", LinearLayout.class);
        target.etInputAnswer = Utils.findRequiredViewAsType(source, R.id.et_input_answer, "field 'etInputAnswer'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);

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
    @CallSuper
    public void unbind() {
        DialogTaskChooseFragment target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields keeps it from holding onto the destroyed view
        // hierarchy.
        target.ivClose = null;
        target.tvTaskNumber = null;
        target.tvTaskName = null;
        target.tvSubTaskName = null;
        target.linearTypeTaskChoose = null;
        target.tvChooseCondition = null;
        target.linearTypeTaskInput = null;
        target.etInputAnswer = null;
        target.etNote = null;
        target.btnSubmit = null;

        // Removing the listeners stops the views from referencing this binding or, through it, the
        // fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvChooseConditionView.setOnClickListener(null);
        tvChooseConditionView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
