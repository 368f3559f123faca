package co.ixnotor.shell;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.ixnotor.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void loginReachesHome() {
        Activity main = AppDriver.login("technician", "technician123");
        AppDriver.settle();
        System.out.println("TEXTS: " + AppDriver.texts(main.getWindow().getDecorView()));
        System.out.println("REQS: " + AppDriver.server.requests());
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).toString().contains("Tono"));
    }
}
