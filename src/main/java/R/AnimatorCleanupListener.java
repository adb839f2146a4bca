/*
 * Once an animation ends, removes every listener from the held ObjectAnimator, this one included,
 * so later runs of that animator start with no old callbacks.
 */
package R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final ObjectAnimator animator;

    public AnimatorCleanupListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.animator.removeAllListeners();
    }
}
