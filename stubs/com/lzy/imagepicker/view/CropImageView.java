// Stand-in for ImagePicker's crop view (com.lzy.widget:imagepicker, not served): only the crop
// shapes the app picks from.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
