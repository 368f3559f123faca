package co.ixnotor.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language the app's texts are read in.
 */
public class LocaleHelper {

    /**
     * Makes the ISO language code (for example "en" or "id") the default locale and applies it to
     * the resources of the given context and of the application, so texts loaded afterwards use
     * it. Screens already drawn keep their texts until they load them again.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getResources(),
                context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
