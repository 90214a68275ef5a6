/*
 * Mutable pair of float coordinates; the no-argument constructor leaves both at 0.0 until the
 * setters are called.
 */
package app.auth.model;

public class FloatPoint {
    private float x;

    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
