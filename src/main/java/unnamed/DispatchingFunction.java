/*
 * Two-argument callback that, depending on kind, forwards a composer and change flags to one of
 * three renderers: a TextBuffer list, an ItemProvider binding, or a TransitionState.
 */
package unnamed;

import java.util.List;

public final class DispatchingFunction extends ComposeBase implements Function2 {
   public final byte kind;
   public final Object target;
   public final Object data;
   public final int number;

   /**
    * Always builds kind 1, which binds item number of the provider with data as its key.
    */
   public DispatchingFunction(int number, ItemProvider provider, Object data) {
      super(2);
      this.kind = 1;
      this.target = provider;
      this.number = number;
      this.data = data;
   }

   public DispatchingFunction(byte kind, int number, Object target, Object data) {
      super(2);
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.number = number;
   }

   @Override
   public final Object invoke(Object composerValue, Object flagsValue) {
      switch(this.kind) {
      case 0:
         ((Number)flagsValue).intValue();
         // The incoming flags are read but not used; number with its lowest bit set goes through
         // updateChangedFlags instead.
         BufferListContent.render((TextBuffer)this.target, (List)this.data, (Composer)composerValue, ResourceMapper.updateChangedFlags(this.number | 1));
         return Unit.INSTANCE;
      case 1:
         Composer composer = (Composer)composerValue;
         int changed = ((Number)flagsValue).intValue();
         // Binds only when shouldExecute agrees; for example, flags 2 pass 0 and false, and flags
         // 3 pass 1 and true. Otherwise the group is skipped.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ((ItemProvider)this.target).bind(this.number, composer, this.data);
            return Unit.INSTANCE;
         }

         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      default:
         ((Number)flagsValue).intValue();
         ((TransitionState)this.target).render(ResourceMapper.updateChangedFlags(this.number | 1), (Composer)composerValue, this.data);
         return Unit.INSTANCE;
      }
   }
}
