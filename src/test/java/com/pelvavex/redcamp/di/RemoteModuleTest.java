/*
 * Starts Koin with the app's module list the way the application does. It then goes through each
 * definition and resolves every one whose primary type is a ViewModel, so a view model that cannot
 * get its repos or APIs fails here. SpUtil and the network provider are set up before startKoin,
 * ahead of any resolution.
 */
package com.pelvavex.redcamp.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.pelvavex.redcamp.helper.network.NetMgr;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.remote.BaseNetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.JvmClassMappingKt;

/** Every view model that App's Koin modules register resolves, with the repos and APIs it asks for. */
@RunWith(RobolectricTestRunner.class)
public class RemoteModuleTest {
    /**
     * Koin's global context outlives a test, and startKoin refuses to run while one is already
     * started. Stopping it here keeps the next test in the same JVM working.
     */
    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void everyRegisteredViewModelResolves() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.init(app);
        NetMgr.registerProvider(new BaseNetProvider(app));
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApp -> {
            KoinExtKt.androidContext(koinApp, app);
            koinApp.modules(AppModuleKt.getAppModule());
            return kotlin.Unit.INSTANCE;
        });
        Koin koin = GlobalContext.INSTANCE.get();
        int viewModels = 0;
        for (Module module : AppModuleKt.getAppModule()) {
            for (BeanDefinition<?> definition : module.getDefinitions()) {
                // Definitions that are not ViewModel subclasses are skipped and not counted.
                if (!ViewModel.class.isAssignableFrom(JvmClassMappingKt.getJavaClass(definition.getPrimaryType()))) continue;
                // The qualifier is passed so a named definition resolves to its own bean. The
                // type's string labels a failure.
                assertNotNull(definition.getPrimaryType().toString(), koin.get(definition.getPrimaryType(), definition.getQualifier(), null));
                viewModels++;
            }
        }
        // The lower bound fails if the modules stop registering most of their view models.
        assertTrue(viewModels > 50);
    }
}
