/*
 * Empty Serializable root that every bean here extends, so each subclass is serializable.
 */
package com.welmenix.pbpspay.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
