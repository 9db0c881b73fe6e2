/*
 * Constructs a PostWeiboViewModel for Koin, resolving its WeiboRepo from the scope passed in.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.WeiboRepo
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_25 :
    Lambda<PostWeiboViewModel>(2), Function2<Scope, DefinitionParameters, PostWeiboViewModel> {
    /**
     * The WeiboRepo lookup uses no qualifier or parameters, so any caller parameters in it are
     * dropped.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PostWeiboViewModel =
        PostWeiboViewModel(
            scope.get<WeiboRepo>(null, null)
        )
}
