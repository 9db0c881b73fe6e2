@file:JvmName("RxExtensKt")
@file:JvmMultifileClass

package com.pelvavex.redcamp.helper.extens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.helper.network.NetError
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.BaseJson
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Runs on the io threads and answers on the main thread, after [withDelay] ms. */
fun <T> Flowable<T>.async(withDelay: Long = 0): Flowable<T> =
    subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

/**
 * Same as the Flowable form; errors do not wait for withDelay, only successes do.
 */
fun <T> Single<T>.async(withDelay: Long = 0): Single<T> =
    subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

/** Runs and answers on the io threads: for calls whose answer no view waits for. */
fun <T> Single<T>.asyncIO(): Single<T> = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

/** Runs on the io threads; the answer and any error are dropped. */
fun <T> asyncWithoutRes(single: Single<T>): Disposable = single.asyncIO().subscribe({ }, { })

/** Stops the stream when [owner] is destroyed. */
fun <T> Flowable<T>.bindLifeCycle(owner: LifecycleOwner): Flowable<T> =
    takeUntil(Flowable.create<Unit>({ emitter ->
        whenDestroyed(owner) { emitter.onNext(Unit) }
    }, io.reactivex.BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread()))

/** Drops the answer when [owner] is destroyed before it comes. */
fun <T : Any> Single<T>.bindLifeCycle(owner: LifecycleOwner): Single<T> = Single.create { emitter ->
    val d = subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
    // Disposing the returned Single disposes the upstream call.
    emitter.setDisposable(d)
    // Once owner is destroyed, the subscriber gets neither a success nor an error.
    whenDestroyed(owner) { d.dispose() }
}

private fun whenDestroyed(owner: LifecycleOwner, action: () -> Unit) {
    // An observer added to a destroyed lifecycle gets no ON_DESTROY, so the action runs at once
    // instead.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        action()
        return
    }
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes itself so the lifecycle keeps no hold on the action.
                source.lifecycle.removeObserver(this)
                action()
            }
        }
    })
}

/**
 * A backend call for a screen: runs off the main thread, answers on it while [owner] lives, and
 * turns a failed answer into a [NetError]; a token the backend no longer accepts leaves the
 * account first.
 */
fun <T> Single<BaseJson<T>>.requestBaseJson(owner: LifecycleOwner): Single<BaseJson<T>> =
    async().map { it.checked() }.bindLifeCycle(owner)

/** The answer itself when it succeeded, else a [NetError] with its code and message. */
fun <T> BaseJson<T>.checked(): BaseJson<T> {
    // A successful answer passes through unchanged.
    if (isSuccess) return this
    // The account is left before the error is thrown, so subscribers see the NetError only after
    // logout.
    if (code == NetError.TOKEN_INVALID) AccountUtils.exitLogin()
    // Inside map, this throw reaches the subscriber as onError.
    throw NetError(code, msg)
}
