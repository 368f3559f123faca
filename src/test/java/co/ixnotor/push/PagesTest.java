package co.ixnotor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import co.ixnotor.AppDriver;
import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen's privacy link opens the server's page in the web screen; the PDF screen shows
 * a PDF the server serves, and says so when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        AppDriver.launch(SplashScreenActivity.class, new Intent());
        AppDriver.click(AppDriver.follow(LoginActivity.class), R.id.tv_privacy_policy);
        OpenWebViewActivity web = AppDriver.follow(OpenWebViewActivity.class);
        assertEquals("Privacy Policy", AppDriver.text(web, R.id.tv_title));
        WebView view = web.findViewById(R.id.web_view);
        // The address is fixed when IxnotorContract loads, so the host is that of the first server
        // this JVM started (the stand-in's, 127.0.0.1), not always this test's.
        assertEquals(IxnotorContract.PRIVACY_POLICY_URL, shadowOf(view).getLastLoadedUrl());
        assertTrue(IxnotorContract.PRIVACY_POLICY_URL.matches("http://127\\.0\\.0\\.1:\\d+/privacy\\.html"));
    }

    @Test
    public void pdfScreenShowsTheServersPdfOrSaysThereIsNone() {
        OpenPdfFileActivity pdf = AppDriver.launch(OpenPdfFileActivity.class, new Intent()
                .putExtra("openPdfTitle", "House rules").putExtra("openPdfUrl", AppDriver.server.url() + "files/house_rules.pdf"));
        assertEquals("House rules", AppDriver.text(pdf, R.id.tv_title));
        AppDriver.waitUntil("the PDF shows", () -> "house_rules.pdf".equals(pdf.findViewById(R.id.pdf_viewer).getContentDescription()));

        AppDriver.launch(OpenPdfFileActivity.class, new Intent()
                .putExtra("openPdfTitle", "Payments").putExtra("openPdfUrl", AppDriver.server.url() + "files/none.pdf"));
        AppDriver.waitUntil("the no-PDF message", () -> AppDriver.dialogTexts().contains("There is no PDF file to show."));
        assertTrue(AppDriver.dialogTexts().contains("Payments"));
    }
}
