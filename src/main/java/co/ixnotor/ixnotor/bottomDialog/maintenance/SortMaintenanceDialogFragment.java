/*
 * Bottom sheet that lets the user sort maintenance records by schedule date or by last update,
 * each descending, and hands the choice back through a CallbackSort. The choice is kept in
 * sortType, seeded from the constructor and shown as a check icon next to the matching row.
 * Tapping a row only changes the selection, and nothing reaches the callback until apply or close.
 * Close reports an empty key, while apply refuses an empty one.
 */
package co.ixnotor.ixnotor.bottomDialog.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.log.IxnotorLog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortMaintenanceDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "SortingDialog";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.linear_schedule)
    LinearLayout linearSchedule;
    @BindView(R.id.iv_schedule_check)
    ImageView ivScheduleCheck;
    @BindView(R.id.linear_update)
    LinearLayout linearUpdate;
    @BindView(R.id.iv_last_update_check)
    ImageView ivLastUpdateCheck;
    @BindView(R.id.btn_set_result_sort)
    Button btnSetResultSort;
    /**
     * Either empty or one of the two keys set by the row handlers.
     */
    private String sortType = "";
    private final CallbackSort callbackSort;

    public static SortMaintenanceDialogFragment showSortDialog(String sortType, CallbackSort callbackSort) {
        return new SortMaintenanceDialogFragment(sortType, callbackSort);
    }

    public SortMaintenanceDialogFragment(String sortType, CallbackSort callbackSort) {
        this.sortType = sortType;
        this.callbackSort = callbackSort;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public SortMaintenanceDialogFragment() {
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
        View rootView = inflater.inflate(R.layout.fragment_sort_maintenance_dialog,
                container, false);
        ButterKnife.bind(this, rootView);
        try {
            // Marks the current choice. Any other value leaves both icons as the layout defines
            // them, and a null value makes the switch throw, which is only logged.
            switch (sortType) {
                case "":
                    ivScheduleCheck.setVisibility(View.GONE);
                    ivLastUpdateCheck.setVisibility(View.GONE);
                    break;
                case "asset_wo.schedule_date|desc":
                    ivScheduleCheck.setVisibility(View.VISIBLE);
                    ivLastUpdateCheck.setVisibility(View.GONE);
                    break;
                case "asset_wo.updated_at|desc":
                    ivScheduleCheck.setVisibility(View.GONE);
                    ivLastUpdateCheck.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
        return rootView;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        // Clearing the choice and reporting the empty key tells the caller to drop its sort.
        sortType = "";
        ivScheduleCheck.setVisibility(View.GONE);
        ivLastUpdateCheck.setVisibility(View.GONE);
        callbackSort.getSort(sortType);
        dismiss();
    }

    @OnClick(R.id.linear_schedule)
    void linearScheduleClick() {
        // Only selects; the caller learns of the choice on apply.
        sortType = "asset_wo.schedule_date|desc";
        ivScheduleCheck.setVisibility(View.VISIBLE);
        ivLastUpdateCheck.setVisibility(View.GONE);
    }

    @OnClick(R.id.linear_update)
    void linearUpdateClick() {
        sortType = "asset_wo.updated_at|desc";
        ivScheduleCheck.setVisibility(View.GONE);
        ivLastUpdateCheck.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_set_result_sort)
    void btnSetResultSortClick() {
        // With nothing chosen, a short toast is shown and the sheet stays open.
        if (sortType.equals(""))
            Toast.makeText(getActivity(), "Mohon Pilih Sortir Berdasarkan ", Toast.LENGTH_SHORT).show();
        else {
            callbackSort.getSort(sortType);
            dismiss();
        }
    }
}
