/*
 * Adds nothing to FileProvider; it only supplies a separate provider class.
 */
package com.pelvavex.live.imkit.maning.updatelibrary;

import androidx.core.content.FileProvider;

/*****
 * 更新安装包使用的 FileProvider
 */
public class MNUpdateApkFileProvider extends FileProvider {
    public MNUpdateApkFileProvider() {
        super();
    }
}
