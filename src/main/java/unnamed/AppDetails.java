/*
 * Immutable snapshot of 33 app, locale, appearance, notification, accessibility, bubble and
 * lock-screen settings, built in one constructor call and then only read. Equality, hashing and
 * text form are all structural: equals compares every field, hashCode folds every field in
 * declaration order with a multiplier of 31, and toString prints every field by name. Besides the
 * fields, hashCode and toString also carry a drafts flag that is fixed to true, so it never makes
 * two instances differ. Adding, removing or reordering a field means changing the constructor,
 * equals, hashCode and toString together, or equal instances could hash differently.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AppDetails {
   public final boolean defaultSms;
   /**
    * Raw list kept by reference as passed in; equals and hashCode read its contents on every call,
    * so changing the list after construction changes both results.
    */
   public final ArrayList permissions;
   public final String locale;
   public final String timeZone;
   public final String themeMode;
   public final String calendar;
   public final String calendarSample;
   public final String resolvedBackground;
   public final String resolvedStartChat;
   public final String resolvedAvatarInk;
   public final boolean notificationsEnabled;
   public final String fontFamily;
   public final boolean sendSound;
   public final boolean receiveSound;
   public final boolean privacyMode;
   public final boolean appLock;
   public final int blockedKeywords;
   public final boolean accessibilityMode;
   public final int a11yFontScale;
   public final boolean a11yBold;
   public final boolean a11yHighContrast;
   public final boolean a11yReduceMotion;
   public final boolean a11yLargeTouch;
   public final boolean fullScreenIntentGranted;
   public final int channelImportance;
   public final String channelImportanceLabel;
   public final ArrayList channels;
   public final boolean bubblesEnabled;
   /**
    * Typed only as List, so equality uses List.equals: same size and equal elements in the same
    * order, whatever the concrete list class is.
    */
   public final List bubbleChannels;
   public final List bubbleShortcuts;
   public final ArrayList bubbleIcons;
   public final boolean keyguardLocked;
   public final boolean wakeEligible;

   /**
    * Assigns each argument to its field unchanged, with no null checks and no copies, so the lists
    * are shared with the caller. Reference arguments must be non-null, because equals calls equals
    * on this instance's reference fields.
    */
   public AppDetails(boolean defaultSms, ArrayList permissions, String locale, String timeZone, String themeMode, String calendar, String calendarSample, String resolvedBackground, String resolvedStartChat, String resolvedAvatarInk, boolean notificationsEnabled, String fontFamily, boolean sendSound, boolean receiveSound, boolean privacyMode, boolean appLock, int blockedKeywords, boolean accessibilityMode, int a11yFontScale, boolean a11yBold, boolean a11yHighContrast, boolean a11yReduceMotion, boolean a11yLargeTouch, boolean fullScreenIntentGranted, int channelImportance, String channelImportanceLabel, ArrayList channels, boolean bubblesEnabled, List bubbleChannels, List bubbleShortcuts, ArrayList bubbleIcons, boolean keyguardLocked, boolean wakeEligible) {
      this.defaultSms = defaultSms;
      this.permissions = permissions;
      this.locale = locale;
      this.timeZone = timeZone;
      this.themeMode = themeMode;
      this.calendar = calendar;
      this.calendarSample = calendarSample;
      this.resolvedBackground = resolvedBackground;
      this.resolvedStartChat = resolvedStartChat;
      this.resolvedAvatarInk = resolvedAvatarInk;
      this.notificationsEnabled = notificationsEnabled;
      this.fontFamily = fontFamily;
      this.sendSound = sendSound;
      this.receiveSound = receiveSound;
      this.privacyMode = privacyMode;
      this.appLock = appLock;
      this.blockedKeywords = blockedKeywords;
      this.accessibilityMode = accessibilityMode;
      this.a11yFontScale = a11yFontScale;
      this.a11yBold = a11yBold;
      this.a11yHighContrast = a11yHighContrast;
      this.a11yReduceMotion = a11yReduceMotion;
      this.a11yLargeTouch = a11yLargeTouch;
      this.fullScreenIntentGranted = fullScreenIntentGranted;
      this.channelImportance = channelImportance;
      this.channelImportanceLabel = channelImportanceLabel;
      this.channels = channels;
      this.bubblesEnabled = bubblesEnabled;
      this.bubbleChannels = bubbleChannels;
      this.bubbleShortcuts = bubbleShortcuts;
      this.bubbleIcons = bubbleIcons;
      this.keyguardLocked = keyguardLocked;
      this.wakeEligible = wakeEligible;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity shortcut: the same instance is equal without comparing any field.
      if (this != other) {
         // Null and every other type fail instanceof and fall through to false.
         if (other instanceof AppDetails) {
            AppDetails details = (AppDetails)other;
            // Short-circuit chain over all fields in declaration order: booleans and ints by ==,
            // strings and lists by equals, so the first difference returns false without checking
            // the rest. Lists compare element by element in order, so permissions [A, B] and [B,
            // A] are not equal.
            if (this.defaultSms != details.defaultSms || !this.permissions.equals(details.permissions) || !this.locale.equals(details.locale) || !this.timeZone.equals(details.timeZone) || !this.themeMode.equals(details.themeMode) || !this.calendar.equals(details.calendar) || !this.calendarSample.equals(details.calendarSample) || !this.resolvedBackground.equals(details.resolvedBackground) || !this.resolvedStartChat.equals(details.resolvedStartChat) || !this.resolvedAvatarInk.equals(details.resolvedAvatarInk) || this.notificationsEnabled != details.notificationsEnabled || !this.fontFamily.equals(details.fontFamily) || this.sendSound != details.sendSound || this.receiveSound != details.receiveSound || this.privacyMode != details.privacyMode || this.appLock != details.appLock || this.blockedKeywords != details.blockedKeywords || this.accessibilityMode != details.accessibilityMode || this.a11yFontScale != details.a11yFontScale || this.a11yBold != details.a11yBold || this.a11yHighContrast != details.a11yHighContrast || this.a11yReduceMotion != details.a11yReduceMotion || this.a11yLargeTouch != details.a11yLargeTouch || this.fullScreenIntentGranted != details.fullScreenIntentGranted || this.channelImportance != details.channelImportance || !this.channelImportanceLabel.equals(details.channelImportanceLabel) || !this.channels.equals(details.channels) || this.bubblesEnabled != details.bubblesEnabled || !this.bubbleChannels.equals(details.bubbleChannels) || !this.bubbleShortcuts.equals(details.bubbleShortcuts) || !this.bubbleIcons.equals(details.bubbleIcons) || this.keyguardLocked != details.keyguardLocked || this.wakeEligible != details.wakeEligible) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Seeds the hash from defaultSms: Boolean.hashCode gives 1231 for true and 1237 for false,
      // so true starts at 1231 * 31 = 38161.
      int hash = Boolean.hashCode(this.defaultSms) * 31;
      // Each list adds its own hashCode, which depends on element order just as equals does, so
      // equal instances still hash alike.
      hash = (this.permissions.hashCode() + hash) * 31;
      // Each HashUtils call is given one field, the running hash and the multiplier 31, and its
      // return value becomes the new running hash, so the calls run strictly in field order.
      hash = HashUtils.mixString(this.locale, hash, 31);
      hash = HashUtils.mixString(this.timeZone, hash, 31);
      hash = HashUtils.mixString(this.themeMode, hash, 31);
      hash = HashUtils.mixString(this.calendar, hash, 31);
      hash = HashUtils.mixString(this.calendarSample, hash, 31);
      hash = HashUtils.mixString(this.resolvedBackground, hash, 31);
      hash = HashUtils.mixString(this.resolvedStartChat, hash, 31);
      // mixBoolean takes the running hash first and the field last, the reverse of the argument
      // order used by mixString and mixInt.
      hash = HashUtils.mixBoolean(HashUtils.mixString(this.resolvedAvatarInk, hash, 31), 31, this.notificationsEnabled);
      hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(this.fontFamily, hash, 31), 31, this.sendSound), 31, this.receiveSound), 31, this.privacyMode);
      // 1231 is the hash of the constant drafts flag (true)
      hash = ((Boolean.hashCode(this.appLock) + hash) * 31 + 1231) * 31;
      hash = HashUtils.mixBoolean(HashUtils.mixInt(this.blockedKeywords, hash, 31), 31, this.accessibilityMode);
      hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixInt(this.a11yFontScale, hash, 31), 31, this.a11yBold), 31, this.a11yHighContrast), 31, this.a11yReduceMotion), 31, this.a11yLargeTouch), 31, this.fullScreenIntentGranted);
      hash = HashUtils.mixInt(this.channelImportance, hash, 31);
      hash = HashUtils.mixString(this.channelImportanceLabel, hash, 31);
      // channels is added and multiplied by 31 inline, then bubblesEnabled goes through
      // mixBoolean, keeping the same order as equals.
      hash = HashUtils.mixBoolean((this.channels.hashCode() + hash) * 31, 31, this.bubblesEnabled);
      hash = (this.bubbleChannels.hashCode() + hash) * 31;
      hash = (this.bubbleShortcuts.hashCode() + hash) * 31;
      hash = HashUtils.mixBoolean((this.bubbleIcons.hashCode() + hash) * 31, 31, this.keyguardLocked);
      // The last field is added with no final multiply, so wakeEligible shifts the result by
      // exactly 1231 or 1237.
      return Boolean.hashCode(this.wakeEligible) + hash;
   }

   @Override
   public final String toString() {
      // Output has the form AppDetails(defaultSms=true, permissions=[...], locale=..., ...), one
      // name=value pair per field in declaration order.
      StringBuilder builder = new StringBuilder("AppDetails(defaultSms=");
      builder.append(this.defaultSms);
      builder.append(", permissions=");
      builder.append(this.permissions);
      builder.append(", locale=");
      // Each appendValues call is given a value, a label, a value and the next label, so the
      // labels chain the string fields in order; the label for the first string of each call is
      // appended just before it.
      StringUtils.appendValues(builder, this.locale, ", timeZone=", this.timeZone, ", themeMode=");
      StringUtils.appendValues(builder, this.themeMode, ", calendar=", this.calendar, ", calendarSample=");
      StringUtils.appendValues(builder, this.calendarSample, ", resolvedBackground=", this.resolvedBackground, ", resolvedStartChat=");
      StringUtils.appendValues(builder, this.resolvedStartChat, ", resolvedAvatarInk=", this.resolvedAvatarInk, ", notificationsEnabled=");
      builder.append(this.notificationsEnabled);
      builder.append(", fontFamily=");
      builder.append(this.fontFamily);
      builder.append(", sendSound=");
      builder.append(this.sendSound);
      builder.append(", receiveSound=");
      builder.append(this.receiveSound);
      builder.append(", privacyMode=");
      builder.append(this.privacyMode);
      builder.append(", appLock=");
      builder.append(this.appLock);
      // drafts=true is literal text, not a field, matching the constant that hashCode folds in; it
      // sits between appLock and blockedKeywords, the same place it has in the hash.
      builder.append(", drafts=true, blockedKeywords=");
      builder.append(this.blockedKeywords);
      builder.append(", accessibilityMode=");
      builder.append(this.accessibilityMode);
      builder.append(", a11yFontScale=");
      builder.append(this.a11yFontScale);
      builder.append(", a11yBold=");
      builder.append(this.a11yBold);
      builder.append(", a11yHighContrast=");
      builder.append(this.a11yHighContrast);
      builder.append(", a11yReduceMotion=");
      builder.append(this.a11yReduceMotion);
      builder.append(", a11yLargeTouch=");
      builder.append(this.a11yLargeTouch);
      builder.append(", fullScreenIntentGranted=");
      builder.append(this.fullScreenIntentGranted);
      builder.append(", channelImportance=");
      builder.append(this.channelImportance);
      builder.append(", channelImportanceLabel=");
      builder.append(this.channelImportanceLabel);
      builder.append(", channels=");
      // ArrayList prints its elements in brackets, separated by commas.
      builder.append(this.channels);
      builder.append(", bubblesEnabled=");
      builder.append(this.bubblesEnabled);
      builder.append(", bubbleChannels=");
      builder.append(this.bubbleChannels);
      builder.append(", bubbleShortcuts=");
      builder.append(this.bubbleShortcuts);
      builder.append(", bubbleIcons=");
      builder.append(this.bubbleIcons);
      builder.append(", keyguardLocked=");
      builder.append(this.keyguardLocked);
      builder.append(", wakeEligible=");
      builder.append(this.wakeEligible);
      builder.append(")");
      return builder.toString();
   }
}
