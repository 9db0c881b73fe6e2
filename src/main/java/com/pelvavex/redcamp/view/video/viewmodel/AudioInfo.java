/*
 * Bundles the bindable playback state of one audio item as final observable fields, so callers
 * change values through each field's set and a bound layout follows. The time, duration and
 * progress are boxed Integers, so they are null until first set.
 */
package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AudioInfo {
    private final ObservableField<String> coverImg = new ObservableField<>();
    private final ObservableField<Integer> currentTime = new ObservableField<>();
    private final ObservableField<Integer> duration = new ObservableField<>();
    private final ObservableField<Integer> progress = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean isPlaying = new ObservableBoolean();
    /** The audio played to its end. */
    private final ObservableBoolean isComplete = new ObservableBoolean();

    /**
     * Unlike the other fields, the completion flag is written through this method and is not
     * handed out by a getter.
     */
    public void setComplete(boolean complete) {
        isComplete.set(complete);
    }

    public ObservableField<String> getCoverImg() {
        return coverImg;
    }

    public ObservableField<Integer> getCurrentTime() {
        return currentTime;
    }

    public ObservableField<Integer> getDuration() {
        return duration;
    }

    public ObservableField<Integer> getProgress() {
        return progress;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableBoolean isPlaying() {
        return isPlaying;
    }
}
