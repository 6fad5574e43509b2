/*
 * Evaluates a Bézier curve of any degree over a set of control points, storing the current point
 * in x, y and the step from the previous point in cur for getAngle. Binomial weights are computed
 * once per point set, in the constructor or setP, so each update call reuses them.
 */
package com.pellevex.vn.utils;

import com.badlogic.gdx.math.Vector2;

public class Benzier {
    public float x, y;
    private Vector2 cur = new Vector2();
    private Vector2 old = new Vector2();
    private Vector2[] p;// tọa độ điểm neo (điểm cong)
    private int n;// bậc đường cong (số điểm - 1)
    private float[] param;

    public Benzier(Vector2[] p) {
        this.p = p;
        n = p.length - 1;
        param = getParamBenzier(n);
    }

    private float[] getParamBenzier(int n) {
        float[] val = new float[n + 1];
        for (int i = 0; i <= n; i++) {
            val[i] = MathOption.binomial(n, i);
        }
        return val;
    }

    public void setP(Vector2[] p) {
        this.p = p;
        n = p.length - 1;
        param = getParamBenzier(n);
    }

    public void update(float t) {
        old.set(x, y);
        float px = 0, py = 0;
        for (int i = 0; i <= n; i++) {
            float coef = param[i];
            px += coef * Math.pow(1 - t, n - i) * Math.pow(t, i) * p[i].x;
            py += coef * Math.pow(1 - t, n - i) * Math.pow(t, i) * p[i].y;
        }
        x = px;
        y = py;
        // cur is the move made since the last call; the first update measures from (0,0) because x
        // and y start at zero.
        cur.set(x, y).sub(old);
    }

    public float getAngle() {
        return cur.angle() + 90;
    }
}
