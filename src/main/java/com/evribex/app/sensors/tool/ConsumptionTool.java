/*
 * Builds analytics events for course, live and news content and sends each through
 * SensorsDataApiManage.trackClick. The two-argument put overloads describe a viewed item and send
 * "re_contentview". The three-argument ones add the user id and a content type and send
 * "re_interaction". Every overload returns at once on a null bean, copies name, id, release time,
 * categories and author out of the bean, then appends platform, source and current page names and
 * a millisecond timestamp. A JSONException is printed and the event is dropped; callers share one
 * instance from getInstance.
 */
package com.evribex.app.sensors.tool;

import com.seltalio.plugin.content.bean.NewDetailsBean;
import com.seltalio.plugin.live.bean.CourseDetailBean;
import com.seltalio.plugin.live.bean.LiveDetailBean;
import com.evribex.app.App;
import com.evribex.app.config.AppConfig;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;
import com.evribex.app.workstation.FinalKit;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumptionTool extends BaseTool implements SensorsDataApiConstant {
    /**
     * Fixed type labels; put does not check its type argument against them and writes whatever
     * string it receives.
     */
    public static final String ZHIBO="直播";
    public static final String LUBO="录播";
    public static final String ZIXUI="资讯";

    private static ConsumptionTool tool;

    /**
     * Synchronized so concurrent first calls create a single instance; the class holds no other
     * state.
     */
    public static synchronized ConsumptionTool getInstance() {
        if (tool == null) {
            tool = new ConsumptionTool();
        }
        return tool;
    }

    /**
     * 直播播放埋点  LiveDetailBean
     * 录播播放埋点 CourseDetailBean
     * 资讯播放埋点 NewDetailBean
     */
    public void put(CourseDetailBean bean, String type) {
        // Only a null bean is screened here; a null getData() result makes the name lookup throw a
        // NullPointerException, which the JSONException handler below does not catch, so it
        // reaches the caller.
        if (bean == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            if (bean != null)
                jsonObject.put("name", bean.getData().getCourseName());
            if (bean != null)
                jsonObject.put("release_dt", bean.getData().getLiveStartTime());
            if (bean != null)
                jsonObject.put("contentid", bean.getData().getId());
            // Only categories of level 1 and 2 are read, and a later entry overwrites an earlier
            // one of the same level: for levels [1 A, 2 B, 1 C] the event gets first_cate C and
            // second_cate B. A list with no level-1 entry leaves first_cate and first_cate_id out.
            if (bean != null && bean.getData().getCategories() != null && bean.getData().getCategories().size() > 0) {
                for (int i = 0; i < bean.getData().getCategories().size(); i++) {
                    if (bean.getData().getCategories().get(i).getCategoryLevel() == 1) {
                        jsonObject.put("first_cate", bean.getData().getCategories().get(i).getCategoryName());
                        jsonObject.put("first_cate_id", bean.getData().getCategories().get(i).getId());
                    }
                    if (bean.getData().getCategories().get(i).getCategoryLevel() == 2) {
                        jsonObject.put("second_cate", bean.getData().getCategories().get(i).getCategoryName());
                        jsonObject.put("second_cate_id", bean.getData().getCategories().get(i).getId());
                    }
                }
            }
            // The author is the first lecturer's user name; the catch swallows a null or empty
            // lecturer list so the event is still sent, just without author.
            try {
                if (bean != null)
                    if (bean.getData().getLecturerList().get(0).getUserName() != null) {
                        jsonObject.put("author", bean.getData().getLecturerList().get(0).getUserName());
                    }
            } catch (Exception e) {
            }
            jsonObject.put("platform", "android");
            //来源页面
            jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
            // Milliseconds since the epoch at the moment put runs.
            jsonObject.put("operation_tm", System.currentTimeMillis());
            //当前页面
            jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());
            try {

                // Joins every lecturer name with a leading comma: lecturers A and B give ",A,B",
                // and a null user name adds ",null". Any exception here only leaves expert_group
                // out.
                if (bean != null&&bean.getData().getLecturerList()!=null&&bean.getData().getLecturerList().size()>0) {
                    String expert_group="";
                    for (int i=0;i<bean.getData().getLecturerList().size();i++){
                        expert_group=expert_group+","+bean.getData().getLecturerList().get(i).getUserName();
                    }
                    jsonObject.put("expert_group", expert_group);
                }
            } catch (Exception e) {
            }


            // The SensorsDataAPI handle is fetched for the App instance on each call, and the
            // event is named re_contentview.
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_contentview", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event as the CourseDetailBean overload, read straight from the live Data object; the
     * keys and the order they are filled in are identical.
     */
    public void put(LiveDetailBean.Data bean, String type) {
        if (bean == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            if (bean != null)
                jsonObject.put("name", bean.getCourseName());
            if (bean != null)
                jsonObject.put("release_dt", bean.getLiveStartTime());
            if (bean != null)
                jsonObject.put("contentid", bean.getId());
            if (bean != null && bean.getCategories() != null && bean.getCategories().size() > 0) {
                for (int i = 0; i < bean.getCategories().size(); i++) {
                    // getCategoryLevel here returns an object unboxed with intValue; a null level
                    // throws out of put, since only JSONException is caught.
                    if (bean.getCategories().get(i).getCategoryLevel().intValue() == 1) {
                        jsonObject.put("first_cate", bean.getCategories().get(i).getCategoryName());
                        jsonObject.put("first_cate_id", bean.getCategories().get(i).getId());
                    }
                    if (bean.getCategories().get(i).getCategoryLevel().intValue() == 2) {
                        jsonObject.put("second_cate", bean.getCategories().get(i).getCategoryName());
                        jsonObject.put("second_cate_id", bean.getCategories().get(i).getId());
                    }
                }
            }

            // As in the course overload, a missing first lecturer only leaves author out.
            try {
                if (bean != null)
                    if (bean.getLecturerList().get(0).getUserName() != null) {
                        jsonObject.put("author", bean.getLecturerList().get(0).getUserName());
                    }
            } catch (Exception e) {
            }
            jsonObject.put("platform", "android");
            //来源页面
            jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
            jsonObject.put("operation_tm", System.currentTimeMillis());
            //当前页面
            jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());
            try {

                if (bean != null&&bean.getLecturerList()!=null&&bean.getLecturerList().size()>0) {
                    String expert_group="";
                    for (int i=0;i<bean.getLecturerList().size();i++){
                        expert_group=expert_group+","+bean.getLecturerList().get(i).getUserName();
                    }
                    jsonObject.put("expert_group", expert_group);
                }
            } catch (Exception e) {
            }


            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_contentview", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For news items every bean field is read in its own try, so a null getData() or getDetail()
     * drops just those keys and the event still goes out with type, platform, page names and time.
     */
    public void put(NewDetailsBean bean, String type) {
        if (bean == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            //标题
            try {
                jsonObject.put("name", bean.getData().getDetail().getTitle());
            } catch (Exception e) {
            }

            try {
                jsonObject.put("contentid", bean.getData().getDetail().getId());
            } catch (Exception e) {
            }
            // Like the fields around it, release_dt is guarded, so a null data or detail part
            // only leaves it out.
            try {
                if (bean != null)
                    jsonObject.put("release_dt", bean.getData().getDetail().getCreateTime());
            } catch (Exception e) {
            }

            try {
                jsonObject.put("first_cate", bean.getData().getDetail().getFristCategory());
                jsonObject.put("first_cate_id", bean.getData().getDetail().getFristCategoryId());
            } catch (Exception e) {
            }
            try {
                jsonObject.put("second_cate", bean.getData().getDetail().getSecondCategory());
                jsonObject.put("second_cate_id", bean.getData().getDetail().getSecondCategoryId());
            } catch (Exception e) {
            }
            try {
                // Unlike the course overloads, the author comes directly from the detail record,
                // and no expert_group key is sent for news.
                jsonObject.put("author", bean.getData().getDetail().getAuthor());
            } catch (Exception e) {
            }
            jsonObject.put("platform", "android");
            //来源页面
            jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
            jsonObject.put("operation_tm", System.currentTimeMillis());
            //当前页面
            jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());

            // Same re_contentview event name as the course and live overloads, so all three
            // content kinds land in one event.
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_contentview", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 直播播放互动埋点 LiveDetailBean
     * 录播播放互动埋点 CourseDetailBean
     * <p>
     * 点赞
     *
     * 收藏
     *
     * 关注
     *
     * 取消关注
     */
    public void put(CourseDetailBean bean, String type,String contentType) {
        // Interaction overload for courses: builds the same content fields as the view event, adds
        // userid and contentpye, and sends re_interaction. A null getData() escapes put just as in
        // the view overload.
        if (bean == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            // userid is the number FinalKit.fetchLong returns for AppConfig's USER_ID key; this
            // method writes the key in lowercase, while ForumTool and InMailTool write userID.
            jsonObject.put("userid", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("type", type);
            // A null contentType leaves the contentpye key out instead of writing null.
            if (contentType!=null)
            jsonObject.put("contentpye", contentType);
            // contentname and name both carry the course name.
            if (bean != null)
                jsonObject.put("contentname", bean.getData().getCourseName());
            if (bean != null)
                jsonObject.put("name", bean.getData().getCourseName());
            if (bean != null)
                jsonObject.put("release_dt", bean.getData().getLiveStartTime());
            if (bean != null)
                jsonObject.put("contentid", bean.getData().getId());
            if (bean != null && bean!= null && bean.getData().getCategories() != null && bean.getData().getCategories().size() > 0) {
                for (int i = 0; i < bean.getData().getCategories().size(); i++) {
                    if (bean.getData().getCategories().get(i).getCategoryLevel() == 1) {
                        jsonObject.put("first_cate", bean.getData().getCategories().get(i).getCategoryName());
                        jsonObject.put("first_cate_id", bean.getData().getCategories().get(i).getId());
                    }
                    if (bean.getData().getCategories().get(i).getCategoryLevel() == 2) {
                        jsonObject.put("second_cate", bean.getData().getCategories().get(i).getCategoryName());
                        jsonObject.put("second_cate_id", bean.getData().getCategories().get(i).getId());
                    }
                }
            }
            // No null check on the user name here: org.json's put with a null value removes the
            // key, so a null name means no author entry, and a missing or empty lecturer list is
            // swallowed by the catch.
            try {
                if (bean!= null)
                    jsonObject.put("author", bean.getData().getLecturerList().get(0).getUserName());
            } catch (Exception e) {
            }
            //来源页面
            jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
            //当前页面
            jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());
            jsonObject.put("operation_tm", System.currentTimeMillis());
            jsonObject.put("platform", "android");
            // Interaction events carry no expert_group, unlike re_contentview.
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_interaction", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Live-data counterpart of the course interaction overload, producing the same keys from the
     * Data object directly.
     */
    public void put(LiveDetailBean.Data bean, String type,String contentType) {
        if (bean == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("type", type);
            if (contentType!=null)
                jsonObject.put("contentpye", contentType);
            if (bean != null)
                jsonObject.put("contentname", bean.getCourseName());
            if (bean != null)
                jsonObject.put("name", bean.getCourseName());
            if (bean != null)
                jsonObject.put("release_dt", bean.getLiveStartTime());
            if (bean != null)
                jsonObject.put("contentid", bean.getId());
            if (bean != null && bean!= null && bean.getCategories() != null && bean.getCategories().size() > 0) {
                for (int i = 0; i < bean.getCategories().size(); i++) {
                    if (bean.getCategories().get(i).getCategoryLevel().intValue() == 1) {
                        jsonObject.put("first_cate", bean.getCategories().get(i).getCategoryName());
                        jsonObject.put("first_cate_id", bean.getCategories().get(i).getId());
                    }
                    if (bean.getCategories().get(i).getCategoryLevel().intValue() == 2) {
                        jsonObject.put("second_cate", bean.getCategories().get(i).getCategoryName());
                        jsonObject.put("second_cate_id", bean.getCategories().get(i).getId());
                    }
                }
            }
            try {
                if (bean!= null)
                    jsonObject.put("author", bean.getLecturerList().get(0).getUserName());
            } catch (Exception e) {
            }
            //来源页面
            jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
            //当前页面
            jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());
            jsonObject.put("operation_tm", System.currentTimeMillis());
            jsonObject.put("platform", "android");
            // Sent under re_interaction, the same event name as the course interaction overload.
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_interaction", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}
