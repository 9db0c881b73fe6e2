/*
 * Maps each data-bound layout resource to the binding class that wraps its inflated views,
 * answering the androidx data binding runtime through the DataBinderMapper contract. A layout
 * resource id is first turned into a dense local number from 1 to 133 by
 * INTERNAL_LAYOUT_ID_LOOKUP. That number selects one of three helper methods in blocks of 50, and
 * the helper checks the root view's tag before it constructs the binding. InnerLayoutIdLookup runs
 * the other way, from a tag string back to the resource id, and InnerBrLookup gives names to
 * binding variable ids. All tables are filled once in static initializers and only read
 * afterwards, so the constants, lookup entries, helper cases and tag strings must be changed
 * together whenever a layout is added or removed.
 */
package com.pelvavex.redcamp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.databinding.ActivitiesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivitiesCodeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivitiesListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ActivityDetailActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivityVodPlayerBindingImpl;
import com.pelvavex.redcamp.databinding.AndroidWebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.AttendActivityBindingImpl;
import com.pelvavex.redcamp.databinding.BuildingFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ChatFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ClassActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CommitNoticeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CoreLayoutHolderBindingImpl;
import com.pelvavex.redcamp.databinding.CourseDetailFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.CourseListWebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CreateRoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CreateScheduleActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DangOrganizationEditActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DangOrganizationShowActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DialogPermissionBindingImpl;
import com.pelvavex.redcamp.databinding.DialogUpdateBindingImpl;
import com.pelvavex.redcamp.databinding.DynamicListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DynamicTabFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.EditHomeWorkActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FeedBackActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FolderDataActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FolderFileActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FolderFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ForgetActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FriendAddressBookActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FriendSearchActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FullWebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.GrowFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.HomeFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.HomeStudyFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.HomeStudySecondFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.HomeStudyThirdFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.HomeWorkDetailsActivityBindingImpl;
import com.pelvavex.redcamp.databinding.HuoDongActivityBindingImpl;
import com.pelvavex.redcamp.databinding.HuoDongListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ItemActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemAttendActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemClassBindingImpl;
import com.pelvavex.redcamp.databinding.ItemDynamicListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBindingImpl;
import com.pelvavex.redcamp.databinding.ItemFriendAddressBindingImpl;
import com.pelvavex.redcamp.databinding.ItemFriendCheckBindingImpl;
import com.pelvavex.redcamp.databinding.ItemFriendSearchBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHomeKcBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHomeStudyDataBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHomeStudyPlanBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHomeWorkDataBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHomeWorkImageBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHuodongBindingImpl;
import com.pelvavex.redcamp.databinding.ItemImage64BindingImpl;
import com.pelvavex.redcamp.databinding.ItemImageBindingImpl;
import com.pelvavex.redcamp.databinding.ItemKcListErjiTabBindingImpl;
import com.pelvavex.redcamp.databinding.ItemKcSearchBindingImpl;
import com.pelvavex.redcamp.databinding.ItemMiniCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemMyActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemNewActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemNewsBindingImpl;
import com.pelvavex.redcamp.databinding.ItemOrderListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckedBindingImpl;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckingBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRecentDataBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRedBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRedCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRoomBindingImpl;
import com.pelvavex.redcamp.databinding.ItemScheduleListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSchoolCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSelectQuestionBindingImpl;
import com.pelvavex.redcamp.databinding.ItemStudyDataBindingImpl;
import com.pelvavex.redcamp.databinding.ItemStudyRecordBindingImpl;
import com.pelvavex.redcamp.databinding.ItemVodBindingImpl;
import com.pelvavex.redcamp.databinding.ItemWeiboCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemWenjuanBindingImpl;
import com.pelvavex.redcamp.databinding.JoinRoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.KeChengListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.KnowledgeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.KnowledgeListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutAudioSeekbarBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutDataStateBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutLoadStateBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutLoadingBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutStateBindingImpl;
import com.pelvavex.redcamp.databinding.LiveVideoCourseActivityBindingImpl;
import com.pelvavex.redcamp.databinding.LoginActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MainActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MineFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.MiniCourseActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MiniPlayActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ModifyPwdActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyActivitiesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyAddressActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyChatActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyChatListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyHomeWorkActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyHomeWorkListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.MyKeChengListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.MyWordActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewDetailActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewFriendCheckActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.OrderListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberAuditFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberInfoActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberToAuditFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.PostWeiboActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PushDynamicActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RecentDataFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.RedActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RegisterActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RoomListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.RoomSuccessActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ScanActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ScheduleShowActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchKeChengActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SelectQuestionActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SettingActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ShowPicListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SplashActivityBindingImpl;
import com.pelvavex.redcamp.databinding.StudyDataActivityBindingImpl;
import com.pelvavex.redcamp.databinding.StudyRecordActivityBindingImpl;
import com.pelvavex.redcamp.databinding.TrendActivityBindingImpl;
import com.pelvavex.redcamp.databinding.VodListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.VodPlayerActivityBindingImpl;
import com.pelvavex.redcamp.databinding.WebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.WeiboCourseListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.WenJuanListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout is encoded four times in parallel: as a LAYOUT_ constant, as a SparseIntArray
 * entry, as a switch case with its tag literal, and as an InnerLayoutIdLookup key. A layout that
 * appears in only some of these either yields null from getDataBinder or throws. When editing,
 * touch every list and keep the constant numbers contiguous, because the block arithmetic in
 * getDataBinder assumes that number n has its case in helper (n - 1) / 50.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not handled here". A constant of 0 would make its layout
   * indistinguishable from an unknown one, so the layout would always get null.
   */
  public static final int LAYOUT_ACTIVITIESACTIVITY = 1;

  public static final int LAYOUT_ACTIVITIESCODEACTIVITY = 2;

  public static final int LAYOUT_ACTIVITIESLISTFRAGMENT = 3;

  public static final int LAYOUT_ACTIVITYDETAILACTIVITY = 4;

  /**
   * LAYOUT_ACTIVITYVODPLAYER (5) and LAYOUT_VODPLAYERACTIVITY (130) are separate layouts,
   * activity_vod_player and vod_player_activity, each with its own binding class and tag. Swapping
   * them while editing would construct the wrong binding or fail the tag check with an
   * IllegalArgumentException.
   */
  public static final int LAYOUT_ACTIVITYVODPLAYER = 5;

  public static final int LAYOUT_ANDROIDWEBACTIVITY = 6;

  public static final int LAYOUT_ATTENDACTIVITY = 7;

  public static final int LAYOUT_BUILDINGFRAGMENT = 8;

  public static final int LAYOUT_CHATFRAGMENT = 9;

  public static final int LAYOUT_CLASSACTIVITY = 10;

  public static final int LAYOUT_COMMITNOTICEACTIVITY = 11;

  /**
   * The numbers follow the alphabetical order of the layout resource names. For example,
   * core_layout_holder at 12 sits between commit_notice_activity at 11 and course_detail_fragment
   * at 13. That order is only a convention. What the code needs is that each number's case sits in
   * the helper chosen by (n - 1) / 50, so inserting a layout mid-list shifts later numbers and may
   * move a case across a helper boundary.
   */
  public static final int LAYOUT_CORELAYOUTHOLDER = 12;

  public static final int LAYOUT_COURSEDETAILFRAGMENT = 13;

  public static final int LAYOUT_COURSELISTWEBACTIVITY = 14;

  public static final int LAYOUT_CREATEACTIVIESACTIVITY = 15;

  public static final int LAYOUT_CREATEROOMACTIVITY = 16;

  public static final int LAYOUT_CREATESCHEDULEACTIVITY = 17;

  public static final int LAYOUT_DANGORGANIZATIONEDITACTIVITY = 18;

  public static final int LAYOUT_DANGORGANIZATIONSHOWACTIVITY = 19;

  /**
   * Dialog layouts such as dialog_permission (20) and dialog_update (21) use the same numbering
   * and dispatch as every other layout. Nothing in the mapper tells dialogs, fragments, activities
   * or list items apart; only the number and the tag matter.
   */
  public static final int LAYOUT_DIALOGPERMISSION = 20;

  public static final int LAYOUT_DIALOGUPDATE = 21;

  public static final int LAYOUT_DYNAMICLISTACTIVITY = 22;

  public static final int LAYOUT_DYNAMICTABFRAGMENT = 23;

  public static final int LAYOUT_EDITHOMEWORKACTIVITY = 24;

  public static final int LAYOUT_FEEDBACKACTIVITY = 25;

  public static final int LAYOUT_FOLDERDATAACTIVITY = 26;

  public static final int LAYOUT_FOLDERFILEACTIVITY = 27;

  public static final int LAYOUT_FOLDERFRAGMENT = 28;

  public static final int LAYOUT_FORGETACTIVITY = 29;

  public static final int LAYOUT_FRIENDADDRESSBOOKACTIVITY = 30;

  public static final int LAYOUT_FRIENDSEARCHACTIVITY = 31;

  public static final int LAYOUT_FULLWEBACTIVITY = 32;

  public static final int LAYOUT_GROWFRAGMENT = 33;

  public static final int LAYOUT_HOMEFRAGMENT = 34;

  public static final int LAYOUT_HOMESTUDYFRAGMENT = 35;

  public static final int LAYOUT_HOMESTUDYSECONDFRAGMENT = 36;

  public static final int LAYOUT_HOMESTUDYTHIRDFRAGMENT = 37;

  public static final int LAYOUT_HOMEWORKDETAILSACTIVITY = 38;

  public static final int LAYOUT_HUODONGACTIVITY = 39;

  public static final int LAYOUT_HUODONGLISTFRAGMENT = 40;

  /**
   * Constants 41 to 77 cover the item_ layouts, and they span two helpers: 41 to 50 are handled in
   * internalGetViewDataBinding0 and 51 to 77 in internalGetViewDataBinding1.
   */
  public static final int LAYOUT_ITEMACTIVITIES = 41;

  public static final int LAYOUT_ITEMATTENDACTIVITIES = 42;

  public static final int LAYOUT_ITEMCLASS = 43;

  public static final int LAYOUT_ITEMDYNAMICLIST = 44;

  public static final int LAYOUT_ITEMEDITWORKIMAGE = 45;

  public static final int LAYOUT_ITEMFRIENDADDRESS = 46;

  public static final int LAYOUT_ITEMFRIENDCHECK = 47;

  public static final int LAYOUT_ITEMFRIENDSEARCH = 48;

  public static final int LAYOUT_ITEMHOMEKC = 49;

  /**
   * 50 is the last number of the first block, since (50 - 1) / 50 = 0, so LAYOUT_ITEMHOMESTUDYDATA
   * is the final case of internalGetViewDataBinding0.
   */
  public static final int LAYOUT_ITEMHOMESTUDYDATA = 50;

  /**
   * 51 starts the second block, since (51 - 1) / 50 = 1. LAYOUT_ITEMHOMESTUDYPLAN therefore opens
   * internalGetViewDataBinding1, even though its name sorts directly after the previous constant.
   */
  public static final int LAYOUT_ITEMHOMESTUDYPLAN = 51;

  public static final int LAYOUT_ITEMHOMEWORKDATA = 52;

  public static final int LAYOUT_ITEMHOMEWORKIMAGE = 53;

  public static final int LAYOUT_ITEMHUODONG = 54;

  /**
   * item_image (55) sorts before item_image_64 (56) because the shorter name is a prefix of the
   * longer one. Both are in the second block and have distinct tags, layout/item_image_0 and
   * layout/item_image_64_0.
   */
  public static final int LAYOUT_ITEMIMAGE = 55;

  public static final int LAYOUT_ITEMIMAGE64 = 56;

  public static final int LAYOUT_ITEMKCLISTERJITAB = 57;

  public static final int LAYOUT_ITEMKCSEARCH = 58;

  public static final int LAYOUT_ITEMMINICOURSE = 59;

  public static final int LAYOUT_ITEMMYACTIVITIES = 60;

  public static final int LAYOUT_ITEMNEWACTIVITIES = 61;

  public static final int LAYOUT_ITEMNEWS = 62;

  public static final int LAYOUT_ITEMORDERLIST = 63;

  public static final int LAYOUT_ITEMPARTYMEMBERCHECKED = 64;

  public static final int LAYOUT_ITEMPARTYMEMBERCHECKING = 65;

  /**
   * LAYOUT_ITEMRECENTDATA (66) is a different layout from LAYOUT_RECENTDATAFRAGMENT (113). They
   * are dispatched from different helpers, so a change to one does not carry over to the other.
   */
  public static final int LAYOUT_ITEMRECENTDATA = 66;

  public static final int LAYOUT_ITEMRED = 67;

  public static final int LAYOUT_ITEMREDCOURSE = 68;

  public static final int LAYOUT_ITEMROOM = 69;

  public static final int LAYOUT_ITEMSCHEDULELIST = 70;

  public static final int LAYOUT_ITEMSCHOOLCOURSE = 71;

  public static final int LAYOUT_ITEMSELECTQUESTION = 72;

  /**
   * LAYOUT_ITEMSTUDYDATA (73) and LAYOUT_STUDYDATAACTIVITY (126) likewise name different layouts,
   * handled in the second and third helper respectively.
   */
  public static final int LAYOUT_ITEMSTUDYDATA = 73;

  public static final int LAYOUT_ITEMSTUDYRECORD = 74;

  public static final int LAYOUT_ITEMVOD = 75;

  public static final int LAYOUT_ITEMWEIBOCOURSE = 76;

  public static final int LAYOUT_ITEMWENJUAN = 77;

  public static final int LAYOUT_JOINROOMACTIVITY = 78;

  public static final int LAYOUT_KECHENGLISTACTIVITY = 79;

  public static final int LAYOUT_KNOWLEDGEACTIVITY = 80;

  public static final int LAYOUT_KNOWLEDGELISTFRAGMENT = 81;

  /**
   * The doubled LAYOUT prefix comes from layout names that themselves begin with layout_.
   * Constants 82 to 86 are the five layout_ resources, and all of them fall in the second block.
   */
  public static final int LAYOUT_LAYOUTAUDIOSEEKBAR = 82;

  public static final int LAYOUT_LAYOUTDATASTATE = 83;

  public static final int LAYOUT_LAYOUTLOADSTATE = 84;

  public static final int LAYOUT_LAYOUTLOADING = 85;

  public static final int LAYOUT_LAYOUTSTATE = 86;

  public static final int LAYOUT_LIVEVIDEOCOURSEACTIVITY = 87;

  public static final int LAYOUT_LOGINACTIVITY = 88;

  public static final int LAYOUT_MAINACTIVITY = 89;

  public static final int LAYOUT_MINEFRAGMENT = 90;

  public static final int LAYOUT_MINICOURSEACTIVITY = 91;

  public static final int LAYOUT_MINIPLAYACTIVITY = 92;

  public static final int LAYOUT_MODIFYPWDACTIVITY = 93;

  public static final int LAYOUT_MYACTIVITIESACTIVITY = 94;

  public static final int LAYOUT_MYADDRESSACTIVITY = 95;

  public static final int LAYOUT_MYCHATACTIVITY = 96;

  public static final int LAYOUT_MYCHATLISTACTIVITY = 97;

  public static final int LAYOUT_MYHOMEWORKACTIVITY = 98;

  public static final int LAYOUT_MYHOMEWORKLISTFRAGMENT = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1, so LAYOUT_MYKECHENGLISTFRAGMENT is the
   * last case of internalGetViewDataBinding1.
   */
  public static final int LAYOUT_MYKECHENGLISTFRAGMENT = 100;

  /**
   * 101 opens the third block, since (101 - 1) / 50 = 2, and is handled by
   * internalGetViewDataBinding2.
   */
  public static final int LAYOUT_MYWORDACTIVITY = 101;

  public static final int LAYOUT_NEWACTIVITY = 102;

  public static final int LAYOUT_NEWDETAILACTIVITY = 103;

  public static final int LAYOUT_NEWFRIENDCHECKACTIVITY = 104;

  public static final int LAYOUT_NEWLISTFRAGMENT = 105;

  public static final int LAYOUT_ORDERLISTACTIVITY = 106;

  public static final int LAYOUT_PARTYMEMBERAUDITFRAGMENT = 107;

  public static final int LAYOUT_PARTYMEMBERINFOACTIVITY = 108;

  public static final int LAYOUT_PARTYMEMBERLISTACTIVITY = 109;

  public static final int LAYOUT_PARTYMEMBERTOAUDITFRAGMENT = 110;

  public static final int LAYOUT_POSTWEIBOACTIVITY = 111;

  public static final int LAYOUT_PUSHDYNAMICACTIVITY = 112;

  public static final int LAYOUT_RECENTDATAFRAGMENT = 113;

  public static final int LAYOUT_REDACTIVITY = 114;

  public static final int LAYOUT_REGISTERACTIVITY = 115;

  public static final int LAYOUT_ROOMACTIVITY = 116;

  public static final int LAYOUT_ROOMLISTFRAGMENT = 117;

  public static final int LAYOUT_ROOMSUCCESSACTIVITY = 118;

  public static final int LAYOUT_SCANACTIVITY = 119;

  public static final int LAYOUT_SCHEDULESHOWACTIVITY = 120;

  public static final int LAYOUT_SEARCHKECHENGACTIVITY = 121;

  public static final int LAYOUT_SELECTQUESTIONACTIVITY = 122;

  public static final int LAYOUT_SETTINGACTIVITY = 123;

  public static final int LAYOUT_SHOWPICLISTACTIVITY = 124;

  public static final int LAYOUT_SPLASHACTIVITY = 125;

  public static final int LAYOUT_STUDYDATAACTIVITY = 126;

  public static final int LAYOUT_STUDYRECORDACTIVITY = 127;

  public static final int LAYOUT_TRENDACTIVITY = 128;

  public static final int LAYOUT_VODLISTFRAGMENT = 129;

  public static final int LAYOUT_VODPLAYERACTIVITY = 130;

  public static final int LAYOUT_WEBACTIVITY = 131;

  public static final int LAYOUT_WEIBOCOURSELISTACTIVITY = 132;

  /**
   * 133 is the highest number and equals the count of layouts, which is also the capacity given to
   * both lookup tables. Since (133 - 1) / 50 = 2, the third block holds 101 to 133, which is 33
   * layouts. A number of 151 or above would need a fourth helper and a case 3 in getDataBinder.
   */
  public static final int LAYOUT_WENJUANLISTACTIVITY = 133;

  /**
   * Maps R.layout resource ids to the local numbers above. A SparseIntArray keeps its keys sorted
   * and finds them by binary search without boxing int keys. The initial capacity of 133 fits
   * every entry put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // Only layouts put into this table are recognised by getDataBinder. A resource id without an
    // entry makes get return 0, and the call then returns null without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_activity, LAYOUT_ACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_code_activity, LAYOUT_ACTIVITIESCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_list_fragment, LAYOUT_ACTIVITIESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_activity, LAYOUT_ACTIVITYDETAILACTIVITY);
    // The key and the value are independent. The key is whatever value R.layout holds for the
    // resource, while the value is the small dense number that drives the choice of helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod_player, LAYOUT_ACTIVITYVODPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.android_web_activity, LAYOUT_ANDROIDWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attend_activity, LAYOUT_ATTENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.building_fragment, LAYOUT_BUILDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_activity, LAYOUT_CLASSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commit_notice_activity, LAYOUT_COMMITNOTICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_layout_holder, LAYOUT_CORELAYOUTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_fragment, LAYOUT_COURSEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_list_web_activity, LAYOUT_COURSELISTWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_activies_activity, LAYOUT_CREATEACTIVIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_room_activity, LAYOUT_CREATEROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_schedule_activity, LAYOUT_CREATESCHEDULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dang_organization_edit_activity, LAYOUT_DANGORGANIZATIONEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dang_organization_show_activity, LAYOUT_DANGORGANIZATIONSHOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_list_activity, LAYOUT_DYNAMICLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_tab_fragment, LAYOUT_DYNAMICTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_home_work_activity, LAYOUT_EDITHOMEWORKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_back_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_data_activity, LAYOUT_FOLDERDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_file_activity, LAYOUT_FOLDERFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_fragment, LAYOUT_FOLDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_activity, LAYOUT_FORGETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_address_book_activity, LAYOUT_FRIENDADDRESSBOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_search_activity, LAYOUT_FRIENDSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_web_activity, LAYOUT_FULLWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grow_fragment, LAYOUT_GROWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_fragment, LAYOUT_HOMESTUDYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_second_fragment, LAYOUT_HOMESTUDYSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_third_fragment, LAYOUT_HOMESTUDYTHIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_details_activity, LAYOUT_HOMEWORKDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.huo_dong_activity, LAYOUT_HUODONGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.huo_dong_list_fragment, LAYOUT_HUODONGLISTFRAGMENT);
    // The order of these puts does not matter to SparseIntArray, which places each key by its
    // value. Only the correctness of each resource-to-number pair counts; a pair pointing at the
    // wrong number would send that layout to another layout's case and fail the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activities, LAYOUT_ITEMACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attend_activities, LAYOUT_ITEMATTENDACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list, LAYOUT_ITEMDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_work_image, LAYOUT_ITEMEDITWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_address, LAYOUT_ITEMFRIENDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_check, LAYOUT_ITEMFRIENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_search, LAYOUT_ITEMFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_kc, LAYOUT_ITEMHOMEKC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_study_data, LAYOUT_ITEMHOMESTUDYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_study_plan, LAYOUT_ITEMHOMESTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_work_data, LAYOUT_ITEMHOMEWORKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_work_image, LAYOUT_ITEMHOMEWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_huodong, LAYOUT_ITEMHUODONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_64, LAYOUT_ITEMIMAGE64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kc_list_erji_tab, LAYOUT_ITEMKCLISTERJITAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kc_search, LAYOUT_ITEMKCSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mini_course, LAYOUT_ITEMMINICOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_activities, LAYOUT_ITEMMYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_activities, LAYOUT_ITEMNEWACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_member_checked, LAYOUT_ITEMPARTYMEMBERCHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_member_checking, LAYOUT_ITEMPARTYMEMBERCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_data, LAYOUT_ITEMRECENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red, LAYOUT_ITEMRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_course, LAYOUT_ITEMREDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_list, LAYOUT_ITEMSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_course, LAYOUT_ITEMSCHOOLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_question, LAYOUT_ITEMSELECTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_data, LAYOUT_ITEMSTUDYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_record, LAYOUT_ITEMSTUDYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vod, LAYOUT_ITEMVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weibo_course, LAYOUT_ITEMWEIBOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wenjuan, LAYOUT_ITEMWENJUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_room_activity, LAYOUT_JOINROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ke_cheng_list_activity, LAYOUT_KECHENGLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.knowledge_activity, LAYOUT_KNOWLEDGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.knowledge_list_fragment, LAYOUT_KNOWLEDGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_seekbar, LAYOUT_LAYOUTAUDIOSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_state, LAYOUT_LAYOUTDATASTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_state, LAYOUT_LAYOUTLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state, LAYOUT_LAYOUTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_course_activity, LAYOUT_LIVEVIDEOCOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_course_activity, LAYOUT_MINICOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_play_activity, LAYOUT_MINIPLAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_pwd_activity, LAYOUT_MODIFYPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activities_activity, LAYOUT_MYACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_address_activity, LAYOUT_MYADDRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_chat_activity, LAYOUT_MYCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_chat_list_activity, LAYOUT_MYCHATLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_home_work_activity, LAYOUT_MYHOMEWORKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_home_work_list_fragment, LAYOUT_MYHOMEWORKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ke_cheng_list_fragment, LAYOUT_MYKECHENGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_word_activity, LAYOUT_MYWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity, LAYOUT_NEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_detail_activity, LAYOUT_NEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_friend_check_activity, LAYOUT_NEWFRIENDCHECKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_list_fragment, LAYOUT_NEWLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_activity, LAYOUT_ORDERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_audit_fragment, LAYOUT_PARTYMEMBERAUDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_info_activity, LAYOUT_PARTYMEMBERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_list_activity, LAYOUT_PARTYMEMBERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_to_audit_fragment, LAYOUT_PARTYMEMBERTOAUDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_weibo_activity, LAYOUT_POSTWEIBOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_dynamic_activity, LAYOUT_PUSHDYNAMICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_data_fragment, LAYOUT_RECENTDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_activity, LAYOUT_REDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity, LAYOUT_ROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_list_fragment, LAYOUT_ROOMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_success_activity, LAYOUT_ROOMSUCCESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_activity, LAYOUT_SCANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_show_activity, LAYOUT_SCHEDULESHOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_ke_cheng_activity, LAYOUT_SEARCHKECHENGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_question_activity, LAYOUT_SELECTQUESTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_pic_list_activity, LAYOUT_SHOWPICLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_data_activity, LAYOUT_STUDYDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_record_activity, LAYOUT_STUDYRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_activity, LAYOUT_TRENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_list_fragment, LAYOUT_VODLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_player_activity, LAYOUT_VODPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weibo_course_list_activity, LAYOUT_WEIBOCOURSELISTACTIVITY);
    // The final put registers the 133rd layout. After this block the table is only read, by both
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wen_juan_list_activity, LAYOUT_WENJUANLISTACTIVITY);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the view's tag with the
   * single literal that layout's root must carry. It then either returns a new binding over
   * component and view, or throws an IllegalArgumentException naming the layout and the tag it
   * received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local number, not on the R.layout id, so the cases use the LAYOUT_
    // constants. A number from another block finds no case here and falls to the final return.
    switch(localizedLayoutId) {
      // The braces only scope each case. Every case ends in return or throw, so none falls through
      // into the next.
      case  LAYOUT_ACTIVITIESACTIVITY: {
        // Calling equals on the literal rather than on tag means a tag of another type, such as an
        // Integer, compares false and reaches the throw instead of raising a different exception.
        if ("layout/activities_activity_0".equals(tag)) {
          // The binding is created over the already inflated view passed in. The component
          // argument is handed on unchanged.
          return new ActivitiesActivityBindingImpl(component, view);
        }
        // The message concatenates tag, so its String.valueOf text appears. For example, a root
        // tagged layout/activities_activity_1 would be reported with that value, because only the
        // _0 form is accepted.
        throw new IllegalArgumentException("The tag for activities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESCODEACTIVITY: {
        if ("layout/activities_code_activity_0".equals(tag)) {
          return new ActivitiesCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESLISTFRAGMENT: {
        if ("layout/activities_list_fragment_0".equals(tag)) {
          return new ActivitiesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILACTIVITY: {
        if ("layout/activity_detail_activity_0".equals(tag)) {
          return new ActivityDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVODPLAYER: {
        if ("layout/activity_vod_player_0".equals(tag)) {
          return new ActivityVodPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vod_player is invalid. Received: " + tag);
      }
      // android_web_activity (6), full_web_activity (32) and web_activity (131) are three separate
      // layouts, each with its own case and tag. They are spread across the first and third
      // helpers.
      case  LAYOUT_ANDROIDWEBACTIVITY: {
        if ("layout/android_web_activity_0".equals(tag)) {
          return new AndroidWebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for android_web_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDACTIVITY: {
        if ("layout/attend_activity_0".equals(tag)) {
          return new AttendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attend_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BUILDINGFRAGMENT: {
        if ("layout/building_fragment_0".equals(tag)) {
          return new BuildingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for building_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENT: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSACTIVITY: {
        if ("layout/class_activity_0".equals(tag)) {
          return new ClassActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMITNOTICEACTIVITY: {
        if ("layout/commit_notice_activity_0".equals(tag)) {
          return new CommitNoticeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commit_notice_activity is invalid. Received: " + tag);
      }
      // core_layout_holder is matched like every other layout: its root must carry
      // layout/core_layout_holder_0, or the throw below fires.
      case  LAYOUT_CORELAYOUTHOLDER: {
        if ("layout/core_layout_holder_0".equals(tag)) {
          return new CoreLayoutHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for core_layout_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILFRAGMENT: {
        if ("layout/course_detail_fragment_0".equals(tag)) {
          return new CourseDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSELISTWEBACTIVITY: {
        if ("layout/course_list_web_activity_0".equals(tag)) {
          return new CourseListWebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_list_web_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACTIVIESACTIVITY: {
        if ("layout/create_activies_activity_0".equals(tag)) {
          return new CreateActiviesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_activies_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEROOMACTIVITY: {
        if ("layout/create_room_activity_0".equals(tag)) {
          return new CreateRoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATESCHEDULEACTIVITY: {
        if ("layout/create_schedule_activity_0".equals(tag)) {
          return new CreateScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_schedule_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DANGORGANIZATIONEDITACTIVITY: {
        if ("layout/dang_organization_edit_activity_0".equals(tag)) {
          return new DangOrganizationEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dang_organization_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DANGORGANIZATIONSHOWACTIVITY: {
        if ("layout/dang_organization_show_activity_0".equals(tag)) {
          return new DangOrganizationShowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dang_organization_show_activity is invalid. Received: " + tag);
      }
      // Dialog layouts need the same _0 tag on their root as screen layouts. A dialog view
      // inflated without binding tags would fail here, or earlier in getDataBinder if it has no
      // tag at all.
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICLISTACTIVITY: {
        if ("layout/dynamic_list_activity_0".equals(tag)) {
          return new DynamicListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICTABFRAGMENT: {
        if ("layout/dynamic_tab_fragment_0".equals(tag)) {
          return new DynamicTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITHOMEWORKACTIVITY: {
        if ("layout/edit_home_work_activity_0".equals(tag)) {
          return new EditHomeWorkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_home_work_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feed_back_activity_0".equals(tag)) {
          return new FeedBackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_back_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERDATAACTIVITY: {
        if ("layout/folder_data_activity_0".equals(tag)) {
          return new FolderDataActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_data_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERFILEACTIVITY: {
        if ("layout/folder_file_activity_0".equals(tag)) {
          return new FolderFileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_file_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERFRAGMENT: {
        if ("layout/folder_fragment_0".equals(tag)) {
          return new FolderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETACTIVITY: {
        if ("layout/forget_activity_0".equals(tag)) {
          return new ForgetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDADDRESSBOOKACTIVITY: {
        if ("layout/friend_address_book_activity_0".equals(tag)) {
          return new FriendAddressBookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_address_book_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDSEARCHACTIVITY: {
        if ("layout/friend_search_activity_0".equals(tag)) {
          return new FriendSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLWEBACTIVITY: {
        if ("layout/full_web_activity_0".equals(tag)) {
          return new FullWebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_web_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GROWFRAGMENT: {
        if ("layout/grow_fragment_0".equals(tag)) {
          return new GrowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grow_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTUDYFRAGMENT: {
        if ("layout/home_study_fragment_0".equals(tag)) {
          return new HomeStudyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_study_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTUDYSECONDFRAGMENT: {
        if ("layout/home_study_second_fragment_0".equals(tag)) {
          return new HomeStudySecondFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_study_second_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTUDYTHIRDFRAGMENT: {
        if ("layout/home_study_third_fragment_0".equals(tag)) {
          return new HomeStudyThirdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_study_third_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEWORKDETAILSACTIVITY: {
        if ("layout/home_work_details_activity_0".equals(tag)) {
          return new HomeWorkDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_work_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HUODONGACTIVITY: {
        if ("layout/huo_dong_activity_0".equals(tag)) {
          return new HuoDongActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for huo_dong_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HUODONGLISTFRAGMENT: {
        if ("layout/huo_dong_list_fragment_0".equals(tag)) {
          return new HuoDongListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for huo_dong_list_fragment is invalid. Received: " + tag);
      }
      // The first item_ layout handled here, number 41. The item_ cases continue to 50 in this
      // helper and resume at 51 in the next one.
      case  LAYOUT_ITEMACTIVITIES: {
        if ("layout/item_activities_0".equals(tag)) {
          return new ItemActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDACTIVITIES: {
        if ("layout/item_attend_activities_0".equals(tag)) {
          return new ItemAttendActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attend_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASS: {
        if ("layout/item_class_0".equals(tag)) {
          return new ItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICLIST: {
        if ("layout/item_dynamic_list_0".equals(tag)) {
          return new ItemDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITWORKIMAGE: {
        if ("layout/item_edit_work_image_0".equals(tag)) {
          return new ItemEditWorkImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_work_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDADDRESS: {
        if ("layout/item_friend_address_0".equals(tag)) {
          return new ItemFriendAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDCHECK: {
        if ("layout/item_friend_check_0".equals(tag)) {
          return new ItemFriendCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSEARCH: {
        if ("layout/item_friend_search_0".equals(tag)) {
          return new ItemFriendSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEKC: {
        if ("layout/item_home_kc_0".equals(tag)) {
          return new ItemHomeKcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_kc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTUDYDATA: {
        if ("layout/item_home_study_data_0".equals(tag)) {
          return new ItemHomeStudyDataBindingImpl(component, view);
        }
        // Last case of the first block, number 50. The next number, 51, is handled in
        // internalGetViewDataBinding1, so moving this case to another helper would make
        // getDataBinder dispatch it to a switch that lacks it.
        throw new IllegalArgumentException("The tag for item_home_study_data is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId has no case in this switch, which getDataBinder's block
    // arithmetic avoids for numbers 1 to 50. Any null returned here becomes getDataBinder's result
    // unchanged.
    return null;
  }

  /**
   * Same scheme as internalGetViewDataBinding0, for local numbers 51 to 100. Each case returns a
   * binding when the tag matches and throws IllegalArgumentException when it does not.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first case of this block. Any change to the block size in getDataBinder
      // would move it and every later case.
      case  LAYOUT_ITEMHOMESTUDYPLAN: {
        if ("layout/item_home_study_plan_0".equals(tag)) {
          return new ItemHomeStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_study_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORKDATA: {
        if ("layout/item_home_work_data_0".equals(tag)) {
          return new ItemHomeWorkDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_work_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORKIMAGE: {
        if ("layout/item_home_work_image_0".equals(tag)) {
          return new ItemHomeWorkImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_work_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUODONG: {
        if ("layout/item_huodong_0".equals(tag)) {
          return new ItemHuodongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_huodong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      // The tag keeps the underscore before 64, as in the resource name item_image_64. The tag is
      // matched exactly, so layout/item_image64_0 would be rejected.
      case  LAYOUT_ITEMIMAGE64: {
        if ("layout/item_image_64_0".equals(tag)) {
          return new ItemImage64BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_64 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKCLISTERJITAB: {
        if ("layout/item_kc_list_erji_tab_0".equals(tag)) {
          return new ItemKcListErjiTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kc_list_erji_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKCSEARCH: {
        if ("layout/item_kc_search_0".equals(tag)) {
          return new ItemKcSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kc_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINICOURSE: {
        if ("layout/item_mini_course_0".equals(tag)) {
          return new ItemMiniCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYACTIVITIES: {
        if ("layout/item_my_activities_0".equals(tag)) {
          return new ItemMyActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWACTIVITIES: {
        if ("layout/item_new_activities_0".equals(tag)) {
          return new ItemNewActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTYMEMBERCHECKED: {
        if ("layout/item_party_member_checked_0".equals(tag)) {
          return new ItemPartyMemberCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_party_member_checked is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTYMEMBERCHECKING: {
        if ("layout/item_party_member_checking_0".equals(tag)) {
          return new ItemPartyMemberCheckingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_party_member_checking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTDATA: {
        if ("layout/item_recent_data_0".equals(tag)) {
          return new ItemRecentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRED: {
        if ("layout/item_red_0".equals(tag)) {
          return new ItemRedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDCOURSE: {
        if ("layout/item_red_course_0".equals(tag)) {
          return new ItemRedCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOM: {
        if ("layout/item_room_0".equals(tag)) {
          return new ItemRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULELIST: {
        if ("layout/item_schedule_list_0".equals(tag)) {
          return new ItemScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHOOLCOURSE: {
        if ("layout/item_school_course_0".equals(tag)) {
          return new ItemSchoolCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTQUESTION: {
        if ("layout/item_select_question_0".equals(tag)) {
          return new ItemSelectQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYDATA: {
        if ("layout/item_study_data_0".equals(tag)) {
          return new ItemStudyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYRECORD: {
        if ("layout/item_study_record_0".equals(tag)) {
          return new ItemStudyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOD: {
        if ("layout/item_vod_0".equals(tag)) {
          return new ItemVodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEIBOCOURSE: {
        if ("layout/item_weibo_course_0".equals(tag)) {
          return new ItemWeiboCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weibo_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWENJUAN: {
        if ("layout/item_wenjuan_0".equals(tag)) {
          return new ItemWenjuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wenjuan is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINROOMACTIVITY: {
        if ("layout/join_room_activity_0".equals(tag)) {
          return new JoinRoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_KECHENGLISTACTIVITY: {
        if ("layout/ke_cheng_list_activity_0".equals(tag)) {
          return new KeChengListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ke_cheng_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_KNOWLEDGEACTIVITY: {
        if ("layout/knowledge_activity_0".equals(tag)) {
          return new KnowledgeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for knowledge_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_KNOWLEDGELISTFRAGMENT: {
        if ("layout/knowledge_list_fragment_0".equals(tag)) {
          return new KnowledgeListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for knowledge_list_fragment is invalid. Received: " + tag);
      }
      // The five layout_ layouts, numbers 82 to 86, follow the same tag rule. Their tags start
      // layout/layout_ because the resource names begin with layout_.
      case  LAYOUT_LAYOUTAUDIOSEEKBAR: {
        if ("layout/layout_audio_seekbar_0".equals(tag)) {
          return new LayoutAudioSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_seekbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATASTATE: {
        if ("layout/layout_data_state_0".equals(tag)) {
          return new LayoutDataStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_data_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADSTATE: {
        if ("layout/layout_load_state_0".equals(tag)) {
          return new LayoutLoadStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATE: {
        if ("layout/layout_state_0".equals(tag)) {
          return new LayoutStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEVIDEOCOURSEACTIVITY: {
        if ("layout/live_video_course_activity_0".equals(tag)) {
          return new LiveVideoCourseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_video_course_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENT: {
        if ("layout/mine_fragment_0".equals(tag)) {
          return new MineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINICOURSEACTIVITY: {
        if ("layout/mini_course_activity_0".equals(tag)) {
          return new MiniCourseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_course_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MINIPLAYACTIVITY: {
        if ("layout/mini_play_activity_0".equals(tag)) {
          return new MiniPlayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_play_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYPWDACTIVITY: {
        if ("layout/modify_pwd_activity_0".equals(tag)) {
          return new ModifyPwdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_pwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITIESACTIVITY: {
        if ("layout/my_activities_activity_0".equals(tag)) {
          return new MyActivitiesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYADDRESSACTIVITY: {
        if ("layout/my_address_activity_0".equals(tag)) {
          return new MyAddressActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_address_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCHATACTIVITY: {
        if ("layout/my_chat_activity_0".equals(tag)) {
          return new MyChatActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_chat_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCHATLISTACTIVITY: {
        if ("layout/my_chat_list_activity_0".equals(tag)) {
          return new MyChatListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_chat_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYHOMEWORKACTIVITY: {
        if ("layout/my_home_work_activity_0".equals(tag)) {
          return new MyHomeWorkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_home_work_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYHOMEWORKLISTFRAGMENT: {
        if ("layout/my_home_work_list_fragment_0".equals(tag)) {
          return new MyHomeWorkListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_home_work_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYKECHENGLISTFRAGMENT: {
        if ("layout/my_ke_cheng_list_fragment_0".equals(tag)) {
          return new MyKeChengListFragmentBindingImpl(component, view);
        }
        // Number 100, the last case of the second block. Number 101 is in
        // internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for my_ke_cheng_list_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 51 to 100 to this
    // helper, and each of those has a case.
    return null;
  }

  /**
   * Same scheme for the third block, local numbers 101 to 133. With 33 cases this helper is
   * shorter than the other two, and it would grow up to 50 cases before a fourth helper is needed.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101 opens the block, since (101 - 1) / 50 = 2.
      case  LAYOUT_MYWORDACTIVITY: {
        if ("layout/my_word_activity_0".equals(tag)) {
          return new MyWordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_word_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWACTIVITY: {
        if ("layout/new_activity_0".equals(tag)) {
          return new NewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWDETAILACTIVITY: {
        if ("layout/new_detail_activity_0".equals(tag)) {
          return new NewDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRIENDCHECKACTIVITY: {
        if ("layout/new_friend_check_activity_0".equals(tag)) {
          return new NewFriendCheckActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_friend_check_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWLISTFRAGMENT: {
        if ("layout/new_list_fragment_0".equals(tag)) {
          return new NewListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERLISTACTIVITY: {
        if ("layout/order_list_activity_0".equals(tag)) {
          return new OrderListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_activity is invalid. Received: " + tag);
      }
      // The party_member_ layouts, numbers 107 to 110, are all in this block. The
      // item_party_member_ layouts are separate layouts at 64 and 65 in the second block.
      case  LAYOUT_PARTYMEMBERAUDITFRAGMENT: {
        if ("layout/party_member_audit_fragment_0".equals(tag)) {
          return new PartyMemberAuditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_audit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERINFOACTIVITY: {
        if ("layout/party_member_info_activity_0".equals(tag)) {
          return new PartyMemberInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERLISTACTIVITY: {
        if ("layout/party_member_list_activity_0".equals(tag)) {
          return new PartyMemberListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERTOAUDITFRAGMENT: {
        if ("layout/party_member_to_audit_fragment_0".equals(tag)) {
          return new PartyMemberToAuditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_to_audit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTWEIBOACTIVITY: {
        if ("layout/post_weibo_activity_0".equals(tag)) {
          return new PostWeiboActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_weibo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHDYNAMICACTIVITY: {
        if ("layout/push_dynamic_activity_0".equals(tag)) {
          return new PushDynamicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_dynamic_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTDATAFRAGMENT: {
        if ("layout/recent_data_fragment_0".equals(tag)) {
          return new RecentDataFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_data_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REDACTIVITY: {
        if ("layout/red_activity_0".equals(tag)) {
          return new RedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERACTIVITY: {
        if ("layout/register_activity_0".equals(tag)) {
          return new RegisterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITY: {
        if ("layout/room_activity_0".equals(tag)) {
          return new RoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMLISTFRAGMENT: {
        if ("layout/room_list_fragment_0".equals(tag)) {
          return new RoomListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMSUCCESSACTIVITY: {
        if ("layout/room_success_activity_0".equals(tag)) {
          return new RoomSuccessActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_success_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANACTIVITY: {
        if ("layout/scan_activity_0".equals(tag)) {
          return new ScanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESHOWACTIVITY: {
        if ("layout/schedule_show_activity_0".equals(tag)) {
          return new ScheduleShowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_show_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHKECHENGACTIVITY: {
        if ("layout/search_ke_cheng_activity_0".equals(tag)) {
          return new SearchKeChengActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_ke_cheng_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTQUESTIONACTIVITY: {
        if ("layout/select_question_activity_0".equals(tag)) {
          return new SelectQuestionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_question_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWPICLISTACTIVITY: {
        if ("layout/show_pic_list_activity_0".equals(tag)) {
          return new ShowPicListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_pic_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYDATAACTIVITY: {
        if ("layout/study_data_activity_0".equals(tag)) {
          return new StudyDataActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_data_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYRECORDACTIVITY: {
        if ("layout/study_record_activity_0".equals(tag)) {
          return new StudyRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDACTIVITY: {
        if ("layout/trend_activity_0".equals(tag)) {
          return new TrendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VODLISTFRAGMENT: {
        if ("layout/vod_list_fragment_0".equals(tag)) {
          return new VodListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_list_fragment is invalid. Received: " + tag);
      }
      // vod_player_activity (130) is matched here, while activity_vod_player (5) is matched in the
      // first helper. The two tags differ, so a view from one layout cannot pass the other's
      // check.
      case  LAYOUT_VODPLAYERACTIVITY: {
        if ("layout/vod_player_activity_0".equals(tag)) {
          return new VodPlayerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_player_activity is invalid. Received: " + tag);
      }
      // web_activity is distinct from android_web_activity and full_web_activity. Each has its own
      // tag literal and binding class.
      case  LAYOUT_WEBACTIVITY: {
        if ("layout/web_activity_0".equals(tag)) {
          return new WebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIBOCOURSELISTACTIVITY: {
        if ("layout/weibo_course_list_activity_0".equals(tag)) {
          return new WeiboCourseListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weibo_course_list_activity is invalid. Received: " + tag);
      }
      // Number 133, the last case overall. A new layout sorting after it would take 134 and still
      // fall into this helper, since (134 - 1) / 50 = 2.
      case  LAYOUT_WENJUANLISTACTIVITY: {
        if ("layout/wen_juan_list_activity_0".equals(tag)) {
          return new WenJuanListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wen_juan_list_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. The numbers 101 to 133 that getDataBinder sends
    // to this helper all have cases.
    return null;
  }

  /**
   * Entry point for single-root layouts. It translates layoutId, checks that the root has a tag,
   * and hands off to the helper for the number's block. It returns null when layoutId is not in
   * the table, throws RuntimeException when a known layout's view has no tag, and lets the helper
   * throw IllegalArgumentException when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0, and the next check treats that as not handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers proceed. A 0 skips straight to return null before the tag is read, so
    // views of unknown layouts are not inspected or rejected here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, which compares it against the expected
      // literal for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is a hard error rather than a null result, so callers
        // see the failure at binding time.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 land here. For example, 34 gives (34 - 1) / 50 = 0 and reaches
        // internalGetViewDataBinding0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100 land here. For example, 89 gives 88 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 133 land here. For example, 133 gives 132 / 50 = 2. Integer division
        // truncates, so 150 would also map here, but no constant above 133 exists.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result when layoutId is unknown, so a caller can treat null as "this mapper has no
    // binding for the layout".
    return null;
  }

  /**
   * Overload for bindings built from several root views. Null or empty arrays return null.
   * Otherwise, for a known layout the first view's tag must be present, and the method returns
   * null for every input that does not throw, because no layout is dispatched to a helper from
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot raise NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      // Throws for a known layout whose first view is untagged, with the same message as the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view also end here, so callers get null for them as well.
    return null;
  }

  /**
   * Reverse of the helpers' tag check. A root tag such as layout/login_activity_0 yields
   * R.layout.login_activity, and 0 is returned for null or for any tag not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early for a null tag, the same value an unknown tag yields below.
    if (tag == null) {
      return 0;
    }
    // get returns null for any string not stored, such as a tag with a suffix other than _0 or one
    // without the layout/ prefix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup. An id not in the table gives null,
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The only keys are 0 to 6. For example, 4 yields "vm" and 7 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is; callers must handle the null that unknown ids produce.
    return tmpVal;
  }

  /**
   * Lists the mappers of libraries whose bound layouts and variable ids this mapper does not
   * cover. Each call builds a new list with two new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the grouped adapter library, referenced by its fully qualified name. That
    // library must stay on the compile class path for this line to build.
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    // The caller gets its own mutable list. Changes to it do not affect later calls, which build a
    // fresh list.
    return result;
  }

  /**
   * Static table of binding variable names keyed by numeric id, read by convertBrIdToString. It is
   * filled once when the class is initialised and only read afterwards.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 8 leaves room for the seven names put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all", distinct from every single variable name. Ids 1 to 6 follow it
      // without gaps, so every id from 0 through 6 has a name.
      sKeys.put(0, "_all");
      // The order of the names is not alphabetical: "refresh" at 5 follows "vm" at 4. Lookups go
      // by id, not by position, so the order of the names does not matter.
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "view");
      sKeys.put(4, "vm");
      sKeys.put(5, "refresh");
      // The camel-case name is stored verbatim, and convertBrIdToString returns it exactly as
      // written here.
      sKeys.put(6, "loadingColor");
    }
  }

  /**
   * Tag-to-resource table behind getLayoutId. Its keys must be the same literals that the helper
   * cases compare against; otherwise getLayoutId and getDataBinder would disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 133 is for 133 tags. HashMap rounds it up to a table of 256 whose
     * default 0.75 load threshold, 192, stays above 133, so filling the map does not trigger a
     * resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(133);

    static {
      // Every key follows the pattern layout/<resource name>_0. For example, activities_activity
      // gives layout/activities_activity_0, the same literal the first helper case tests.
      sKeys.put("layout/activities_activity_0", R.layout.activities_activity);
      sKeys.put("layout/activities_code_activity_0", R.layout.activities_code_activity);
      sKeys.put("layout/activities_list_fragment_0", R.layout.activities_list_fragment);
      sKeys.put("layout/activity_detail_activity_0", R.layout.activity_detail_activity);
      sKeys.put("layout/activity_vod_player_0", R.layout.activity_vod_player);
      sKeys.put("layout/android_web_activity_0", R.layout.android_web_activity);
      sKeys.put("layout/attend_activity_0", R.layout.attend_activity);
      sKeys.put("layout/building_fragment_0", R.layout.building_fragment);
      sKeys.put("layout/chat_fragment_0", R.layout.chat_fragment);
      sKeys.put("layout/class_activity_0", R.layout.class_activity);
      sKeys.put("layout/commit_notice_activity_0", R.layout.commit_notice_activity);
      sKeys.put("layout/core_layout_holder_0", R.layout.core_layout_holder);
      sKeys.put("layout/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout/course_list_web_activity_0", R.layout.course_list_web_activity);
      sKeys.put("layout/create_activies_activity_0", R.layout.create_activies_activity);
      sKeys.put("layout/create_room_activity_0", R.layout.create_room_activity);
      sKeys.put("layout/create_schedule_activity_0", R.layout.create_schedule_activity);
      sKeys.put("layout/dang_organization_edit_activity_0", R.layout.dang_organization_edit_activity);
      sKeys.put("layout/dang_organization_show_activity_0", R.layout.dang_organization_show_activity);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dynamic_list_activity_0", R.layout.dynamic_list_activity);
      sKeys.put("layout/dynamic_tab_fragment_0", R.layout.dynamic_tab_fragment);
      sKeys.put("layout/edit_home_work_activity_0", R.layout.edit_home_work_activity);
      sKeys.put("layout/feed_back_activity_0", R.layout.feed_back_activity);
      sKeys.put("layout/folder_data_activity_0", R.layout.folder_data_activity);
      sKeys.put("layout/folder_file_activity_0", R.layout.folder_file_activity);
      sKeys.put("layout/folder_fragment_0", R.layout.folder_fragment);
      sKeys.put("layout/forget_activity_0", R.layout.forget_activity);
      sKeys.put("layout/friend_address_book_activity_0", R.layout.friend_address_book_activity);
      sKeys.put("layout/friend_search_activity_0", R.layout.friend_search_activity);
      sKeys.put("layout/full_web_activity_0", R.layout.full_web_activity);
      sKeys.put("layout/grow_fragment_0", R.layout.grow_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_study_fragment_0", R.layout.home_study_fragment);
      sKeys.put("layout/home_study_second_fragment_0", R.layout.home_study_second_fragment);
      sKeys.put("layout/home_study_third_fragment_0", R.layout.home_study_third_fragment);
      sKeys.put("layout/home_work_details_activity_0", R.layout.home_work_details_activity);
      sKeys.put("layout/huo_dong_activity_0", R.layout.huo_dong_activity);
      sKeys.put("layout/huo_dong_list_fragment_0", R.layout.huo_dong_list_fragment);
      sKeys.put("layout/item_activities_0", R.layout.item_activities);
      sKeys.put("layout/item_attend_activities_0", R.layout.item_attend_activities);
      sKeys.put("layout/item_class_0", R.layout.item_class);
      sKeys.put("layout/item_dynamic_list_0", R.layout.item_dynamic_list);
      sKeys.put("layout/item_edit_work_image_0", R.layout.item_edit_work_image);
      sKeys.put("layout/item_friend_address_0", R.layout.item_friend_address);
      sKeys.put("layout/item_friend_check_0", R.layout.item_friend_check);
      sKeys.put("layout/item_friend_search_0", R.layout.item_friend_search);
      sKeys.put("layout/item_home_kc_0", R.layout.item_home_kc);
      sKeys.put("layout/item_home_study_data_0", R.layout.item_home_study_data);
      sKeys.put("layout/item_home_study_plan_0", R.layout.item_home_study_plan);
      sKeys.put("layout/item_home_work_data_0", R.layout.item_home_work_data);
      sKeys.put("layout/item_home_work_image_0", R.layout.item_home_work_image);
      sKeys.put("layout/item_huodong_0", R.layout.item_huodong);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      // The key keeps the underscore before 64, layout/item_image_64_0, while the constant and
      // class names drop it. Only the tag form is compared.
      sKeys.put("layout/item_image_64_0", R.layout.item_image_64);
      sKeys.put("layout/item_kc_list_erji_tab_0", R.layout.item_kc_list_erji_tab);
      sKeys.put("layout/item_kc_search_0", R.layout.item_kc_search);
      sKeys.put("layout/item_mini_course_0", R.layout.item_mini_course);
      sKeys.put("layout/item_my_activities_0", R.layout.item_my_activities);
      sKeys.put("layout/item_new_activities_0", R.layout.item_new_activities);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_party_member_checked_0", R.layout.item_party_member_checked);
      sKeys.put("layout/item_party_member_checking_0", R.layout.item_party_member_checking);
      sKeys.put("layout/item_recent_data_0", R.layout.item_recent_data);
      sKeys.put("layout/item_red_0", R.layout.item_red);
      sKeys.put("layout/item_red_course_0", R.layout.item_red_course);
      sKeys.put("layout/item_room_0", R.layout.item_room);
      sKeys.put("layout/item_schedule_list_0", R.layout.item_schedule_list);
      sKeys.put("layout/item_school_course_0", R.layout.item_school_course);
      sKeys.put("layout/item_select_question_0", R.layout.item_select_question);
      sKeys.put("layout/item_study_data_0", R.layout.item_study_data);
      sKeys.put("layout/item_study_record_0", R.layout.item_study_record);
      sKeys.put("layout/item_vod_0", R.layout.item_vod);
      sKeys.put("layout/item_weibo_course_0", R.layout.item_weibo_course);
      sKeys.put("layout/item_wenjuan_0", R.layout.item_wenjuan);
      sKeys.put("layout/join_room_activity_0", R.layout.join_room_activity);
      sKeys.put("layout/ke_cheng_list_activity_0", R.layout.ke_cheng_list_activity);
      sKeys.put("layout/knowledge_activity_0", R.layout.knowledge_activity);
      sKeys.put("layout/knowledge_list_fragment_0", R.layout.knowledge_list_fragment);
      sKeys.put("layout/layout_audio_seekbar_0", R.layout.layout_audio_seekbar);
      sKeys.put("layout/layout_data_state_0", R.layout.layout_data_state);
      sKeys.put("layout/layout_load_state_0", R.layout.layout_load_state);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_state_0", R.layout.layout_state);
      sKeys.put("layout/live_video_course_activity_0", R.layout.live_video_course_activity);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/mini_course_activity_0", R.layout.mini_course_activity);
      sKeys.put("layout/mini_play_activity_0", R.layout.mini_play_activity);
      sKeys.put("layout/modify_pwd_activity_0", R.layout.modify_pwd_activity);
      sKeys.put("layout/my_activities_activity_0", R.layout.my_activities_activity);
      sKeys.put("layout/my_address_activity_0", R.layout.my_address_activity);
      sKeys.put("layout/my_chat_activity_0", R.layout.my_chat_activity);
      sKeys.put("layout/my_chat_list_activity_0", R.layout.my_chat_list_activity);
      sKeys.put("layout/my_home_work_activity_0", R.layout.my_home_work_activity);
      sKeys.put("layout/my_home_work_list_fragment_0", R.layout.my_home_work_list_fragment);
      sKeys.put("layout/my_ke_cheng_list_fragment_0", R.layout.my_ke_cheng_list_fragment);
      sKeys.put("layout/my_word_activity_0", R.layout.my_word_activity);
      sKeys.put("layout/new_activity_0", R.layout.new_activity);
      sKeys.put("layout/new_detail_activity_0", R.layout.new_detail_activity);
      sKeys.put("layout/new_friend_check_activity_0", R.layout.new_friend_check_activity);
      sKeys.put("layout/new_list_fragment_0", R.layout.new_list_fragment);
      sKeys.put("layout/order_list_activity_0", R.layout.order_list_activity);
      sKeys.put("layout/party_member_audit_fragment_0", R.layout.party_member_audit_fragment);
      sKeys.put("layout/party_member_info_activity_0", R.layout.party_member_info_activity);
      sKeys.put("layout/party_member_list_activity_0", R.layout.party_member_list_activity);
      sKeys.put("layout/party_member_to_audit_fragment_0", R.layout.party_member_to_audit_fragment);
      sKeys.put("layout/post_weibo_activity_0", R.layout.post_weibo_activity);
      sKeys.put("layout/push_dynamic_activity_0", R.layout.push_dynamic_activity);
      sKeys.put("layout/recent_data_fragment_0", R.layout.recent_data_fragment);
      sKeys.put("layout/red_activity_0", R.layout.red_activity);
      sKeys.put("layout/register_activity_0", R.layout.register_activity);
      sKeys.put("layout/room_activity_0", R.layout.room_activity);
      sKeys.put("layout/room_list_fragment_0", R.layout.room_list_fragment);
      sKeys.put("layout/room_success_activity_0", R.layout.room_success_activity);
      sKeys.put("layout/scan_activity_0", R.layout.scan_activity);
      sKeys.put("layout/schedule_show_activity_0", R.layout.schedule_show_activity);
      sKeys.put("layout/search_ke_cheng_activity_0", R.layout.search_ke_cheng_activity);
      sKeys.put("layout/select_question_activity_0", R.layout.select_question_activity);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/show_pic_list_activity_0", R.layout.show_pic_list_activity);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/study_data_activity_0", R.layout.study_data_activity);
      sKeys.put("layout/study_record_activity_0", R.layout.study_record_activity);
      sKeys.put("layout/trend_activity_0", R.layout.trend_activity);
      sKeys.put("layout/vod_list_fragment_0", R.layout.vod_list_fragment);
      sKeys.put("layout/vod_player_activity_0", R.layout.vod_player_activity);
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
      sKeys.put("layout/weibo_course_list_activity_0", R.layout.weibo_course_list_activity);
      // Last of the 133 entries. Each key in this table has an identical literal in one of the
      // three helper switches.
      sKeys.put("layout/wen_juan_list_activity_0", R.layout.wen_juan_list_activity);
    }
  }
}
