package co.ixnotor.base.util;

import androidx.appcompat.app.AppCompatActivity;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.cloud.config.IxnotorApi;

/**
 * Base of the app's activities. Gives subclasses the API client without naming IxnotorApp.
 */
public class IxnotorActivity extends AppCompatActivity {

    public IxnotorApi getApiIxnotor() {
        return IxnotorApp.getApiIxnotor();
    }
}
