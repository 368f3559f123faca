/*
 * Shows the message thread for one inquiry and lets the user post replies to it. onCreate reads
 * the inquiry id, work-order number and origin from the intent. It hides the reply row when the
 * cached inquiry status is completed or cancelled, attaches the adapter to the shared
 * chatLocalModelArrayList, and opens a socket that listens for "RefreshChatWO" events.
 * Connectivity changes, socket events and the swipe gesture all lead to getMessage, which replaces
 * the list with the server's thread, while writeMessage appends the sent text locally once the
 * server accepts it. The socket listener and the connectivity listener registered in onCreate are
 * removed again in onDestroy.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChatAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.chat.ChatResponse;
import co.ixnotor.cloud.response.indicatorchat.IndicatorChatResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.ChatLocalModel;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends IxnotorActivity implements InternetConnectivityListener {
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.swipe_layout_chat)
    SwipeRefreshLayout swipeLayoutChat;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.btn_sent)
    ImageButton btnSent;
    @BindView(R.id.linear_add_chat)
    LinearLayout linearAddChat;

    //Internet Connection Checker
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Local store that supplies the auth token, the signed-in profile and the cached inquiry
     * records used to decide whether replies are allowed.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    /**
     * Profile of the signed-in user, read once in onCreate; its user id is compared with each
     * message's creator to choose the row type.
     */
    DataProfileResponse dataProfileResponse;
    /**
     * Inquiry whose thread is shown; it is sent with every API call and matched against the
     * request_id of socket events. onCreate overwrites it with the intent extra, which is null
     * when the extra is absent.
     */
    private String inquiryId = "";
    /**
     * Non-empty when the screen was opened from a notification; ivBackClick then starts
     * MainActivity before finishing.
     */
    private String openedByNotif = "";
    /**
     * Origin screen; only the value "SCHEDULE_TODAY" changes which cached record the status check
     * in onCreate reads.
     */
    private String fromPage = "";
    /**
     * Work-order number that is paired with inquiryId as the key for cached inquiry records.
     */
    private String woNumber = "";

    //Array List
    private ArrayList<ChatLocalModel> chatLocalModelArrayList = new ArrayList<>();

    //Adapter
    private ChatAdapter chatAdapter;

    /**
     * Text of the last message sent, kept so that writeMessage's success callback can append it
     * after the input box has been cleared.
     */
    private String currentChat = "";

    /**
     * Socket.IO client created in the instance initializer, so it already exists when onCreate
     * subscribes and connects it.
     */
    private Socket mSocket;
    /**
     * The same listener instance is passed to both on and off, which lets onDestroy detach exactly
     * this subscription.
     */
    private Emitter.Listener onNewMessage;

    {
        try {
            // The socket address comes from the ixnotor.socket system property, with the built-in
            // default used when the property is unset.
            mSocket = IO.socket(System.getProperty("ixnotor.socket", "https://chat.example/"));
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }

        // The body is posted to the UI thread because getMessage shows a dialog and updates the
        // list views.
        onNewMessage = args -> runOnUiThread(() -> {
            String messages = (String) args[0];
            Log.v("RefreshChatWO", "" + messages);

            try {
                JSONObject data = new JSONObject(messages);
                String chatId = data.getString("request_id");

                // Only an event whose payload, such as {"request_id":"42"}, names the current
                // inquiry triggers a reload; events for other inquiries are ignored.
                if (!chatId.equals(inquiryId)) {
                    return;
                }

            } catch (JSONException ignored) {
                // A malformed payload or a missing request_id is dropped without reloading.
                return;
            }

            // Re-fetches the whole thread from the server instead of using the pushed payload.
            getMessage(inquiryId);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binds the annotated views and click handlers; this must come before any use of
        // linearAddChat, rvChat or swipeLayoutChat below.
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();

        inquiryId = getIntent().getStringExtra("inquiryId");
        woNumber = getIntent().getStringExtra("woNumber");
        openedByNotif = getIntent().getStringExtra("openedByNotif");
        // Objects.toString turns a missing extra into an empty string, so the equals call below
        // cannot throw on it.
        fromPage = Objects.toString(getIntent().getStringExtra("formPage"), "");

        //initialize internet connection
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // From here until onDestroy removes it, this activity receives connectivity changes
        // through onInternetConnectivityChanged.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Any exception while reading the cached status, for example when no record is cached, is
        // logged and leaves the reply row visible.
        try {
            // For this origin the detailed inquiry record is preferred, and the schedule entry is
            // consulted only when no detail is cached for this id and work order.
            if (fromPage.equals("SCHEDULE_TODAY")) {
                if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
                    // Example: a schedule entry whose status is "cancelled" hides the reply row,
                    // so the thread becomes read-only.
                    if (ixnotorPreference.getDataInquiryScheduleTodayInquiryIdWoNumber(inquiryId, woNumber).
                            getStatus().equals("completed") || ixnotorPreference.getDataInquiryScheduleTodayInquiryIdWoNumber(inquiryId, woNumber)
                            .getStatus().equals("cancelled")) {
                        linearAddChat.setVisibility(View.GONE);
                    }
                } else {
                    if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStatus().equals("completed")
                            || ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                            .getDataInquiryDetailResponse().getStatus().equals("cancelled")) {
                        linearAddChat.setVisibility(View.GONE);
                    }
                }
            } else {
                // Other origins read only the detailed record; when it is absent, the resulting
                // exception is caught below.
                if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStatus().equals("completed")
                        || ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                        .getDataInquiryDetailResponse().getStatus().equals("cancelled")) {
                    linearAddChat.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        // The adapter holds the same list instance that getMessage and writeMessage mutate, so
        // those methods only need to notify it.
        chatAdapter = new ChatAdapter(chatLocalModelArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(mLayoutManager);
        rvChat.setItemAnimator(new DefaultItemAnimator());
        rvChat.setAdapter(chatAdapter);
        rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);

        // The listener is subscribed before connecting so that no event arriving after the
        // connection opens is missed.
        mSocket.on("RefreshChatWO", onNewMessage);
        mSocket.connect();

        swipeLayoutChat.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once because getMessage shows its own progress
            // dialog.
            swipeLayoutChat.setRefreshing(false);
            getMessage(inquiryId);
        });

    }

    @OnClick(R.id.btn_sent)
    void btnSentClick() {
        // Sends only when online and the box is non-empty; a whitespace-only text is not equal to
        // "" and is therefore sent.
        if (ixnotorFunction.checkInternet()) {
            if (etChat.getText().toString().equals("")) {
                Toast.makeText(this, getString(R.string.toast_please_type_your_replies), Toast.LENGTH_SHORT).show();
            } else {
                writeMessage(inquiryId, etChat.getText().toString());
                // The text is saved here because the box is cleared on the next line, and the
                // response callback that appends the row runs later.
                currentChat = etChat.getText().toString();
                etChat.setText("");
            }
        }
    }

    private void showProgressDialog() {
        // Made non-cancelable so the user waits until the matching callback calls
        // hideProgressDialog; getMessage and writeMessage share this one dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    private void inquiryDetailApi(String inquiryIdApi, String woNumberApi) {
        // Uses its own local dialog instead of the shared field, so dismissing it does not affect
        // a dialog shown by getMessage or writeMessage.
        ProgressDialog progressDialog = new ProgressDialog(ChatActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait) + "\n" + getString(R.string.tv_inquiry_synchronization));
        progressDialog.show();
        // Each API call passes "Bearer " plus the stored token and "application/json" as its
        // leading arguments.
        IxnotorApp.getApiIxnotor().inquiryDetailApi("Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryIdApi,
                woNumberApi)
                .enqueue(new Callback<InquiryDetailResponse>() {
                    @Override
                    public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                // An HTTP success whose body reports isSuccess false shows the
                                // server's own message.
                                if (!response.body().isSuccess()) {
                                    ixnotorFunction.showMessage(ChatActivity.this,
                                            getString(R.string.title_error_inquiry_detail),
                                            response.body().getMessage());
                                }
                            } else {
                                // A non-2xx status code is handed to errorFailed together with
                                // this request's error title.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // Failures whose lowercased message contains "failed" or "out" (for
                        // example "Failed to connect" or "timeout") are only logged. A null
                        // message becomes "null" through String.valueOf and so still shows the
                        // generic error.
                        if (!(String.valueOf(t.getMessage()).toLowerCase().contains("failed")) && !(String.valueOf(t.getMessage()).toLowerCase().contains("out"))) {
                            ixnotorFunction.showMessage(ChatActivity.this,
                                    getString(R.string.title_error_inquiry_detail),
                                    getString(R.string.null_server));
                        }
                    }
                });
    }

    /**
     * Replaces the local thread with the server's full list. The list is cleared only after a
     * successful response, so a failed refresh keeps the old messages on screen.
     */
    private void getMessage(String inquiryIdApi) {
        showProgressDialog();
        getApiIxnotor().refreshMessageApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryIdApi)
                .enqueue(new Callback<ChatResponse>() {
                    @Override
                    public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    chatLocalModelArrayList.clear();
                                    for (int i = 0; i < response.body().getDataChatResponseList().size(); i++) {
                                        String name = response.body().getDataChatResponseList().get(i).getUserScResponse().getFullName();
                                        String desc = response.body().getDataChatResponseList().get(i).getDescription();
                                        String date = response.body().getDataChatResponseList().get(i).getCreatedAt();
                                        String userId = response.body().getDataChatResponseList().get(i).getCreatedBy();
                                        // Rows created by the signed-in user get view type 0 and
                                        // all others get 1. For example, with a profile user id of
                                        // "7", a message whose createdBy is "7" is drawn as the
                                        // user's own.
                                        if (dataProfileResponse.getUserResponse().getUserId().equals(userId)) {
                                            //mine
                                            chatLocalModelArrayList.add(new ChatLocalModel(0, name, desc, date));
                                            chatAdapter.notifyDataSetChanged();
                                        } else {
                                            //other user
                                            chatLocalModelArrayList.add(new ChatLocalModel(1, name, desc, date));
                                            chatAdapter.notifyDataSetChanged();
                                        }
                                        // Scrolls to the last row so the most recently added
                                        // message is visible.
                                        rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                                    }
                                } else {
                                    ixnotorFunction.showMessage(ChatActivity.this,
                                            getString(R.string.title_error_refresh_message),
                                            response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_refresh_message), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        // Objects.toString maps a null message to "", so a failure with no message
                        // passes both contains checks and, when online, shows the generic error.
                        String failureMessage = Objects.toString(t.getMessage(), "").toLowerCase();
                        if (!(failureMessage.contains("failed")) && !(failureMessage.contains("out"))) {
                            // The generic server error is shown only while the device reports that
                            // it is online.
                            if (ixnotorFunction.checkInternet()) {
                                ixnotorFunction.showMessage(ChatActivity.this,
                                        getString(R.string.title_error_refresh_message),
                                        getString(R.string.null_server));
                            }
                        }
                    }
                });
    }

    private void readMessage(String inquiryIdApi) {
        // Tells the server the thread has been read; no progress dialog is shown, and a success
        // only prints to standard output.
        getApiIxnotor().readMessageApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryIdApi)
                .enqueue(new Callback<IndicatorChatResponse>() {
                    @Override
                    public void onResponse(Call<IndicatorChatResponse> call, Response<IndicatorChatResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    System.out.println("Refresh Message");
                                } else {
                                    ixnotorFunction.showMessage(ChatActivity.this,
                                            getString(R.string.title_error_read_message),
                                            response.body().getMessages());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_read_message), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<IndicatorChatResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        if (!(String.valueOf(t.getMessage()).toLowerCase().contains("failed")) && !(String.valueOf(t.getMessage()).toLowerCase().contains("out"))) {
                            ixnotorFunction.showMessage(ChatActivity.this,
                                    getString(R.string.title_error_read_message),
                                    getString(R.string.null_server));
                        }
                    }
                });
    }

    private void writeMessage(String inquiryIdApi, String description) {
        // Posts description to the thread. On success it appends a local own-message row with an
        // empty name and the date "Today" instead of reloading, so that row differs from what
        // getMessage builds until the next refresh.
        showProgressDialog();
        getApiIxnotor().writeMessageApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryIdApi,
                description)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    System.out.println("Refresh Message");
                                    // Uses currentChat rather than description; btnSentClick sets
                                    // both to the same text.
                                    ChatLocalModel catalogueLocalModel = new ChatLocalModel(0, "", currentChat, "Today");
                                    chatLocalModelArrayList.add(catalogueLocalModel);
                                    chatAdapter.notifyDataSetChanged();
                                    rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                                } else {
                                    ixnotorFunction.showMessage(ChatActivity.this,
                                            getString(R.string.title_error_write_message),
                                            response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_write_message), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        if (!(String.valueOf(t.getMessage()).toLowerCase().contains("failed")) && !(String.valueOf(t.getMessage()).toLowerCase().contains("out"))) {
                            if (ixnotorFunction.checkInternet()) {
                                ixnotorFunction.showMessage(ChatActivity.this,
                                        getString(R.string.title_error_write_message),
                                        getString(R.string.null_server));
                            }
                        }
                    }
                });
    }

    /**
     * With a null or empty openedByNotif the screen simply finishes; otherwise MainActivity is
     * started with a "startMain" extra first.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {

        //when opened by notif
        if (openedByNotif != null) {
            if (!openedByNotif.equals("")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("startMain", "");
                startActivity(intent);
            }
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same logic as the toolbar back icon.
        ivBackClick();
    }

    @Override
    public void onInternetConnectivityChanged(boolean b) {
        // Every connectivity change re-runs the view toggling below, including the reload and read
        // receipt when online.
        showSnackBarConnection(b);
    }

    /*CHECK INTERNET*/
    private void showSnackBarConnection(boolean isConnected) {
        // Going online hides the offline banner, enables sending, reloads the thread and sends a
        // read receipt. Going offline shows the banner and disables the send button.
        // Pull-to-refresh is disabled in both states.
        if (isConnected) {
            swipeLayoutChat.setEnabled(false);
            btnSent.setEnabled(true);
            btnSent.setBackgroundResource(R.drawable.btn_design);
            linearStatusMode.setVisibility(View.GONE);

            //refresh message
            getMessage(inquiryId);
            //read message
            readMessage(inquiryId);

        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeLayoutChat.setEnabled(false);
            btnSent.setEnabled(false);
            btnSent.setBackgroundResource(R.drawable.btn_design_disable);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the connectivity listener and the socket subscription and closes the socket, so
        // no callback reaches this activity afterwards; a failure here is only logged.
        super.onDestroy();
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
            mSocket.disconnect();
            mSocket.off("RefreshChatWO", onNewMessage);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard when a touch ends or moves outside the focused EditText, then always
        // passes the event on so normal handling continues.
        View view = getCurrentFocus();
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcords = new int[2];
            view.getLocationOnScreen(scrcords);
            // Converts raw screen coordinates into the view's parent coordinates. Example: a view
            // at screen x 100 with left 20, touched at raw x 90, gives x = 90 + 20 - 100 = 10,
            // which is left of 20, so the keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcords[0];
            float y = event.getRawY() + view.getTop() - scrcords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE)))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
