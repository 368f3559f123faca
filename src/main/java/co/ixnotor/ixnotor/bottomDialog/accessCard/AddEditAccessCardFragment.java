/*
 * A bottom sheet for entering an access card number. The field is prefilled with the number it was
 * built with. OK passes the typed value back through the callback, along with the unchanged input
 * type and request id. ButterKnife binds the views in onCreateView and sends clicks on the close
 * and OK views to ivCloseClick and btnOkClick.
 */
package co.ixnotor.ixnotor.bottomDialog.accessCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.log.IxnotorLog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddEditAccessCardFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ActionBottomDialogTermAndCondition";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * These defaults are overwritten by every constructor, so after the no-argument constructor
     * all three are null.
     */
    private String inputType = "";
    private String accessCardNumber = "";
    private String securityAccessRequestId = "";

    /**
     * Receives the result on OK; it is null for an instance built by the no-argument constructor.
     */
    private final CallbackAccessCard callbackAccessCard;

    public AddEditAccessCardFragment(String inputType, String accessCardNumber, String securityAccessRequestId, CallbackAccessCard callbackAccessCard) {
        this.inputType = inputType;
        this.accessCardNumber = accessCardNumber;
        this.securityAccessRequestId = securityAccessRequestId;
        this.callbackAccessCard = callbackAccessCard;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public AddEditAccessCardFragment() {
        this(null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the system recreated this sheet, so it is dismissed at
        // once.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Only builds the instance; the caller still has to show it through a FragmentManager.
     */
    public static AddEditAccessCardFragment showAddEditDialog(String inputType, String accessCardNumber, String securityAccessRequestId, CallbackAccessCard callbackAccessCard) {
        return new AddEditAccessCardFragment(inputType, accessCardNumber, securityAccessRequestId, callbackAccessCard);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_edit_access_card, container, false);
        // Binding has to come before setText, because etCardNumber stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, view);
        try {
            etCardNumber.setText(accessCardNumber);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        return view;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        this.dismiss();
    }

    @OnClick(R.id.btn_ok)
    void btnOkClick() {
        // Only an exactly empty field is rejected, with a short toast while the sheet stays open;
        // input made of spaces passes.
        if (etCardNumber.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Mohon masukkan Number Access Card", Toast.LENGTH_SHORT).show();
        } else {
            accessCardNumber = etCardNumber.getText().toString();
            // The callback runs before dismiss, so it receives the typed number together with the
            // input type and request id given at construction.
            callbackAccessCard.getAccessCardCard(inputType, accessCardNumber, securityAccessRequestId);
            this.dismiss();
        }
    }
}
