/*
 * Hands out a new ICU ULocale.Builder on each call, so builders never share state.
 */
package obteVio.locale;

import android.icu.util.ULocale;

public abstract class LocaleBuilders {
    public static ULocale.Builder newBuilder() {
        return new ULocale.Builder();
    }
}
