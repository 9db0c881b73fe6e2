package com.pelvavex.redcamp.view.homework.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.helper.utils.StorageUtils;

import kotlin.Metadata;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

@Metadata(bv = {1, 0, 3}, d1 = {"\0p\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J@\u0010%\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020(0'0&2\u0006\u0010)\u001a\u00020\u00132\u0006\u0010*\u001a\u00020\u00132\u0006\u0010+\u001a\u00020\u00132\u0006\u0010,\u001a\u00020\u00132\f\u0010-\u001a\b\u0012\u0004\u0012\u00020\u00130.J\u001a\u0010/\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002000'0&2\u0006\u0010*\u001a\u000201J\b\u00102\u001a\u00020\u0013H\u0002J&\u00103\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u0013040'0&2\f\u00105\u001a\b\u0012\u0004\u0012\u00020\u001306R\u0019\u0010\u0005\u001a\n \u0007*\u0004\u0018\u00010\u00060\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0017\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000e0\r\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0017\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u0017\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00170\r\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0010R\u0011\u0010\u0019\u001a\u00020\u001a\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR\u0011\u0010\u001d\u001a\u00020\u001a\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u001cR\u0017\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u0015R\u0017\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010\u0015R\u0017\u0010#\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\u0015\u00a8\u00067"}, d2 = {"Lcom/pelvavex/redcamp/view/homework/viewmodel/EditHomeWorkViewModel;", "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "(Lcom/pelvavex/redcamp/model/repo/GrowRepo;)V", "imagePicker", "Lcom/lzy/imagepicker/ImagePicker;", "kotlin.jvm.PlatformType", "getImagePicker", "()Lcom/lzy/imagepicker/ImagePicker;", "getRepo", "()Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "studentPicList", "Landroidx/databinding/ObservableArrayList;", "Lcom/lzy/imagepicker/bean/ImageItem;", "getStudentPicList", "()Landroidx/databinding/ObservableArrayList;", "studentWorkContent", "Landroidx/databinding/ObservableField;", "", "getStudentWorkContent", "()Landroidx/databinding/ObservableField;", "teacherPicList", "Lcom/pelvavex/redcamp/model/data/MyPicBean;", "getTeacherPicList", "teacherWordIsNeedZk", "Landroidx/databinding/ObservableBoolean;", "getTeacherWordIsNeedZk", "()Landroidx/databinding/ObservableBoolean;", "teacherWordIsZhanKai", "getTeacherWordIsZhanKai", "teacherWorkContent", "getTeacherWorkContent", "teacherWorkTitle", "getTeacherWorkTitle", "teacherWorkZkStr", "getTeacherWorkZkStr", "answerMyHomeWork", "Lio/reactivex/Single;", "Lcom/pelvavex/redcamp/model/data/BaseJson;", "", "homeworkId", "userHomeworkId", "content", "answerId", "picUrlList", "", "getMyHomeWorkDataDetailById", "Lcom/pelvavex/redcamp/model/data/HomeWorkDetailEntity;", "", "getPath", "uploadHomeWorkFiles", "", "imageList", "Ljava/util/ArrayList;", "app_release"}, k = 1, mv = {1, 1, 15})
public final class EditHomeWorkViewModel extends com.pelvavex.redcamp.viewmodel.BaseViewModel {
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo repo;
    public final com.lzy.imagepicker.ImagePicker imagePicker;
    /** The homework as last loaded. */
    public final androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.HomeWorkDetailEntity> myHomeWorkDetail = new ObservableField<>();
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> teacherWorkTitle;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> teacherWorkContent;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.model.data.MyPicBean> teacherPicList;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean teacherWordIsNeedZk;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean teacherWordIsZhanKai;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> teacherWorkZkStr;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> studentWorkContent;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<com.lzy.imagepicker.bean.ImageItem> studentPicList;
    
    // Cache directory that receives the compressed images before upload
    private final java.lang.String getPath() {
        File file = StorageUtils.getIndividualCacheDirectory(App.Companion.instance(), "Luban/image/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
    
    public final com.lzy.imagepicker.ImagePicker getImagePicker() {
        return imagePicker;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.redcamp.model.data.BaseJson<com.pelvavex.redcamp.model.data.HomeWorkDetailEntity>> getMyHomeWorkDataDetailById(long userHomeworkId) {
        return repo.getMyHomeWorkDataDetailById(userHomeworkId);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.redcamp.model.data.BaseJson<java.util.List<java.lang.String>>> uploadHomeWorkFiles(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> imageList) {
        try {
            // Compress the picked images into the cache directory, then upload the results
            List<File> fileList = Luban.with(App.Companion.instance()).setTargetDir(getPath()).load(imageList).get();
            return repo.uploadHomeWorkFiles(fileList);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.redcamp.model.data.BaseJson<java.lang.Object>> answerMyHomeWork(@org.jetbrains.annotations.NotNull()
    java.lang.String homeworkId, @org.jetbrains.annotations.NotNull()
    java.lang.String userHomeworkId, @org.jetbrains.annotations.NotNull()
    java.lang.String content, @org.jetbrains.annotations.NotNull()
    java.lang.String answerId, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> picUrlList) {
        return repo.answerMyHomeWork(homeworkId, userHomeworkId, content, answerId, picUrlList);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo getRepo() {
        return repo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getTeacherWorkTitle() {
        return teacherWorkTitle;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getTeacherWorkContent() {
        return teacherWorkContent;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.model.data.MyPicBean> getTeacherPicList() {
        return teacherPicList;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getTeacherWordIsNeedZk() {
        return teacherWordIsNeedZk;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getTeacherWordIsZhanKai() {
        return teacherWordIsZhanKai;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getTeacherWorkZkStr() {
        return teacherWorkZkStr;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getStudentWorkContent() {
        return studentWorkContent;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<com.lzy.imagepicker.bean.ImageItem> getStudentPicList() {
        return studentPicList;
    }
    
    public EditHomeWorkViewModel(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.repo.GrowRepo repo) {
        super();
        this.repo = repo;
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new DefaultGlideImageLoader());
        instance.setShowCamera(true);
        instance.setSaveRectangle(true);
        instance.setSelectLimit(60);
        instance.setCrop(false);
        instance.setStyle(CropImageView.Style.RECTANGLE);
        instance.setFocusWidth(1000);
        instance.setFocusHeight(1000);
        instance.setOutPutX(1000);
        instance.setOutPutY(1000);
        instance.setMultiMode(true);
        imagePicker = instance;
        teacherWorkTitle = new ObservableField<>();
        teacherWorkContent = new ObservableField<>();
        teacherPicList = new ObservableArrayList<>();
        teacherWordIsNeedZk = new ObservableBoolean(false);
        teacherWordIsZhanKai = new ObservableBoolean(false);
        teacherWorkZkStr = new ObservableField<>();
        studentWorkContent = new ObservableField<>();
        studentPicList = new ObservableArrayList<>();
    }
}
