/*
 * Shows a bottom sheet where a maintenance worker records the result of one task or sub-task. The
 * result is either a good/poor condition picked from a small dialog or free text, plus a note. The
 * constructor takes both models, a subTask flag that picks which one is read, the number to
 * display and a callback; onCreateView copies the chosen model's fields into state and fills the
 * views. On submit, btnSubmitClick stamps the current time, then posts the answer to the fill-task
 * or fill-sub-task endpoint when a connection is available, or replaces the locally stored entry
 * when it is not. Either path, once the save succeeds, reports type, flag, value and note through
 * the callback and closes the sheet.
 */
package co.ixnotor.ixnotor.maintenance.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.callback.CallbackTaskPopup;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.maintenancefilltask.MaintenanceFillTaskRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.local.dataOffline.MaintenanceSubTaskModel;
import co.ixnotor.local.dataOffline.MaintenanceTaskModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class DialogTaskChooseFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ActionBottomDialogTask";

    /**
     * The views below are assigned by the generated binding class during ButterKnife.bind in
     * onCreateView, and each id must exist in the inflated layout or that binding throws.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;

    @BindView(R.id.tv_sub_task_name)
    TextView tvSubTaskName;

    @BindView(R.id.linear_type_task_choose)
    LinearLayout linearTypeTaskChoose;

    @BindView(R.id.tv_choose_condition)
    TextView tvChooseCondition;

    @BindView(R.id.linear_type_task_input)
    LinearLayout linearTypeTaskInput;

    @BindView(R.id.et_input_answer)
    EditText etInputAnswer;

    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in onCreateView from the host activity; the submit and API methods use them, so they
     * stay null until the view has been created.
     */
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * Working copy of the selected model's fields, set in onCreateView and starting as empty
     * strings; value and note are read again from the views at submit before they are sent or
     * saved.
     */
    private String inputType = "", note = "", idTask = "", idSubTask = ""
            , taskName = "", subTaskName = "", staffId = "", staffName = "", value = "";
    /**
     * position is only shown in the header, while subTask decides which model every later method
     * reads.
     */
    private int position = 0;
    private boolean subTask = false;
    /**
     * Only the model chosen by subTask is dereferenced, so the other one may be whatever the
     * caller passed.
     */
    private MaintenanceTaskModel dataMaintenanceTaskModel;
    private MaintenanceSubTaskModel dataMaintenanceSubTaskModel;
    /**
     * Receives the final type, flag, value and note after a save succeeds, whether online or
     * offline.
     */
    private CallbackTaskPopup callbackTaskPopup;

    /**
     * The arguments are kept in fields, not in a Bundle, so they live only in this instance.
     */
    public DialogTaskChooseFragment(MaintenanceTaskModel dataMaintenanceTaskModel
            , MaintenanceSubTaskModel dataMaintenanceSubTaskModel, boolean subTask, int position, CallbackTaskPopup callbackTaskPopup) {
        this.dataMaintenanceTaskModel = dataMaintenanceTaskModel;
        this.dataMaintenanceSubTaskModel = dataMaintenanceSubTaskModel;
        this.subTask = subTask;
        this.position = position;
        this.callbackTaskPopup = callbackTaskPopup;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public DialogTaskChooseFragment() {
        this(null, null, false, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Only builds the instance; the caller still has to show it, for example with
     * show(fragmentManager, TAG).
     */
    public static DialogTaskChooseFragment showTaskDialog(MaintenanceTaskModel dataMaintenanceTaskModel
            , MaintenanceSubTaskModel dataMaintenanceSubTaskModel, boolean subTask, int position, CallbackTaskPopup callbackTaskPopup) {
        return new DialogTaskChooseFragment(dataMaintenanceTaskModel, dataMaintenanceSubTaskModel, subTask, position, callbackTaskPopup);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_dialog_task_choose, container, false);
        ButterKnife.bind(this, v);

        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());

        // One catch guards this whole block: if any step throws, such as on a null model, an empty
        // staff list or a null type, the remaining views keep their layout defaults and the error
        // is only logged, so the sheet still opens.
        try {
            // Shows the position exactly as passed, so a position of 3 gives "Tugas 3".
            tvTaskNumber.setText("Tugas " + position);

            // The staff id comes from the first entry of the profile's staff list; it is sent with
            // every online submission and stored with every offline save.
            staffId = ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0).getStaffId();
            staffName = ixnotorPreference.getDataProfile().getUserResponse().getFullName();

            if (subTask) {
                inputType = dataMaintenanceSubTaskModel.getTypeTask();
                idTask = dataMaintenanceSubTaskModel.getIdTask();
                idSubTask = dataMaintenanceSubTaskModel.getIdSubTask();
                value = dataMaintenanceSubTaskModel.getValue();
                taskName = dataMaintenanceSubTaskModel.getTaskName();
                subTaskName = dataMaintenanceSubTaskModel.getSubTaskName();

                tvSubTaskName.setVisibility(View.VISIBLE);
                tvTaskName.setText(dataMaintenanceSubTaskModel.getTaskName());
                tvSubTaskName.setText(dataMaintenanceSubTaskModel.getSubTaskName());

                // Type "1" shows the condition picker, labelled with the stored value, and type
                // "2" shows the free-text field prefilled with it; any other type leaves both
                // containers at their layout visibility.
                if (dataMaintenanceSubTaskModel.getTypeTask().equals("1")) {
                    linearTypeTaskChoose.setVisibility(View.VISIBLE);
                    linearTypeTaskInput.setVisibility(View.GONE);

                    tvChooseCondition.setText(dataMaintenanceSubTaskModel.getValue());
                } else if (dataMaintenanceSubTaskModel.getTypeTask().equals("2")) {
                    linearTypeTaskChoose.setVisibility(View.GONE);
                    linearTypeTaskInput.setVisibility(View.VISIBLE);

                    etInputAnswer.setText(dataMaintenanceSubTaskModel.getValue());
                }

                etNote.setText(dataMaintenanceSubTaskModel.getNote());
            } else {
                inputType = dataMaintenanceTaskModel.getTypeTask();
                idTask = dataMaintenanceTaskModel.getIdTask();
                // A top-level task has no sub-task, so the sub-task id and name are blanked and
                // the sub-task label is hidden.
                idSubTask = "";
                value = dataMaintenanceTaskModel.getValue();
                taskName = dataMaintenanceTaskModel.getTaskName();
                subTaskName = "";

                tvSubTaskName.setVisibility(View.GONE);
                tvTaskName.setText(dataMaintenanceTaskModel.getTaskName());

                if (dataMaintenanceTaskModel.getTypeTask().equals("1")) {
                    linearTypeTaskChoose.setVisibility(View.VISIBLE);
                    linearTypeTaskInput.setVisibility(View.GONE);

                    tvChooseCondition.setText(dataMaintenanceTaskModel.getValue());
                } else if (dataMaintenanceTaskModel.getTypeTask().equals("2")) {
                    linearTypeTaskChoose.setVisibility(View.GONE);
                    linearTypeTaskInput.setVisibility(View.VISIBLE);

                    etInputAnswer.setText(dataMaintenanceTaskModel.getValue());
                }

                etNote.setText(dataMaintenanceTaskModel.getNote());
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        return v;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        dismiss();
    }

    /**
     * Opens a plain dialog with three rows. Good or poor sets value to that lowercase keyword and
     * shows the matching string, while the first row clears both value and label so the hint shows
     * again. The value set here is replaced at submit by the lowercased label text.
     */
    @OnClick(R.id.tv_choose_condition)
    void tvChooseConditionClick() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_task_choose);

        RelativeLayout relativeChooseItem, relativeGood, relativePoor;

        relativeChooseItem = dialog.findViewById(R.id.relative_choose_item);
        relativeGood = dialog.findViewById(R.id.relative_good);
        relativePoor = dialog.findViewById(R.id.relative_poor);

        relativeChooseItem.setOnClickListener(view -> {
            value = "";
            dialog.dismiss();

            // With empty text the hint is shown, and submitting in this state yields an empty
            // value.
            tvChooseCondition.setHint(getString(R.string.tv_choose_item));
            tvChooseCondition.setText("");
        });

        relativeGood.setOnClickListener(v -> {
            value = "good";
            dialog.dismiss();

            tvChooseCondition.setText(getString(R.string.tv_good));
        });

        relativePoor.setOnClickListener(v -> {
            value = "poor";
            dialog.dismiss();

            tvChooseCondition.setText(getString(R.string.tv_poor));
        });

        dialog.show();
    }

    @OnClick(R.id.btn_submit)
    void btnSubmitClick() {
        // The names are read back from the labels, which hold what onCreateView set; for a task,
        // the hidden sub-task label is read but is not used when MaintenanceTaskModel is built.
        taskName = tvTaskName.getText().toString();
        subTaskName = tvSubTaskName.getText().toString();
        note = etNote.getText().toString();

        if (subTask) {
            // The finish time is formatted to the second in the device's default time zone, and
            // Locale.US keeps digits and separators fixed whatever the device language.
            Calendar calendar = Calendar.getInstance();

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String date = sdf.format(calendar.getTime());

            // When online, the request is sent and the sheet stays open until the server answers;
            // when offline, the stored entry is replaced and the sheet closes at once.
            if (ixnotorFunction.checkInternet()) {
                updateSubTaskApi(date);
            } else {
                // Clearing before saving replaces any earlier offline answer for the same
                // maintenance, task and sub-task ids instead of adding a second one.
                ixnotorPreference.clearDataMaintenanceSubTask(dataMaintenanceSubTaskModel.getIdMaintenance()
                        , dataMaintenanceSubTaskModel.getIdTask(), dataMaintenanceSubTaskModel.getIdSubTask());

                // For type "1" the value is the lowercased label text, not the keyword the picker
                // set; any type other than "1" reads the text field instead.
                if (inputType.equals("1")) {
                    value = tvChooseCondition.getText().toString().toLowerCase();
                } else {
                    value = etInputAnswer.getText().toString().toLowerCase();
                }

                // The new model keeps the ids of the original, takes names, type, value, note,
                // staff and finish date from this form, and passes true as its last argument.
                MaintenanceSubTaskModel dataSubTaskModel = new MaintenanceSubTaskModel(dataMaintenanceSubTaskModel.getIdMaintenance()
                        , dataMaintenanceSubTaskModel.getIdTask(), taskName, dataMaintenanceSubTaskModel.getIdSubTask()
                        , subTaskName, inputType, value, note
                        , staffId, staffName, date, true);
                ixnotorPreference.saveMaintenanceSubTask(dataSubTaskModel, dataMaintenanceSubTaskModel.getIdMaintenance()
                        , dataMaintenanceSubTaskModel.getIdTask(), dataMaintenanceSubTaskModel.getIdSubTask());

                callbackTaskPopup.getValueAndNote(inputType, subTask, value, note);

                dismiss();
            }
        } else {
            Calendar calendar = Calendar.getInstance();

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String date = sdf.format(calendar.getTime());

            if (ixnotorFunction.checkInternet()) {
                updateTaskApi(date);
            } else {
                // Replaces the stored task entry in the same clear-then-save way, also carrying
                // over the original sub-task count.
                ixnotorPreference.clearDataMaintenanceTask(dataMaintenanceTaskModel.getIdMaintenance()
                        , dataMaintenanceTaskModel.getIdTask());

                if (inputType.equals("1")) {
                    value = tvChooseCondition.getText().toString().toLowerCase();
                } else {
                    value = etInputAnswer.getText().toString().toLowerCase();
                }

                MaintenanceTaskModel dataTaskModel = new MaintenanceTaskModel(dataMaintenanceTaskModel.getIdMaintenance()
                        , dataMaintenanceTaskModel.getIdTask(), taskName, inputType, value, note
                        , staffId, staffName, dataMaintenanceTaskModel.getSubtaskCount(), date, true);
                ixnotorPreference.saveMaintenanceTask(dataTaskModel, dataMaintenanceTaskModel.getIdMaintenance()
                        , dataMaintenanceTaskModel.getIdTask());

                callbackTaskPopup.getValueAndNote(inputType, subTask, value, note);

                dismiss();
            }
        }
    }

    /**
     * Sends one task's answer to the fill-task endpoint, keyed by task id and using the bearer
     * token from preferences. The progress dialog cannot be cancelled, so it stays up until a
     * callback dismisses it, which each callback does first.
     */
    private void updateTaskApi(final String finishDate) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // Rebuilds value and note from the views so that the request carries what is on screen at
        // this moment.
        if (inputType.equals("1")) {
            value = tvChooseCondition.getText().toString().toLowerCase();
        } else {
            value = etInputAnswer.getText().toString().toLowerCase();
        }

        note = etNote.getText().toString();

        MaintenanceFillTaskRequest maintenanceFillTaskRequest = new MaintenanceFillTaskRequest(value, staffId
                , note, finishDate);

        IxnotorApp.getApiIxnotor().assetMaintenanceFillTaskApi("Bearer " + ixnotorPreference.getToken(), "application/json"
                , dataMaintenanceTaskModel.getIdTask(), maintenanceFillTaskRequest).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressDialog.dismiss();

                try {
                    // Retrofit leaves the body null for non-2xx responses, so isSuccess then
                    // throws and the catch reports the HTTP status code through errorFailed; a 2xx
                    // with success false shows the server's own message and keeps the sheet open.
                    if (response.body().isSuccess()) {
                        // After the server accepts the answer, any locally stored copy for this
                        // task is removed.
                        ixnotorPreference.clearDataMaintenanceTask(dataMaintenanceTaskModel.getIdMaintenance()
                                , dataMaintenanceTaskModel.getIdTask());

                        callbackTaskPopup.getValueAndNote(inputType, subTask, value
                                , etNote.getText().toString());

                        dismiss();
                    } else {
                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_maintenance_add_task), response.body().getMessage());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_task), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);

                // A message appears only when the failure text does not contain "failed" in any
                // letter case, so "Failed to connect" shows nothing; a null message becomes "null"
                // through String.valueOf and does show the message.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_maintenance_add_task), getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Follows the same flow as updateTaskApi, but posts to the sub-task endpoint keyed by sub-task
     * id and, on success, clears the stored sub-task entry.
     */
    private void updateSubTaskApi(final String finishDate) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        if (inputType.equals("1")) {
            value = tvChooseCondition.getText().toString().toLowerCase();
        } else {
            value = etInputAnswer.getText().toString().toLowerCase();
        }

        note = etNote.getText().toString();

        MaintenanceFillTaskRequest maintenanceFillTaskRequest = new MaintenanceFillTaskRequest(value, staffId
                , note, finishDate);

        IxnotorApp.getApiIxnotor().assetMaintenanceFillSubTaskApi("Bearer " + ixnotorPreference.getToken(), "application/json"
                , dataMaintenanceSubTaskModel.getIdSubTask(), maintenanceFillTaskRequest).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressDialog.dismiss();

                try {
                    if (response.body().isSuccess()) {
                        ixnotorPreference.clearDataMaintenanceSubTask(dataMaintenanceSubTaskModel.getIdMaintenance()
                                , dataMaintenanceSubTaskModel.getIdTask(), dataMaintenanceSubTaskModel.getIdSubTask());

                        callbackTaskPopup.getValueAndNote(inputType, subTask, value
                                , etNote.getText().toString());

                        dismiss();
                    } else {
                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_maintenance_add_task), response.body().getMessage());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_task), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);

                // Uses the same "failed" filter as the task version, so both paths react alike to
                // a failed connection.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_maintenance_add_task), getString(R.string.null_server));
                }
            }
        });
    }
}
