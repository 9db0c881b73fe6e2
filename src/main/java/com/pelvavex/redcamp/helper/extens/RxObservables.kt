@file:JvmName("RxExtensKt")
@file:JvmMultifileClass

package com.pelvavex.redcamp.helper.extens

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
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
