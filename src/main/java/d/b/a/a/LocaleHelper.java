package d.b.a.a;

import android.content.res.Configuration;

import java.util.Locale;

/**
 * Locale helpers for the language setting.
 */
public final class LocaleHelper {

    /**
     * The Locale of a code from language_code_list.
     */
    public static Locale toLocale(String code) {
        // The whole code is used as the language; no country or variant is set.
        return new Locale(code);
    }

    /**
     * A Configuration that changes only the locale when applied.
     */
    public static Configuration toConfiguration(Locale locale) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        return configuration;
    }
}
