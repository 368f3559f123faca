package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChooseSupervisorAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.assignsupervisior.AssignSupervisiorRequest;
import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.assignspv.AssignSpvPic;
import co.ixnotor.cloud.response.inquirydetail.spvlist.SpvList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the supervisors of the cached inquiry detail ("spv_list") with the assigned ones ticked,
 * lets the user pick several and assigns them to the inquiry. It expects the extras "inquiryId",
 * "inquiryType" and "woNumber", and returns RESULT_OK once the server has saved the choice.
 */
public class ChooseSupervisorActivity extends IxnotorActivity {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    private TextView tvSpvSelected;

    private String inquiryId = "";
    private String inquiryType = "";
    private List<SpvList> spvList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_supervisor);

        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryType = getIntent().getStringExtra("inquiryType");
        String woNumber = getIntent().getStringExtra("woNumber");

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        tvSpvSelected = findViewById(R.id.tv_spv_selected);
        RecyclerView rvSupervisorList = findViewById(R.id.rv_supervisor_list);
        rvSupervisorList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> btnSubmitClick());

        // The calling screen was drawn from this cached detail, so it exists here. Supervisors
        // already assigned start ticked, so "edit" keeps them unless the user unticks them.
        DataInquiryDetailResponse detail = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse();
        spvList = detail.getSpvList();
        for (SpvList spv : spvList) {
            spv.setSelected("0");
            if (detail.getAssignSpvPicList() != null) {
                for (AssignSpvPic assigned : detail.getAssignSpvPicList()) {
                    if (spv.getStaffId().equals(assigned.getStaffId())) {
                        spv.setSelected("1");
                    }
                }
            }
        }
        showSelectedCount();

        rvSupervisorList.setAdapter(new ChooseSupervisorAdapter(spvList, (isChecked, spv, position) -> {
            spv.setSelected(isChecked ? "1" : "0");
            showSelectedCount();
        }));
    }

    private ArrayList<String> getSelectedStaffIds() {
        ArrayList<String> staffIds = new ArrayList<>();
        for (SpvList spv : spvList) {
            if (spv.getSelected().equals("1")) {
                staffIds.add(spv.getStaffId());
            }
        }
        return staffIds;
    }

    private void showSelectedCount() {
        tvSpvSelected.setText(getString(R.string.tv_spv_selected) + " " + getSelectedStaffIds().size());
    }

    /**
     * Offline this does nothing. An empty choice shows a toast and sends no request.
     */
    private void btnSubmitClick() {
        if (!ixnotorFunction.checkInternet()) {
            return;
        }
        ArrayList<String> staffIds = getSelectedStaffIds();
        if (staffIds.isEmpty()) {
            Toast.makeText(this, getString(R.string.toast_please_choose_supervisor), Toast.LENGTH_SHORT).show();
            return;
        }

        // The calling screen reloads the detail on RESULT_OK.
        IxnotorFunction.send(this, getApiIxnotor().assignSupervisiorApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                inquiryType, new AssignSupervisiorRequest(inquiryId, staffIds)), R.string.title_error_assign_supervisor, body -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
