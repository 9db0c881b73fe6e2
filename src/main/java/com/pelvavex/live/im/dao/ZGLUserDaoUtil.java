/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvavex.live.im.dao;

public class ZGLUserDaoUtil {
}
