package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/pelvavex/redcamp/view/activities/viewmodel/ActivitiesCodeViewModel;",
        "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "()V", "mInfo",
        "Lcom/pelvavex/redcamp/view/activities/viewmodel/ActivitiesCodeWrapper;", "getMInfo",
        "()Lcom/pelvavex/redcamp/view/activities/viewmodel/ActivitiesCodeWrapper;", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ActivitiesCodeViewModel extends BaseViewModel {
    @NotNull
    public final ActivitiesCodeWrapper mInfo = new ActivitiesCodeWrapper();

    @NotNull
    public final ActivitiesCodeWrapper getMInfo() {
        return this.mInfo;
    }
}
