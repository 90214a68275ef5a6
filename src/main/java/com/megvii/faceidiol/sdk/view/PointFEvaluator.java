/*
 * Interpolates linearly between two PointF values for a ValueAnimator: evaluate casts its
 * arguments and hands them to interpolate, which returns a new point on each call.
 */
package com.megvii.faceidiol.sdk.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

class PointFEvaluator implements TypeEvaluator {
    final CheckMarkView view;

    PointFEvaluator(CheckMarkView view) {
        this.view = view;
    }

    public PointF interpolate(float t, PointF p0, PointF p1) {
        PointF p = new PointF();
        // At t = 0.25 from (0, 0) to (100, 40) this gives (25, 10); a t outside 0..1 extrapolates
        // past the endpoints.
        p.x = p0.x + (p1.x - p0.x) * t;
        p.y = p0.y + (p1.y - p0.y) * t;
        return p;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (PointF) startValue, (PointF) endValue);
    }
}
