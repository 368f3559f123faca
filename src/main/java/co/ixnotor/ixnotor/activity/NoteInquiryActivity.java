/*
 * Shows and adds the progress notes of one inquiry. The note list cached per inquiry id in
 * IxnotorPreference is what the screen displays, and the RecyclerView adapter is rebuilt from it
 * after every change. A typed note is always appended to that cache, and when online it is also
 * posted through addNotesApi. When connectivity returns, showSnackBarConnection collects the
 * cached offline notes and addNotesApi posts them one after another, fetching the server copy with
 * inquiryDetailApi once none are left. A socket "refresh_top_panel" event for this inquiry id
 * makes the presenter reload the detail, which arrives in loadInquiryDetailSuccess.
 */
package co.ixnotor.ixnotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InquiryNotesAdapter;
import co.ixnotor.ixnotor.implement.InquiryNotesPresenterImp;
import co.ixnotor.ixnotor.presenter.InquiryNotesPresenter;
import co.ixnotor.ixnotor.view.InquiryNotesView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralNoteAndRemarkResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for the progress notes of one inquiry. Notes are cached per inquiry id in
 * IxnotorPreference. Every write clears that inquiry's cache and saves the whole list again. Notes
 * flagged offline are resent when the connection returns.
 */
public class NoteInquiryActivity extends IxnotorActivity implements InquiryNotesView, InternetConnectivityListener {

    /**
     * Holds the cached inquiry details and notes. Notes are read back from it on each use instead
     * of being kept in a field, so every method sees the latest saved list.
     */
    public IxnotorPreference ixnotorPreference;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.tv_inquiry_id)
    TextView tvInquiryId;
    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @BindView(R.id.swipe_layout_inquiry_notes)
    SwipeRefreshLayout swipeLayoutInquiryNotes;
    @BindView(R.id.rv_note)
    RecyclerView rvNote;
    @BindView(R.id.linear_add_note)
    LinearLayout linearAddNote;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.btn_sent)
    ImageButton btnSent;

    private IxnotorFunction ixnotorFunction;
    public InquiryNotesAdapter inquiryNotesAdapter;
    public InquiryNotesPresenter inquiryNotesPresenter;

    /**
     * Set from intent extras in onCreate. inquiryId is the cache key for notes and the filter for
     * socket events.
     */
    private String inquiryId = "";
    private String inquiryType = "";
    private String woNumber = "";
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Scratch list shared by btnSentClick, inquiryDetailApi, addNotesApi and
     * showSnackBarConnection. In addNotesApi it holds the offline notes that are still to be sent.
     */
    private final List<ProgressNote> progressNoteList = new ArrayList<>();
    /**
     * In addNotesApi it holds every cached note except the one just sent. In
     * showSnackBarConnection it holds the offline notes waiting to be sent.
     */
    private final List<ProgressNote> progressNoteListTemp = new ArrayList<>();

    private Socket mSocket;

    {
        // Runs in the instance initializer, before onCreate. The URI comes from the
        // "ixnotor.socket" system property when that is set; a URISyntaxException is only logged,
        // which leaves mSocket null.
        try {
            mSocket = IO.socket(System.getProperty("ixnotor.socket", "https://socket.example/"));
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_inquiry);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // getStringExtra returns null for any extra the caller did not put, replacing the
        // empty-string defaults.
        inquiryId = i.getStringExtra("inquiryId");
        inquiryType = i.getStringExtra("inquiryType");
        woNumber = i.getStringExtra("woNumber");

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // The inquiry detail must already be cached under this inquiryId and woNumber before the
        // screen opens, because every lookup below dereferences it directly.
        tvInquiryId.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getWoNumber());

        // Request type id "9" takes the title from the first facility booking. Any other type uses
        // the parent of the request detail type.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                .getDataInquiryDetailResponse().getRequestTypeId().equals("9")) {
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                    .getDataInquiryDetailResponse().getFacilityBookingList().get(0).getFacilityName());
        } else {
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestDetailType().getParent());
        }

        // Notes cannot be added to new, completed or cancelled inquiries, so the input row is
        // hidden.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                .getDataInquiryDetailResponse().getStatus().equals("new") || ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                .getDataInquiryDetailResponse().getStatus().equals("completed") || ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                .getDataInquiryDetailResponse().getStatus().equals("cancelled")) {
            linearAddNote.setVisibility(View.GONE);
        }

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
        inquiryNotesPresenter = new InquiryNotesPresenterImp(NoteInquiryActivity.this, NoteInquiryActivity.this);

        // The handler is registered before connect so that it is in place before any event can be
        // delivered.
        mSocket.on("refresh_top_panel", onNewMessage);
        mSocket.connect();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NoteInquiryActivity.this);
        rvNote.setLayoutManager(linearLayoutManager);
        // The swipe spinner stops at once because inquiryDetailApi shows its own blocking progress
        // dialog.
        swipeLayoutInquiryNotes.setOnRefreshListener(() -> {
            swipeLayoutInquiryNotes.setRefreshing(false);
            inquiryDetailApi(inquiryType, inquiryId);
        });
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    @OnClick(R.id.btn_sent)
    void btnSentClick() {
        Calendar calendar = Calendar.getInstance();
        // The same string is both the posted date time and the key addNotesApi uses to find the
        // sent note in the cache. Locale.US keeps the digits ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String dateTime = simpleDateFormat.format(calendar.getTime());

        // Only an exactly empty field is rejected; text made only of spaces is accepted.
        if (etChat.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.toast_type_your_note_here), Toast.LENGTH_SHORT).show();
        } else {
            if (ixnotorFunction.checkInternet()) {
                // enqueue is asynchronous and Retrofit delivers the response on the main thread
                // after this method returns. So the note is already in the cache below when
                // addNotesApi searches for it by description and dateTime.
                addNotesApi(inquiryType, inquiryId, etChat.getText().toString(), "inspection", dateTime);

                // Read-modify-write of the cache. For example, 3 cached notes plus the new one are
                // saved back as 4.
                progressNoteList.clear();
                progressNoteList.addAll(ixnotorPreference.getInquiryNoteDetail(inquiryId));
                ixnotorPreference.clearDataInquiryNoteDetail(inquiryId);

                // The note is built with the flag true. addNotesApi only drops a cached note whose
                // isOffline() is true and whose description and dateTime match, so this note must
                // carry exactly the values posted.
                ProgressNote progressNote = new ProgressNote("", etChat.getText().toString(), dateTime, "inspection", ixnotorPreference.getDataProfile().getUserResponse().getFullName(), true, inquiryId);
                progressNoteList.add(progressNote);
                System.out.println("TEST SIZE : " + progressNoteList.size());
                ixnotorPreference.saveInquiryNoteDetail(progressNoteList, inquiryId);
                loadDataNoteDetail(progressNoteList);
            } else {
                // Offline, the note is only cached. showSnackBarConnection posts it once the
                // connection returns.
                progressNoteList.clear();
                progressNoteList.addAll(ixnotorPreference.getInquiryNoteDetail(inquiryId));
                ixnotorPreference.clearDataInquiryNoteDetail(inquiryId);

                ProgressNote progressNote = new ProgressNote("", etChat.getText().toString(), dateTime, "inspection", ixnotorPreference.getDataProfile().getUserResponse().getFullName(), true, inquiryId);
                progressNoteList.add(progressNote);
                System.out.println("TEST SIZE : " + progressNoteList.size());
                ixnotorPreference.saveInquiryNoteDetail(progressNoteList, inquiryId);
                loadDataNoteDetail(progressNoteList);
            }
            // Cleared after both branches have read the text.
            etChat.setText("");
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        ivBackClick();
    }

    @Override
    public void showDialogLoading(ProgressDialog progressDialog) {
        // Exceptions from showing or dismissing, such as when the window is no longer attached,
        // are logged and not rethrown.
        try {
            progressDialog.show();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void hideDialogLoading(ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Replaces the whole cached note list for requestId with the server's list, dropping any
     * cached offline notes. loadInquiryDetailSuccess keeps them instead. It is called on
     * pull-to-refresh and when no offline notes remain to send.
     */
    public void inquiryDetailApi(String requestType, String requestId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait) + "\n" + getString(R.string.tv_inquiry_synchronization));
        progressDialog.show();
        Call<InquiryDetailResponse> call = IxnotorApp.getApiIxnotor().inquiryDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestType, requestId);
        call.enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<InquiryDetailResponse> call, @NonNull Response<InquiryDetailResponse> response) {
                try {
                    // The dialog is dismissed before branching, so every outcome closes it.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A successful HTTP response is assumed to have a body; an exception here
                        // is caught below.
                        if (response.body().isSuccess()) {
                            progressNoteList.clear();
                            progressNoteListTemp.clear();
                            ixnotorPreference.clearDataInquiryNoteDetail(requestId);
                            ixnotorPreference.saveInquiryNoteDetail(response.body().getDataInquiryDetailResponse().getProgressNoteList(), requestId);
                            progressNoteList.addAll(response.body().getDataInquiryDetailResponse().getProgressNoteList());
                            // The cache is read back for display instead of using the response
                            // list.
                            loadDataNoteDetail(ixnotorPreference.getInquiryNoteDetail(requestId));
                        } else {
                            ixnotorFunction.showMessage(NoteInquiryActivity.this, getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(e);
                }
            }

            // On network failure the cache and the displayed list stay unchanged; the error is
            // only logged.
            @Override
            public void onFailure(@NonNull Call<InquiryDetailResponse> call, @NonNull Throwable t) {
                try {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(t);
                } catch (Exception e) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(t);
                }
            }
        });
    }

    /**
     * Presenter callback: replaces the cached notes with the server's, keeping the notes written
     * offline and not sent yet, since a socket refresh can land while addNotesApi is still
     * sending them one by one. Unlike onCreate, it hides the input only for completed and
     * cancelled.
     */
    @Override
    public void loadInquiryDetailSuccess(InquiryDetailResponse inquiryDetailResponse) {
        ixnotorPreference.saveInquiryNoteDetailKeepingOffline(inquiryDetailResponse.getDataInquiryDetailResponse().getProgressNoteList(), inquiryId);

        if (inquiryDetailResponse.getDataInquiryDetailResponse().getStatus().equals("completed") ||
                inquiryDetailResponse.getDataInquiryDetailResponse().getStatus().equals("cancelled")) {
            linearAddNote.setVisibility(View.GONE);
        }

        // The adapter is built from the cache read back after the save, so any offline notes that
        // were kept are shown with the server's notes.
        inquiryNotesAdapter = new InquiryNotesAdapter(this, ixnotorPreference.getInquiryNoteDetail(inquiryId));
        rvNote.setAdapter(inquiryNotesAdapter);
        inquiryNotesAdapter.notifyDataSetChanged();

        System.out.println("DATA NOTES RESPONSE SIZE: " + ixnotorPreference.getInquiryNoteDetail(inquiryId).size());
    }

    /**
     * A new adapter is created on every call instead of updating the old one, so the list passed
     * in becomes what the RecyclerView shows.
     */
    private void loadDataNoteDetail(List<ProgressNote> progressNote) {
        inquiryNotesAdapter = new InquiryNotesAdapter(this, progressNote);
        rvNote.setAdapter(inquiryNotesAdapter);
        inquiryNotesAdapter.notifyDataSetChanged();
    }

    /**
     * Socket callbacks arrive off the main thread, so parsing and the presenter call are moved
     * onto the UI thread.
     */
    private final Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                // The first argument is expected to be a JSON string that contains "request_id".
                String data = (String) args[0];
                Log.v("refresh_top_panel", data + "");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String requestId = jsonObject.getString("request_id");
                    // Events for other inquiries are ignored. The presenter's result comes back
                    // through loadInquiryDetailSuccess.
                    if (requestId.equals(inquiryId)) {
                        inquiryNotesPresenter.inquiryDetailApi("0", inquiryType, inquiryId);
                    }
                } catch (JSONException ignored) {

                }
            });
        }
    };

    /**
     * Posts one note. On success, the offline notes still in the cache are gathered and the first
     * of them is posted through this same method. When none are left, the server copy is fetched
     * instead.
     */
    private void addNotesApi(String requestType, String requestId, String description, String status, String dateTime) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // A new dialog is shown for each note in the chain; each dialog is dismissed when its own
        // response arrives.
        progressDialog.setMessage(getString(R.string.tv_please_wait) + "\n" + "Note Offline");
        progressDialog.show();
        Call<GeneralNoteAndRemarkResponse> call = IxnotorApp.getApiIxnotor().addNotesApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                requestType, requestId, description, status, dateTime);
        call.enqueue(new Callback<GeneralNoteAndRemarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralNoteAndRemarkResponse> call, @NonNull Response<GeneralNoteAndRemarkResponse> response) {
                try {
                    progressDialog.dismiss();
                    // On an HTTP error or an empty body the chain stops. Unsent notes stay flagged
                    // in the cache and are retried on the next reconnect.
                    if (!response.isSuccessful() || response.body() == null) {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_add_attachment), response.code());
                    } else if (response.body().isSuccess()) {
                        // Example: the cache is [A online, B offline, C offline] and B was just
                        // sent. B is skipped, so the saved list is [A, C] and C is posted next. On
                        // C's success the list becomes [A], no offline notes remain, and the
                        // server copy is fetched.
                        progressNoteListTemp.clear();
                        progressNoteList.clear();
                        int i = 0;
                        boolean sentSkipped = false;
                        // keep the offline notes other than the one just sent
                        for (i = 0; i < ixnotorPreference.getInquiryNoteDetail(requestId).size(); i++) {
                            // Matching is by description and date time, and only the first
                            // offline note that matches is dropped.
                            ProgressNote cachedNote = ixnotorPreference.getInquiryNoteDetail(requestId).get(i);
                            if (!sentSkipped && cachedNote.isOffline() && cachedNote.getDescription().equals(description) && Objects.equals(cachedNote.getDateTime(), dateTime)) {
                                sentSkipped = true;
                            } else {
                                progressNoteListTemp.add(cachedNote);
                                if (cachedNote.isOffline()) {
                                    progressNoteList.add(cachedNote);
                                }
                            }
                        }

                        // No offline notes remain, so the server's list, including the notes just
                        // posted, replaces the cache.
                        if (progressNoteList.size() == 0) {
                            inquiryDetailApi(requestType, requestId);
                        } else {
                            // The cache now holds every note except the one just sent until the
                            // server copy replaces it.
                            ixnotorPreference.clearDataInquiryNoteDetail(requestId);
                            ixnotorPreference.saveInquiryNoteDetail(progressNoteListTemp, requestId);

                            // Each call posts the first remaining offline note; the next one
                            // starts only from this success path.
                            addNotesApi(requestType, requestId, progressNoteList.get(0).getDescription(), progressNoteList.get(0).getStatus(), progressNoteList.get(0).getDateTime());
                        }
                    } else {
                        // The server rejected the note, so the chain stops and the note stays
                        // cached as offline.
                        ixnotorFunction.showMessage(NoteInquiryActivity.this, getString(R.string.title_error_add_attachment), response.body().getStatus() + "-");
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(e);
                }
            }

            // On failure the dialog is dismissed without logging. The cache is unchanged, so the
            // unsent notes remain flagged.
            @Override
            public void onFailure(@NonNull Call<GeneralNoteAndRemarkResponse> call, @NonNull Throwable t) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Connectivity handler. When connected, it enables refresh and sending, then either starts the
     * offline send chain or fetches the server copy. When disconnected, it shows the offline
     * banner, disables pull-to-refresh and shows the cached notes; sending stays enabled so new
     * notes are stored locally.
     */
    private void showSnackBarConnection(boolean isConnected) {
        int i = 0;
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            swipeLayoutInquiryNotes.setEnabled(true);
            btnSent.setEnabled(true);
            progressNoteListTemp.clear();
            // Only notes whose isOffline() is true are gathered. Online notes stay in the cache
            // untouched.
            for (i = 0; i < ixnotorPreference.getInquiryNoteDetail(inquiryId).size(); i++) {
                if (ixnotorPreference.getInquiryNoteDetail(inquiryId).get(i).isOffline()) {
                    progressNoteListTemp.add(ixnotorPreference.getInquiryNoteDetail(inquiryId).get(i));
                }
            }
            System.out.println("SIZE OFFLINE FIRST : " + progressNoteListTemp.size());
            if (progressNoteListTemp.size() == 0) {
                inquiryDetailApi(inquiryType, inquiryId);
            } else {
                System.out.println("NO HIT INQUIRY DETAIL");
                // Only the first is sent; each success sends the next, so every note goes once.
                addNotesApi(inquiryType, inquiryId, progressNoteListTemp.get(0).getDescription(), progressNoteListTemp.get(0).getStatus(), progressNoteListTemp.get(0).getDateTime());
            }
        } else {
            btnSent.setEnabled(true);
            swipeLayoutInquiryNotes.setEnabled(false);
            linearStatusMode.setVisibility(View.VISIBLE);

            loadDataNoteDetail(ixnotorPreference.getInquiryNoteDetail(inquiryId));
            progressNoteList.addAll(ixnotorPreference.getInquiryNoteDetail(inquiryId));
        }
    }

    /**
     * The connectivity listener and the socket handler are removed so events after close do not
     * reach this finished activity. Any exception, including one from a socket that was never
     * created, is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
            mSocket.disconnect();
            mSocket.off("refresh_top_panel", onNewMessage);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        // Only up and move events are checked, and only when an EditText outside android.webkit
        // has focus.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (v instanceof EditText) {
                if (!v.getClass().getName().startsWith("android.webkit.")) {
                    int scrcoords[] = new int[2];
                    v.getLocationOnScreen(scrcoords);
                    // Turns the raw screen touch point into the coordinates of the view's parent.
                    // For example, with the view at screen x 100, left 20 and a touch at raw x 50,
                    // x is 50 + 20 - 100 = -30. That is below left 20, so the touch is outside and
                    // the keyboard is hidden.
                    float x = ev.getRawX() + v.getLeft() - scrcoords[0];
                    float y = ev.getRawY() + v.getTop() - scrcoords[1];

                    // hide the keyboard when touching outside the focused field
                    if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                        ((InputMethodManager) Objects.requireNonNull(getSystemService(Activity.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }
}
