/*
 * Fills three TextViews from the course held in vm.mInfo and keeps a reference to the web view by
 * id. setVm and onChangeVmMInfo set dirty bits and request a rebind. executeBindings takes and
 * clears the flags under the lock, re-registers the ObservableField as local field 0, reads the
 * title, lesson number and listen count, and writes the three texts. Every mask it tests is 0x7,
 * so any one of the three dirty bits refreshes all three texts.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel;
import com.ycbjie.webviewlib.X5WebView;

public class CourseDetailFragmentBindingImpl extends CourseDetailFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // web_view has an id but no binding expression, so it gets index 4, after the four tagged
    // views at 0 to 3.
    sViewsWithIds.put(R.id.web_view, 4);
  }
  // bit 0: vm.mInfo, bit 1: vm, bit 2: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;

  public CourseDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: indices 0 to 3 for the tagged root and TextViews, and 4 for the web view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public CourseDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the slot that updateRegistration(0, ...) uses for
    // vm.mInfo.
    super(bindingComponent, root, 1
        , (X5WebView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, and the 0x7 masks in executeBindings make it re-apply
        // every text.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the vm variable id, the same id that setVm passes to notifyPropertyChanged.
    if (4 == variableId) {
      setVm((CourseDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CourseDetailViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 records that the vm reference itself changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    // Schedules a later executeBindings instead of binding at once, so several changes in a row
    // collapse into one pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is vm.mInfo, as registered in executeBindings.
            return onChangeVmMInfo((ObservableField<RedCourseEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMInfo(ObservableField<RedCourseEntity> MInfo, int fieldId) {
    // Field id 0 means the whole observable changed, which is what ObservableField.set reports;
    // other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside one lock means a change that arrives during this pass sets new
      // bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmMInfoTitle = null;
    int vmMInfoLessonNum = 0;
    CourseDetailViewModel vm = mVm;
    java.lang.String stringValueOfVmMInfoListenCountVmMInfoListenTimeStringRes = null;
    ObservableField<RedCourseEntity> vmMInfo = null;
    RedCourseEntity vmMInfoGet = null;
    int vmMInfoListenCount = 0;
    java.lang.String stringValueOfVmMInfoLessonNumVmMInfoLessonTimeStringRes = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (vm != null) {
                // read vm.mInfo
                vmMInfo = vm.getMInfo();
            }
        // Passing null here, when vm is null, unregisters any observable held from an earlier view
        // model, so it stops triggering rebinds.
        updateRegistration(0, vmMInfo);


        if ((dirtyFlags & 0x7L) != 0) {
            if (vmMInfo != null) {
                // read vm.mInfo.get()
                vmMInfoGet = vmMInfo.get();
            }


                // With a null vm, mInfo or value, the title stays null and both counts stay 0, so
                // the counts still show text: a lessonNum of 0 becomes "0课时", and a lessonNum of
                // 12 becomes "12课时".
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().listenCount
                    vmMInfoListenCount = vmMInfoGet.getListenCount();
                    // read vm.mInfo.get().title
                    vmMInfoTitle = vmMInfoGet.getTitle();
                    // read vm.mInfo.get().lessonNum
                    vmMInfoLessonNum = vmMInfoGet.getLessonNum();
                }
        }

                // read vm.mInfo.get().listenCount + "人已学习"
                stringValueOfVmMInfoListenCountVmMInfoListenTimeStringRes = (vmMInfoListenCount) + ("人已学习");
                // read vm.mInfo.get().lessonNum + "课时"
                stringValueOfVmMInfoLessonNumVmMInfoLessonTimeStringRes = (vmMInfoLessonNum) + ("课时");
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // mboundView1 shows the title, mboundView2 the lesson text and mboundView3 the listen
        // text; TextViewBindingAdapter.setText skips the write when the text is unchanged.
        TextViewBindingAdapter.setText(this.mboundView1, vmMInfoTitle);
        TextViewBindingAdapter.setText(this.mboundView2, stringValueOfVmMInfoLessonNumVmMInfoLessonTimeStringRes);
        TextViewBindingAdapter.setText(this.mboundView3, stringValueOfVmMInfoListenCountVmMInfoListenTimeStringRes);
    }
  }
}
