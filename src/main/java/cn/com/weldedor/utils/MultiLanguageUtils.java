package cn.com.weldedor.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import cn.com.weldedor.param.CacheObject;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * The app's language choice (en / zh): saved in CacheObject ("manyLang" = language, read by
 * AstarUtility.getLangCache, and "manyLangCountry") and applied to the resources' locale.
 */
public class MultiLanguageUtils {
    private static final String KEY_LANG = "manyLang";
    private static final String KEY_COUNTRY = "manyLangCountry";

    /**
     * The device's own language, not changed by the app's choice.
     */
    public static Locale getSysPreferredLocale() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * The saved choice, or null when the user has not chosen a language.
     */
    public static Locale getAppLocale(Context context) {
        String lang = CacheObject.getInstance().getString(KEY_LANG, "");
        if (StringUtils.isBlank(lang)) {
            return null;
        }
        String country = CacheObject.getInstance().getString(KEY_COUNTRY, "");
        return new Locale(lang, country);
    }

    /**
     * Applies the saved choice (if any) to the context's resources, e.g. an activity before it
     * sets its content.
     */
    public static void attachBaseContext(Context context) {
        Locale locale = getAppLocale(context);
        if (locale != null) {
            applyLocale(context, locale);
        }
    }

    public static void changeLanguage(Context context, String lang, String country) {
        CacheObject.getInstance().putString(KEY_LANG, lang);
        CacheObject.getInstance().putString(KEY_COUNTRY, country);
        applyLocale(context, new Locale(lang, country));
    }

    private static void applyLocale(Context context, Locale locale) {
        updateResources(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext.getResources() != context.getResources()) {
            updateResources(appContext.getResources(), locale);
        }
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
