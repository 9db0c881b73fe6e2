/*
 * Logs in to the main screen, then opens the study materials screen directly. Once its two rows
 * arrive, it checks the first row's name. Tapping that row must start WebActivity with the
 * material's URL and name as extras.
 */
package com.pelvavex.redcamp.view.studydata;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.databinding.ItemStudyDataBinding;
import com.pelvavex.redcamp.databinding.ItemStudyDataBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The study materials screen (nothing in the app opens it yet): the list, and a material opening at its address. */
public class StudyDataActivityTest extends UserSteps {
    @Test
    public void listsTheMaterialsAndOneOpensUnderItsName() throws Exception {
        logInToMain();
        StudyDataActivity materials = Robolectric.buildActivity(StudyDataActivity.class).setup().get();
        RecyclerView list = materials.mBinding.recyclerView;
        // Two children appear once the backend's materials are bound and laid out.
        waitFor(() -> list.getChildCount() == 2);
        ItemStudyDataBinding first = row(list, 0);
        // The name view has no id, so it is read through the Impl binding's mboundView2.
        assertEquals("党章全文.pdf", ((ItemStudyDataBindingImpl) first).mboundView2.getText().toString());

        Intent page = tap(first.itemStudyDataCl, "com.pelvavex.redcamp.view.web.WebActivity");
        // The page address is compared with the row's own entity, so the check does not depend on
        // the backend's URL.
        assertEquals(first.getItem().entity.getUrl(), page.getStringExtra("intent_extra_normal"));
        assertEquals("党章全文.pdf", page.getStringExtra("intent_title"));
    }
}
