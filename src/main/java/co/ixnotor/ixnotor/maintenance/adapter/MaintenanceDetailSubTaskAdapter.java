/*
 * Binds each sub-task of a maintenance task into a row of a nested list. Each row shows either the
 * answer sent by the server or an answer stored locally, and "good" and "poor" answers are drawn
 * in colour. On every bind it looks up the stored preference entry keyed by maintenance id, asset
 * work-order task and sub-task id. When that entry is flagged offline and a connection is
 * reported, it uploads the entry through the fill-sub-task API. A successful upload clears the
 * stored entry and re-binds the list. Whether the answer field can be tapped depends on the
 * maintenance detail's finish and approve flags and on startWork.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.activity.TaskMaintenanceDetailActivity;
import co.ixnotor.ixnotor.viewholder.ItemMaintenanceViewSubTaskHolder;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.maintenancefilltask.MaintenanceFillTaskRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.DataMaintenanceDetailSubTaskResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the caller's list itself rather than a copy, so item count and binds follow whatever that
 * list contains at the time.
 */
public class MaintenanceDetailSubTaskAdapter extends RecyclerView.Adapter<ItemMaintenanceViewSubTaskHolder> {
    private final List<DataMaintenanceDetailSubTaskResponse> dataMaintenanceDetailTaskResponseList;
    private TaskMaintenanceDetailActivity taskMaintenanceDetailActivity;
    private final Context contexts;
    private final OnItemClickListener onItemClickListener;
    private final IxnotorPreference ixnotorPreference;
    private final IxnotorFunction ixnotorFunction;
    /**
     * Set once by the constructor. The answer field is enabled only when this is true and the
     * maintenance is neither finished nor approved.
     */
    private boolean startWork = false;
    /**
     * Key for every preference lookup here: the stored sub-task answers and the maintenance detail
     * whose flags gate editing.
     */
    private final String idMaintenance;

    public MaintenanceDetailSubTaskAdapter(Context contexts, TaskMaintenanceDetailActivity taskMaintenanceDetailActivity, String idMaintenance, List<DataMaintenanceDetailSubTaskResponse> dataMaintenanceDetailTaskResponseList, boolean startWork, OnItemClickListener onItemClickListener) {
        this.idMaintenance = idMaintenance;
        this.dataMaintenanceDetailTaskResponseList = dataMaintenanceDetailTaskResponseList;
        this.contexts = contexts;
        this.startWork = startWork;
        this.onItemClickListener = onItemClickListener;
        // Both helpers are built from the Context passed in. That Context also supplies resources,
        // fonts and the progress dialog used in updateSubTaskApi.
        ixnotorPreference = new IxnotorPreference(contexts);
        ixnotorFunction = new IxnotorFunction(contexts);
    }

    @Override
    public ItemMaintenanceViewSubTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // parent while leaving the attaching to RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_maintenance_sub_task, parent, false);

        ItemMaintenanceViewSubTaskHolder holder = new ItemMaintenanceViewSubTaskHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemMaintenanceViewSubTaskHolder holder, int position) {
        try {
            // position indexes the held list directly. Any exception in this method, including an
            // out-of-range index, is caught at the end and only logged.
            DataMaintenanceDetailSubTaskResponse dataMain = dataMaintenanceDetailTaskResponseList.get(position);
            holder.tvSubTaskName.setText(dataMain.getSubtaskName());
            // A null entry means no answer is stored locally for this sub-task, so the row shows
            // the server value from dataMain and hides the offline marker.
            if(ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()) == null)
            {
                holder.ivOffline.setVisibility(View.GONE);
                // Only the exact lowercase strings "good" and "poor" get colour, caps and the
                // medium font. Any other value, for example "Good" or a free-text reading, only
                // has its text set.
                if(dataMain.getValue().equals("good")){
                    holder.tvSubTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorGood));
                    holder.tvSubTaskAnswer.setAllCaps(true);
                    Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                    holder.tvSubTaskAnswer.setTypeface(typeface);
                    holder.tvSubTaskAnswer.setText(dataMain.getValue());
                }
                else if (dataMain.getValue().equals("poor")){
                    holder.tvSubTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorPoor));
                    holder.tvSubTaskAnswer.setAllCaps(true);
                    Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                    holder.tvSubTaskAnswer.setTypeface(typeface);
                    holder.tvSubTaskAnswer.setText(dataMain.getValue());
                }
                else {
                    holder.tvSubTaskAnswer.setText(dataMain.getValue());
                }
            }
            else {
                // A stored entry that is not flagged offline does not affect display; the else
                // branch below shows the server value instead.
                if(ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).isOffline())
                {
                    holder.ivOffline.setVisibility(View.VISIBLE);
                    // Answer saved locally while offline: push it to the server once connected
                    if(ixnotorFunction.checkInternet())
                    {
                        // Each field is joined with "", so a null field is sent as the text
                        // "null". The upload only starts here. The row is drawn from the stored
                        // value right away and is re-bound when a successful reply clears the
                        // entry.
                        updateSubTaskApi("" + ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getIdTask(), "" + ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getIdSubTask(), "" + ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getValue(), "" + ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getNote(), "" + ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getStaffId(), "" + ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getCreateAt());
                    }
                    // While the entry awaits upload, its stored value is shown in place of the
                    // value from dataMain.
                    String value = ixnotorPreference.getMaintenanceSubTask(idMaintenance, dataMain.getAssetWoTask(), dataMain.getId()).getValue();
                    if(value.equals("good")){
                        holder.tvSubTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorGood));
                        holder.tvSubTaskAnswer.setAllCaps(true);
                        Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                        holder.tvSubTaskAnswer.setTypeface(typeface);
                        holder.tvSubTaskAnswer.setText(value);
                    }
                    else if (value.equals("poor")){
                        holder.tvSubTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorPoor));
                        holder.tvSubTaskAnswer.setAllCaps(true);
                        Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                        holder.tvSubTaskAnswer.setTypeface(typeface);
                        holder.tvSubTaskAnswer.setText(value);
                    }
                    else {
                        holder.tvSubTaskAnswer.setText(value);
                    }
                }
                else {
                    // Entry present but not offline: the marker is hidden and the server value is
                    // shown, the same as when no entry exists.
                    holder.ivOffline.setVisibility(View.GONE);
                    if(dataMain.getValue().equals("good")){
                        holder.tvSubTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorGood));
                        holder.tvSubTaskAnswer.setAllCaps(true);
                        Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                        holder.tvSubTaskAnswer.setTypeface(typeface);
                        holder.tvSubTaskAnswer.setText(dataMain.getValue());
                    }
                    else if (dataMain.getValue().equals("poor")){
                        holder.tvSubTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorPoor));
                        holder.tvSubTaskAnswer.setAllCaps(true);
                        Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                        holder.tvSubTaskAnswer.setTypeface(typeface);
                        holder.tvSubTaskAnswer.setText(dataMain.getValue());
                    }
                    else {
                        holder.tvSubTaskAnswer.setText(dataMain.getValue());
                    }
                }
            }
            // startWork is not checked in this handler. The task adapter's callback checks it
            // before forwarding, and setEnabled below decides whether the field takes taps.
            holder.tvSubTaskAnswer.setOnClickListener(v -> {
                onItemClickListener.onItemClick(dataMain);
            });
            // The flags are compared as strings. Finish "1" locks the field. With finish "0",
            // approve "1" also locks it, and approve "0" leaves the choice to startWork. Example:
            // finish "0", approve "0" and startWork true give an enabled field with the et_design
            // background. A flag that is neither "0" nor "1" matches no branch, so enabled state
            // and background are left untouched.
            if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsFinishWork().equals("1")) {
                holder.tvSubTaskAnswer.setEnabled(false);
                holder.tvSubTaskAnswer.setBackgroundResource(R.drawable.et_design_disable);
            }
            else if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsFinishWork().equals("0")) {
                if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsApproveWork().equals("1")) {
                    holder.tvSubTaskAnswer.setEnabled(false);
                    holder.tvSubTaskAnswer.setBackgroundResource(R.drawable.et_design_disable);
                }
                else if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsApproveWork().equals("0")) {
                    if(startWork) {
                        holder.tvSubTaskAnswer.setEnabled(true);
                        holder.tvSubTaskAnswer.setBackgroundResource(R.drawable.et_design);
                    }
                    else {
                        holder.tvSubTaskAnswer.setEnabled(false);
                        holder.tvSubTaskAnswer.setBackgroundResource(R.drawable.et_design_disable);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // A failure in any lookup or getter, such as a missing maintenance detail, is only
            // logged. The row stays partly bound instead of crashing the list.
            IxnotorLog.printStackTrace(ex);
        }
    }

    @Override
    public int getItemCount() {
        return dataMaintenanceDetailTaskResponseList.size();
    }

    private void updateSubTaskApi(final String idTask, final String idSubTask, String value, String note, String staffId, String createAt){
        // The dialog cannot be cancelled, so it blocks the screen until the call answers. Both
        // callbacks dismiss it first.
        final ProgressDialog progressDialog = new ProgressDialog(contexts);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(contexts.getString(R.string.tv_please_wait) + "\nSub Task Sync");
        progressDialog.show();
        // The request takes value, staffId, note and createAt in that order, which differs from
        // this method's parameter order.
        MaintenanceFillTaskRequest maintenanceFillTaskRequest =new MaintenanceFillTaskRequest(value, staffId, note, createAt);
        // The sub-task id goes in the request path and the token is sent as a Bearer header.
        // idTask is used only to clear the stored entry on success.
        IxnotorApp.getApiIxnotor().assetMaintenanceFillSubTaskApi("Bearer " + ixnotorPreference.getToken(), "application/json",idSubTask, maintenanceFillTaskRequest).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    // A null body, as with an HTTP error status, throws here. The catch then
                    // reports the response code.
                    if (response.body().isSuccess()) {
                        // Clearing the entry makes the next bind find null and show the server
                        // value. notifyDataSetChanged re-binds every row of this nested list.
                        ixnotorPreference.clearDataMaintenanceSubTask(idMaintenance, idTask, idSubTask);
                        notifyDataSetChanged();
                    } else {
                        ixnotorFunction.showMessage(contexts, contexts.getString(R.string.title_error_maintenance_add_task), response.body().getMessage());
                    }
                } catch (Exception ex) {
                    IxnotorLog.printStackTrace(ex);
                    ixnotorFunction.errorFailed(contexts.getString(R.string.title_error_maintenance_add_task), response.code());
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                String message = t.getMessage();
                // A message containing "failed" in any case is logged but not shown. A null
                // message or any other text brings up the generic server error. Example: "Failed
                // to connect" stays silent.
                if (message == null || !message.toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(contexts, contexts.getString(R.string.title_error_maintenance_add_task), contexts.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Callback for a tap on a sub-task answer. It receives the sub-task item bound to that row.
     */
    public interface OnItemClickListener{
        void onItemClick(DataMaintenanceDetailSubTaskResponse dataMaintenanceDetailSubTaskResponse);
    }
}
