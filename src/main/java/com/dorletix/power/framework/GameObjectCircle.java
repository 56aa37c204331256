/*
 * Pairs a position with a circular bound, both made from the same x and y when the object is
 * built.
 */
package com.dorletix.power.framework;

import com.dorletix.power.framework.math.Circle;
import com.dorletix.power.framework.math.Vector2;

public class GameObjectCircle {
    public final Vector2 position;
    public final Circle circlebounds;

    public GameObjectCircle(float x, float y, float radius) {
        this.position = new Vector2(x, y);
        this.circlebounds = new Circle(x, y, radius);
    }
}
