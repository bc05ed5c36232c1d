package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseRequestEntity;

import java.util.List;

public class AddCommentRequestNew extends BaseRequestEntity {
    public int type;  //提问，问题，评论类型：1提问  2问题   3评论
    public String questionId;   //提问id
    public String answerId;     //回答id
    public List<String> images; //图片
    public String voiceTime; //语音时长
    /**
     * The raw audio bytes travel alongside voiceTime, which is kept as a string.
     */
    public byte[] voiceFile; //音频
    public String content;  //内容
    public String commentTheme;   //定题
    public String mediaId;
}
