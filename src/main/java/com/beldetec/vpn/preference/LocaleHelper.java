/*
 * Stores the chosen language tag in the default shared preferences and wraps a context in a
 * configuration whose locale list holds only that language. setLocale reads the saved language
 * through PreferenceStore and returns the context unchanged when it is empty. setNewLocale and the
 * fixed-language shortcuts write the tag first and then wrap the context.
 */
package com.beldetec.vpn.preference;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;

import com.beldetec.service.prefs.PreferenceKeys;
import com.beldetec.service.prefs.PreferenceStore;

import java.util.Locale;

/**
 * The app's chosen language: kept in the settings and applied to each screen's context.
 */
public class LocaleHelper {

    /** The context in the saved language (the system's when none is saved). */
    public static Context setLocale(Context context) {
        String language = new PreferenceStore(context).getLanguage();
        return language.isEmpty() ? context : updateResources(context, language);
    }

    public static Context setNewLocale(Context context, String language) {
        // commit() writes synchronously before returning, unlike apply(), so the tag is on disk
        // when the wrapped context is handed back.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PreferenceKeys.KEY_LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    public static Context english(Context context) {
        return setNewLocale(context, "en");
    }

    public static Context ptBR(Context context) {
        return setNewLocale(context, "pt-BR");
    }

    public static Context spanish(Context context) {
        return setNewLocale(context, "es");
    }

    private static Context updateResources(Context context, String language) {
        // forLanguageTag parses BCP 47 tags, so "pt-BR" gives language pt with region BR, which a
        // plain Locale("pt-BR") would not.
        Locale locale = Locale.forLanguageTag(language);
        // Setting the JVM default also changes formatting done without a context, across the whole
        // process.
        Locale.setDefault(locale);
        // Copying the current configuration keeps density, screen size and the other fields, so
        // only the locales are replaced.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        // Callers must use the returned context; the configuration of the context passed in is
        // left as it was.
        return context.createConfigurationContext(configuration);
    }
}
