/*
 * Connects AddEditAccessCardFragment's fields and click methods to views in the inflated layout,
 * and later undoes that link. The constructor looks up each view by id and stores it in the
 * fragment. It also attaches listeners that call the fragment's click methods, and unbind clears
 * all of these.
 */
package co.ixnotor.ixnotor.bottomDialog.accessCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AddEditAccessCardFragment_ViewBinding implements Unbinder {
    private AddEditAccessCardFragment target;

    private View ivCloseView;
    private View btnOkView;

    public AddEditAccessCardFragment_ViewBinding(AddEditAccessCardFragment target, View view) {
        this.target = target;
        // A required lookup throws if the id is missing from the layout, and the message names the
        // field and method that needed it.
        View view2 = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view2, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view2;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so ivCloseClick does not run twice from a double tap.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        target.etCardNumber = Utils.findRequiredViewAsType(view, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.btn_ok, "field 'btnOk' and method 'btnOkClick'");
        target.btnOk = Utils.castView(view3, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.btnOkClick();
            }
        });
    }

    /**
     * unbind works once; a second call finds target null and throws.
     */
    public void unbind() {
        AddEditAccessCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivClose = null;
            target.etCardNumber = null;
            target.btnOk = null;

            // Removing the listeners drops the views' references to the fragment through the
            // anonymous listener classes.
            ivCloseView.setOnClickListener(null);
            ivCloseView = null;

            btnOkView.setOnClickListener(null);
            btnOkView = null;
        }
    }
}
