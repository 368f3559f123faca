package co.ixnotor.base.function;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.deviceinfo.DeviceInfoRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.deviceid.DeviceInfoResponse;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.LoginActivity;

import com.google.gson.Gson;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers of the screens: message dialogs, the connection check, a call run behind a
 * progress dialog, date and time pickers, date and currency formatting, window settings and the
 * device facts sent to the server.
 */
public class IxnotorFunction {

    /**
     * The forms the server sends dates and times in.
     */
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_TIME = "HH:mm:ss";
    private static final String SHOWN_DATE = "dd MMM yyyy";
    private static final String SHOWN_DATE_TIME = "dd MMM yyyy, HH:mm";

    private final Context context;

    public IxnotorFunction(Context context) {
        this.context = context;
    }

    /**
     * True when Android reports an active network that is connected.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Reports a failed call by its HTTP code. 401 means the session has expired, so the user is
     * sent back to log in; any other code is shown in a message.
     */
    public void errorFailed(String title, int code) {
        if (code == 401) {
            showMessageReLogin(title, context.getString(R.string.message_dialog_your_session_has_expired));
        } else {
            showMessage(context, title, context.getString(R.string.message_dialog_request_failed, code));
        }
    }

    /**
     * OK clears the stored session and opens the login screen in a new task, so back cannot
     * return to the signed-in screens.
     */
    public void showMessageReLogin(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    new IxnotorPreference(context).clearSharePreference();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * A message after which the screen has nothing left to show: OK closes the activity.
     */
    public void showMessageResponse(Activity activity, Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    /**
     * A text part of a multipart request; null is sent as "".
     */
    public static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Runs a call behind a progress dialog. A successful body goes to onSuccess; otherwise the
     * error is shown under the given title: errorFailed for an HTTP error, the server's message
     * for success false, and null_server for a failure whose message lacks "failed".
     */
    public static <T extends GeneralResponse> void send(Context context, Call<T> call, int title, Consumer<T> onSuccess) {
        IxnotorFunction ixnotorFunction = new IxnotorFunction(context);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        progressDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progressDialog.dismiss();
                try {
                    if (!response.isSuccessful()) {
                        ixnotorFunction.errorFailed(context.getString(title), response.code());
                    } else if (response.body().isSuccess()) {
                        onSuccess.accept(response.body());
                    } else {
                        ixnotorFunction.showMessage(context, context.getString(title), response.body().getMessage());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(title), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Any date can be picked. The text becomes the date as yyyy-MM-dd, the form the API takes.
     */
    public void showDatePickerNoLimit(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            textView.setText(new SimpleDateFormat(SERVER_DATE, Locale.US).format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Any date can be picked. The text shows it as dd-MM-yyyy and the tag holds it as yyyy-MM-dd,
     * which is what gets sent.
     */
    public void showDatePickedConfirmPackageNoLimit(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            textView.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()));
            textView.setTag(new SimpleDateFormat(SERVER_DATE, Locale.US).format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A 24-hour picker. The text becomes the time as HH:mm:ss with 00 seconds.
     */
    public void showTimePickerConfirmPackage(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, (view, hour, minute) ->
                textView.setText(String.format(Locale.US, "%02d:%02d:00", hour, minute)),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Groups a whole amount the Indonesian way, e.g. "1500000" gives "1.500.000". The caller adds
     * "Rp".
     */
    public static String setCurrencyFormat(String amount) {
        return NumberFormat.getNumberInstance(new Locale("id", "ID")).format(Double.parseDouble(amount));
    }

    /**
     * "2024-05-01 13:30:00" gives "01 May 2024, 13:30".
     */
    public static String changeFormatDateInquiryList(String dateTime) {
        return convertDate(dateTime, SHOWN_DATE_TIME, SERVER_DATE_TIME);
    }

    /**
     * "2024-05-01" gives "01 May 2024".
     */
    public static String changeDefaultFormatDateInquiryDetail(String date) {
        return convertDate(date, SHOWN_DATE, SERVER_DATE);
    }

    /**
     * The date part of a schedule, "2024-05-01 13:30:00" gives "2024-05-01".
     */
    public static String changeFormatDateSchedule(String dateTime) {
        return convertDate(dateTime, SERVER_DATE, SERVER_DATE_TIME);
    }

    /**
     * The time part of a schedule, "2024-05-01 13:30:00" gives "13:30:00".
     */
    public static String changeFormatTimeSchedule(String dateTime) {
        return convertDate(dateTime, SERVER_TIME, SERVER_DATE_TIME);
    }

    /**
     * The time of a note saved offline, "2024-05-01 13:30:00" gives "01 May 2024, 13:30".
     */
    public static String changeFormatDateToRealm(String dateTime) {
        return convertDate(dateTime, SHOWN_DATE_TIME, SERVER_DATE_TIME);
    }

    /**
     * "2024-05-01" gives "01 May 2024".
     */
    public static String changeFormatDateMaintenanceList(String date) {
        return convertDate(date, SHOWN_DATE, SERVER_DATE);
    }

    /**
     * "2024-05-01" gives "01 May 2024" with the month written out in full.
     */
    public static String changeUnDefaultFormatDate(String date) {
        return convertDate(date, "dd MMMM yyyy", SERVER_DATE);
    }

    /**
     * Reads the value in the given pattern and shows it like "01 May 2024, 13:30".
     */
    public static String changeVisitorFormatDate(String pattern, String dateTime) {
        return convertDate(dateTime, SHOWN_DATE_TIME, pattern);
    }

    /**
     * Rewrites a date read in fromPattern into toPattern, with month names in the app's language.
     * A value that does not match fromPattern is returned unchanged; null throws.
     */
    public static String convertDate(String value, String toPattern, String fromPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.US).parse(value));
        } catch (ParseException e) {
            IxnotorLog.printStackTrace(e);
            return value;
        }
    }

    /**
     * Hides the status bar. Call before setContentView.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Keeps the status bar for the drawer but lets the screen draw under it.
     */
    public static void setFullScreenMain(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Caps the system font size at normal, so large font settings cannot break the fixed
     * layouts. Smaller settings are kept.
     */
    public static void adjustFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale > 1.0f) {
            Configuration adjusted = new Configuration(configuration);
            adjusted.fontScale = 1.0f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.scaledDensity = adjusted.fontScale * metrics.density;
            context.getResources().updateConfiguration(adjusted, metrics);
        }
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The IMEI where the platform still gives it to apps, otherwise "" (Android 10 and later, or
     * without the phone-state permission).
     */
    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getAndroidManufacture() {
        return Build.MANUFACTURER;
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    /**
     * Sends this device's facts for the user. The stored copy of the reply (JSON) is replaced on
     * success; failures are only logged, and the progress bar hides either way.
     */
    public void getDeviceInfo(ProgressBar progressBar, String token, String userId, String appName,
                              String version, String os, String imei, String manufacture,
                              String model, String deviceName, String timeZone, String locale,
                              String pushToken) {
        progressBar.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().deviceInfoApi("Bearer " + token,
                new DeviceInfoRequest(userId, appName, version, os, imei, manufacture, model,
                        deviceName, timeZone, locale, pushToken))
                .enqueue(new Callback<DeviceInfoResponse>() {
                    @Override
                    public void onResponse(Call<DeviceInfoResponse> call, Response<DeviceInfoResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            new IxnotorPreference(context).saveDeviceInfo(new Gson().toJson(response.body()));
                        } else {
                            IxnotorLog.e("DeviceInfo", "Failed with HTTP " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceInfoResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        IxnotorLog.printStackTrace(t);
                    }
                });
    }
}
