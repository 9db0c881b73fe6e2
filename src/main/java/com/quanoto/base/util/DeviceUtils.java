package com.quanoto.base.util;

import android.content.Context;

import com.pelvavex.live.im.util.ZGLDeviceUtils;

/**
 * 请求头里的设备信息（与 IM SDK 的 ZGLDeviceUtils 相同）
 */
public class DeviceUtils extends ZGLDeviceUtils {
}
