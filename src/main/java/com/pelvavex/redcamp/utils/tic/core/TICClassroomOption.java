package com.pelvavex.redcamp.utils.tic.core;

/**
 * The classroom to join: its id (the IM group of its members) and the whiteboard's settings (no
 * whiteboard is part of this app: both stay null).
 */
public class TICClassroomOption {
    /**
     * Must be non-empty; joinClassroom fails with invalid params otherwise.
     */
    public String classId;
    public Object boardCallback;
    public Object boardInitPara;
}
