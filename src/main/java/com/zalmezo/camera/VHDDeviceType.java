/*
 * Device categories returned by VHDDeviceInfo.getDeviceType; UNKNOWN covers unmapped type codes.
 */
package com.zalmezo.camera;

public enum VHDDeviceType {
    CAMERA,
    HDMI2USB,
    UNKNOWN
}
