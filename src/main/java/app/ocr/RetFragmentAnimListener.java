/*
 * Keeps the result fragment's isAnimating flag in step with an animator. The flag is set true on
 * start and false on both end and cancel, so it clears whether the animation finishes or is
 * stopped. Repeats leave it unchanged.
 */
package app.ocr;

import android.animation.Animator;

import com.valtaza.imgocr.ImgOcrRetFragment;

public final class RetFragmentAnimListener implements Animator.AnimatorListener {
    public final ImgOcrRetFragment fragment;

    public RetFragmentAnimListener(ImgOcrRetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        fragment.isAnimating = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.isAnimating = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        fragment.isAnimating = true;
    }
}
