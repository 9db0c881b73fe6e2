/*
 * Empty FileProvider subclass; its behaviour all comes from FileProvider.
 */
package com.quanoto.image;

import androidx.core.content.FileProvider;

public class ImageModuleFileProvider extends FileProvider {

}
