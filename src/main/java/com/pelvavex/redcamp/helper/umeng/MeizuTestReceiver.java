/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.pelvavex.redcamp.helper.umeng;

public class MeizuTestReceiver {
}
