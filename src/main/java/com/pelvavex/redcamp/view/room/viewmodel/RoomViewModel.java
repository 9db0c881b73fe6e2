/*
 * Sets up an image picker for choosing several photos with rectangular cropping each time the view
 * model is built, and holds two fixed tab titles that callers read through the getters.
 */
package com.pelvavex.redcamp.view.room.viewmodel;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RoomViewModel extends BaseViewModel {
    public final ImagePicker imagePicker;
    @NotNull
    public final List<String> mTabList;


    {
        //以我参与的 和 我发起的
        imagePicker = ImagePicker.getInstance();
        // These settings are reapplied to the instance returned by getInstance on every
        // construction.
        imagePicker.setImageLoader(new DefaultGlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        // Together with the multi mode set below, up to nine images can be chosen in one pass.
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // The focus box and the saved output use the same size of 1000 by 1000.
        imagePicker.setFocusWidth(1000);
        imagePicker.setFocusHeight(1000);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        imagePicker.setMultiMode(true);

        // Index 0 holds 我参与的 and index 1 holds 我发起的.
        mTabList = CollectionsKt.listOf(new String[]{
                "我参与的",
                "我发起的"});
    }

    public final ImagePicker getImagePicker() {
        return this.imagePicker;
    }

    @NotNull
    public final List<String> getMTabList() {
        return this.mTabList;
    }
}
