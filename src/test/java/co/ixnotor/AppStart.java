/*
 * Drives the app one screen at a time for the start command. It launches the splash screen, lets
 * each screen settle and records it, then launches whatever activity that screen started. This
 * repeats until nothing more starts or the login screen has no credentials. AppDriver supplies the
 * server, the looper settling and the text reading, while next() and show() are the two steps
 * repeated for each screen. The NATIVE graphics mode makes Robolectric render drawing into the
 * screenshot bitmap.
 */
package co.ixnotor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start): runs the app from its launcher screen against the stand-in server,
 * follows each activity it starts, prints each screen's texts and saves a screenshot of it under
 * target/screens/. Given -Duser and -Dpassword it logs in and goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + AppDriver.start().url());
        String user = System.getProperty("user");
        String password = System.getProperty("password");
        Activity screen = AppDriver.launch(SplashScreenActivity.class, new Intent());
        // n numbers the screens from 1 and prefixes each screenshot's file name, which keeps the
        // files in visit order. The loop ends when next() returns null.
        for (int n = 1; screen != null; n++) {
            AppDriver.settle();
            // The home screen gets twice the settle time of the other screens before it is
            // recorded.
            if (screen instanceof MainActivity) {
                AppDriver.settle();
            }
            boolean login = screen instanceof LoginActivity;
            // The credentials are typed before show(), so the screenshot and the printed texts
            // include them.
            if (login && user != null && password != null) {
                AppDriver.type(screen, R.id.et_username, user);
                AppDriver.type(screen, R.id.et_password, password);
            }
            show(n, screen);
            if (login) {
                if (user == null || password == null) {
                    System.out.println("No -Duser/-Dpassword given: stopping at the login screen.");
                    break;
                }
                AppDriver.click(screen, R.id.btn_login);
            }
            Activity next = next();
            // When no further activity starts, the texts of a dialog that is still showing are
            // printed, as they are the last thing the run shows.
            if (next == null && !AppDriver.dialogTexts().isEmpty()) {
                System.out.println("   dialog: " + AppDriver.dialogTexts());
            }
            screen = next;
        }
        AppDriver.stop();
    }

    /** The next activity the app starts within a few seconds, launched with its intent. */
    private static Activity next() throws ClassNotFoundException {
        // Polls up to ten times before giving up with null. Between polls a settle runs 15 rounds
        // of 50 ms looper time plus 20 ms of real sleep.
        for (int i = 0; i < 10; i++) {
            Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return AppDriver.launch(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent);
            }
            AppDriver.settle();
        }
        return null;
    }

    private static void show(int n, Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView();
        File file = new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + file + ")");
        System.out.println("   " + AppDriver.texts(root) + " " + AppDriver.dialogTexts());
    }
}
