package com.selbemex.entities;

/**
 * One point of a whiteboard stroke, in view pixels.
 */
public class Point {
    /**
     * The fields are public and mutable; the getters return them as stored.
     */
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
