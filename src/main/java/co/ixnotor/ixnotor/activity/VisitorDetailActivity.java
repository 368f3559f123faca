/*
 * Loads one visitor by id from the API, lists its fields as label rows, and uses the stored type
 * and the check-in and check-out times to decide which action buttons show. The visitor stored by
 * showVisitor is what the check in/out tap and the edit action read; showVisitor runs again
 * whenever the edit screen returns RESULT_OK. Check in/out and delete each send one request. On
 * success they go through done and close, which set the result and finish, first starting
 * MainActivity when the screen was opened from a push.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.visitordetail.DataVisitorDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static co.ixnotor.base.function.IxnotorFunction.send;
import static co.ixnotor.base.function.IxnotorFunction.text;

/**
 * One visitor's detail. By the visitor's state it offers check in or check out, edit, and delete
 * (upcoming) or removal from the blacklist (blacklist); history visitors get no actions. Each change
 * returns RESULT_OK with "data" = "CheckIn", "CheckOut" or "Delete".
 */
public class VisitorDetailActivity extends IxnotorActivity {

    /**
     * The zero timestamp that isSet treats as no time, the same as null or empty.
     */
    private static final String NO_DATE = "0000-00-00 00:00:00";

    private IxnotorPreference ixnotorPreference;
    /**
     * Intent extras. visitorType is replaced in showVisitor when it arrives empty, and close only
     * checks whether openedByNotif is non-empty.
     */
    private String visitorId = "", visitorType = "", openedByNotif = "";
    /**
     * The last detail received. It is set in showVisitor, serialized to JSON for the edit screen
     * and read by checkInOut for its check-in time.
     */
    private DataVisitorDetailResponse visitor;

    private LinearLayout linearDetail;
    private ImageView ivUser;
    private Button btnCheckInOut, btnEdit, btnDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_detail);

        // visitorType is UPCOMING, BLACKLIST, HISTORY, or "" from a push, where the detail decides.
        visitorId = getIntent().getStringExtra("visitorId");
        visitorType = getIntent().getStringExtra("visitorType");
        openedByNotif = getIntent().getStringExtra("openedByNotif");
        ixnotorPreference = new IxnotorPreference(this);

        linearDetail = findViewById(R.id.linear_detail);
        ivUser = findViewById(R.id.iv_user);
        btnCheckInOut = findViewById(R.id.btn_check_in_out);
        btnEdit = findViewById(R.id.btn_edit);
        btnDelete = findViewById(R.id.btn_delete);

        btnCheckInOut.setOnClickListener(view -> checkInOut());
        // Edit passes the current visitor as JSON. A RESULT_OK from that screen triggers a reload
        // in onActivityResult.
        btnEdit.setOnClickListener(view -> startActivityForResult(new Intent(this, AddVisitorActivity.class)
                .putExtra("visitorDetail", new Gson().toJson(visitor)), IxnotorContract.REQUEST_EDIT_VISITOR_DETAIL));
        btnDelete.setOnClickListener(view -> confirmDelete());

        // Button visibility and labels are only set once this response arrives in showVisitor.
        getVisitorDetail();
    }

    private void getVisitorDetail() {
        // The token from preferences goes in a Bearer header. send gets an error title resource
        // and a success callback that passes the body's detail to showVisitor.
        send(this, getApiIxnotor().getVisitorDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", visitorId),
                R.string.title_error_visitor_detail, body -> showVisitor(body.getDataVisitorDetailResponse()));
    }

    private void showVisitor(DataVisitorDetailResponse data) {
        visitor = data;
        // Clearing first means a reload after an edit replaces the rows rather than adding a
        // second set.
        linearDetail.removeAllViews();
        addRow(R.string.visitor_label_name, data.getName());
        addRow(R.string.visitor_label_type, data.getType());
        // Only the exact value building_management maps to the BM label. Any other value, null
        // included, shows the tenant label, because the literal is the receiver of equals.
        addRow(R.string.visitor_label_destination, getString("building_management".equals(data.getDestination())
                ? R.string.visitor_destination_bm : R.string.visitor_destination_tenant));
        addRow(R.string.visitor_label_host, data.getHost());
        addRow(R.string.visitor_label_unit, data.getUnitCaption());
        addRow(R.string.visitor_label_company, data.getCompany());
        addRow(R.string.visitor_label_phone, data.getPhoneNumber());
        addRow(R.string.visitor_label_plate, data.getPlateNumber());
        addRow(R.string.visitor_label_id_number, data.getIdNumber());
        addRow(R.string.visitor_label_card_number, data.getCardNumber());
        addRow(R.string.visitor_label_companion, data.getNumberOfCompanion());
        addRow(R.string.visitor_label_purpose, data.getPurpose());
        // An unset time (null, empty or the zero timestamp) passes an empty string, which addRow
        // shows as "-".
        addRow(R.string.visitor_label_check_in, isSet(data.getCheckIn())
                ? IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", data.getCheckIn()) : "");
        addRow(R.string.visitor_label_check_out, isSet(data.getCheckOut())
                ? IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", data.getCheckOut()) : "");
        addRow(R.string.visitor_label_blacklist_reason, data.getBlacklistReason());

        // The image value is a path under the visitor image host, as in UpComingAdapter.
        if (data.getVisitorImage() != null && !data.getVisitorImage().equals("")) {
            Glide.with(this)
                    .load(System.getProperty("ixnotor.api", "https://app.example/") + data.getVisitorImage())
                    .apply(new RequestOptions().error(R.drawable.ic_image_empty).dontAnimate())
                    .into(ivUser);
        }

        // A push carries no type, so the detail's own type is used; a checked-out visitor is
        // history and gets no actions.
        if (visitorType.equals("")) {
            // String.valueOf turns a null type into "null", which upper-cases to "NULL" and so
            // matches none of UPCOMING, BLACKLIST or HISTORY. A type such as "Upcoming" becomes
            // "UPCOMING".
            visitorType = String.valueOf(data.getType()).toUpperCase();
        }
        // Example: type UPCOMING, check-in set and check-out 0000-00-00 00:00:00 is not history.
        // The check in/out button then shows, labelled check out, and edit and delete both show.
        boolean history = visitorType.equals("HISTORY") || isSet(data.getCheckOut());
        // Check in/out is offered only to upcoming visitors. Blacklist visitors keep edit and
        // delete but never get this button.
        btnCheckInOut.setVisibility(!history && visitorType.equals("UPCOMING") ? View.VISIBLE : View.GONE);
        btnCheckInOut.setText(isSet(data.getCheckIn()) ? R.string.btn_visitor_check_out : R.string.btn_visitor_check_in);
        btnEdit.setVisibility(history ? View.GONE : View.VISIBLE);
        btnDelete.setVisibility(history ? View.GONE : View.VISIBLE);
        btnDelete.setText(visitorType.equals("BLACKLIST") ? R.string.btn_visitor_remove_blacklist : R.string.btn_delete);
    }

    private void addRow(int label, String value) {
        TextView textView = new TextView(this);
        // Null or empty values become "-", so each call adds a row even when the field is missing.
        textView.setText(getString(label) + ": " + (value == null || value.equals("") ? "-" : value));
        linearDetail.addView(textView);
    }

    private static boolean isSet(String date) {
        return date != null && !date.equals("") && !date.equals(NO_DATE);
    }

    /**
     * Checks in a visitor without a check-in time, otherwise checks out, both at the current time.
     */
    private void checkInOut() {
        // Locale.US keeps the digits ASCII on any device locale, in the same yyyy-MM-dd HH:mm:ss
        // form used for the detail's times.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Checking out resends the stored check-in time as the check-in field, with now as the
        // check-out. Checking in sends now as check-in and an empty check-out.
        boolean checkOut = isSet(visitor.getCheckIn());
        send(this, getApiIxnotor().checkInAndCheckOutApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                        text(visitorId), text(checkOut ? visitor.getCheckIn() : now), text(checkOut ? now : "")),
                R.string.title_error_check_in_out, body -> done(checkOut ? "CheckOut" : "CheckIn"));
    }

    private void confirmDelete() {
        // The blacklist type picks both the confirmation text and the endpoint. Every other type
        // takes the upcoming delete endpoint.
        boolean blacklist = visitorType.equals("BLACKLIST");
        new AlertDialog.Builder(this)
                .setMessage(blacklist ? R.string.visitor_confirm_remove_blacklist : R.string.visitor_confirm_delete)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                    String token = "Bearer " + ixnotorPreference.getToken();
                    send(this, blacklist
                                    ? getApiIxnotor().deleteBlackListVisitorApi(token, "application/json", text(visitorId))
                                    : getApiIxnotor().deleteUpComingVisitorApi(token, "application/json", text(visitorId)),
                            R.string.title_error_delete_visitor, body -> done("Delete"));
                })
                .setNegativeButton(R.string.btn_no, null)
                .show();
    }

    private void done(String data) {
        // The "data" extra names the finished action, so the caller can tell check in, check out
        // and delete apart.
        setResult(RESULT_OK, new Intent().putExtra("data", data));
        close();
    }

    /**
     * Opened from a push, MainActivity is started first so leaving the detail stays in the app.
     */
    private void close() {
        // Any non-empty value of the extra counts as opened from a push.
        if (openedByNotif != null && !openedByNotif.equals("")) {
            startActivity(new Intent(this, MainActivity.class).putExtra("startMain", ""));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through close so the push case also starts MainActivity. No result is set
        // here, so the caller gets the default RESULT_CANCELED.
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IxnotorContract.REQUEST_EDIT_VISITOR_DETAIL && resultCode == RESULT_OK) {
            // Reloads after a saved edit so rows and buttons follow the changed data.
            getVisitorDetail();
        }
    }
}
