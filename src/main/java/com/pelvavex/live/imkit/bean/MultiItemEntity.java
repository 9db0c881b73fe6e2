package com.pelvavex.live.imkit.bean;

/**
 * Lets a list adapter choose a layout per item from an integer type.
 */
public interface MultiItemEntity {
    int getItemType();
}
