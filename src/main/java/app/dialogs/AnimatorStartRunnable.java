/*
 * Starts a stored AnimatorSet when run, so a caller can post the start to a Handler instead of
 * starting it inline; RewardAnimationListener uses it to replay the reward animation.
 */
package app.dialogs;

import android.animation.AnimatorSet;

public final class AnimatorStartRunnable implements Runnable {

    private final int kind;
    private final AnimatorSet animator;

    public AnimatorStartRunnable(AnimatorSet animator, int kind) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // Every kind value, including ones not listed, ends in the same start call.
        switch (kind) {
            case 0:
                animator.start();
                break;
            case 1:
                animator.start();
                break;
            case 2:
                animator.start();
                break;
            case 3:
                animator.start();
                break;
            default:
                animator.start();
                break;
        }
    }
}
