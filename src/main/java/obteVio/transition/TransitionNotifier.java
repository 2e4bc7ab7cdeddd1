package obteVio.transition;

import androidx.transition.Transition;

/**
 * Forwards transition events to a listener; a null listener throws NullPointerException.
 */
public abstract class TransitionNotifier {

    // The boolean argument is accepted but ignored; the listener's single-argument callback is used.
    public static void notifyTransitionEnd(Transition.TransitionListener transitionListener, Transition transition, boolean reverse) {
        // Start and end calls reach the listener with identical arguments whatever the direction.
        transitionListener.onTransitionEnd(transition);
    }

    /**
     * As with the end callback, the reverse flag is accepted and then dropped.
     */
    public static void notifyTransitionStart(Transition.TransitionListener transitionListener, Transition transition, boolean reverse) {
        transitionListener.onTransitionStart(transition);
    }
}
