/*
 * Supplies several composable bodies behind one Function2, chosen by the byte id given at
 * construction. Ids 0 and 3 show either an editable title field or a fixed string, depending on
 * enabledState. Ids 1, 2 and 4, and any other id, show an icon button whose SwitchAction carries
 * its own byte tag. Every branch caches its objects in the composer's remembered slots, so the
 * same action, requester, effect and setter are reused on later passes. The two states are shared
 * between the caller and each object built here.
 */
package unnamed;

import com.bravotro.messages.R;

public final class ComposeSwitchLambda implements Function2 {
   public final byte $id;
   public final MutableState enabledState;
   public final MutableState titleState;

   public ComposeSwitchLambda(MutableState enabledState, MutableState titleState, byte id) {
      this.$id = id;
      this.enabledState = enabledState;
      this.titleState = titleState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte id = this.$id;
      // EMPTY is what rememberedValue yields when a slot holds nothing yet. Each identity check
      // against it decides whether a new object is built and stored.
      ComposeDefaults empty = ComposerKt.EMPTY;
      Modifier companion = Modifier.Companion;
      MutableState titleState = this.titleState;
      MutableState enabledState = this.enabledState;
      Unit result;
      // Id 0 takes the else branch at the bottom and the switch handles every other id. Its
      // default catches anything besides 1 to 4; for example, 9 shows the ArchiveIcons secondary
      // icon.
      if (id != 0) {
         Object remembered;
         Composer composer;
         switch (id) {
            case 1:
               composer = (Composer)composerArg;
               int changed1 = ((Number)changedArg).intValue();
               // The first shouldExecute argument is the low bit of changed. The second is true
               // unless the low two bits equal 2: for changed 2 they do, giving false; for changed
               // 3 they don't, giving true.
               if (composer.shouldExecute(changed1 & 1, (changed1 & 3) != 2)) {
                  remembered = composer.rememberedValue();
                  // The action is built only while the slot is empty, so later passes reuse the
                  // same SwitchAction. Its tag 17 sets it apart from the 16, 22 and 23 used by the
                  // other icon branches.
                  if (remembered == empty) {
                     remembered = new SwitchAction(enabledState, titleState, (byte)17);
                     composer.updateRememberedValue(remembered);
                  }

                  PeopleIcons.iconButton((Action)remembered, null, false, null, null, null, ComposableLambdas.primaryIconContent, composer, 805306374, 510);
               } else {
                  // When shouldExecute returns false, nothing is emitted and the composer skips to
                  // the end of this group.
                  composer.skipToGroupEnd();
               }

               result = Unit.INSTANCE;
               return result;
            case 2:
               composer = (Composer)composerArg;
               int changed2 = ((Number)changedArg).intValue();
               if (composer.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                  remembered = composer.rememberedValue();
                  if (remembered == empty) {
                     remembered = new SwitchAction(enabledState, titleState, (byte)16);
                     composer.updateRememberedValue(remembered);
                  }

                  PeopleIcons.iconButton((Action)remembered, null, false, null, null, null, ComposableLambdas.secondaryIconContent, composer, 805306374, 510);
               } else {
                  composer.skipToGroupEnd();
               }

               result = Unit.INSTANCE;
               return result;
            case 3:
               composer = (Composer)composerArg;
               int changed3 = ((Number)changedArg).intValue();
               if (composer.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                  // The cast expects enabledState to hold a Boolean. A null value would throw
                  // while being unboxed.
                  if ((Boolean)enabledState.getValue()) {
                     // Each side of the if opens a group with its own key and closes it with
                     // endGroup. Flipping enabledState therefore replaces one group with the other
                     // instead of mixing their remembered slots.
                     composer.startGroup(-1422082851);
                     // The remembered values are read in a fixed order: requester, then effect,
                     // then setter. Each rememberedValue call takes the next slot, so reordering
                     // these reads would hand back the wrong cached objects.
                     Object rememberedRequester = composer.rememberedValue();
                     if (rememberedRequester == empty) {
                        rememberedRequester = new FocusRequester();
                        composer.updateRememberedValue(rememberedRequester);
                     }

                     FocusRequester focusRequester = (FocusRequester)rememberedRequester;
                     Object effect = composer.rememberedValue();
                     if (effect == empty) {
                        effect = new FocusRequesterEffect(focusRequester, null, (byte)5);
                        composer.updateRememberedValue(effect);
                     }

                     // The effect is keyed on Unit, a value that is the same on every pass, and it
                     // holds the same requester that the field's modifier receives below.
                     CloseHelper.disposableEffect(composer, (Function2)effect, Unit.INSTANCE);
                     String text = (String)titleState.getValue();
                     long color = ColorValue.unspecified;
                     LayoutSettings colors = ComposeDefaults.create(0L, 0L, color, color, 0L, color, color, composer, 2147477455);
                     ModifierHolder fieldModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(companion, 1.0F), focusRequester);
                     Object setter = composer.rememberedValue();
                     if (setter == empty) {
                        // Because the setter is remembered, the field receives the same
                        // StateSetter over titleState on every pass, instead of a new one each
                        // time.
                        setter = new StateSetter(titleState, (byte)24);
                        composer.updateRememberedValue(setter);
                     }

                     // This branch uses OutlinedTextField with labelContent. Id 0 instead uses
                     // StringTextField with FieldDefaults.DEFAULT, and apart from that the
                     // argument lists match.
                     TextFieldHelpers.OutlinedTextField(text, (Function1)setter, fieldModifier, false, null, null, ComposableLambdas.labelContent, null, null, null, null, null, true, 0, 0, null, colors, composer, 12582960, 12582912, 4063096);
                     composer.endGroup(false);
                  } else {
                     composer.startGroup(-1421126408);
                     // With editing off, the settings_general string resource is shown instead of
                     // the field.
                     NoticeText.text(WidgetUiHelpers.getStringResource(R.string.settings_general, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                     composer.endGroup(false);
                  }
               } else {
                  composer.skipToGroupEnd();
               }

               result = Unit.INSTANCE;
               return result;
            case 4:
               composer = (Composer)composerArg;
               int changed4 = ((Number)changedArg).intValue();
               if (composer.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                  remembered = composer.rememberedValue();
                  if (remembered == empty) {
                     remembered = new SwitchAction(enabledState, titleState, (byte)22);
                     composer.updateRememberedValue(remembered);
                  }

                  // Ids 4 and default differ from 1 and 2 only in their action tag and in taking
                  // their icon from ArchiveIcons rather than ComposableLambdas.
                  PeopleIcons.iconButton((Action)remembered, null, false, null, null, null, ArchiveIcons.primaryIconContent, composer, 805306374, 510);
               } else {
                  composer.skipToGroupEnd();
               }

               result = Unit.INSTANCE;
               return result;
            default:
               composer = (Composer)composerArg;
               int changedDefault = ((Number)changedArg).intValue();
               if (composer.shouldExecute(changedDefault & 1, (changedDefault & 3) != 2)) {
                  remembered = composer.rememberedValue();
                  if (remembered == empty) {
                     remembered = new SwitchAction(enabledState, titleState, (byte)23);
                     composer.updateRememberedValue(remembered);
                  }

                  PeopleIcons.iconButton((Action)remembered, null, false, null, null, null, ArchiveIcons.secondaryIconContent, composer, 805306374, 510);
               } else {
                  composer.skipToGroupEnd();
               }

               result = Unit.INSTANCE;
               return result;
         }
      } else {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // This mirrors case 3, with a different group key, tag 0 for both the effect and the
            // setter, and the contact_add_people string in the off state.
            if ((Boolean)enabledState.getValue()) {
               composer.startGroup(-1509174279);
               Object rememberedRequester = composer.rememberedValue();
               if (rememberedRequester == empty) {
                  rememberedRequester = new FocusRequester();
                  composer.updateRememberedValue(rememberedRequester);
               }

               FocusRequester focusRequester = (FocusRequester)rememberedRequester;
               Object effect = composer.rememberedValue();
               if (effect == empty) {
                  effect = new FocusRequesterEffect(focusRequester, null, (byte)0);
                  composer.updateRememberedValue(effect);
               }

               CloseHelper.disposableEffect(composer, (Function2)effect, Unit.INSTANCE);
               String text = (String)titleState.getValue();
               long color = ColorValue.unspecified;
               LayoutSettings colors = ComposeDefaults.create(0L, 0L, color, color, 0L, color, color, composer, 2147477455);
               ModifierHolder fieldModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(companion, 1.0F), focusRequester);
               Object setter = composer.rememberedValue();
               if (setter == empty) {
                  setter = new StateSetter(titleState, (byte)0);
                  composer.updateRememberedValue(setter);
               }

               // This call must stay inside the group opened above so that its slots stay paired
               // with this branch's remembered requester, effect and setter.
               LayoutHelpers.StringTextField(text, (Function1)setter, fieldModifier, false, null, FieldDefaults.DEFAULT, null, null, null, null, null, true, 0, 0, null, colors, composer, 12582960, 12582912, 4063096);
               composer.endGroup(false);
            } else {
               composer.startGroup(-1508005393);
               NoticeText.text(WidgetUiHelpers.getStringResource(R.string.contact_add_people, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
               composer.endGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         result = Unit.INSTANCE;
         return result;
      }
   }
}
