/*
 * Supplies the Locale to use; each implementation decides how it is chosen.
 */
package com.belrotia.domain.platform.locale;

import java.util.Locale;

public interface LocaleProvider {

    Locale getLocale();
}
