/*
 * Declares a FileProvider subclass that adds nothing and inherits all AndroidX FileProvider
 * behavior unchanged.
 */
package com.pelvavex.redcamp.helper.utils;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
