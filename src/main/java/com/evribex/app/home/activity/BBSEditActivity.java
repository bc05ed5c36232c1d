/*
 * Screen for writing a forum post with a required title and body, images and topics, sent as JSON
 * to the add-note request. Images and topics each live in a working list (imageList, topicList)
 * that starts with one "add" placeholder entry. After every pick or delete, the working list is
 * copied into a current list, which the grid adapter shows and which submit and the back key read.
 * An image pick goes through the photo dialog, the permission callbacks and takeSuccess, which
 * uploads the file and writes the returned name at the position saved by imageClick. Topics come
 * from a category request grouped by parent name and are chosen in a wheel dialog at the position
 * saved by topicClick.
 */
package com.evribex.app.home.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.ProgressHUD;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.evribex.app.EasePhotoActivity;
import com.evribex.app.R;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.completeuserinfo.view.ShowUploadPhotoDialog;
import com.evribex.app.completeuserinfo.view.wheelview.WheelDialog;
import com.evribex.app.download.util.DialogUtil;
import com.evribex.app.home.adapter.BBSEditImageAdapter;
import com.evribex.app.home.adapter.BBSEditTopicAdapter;
import com.evribex.app.home.bean.BBSEditImageEntity;
import com.evribex.app.home.bean.BBSEditTopicEntity;
import com.evribex.app.home.bean.HomePageCategoryBean;
import com.evribex.app.home.bean.HomePageCategoryEntity;
import com.evribex.app.home.bean.NewHomePageCategoryEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.ConsumptionBrowseTool;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.IUploadListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.app.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

/**
 * Acts as the click listener for both grid adapters and as the cancel listener for its own
 * progress HUD, so adapter taps and HUD cancellation land in the methods below.
 */
public class BBSEditActivity extends EasePhotoActivity implements BBSEditImageAdapter.BBSEditImageClickListener, BBSEditTopicAdapter.BBSEditTopicClickListener,DialogInterface.OnCancelListener {

    private SimpleToolbar toolbar;
    private TextView tv_bbs_title;
    private EditText et_title;
    private TextView tv_bbs_content;
    private EditText et_content;
    private MyGridView gv_image;
    private BBSEditImageAdapter bbsEditImageAdapter;
    /**
     * Working image list, edited first on each change; the "add" placeholder stays last until six
     * real images are present.
     */
    private List<BBSEditImageEntity> imageList = new ArrayList<>();
    /**
     * Copy of imageList rebuilt after each pick or delete; it stays empty until the first change,
     * so before then submit and the back key see no images.
     */
    private List<BBSEditImageEntity> currentImageList = new ArrayList<>();
    private MyGridView gv_topic;
    private BBSEditTopicAdapter bbsEditTopicAdapter;
    /**
     * Working topic list with the same placeholder rule as imageList, using three slots instead of
     * six.
     */
    private List<BBSEditTopicEntity> topicList = new ArrayList<>();
    /**
     * Copy of topicList rebuilt after each change and empty until then; the adapter, submit, the
     * back key and checkHasTopic all read this copy.
     */
    private List<BBSEditTopicEntity> currentTopicList = new ArrayList<>();
    private TextView tv_submit;
    private String content;
    private String title;
    private String topics;
    private String picStr;
    /**
     * Topic categories grouped by creatNewList; null until the category request returns a
     * non-empty list, and handed as-is to the wheel dialog.
     */
    private List<NewHomePageCategoryEntity> allTopicList;
    /**
     * Shared with checkHasTopic, which only ever sets it to true; the selection callback resets it
     * before each check.
     */
    private boolean hasTopic = false;
    /**
     * Kept as a field so the permission listener can dismiss the photo dialog after starting a
     * capture or gallery pick.
     */
    private ShowUploadPhotoDialog dialogto;
    private Uri imageUri;
    /**
     * Grid cell last tapped; it is read only when the upload callback runs, so it decides where
     * the uploaded image goes.
     */
    private int currentImagePosition;
    private int currentTopicPosition;
    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Asks for camera and storage access with request code 100; the listener below acts only
        // on codes 1000 and 1001, so this request starts no capture.
        initPermission();
        initView();
        getTopicData();
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_bbs_edit;
    }

    /**
     * 埋点
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Any exception from the tracking call is swallowed, so it cannot stop the screen from
            // starting.
            ConsumptionBrowseTool.getInstance().put(getTitle().toString());
        } catch (Exception e) {
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.get_left().setTextColor(Color.parseColor("#027cfa"));
        toolbar.get_left().setText("放弃");
        tv_bbs_title= findViewById(R.id.tv_bbs_title);
        // The red asterisk marks the field as required, matching the empty checks done before
        // submit.
        tv_bbs_title.setText(Html.fromHtml("<font color=\"#161616\">标题 </font><font color=\"#FF4848\">*</font>"));
        et_title=findViewById(R.id.et_title);
        tv_bbs_content=findViewById(R.id.tv_bbs_content);
        tv_bbs_content.setText(Html.fromHtml("<font color=\"#161616\">内容 </font><font color=\"#FF4848\">*</font>"));
        et_content=findViewById(R.id.et_content);
        gv_image = findViewById(R.id.gv_image);
        bbsEditImageAdapter = new BBSEditImageAdapter(this,this);
        // Both grids start with a single placeholder cell flagged as add; tapping it is how the
        // first image or topic is chosen.
        BBSEditImageEntity bbsEditImageEntity = new BBSEditImageEntity();
        bbsEditImageEntity.setAdd(true);
        bbsEditImageEntity.setLocalFile("add");
        bbsEditImageEntity.setImageurl("add");
        imageList.add(bbsEditImageEntity);
        // The adapter starts on imageList itself; from the first change on it is given
        // currentImageList instead.
        bbsEditImageAdapter.setImageData(imageList);
        gv_image.setAdapter(bbsEditImageAdapter);
        gv_topic = findViewById(R.id.gv_topic);
        bbsEditTopicAdapter = new BBSEditTopicAdapter(this,this);
        BBSEditTopicEntity bbsEditTopicEntity = new BBSEditTopicEntity();
        bbsEditTopicEntity.setAdd(true);
        bbsEditTopicEntity.setTopicId("");
        bbsEditTopicEntity.setTopicName("");
        topicList.add(bbsEditTopicEntity);
        bbsEditTopicAdapter.setTopicData(topicList);
        gv_topic.setAdapter(bbsEditTopicAdapter);
        tv_submit=findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Both fields are trimmed, so whitespace-only text counts as empty. The title is
                // checked first, so only the first missing field is reported.
                if(StringUtil.isEmpty(et_title.getText().toString().trim())){
                    EToast.showToast("标题不可为空~");
                    return;
                }
                if(StringUtil.isEmpty(et_content.getText().toString().trim())){
                    EToast.showToast("内容不可为空~");
                    return;
                }
                submit();
            }
        });
    }

    /**
     * 发布
     */
    private void submit() {
        content = et_content.getText().toString().trim();
        title = et_title.getText().toString().trim();
        // Both sizes include the placeholder when present; a list never edited has size 0 and
        // sends an empty string for its field.
        int imageSize = currentImageList.size();
        int topicSize = currentTopicList.size();
        // When the last entry is the "add" placeholder it is left out of the join. For example, a
        // topic list of [A, add] gives "A". When the list is full at 3 real topics, there is no
        // placeholder and every entry is joined.
        if(topicSize>0 && currentTopicList.get(topicSize-1).isAdd()){
            // Only the entries before the placeholder are joined; currentTopicList itself keeps
            // it, so a submit sent again after a failure still has every topic.
            int size = topicSize-1;
            String topicId ="";
            for (int i = 0; i < size; i++) {
                topicId+= currentTopicList.get(i).getTopicId() + ";";
            }
            // Example: ids 7 and 9 before the placeholder build "7;9;", and cutting the last
            // character gives "7;9". With only the placeholder the loop adds nothing and topics
            // becomes empty.
            topics = topicId.isEmpty() ? "" : topicId.substring(0, topicId.length() - 1);
        }else if(topicSize==3){
            String topicId ="";
            for (int i = 0; i < topicSize; i++) {
                topicId+= currentTopicList.get(i).getTopicId() + ";";
            }
            topics = topicId.substring(0, topicId.length() - 1);
        }
        // The map becomes the JSON body; content, title, pic and topic are the keys the add-note
        // request carries.
        Map map = new HashMap();
        map.put("content",content);
        map.put("title",title);
        // The image list follows the same rule as topics with a limit of 6: the "add" placeholder
        // is last until the list holds six real images, and only the entries before it are joined.
        if(imageSize>0 && currentImageList.get(imageSize-1).isAdd()){
            creatPicString(currentImageList.subList(0, imageSize-1));
            map.put("pic",picStr);
        }else if(imageSize==6){
            creatPicString(currentImageList);
            map.put("pic",picStr);
        }else{
            map.put("pic","");
        }
        // topicSize counts the placeholder. A size of 1 (only the placeholder) still sends topics,
        // which is then "".
        if(topicSize>0){
            map.put("topic",topics);
        }else{
            map.put("topic","");
        }
        // On success the server message is toasted and the screen closes. On failure the failure
        // text is toasted and the form stays filled so it can be sent again.
        Kalle.post(UrlConfig.Companion.getAddNote())
                .body(new JsonBody(new JSONObject(map).toString()))
                .perform(new SimpleCallback<CommonBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CommonBean, String> response) {
                        if (response == null || !response.isSucceed()) {
                            EToast.showToast(response.failed());
                            return;
                        }else{
                            EToast.showToast(response.succeed().getMessage());
                            finish();
                        }
                    }
                });
    }

    /**
     * Joins each entry's uploaded name with ";" into picStr. For example, ["a.jpg", "b.jpg"] gives
     * "a.jpg;b.jpg", and an empty list gives an empty string, because the trailing separator is
     * cut only when something was added.
     */
    private void creatPicString(List<BBSEditImageEntity> data){
        int size = data.size();
        String picUrl ="";
        for (int i = 0; i < size; i++) {
            picUrl += data.get(i).getImageurl() + ";";
        }
        picStr = picUrl.isEmpty() ? "" : picUrl.substring(0, picUrl.length() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in this branch (returns true), so leaving goes only through the finish
        // calls here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            content = et_content.getText().toString().trim();
            title = et_title.getText().toString().trim();
            // Any text, or any list that has been edited, asks for confirmation. After the last
            // image or topic is deleted the list still holds its placeholder, so the dialog still
            // shows.
            if(StringUtil.isNotBlank(title) ||  StringUtil.isNotBlank(content) || currentTopicList.size()>0 || currentImageList.size()>0){
                DialogUtil.showConfirmDialog(this, "放弃编辑并退出吗?", "退出", "取消", new DialogUtil.OnDialogButtonClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    // Cancel closes the dialog and leaves the screen open with its contents.
                    @Override
                    public void onCancel() {

                    }
                });
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void imageClick(int position) {
        // The tapped cell may be the placeholder or a real image; takeSuccess tells them apart by
        // position.
        currentImagePosition = position;
        showPhotoDialog();
    }

    @Override
    public void delImageClick(int position) {
        // A full list has six real images and no placeholder, so deleting from it must also append
        // a fresh placeholder. For example, six images minus cell 2 gives five images plus add.
        if(currentImageList.size()==6 && !currentImageList.get(5).isAdd()){
            imageList.remove(position);
            currentImageList.remove(position);
            BBSEditImageEntity entity = new BBSEditImageEntity();
            entity.setImageurl("add");
            entity.setLocalFile("add");
            entity.setAdd(true);
            imageList.add(entity);
            currentImageList.clear();
            currentImageList.addAll(imageList);
        }else{
            // Otherwise the placeholder is already last and removing the cell is enough: [a, b,
            // add] minus 0 gives [b, add].
            imageList.remove(position);
            currentImageList.clear();
            currentImageList.addAll(imageList);
        }
        bbsEditImageAdapter.setImageData(currentImageList);
        bbsEditImageAdapter.notifyDataSetChanged();
    }
    /**
     * 动态申请需要的权限
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 1000) {
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromCapture(imageUri);
                dialogto.dismiss();
            } else if (requestCode == 1001) {
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromGallery();
                dialogto.dismiss();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(BBSEditActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(BBSEditActivity.this, 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置").show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 接收回调。
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private void showPhotoDialog() {
        // A new dialog is built only when none is showing, so repeated taps don't stack dialogs;
        // the field then refers to the newest one.
        if (dialogto == null || !dialogto.isShowing()) {
            dialogto = new ShowUploadPhotoDialog(this, R.style.Mydialog, new ShowUploadPhotoDialog.UploadingPhotoDialog() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.dialog_layout:
                        case R.id.cancel_btn:
                            dialogto.dismiss();
                            break;
                        case R.id.take_btn:
                            camera();
                            break;
                        case R.id.select_img:
                            gallery();
                            break;
                    }
                }
            }, "拍照", "从手机相册选择", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            dialogto.getWindow().setGravity(Gravity.BOTTOM);
            dialogto.show();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The spinner is closed when the upload succeeds, fails or throws.
        showProgressDialog();
        String filePath = "";
        // The compressed file is used when the picker produced one; otherwise the original path is
        // uploaded.
        if (result.getImage().isCompressed()) {
            filePath = result.getImage().getCompressPath();
        } else {
            filePath = result.getImage().getOriginalPath();
        }
        if (!StringUtil.isEmpty(filePath)) {
            try {
                String finalTempIconPath = filePath;
                // The file is compressed and uploaded with the argument 1024. currentImagePosition
                // is read when the callback runs, not when the upload starts.
                UploadUtil.compressAndUploadImage(filePath, 1024, new IUploadListener() {
                    @Override
                    public void onSuccess(String filename) {
                        // imageSize+1 equals imageList.size(), so the test is true when the tapped
                        // cell is the last one, normally the placeholder. At cell 5 the
                        // placeholder itself becomes the sixth image and no new placeholder is
                        // added. Below 5 the new image is inserted before the placeholder: [a,
                        // add] tapped at 1 gives [a, new, add].
                        int imageSize = imageList.size()-1;
                        if(currentImagePosition+1==imageSize+1){
                            if(currentImagePosition==5){
                                imageList.get(currentImagePosition).setImageurl(filename);
                                imageList.get(currentImagePosition).setLocalFile(finalTempIconPath);
                                imageList.get(currentImagePosition).setAdd(false);
                            }else{
                                BBSEditImageEntity bbsEditImageEntity = new BBSEditImageEntity();
                                bbsEditImageEntity.setAdd(false);
                                bbsEditImageEntity.setLocalFile(finalTempIconPath);
                                bbsEditImageEntity.setImageurl(filename);
                                imageList.add(currentImagePosition, bbsEditImageEntity);
                            }
                        }else{
                            // An existing image that was tapped is replaced in place; its uploaded
                            // name and local path change, while count and order stay the same.
                            imageList.get(currentImagePosition).setImageurl(filename);
                            imageList.get(currentImagePosition).setLocalFile(finalTempIconPath);
                        }
                        currentImageList.clear();
                        currentImageList.addAll(imageList);
                        bbsEditImageAdapter.setImageData(currentImageList);
                        bbsEditImageAdapter.notifyDataSetChanged();
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed() {
                        closeProgressDialog();
                        EToast.showToast("上传又拍云失败");
                    }

                    @Override
                    public void onUploadProgress(long progress, long total) {

                    }
                });
            } catch (Exception e) {
                closeProgressDialog();
                EToast.showToast("您所选的图片为有损图片，请重新选择图片上传！");
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // The picker's message is shown after an "Error:" prefix; the image lists are left
        // unchanged.
        EToast.showToast("Error:" + msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    private void getTopicData() {
        // Requested once from doCreateEvent; until it answers, the topic dialog is given a null
        // list.
        Kalle.post(UrlConfig.Companion.getHomeCategory()).perform(new SimpleCallback<HomePageCategoryBean>() {
            @Override
            public void onResponse(SimpleResponse<HomePageCategoryBean, String> response) {
                // A failed request or an empty body toasts the failure text and leaves
                // allTopicList as it was; a missing or empty list below does the same.
                if (!response.isSucceed() || response.succeed() == null) {
                    EToast.showToast(response.failed());
                    return;
                }
                HomePageCategoryBean result = response.succeed();
                if(result!=null){
                    List<HomePageCategoryEntity> data = result.getList();
                    if(data!=null && data.size()>0){
                        creatNewList(data);
                    }
                }
            }
        });
    }

    /**
     * Groups categories by parentName in the order each name first appears, using a linear search
     * over the groups built so far. For example, A/x, B/y, A/z gives A:[x, z] and B:[y]. Entries
     * with a blank parent name never match a group, so each gets a group of its own. Each call
     * starts a new list.
     */
    private void creatNewList(List<HomePageCategoryEntity> data) {
        allTopicList = new ArrayList<>();
        for (HomePageCategoryEntity entity : data) {
            boolean isEqual = false;
            for (NewHomePageCategoryEntity newData : allTopicList) {
                if(StringUtil.isNotBlank(newData.getParentName()) && newData.getParentName().equals(entity.getParentName())){
                    isEqual = true;
                    newData.getChild().add(entity);
                    break;
                }
            }
            if(!isEqual){
                NewHomePageCategoryEntity newHomePageCategoryEntity = new NewHomePageCategoryEntity();
                // The new group's child list is used straight from its getter, so it must already
                // exist.
                newHomePageCategoryEntity.getChild().add(entity);
                newHomePageCategoryEntity.setParentName(entity.getParentName());
                newHomePageCategoryEntity.setParentId(entity.getParentId());
                allTopicList.add(newHomePageCategoryEntity);
            }
        }
    }

    @Override
    public void topicClick(int position) {
        currentTopicPosition = position;
        showTopicDialog();
    }

    @Override
    public void delTopicClick(int position) {
        // Same rule as delImageClick with a limit of three. A full list gets a fresh placeholder
        // after the removal, so [A, B, C] minus 1 gives [A, C, add]; otherwise [A, add] minus 0
        // gives [add].
        if(currentTopicList.size()==3 && !currentTopicList.get(2).isAdd()){
            topicList.remove(position);
            currentTopicList.remove(position);
            BBSEditTopicEntity entity = new BBSEditTopicEntity();
            entity.setTopicName("");
            entity.setTopicId("");
            entity.setAdd(true);
            topicList.add(entity);
            currentTopicList.clear();
            currentTopicList.addAll(topicList);
        }else{
            topicList.remove(position);
            currentTopicList.clear();
            currentTopicList.addAll(topicList);
        }
        bbsEditTopicAdapter.setTopicData(currentTopicList);
        bbsEditTopicAdapter.notifyDataSetChanged();
    }

    private void showTopicDialog() {
        showAllTopicDialog();
    }

    private void showAllTopicDialog() {
        WheelDialog.showBBSTopicDialog(this, allTopicList, new WheelDialog.OnDeptSelectListener() {
            @Override
            public void onSelected(final String topicId, final String topicName) {
                // checkHasTopic only sets hasTopic to true and returns the field, so this reset is
                // what lets a new pick succeed after a duplicate was refused.
                hasTopic = false;
                hasTopic = checkHasTopic(topicId);
                if(hasTopic){
                    EToast.showToast("已经添加过此话题");
                }else{
                    // Cell 2 is the third slot: the entry there is overwritten, so a placeholder
                    // in that slot becomes the topic and leaves three topics with no placeholder.
                    // Other positions insert a new entry at the tapped cell and shift that cell
                    // right, so [A, add] with the placeholder at 1 tapped gives [A, new, add].
                    if(currentTopicPosition==2){
                        topicList.get(currentTopicPosition).setAdd(false);
                        topicList.get(currentTopicPosition).setTopicId(topicId);
                        topicList.get(currentTopicPosition).setTopicName(topicName);
                    }else{
                        BBSEditTopicEntity bbsEditTopicEntity = new BBSEditTopicEntity();
                        bbsEditTopicEntity.setAdd(false);
                        bbsEditTopicEntity.setTopicName(topicName);
                        bbsEditTopicEntity.setTopicId(topicId);
                        topicList.add(currentTopicPosition,bbsEditTopicEntity);
                    }
                    currentTopicList.clear();
                    currentTopicList.addAll(topicList);
                    bbsEditTopicAdapter.setTopicData(currentTopicList);
                    bbsEditTopicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private boolean checkHasTopic(String topicId) {
        int size = currentTopicList.size();
        // Scans every entry in currentTopicList and does not stop at the first match.
        for (int i = 0; i < size; i++) {
            if(currentTopicList.get(i).getTopicId().equals(topicId)){
                hasTopic = true;
            }
        }
        return hasTopic;
    }

    /** 显示转轮 */
    @Override
    public void showProgressDialog() {
        try {
            // The spinner is shown only when getNetworkType returns a value other than 0 or 1; if
            // the lookup throws, no spinner is shown.
            int status = NetworkUtil.getNetworkType(this);
            if(status!=0 && status!=1){
                showProgressDialog(R.string.loading);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void showProgressDialog(int messageId) {
        // A zero resource id shows nothing. Otherwise the HUD is built with this activity as its
        // cancel listener, so cancelling it ends in onCancel.
        if (messageId==0){
            return;
        }else{
            mProgressHUD=ProgressHUD.show(this,getResources().getString(messageId), true,
                    false, this);
        }

    }

    /**
     * Holds the latest HUD shown; each show replaces the reference, so closeProgressDialog
     * dismisses only the newest one.
     */
    private ProgressHUD mProgressHUD;

    /** 关闭转轮 */
    @Override
    public void closeProgressDialog() {
        // Null until a HUD has been shown, for example when showProgressDialog skipped it because
        // of the network status.
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the HUD goes through closeProgressDialog, the same path as a finished upload;
        // the upload itself is not stopped here.
        closeProgressDialog();
    }
}
