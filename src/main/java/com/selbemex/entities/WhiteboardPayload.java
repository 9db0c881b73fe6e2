/*
 * Carries a drawing: an int width and height, a pen colour as a String, a float pen width and a
 * list of points named array, all stored as given without checks.
 */
package com.selbemex.entities;

import java.util.List;

public class WhiteboardPayload {
    public int width;
    public int height;
    public String penColor;
    public float penWidth;
    public List<Point> array;

    public List<Point> getArray() {
        return array;
    }

    public int getHeight() {
        return height;
    }

    public String getPenColor() {
        return penColor;
    }

    public float getPenWidth() {
        return penWidth;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setArray(List<Point> array) {
        this.array = array;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPenColor(String penColor) {
        this.penColor = penColor;
    }

    public void setPenWidth(float penWidth) {
        this.penWidth = penWidth;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
