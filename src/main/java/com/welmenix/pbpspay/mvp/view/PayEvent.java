/*
 * Empty marker interface with no methods, used only as a type.
 */
package com.welmenix.pbpspay.mvp.view;

public interface PayEvent{
}
