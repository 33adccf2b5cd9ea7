package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   public final WindowInsetsAnimationHelper animation;
   public final View view;

   public AnimationEndListener(WindowInsetsAnimationHelper animation, View view) {
      super();
      this.animation = animation;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      WindowInsetsAnimationHelper animation = this.animation;
      // The fraction is forced to 1 at the end, before end is dispatched for the view.
      animation.impl.setFraction(1.0F);
      InsetsAnimationDispatcher.dispatchEnd(this.view, animation, null);
   }
}
