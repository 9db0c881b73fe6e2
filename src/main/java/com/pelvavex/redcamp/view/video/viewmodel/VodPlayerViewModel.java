/*
 * Backs the lesson player by passing its course-info, check-code and progress requests to the
 * GrowRepo, and by holding the player's screen state. The observable flags and the speed text
 * exist for data binding, so setting them redraws the bound layout. The current lesson and its
 * start time are plain fields that the player sets and reads itself. Progress goes out through
 * RxExtensKt.asyncWithoutRes, and the void methods give the caller no result.
 */
package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.helper.extens.RxExtensKt;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.CourseInfoEntity;
import com.pelvavex.redcamp.model.data.KcCheckCodeEntity;
import com.pelvavex.redcamp.model.data.LessonEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

public class VodPlayerViewModel extends BaseViewModel {
    private final GrowRepo repo;
    /**
     * Created once with the view model and never replaced, so layouts bound to it keep pointing at
     * the same object.
     */
    private final AudioInfo mAudioInfo = new AudioInfo();
    /**
     * Both flags start false, as ObservableBoolean does, until the player sets them.
     */
    private final ObservableBoolean mIsShowPlaySpeed = new ObservableBoolean();
    private final ObservableBoolean mIsVideo = new ObservableBoolean();
    /**
     * Starts out null until the player writes a speed label.
     */
    private final ObservableField<String> speedStr = new ObservableField<>();
    /** The lesson playing (set at its first frame), and when it started. */
    private LessonEntity mCurrentPlayItem;
    private long mLastTime;

    public VodPlayerViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /**
     * Returns the repository's Single as it is, and this view model adds no threading or error
     * handling to it.
     */
    public Single<BaseJson<CourseInfoEntity>> getCourseInfo(String id, String planId) {
        return repo.getCourseInfo(id, planId);
    }

    public Single<BaseJson<KcCheckCodeEntity>> getKcCheckCode() {
        return repo.getKcCheckCode();
    }

    public void uploadProgress(String id, int position, String planId) {
        // Reports progress with finished set to false.
        uploadProgress(id, position, planId, false);
    }

    /** Sends where the user is in the course; the answer is not waited for. */
    public void uploadProgress(String id, int position, String planId, boolean finished) {
        RxExtensKt.asyncWithoutRes(repo.uploadProgress(id, position, planId, finished));
    }

    public LessonEntity getMCurrentPlayItem() {
        return mCurrentPlayItem;
    }

    public void setMCurrentPlayItem(LessonEntity mCurrentPlayItem) {
        this.mCurrentPlayItem = mCurrentPlayItem;
    }

    public long getMLastTime() {
        return mLastTime;
    }

    public void setMLastTime(long mLastTime) {
        this.mLastTime = mLastTime;
    }

    public AudioInfo getMAudioInfo() {
        return mAudioInfo;
    }

    public ObservableBoolean getMIsShowPlaySpeed() {
        return mIsShowPlaySpeed;
    }

    public ObservableBoolean getMIsVideo() {
        return mIsVideo;
    }

    public ObservableField<String> getSpeedStr() {
        return speedStr;
    }
}
