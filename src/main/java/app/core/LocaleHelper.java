package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.valnovel.forbiddenwordsgame.Uygulama;

import java.util.Locale;

/**
 * Applies the app language that Uygulama saves to a context's resources.
 */
public class LocaleHelper
{
    public static Context onAttach(Context context)
    {
        String language = context.getSharedPreferences(Uygulama.PREFS, Context.MODE_PRIVATE)
                                 .getString(Uygulama.APP_LANGUAGE, Uygulama.deviceLanguage());
        return setLocale(context, language);
    }

    /**
     * Updates the context's own resources and returns a context made for the language.
     */
    public static Context setLocale(Context context, String language)
    {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
