/*
 * Subscribes requestBaseJson while a hand-made lifecycle is RESUMED, then moves the lifecycle to
 * DESTROYED. Only after that does the source emit. The observer must end with neither a value nor
 * an error.
 */
package com.pelvavex.redcamp.helper.extens;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvavex.redcamp.model.data.BaseJson;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.SingleSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen's backend call (requestBaseJson) hands no answer to a screen that is gone. */
@RunWith(RobolectricTestRunner.class)
public class RequestBaseJsonTest {
    private LifecycleRegistry lifecycle;
    /**
     * getLifecycle reads the field on each call, so the registry can be created after the owner
     * and refer back to it.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    @Test
    public void anAnswerAfterTheScreenIsGoneIsDropped() throws InterruptedException {
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        SingleSubject<BaseJson<String>> answer = SingleSubject.create();
        TestObserver<BaseJson<String>> observer = RxExtensKt.requestBaseJson(answer, owner).test();
        // Runs any work posted to the main looper by the subscription before the lifecycle ends.
        shadowOf(Looper.getMainLooper()).idle();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);

        answer.onSuccess(new BaseJson<>(200, null, "x"));
        // Twenty rounds of a 10 ms sleep and a looper idle give an answer that hops threads about
        // 200 ms to reach the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoValues();
        observer.assertNoErrors();
    }
}
