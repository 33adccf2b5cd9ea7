/*
 * Composable helpers that build transition objects against a t70 composer and push new initial and
 * target values into them. Each helper reads a value from composer.O() and builds a fresh object
 * when that value is ComposerEmpty.INSTANCE, or, in two helpers, when a composer.f check on the
 * inputs returns true; the new object goes to composer.m0. A cleanup l11 is then paired with the
 * object through CloseableUtils.attachDisposable. d creates the root eb3, rememberTransitionChild
 * builds a TransitionChild and forwards it to AnimatedContentInternal, and
 * rememberDeferredAnimation builds an ab3 and, when transition.g() is true, updates the child held
 * in its data.
 */
package unnamed;

public abstract class AnimationComposables
{
    public static final int zeroIndex;

    static {
        zeroIndex = 0;
        // Runs once at class load, and the result of SearchIcons.createLazy is not kept.
        SearchIcons.createLazy( ObserverFactory.INSTANCE );
    }

    public static final void AnimatedContentInternal( eb3 transitionState, TransitionChild transitionChild, Object initialState, Object targetState, MotionSpec contentAlignment, t70 composer, int changed )
    {
        composer.d0( 867041821 );
        // Each argument adds one of two bits to its own three-bit group (4 or 2, 32 or 16, 256 or
        // 128, 2048 or 1024, 16384 or 8192), taking the higher bit when composer.f returns true
        // for it.
        int dirty = changed | ( composer.f( transitionState ) ? 4 : 2 ) | ( composer.f( transitionChild ) ? 32 : 16 ) | ( composer.f( initialState ) ? 256 : 128 ) | ( composer.f( targetState ) ? 2048 : 1024 ) | ( composer.f( contentAlignment ) ? 16384 : 8192 );
        // Mask 9363 keeps bit 0 plus the lower bit of each group, so the test fails only when bit
        // 0 is clear and every group holds its lower bit. Example: with changed 0 and every f
        // false, dirty is 9362 and R gets false; with f true for targetState alone, dirty is
        // 10386, the mask yields 8338, and R gets true.
        if ( composer.R( ( dirty & 1 ), ( ( dirty & 9363 ) != 9362 ) ) )
        {
            // When g() is true both ends are set from the arguments; otherwise only targetState
            // and the alignment are passed on.
            if ( transitionState.g() )
            {
                transitionChild.updateInitialAndTarget( initialState, targetState, contentAlignment );
            }
            else
            {
                transitionChild.updateTarget( targetState, contentAlignment );
            }
        }
        else
        {
            composer.U();
        }
        // The block captures the original changed value, not dirty, along with the same five
        // arguments and tag byte 1.
        UpdateScope updateScope = composer.t();
        if ( updateScope != null )
        {
            updateScope.block = new AnimatedContentLambda( transitionState, transitionChild, initialState, targetState, contentAlignment, changed, (byte) 1 );
        }
    }

    public static final ab3 rememberDeferredAnimation( eb3 transition, TransitionScope parentTransition, String label, t70 composer, int changed, int defaults )
    {
        // When defaults has the 2 bit, any label passed in is replaced by "DeferredAnimation".
        if ( ( ( defaults & 2 ) != 0 ) )
        {
            label = "DeferredAnimation";
        }
        boolean invalid = composer.f( transition );
        Object cached = composer.O();
        Object animation;
        // A new ab3 is built when f(transition) is true or the slot read gave the empty marker;
        // otherwise the cached object is reused.
        if ( invalid || cached == ComposerEmpty.INSTANCE )
        {
            animation = new ab3( transition, parentTransition, label );
            composer.m0( animation );
        }
        else
        {
            animation = cached;
        }

        ab3 deferredAnimation = (ab3) animation;

        // The non-short-circuit | makes both composer calls run on every pass, whatever the first
        // one returns.
        boolean deferredAnimationUpdated = ( composer.f( transition ) | composer.h( deferredAnimation ) );
        cached = composer.O();

        if ( deferredAnimationUpdated || cached == ComposerEmpty.INSTANCE )
        {
            cached = new DeferredCleanup( transition, deferredAnimation, (byte)29 );
            composer.m0( cached );
        }

        // The cleanup is paired with deferredAnimation on every pass, whether the cleanup is
        // reused or new.
        CloseableUtils.attachDisposable( deferredAnimation, (l11) cached, composer );
        if ( transition.g() )
        {
            // When the value held in b is null, nothing is updated.
            DeferredData deferredAnimationData = (DeferredData) deferredAnimation.b.getValue();
            if ( deferredAnimationData != null )
            {
                eb3 parent = deferredAnimation.c;
                // Initial and target come from applying valueFor to parent.f().a() and
                // parent.f().c(), and the spec comes from specFor applied to parent.f().
                deferredAnimationData.child.updateInitialAndTarget(
                        deferredAnimationData.valueFor.c(
                                parent.f().a()
                        ), deferredAnimationData.valueFor.c( parent.f().c() ),
                        (MotionSpec) deferredAnimationData.specFor.c( parent.f() )
                );
            }
        }
        return deferredAnimation;
    }

    public static final TransitionChild rememberTransitionChild( eb3 transition, Object initialState, Object targetState, MotionSpec contentAlignment, TransitionScope parentTransition, t70 composer, int changed )
    {
        boolean invalid = composer.f( transition );
        Object cached = composer.O();
        SlotMarker empty = ComposerEmpty.INSTANCE;
        Object content;
        if ( invalid || cached == empty )
        {
            // The child's vector is produced by parentTransition.converter from targetState and is
            // reset before the child is built.
            content = parentTransition.converter.c( targetState );
            VectorValue spec2 = (VectorValue) content;
            spec2.reset();
            content = new TransitionChild( transition, initialState, spec2, parentTransition );
            composer.m0( content );
        }
        else
        {
            content = cached;
        }

        TransitionChild child = (TransitionChild) content;
        // Passing 0 as changed means dirty is built only from the composer.f results on the five
        // arguments.
        AnimatedContentInternal( transition, child, initialState, targetState, contentAlignment, composer, 0 );
        // Cleanup is rebuilt when f(transition) or f(child) is true or the slot is empty; both f
        // calls always run because of |.
        boolean invalidChild = ( composer.f( transition ) | composer.f( child ) );
        Object cleanup = composer.O();
        if ( invalidChild || cleanup == empty )
        {
            cleanup = new TransitionCleanup( transition, child, (byte)0x0 );
            composer.m0( cleanup );
        }

        CloseableUtils.attachDisposable( child, (l11) cleanup, composer );

        return child;
    }

    public static final eb3 d( Object initialState, String label, t70 composer, int changed, int defaults )
    {
        if ( ( ( defaults & 2 ) != 0 ) )
        {
            // With the 2 bit in defaults, the label becomes null.
            label = null;
        }
        Object cached = composer.O();
        Object itState;
        SlotMarker empty = ComposerEmpty.INSTANCE;
        // Unlike the other helpers, this one rebuilds the eb3 only when the slot gives the empty
        // marker, so a new initialState on a later pass reaches the existing object only through
        // transition.a.
        if ( cached == empty )
        {
            itState = new eb3( new InitialStateHolder( initialState ), null, label );
            composer.m0( itState );
        }
        else
        {
            itState = cached;
        }

        eb3 transition = (eb3) itState;
        // changed & 8 is contained in changed & 14, so the flags sent are (changed & 14) | 48; for
        // example, changed 10 gives 58 and changed 1 gives 48.
        transition.a( ( ( changed & 8 ) | 0x30 | ( changed & 14 ) ), composer, initialState );
        cached = composer.O();
        if ( cached == empty )
        {
            // The TransitionDisposer is likewise made only for an empty slot and is re-attached on
            // each pass.
            cached = new TransitionDisposer( transition, (byte) 2 );
            composer.m0( cached );
        }

        CloseableUtils.attachDisposable( transition, (l11) cached, composer );
        return transition;
    }
}
