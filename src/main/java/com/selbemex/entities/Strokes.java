/*
 * Describes one drawn stroke: whether it is local, an Android Path, the list of points, an int
 * colour, a float width and a cmdid. Path and points are separate fields, and nothing keeps them
 * in step.
 */
package com.selbemex.entities;

import android.graphics.Path;

import java.util.List;

public class Strokes {
    public boolean isLocal;
    public Path path;
    public List<Point> points;
    public int color;
    public float width;
    public int cmdid;

    public int getCmdid() {
        return cmdid;
    }

    public int getColor() {
        return color;
    }

    public Path getPath() {
        return path;
    }

    public List<Point> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setCmdid(int cmdid) {
        this.cmdid = cmdid;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setWidth(float width) {
        this.width = width;
    }


    public Strokes() {
    }

    /**
     * Stores the given list itself, so later changes to that list show here; path stays null and
     * cmdid stays 0 until they are set.
     */
    public Strokes(boolean isLocal, List<Point> points, int color, float width) {
        this.isLocal = isLocal;
        this.points = points;
        this.color = color;
        this.width = width;
    }


}
