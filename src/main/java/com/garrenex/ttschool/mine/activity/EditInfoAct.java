/*
 * Lets the user edit their nickname, birthday, gender and avatar. initData fills the fields and
 * views from the cached UserInfo, and clicks then change those fields. Save sends every field
 * through saveProfile, caches the returned user, posts it on two event keys and closes the screen.
 * A new avatar follows its own path: a chooser dialog, then a TakePhoto crop into one cache file,
 * then takeSuccess, then uploadPicture (preview plus OSS upload), then a second saveProfile that
 * only refreshes the cache and avatarUrl. TakePhoto only works if this activity forwards its
 * lifecycle, result and permission callbacks to it.
 */
package com.garrenex.ttschool.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.garrenex.alioss.OssManager;
import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.beans.ResumableResult;
import com.garrenex.alioss.events.OssResumableListener;
import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.storage.files.FilenameUtils;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.UploadUserInfoRequest;
import com.garrenex.ttschool.appcommon.beans.UserInfoResponse;
import com.garrenex.ttschool.appcommon.enums.OssFolderType;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.FileUtil;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.databinding.ActEditInfoBinding;
import com.garrenex.ttschool.mine.view.UserHeadImageChooseDialog;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditInfoAct extends BaseActivity<ActEditInfoBinding> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Built once in initView with a 1:1 aspect and the library's own crop screen, and shared by
     * the camera and gallery paths.
     */
    private CropOptions cropOptions; //裁剪参数
    /**
     * Display text for etBirth, while birthDay holds the same date as epoch milliseconds for the
     * server.
     */
    private String birth; //生日

    /**
     * Set from the last successful crop and read only by uploadPicture.
     */
    private File mPictureFile;

    /**
     * Stays 0 when the cached user has no birthday and no date is picked, and 0 is then sent as
     * is.
     */
    private long birthDay;
    private int gender = 1;//性别 0为未知，1为男，2为女
    /**
     * Sent on every profile save, and reloaded into the preview when an avatar upload fails. It is
     * replaced only after a successful avatar save.
     */
    private String avatarUrl = "";
    private UserService userService = new UserService();
    private TakePhoto takePhoto;
    /**
     * Kept only when the permission check answers WAIT, so that onRequestPermissionsResult can
     * resume that call after the user responds.
     */
    private InvokeParam invokeParam;//获取权限参数
    /**
     * A single fixed cache file, so each crop overwrites the previous one.
     */
    private Uri targetPicFileUri;
    private OssManager ossManager = new OssManager();
    /**
     * Stays null until the cache or a Save supplies it, so an avatar save made before Save sends
     * the cached nickname, not text typed since.
     */
    private String name;
    /**
     * One dialog shared by the profile save and the avatar upload.
     */
    private LoadingDialog loading = new LoadingDialog();

    @Override
    protected int getLayoutResId() {
        return R.layout.act_edit_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved state before the base class runs,
        // so a capture or crop that was in progress when the activity was recreated can still
        // deliver its result.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setTitle("编辑资料");
        mBinding.titleView.setBackgroundColor(Color.TRANSPARENT);
        mBinding.titleView.setBackClickListener(v -> finish());
        mBinding.etBirth.setOnClickListener(listener);
        mBinding.etName.setOnClickListener(listener);
        mBinding.tvSave.setOnClickListener(listener);
        mBinding.ivHeadImage.setOnClickListener(listener);
        mBinding.usvBoy.setOnClickListener(listener);
        mBinding.usvGirl.setOnClickListener(listener);

        //裁剪尺寸
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        // Every camera or gallery pick is cropped into this one file, headImage.png in the app
        // cache directory.
        targetPicFileUri = Uri.fromFile(new File(getCacheDir(), "headImage" + ".png"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves TakePhoto's pending state so a result arriving after recreation can still be
        // handled.
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        UserInfo userInfo = UserCache.getInstance().getUserInfo();
        // The screen cannot be shown without a cached user, so it closes at once.
        if (userInfo == null) {
            finish();
            return;
        }
        // 设置昵称
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            name = userInfo.getNickName();
            mBinding.etName.setText(name);
        }
        // 设置生日
        if (userInfo.getBirthday() != 0) {
            birthDay = userInfo.getBirthday();
            birth = DateUtils.getDateByMillionSecond(userInfo.getBirthday(), DateUtils.FormatType.yyyyMMdd);
            // An empty formatted result leaves the field blank even though birthDay is already
            // set.
            if (!birth.equals("")) {
                mBinding.etBirth.setText(birth);
            }
        }

        // 设置性别
        if (userInfo.getGender() == 1) {
            gender = 1;
            mBinding.usvBoy.updateCheckStatus(true);
        } else if (userInfo.getGender() == 2) {
            gender = 2;
            mBinding.usvGirl.updateCheckStatus(true);
        } else {
            gender = 0;
            mBinding.usvBoy.updateCheckStatus(false);
            mBinding.usvGirl.updateCheckStatus(false);
        }
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            avatarUrl = userInfo.getAvatar();
        }

        // The avatar is loaded without cache, so a new image stored at the same URL is still
        // shown.
        ImageUtil.imageLoadCircleNoCache(this, avatarUrl, mBinding.ivHeadImage, R.mipmap.ic_avatar_default);
    }

    private void doPhoto() {
        getTakePhoto().onPickFromGalleryWithCrop(targetPicFileUri, cropOptions);
    }

    private void doCamera() {
        getTakePhoto().onPickFromCaptureWithCrop(targetPicFileUri, cropOptions);
    }

    private void doSaveOperator() {
        // The trimmed text is sent as it is, so an empty field sends an empty nickname.
        name = mBinding.etName.getText().toString().trim();
        commitToServer();
    }


    private void commitToServer() {
        // The dialog stays up until onCompleted.
        loading.showDialog(getContext(), "资料上传中...", null);
        UploadUserInfoRequest request = new UploadUserInfoRequest();
        request.setAvatar(avatarUrl);
        request.setBirthday(birthDay);
        request.setGender(gender);
        request.setNickname(name);
        userService.saveProfile(request, new OnSuccessfulListener<UserInfoResponse>() {
            @Override
            public void onSuccessful(UserInfoResponse response, DataType dataType, Object... args) {
                // Any code other than "0" shows the server's message and keeps the screen open for
                // another try.
                if (!TextUtils.equals(response.getCode(), "0")) {
                    ToastUtils.show(response.getMessage());
                    return;
                }
                if (TextUtils.equals(response.getCode(), "999")) {
                    finish();
                    return;
                }
                UserInfo userInfo = response.getData();
                // 保存用户信息
                UserCache.getInstance().saveUserInfo(userInfo);
                EBus.getInstance().post("07c418e8d717f975", userInfo);
                EBus.getInstance().post("1b94721ac76ac3c1", userInfo.getAvatar());
                ToastUtils.show("保存成功！");
                finish();
            }

            @Override
            public void onCompleted(Object... extras) {
                // Dismisses the dialog opened at the start of commitToServer.
                loading.dismiss();
            }
        });
    }

    /**
     * One anti-double-click listener serves all six views and dispatches on the view id.
     */
    OnAntiDoubleClickListener listener = new OnAntiDoubleClickListener() {
        @Override
        public void onAntiDoubleClick(View v) {
            if (v.getId() == R.id.et_birth) {

                //选择生日
                Calendar startCal = Calendar.getInstance();
                // Sets the earliest date the picker allows. The latest is the current time, set on
                // endCal below.
                startCal.set(1970, 1, 1);

                Calendar endCal = Calendar.getInstance();
                Date date = new Date();
                endCal.setTime(date);

                Calendar nowCal = Calendar.getInstance();
                Date now = new Date();
                endCal.setTime(now);
                // The picked Date sets both the yyyy-MM-dd text and birthDay in milliseconds.
                // Nothing is sent until Save.
                new TimePickerBuilder(EditInfoAct.this, (date1, v1) -> {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    birth = format.format(date1);
                    birthDay = date1.getTime();
                    mBinding.etBirth.setText(birth);
                }).setRangDate(startCal, endCal).setDate(nowCal).setCancelText("取消")
                        .setSubmitText("确定")
                        .setSubmitColor(Color.parseColor("#FD674F"))
                        .setCancelColor(Color.parseColor("#333333")).build().show();
            } else if (v.getId() == R.id.tv_save) {
                doSaveOperator();
            } else if (v.getId() == R.id.iv_head_image) {
                UserHeadImageChooseDialog dialog = new UserHeadImageChooseDialog(EditInfoAct.this);
                dialog.setOnChooseListener(selection -> {
                    // Choice 0 opens the camera, and any other value opens the gallery, both
                    // cropping into targetPicFileUri.
                    if (selection == 0) {
                        doCamera();
                    } else {
                        doPhoto();
                    }
                });
                dialog.show();
            } else if (v.getId() == R.id.usv_boy) {
                // Boy and girl act as a radio pair: each click sets gender and unchecks the other
                // box.
                gender = 1;
                mBinding.usvBoy.updateCheckStatus(true);
                mBinding.usvGirl.updateCheckStatus(false);
            } else if (v.getId() == R.id.usv_girl) {
                gender = 2;
                mBinding.usvBoy.updateCheckStatus(false);
                mBinding.usvGirl.updateCheckStatus(true);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result reaches TakePhoto as it is, so it ends in takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant results to a permission type. handlePermissionsResult then resumes or
        // drops the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Reads the image path from the crop result, which points into the cache file.
        mPictureFile = FileUtil.getFileByPath(result.getImage().getOriginalPath());
        uploadPicture();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The failure message from TakePhoto is both logged and shown to the user.
        MLog.i(TAG, "takeFail:" + msg);
        ToastUtils.show(msg);
    }

    @Override
    public void takeCancel() {
        MLog.i(TAG, "takeCancel");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The proxy calls this before each TakePhoto method. WAIT means a permission request is
        // pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily, because onCreate needs it before any other setup. The proxy routes
            // every TakePhoto call through invoke for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            TakePhotoOptions options = new TakePhotoOptions.Builder().create();
            // Asks TakePhoto to correct the image's rotation.
            options.setCorrectImage(true);
            takePhoto.setTakePhotoOptions(options);
        }
        return takePhoto;
    }

    private void uploadPicture() {
        if (mPictureFile != null) {
            // The crop path never changes, so the preview skips the memory cache and uses a fresh
            // random signature. Without that, Glide could show the bitmap of an earlier crop.
            Glide.with(this)
                    .load(mPictureFile)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .skipMemoryCache(true)
                    .signature(new ObjectKey(GlobalUtils.getHexGuid()))
                    .transform(new CircleCrop())
                    .into(mBinding.ivHeadImage);
            // A new listener is set before each upload.
            ossManager.setOssResumableListener(new OssResumableCall());
            //上传到OSS中
            OssResumableArguments fargs = new OssResumableArguments();
            fargs.setFile(mPictureFile);
            // The folder is passed as the enum's ordinal, not its name.
            fargs.setFolderType(OssFolderType.user.ordinal());
            String ext = FilenameUtils.getExtension(mPictureFile.getName());
            // For user id 42 and the file headImage.png, the extension is "png" and the path is
            // "/head/42_avatar.png", so each upload replaces the same object.
            fargs.setOssRelativePath(String.format("/head/%s_avatar.%s", UserCache.getInstance().getUserId(), ext));
            ossManager.upload(fargs);
        }
    }

    private class OssResumableCall implements OssResumableListener {

        @Override
        public void onOssStartUpload(OssResumableArguments arguments) {
            // Blocks the screen until onOssUploadComplete dismisses the dialog.
            loading.showDialog(getContext(), "正在上传头像...", null);
        }

        @Override
        public void onOssUploadProgress(OssResumableArguments arguments, long progress, long max) {

        }

        @Override
        public void onOssUploadComplete(OssResumableArguments arguments, boolean isSuccess,
                                        ResumableResult data) {
            loading.dismiss();
            // On failure nothing is saved, so the preview set in uploadPicture goes back to the
            // saved avatar.
            if (!isSuccess) {
                ToastUtils.show("头像上传失败");
                ImageUtil.imageLoadCircleNoCache(EditInfoAct.this, avatarUrl, mBinding.ivHeadImage, R.mipmap.ic_avatar_default);
                return;
            }

            // Sends the uploaded relative URL along with the current birthday, gender and name.
            UploadUserInfoRequest request = new UploadUserInfoRequest();
            request.setAvatar(data.getRelativeUrl());
            request.setBirthday(birthDay);
            request.setGender(gender);
            request.setNickname(name);

            userService.saveProfile(request, new OnSuccessfulListener<UserInfoResponse>() {
                @Override
                public void onSuccessful(UserInfoResponse response, DataType dataType, Object... args) {
                    // A server rejection is silent here, so the new preview stays while the cache
                    // keeps the old avatar.
                    if (!TextUtils.equals(response.getCode(), "0")) {
                        return;
                    }
                    if (TextUtils.equals(response.getCode(), "999")) {
                        return;
                    }
                    UserInfo userInfo = response.getData();
                    // Updating avatarUrl makes a later Save send the new avatar instead of the old
                    // one.
                    avatarUrl = userInfo.getAvatar();
                    UserCache.getInstance().saveUserInfo(userInfo);
                    EBus.getInstance().post("07c418e8d717f975", userInfo);
                    EBus.getInstance().post("1b94721ac76ac3c1", userInfo.getAvatar());
                }

            });
        }
    }
}
