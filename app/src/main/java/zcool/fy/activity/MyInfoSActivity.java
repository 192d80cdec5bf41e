/*
 * Shows and edits the signed-in user's profile. It fills the views from
 * HttpConstants.CURRENT_USER. Nickname, signature and city are edited through EditActivity,
 * birthday through a date dialog, sex through a radio group, and the avatar through the camera or
 * gallery followed by a square crop. Edits stay on screen until page_edit is tapped, which posts
 * the text fields as JSON and, if a crop target exists, uploads the cropped image as a multipart
 * file. The avatar flow is a chain of permission check, camera or gallery, crop, then decode and
 * preview, with imageUri, cropImageUri and mPhotoPath carrying state between the steps.
 */
package zcool.fy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import zcool.fy.R;
import zcool.fy.model.ChangeInfoModel;
import zcool.fy.model.LoginModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.PhotoUtils;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;
import zcool.fy.widget.XCRoundImageView;

/**
 * Request codes drive two dispatches: onActivityResult switches on GET_PRICTURE (1), TAKE_PRICTURE
 * (2) and CODE_RESULT_REQUEST (0xa2) when the result is RESULT_OK, and onRequestPermissionsResult
 * switches on the camera (3) and storage (4) codes. The camera photo always goes to photo.jpg and
 * the crop to crop_photo.jpg at the root of external storage, so each new pick overwrites the
 * previous one.
 */
public class MyInfoSActivity extends AppCompatActivity {
    /**
     * 拍照
     */
    private static final int TAKE_PRICTURE = 0x000002;
    /**
     * 请求访问相机
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;
    /**
     * 请求读取存储
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;
    /**
     * 图库
     */
    private static final int GET_PRICTURE = 1;
    /**
     * 拍照路径
     */
    private Uri imageUri;
    /**
     * 图片路径
     */
    private String mPhotoPath;
    /**
     * 拍照保存路径
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * 剪切路径
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * 裁剪后的图片路径
     */
    private Uri cropImageUri;
    /**
     * 请求结果代号
     */
    private static final int CODE_RESULT_REQUEST = 0xa2;// 结果
    /**
     * 照片裁剪宽度
     */
    private static final int output_X = 480;
    /**
     * 照片裁剪高度
     */
    private static final int output_Y = 480;
    /**
     * Sex code sent by saveInfo: it starts as the stored user's value and is then set to "0" for
     * man or "1" for woman by the radio listener; it stays null when no user is loaded, which
     * saveInfo reports as an empty sex.
     */
    private String sex;
    /**
     * User id read at creation and sent as userId by saveInfo.
     */
    private String id;
    /**
     * Last parsed edit-info response; only its head's rspCode is read.
     */
    private ChangeInfoModel changeInfoModel;

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.touxiang_layout)
    LinearLayout touxiangLayout;
    @BindView(R.id.nicheng_layout)
    LinearLayout nichengLayout;
    @BindView(R.id.qianming_layout)
    LinearLayout qianmingLayout;
    @BindView(R.id.shengri_layout)
    LinearLayout shengriLayout;
    @BindView(R.id.place_layout)
    LinearLayout placeLayout;
    @BindView(R.id.password_change_layout)
    LinearLayout passwordChangeLayout;
    @BindView(R.id.privat_layout)
    LinearLayout privatLayout;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.user_image)
    XCRoundImageView userImage;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.sign_name)
    TextView signName;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.edit_place)
    EditText editPlace;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;

    private RequestParams params;
    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views, copies sex and id from the current user and fills the views; initView
        // then attaches the sex listener, so the radio button checked here does not pass through
        // that listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        DialogUIUtils.init(this);
        if (HttpConstants.CURRENT_USER != null) {
            sex = HttpConstants.CURRENT_USER.getBody().getUser().getSex();
            id = HttpConstants.CURRENT_USER.getBody().getUser().getId();
            setInfo();
        }


        initView();
    }

    @Override
    protected void onResume() {
        if (Preferences.INSTANCE.getEditInfo()) {
        }

        super.onResume();
    }


    /**
     * Repeats the binding and the copy of sex and id, and registers the sex listener only after
     * setInfo has checked the stored radio button, so only user taps change sex through it.
     */
    public void initView() {
        ButterKnife.bind(this);
        DialogUIUtils.init(this);
        if (HttpConstants.CURRENT_USER != null) {
            sex = HttpConstants.CURRENT_USER.getBody().getUser().getSex();
            id = HttpConstants.CURRENT_USER.getBody().getUser().getId();
            setInfo();
        }


        // Maps the checked radio id to the sex code; tapping woman, for example, sets sex to "1",
        // which saveInfo later sends.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.man:
                        sex = "0";
                        break;
                    case R.id.woman:
                        sex = "1";
                        break;
                    default:
                        break;
                }

            }
        });


    }

    /**
     * Copies the current user into the views; Picasso loads the avatar, with the default image as
     * placeholder, only when the head image URL is non-null and non-empty, otherwise the default
     * image is set directly.
     */
    private void setInfo() {
        if (HttpConstants.CURRENT_USER != null) {

            if (HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg() != null && (!HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg().equals(""))) {
                Picasso.with(this).load(HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(userImage);

            } else {
                userImage.setImageResource(R.mipmap.touxiang_moren);
            }

            nickName.setText(HttpConstants.CURRENT_USER.getBody().getUser().getNickName());
            signName.setText(HttpConstants.CURRENT_USER.getBody().getUser().getIntroduction());
            // String.valueOf turns a null sex into "null", which matches no case; "2" is matched
            // but leaves both buttons unchecked.
            switch (String.valueOf(HttpConstants.CURRENT_USER.getBody().getUser().getSex())) {
                case "0":
                    man.setChecked(true);
                    break;
                case "1":
                    woman.setChecked(true);
                    break;
                case "2":

                    break;
            }

            birthday.setText(HttpConstants.CURRENT_USER.getBody().getUser().getBirthday());
            // The city goes into the hint, not the text; saveInfo falls back to this hint when
            // nothing is typed, and city replies from EditActivity also write the hint.
            editPlace.setHint(HttpConstants.CURRENT_USER.getBody().getUser().getCity());
        }
    }

    /**
     * One handler for every clickable row; the intent is built up front and used only by the cases
     * that open another screen.
     */
    @OnClick({R.id.page_edit, R.id.back_img, R.id.touxiang_layout, R.id.nicheng_layout, R.id.qianming_layout, R.id.shengri_layout, R.id.place_layout, R.id.password_change_layout, R.id.privat_layout})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.page_edit:
                // The profile save and the avatar upload are independent: the upload runs whenever
                // cropImageUri is set, which happens when a crop is launched, even if saveInfo
                // stopped on a validation toast.
                saveInfo();

                if (cropImageUri != null) {
                    savePhoto();
                }
                break;
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.touxiang_layout:
                List<TieBean> strings = new ArrayList<>();

                strings.add(new TieBean("拍照"));
                strings.add(new TieBean("从手机相册选择"));
                // Bottom sheet with two items; position 0 starts the camera path and position 1
                // the gallery path, each behind its permission check.
                DialogUIUtils.showSheet(this, strings, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        switch (position) {
                            case 0:
                                // 拍照上传
                                autoObtainCameraPermission();
                                break;
                            case 1:
                                // 从手机相册选择
                                autoObtainStoragePermission();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                        showToast("取消");
                    }
                }).show();
                break;
            case R.id.nicheng_layout:

                // Each EditActivity launch passes the field number (1 nickname, 2 signature, 3
                // city) both as the requestcode extra and as the request code, plus the stored
                // value as string; the edited text comes back in the result extra under a result
                // code equal to that number.
                intent.setClass(this, EditActivity.class);
                intent.putExtra("requestcode", 1);

                intent.putExtra("string", HttpConstants.CURRENT_USER.getBody().getUser().getNickName());
                startActivityForResult(intent, 1);
                break;
            case R.id.qianming_layout:
                intent.setClass(this, EditActivity.class);
                intent.putExtra("requestcode", 2);
                intent.putExtra("string", HttpConstants.CURRENT_USER.getBody().getUser().getIntroduction());

                startActivityForResult(intent, 2);
                break;
            case R.id.shengri_layout:
                // The picker starts one minute after the current time; the chosen date string goes
                // straight into birthday and is sent only on save.
                DialogUIUtils.showDatePick(this, Gravity.CENTER, "选择日期", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        birthday.setText(selectedDate);
                    }
                }).show();

                break;
            case R.id.place_layout:
                intent.setClass(this, EditActivity.class);
                intent.putExtra("requestcode", 3);
                intent.putExtra("string", HttpConstants.CURRENT_USER.getBody().getUser().getCity());

                startActivityForResult(intent, 3);
                break;
            case R.id.password_change_layout:
                // The password and privacy screens are started without waiting for a result.
                intent.setClass(this, PassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.privat_layout:
                intent.setClass(this, UserPrivateActivity.class);
                startActivity(intent);
                break;
        }
    }


    private void savePhoto() {
        Log.e("上传信息", "guolailema ?");
        // Uploads the cropped avatar as a multipart part named file, using mPhotoPath both as the
        // file name and as the file to read, to UPLOAD_USER_IMG with the user id appended; the
        // response is only logged, so the avatar on screen is the local preview.
        OkHttpUtils.post().url(HttpConstants.UPLOAD_USER_IMG + HttpConstants.CURRENT_USER.getBody().getUser().getId()).addFile("file", mPhotoPath, new File(mPhotoPath)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("上传信息", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("上传信息", response);
            }
        });

    }


    /**
     * Collects the five editable fields, trimmed, and checks them in the order nickname,
     * signature, sex, birthday, city, showing a toast for the first empty one and sending nothing.
     * For example, with a blank city field whose hint holds the stored city, suozaidi takes the
     * hint and the check passes.
     */
    private void saveInfo() {
        String nickname = nickName.getText().toString().trim();
        String qianming = signName.getText().toString().trim();
        String Sex = sex;
        String shengri = birthday.getText().toString().trim();
        String suozaidi = editPlace.getText().toString().trim();
        if (TextUtils.isEmpty(suozaidi) && editPlace.getHint() != null) {
            suozaidi = editPlace.getHint().toString().trim();
        }
        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
        } else if (TextUtils.isEmpty(qianming)) {
            showToast("签名不能为空");
        } else if (TextUtils.isEmpty(Sex)) {
            showToast("性别不能为空");
        } else if (TextUtils.isEmpty(shengri)) {
            showToast("生日不能为空");
        } else if (TextUtils.isEmpty(suozaidi)) {
            showToast("所在地不能为空");
        } else {
            JSONObject obj = new JSONObject();
            try {

                // Builds the JSON body; email is always sent as an empty string.
                obj.put("userId", id);
                obj.put("nickName", nickname);
                obj.put("email", "");
                obj.put("city", suozaidi);
                obj.put("birthday", shengri);
                obj.put("sex", Sex);
                obj.put("introduction", qianming);

                // Posts the body as application/json; onError does nothing, and a response whose
                // head rspCode is "0" counts as success.
                OkHttpUtils.postString().url(HttpConstants.EDIT_USER_INFO).content(obj.toString()).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改信息", response);
                        Gson gson = new Gson();
                        changeInfoModel = gson.fromJson(response, ChangeInfoModel.class);
                        if (changeInfoModel.getHead().getRspCode().equals("0")) {
                            DialogUIUtils.showToast("修改信息成功");
                        } else {
                            DialogUIUtils.showToast("修改信息失败");
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Callback that replaces the shared CURRENT_USER with the login model it receives; setInfo and
     * the edit launches read that shared object.
     */
    UpdataUserInfo infos = new UpdataUserInfo() {
        @Override
        public void getUserInfo(LoginModel bean) {
            HttpConstants.CURRENT_USER = bean;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 请求相机
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri，进行封装
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(MyInfoSActivity.this, getApplicationContext().getPackageName() + ".provider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, TAKE_PRICTURE);
                    }
                }
                break;
            }
            // 请求读取手机文件
            case STORAGE_PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(MyInfoSActivity.this, GET_PRICTURE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results belong to the image chain and are switched on requestCode; any other
        // result code is handled as an EditActivity reply.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case GET_PRICTURE:
                    if (hasSdcard()) {
                        // cropImageUri and mPhotoPath are set before the crop runs, so they
                        // already point at crop_photo.jpg, the file the crop writes and savePhoto
                        // later uploads.
                        cropImageUri = Uri.fromFile(fileCropUri);
                        mPhotoPath = cropImageUri.getPath();
                        // PhotoUtils.getPath turns the picked Uri into a file path; on API 24 and
                        // above that path is wrapped again as a FileProvider Uri for the crop
                        // activity.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(newUri.getPath()));
                        }
                        // Crop request: aspect 1:1, output 480 by 480, result returned under
                        // CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    }
                    break;
                // 如果是调用相机拍照时
                case TAKE_PRICTURE:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    mPhotoPath = cropImageUri.getPath();
                    // imageUri still holds the Uri built before the camera started, so the crop
                    // reads the photo just taken.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                // 取得裁剪后的图片
                case CODE_RESULT_REQUEST:
                    // 放弃裁剪时位图可能为空，需判空
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        // Only the view changes here; the server copy changes when page_edit
                        // triggers savePhoto.
                        showImages(bitmap);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Result codes 1 to 3 match the field numbers passed to EditActivity; concatenating
            // with "" makes a missing result extra show as the text null.
            switch (resultCode) {
                case 1:
                    nickName.setText("" + data.getStringExtra("result"));

                    break;
                case 2:
                    signName.setText("" + data.getStringExtra("result"));

                    break;
                case 3:
                    editPlace.setHint("" + data.getStringExtra("result"));

                    break;
            }
        }

    }

    /**
     * Routes the toasts shown through this method to DialogUIUtils, which was initialised in
     * onCreate.
     */
    public void showToast(CharSequence msg) {
        DialogUIUtils.showToast(msg.toString());
    }

    private String getSelectMediaPath(Intent data) {
        Uri uri = data.getData();
        String path;
        if (uri.toString().contains("file:///")) {
            path = uri.toString().replace("file:///", "");
        } else {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = this.getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted to launch the camera here,
        // and only when external storage is mounted; otherwise both are requested together and
        // onRequestPermissionsResult continues the flow.
        if (ContextCompat.checkSelfPermission(MyInfoSActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(MyInfoSActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(MyInfoSActivity.this, getApplicationContext().getPackageName() + ".provider", fileUri);
                }
                PhotoUtils.takePicture(MyInfoSActivity.this, imageUri, TAKE_PRICTURE);
            }
        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(MyInfoSActivity.this,
                    Manifest.permission.CAMERA)) {
            }

            ActivityCompat.requestPermissions(MyInfoSActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 自动获取存储读取权限
     */
    private void autoObtainStoragePermission() {
        // Without storage read permission the request is made and the gallery opens from
        // onRequestPermissionsResult; with it the gallery opens at once under GET_PRICTURE.
        if (ContextCompat.checkSelfPermission(MyInfoSActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyInfoSActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(MyInfoSActivity.this, GET_PRICTURE);
        }
    }


    private void showImages(Bitmap bitmap) {
        userImage.setImageBitmap(bitmap);
    }


    public static boolean hasSdcard() {
        // True only when external storage is mounted with read and write access (MEDIA_MOUNTED);
        // when it is false, the camera launch and the gallery crop step are skipped without a
        // message.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }//是否存在sd卡

}
