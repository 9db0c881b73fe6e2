/*
 * Koin factory for MiniPlayViewModel; its single constructor argument is fetched from the scope by
 * type on each call.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel

//MiniPlayViewModel的工厂类
object MiniPlayViewModelDefinition:Function2<org.koin.core.scope.Scope,org.koin.core.parameter.DefinitionParameters,MiniPlayViewModel> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): MiniPlayViewModel {
        //在DI框架中自动将仓库对象传给VIewModel
        return MiniPlayViewModel(p1.get())
    }
}
