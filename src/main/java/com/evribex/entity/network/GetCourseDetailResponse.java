/*
 * Holds the course-detail reply: an envelope of status, message and the long values st and et, and
 * a DataEntity describing one course. DataEntity nests a DetailCourseEntity for the course itself,
 * a list of ChaptersEntity items, related LivingEntity courses, a ChannelEntity and a
 * RelationChannelBean for the related channel, and RelationResourceItems entries, along with
 * course-level flags, ids and counters. Every type is a plain holder: values go in through setters
 * or direct field writes and come back unchanged, and no method computes or checks anything. The
 * class-level annotation names this same class as its response type.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取课程详细信息
 */
@CorrespondingResponseEntity(correspondingResponseClass = GetCourseDetailResponse.class)
public class GetCourseDetailResponse extends BaseResponseEntity implements Serializable {

    /**
     * These envelope fields are public and also have setters and getters, so other code can assign
     * them directly; the accessors do nothing beyond a plain read or write.
     */
    public DataEntity data;
    public long et;
    public String message;
    public long st;
    public int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public long getEt() {
        return et;
    }

    public String getMessage() {
        return message;
    }

    public long getSt() {
        return st;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Static nested holder for the course payload. Its fields use three styles: some are public
     * and also have accessors, some are private and reachable only through accessors, and
     * collectionNum, playCount and integral are public with no accessors at all. Changing a
     * field's visibility therefore affects whichever access path callers rely on.
     */
    public static class DataEntity {

        /**
         * The main course record; it is null until set, so getDetailCourse can return null.
         */
        public DetailCourseEntity detailCourse;
        /**
         * Related courses are typed as LivingEntity, while chapters use ChaptersEntity; both lists
         * stay null, not empty, until their setters run.
         */
        public List<LivingEntity> relationCourses;
        /**
         * Chapters keep the order the list was built in; each chapter also carries its own tOrder
         * string.
         */
        public List<ChaptersEntity> chapters;
        /**
         * relationChannel and relationChannelBean are separate fields of different types, each set
         * on its own; assigning one leaves the other unchanged.
         */
        public ChannelEntity relationChannel;
        public RelationChannelBean relationChannelBean;

        public List<RelationResourceItems> getRelationResourceItems() {
            return relationResourceItems;
        }

        public void setRelationResourceItems(List<RelationResourceItems> relationResourceItems) {
            this.relationResourceItems = relationResourceItems;
        }

        /**
         * Public as well as having the accessors above, so it can also be assigned directly; null
         * until set.
         */
        public List<RelationResourceItems> relationResourceItems;//相关资料

        public RelationChannelBean getRelationChannelBean() {
            return relationChannelBean;
        }

        public void setRelationChannelBean(RelationChannelBean relationChannelBean) {
            this.relationChannelBean = relationChannelBean;
        }

        public ChannelEntity getRelationChannel() {
            return relationChannel;
        }

        public void setRelationChannel(ChannelEntity relationChannel) {
            this.relationChannel = relationChannel;
        }

        public boolean isInvestigation() {
            return investigation;
        }

        public void setInvestigation(boolean investigation) {
            this.investigation = investigation;
        }

        /**
         * Defaults to false; investigationId is a separate field and is not cleared or checked
         * when this flag changes.
         */
        private boolean investigation;

        public void setDetailCourse(DetailCourseEntity detailCourse) {
            this.detailCourse = detailCourse;
        }

        public void setChapters(List<ChaptersEntity> chapters) {
            this.chapters = chapters;
        }


        public void setRelationCourses(List<LivingEntity> relationCourses) {
            this.relationCourses = relationCourses;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Private and reachable only through getShareUrl and setShareUrl; null until set.
         */
        private String shareUrl;

        public DetailCourseEntity getDetailCourse() {
            return detailCourse;
        }

        public List<ChaptersEntity> getChapters() {
            return chapters;
        }

        public List<LivingEntity> getRelationCourses() {
            return relationCourses;
        }

        public String getInvestigationId() {
            return investigationId;
        }

        public void setInvestigationId(String investigationId) {
            this.investigationId = investigationId;
        }

        /**
         * Private string reached through the accessors just above it; null until set.
         */
        private String investigationId;
        /**
         * collectionNum, playCount and integral are public ints with no accessors; each reads 0
         * until assigned directly.
         */
        public int collectionNum;
        public int playCount;
        public int integral;


        /**
         * companyName and companyId are independent strings, and setting one does not touch the
         * other.
         */
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        private String companyId;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * Defaults to false; its accessors are isHasCompanyQuestions and setHasCompanyQuestions,
         * declared after productLineId.
         */
        private boolean hasCompanyQuestions;

        public String getProductLineId() {
            return productLineId;
        }

        public void setProductLineId(String productLineId) {
            this.productLineId = productLineId;
        }

        /**
         * Private and reachable only through the accessors just above it.
         */
        private String productLineId;

        public boolean isHasCompanyQuestions() {
            return hasCompanyQuestions;
        }

        public void setHasCompanyQuestions(boolean hasCompanyQuestions) {
            this.hasCompanyQuestions = hasCompanyQuestions;
        }


        /**
         * One chapter of the course. Its fields are public and each also has a getter and setter,
         * all plain reads and writes.
         */
        public static class ChaptersEntity {

            /**
             * Stored per chapter; nothing in this class checks that it matches the id of the
             * enclosing DetailCourseEntity.
             */
            public String courseId;
            /**
             * An int, so an unset value reads 0; this class does not fix its unit.
             */
            public int hourLong;
            public String id;
            public String name;
            /**
             * Held as a String, so any ordering by it is textual: comparing "10" with "9" puts
             * "10" first because '1' sorts before '9'.
             */
            public String tOrder;
            /**
             * videoAddressId and videoId are two separate identifiers; neither is derived from the
             * other here.
             */
            public String videoAddressId;
            public String videoId;
            /**
             * fullVideoUrl and fullVideoUrl2 are two independent URL strings; choosing between
             * them is left to the caller.
             */
            public String fullVideoUrl;
            public String fullVideoUrl2;

            public String getFullVideoUrl2() {
                return fullVideoUrl2;
            }

            public void setFullVideoUrl2(String fullVideoUrl2) {
                this.fullVideoUrl2 = fullVideoUrl2;
            }

            public String getFullVideoUrl() {
                return fullVideoUrl;
            }

            public void setFullVideoUrl(String fullVideoUrl) {
                this.fullVideoUrl = fullVideoUrl;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setHourLong(int hourLong) {
                this.hourLong = hourLong;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The accessor names use a capital T. JavaBeans introspection keeps the property name
             * TOrder for getTOrder, because its first two letters are upper case, while the field
             * itself is tOrder.
             */
            public void setTOrder(String tOrder) {
                this.tOrder = tOrder;
            }

            public void setVideoAddressId(String videoAddressId) {
                this.videoAddressId = videoAddressId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getCourseId() {
                return courseId;
            }

            public int getHourLong() {
                return hourLong;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTOrder() {
                return tOrder;
            }

            public String getVideoAddressId() {
                return videoAddressId;
            }

            public String getVideoId() {
                return videoId;
            }
        }

        /**
         * Core course record. Most fields are public with accessors. liveExaminationQuestions,
         * recordExaminationQuestions and focus are private and reached only through accessors,
         * while isAllowDownload, integration, downloaded and courseAndLecturerInfo are public with
         * none.
         */
        public static class DetailCourseEntity {

            public String categoryId;
            public String categoryName;
            public String directionId;
            public String directionName;
            /**
             * Spelled favorit, as in its accessors isFavorit and setFavorit; defaults to false.
             */
            public boolean favorit;
            public String id;
            /**
             * liveStartTime and liveEndTime are longs that read 0 until set; this class keeps them
             * as given and enforces no order between them.
             */
            public long liveEndTime;
            public long liveStartTime;
            /**
             * Spelled liveing, matching isLiveing and setLiveing; defaults to false.
             */
            public boolean liveing;
            public String name;
            public String pic;
            public String subjectId;
            public String subjectName;
            public String summary;
            public String txAppId;
            public String userCompany;
            public String userDuties;
            public String userNickName;
            public String userPic;
            public String userSummary;
            public String videoClientId;
            public String videoEmbsig;
            public String waitPic;
            /**
             * An int with no named constants in this class, so callers compare raw numbers; it is
             * 0 until set.
             */
            public int liveType;
            /**
             * liveUrl and liveUrl2 are independent strings, and nothing here falls back from one
             * to the other.
             */
            public String liveUrl;
            public String liveUrl2;
            public boolean haveSignUp;//是否需要报名
            public boolean haveSignIn;//是否需要签到
            public String qaId;//课程QA编号
            /**
             * userId and qaId are Strings with both accessors; userId sits among the userNickName,
             * userPic and userSummary fields but is set on its own.
             */
            public String userId;
            public String getQaId() {
                return qaId;
            }

            public void setQaId(String qaId) {
                this.qaId = qaId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Two private lists of ExaminationQuestions kept apart: one is read through
             * getLiveExaminationQuestions and the other through getRecordExaminationQuestions.
             * Both are null until set.
             */
            private List<ExaminationQuestions> liveExaminationQuestions;
            private List<ExaminationQuestions> recordExaminationQuestions;

            public boolean isFocus() {
                return focus;
            }

            public void setFocus(boolean focus) {
                this.focus = focus;
            }

            /**
             * Private boolean reached through isFocus and setFocus; defaults to false.
             */
            private boolean focus;
            public String danmuId;//弹幕窗口

            public String getDanmuId() {
                return danmuId;
            }

            public void setDanmuId(String danmuId) {
                this.danmuId = danmuId;
            }

            public List<ExaminationQuestions> getLiveExaminationQuestions() {
                return liveExaminationQuestions;
            }

            public void setLiveExaminationQuestions(List<ExaminationQuestions> liveExaminationQuestions) {
                this.liveExaminationQuestions = liveExaminationQuestions;
            }

            public List<ExaminationQuestions> getRecordExaminationQuestions() {
                return recordExaminationQuestions;
            }

            public void setRecordExaminationQuestions(List<ExaminationQuestions> recordExaminationQuestions) {
                this.recordExaminationQuestions = recordExaminationQuestions;
            }

            /**
             * A String despite its is prefix, and public with no accessors. Callers compare its
             * text rather than testing it as a boolean, and it is null until assigned.
             */
            public String isAllowDownload;

            /**
             * integration and downloaded are public with no accessors; they read 0 and false until
             * assigned directly.
             */
            public int integration;
            public boolean downloaded;

            /**
             * Public with no accessors; null until assigned.
             */
            public String courseAndLecturerInfo;

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDirectionId(String directionId) {
                this.directionId = directionId;
            }

            public void setDirectionName(String directionName) {
                this.directionName = directionName;
            }

            public void setFavorit(boolean favorit) {
                this.favorit = favorit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLiveEndTime(long liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public void setLiveStartTime(long liveStartTime) {
                this.liveStartTime = liveStartTime;
            }

            public void setLiveing(boolean liveing) {
                this.liveing = liveing;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTxAppId(String txAppId) {
                this.txAppId = txAppId;
            }

            public void setUserCompany(String userCompany) {
                this.userCompany = userCompany;
            }

            public void setUserDuties(String userDuties) {
                this.userDuties = userDuties;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            public void setUserSummary(String userSummary) {
                this.userSummary = userSummary;
            }

            public void setVideoClientId(String videoClientId) {
                this.videoClientId = videoClientId;
            }

            public boolean isHaveSignUp() {
                return haveSignUp;
            }

            public void setHaveSignUp(boolean haveSignUp) {
                this.haveSignUp = haveSignUp;
            }

            public void setVideoEmbsig(String videoEmbsig) {
                this.videoEmbsig = videoEmbsig;
            }

            public void setWaitPic(String waitPic) {
                this.waitPic = waitPic;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDirectionId() {
                return directionId;
            }

            public String getDirectionName() {
                return directionName;
            }

            public boolean isFavorit() {
                return favorit;
            }

            public String getId() {
                return id;
            }

            public long getLiveEndTime() {
                return liveEndTime;
            }

            public long getLiveStartTime() {
                return liveStartTime;
            }

            public boolean isLiveing() {
                return liveing;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSummary() {
                return summary;
            }

            public String getTxAppId() {
                return txAppId;
            }

            public String getUserCompany() {
                return userCompany;
            }

            public String getUserDuties() {
                return userDuties;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getUserSummary() {
                return userSummary;
            }

            public String getVideoClientId() {
                return videoClientId;
            }

            public String getVideoEmbsig() {
                return videoEmbsig;
            }

            public String getWaitPic() {
                return waitPic;
            }

            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public String getLiveUrl() {
                return liveUrl;
            }

            public void setLiveUrl(String liveUrl) {
                this.liveUrl = liveUrl;
            }

            public boolean isHaveSignIn() {
                return haveSignIn;
            }

            public void setHaveSignIn(boolean haveSignIn) {
                this.haveSignIn = haveSignIn;
            }

            public String getLiveUrl2() {
                return liveUrl2;
            }

            public void setLiveUrl2(String liveUrl2) {
                this.liveUrl2 = liveUrl2;
            }
        }

        /**
         * Related-channel record, held separately from relationChannel. All its fields are private
         * and reached through accessors that read or write them unchanged.
         */
        public static class RelationChannelBean {

            private String bgUrl;
            private String externalLink;
            private String id;
            /**
             * An int, not a boolean, so its accessors are getIsExternalLink and setIsExternalLink.
             * It is stored apart from externalLink, and nothing here ties the two together.
             */
            private int isExternalLink;
            /**
             * Stored as given rather than computed from any list in DataEntity, so it can differ
             * from relationCourses.size().
             */
            private int relationCourseNum;
            /**
             * sub and subNum are set independently; toggling sub does not change subNum.
             */
            private boolean sub;
            private int subNum;
            private String title;

            public String getBgUrl() {
                return bgUrl;
            }

            public void setBgUrl(String bgUrl) {
                this.bgUrl = bgUrl;
            }

            public String getExternalLink() {
                return externalLink;
            }

            public void setExternalLink(String externalLink) {
                this.externalLink = externalLink;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsExternalLink() {
                return isExternalLink;
            }

            public void setIsExternalLink(int isExternalLink) {
                this.isExternalLink = isExternalLink;
            }

            public int getRelationCourseNum() {
                return relationCourseNum;
            }

            public void setRelationCourseNum(int relationCourseNum) {
                this.relationCourseNum = relationCourseNum;
            }

            public boolean isSub() {
                return sub;
            }

            public void setSub(boolean sub) {
                this.sub = sub;
            }

            public int getSubNum() {
                return subNum;
            }

            public void setSubNum(int subNum) {
                this.subNum = subNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One related resource entry. createTime and showTime are kept as Strings, so they are
         * neither parsed nor compared as times here.
         */
        public static class RelationResourceItems {

            private String createTime;
            private String showTime;
            private String newsSource;
            /**
             * An int that reads 0 until set.
             */
            private int coursePlayNum;
            private String coverPic;
            private String id;
            private String title;
            /**
             * An int with no named constants here; it reads 0 until set.
             */
            private int type;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getNewsSource() {
                return newsSource;
            }

            public void setNewsSource(String newsSource) {
                this.newsSource = newsSource;
            }

            public int getCoursePlayNum() {
                return coursePlayNum;
            }

            public void setCoursePlayNum(int coursePlayNum) {
                this.coursePlayNum = coursePlayNum;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public void setCoverPic(String coverPic) {
                this.coverPic = coverPic;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }


}
