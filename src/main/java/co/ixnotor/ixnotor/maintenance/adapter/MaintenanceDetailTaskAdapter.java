/*
 * Binds the task list of a maintenance detail screen. Each row shows a numbered task and either a
 * nested list of its sub-tasks or a single answer field. Rows with sub-tasks build a fresh
 * MaintenanceDetailSubTaskAdapter on every bind and forward its taps to the listener only while
 * startWork is true. Rows without sub-tasks show the server answer, or a stored answer flagged
 * offline. That stored answer is uploaded when a connection is reported and no upload for its task
 * id is already pending. Editing is gated by the maintenance detail's finish and approve flags,
 * read from preferences on each bind, together with startWork.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.activity.TaskMaintenanceDetailActivity;
import co.ixnotor.ixnotor.viewholder.ItemMaintenanceViewTaskHolder;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.maintenancefilltask.MaintenanceFillTaskRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.DataMaintenanceDetailSubTaskResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.DataMaintenanceDetailTaskResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the caller's list by reference, so positions and item count follow that list.
 */
public class MaintenanceDetailTaskAdapter extends RecyclerView.Adapter<ItemMaintenanceViewTaskHolder>{
    private final List<DataMaintenanceDetailTaskResponse> dataMaintenanceDetailTaskResponseList;
    private final TaskMaintenanceDetailActivity taskMaintenanceDetailActivity;
    private final Context contexts;
    private final OnItemClickListener onItemClickListener;
    private final IxnotorPreference ixnotorPreference;
    private final IxnotorFunction ixnotorFunction;
    private boolean startWork = false;
    private String idMaintenance = "";
    /**
     * Sampled from the first inflated row before any bind restyles it, so resetAnswerStyle can
     * restore the layout's own text colour.
     */
    private ColorStateList defaultAnswerColors;
    private Typeface defaultAnswerTypeface;
    /**
     * setAllCaps(true) works by installing a transformation method, so restoring this default also
     * removes the caps.
     */
    private TransformationMethod defaultAnswerTransformation;
    /**
     * Task ids with an upload in flight. Ids are added in updateTaskApi and removed in both
     * callbacks, so a re-bind during the call does not start a second upload of the same task.
     */
    private final Set<String> syncingTasks = new HashSet<>();

    public MaintenanceDetailTaskAdapter(Context contexts, TaskMaintenanceDetailActivity taskMaintenanceDetailActivity, List<DataMaintenanceDetailTaskResponse> dataMaintenanceDetailTaskResponseList, String idMaintenance, boolean startWork, OnItemClickListener onItemClickListener) {
        this.dataMaintenanceDetailTaskResponseList = dataMaintenanceDetailTaskResponseList;
        this.taskMaintenanceDetailActivity = taskMaintenanceDetailActivity;
        this.contexts = contexts;
        // Replaces the "" default. Every preference lookup in this adapter and in the nested
        // sub-task adapters is keyed by it.
        this.idMaintenance = idMaintenance;
        this.startWork = startWork;
        this.onItemClickListener = onItemClickListener;
        ixnotorPreference = new IxnotorPreference(contexts);
        ixnotorFunction = new IxnotorFunction(contexts);
    }

    @Override
    public ItemMaintenanceViewTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_maintenance_task, parent, false);

        ItemMaintenanceViewTaskHolder holder = new ItemMaintenanceViewTaskHolder(view);
        // Only the first holder created is sampled. Every row inflates the same layout, so one
        // sample serves all of them.
        if (defaultAnswerColors == null) {
            defaultAnswerColors = holder.tvTaskAnswer.getTextColors();
            defaultAnswerTypeface = holder.tvTaskAnswer.getTypeface();
            defaultAnswerTransformation = holder.tvTaskAnswer.getTransformationMethod();
        }

        return holder;
    }

    /** Undoes the colour, caps and font that a "good" or "poor" answer gave a recycled row. */
    private void resetAnswerStyle(ItemMaintenanceViewTaskHolder holder) {
        holder.tvTaskAnswer.setTextColor(defaultAnswerColors);
        holder.tvTaskAnswer.setTransformationMethod(defaultAnswerTransformation);
        holder.tvTaskAnswer.setTypeface(defaultAnswerTypeface);
    }

    @Override
    public void onBindViewHolder(ItemMaintenanceViewTaskHolder holder, int position) {
        try {
            DataMaintenanceDetailTaskResponse dataMain = dataMaintenanceDetailTaskResponseList.get(position);
            // The displayed number is one-based: position 0 shows "1.", and the same position+1 is
            // passed to the listener.
            holder.tvTaskNumber.setText((position+1) + ".");
            holder.tvTaskName.setText(dataMain.getTaskName());
            // A null or empty sub-task list falls through to the single-answer branch.
            if(dataMain.getDataMaintenanceDetailSubTaskResponseList() != null && !dataMain.getDataMaintenanceDetailSubTaskResponseList().isEmpty()) {
                holder.rvSubTask.setVisibility(View.VISIBLE);
                holder.tvTaskAnswer.setVisibility(View.GONE);
                // A new layout manager and sub-task adapter are made on every bind. That way a
                // recycled row always shows this task's own sub-tasks.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contexts);
                holder.rvSubTask.setLayoutManager(linearLayoutManager);
                holder.rvSubTask.setNestedScrollingEnabled(false);
                // The nested adapter receives the same idMaintenance and startWork. Its taps are
                // forwarded with this task and position+1, and only while startWork is true.
                MaintenanceDetailSubTaskAdapter taskMaintenanceDetailSubTaskAdapter = new MaintenanceDetailSubTaskAdapter(contexts, taskMaintenanceDetailActivity, idMaintenance, dataMain.getDataMaintenanceDetailSubTaskResponseList(), startWork, subTask -> {
                    if (startWork) {
                        onItemClickListener.onItemSubClick(dataMain, subTask, position+1);
                    }
                });
                holder.rvSubTask.setAdapter(taskMaintenanceDetailSubTaskAdapter);
                taskMaintenanceDetailSubTaskAdapter.notifyDataSetChanged();
            }
            else {
                holder.rvSubTask.setVisibility(View.GONE);
                holder.tvTaskAnswer.setVisibility(View.VISIBLE);
                // No stored entry for this task: the offline marker is hidden and the server value
                // is shown.
                if(ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()) == null) {
                    holder.ivOffline.setVisibility(View.GONE);
                    // Only exact "good" and "poor" are styled. A null value is shown as empty text.
                    if("good".equals(dataMain.getValue())){
                        holder.tvTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorGood));
                        holder.tvTaskAnswer.setAllCaps(true);
                        Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                        holder.tvTaskAnswer.setTypeface(typeface);
                        holder.tvTaskAnswer.setText(dataMain.getValue());
                    }
                    else if ("poor".equals(dataMain.getValue())){
                        holder.tvTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorPoor));
                        holder.tvTaskAnswer.setAllCaps(true);
                        Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                        holder.tvTaskAnswer.setTypeface(typeface);
                        holder.tvTaskAnswer.setText(dataMain.getValue());
                    }
                    else {
                        // The reset runs before setText. It relies on defaults sampled in
                        // onCreateViewHolder, which always runs for a holder before that holder is
                        // bound.
                        resetAnswerStyle(holder);
                        holder.tvTaskAnswer.setText(dataMain.getValue());
                    }
                }
                else {
                    // An entry that exists but is not flagged offline falls to the else branch,
                    // which shows the server value.
                    if(ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).isOffline())
                    {
                        holder.ivOffline.setVisibility(View.VISIBLE);
                        // Answer saved locally while offline: push it to the server once connected
                        if(ixnotorFunction.checkInternet() && !syncingTasks.contains("" + ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getIdTask()))
                        {
                            // Each field is joined with "", so a null is sent as the text "null".
                            // For example, a missing staff id becomes "null". The upload fires on
                            // a bind of this row while the entry is flagged offline, a connection
                            // is reported and no upload of it is pending.
                            updateTaskApi("" + ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getIdTask(), "" + ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getValue(), "" + ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getNote(), "" + ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getStaffId(), "" + ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getCreateAt());
                        }
                        // The stored value stays on screen until a successful upload clears the
                        // entry and the rows are re-bound.
                        String value = ixnotorPreference.getMaintenanceTask(idMaintenance, dataMain.getId()).getValue();
                        if(value.equals("good")){
                            holder.tvTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorGood));
                            holder.tvTaskAnswer.setAllCaps(true);
                            Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                            holder.tvTaskAnswer.setTypeface(typeface);
                            holder.tvTaskAnswer.setText(value);
                        }
                        else if (value.equals("poor")){
                            holder.tvTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorPoor));
                            holder.tvTaskAnswer.setAllCaps(true);
                            Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                            holder.tvTaskAnswer.setTypeface(typeface);
                            holder.tvTaskAnswer.setText(value);
                        }
                        else {
                            resetAnswerStyle(holder);
                            holder.tvTaskAnswer.setText(value);
                        }
                    }
                    else {
                        // Not offline: handled the same way as a missing entry.
                        holder.ivOffline.setVisibility(View.GONE);
                        if("good".equals(dataMain.getValue())){
                            holder.tvTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorGood));
                            holder.tvTaskAnswer.setAllCaps(true);
                            Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                            holder.tvTaskAnswer.setTypeface(typeface);
                            holder.tvTaskAnswer.setText(dataMain.getValue());
                        }
                        else if ("poor".equals(dataMain.getValue())){
                            holder.tvTaskAnswer.setTextColor(contexts.getResources().getColor(R.color.colorPoor));
                            holder.tvTaskAnswer.setAllCaps(true);
                            Typeface typeface = ResourcesCompat.getFont(contexts, R.font.montserrat_medium);
                            holder.tvTaskAnswer.setTypeface(typeface);
                            holder.tvTaskAnswer.setText(dataMain.getValue());
                        }
                        else {
                            resetAnswerStyle(holder);
                            holder.tvTaskAnswer.setText(dataMain.getValue());
                        }
                    }
                }
                // This listener exists only on rows without sub-tasks. Taps are ignored while
                // startWork is false; otherwise the task and its one-based number are passed on.
                holder.tvTaskAnswer.setOnClickListener(v -> {
                    if (startWork) {
                        onItemClickListener.onItemClick(dataMain, position+1);
                    }
                });
            }
            // Applied to tvTaskAnswer in every row, including sub-task rows where it is hidden.
            // The nested adapter applies the same rule to its own fields. Example: finish "1"
            // disables the field whatever startWork is. A flag that is neither "0" nor "1" leaves
            // enabled state and background untouched.
            if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsFinishWork().equals("1")) {
                holder.tvTaskAnswer.setEnabled(false);
                holder.tvTaskAnswer.setBackgroundResource(R.drawable.et_design_disable);
            }
            else if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsFinishWork().equals("0")) {
                if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsApproveWork().equals("1")) {
                    holder.tvTaskAnswer.setEnabled(false);
                    holder.tvTaskAnswer.setBackgroundResource(R.drawable.et_design_disable);
                }
                else if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAttrIsApproveWork().equals("0")) {
                    if(startWork) {
                        holder.tvTaskAnswer.setEnabled(true);
                        holder.tvTaskAnswer.setBackgroundResource(R.drawable.et_design);
                    }
                    else {
                        holder.tvTaskAnswer.setEnabled(false);
                        holder.tvTaskAnswer.setBackgroundResource(R.drawable.et_design_disable);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any exception is only logged, so a failed lookup leaves the row partly bound instead
            // of stopping the list.
            IxnotorLog.printStackTrace(ex);
        }
    }

    @Override
    public int getItemCount() {
        return dataMaintenanceDetailTaskResponseList.size();
    }

    private void updateTaskApi(final String idTask, String value, String note, String staffId, String createAt){
        final ProgressDialog progressDialog = new ProgressDialog(contexts);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(contexts.getString(R.string.tv_please_wait) + "\nTask Sync");
        progressDialog.show();
        // Marked before the call is enqueued, so the check in onBindViewHolder skips this task id
        // while its call is pending.
        syncingTasks.add(idTask);
        // The request takes value, staffId, note and createAt in that order, matching the order of
        // this method's parameters from value onwards.
        MaintenanceFillTaskRequest maintenanceFillTaskRequest =new MaintenanceFillTaskRequest(value, staffId, note, createAt);
        // The task id goes in the request path and the token in a Bearer header.
        IxnotorApp.getApiIxnotor().assetMaintenanceFillTaskApi("Bearer " + ixnotorPreference.getToken(), "application/json",idTask, maintenanceFillTaskRequest).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                // Removed before the body is inspected, so a rejected or failed upload can be
                // tried again on a later bind while online.
                syncingTasks.remove(idTask);
                try {
                    // A null body throws into the catch, which reports the HTTP status code via
                    // errorFailed.
                    if (response.body().isSuccess()) {
                        ixnotorPreference.clearDataMaintenanceTask(idMaintenance, idTask);
                        // Clearing the entry and re-binding every row makes this row show the
                        // server value and hide the offline marker.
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
                syncingTasks.remove(idTask);
                IxnotorLog.printStackTrace(t);
                String message = t.getMessage();
                // Text containing "failed" in any case is kept silent, which covers messages such
                // as "Failed to connect". A null or other message shows the generic server error.
                if (message == null || !message.toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(contexts, contexts.getString(R.string.title_error_maintenance_add_task), contexts.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Two tap callbacks: one for the answer field of a task without sub-tasks, and one for a
     * sub-task answer inside a task. Each receives the task's one-based number.
     */
    public interface OnItemClickListener{
        void onItemClick(DataMaintenanceDetailTaskResponse taskResponse, int numb);
        void onItemSubClick(DataMaintenanceDetailTaskResponse taskResponse, DataMaintenanceDetailSubTaskResponse dataMaintenanceDetailSubTaskResponse, int numb);
    }
}
