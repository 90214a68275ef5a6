/*
 * Grows a drawn path frame by frame: each animation update takes the animated PointF, stores it as
 * the view's currentPoint, extends the view's path with a straight segment to it, and requests a
 * redraw.
 */
package com.megvii.faceidiol.sdk.view;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class CheckMarkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CheckMarkView view;

    CheckMarkUpdateListener(CheckMarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce PointF values, such as those from
        // PointFEvaluator.
        view.currentPoint = (PointF) animation.getAnimatedValue();
        view.path.lineTo(view.currentPoint.x, view.currentPoint.y);
        view.invalidate();
    }
}
