/*
 * Shows a bottom sheet with two actions for one package, edit and delete. It reports the choice to
 * a CallbackOption as a string: "EDIT", "DELETE", or an empty string when the close icon is
 * tapped. Each handler calls the callback before dismissing, so the caller gets the answer before
 * the sheet closes. The package id and option type are kept from construction, and the two helper
 * objects are built only once the view exists.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChooseOptionDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "OptionDialog";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_edit_detail)
    TextView tvEditDetail;
    @BindView(R.id.tv_delete_package)
    TextView tvDeletePackage;
    private final CallbackOption callbackOption;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private String packageId, typeOption;

    public ChooseOptionDialogFragment(String packageId, String typeOption, CallbackOption callbackOption) {
        this.packageId = packageId;
        this.typeOption = typeOption;
        this.callbackOption = callbackOption;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public ChooseOptionDialogFragment() {
        // In a recreated instance the ids and the callback are null; onCreate then closes the
        // sheet.
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Returns the sheet without displaying it; the caller shows it.
     */
    public static ChooseOptionDialogFragment showOptionDialog(String packageId, String typeOption, CallbackOption callbackOption){
        return new ChooseOptionDialogFragment(packageId, typeOption, callbackOption);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_option_dialog, container, false);
        ButterKnife.bind(this, view);

        // Built from getActivity() in onCreateView, not in the constructor, because a fragment has
        // no activity before it is attached.
        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());

        return view;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick(){
        // An empty string marks a close and is distinct from the two action keys.
        callbackOption.getOption("");
        dismiss();
    }

    @OnClick(R.id.tv_edit_detail)
    void tvEditDetailClick(){
        callbackOption.getOption("EDIT");
        dismiss();
    }

    @OnClick(R.id.tv_delete_package)
    void tvDeletePackageClick(){
        callbackOption.getOption("DELETE");
        dismiss();
    }
}
