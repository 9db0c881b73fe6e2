package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class VodPlayerViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final AudioInfo mAudioInfo = new AudioInfo();
    private final ObservableBoolean mIsShowPlaySpeed = new ObservableBoolean();
    private final ObservableBoolean mIsVideo = new ObservableBoolean();
    private final ObservableField<String> speedStr = new ObservableField<>();

    public VodPlayerViewModel(GrowRepo repo) {
        this.repo = repo;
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
