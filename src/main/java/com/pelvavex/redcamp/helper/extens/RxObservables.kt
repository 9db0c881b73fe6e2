@file:JvmName("RxExtensKt")
@file:JvmMultifileClass

package com.pelvavex.redcamp.helper.extens

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/** Emits the value each time it is set to true. */
fun toFlowable(observable: ObservableBoolean): Flowable<Boolean> = Flowable.create({ emitter ->
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (observable.get()) emitter.onNext(true)
        }
    }
    observable.addOnPropertyChangedCallback(callback)
    emitter.setCancellable { observable.removeOnPropertyChangedCallback(callback) }
}, BackpressureStrategy.LATEST)

infix fun ObservableInt.set(value: Int) = set(value)

infix fun <T> ObservableField<T>.set(value: T?) = set(value)

/** Sets the value from any thread (the answers of requests end off the main thread). */
infix fun <T> MutableLiveData<T>.set(value: T?) = postValue(value)
