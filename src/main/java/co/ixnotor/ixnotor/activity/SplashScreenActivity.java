/*
 * Shows the splash layout full-screen, then after a 100 ms delay picks the next screen from the
 * saved token and the launch intent's extras, and finishes itself. With no non-empty token it goes
 * to login. With a token, it reads the notification extras and routes to the chat, maintenance
 * detail, visitor detail, inquiry detail or loading screen. onCreate creates the handler and the
 * preference before countDown posts its task, because that task uses both.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

public class SplashScreenActivity extends IxnotorActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    IxnotorFunction.setFullScreen(this);
    setContentView(R.layout.activity_splash_screen);
    IxnotorFunction.adjustFontScale(this, getResources().getConfiguration());
    ButterKnife.bind(this);

    ixnotorPreference = new IxnotorPreference(this);

    handler = new Handler();
    countDown();
  }

  private Handler handler;
  private IxnotorPreference ixnotorPreference;

  /**
   * These "-" defaults are overwritten by getStringExtra, which returns null for an absent key, so
   * the checks below treat null, "-" and "" as absent.
   */
  private String inquiryId = "-";
  private String assetWoId = "-";
  private String inquiryType = "-";
  private String from = "-";
  private String visitorId = "-";
  private String woNumber = "-";
  private String fromPage = "-";

  private void countDown() {

    // Runs on the main thread's queue 100 ms later; each branch that starts a screen also calls
    // finish, so back does not return to the splash.
    handler.postDelayed(() -> {
      // For example, a stored token of "" or null sends the user to LoginActivity.
      if (ixnotorPreference.getToken() != null && !ixnotorPreference.getToken().equals("")) {
        try {
          // The extras are read from the keys as written, including "form" for from and "formPage"
          // for fromPage; maintenanceId lands in assetWoId.
          inquiryId = getIntent().getStringExtra("inquiryId");
          assetWoId = getIntent().getStringExtra("maintenanceId");
          inquiryType = getIntent().getStringExtra("inquiryType");
          woNumber = getIntent().getStringExtra("woNumber");
          from = getIntent().getStringExtra("form");
          visitorId = getIntent().getStringExtra("visitorId");
          fromPage = getIntent().getStringExtra("formPage");
          // Only a launch carrying formPage ONE_SIGNAL reaches notification routing. Any other
          // launch goes to the loading screen.
          if (fromPage != null && !fromPage.equals("-") && !fromPage.equals("")) {
            if(fromPage.equals("ONE_SIGNAL")){
              System.out.println("FROM NOTIF              : "+from);
              System.out.println("INQUIRY ID NOTIF        : "+inquiryId);
              System.out.println("INQUIRY TYPE NOTIF      : "+inquiryType);
              System.out.println("ASSET WO ID NOTIF       : "+assetWoId);
              System.out.println("VISITOR ID              : "+visitorId);
              // A non-empty from other than chat or asset falls through to the loading screen,
              // while an absent from chooses between the visitor and inquiry screens.
              if (from != null && !from.equals("-") && !from.equals("")) {
                if (from.equals("chat")) {
                  Intent intent = new Intent(this, ChatActivity.class);
                  intent.putExtra("inquiryId", inquiryId);
                  // openedByNotif is passed as the string "true", not as a boolean extra, in every
                  // notification branch.
                  intent.putExtra("openedByNotif", "true");
                  startActivity(intent);
                  finish();
                } else if (from.equals("asset")) {
                  Intent i = new Intent(this, MaintenanceDetailActivity.class);
                  i.putExtra("maintenanceId", assetWoId);
                  // This marks the maintenance screen as opened from a notification, and
                  // maintenanceType is sent as an empty string.
                  i.putExtra("formPage", "NOTIFICATION_ONE_SIGNAL");
                  i.putExtra("maintenanceType", "");
                  i.putExtra("openedByNotif", "true");
                  startActivity(i);
                  finish();
                } else {
                  Intent i = new Intent(this, LoadingScreenDownloadActivity.class);
                  startActivity(i);
                  finish();
                }
              } else {
                // The visitor screen opens when the sender passes "-" as inquiryId or none.
                if (inquiryId == null || inquiryId.equals("-")) {
                  Intent i = new Intent(this, VisitorDetailActivity.class);
                  i.putExtra("visitorId", visitorId);
                  i.putExtra("openedByNotif", "true");
                  i.putExtra("visitorType","");
                  startActivity(i);
                  finish();
                } else {
                  // For example, with from absent and inquiryId "42", inquiryId, inquiryType and
                  // woNumber are forwarded as received; the last two may be null.
                  Intent i = new Intent(this, InquiryDetailNewVersionActivity.class);
                  i.putExtra("inquiryId", inquiryId);
                  i.putExtra("inquiryType", inquiryType);
                  i.putExtra("woNumber", woNumber);
                  i.putExtra("openedByNotif", "true");
                  startActivity(i);
                  finish();
                }
              }
            } else {
              Intent i = new Intent(this, LoadingScreenDownloadActivity.class);
              startActivity(i);
              finish();
            }
          } else {
            Intent i = new Intent(this, LoadingScreenDownloadActivity.class);
            startActivity(i);
            finish();
          }
        } catch (Exception e) {
          IxnotorLog.printStackTrace(e);
        }
      } else {
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        finish();
      }
    }, 100);


  }
}
