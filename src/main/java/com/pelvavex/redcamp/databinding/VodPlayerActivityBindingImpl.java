/*
 * Binds the vod player screen's views to a VodPlayerViewModel and a Presenter. Setters and the
 * nine observable-change handlers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the view-model values whose
 * bits are set, re-registers listeners on the observables it read, and writes just the affected
 * views. The bits are 0x1 to 0x100 for the observables (local field ids 0–8), 0x200 for vm, 0x400
 * for presenter and 0x800 for a full invalidation. A click on the speed text goes through one
 * callback to whatever presenter is set at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

// Android databinding类
public class VodPlayerActivityBindingImpl extends VodPlayerActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no binding expression to slots 10–15 of the bindings
        // array; slots 0–9 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 10);
        sViewsWithIds.put(R.id.audio_back_iv, 11);
        sViewsWithIds.put(R.id.baseline, 12);
        sViewsWithIds.put(R.id.ll_tabout, 13);
        sViewsWithIds.put(R.id.magic_indicator, 14);
        sViewsWithIds.put(R.id.vp_course, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Visibility follows vm.mIsShowPlaySpeed, while mboundView2 above follows the inverse of
     * vm.mIsVideo.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback36;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public VodPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of view slots, indices 0–15, covering both the tagged views and those
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public VodPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one listener slot per observable handled in onFieldChange;
        // each bindings index is cast to the view type the base class expects, so the indices must
        // match the layout and sViewsWithIds.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (com.pelvavex.redcamp.view.widget.AudioSeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Clears the tags the layout used to mark bound views; the root gets its own tag from
        // setRootTag so this binding can be looked up from the root view.
        this.barIv.setTag(null);
        this.coverBg.setTag(null);
        this.coverIv.setTag(null);
        this.lineRoot.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.seekBar.setTag(null);
        this.titleTv.setTag(null);
        this.videoView.setTag(null);
        this.vodPlayerSpeedTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created because the full-invalidation bit 0x800 is what makes
        // the first executeBindings attach mCallback36 to the speed text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x800; every mask in executeBindings
                // includes 0x800, so the next pass re-reads and rewrites everything, including the
                // click listener.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from an observable, a variable or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4 and 2 are the generated ids of vm and presenter; any other id returns false so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is in every read mask, so a new vm re-reads all its observables and moves
            // the listener registrations onto them.
            mDirtyFlags |= 0x200L;
        }
        // 4 is the id of the vm variable
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x400 is in no mask of executeBindings, so changing the presenter rewrites no
            // view; the click callback reads mPresenter only when it fires.
            mDirtyFlags |= 0x400L;
        }
        // 2 is the id of the presenter variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 progress, 1
        // title, 2 mIsShowPlaySpeed, 3 speedStr, 4 mIsVideo, 5 currentTime, 6 isPlaying, 7
        // duration, 8 coverImg; each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMAudioInfoProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMAudioInfoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMIsShowPlaySpeed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmSpeedStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmMAudioInfoCurrentTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmMAudioInfoIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmMAudioInfoDuration((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmMAudioInfoCoverImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeVmMAudioInfoProgress(androidx.databinding.ObservableField<java.lang.Integer> VmMAudioInfoProgress, int fieldId) {
        // Any other fieldId sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoTitle(androidx.databinding.ObservableField<java.lang.String> VmMAudioInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsShowPlaySpeed(androidx.databinding.ObservableBoolean VmMIsShowPlaySpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpeedStr(androidx.databinding.ObservableField<java.lang.String> VmSpeedStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsVideo(androidx.databinding.ObservableBoolean VmMIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoCurrentTime(androidx.databinding.ObservableField<java.lang.Integer> VmMAudioInfoCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoIsPlaying(androidx.databinding.ObservableBoolean VmMAudioInfoIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoDuration(androidx.databinding.ObservableField<java.lang.Integer> VmMAudioInfoDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoCoverImg(androidx.databinding.ObservableField<java.lang.String> VmMAudioInfoCoverImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once; a null vm leaves every derived value null or false, which hides
        // mboundView8 and videoView, shows mboundView2, selects audio_play and writes 0 progress
        // after safeUnbox.
        com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel vm = mVm;
        java.lang.Integer vmMAudioInfoProgressGet = null;
        com.pelvavex.redcamp.view.video.viewmodel.AudioInfo vmMAudioInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMAudioInfoProgress = null;
        androidx.databinding.ObservableField<java.lang.String> vmMAudioInfoTitle = null;
        java.lang.String vmMAudioInfoTitleGet = null;
        androidx.databinding.ObservableBoolean vmMIsShowPlaySpeed = null;
        androidx.databinding.ObservableField<java.lang.String> vmSpeedStr = null;
        boolean vmMIsShowPlaySpeedGet = false;
        boolean vmMAudioInfoIsPlayingGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmMAudioInfoCurrentTime = null;
        java.lang.String vmSpeedStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMAudioInfoDuration = null;
        androidx.databinding.ObservableBoolean vmMAudioInfoIsPlaying = null;
        androidx.databinding.ObservableField<java.lang.String> vmMAudioInfoCoverImg = null;
        java.lang.Integer vmMAudioInfoDurationGet = null;
        int vmMIsVideoAndroidBindingModelGone0VmMIsVideoVisible1 = 0;
        androidx.databinding.ObservableBoolean vmMIsVideo = null;
        android.graphics.drawable.Drawable coverBgAndroidDrawableAudioPauseCoverBgAndroidDrawableAudioPlay = null;
        java.lang.String vmMAudioInfoCoverImgGet = null;
        int vmMIsVideoAndroidBindingModelGone8 = 0;
        java.lang.Integer vmMAudioInfoCurrentTimeGet = null;
        boolean vmMIsShowPlaySpeedGetBoolean0VmMIsShowPlaySpeedGetRealTrueFalse = false;
        int vmMIsShowPlaySpeedGetBoolean0VmMIsShowPlaySpeedGetRealTrueFalseViewVISIBLEViewGONE = 0;
        boolean vmMIsVideoGet = false;

        // 0xbff is every bit except the presenter's 0x400, so a presenter-only change reads
        // nothing.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0xbe3 covers the six audio-info slots (0, 1, 5, 6, 7, 8) plus vm and full
            // invalidation, so mAudioInfo is fetched only when one of those changed.
            if ((dirtyFlags & 0xbe3L) != 0) {
                    // read vm.mAudioInfo
                    vmMAudioInfo = (vm != null) ? vm.getMAudioInfo() : null;
            }
            if ((dirtyFlags & 0xa01L) != 0) {


                    // read vm.mAudioInfo.progress
                    vmMAudioInfoProgress = (vmMAudioInfo != null) ? vmMAudioInfo.getProgress() : null;
                    // Points listener slot 0 at the current observable, so after vm or mAudioInfo
                    // is replaced the old observable no longer triggers this binding; passing null
                    // drops the listener.
                    updateRegistration(0, vmMAudioInfoProgress);


                    // read vm.mAudioInfo.progress.get()
                    vmMAudioInfoProgressGet = (vmMAudioInfoProgress != null) ? vmMAudioInfoProgress.get() : null;
            }
            if ((dirtyFlags & 0xa02L) != 0) {


                    // read vm.mAudioInfo.title
                    vmMAudioInfoTitle = (vmMAudioInfo != null) ? vmMAudioInfo.getTitle() : null;
                    updateRegistration(1, vmMAudioInfoTitle);


                    // read vm.mAudioInfo.title.get()
                    vmMAudioInfoTitleGet = (vmMAudioInfoTitle != null) ? vmMAudioInfoTitle.get() : null;
            }

                if ((dirtyFlags & 0xa04L) != 0) {


                        // read vm.mIsShowPlaySpeed
                        vmMIsShowPlaySpeed = (vm != null) ? vm.getMIsShowPlaySpeed() : null;
                        // Slot 2 here is the same number that onFieldChange routes to
                        // onChangeVmMIsShowPlaySpeed.
                        updateRegistration(2, vmMIsShowPlaySpeed);


                        // read vm.mIsShowPlaySpeed.get()
                        vmMIsShowPlaySpeedGet = (vmMIsShowPlaySpeed != null) ? vmMIsShowPlaySpeed.get() : false;
                    if((dirtyFlags & 0xa04L) != 0) {
                        if(vmMIsShowPlaySpeedGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // The boolean is copied unchanged and then mapped: true shows mboundView8,
                        // while false or a null vm hides it with GONE.
                        vmMIsShowPlaySpeedGetBoolean0VmMIsShowPlaySpeedGetRealTrueFalse = ((vmMIsShowPlaySpeedGet) ? (true) : (false));
                    // read vm.mIsShowPlaySpeed.get() ? View.VISIBLE : View.GONE
                    vmMIsShowPlaySpeedGetBoolean0VmMIsShowPlaySpeedGetRealTrueFalseViewVISIBLEViewGONE = ((vmMIsShowPlaySpeedGetBoolean0VmMIsShowPlaySpeedGetRealTrueFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa08L) != 0) {


                    // read vm.speedStr
                    vmSpeedStr = (vm != null) ? vm.getSpeedStr() : null;
                    updateRegistration(3, vmSpeedStr);


                    // read vm.speedStr.get()
                    vmSpeedStrGet = (vmSpeedStr != null) ? vmSpeedStr.get() : null;
            }
            if ((dirtyFlags & 0xa10L) != 0) {


                    // read vm.mIsVideo
                    vmMIsVideo = (vm != null) ? vm.getMIsVideo() : null;
                    updateRegistration(4, vmMIsVideo);


                    // read vm.mIsVideo.get()
                    vmMIsVideoGet = (vmMIsVideo != null) ? vmMIsVideo.get() : false;
                // For example, mIsVideo true gives mboundView2 GONE and videoView VISIBLE, and
                // false gives the reverse, so only one of the two is shown.
                if((dirtyFlags & 0xa10L) != 0) {
                    if(vmMIsVideoGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.mIsVideo.get() ? View.GONE : View.VISIBLE
                    vmMIsVideoAndroidBindingModelGone0VmMIsVideoVisible1 = ((vmMIsVideoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.mIsVideo.get() ? View.VISIBLE : View.GONE
                    vmMIsVideoAndroidBindingModelGone8 = ((vmMIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // currentTime (slot 5) and duration (slot 7) share mask 0xaa0 because updateProgress
            // needs both. For example, a currentTime change sets 0x20, so 0xbff and 0xbe3 match,
            // mAudioInfo is fetched, this block reads both, and only blocks whose masks hold 0x20
            // write views.
            if ((dirtyFlags & 0xaa0L) != 0) {


                    // read vm.mAudioInfo.currentTime and vm.mAudioInfo.duration
                    vmMAudioInfoCurrentTime = (vmMAudioInfo != null) ? vmMAudioInfo.getCurrentTime() : null;
                    vmMAudioInfoDuration = (vmMAudioInfo != null) ? vmMAudioInfo.getDuration() : null;
                    updateRegistration(5, vmMAudioInfoCurrentTime);
                    updateRegistration(7, vmMAudioInfoDuration);


                    // read vm.mAudioInfo.currentTime.get()
                    vmMAudioInfoCurrentTimeGet = (vmMAudioInfoCurrentTime != null) ? vmMAudioInfoCurrentTime.get() : null;
                    // read vm.mAudioInfo.duration.get()
                    vmMAudioInfoDurationGet = (vmMAudioInfoDuration != null) ? vmMAudioInfoDuration.get() : null;
            }
            if ((dirtyFlags & 0xa40L) != 0) {


                    // read vm.mAudioInfo.isPlaying
                    vmMAudioInfoIsPlaying = (vmMAudioInfo != null) ? vmMAudioInfo.isPlaying() : null;
                    updateRegistration(6, vmMAudioInfoIsPlaying);


                    // read vm.mAudioInfo.isPlaying.get()
                    vmMAudioInfoIsPlayingGet = (vmMAudioInfoIsPlaying != null) ? vmMAudioInfoIsPlaying.get() : false;
                // Playing shows the audio_pause drawable on coverBg and not playing shows
                // audio_play; a null mAudioInfo or isPlaying counts as not playing.
                if((dirtyFlags & 0xa40L) != 0) {
                    if(vmMAudioInfoIsPlayingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.mAudioInfo.isPlaying.get() ? R.drawable.audio_pause : R.drawable.audio_play
                    coverBgAndroidDrawableAudioPauseCoverBgAndroidDrawableAudioPlay = getDrawableFromResource(this.coverBg, ((vmMAudioInfoIsPlayingGet) ? (R.drawable.audio_pause) : (R.drawable.audio_play)));
            }
            if ((dirtyFlags & 0xb00L) != 0) {


                    // read vm.mAudioInfo.coverImg
                    vmMAudioInfoCoverImg = (vmMAudioInfo != null) ? vmMAudioInfo.getCoverImg() : null;
                    updateRegistration(8, vmMAudioInfoCoverImg);


                    // read vm.mAudioInfo.coverImg.get()
                    vmMAudioInfoCoverImgGet = (vmMAudioInfoCoverImg != null) ? vmMAudioInfoCoverImg.get() : null;
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // re-read in this pass; locals of skipped blocks stay null or false but are never written.
        if ((dirtyFlags & 0xa40L) != 0) {

            // The same isPlaying value drives the rotation of barIv and coverIv through the app's
            // helpers and picks the coverBg drawable.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.setBarRotationRun(this.barIv, vmMAudioInfoIsPlayingGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coverBg, coverBgAndroidDrawableAudioPauseCoverBgAndroidDrawableAudioPlay);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.setRotationRun(this.coverIv, vmMAudioInfoIsPlayingGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // Only the cover URL is passed; the three remaining arguments are null.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.coverIv, vmMAudioInfoCoverImgGet, null, null, null);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            this.mboundView2.setVisibility(vmMIsVideoAndroidBindingModelGone0VmMIsVideoVisible1);
            this.videoView.setVisibility(vmMIsVideoAndroidBindingModelGone8);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.mboundView8.setVisibility(vmMIsShowPlaySpeedGetBoolean0VmMIsShowPlaySpeedGetRealTrueFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // safeUnbox turns a null progress into 0.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.seekBarProgress(seekBar, safeUnbox(vmMAudioInfoProgressGet));
        }
        if ((dirtyFlags & 0xaa0L) != 0) {

            // For example, with currentTime and duration both null, updateProgress receives 0 and
            // 0.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.updateProgress(seekBar, safeUnbox(vmMAudioInfoCurrentTimeGet), safeUnbox(vmMAudioInfoDurationGet));
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, vmMAudioInfoTitleGet);
        }
        // Only a full invalidation re-attaches the listener; presenter changes don't need it
        // because the callback reads mPresenter on each click.
        if ((dirtyFlags & 0x800L) != 0) {

            this.vodPlayerSpeedTv.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vodPlayerSpeedTv, vmSpeedStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is copied into a local first, so a setPresenter(null) between the check and
        // the call cannot make onClick run on null; with no presenter the click is ignored.
        // sourceId is not checked because this binding creates only one callback, with id 1.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
}
