/*
 * Immutable description of one connected device: its name, a numeric type code, vendor and product
 * ids, and whether it supports H.264 and H.265. Getters expose the public final fields set once in
 * the constructor.
 */
package com.zalmezo.camera;

public class VHDDeviceInfo {

    public final String mDeviceName;
    public final int mType;
    public final int mVendorId;
    public final int mProductId;
    public final boolean mSupportH264;
    public final boolean mSupportH265;


    public VHDDeviceInfo(String deviceName, int type, int vendorId, int productId, boolean supportH264,
            boolean supportH265) {
        this.mDeviceName = deviceName;
        this.mType = type;
        this.mVendorId = vendorId;
        this.mProductId = productId;
        this.mSupportH264 = supportH264;
        this.mSupportH265 = supportH265;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public VHDDeviceType getDeviceType() {
        // Code 1 maps to CAMERA and 2 to HDMI2USB; any other value, such as 0, yields UNKNOWN.
        switch (mType) {
            case 1:
                return VHDDeviceType.CAMERA;
            case 2:
                return VHDDeviceType.HDMI2USB;
            default:
                return VHDDeviceType.UNKNOWN;
        }
    }

    public int getProductId() {
        return mProductId;
    }

    public int getVendorId() {
        return mVendorId;
    }

    public boolean isSupportH264() {
        return mSupportH264;
    }

    public boolean isSupportH265() {
        return mSupportH265;
    }
}
