/*
 * Supplies Koin with a factory for ChatViewModel; each call builds a new instance and takes
 * nothing from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatViewModelDefinition:Function2<Scope,DefinitionParameters,ChatViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChatViewModel {
        return ChatViewModel()
    }
}
