package transition;

import androidx.transition.TransitionValues;

/** The values of a view captured for a transition. */
public class TransitionSnapshot extends TransitionValues {
}
