package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import co.ixnotor.ixnotor.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for sorting packages by time received or last update. The keys are passed to the
 * caller as the server expects them.
 */
public class SortPackageDialogFragment extends BottomSheetDialogFragment {
    private static final String SORT_TIME_RECEIVED = "package.time_received|desc";
    private static final String SORT_LAST_UPDATE = "package.updated_at|desc";

    /**
     * Empty means no sort is chosen.
     */
    private String sortType;
    private final CallbackSort callbackSort;
    private ImageView ivTimeReceivedCheck;
    private ImageView ivLastUpdateCheck;

    public static SortPackageDialogFragment showSortDialog(String sortType, CallbackSort callbackSort) {
        return new SortPackageDialogFragment(sortType, callbackSort);
    }

    public SortPackageDialogFragment(String sortType, CallbackSort callbackSort) {
        this.sortType = sortType;
        this.callbackSort = callbackSort;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public SortPackageDialogFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sort_package_dialog, container, false);
        ivTimeReceivedCheck = rootView.findViewById(R.id.iv_time_received_check);
        ivLastUpdateCheck = rootView.findViewById(R.id.iv_last_update_check);
        showCheck();

        // Closing clears the key and reports an empty string, so the caller drops any sort.
        rootView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            sortType = "";
            callbackSort.getSort(sortType);
            dismiss();
        });
        // Choosing a row only moves the check mark; nothing is sent until apply.
        rootView.findViewById(R.id.linear_time_received).setOnClickListener(view -> {
            sortType = SORT_TIME_RECEIVED;
            showCheck();
        });
        rootView.findViewById(R.id.linear_update).setOnClickListener(view -> {
            sortType = SORT_LAST_UPDATE;
            showCheck();
        });
        rootView.findViewById(R.id.btn_set_result_sort).setOnClickListener(view -> {
            // Applying with no key chosen shows a toast and keeps the sheet open.
            if (sortType.equals("")) {
                Toast.makeText(getActivity(), "Mohon Pilih Sortir Berdasarkan ", Toast.LENGTH_SHORT).show();
            } else {
                callbackSort.getSort(sortType);
                dismiss();
            }
        });
        return rootView;
    }

    private void showCheck() {
        ivTimeReceivedCheck.setVisibility(sortType.equals(SORT_TIME_RECEIVED) ? View.VISIBLE : View.GONE);
        ivLastUpdateCheck.setVisibility(sortType.equals(SORT_LAST_UPDATE) ? View.VISIBLE : View.GONE);
    }
}
