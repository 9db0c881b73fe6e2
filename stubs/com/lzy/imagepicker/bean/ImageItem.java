// Stand-in for ImagePicker's picked-image record (com.lzy.widget:imagepicker, not served):
// the file path, the one member the app reads.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
