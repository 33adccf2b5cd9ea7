/*
 * Static helpers that move locale lists between Configuration objects, the process defaults and
 * LocaleSet, each by way of language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleUtils {
   public static void syncLocales(Configuration oldConfig, Configuration newConfig, Configuration target) {
      LocaleList oldLocales = oldConfig.getLocales();
      LocaleList newLocales = newConfig.getLocales();
      // Copies only on change, and also sets the legacy single locale field so both forms of the
      // locale in target agree.
      if (!oldLocales.equals(newLocales)) {
         target.setLocales(newLocales);
         target.locale = newConfig.locale;
      }

   }

   public static LocaleSet fromConfiguration(Configuration config) {
      String tags = config.getLocales().toLanguageTags();
      if (tags != null) {
         LocaleSet empty = LocaleSet.EMPTY;
         if (!tags.isEmpty()) {
            // A limit of -1 keeps trailing empty pieces; "en-US,fr" gives two locales, and an
            // empty tag string returns EMPTY without building a list.
            String[] parts = tags.split(",", -1);
            int length = parts.length;
            Locale[] locales = new Locale[length];

            for(int i = 0; i < length; ++i) {
               String tag = parts[i];
               int level = LocaleSupport.apiLevel;
               locales[i] = Locale.forLanguageTag(tag);
            }

            LocaleList list = new LocaleList(locales);
            return new LocaleSet(new PlatformLocaleSet(list));
         }
      }

      return LocaleSet.EMPTY;
   }

   public static void setDefaultLocales(LocaleSet locales) {
      // Round-trips through the tag string, so a new platform LocaleList is built from the set's
      // list.
      LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.localeList.toLanguageTags()));
   }

   public static void setConfigurationLocales(Configuration config, LocaleSet locales) {
      config.setLocales(LocaleList.forLanguageTags(locales.impl.localeList.toLanguageTags()));
   }
}
