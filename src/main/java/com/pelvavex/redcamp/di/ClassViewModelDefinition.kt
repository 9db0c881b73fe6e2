/*
 * Koin factory that builds ClassViewModel from the scope it is given.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel

//我们为ClassViewModel提供对象声明工厂类
object ClassViewModelDefinition:Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ClassViewModel>{
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): ClassViewModel {
        // p1.get() infers the wanted type from the constructor parameter and resolves it from the
        // scope.
        return ClassViewModel(p1.get())
    }
}
