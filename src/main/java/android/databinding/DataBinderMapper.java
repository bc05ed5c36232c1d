/*
 * Maps layout resource ids and layout tag strings to binding objects, and maps numeric property
 * ids to property names. getDataBinder takes a layout id, picks the matching binding class and
 * passes the view and component to that class's static bind method. getLayoutId turns a tag of the
 * form layout/<name>_0 into the layout id that getDataBinder expects, so a caller holding only a
 * tag can call getLayoutId first and pass its result on. convertBrIdToString reads the nested key
 * table by index. Instances hold no state, and the static key array is read by every lookup but
 * written by no method shown here.
 */
package android.databinding;

import android.view.View;

import com.evribex.app.R;
import com.evribex.app.databinding.ActivityAllNewsListBinding;
import com.evribex.app.databinding.ActivityBaseBindingBinding;
import com.evribex.app.databinding.ActivityBbsDetailBinding;
import com.evribex.app.databinding.ActivityBbsEditBinding;
import com.evribex.app.databinding.ActivityCollegeSubscribeBinding;
import com.evribex.app.databinding.ActivityFaceToFaceDelailBinding;
import com.evribex.app.databinding.ActivityFansBinding;
import com.evribex.app.databinding.ActivityNewInviteFriendBinding;
import com.evribex.app.databinding.ActivityRegistrationBinding;
import com.evribex.app.databinding.ActivitySerchHoBinding;
import com.evribex.app.databinding.ActivityTopicCategoryBinding;
import com.evribex.app.databinding.ActivityTrainDetailBinding;
import com.evribex.app.databinding.ActivityTrainListBinding;
import com.evribex.app.databinding.ActivityUpdateUserinfoBinding;
import com.evribex.app.databinding.ActivityUserInfoDetailBinding;
import com.evribex.app.databinding.ActivityUserUpdatePhoneBinding;
import com.evribex.app.databinding.DataViewDisconnectBinding;
import com.evribex.app.databinding.FaceToFaceItemBinding;
import com.evribex.app.databinding.FapiaoViewBinding;
import com.evribex.app.databinding.FragmentBaseBindingBinding;
import com.evribex.app.databinding.FragmentBbsBinding;
import com.evribex.app.databinding.FragmentMySubBinding;
import com.evribex.app.databinding.FragmentTrainDetailCourseBinding;
import com.evribex.app.databinding.FragmentTrainDetailSummaryBinding;
import com.evribex.app.databinding.ItemAllNewsListBinding;
import com.evribex.app.databinding.ItemBbsAddImageBinding;
import com.evribex.app.databinding.ItemBbsAddTopicBinding;
import com.evribex.app.databinding.ItemBbsCategoryBinding;
import com.evribex.app.databinding.ItemIndexnewsCardBinding;
import com.evribex.app.databinding.ItemListFansBinding;
import com.evribex.app.databinding.ItemTrainChaptersBinding;
import com.evribex.app.databinding.ItemTrainListBinding;
import com.evribex.app.databinding.JustWebViewBinding;
import com.evribex.app.databinding.MainPageCategoryFragmentViewBinding;
import com.evribex.app.databinding.MainPageCategoryOtherViewBinding;
import com.evribex.app.databinding.MainPagerOtherViewBinding;
import com.evribex.app.databinding.ParTrainCourseSummaryTimeBinding;
import com.evribex.app.databinding.PartMenu4Binding;
import com.evribex.app.databinding.PartTrainCourseSummaryBinding;
import com.evribex.app.databinding.SerchhoItemBinding;
import com.evribex.app.databinding.TrainMainListGitemBinding;
import com.evribex.app.databinding.TrainMainListItemBinding;
import com.evribex.app.databinding.TrianMainohaseFragmentBinding;
import com.evribex.app.databinding.ViewAuthHintBinding;
import com.evribex.app.databinding.ViewBbsBingliBinding;
import com.evribex.app.databinding.ViewBbsCategoryBinding;
import com.evribex.app.databinding.ViewBbsDayiBinding;
import com.evribex.app.databinding.ViewBbsDetailAboveCommentlistviewBinding;
import com.evribex.app.databinding.ViewBbsSearchBinding;
import com.evribex.app.databinding.ViewBbsUserBinding;
import com.evribex.app.databinding.ViewBbsedithintDialogBinding;
import com.evribex.app.databinding.ViewCalendarBinding;
import com.evribex.app.databinding.ViewDialogPayBinding;
import com.evribex.app.databinding.ViewDialogShareBinding;
import com.evribex.app.databinding.ViewDialogUpdateUserPhoneBinding;
import com.evribex.app.databinding.ViewEnrollInviteDialogBinding;
import com.evribex.app.databinding.ViewEnrollInviteShareDialogBinding;
import com.evribex.app.databinding.ViewFontDialogBinding;
import com.evribex.app.databinding.ViewIndexnewsCardBinding;
import com.evribex.app.databinding.ViewItemBbsCaseBinding;
import com.evribex.app.databinding.ViewItemBbsLessonBinding;
import com.evribex.app.databinding.ViewItemBbsPostBinding;
import com.evribex.app.databinding.ViewItemDefBinding;
import com.evribex.app.databinding.ViewLoadmoreFootviewBinding;
import com.evribex.app.databinding.ViewNoSerchListBinding;
import com.evribex.app.databinding.ViewRelevantVideoBinding;
import com.evribex.app.databinding.ViewTitlebarBinding;
import com.evribex.app.databinding.ViewToastDialogBinding;
import com.evribex.app.databinding.ViewTrainZixunBinding;
import com.evribex.app.databinding.WheelDialogDutiesBinding;
import com.evribex.app.databinding.WheelDialogTopicBinding;

/**
 * Each answer depends only on the arguments and the static key table, so one instance gives the
 * same results as any other and can serve any number of callers.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    /**
     * There are no instance fields to set up, so construction does nothing and every instance
     * behaves identically.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a single root view, chosen by layoutId: the matching case calls that
     * layout's binding class through bind(view, component), passing both arguments through
     * unchanged. A layoutId that matches no case falls out of the switch and yields null. That
     * includes 0, which getLayoutId returns for an unknown tag, so callers must null-check the
     * result. The declared return type is the shared ViewDataBinding, so a caller needing the
     * layout's own class must cast.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A switch on R.layout values compiles only because those fields are compile-time int
        // constants. Case labels must be distinct, so at most one case can match, and listing
        // order never changes which binding is chosen. Each case returns at once, so no break is
        // needed and no case falls into the next.
        switch(layoutId) {
            case R.layout.activity_all_news_list:
                return ActivityAllNewsListBinding.bind(view, component);
            // Each case pairs a layout with the class named by that layout in camel case plus
            // Binding. That is why activity_base_binding ends in a doubled word:
            // ActivityBaseBindingBinding is simply the layout name with the suffix added.
            case R.layout.activity_base_binding:
                return ActivityBaseBindingBinding.bind(view, component);
            // Example: a caller that inflated activity_bbs_detail passes
            // R.layout.activity_bbs_detail together with that root view. It gets back an
            // ActivityBbsDetailBinding built over the same view, typed as ViewDataBinding.
            case R.layout.activity_bbs_detail:
                return ActivityBbsDetailBinding.bind(view, component);
            case R.layout.activity_bbs_edit:
                return ActivityBbsEditBinding.bind(view, component);
            case R.layout.activity_college_subscribe:
                return ActivityCollegeSubscribeBinding.bind(view, component);
            case R.layout.activity_face_to_face_delail:
                return ActivityFaceToFaceDelailBinding.bind(view, component);
            case R.layout.activity_fans:
                return ActivityFansBinding.bind(view, component);
            case R.layout.activity_new_invite_friend:
                return ActivityNewInviteFriendBinding.bind(view, component);
            case R.layout.activity_registration:
                return ActivityRegistrationBinding.bind(view, component);
            // Odd layout spellings carry straight into the class names, so activity_serch_ho pairs
            // with ActivitySerchHoBinding. Searching for a corrected spelling finds neither.
            case R.layout.activity_serch_ho:
                return ActivitySerchHoBinding.bind(view, component);
            case R.layout.activity_topic_category:
                return ActivityTopicCategoryBinding.bind(view, component);
            case R.layout.activity_train_detail:
                return ActivityTrainDetailBinding.bind(view, component);
            case R.layout.activity_train_list:
                return ActivityTrainListBinding.bind(view, component);
            case R.layout.activity_update_userinfo:
                return ActivityUpdateUserinfoBinding.bind(view, component);
            case R.layout.activity_user_info_detail:
                return ActivityUserInfoDetailBinding.bind(view, component);
            case R.layout.activity_user_update_phone:
                return ActivityUserUpdatePhoneBinding.bind(view, component);
            case R.layout.data_view_disconnect:
                return DataViewDisconnectBinding.bind(view, component);
            case R.layout.face_to_face_item:
                return FaceToFaceItemBinding.bind(view, component);
            case R.layout.fapiao_view:
                return FapiaoViewBinding.bind(view, component);
            // Fragment, item and dialog-style layouts all go through the same bind(view,
            // component) call as activity layouts. This method draws no distinction by what kind
            // of screen or row the view belongs to.
            case R.layout.fragment_base_binding:
                return FragmentBaseBindingBinding.bind(view, component);
            case R.layout.fragment_bbs:
                return FragmentBbsBinding.bind(view, component);
            case R.layout.fragment_my_sub:
                return FragmentMySubBinding.bind(view, component);
            case R.layout.fragment_train_detail_course:
                return FragmentTrainDetailCourseBinding.bind(view, component);
            case R.layout.fragment_train_detail_summary:
                return FragmentTrainDetailSummaryBinding.bind(view, component);
            case R.layout.item_all_news_list:
                return ItemAllNewsListBinding.bind(view, component);
            case R.layout.item_bbs_add_image:
                return ItemBbsAddImageBinding.bind(view, component);
            case R.layout.item_bbs_add_topic:
                return ItemBbsAddTopicBinding.bind(view, component);
            case R.layout.item_bbs_category:
                return ItemBbsCategoryBinding.bind(view, component);
            case R.layout.item_indexnews_card:
                return ItemIndexnewsCardBinding.bind(view, component);
            case R.layout.item_list_fans:
                return ItemListFansBinding.bind(view, component);
            case R.layout.item_train_chapters:
                return ItemTrainChaptersBinding.bind(view, component);
            case R.layout.item_train_list:
                return ItemTrainListBinding.bind(view, component);
            case R.layout.just_web_view:
                return JustWebViewBinding.bind(view, component);
            case R.layout.main_page_category_fragment_view:
                return MainPageCategoryFragmentViewBinding.bind(view, component);
            case R.layout.main_page_category_other_view:
                return MainPageCategoryOtherViewBinding.bind(view, component);
            case R.layout.main_pager_other_view:
                return MainPagerOtherViewBinding.bind(view, component);
            case R.layout.par_train_course_summary_time:
                return ParTrainCourseSummaryTimeBinding.bind(view, component);
            case R.layout.part_menu4:
                return PartMenu4Binding.bind(view, component);
            case R.layout.part_train_course_summary:
                return PartTrainCourseSummaryBinding.bind(view, component);
            case R.layout.serchho_item:
                return SerchhoItemBinding.bind(view, component);
            case R.layout.train_main_list_gitem:
                return TrainMainListGitemBinding.bind(view, component);
            case R.layout.train_main_list_item:
                return TrainMainListItemBinding.bind(view, component);
            case R.layout.trian_mainohase_fragment:
                return TrianMainohaseFragmentBinding.bind(view, component);
            case R.layout.view_auth_hint:
                return ViewAuthHintBinding.bind(view, component);
            case R.layout.view_bbs_bingli:
                return ViewBbsBingliBinding.bind(view, component);
            case R.layout.view_bbs_category:
                return ViewBbsCategoryBinding.bind(view, component);
            case R.layout.view_bbs_dayi:
                return ViewBbsDayiBinding.bind(view, component);
            case R.layout.view_bbs_detail_above_commentlistview:
                return ViewBbsDetailAboveCommentlistviewBinding.bind(view, component);
            case R.layout.view_bbs_search:
                return ViewBbsSearchBinding.bind(view, component);
            case R.layout.view_bbs_user:
                return ViewBbsUserBinding.bind(view, component);
            case R.layout.view_bbsedithint_dialog:
                return ViewBbsedithintDialogBinding.bind(view, component);
            case R.layout.view_calendar:
                return ViewCalendarBinding.bind(view, component);
            case R.layout.view_dialog_pay:
                return ViewDialogPayBinding.bind(view, component);
            case R.layout.view_dialog_share:
                return ViewDialogShareBinding.bind(view, component);
            case R.layout.view_dialog_update_user_phone:
                return ViewDialogUpdateUserPhoneBinding.bind(view, component);
            case R.layout.view_enroll_invite_dialog:
                return ViewEnrollInviteDialogBinding.bind(view, component);
            case R.layout.view_enroll_invite_share_dialog:
                return ViewEnrollInviteShareDialogBinding.bind(view, component);
            case R.layout.view_font_dialog:
                return ViewFontDialogBinding.bind(view, component);
            case R.layout.view_indexnews_card:
                return ViewIndexnewsCardBinding.bind(view, component);
            case R.layout.view_item_bbs_case:
                return ViewItemBbsCaseBinding.bind(view, component);
            case R.layout.view_item_bbs_lesson:
                return ViewItemBbsLessonBinding.bind(view, component);
            case R.layout.view_item_bbs_post:
                return ViewItemBbsPostBinding.bind(view, component);
            case R.layout.view_item_def:
                return ViewItemDefBinding.bind(view, component);
            case R.layout.view_loadmore_footview:
                return ViewLoadmoreFootviewBinding.bind(view, component);
            case R.layout.view_no_serch_list:
                return ViewNoSerchListBinding.bind(view, component);
            case R.layout.view_relevant_video:
                return ViewRelevantVideoBinding.bind(view, component);
            case R.layout.view_titlebar:
                return ViewTitlebarBinding.bind(view, component);
            case R.layout.view_toast_dialog:
                return ViewToastDialogBinding.bind(view, component);
            case R.layout.view_train_zixun:
                return ViewTrainZixunBinding.bind(view, component);
            // A layout that should be reachable by tag needs two entries: a case here, and a case
            // for its tag in getLayoutId. Without the tag case, getLayoutId returns 0 and this
            // method then returns null.
            case R.layout.wheel_dialog_duties:
                return WheelDialogDutiesBinding.bind(view, component);
            case R.layout.wheel_dialog_topic:
                return WheelDialogTopicBinding.bind(view, component);
        }
        // Reached for any id with no case, for example 0 or an id belonging to a layout not listed
        // above. Returning null rather than throwing makes an unknown layout a value the caller
        // must test for.
        return null;
    }

    /**
     * Variant for a layout whose content is given as several root views. It returns null for every
     * input, including a null or empty array, so a caller reaching it must handle null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Converts a root-view tag such as layout/view_calendar_0 into its R.layout id. It returns 0
     * when the tag is null or matches nothing, and 0 is never a valid Android resource id, so it
     * cannot be mistaken for a real layout. Matching is exact and case-sensitive:
     * layout/view_calendar_1, Layout/view_calendar_0 or a tag with trailing spaces all fail and
     * give 0.
     */
    int getLayoutId(String tag) {
        // The null check has to come before hashCode, which would otherwise throw
        // NullPointerException on a null tag.
        if(tag == null) {
            return 0;
        }
        // Tags are matched by hash code first, then confirmed by equals.
        final int code = tag.hashCode();
        // The int switch narrows the search to at most one candidate case without scanning every
        // string. The equals check inside that case rejects any other string that happens to share
        // the hash code, so a hash collision can never map a wrong tag to a layout.
        switch(code) {
            // Trace: layout/view_bbs_detail_above_commentlistview_0 produces the hash in this
            // label, passes equals, and returns R.layout.view_bbs_detail_above_commentlistview. A
            // different string that lands on the same hash fails equals, breaks out, and ends at
            // return 0.
            case 2097431620: {
                if(tag.equals("layout/view_bbs_detail_above_commentlistview_0")) {
                    return R.layout.view_bbs_detail_above_commentlistview;
                }
                // The break keeps a failed equals from dropping into the following cases. Without
                // it, control would run their equals checks against strings that cannot match
                // before finally reaching return 0.
                break;
            }
            case 1337004799: {
                if(tag.equals("layout/view_relevant_video_0")) {
                    return R.layout.view_relevant_video;
                }
                break;
            }
            case 1270667225: {
                if(tag.equals("layout/fragment_train_detail_course_0")) {
                    return R.layout.fragment_train_detail_course;
                }
                break;
            }
            case 940100845: {
                if(tag.equals("layout/item_train_list_0")) {
                    return R.layout.item_train_list;
                }
                break;
            }
            case 402579248: {
                if(tag.equals("layout/view_bbs_category_0")) {
                    return R.layout.view_bbs_category;
                }
                break;
            }
            case -1126987082: {
                if(tag.equals("layout/item_all_news_list_0")) {
                    return R.layout.item_all_news_list;
                }
                break;
            }
            case 960806715: {
                if(tag.equals("layout/item_bbs_add_image_0")) {
                    return R.layout.item_bbs_add_image;
                }
                break;
            }
            case 830315631: {
                if(tag.equals("layout/view_bbs_bingli_0")) {
                    return R.layout.view_bbs_bingli;
                }
                break;
            }
            case 1903287115: {
                if(tag.equals("layout/view_enroll_invite_dialog_0")) {
                    return R.layout.view_enroll_invite_dialog;
                }
                break;
            }
            // Trace of a near miss: layout/fragment_bbs_0 selects this case and returns
            // R.layout.fragment_bbs. The same text without the _0 suffix fails equals wherever its
            // hash lands and ends at return 0.
            case -457564678: {
                if(tag.equals("layout/fragment_bbs_0")) {
                    return R.layout.fragment_bbs;
                }
                break;
            }
            case 377307413: {
                if(tag.equals("layout/item_train_chapters_0")) {
                    return R.layout.item_train_chapters;
                }
                break;
            }
            case 690999219: {
                if(tag.equals("layout/wheel_dialog_duties_0")) {
                    return R.layout.wheel_dialog_duties;
                }
                break;
            }
            case 1895147607: {
                if(tag.equals("layout/view_dialog_pay_0")) {
                    return R.layout.view_dialog_pay;
                }
                break;
            }
            case 505013819: {
                if(tag.equals("layout/activity_new_invite_friend_0")) {
                    return R.layout.activity_new_invite_friend;
                }
                break;
            }
            case -950263758: {
                if(tag.equals("layout/activity_all_news_list_0")) {
                    return R.layout.activity_all_news_list;
                }
                break;
            }
            case -1827145008: {
                if(tag.equals("layout/view_indexnews_card_0")) {
                    return R.layout.view_indexnews_card;
                }
                break;
            }
            case 998548287: {
                if(tag.equals("layout/view_bbs_dayi_0")) {
                    return R.layout.view_bbs_dayi;
                }
                break;
            }
            case 545295699: {
                if(tag.equals("layout/main_page_category_fragment_view_0")) {
                    return R.layout.main_page_category_fragment_view;
                }
                break;
            }
            // Labels mix positive and negative values because String.hashCode is a signed int that
            // wraps on overflow. A negative label such as this one is an ordinary case value and
            // matches the same way as a positive one.
            case -1980038500: {
                if(tag.equals("layout/serchho_item_0")) {
                    return R.layout.serchho_item;
                }
                break;
            }
            case 775983514: {
                if(tag.equals("layout/view_bbs_search_0")) {
                    return R.layout.view_bbs_search;
                }
                break;
            }
            case -1282879922: {
                if(tag.equals("layout/view_dialog_share_0")) {
                    return R.layout.view_dialog_share;
                }
                break;
            }
            case 1312157826: {
                if(tag.equals("layout/main_pager_other_view_0")) {
                    return R.layout.main_pager_other_view;
                }
                break;
            }
            case 1219197641: {
                if(tag.equals("layout/view_bbsedithint_dialog_0")) {
                    return R.layout.view_bbsedithint_dialog;
                }
                break;
            }
            case -478922904: {
                if(tag.equals("layout/activity_college_subscribe_0")) {
                    return R.layout.activity_college_subscribe;
                }
                break;
            }
            // Tags of similar text, such as the three view_item_bbs_ tags, have unrelated hash
            // codes. Their cases therefore sit apart in the switch, and searching this method by
            // hash value says nothing about which layouts are related.
            case -2066305908: {
                if(tag.equals("layout/view_item_bbs_lesson_0")) {
                    return R.layout.view_item_bbs_lesson;
                }
                break;
            }
            case -496463789: {
                if(tag.equals("layout/activity_base_binding_0")) {
                    return R.layout.activity_base_binding;
                }
                break;
            }
            case 175038047: {
                if(tag.equals("layout/view_dialog_update_user_phone_0")) {
                    return R.layout.view_dialog_update_user_phone;
                }
                break;
            }
            case -169104917: {
                if(tag.equals("layout/trian_mainohase_fragment_0")) {
                    return R.layout.trian_mainohase_fragment;
                }
                break;
            }
            case -10395494: {
                if(tag.equals("layout/view_auth_hint_0")) {
                    return R.layout.view_auth_hint;
                }
                break;
            }
            case -545319182: {
                if(tag.equals("layout/fragment_base_binding_0")) {
                    return R.layout.fragment_base_binding;
                }
                break;
            }
            case -611358028: {
                if(tag.equals("layout/view_item_bbs_post_0")) {
                    return R.layout.view_item_bbs_post;
                }
                break;
            }
            case -33972965: {
                if(tag.equals("layout/train_main_list_item_0")) {
                    return R.layout.train_main_list_item;
                }
                break;
            }
            case 1694507563: {
                if(tag.equals("layout/view_enroll_invite_share_dialog_0")) {
                    return R.layout.view_enroll_invite_share_dialog;
                }
                break;
            }
            case -2090385905: {
                if(tag.equals("layout/item_bbs_add_topic_0")) {
                    return R.layout.item_bbs_add_topic;
                }
                break;
            }
            case 1201884119: {
                if(tag.equals("layout/data_view_disconnect_0")) {
                    return R.layout.data_view_disconnect;
                }
                break;
            }
            case 728129938: {
                if(tag.equals("layout/activity_bbs_edit_0")) {
                    return R.layout.activity_bbs_edit;
                }
                break;
            }
            case 1865933937: {
                if(tag.equals("layout/part_train_course_summary_0")) {
                    return R.layout.part_train_course_summary;
                }
                break;
            }
            case -1883949905: {
                if(tag.equals("layout/just_web_view_0")) {
                    return R.layout.just_web_view;
                }
                break;
            }
            case -996480700: {
                if(tag.equals("layout/view_item_bbs_case_0")) {
                    return R.layout.view_item_bbs_case;
                }
                break;
            }
            case 318162020: {
                if(tag.equals("layout/view_calendar_0")) {
                    return R.layout.view_calendar;
                }
                break;
            }
            case 1223292162: {
                if(tag.equals("layout/item_bbs_category_0")) {
                    return R.layout.item_bbs_category;
                }
                break;
            }
            case -2076820673: {
                if(tag.equals("layout/view_item_def_0")) {
                    return R.layout.view_item_def;
                }
                break;
            }
            case 1501280061: {
                if(tag.equals("layout/view_bbs_user_0")) {
                    return R.layout.view_bbs_user;
                }
                break;
            }
            case -1677977805: {
                if(tag.equals("layout/view_loadmore_footview_0")) {
                    return R.layout.view_loadmore_footview;
                }
                break;
            }
            case 1327105867: {
                if(tag.equals("layout/item_list_fans_0")) {
                    return R.layout.item_list_fans;
                }
                break;
            }
            case -1560405134: {
                if(tag.equals("layout/view_no_serch_list_0")) {
                    return R.layout.view_no_serch_list;
                }
                break;
            }
            case 782651236: {
                if(tag.equals("layout/activity_train_detail_0")) {
                    return R.layout.activity_train_detail;
                }
                break;
            }
            case -2094886198: {
                if(tag.equals("layout/activity_topic_category_0")) {
                    return R.layout.activity_topic_category;
                }
                break;
            }
            case -904373159: {
                if(tag.equals("layout/activity_bbs_detail_0")) {
                    return R.layout.activity_bbs_detail;
                }
                break;
            }
            case 1726590932: {
                if(tag.equals("layout/view_font_dialog_0")) {
                    return R.layout.view_font_dialog;
                }
                break;
            }
            case -1851556099: {
                if(tag.equals("layout/activity_serch_ho_0")) {
                    return R.layout.activity_serch_ho;
                }
                break;
            }
            case 223502780: {
                if(tag.equals("layout/activity_fans_0")) {
                    return R.layout.activity_fans;
                }
                break;
            }
            case 783987882: {
                if(tag.equals("layout/fragment_train_detail_summary_0")) {
                    return R.layout.fragment_train_detail_summary;
                }
                break;
            }
            case 1151768714: {
                if(tag.equals("layout/activity_user_info_detail_0")) {
                    return R.layout.activity_user_info_detail;
                }
                break;
            }
            case 31251999: {
                if(tag.equals("layout/face_to_face_item_0")) {
                    return R.layout.face_to_face_item;
                }
                break;
            }
            case -422487137: {
                if(tag.equals("layout/part_menu4_0")) {
                    return R.layout.part_menu4;
                }
                break;
            }
            case -1995210618: {
                if(tag.equals("layout/view_toast_dialog_0")) {
                    return R.layout.view_toast_dialog;
                }
                break;
            }
            case -2141484937: {
                if(tag.equals("layout/main_page_category_other_view_0")) {
                    return R.layout.main_page_category_other_view;
                }
                break;
            }
            case 1165506804: {
                if(tag.equals("layout/train_main_list_gitem_0")) {
                    return R.layout.train_main_list_gitem;
                }
                break;
            }
            case -1972079713: {
                if(tag.equals("layout/activity_face_to_face_delail_0")) {
                    return R.layout.activity_face_to_face_delail;
                }
                break;
            }
            // Full path example: getLayoutId("layout/fapiao_view_0") returns R.layout.fapiao_view.
            // Passing that id with the tagged root view to getDataBinder(component, view, id) then
            // returns a FapiaoViewBinding.
            case -1052460370: {
                if(tag.equals("layout/fapiao_view_0")) {
                    return R.layout.fapiao_view;
                }
                break;
            }
            case 1012784757: {
                if(tag.equals("layout/activity_update_userinfo_0")) {
                    return R.layout.activity_update_userinfo;
                }
                break;
            }
            case -1886065582: {
                if(tag.equals("layout/wheel_dialog_topic_0")) {
                    return R.layout.wheel_dialog_topic;
                }
                break;
            }
            case 898950178: {
                if(tag.equals("layout/item_indexnews_card_0")) {
                    return R.layout.item_indexnews_card;
                }
                break;
            }
            case -498299359: {
                if(tag.equals("layout/par_train_course_summary_time_0")) {
                    return R.layout.par_train_course_summary_time;
                }
                break;
            }
            case 77105393: {
                if(tag.equals("layout/activity_train_list_0")) {
                    return R.layout.activity_train_list;
                }
                break;
            }
            case -144366926: {
                if(tag.equals("layout/activity_user_update_phone_0")) {
                    return R.layout.activity_user_update_phone;
                }
                break;
            }
            case 1185193333: {
                if(tag.equals("layout/activity_registration_0")) {
                    return R.layout.activity_registration;
                }
                break;
            }
            case 1293708040: {
                if(tag.equals("layout/fragment_my_sub_0")) {
                    return R.layout.fragment_my_sub;
                }
                break;
            }
            case 1878820473: {
                if(tag.equals("layout/activity_train_enroll_0")) {
                    return R.layout.activity_train_enroll;
                }
                break;
            }
            // Adding a tag means adding a case whose label is the hash code of the exact tag
            // string, with the same string in its equals check. If the label is not that string's
            // real hash code, the tag never reaches its case and returns 0. If two tags ever share
            // a hash, both equals checks must go inside one case, since duplicate labels do not
            // compile.
            case -1881671519: {
                if(tag.equals("layout/view_titlebar_0")) {
                    return R.layout.view_titlebar;
                }
                break;
            }
            case -1264759193: {
                if(tag.equals("layout/view_train_zixun_0")) {
                    return R.layout.view_train_zixun;
                }
                break;
            }
        }
        // Reached when the hash matches no label, or when a matched case's equals check fails.
        // Both outcomes mean the tag names no known layout.
        return 0;
    }

    /**
     * Uses the id directly as an index into sKeys: id 0 gives _all, 1 gives add, and 2 gives
     * addrArea. Negative ids and ids at or beyond the array length give null instead of a name.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed. Without id < 0, a value like -1 would throw
        // ArrayIndexOutOfBoundsException, and without the length check the first id past the last
        // key would throw the same exception.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Kept in a nested class so the key array is built only on first use of InnerBrLookup, the
     * first time convertBrIdToString touches it. Java initializes a class on first access to its
     * static field, so the mapper methods that never read keys never pay for the array.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position in this array is its id. Inserting, removing or reordering an entry
         * shifts every later id onto a different name, so ids held elsewhere would resolve to the
         * wrong property. Near-duplicates such as chapterName and chapter_name, time_long and
         * timeLong, or newsBean and newsBeen are separate entries with separate ids, never aliases
         * of one another.
         */
        static String[] sKeys = new String[] {
            "_all"
            ,"add"
            ,"addrArea"
            ,"addrCity"
            ,"addrProvince"
            ,"address"
            ,"age"
            ,"auth"
            ,"base"
            ,"bean"
            ,"categoryId"
            ,"categoryName"
            ,"chapterCount"
            ,"chapterName"
            ,"chapter_name"
            ,"check"
            ,"checked"
            ,"checkedPosition"
            ,"collectCount"
            ,"collectionCount"
            ,"commentCount"
            ,"companyName"
            ,"contactsPeople"
            ,"contactsPhone"
            ,"content"
            ,"contentLabel"
            ,"contentWebUrl"
            ,"count"
            ,"courseAbstract"
            ,"courseCount"
            ,"courseId"
            ,"courseIntroduce"
            ,"courseLecturerList"
            ,"courseName"
            ,"coursePrice"
            ,"courseState"
            ,"courseStateId"
            ,"courseType"
            ,"courseTypeId"
            ,"cultivateEndDt"
            ,"cultivateStartDt"
            ,"data"
            ,"dateStr"
            ,"day"
            ,"department"
            ,"departmentId"
            ,"departmentName"
            ,"deptId"
            ,"deptName"
            ,"desc"
            ,"distanceDay"
            ,"dutie"
            ,"duties"
            ,"dutyId"
            ,"dutyName"
            ,"email"
            ,"follow"
            ,"fromType"
            ,"fullName"
            ,"headIco"
            ,"headPhoto"
            ,"headPic"
            ,"headerIco"
            ,"hintText"
            ,"hospital"
            ,"hospitalId"
            ,"hospitalName"
            ,"id"
            ,"ident"
            ,"image"
            ,"imageShow"
            ,"imageUrl"
            ,"images"
            ,"isShowEnrollInfo"
            ,"isShowFapiao"
            ,"isSuccess"
            ,"lastPosition"
            ,"lecturerCompany"
            ,"lecturerDuties"
            ,"lecturerName"
            ,"leftText"
            ,"localImage"
            ,"marketPrice"
            ,"message"
            ,"middleText"
            ,"month"
            ,"name"
            ,"newPhoneNo"
            ,"newVerificationCode"
            ,"news"
            ,"newsBean"
            ,"newsBeen"
            ,"newsId"
            ,"nickName"
            ,"oldPhoneNo"
            ,"oldVerificationCode"
            ,"pay"
            ,"payPrompt"
            ,"payStatus"
            ,"peopleRestrict"
            ,"phone"
            ,"picUrl"
            ,"preferentialEndTime"
            ,"preferentialStartTime"
            ,"qrCodeUrl"
            ,"readCount"
            ,"rightText"
            ,"sex"
            ,"shareDesc"
            ,"sharePic"
            ,"shareTitle"
            ,"shareUrl"
            ,"signUpDate"
            ,"signUpStatus"
            ,"sortValue"
            ,"studystate"
            ,"summary"
            ,"time"
            ,"timeLong"
            ,"timeStr"
            ,"time_long"
            ,"title"
            ,"titleLabel"
            ,"topicId"
            ,"topicIds"
            ,"topicList"
            ,"topicName"
            ,"type"
            ,"userId"
            ,"userInfo"
            ,"userName"
            ,"userNickName"
            ,"valid"
            ,"video"
            ,"watchCount"
            ,"weixinGroup"
        };
    }
}
