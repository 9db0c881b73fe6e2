/*
 * Walks the 资料 screens from the home tab, starting with the folder list and its icons. An empty
 * folder must end in the empty-state view, and another folder shows one icon per file kind. One
 * file is downloaded behind a tip dialog and opened through a view intent. Finally the second tab
 * must list that file as its only recent entry. item and icon read a row's data binding and the
 * drawable to the left of its title.
 */
package com.pelvavex.redcamp.view.folder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.databinding.ItemRecentDataBinding;
import com.pelvavex.redcamp.view.home.UserSteps;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** 资料 on the home tab: the folders, a folder's files by kind, a file downloaded, opened and then listed as recent. */
public class FolderScreensTest extends UserSteps {
    private static ItemRecentDataBinding item(View row) {
        return DataBindingUtil.getBinding(row);
    }

    private static int icon(View row) {
        // Robolectric's shadow drawable remembers the resource id it was made from; index 0 of
        // getCompoundDrawables is the left drawable.
        return shadowOf(item(row).titleTv.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void aFoldersFileIsDownloadedOpenedAndThenListedAsRecent() throws Exception {
        logIn();
        homeTab(main()).mBinding.homeZlLl.performClick();
        FolderDataActivity materials = started(FolderDataActivity.class);
        waitFor(() -> shown(materials, FolderFragment.class) != null
                && row(shown(materials, FolderFragment.class).mBinding.recyclerView, "支部工作手册") != null);
        FolderFragment folders = shown(materials, FolderFragment.class);
        View empty = row(folders.mBinding.recyclerView, "支部工作手册");
        // A folder row shows icon_folder and hides stateTv, the download control that the file
        // rows below use.
        assertEquals(R.drawable.icon_folder, icon(empty));
        assertEquals(View.GONE, item(empty).stateTv.getVisibility());

        item(empty).contentRL.performClick();
        FolderFileActivity nothing = started(FolderFileActivity.class);
        // The test waits for the view model's loading value to equal -2, and only then checks the
        // dataNull view.
        waitFor(() -> Integer.valueOf(-2).equals(nothing.mBinding.getVm().getLoading().getValue()));
        assertEquals(View.VISIBLE, nothing.mBinding.stateLayout.dataNull.getRoot().getVisibility());

        item(row(folders.mBinding.recyclerView, "党建学习资料")).contentRL.performClick();
        FolderFileActivity study = started(FolderFileActivity.class);
        waitFor(() -> row(study.mBinding.recyclerView, "学习积分统计.xlsx") != null);
        // A subfolder also uses the folder icon, while files get one icon per extension: .docx,
        // .pptx, .pdf and .xlsx.
        assertEquals(R.drawable.icon_folder, icon(row(study.mBinding.recyclerView, "音视频")));
        assertEquals(R.drawable.icon_data_word, icon(row(study.mBinding.recyclerView, "党章全文.docx")));
        assertEquals(R.drawable.icon_data_ppt, icon(row(study.mBinding.recyclerView, "党史学习课件.pptx")));
        assertEquals(R.drawable.icon_data_pdf, icon(row(study.mBinding.recyclerView, "党员学习手册.pdf")));
        assertEquals(R.drawable.icon_data_excel, icon(row(study.mBinding.recyclerView, "学习积分统计.xlsx")));

        // Tapping stateTv on a file row starts the download and shows a tip naming the file.
        item(row(study.mBinding.recyclerView, "党章全文.docx")).stateTv.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("正在下载“党章全文.docx”，也可复制链接到浏览器下载",
                ((TextView) tip.findViewById(R.id.d_study_file_down_tip_content)).getText().toString());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file behind the view intent's path must hold exactly the UTF-8 bytes of 中国共产党章程.
        assertArrayEquals("中国共产党章程".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(view.getData().getPath()).toPath()));
        // The tip is gone once the file has opened.
        assertTrue(!tip.isShowing());

        // Finishing the file screen returns to the materials screen before the tab switch.
        study.finish();
        ((CommonNavigator) materials.mBinding.tabIn.getNavigator()).getTitle(1).performClick();   // 最近查看
        waitFor(() -> shown(materials, RecentDataFragment.class) != null
                && row(shown(materials, RecentDataFragment.class).mBinding.recyclerView, "党章全文.docx") != null);
        // Only the opened file counts as recent; the folders that were browsed add no entries.
        assertEquals(1, shown(materials, RecentDataFragment.class).mBinding.recyclerView.getAdapter().getItemCount());
    }
}
