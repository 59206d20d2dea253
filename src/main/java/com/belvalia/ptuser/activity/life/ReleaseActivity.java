/*
 * Runs a post-editing screen where the user fills in two category pickers, a region, a contact
 * name and phone, and a video cover, and attaches either up to nine images or one video. selType
 * ties the flows together: -1 means nothing is attached, so a tap on the add tile offers the
 * image/video choice, while 0 and 1 lock the list to images or to the video. Pickers launched
 * through Matisse and InputActivity report back through onActivityResult, which fills pictureList
 * or videoList and pushes the list into the PhotoVideoAdapter. Media actions first pass
 * getPermission, and the file-size helpers decide whether a picked video takes the large-file
 * branch.
 */
package com.belvalia.ptuser.activity.life;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PhotoVideoAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.base.ReleaseVideoActivity;
import com.belvalia.ptuser.model.PhotoModel;
import com.belvalia.ptuser.model.VideoModel;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.GlideLoader;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.NoScrGridLayoutManager;
import com.belvalia.ptuser.untils.OptionsView;
import com.belvalia.ptuser.untils.XQLogger;
import com.belvalia.ptuser.untils.box.AreaBox;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that results forwarded from
 * onRequestPermissionsResult land in onPermissionsGranted and onPermissionsDenied.
 */
public class ReleaseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Filled from the "isModify" intent extra by the generated injector during onCreate, and stays
     * false when the extra is missing; it only changes the nav title.
     */
    @Autowired Boolean isModify = false;

    @BindView(R.id.gate_textView) TextView gate_textView;               //第一级分类
    @BindView(R.id.gate_two_textView) TextView gate_two_textView;       //第二级分类

    @BindView(R.id.title_editText) EditText title_editText;             //标题
    @BindView(R.id.content_editText) EditText content_editText;         //内容
    @BindView(R.id.area_textView) TextView area_textView;               //所在地区
    @BindView(R.id.name_textView) TextView name_textView;               //联系人
    @BindView(R.id.tel_textView) TextView tel_textView;                 //联系方式
    @BindView(R.id.sl_imageView) ImageView sl_imageView;       //视频封面
    @BindView(R.id.recyclerView) RecyclerView recyclerView;             //图片视频列表

    //选择类型 0->图片 1->视频
    int                    selType       = -1;
    /**
     * Holds the picked images in pick order; onActivityResult caps it at nine, and deleteItem is
     * the only place that removes entries.
     */
    List<PhotoModel>       pictureList   = new ArrayList<>();
    /**
     * Holds at most one entry, because the video branch of onActivityResult replaces the whole
     * list with a single-item list instead of appending to it.
     */
    List<PhotoModel>       videoList     = new ArrayList<>();
    PhotoVideoAdapter      adapter;
    /**
     * Created on the first large-video pick and shown again on later calls instead of being
     * rebuilt.
     */
    private ProgressDialog mProgressDialog;

    /**
     * These three codes tell the Matisse results apart in onActivityResult; they must stay
     * distinct from 0 and 1, which the InputActivity results use.
     */
    public static final int REQUEST_CODE_SELECT    = 100;   //图片响应码
    public static final int REQUEST_CODE_VIDEO     = 101;   //视频相应码
    public static final int REQUEST_CODE_SELECT_SL = 102;   //视频封面

    /**
     * One instance serves every type dialog; chooseType reads its adapter and dialog right after
     * operationsShow, so both must exist once that call returns.
     */
    OptionsView optionsView = new OptionsView();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Runs before isModify is read below, so the title reflects the extra; ButterKnife binding
        // must come before the listeners here touch the bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        if (isModify){
            TextView txtTemp = findViewById(R.id.title_nav);
            txtTemp.setText("修改帖子");
        }

        NoScrGridLayoutManager manager = new NoScrGridLayoutManager(this,3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new PhotoVideoAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PhotoVideoAdapter.onListener() {
            @Override public void onListener() {
                // When either permission is missing, getPermission requests it and returns false,
                // so this tap does nothing; onPermissionsGranted is empty, so the user has to tap
                // again after granting.
                if (getPermission()) {
                    chooseType();
                }
            }

            @Override public void deleteItem(int position) {
                // Image mode removes only the tapped entry and falls back to -1 only when the last
                // image goes, so the next tap asks for a type again.
                if (selType == 0){
                    pictureList.remove(position);
                    adapter.setDataArray(pictureList);
                    if (pictureList.size() == 0){
                        selType = -1;
                    }
                }else if (selType == 1){
                    // Video mode holds a single item, so any delete empties it and clears the grid
                    // with a fresh empty list.
                    videoList.remove(position);

                    List<PhotoModel> temp = new ArrayList<>();
                    adapter.setDataArray(temp);
                    selType = -1;
                }
            }
        });

    }

    @Override protected void onStart() {
        super.onStart();
        // After a cancelled picker both lists are still empty, but selType may already hold the
        // dialog's choice; resetting it here makes the next tap show the type dialog again instead
        // of reopening the same picker.
        if (pictureList.size() == 0 && videoList.size() == 0) {
            selType = -1;
        }
    }

    //选择视频图片
    private void chooseType() {
        // In image mode a tap reopens the image picker, and the new picks are appended to
        // pictureList.
        if (selType==0){
            //选择图片
            chooseImage();
        }else if (selType==1){
            // In video mode a tap opens playback of the attached video instead of adding another
            // one; with an empty list nothing happens.
            if ( videoList.size() > 0 ){
                XQLogger.d("XQ_log","加载视频");
                String str = videoList.get(0).videoModel.video_path;
                // A non-empty video_url is used in place of the local video_path.
                if ( !TextUtils.isEmpty(videoList.get(0).videoModel.video_url) ){
                    str = videoList.get(0).videoModel.video_url;
                }

                Bitmap bit = videoList.get(0).videoModel.video_thumbnail;

                Intent intent = new Intent(this, ReleaseVideoActivity.class);
                // The intent carries no extras; the thumbnail, name and path are written to the
                // static VideoModel fields just before the activity is started.
                VideoModel.video_thumbnail = bit;
                VideoModel.video_name = "视频";
                VideoModel.video_path = str;

                startActivity(intent);
            }
        }else{
            //选择图片或视频
            List<String>    operationsList = new ArrayList<>();
            operationsList.add("图片");
            operationsList.add("视频");
            optionsView.operationsShow(this,operationsList);
            optionsView.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    optionsView.dialog.dismiss();
                    // The row position becomes the mode: the first row gives 0 (images) and the
                    // second gives 1 (video), matching the order in which the options were added.
                    selType = position;

                    if (position==0){
                        chooseImage();
                    }else{
                        chooseVideo();
                    }
                }
            });
        }
    }

    @OnClick({R.id.area_layout, R.id.submit_textView, R.id.name_layout,R.id.tel_layout ,R.id.gate_layout, R.id.gate_two_layout,R.id.sl_imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The cover pick also needs the camera and storage permissions, because its Matisse
            // picker has capture turned on.
            case R.id.sl_imageView:
                if (getPermission()) {
                    chooseSlImage();
                }
                break;
            case R.id.gate_layout:
                //添加分类
                List gateList = new ArrayList<String>();
                gateList.add("服务态度");
                gateList.add("配送时间");
                gateList.add("其他问题");

                OptionsPickerView gatePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        gate_textView.setText(gateList.get(options1).toString());
                    }
                }).build();
                gatePicker.setPicker(gateList);
                gatePicker.show();
                break;
            case R.id.gate_two_layout:
                List gateTwoList = new ArrayList<String>();
                gateTwoList.add("服务态度");
                gateTwoList.add("配送时间");
                gateTwoList.add("其他问题");

                OptionsPickerView gateTwoPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        gate_two_textView.setText(gateTwoList.get(options1).toString());
                    }
                }).build();
                gateTwoPicker.setPicker(gateTwoList);
                gateTwoPicker.show();
                break;
            case R.id.area_layout:
                AreaBox areaBox = new AreaBox();
                areaBox.areaShow(this);
                areaBox.setListener(new AreaBox.onListener() {
                    @Override
                    public void onListener(String proid, String shiid, String quid, String zhenid, String cunid, String areaString) {
                        area_textView.setText(areaString);
                    }
                });
                break;
            case R.id.name_layout:
                //输入联系人
                Integer nameType = 0;
                // navigation(this, code) starts InputActivity for a result and uses the type value
                // itself as the request code.
                ARouter.getInstance().build(ActivityUrlConstant.InputActivity).withInt("type", nameType).navigation(this, nameType);
                break;
            case R.id.tel_layout:
                //输入联系方式
                Integer telType = 1;
                ARouter.getInstance().build(ActivityUrlConstant.InputActivity).withInt("type", telType).navigation(this, telType);
                break;
            case R.id.submit_textView:
                // Submitting only closes the screen; none of the entered fields are read before
                // finish.
                finish();
                break;
        }
    }

    /**
     * A single-image picker with camera capture; the chosen cover goes only into sl_imageView.
     */
    private void chooseSlImage(){
        Matisse.from(ReleaseActivity.this)
                .choose(MimeType.ofImage()).countable(true)
                .maxSelectable(1)
                .capture(true).captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT_SL);
    }

    private void chooseImage(){
        // Allows at most six per pick while onActivityResult caps the total at nine, so a second
        // pick can be cut short.
        Matisse.from(ReleaseActivity.this)
                .choose(MimeType.ofImage()).countable(true)
                .maxSelectable(6)
                .capture(true).captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT);
    }

    private void chooseVideo(){
        // Picks one video from the gallery only; capture is off, although a capture strategy is
        // still passed.
        Matisse.from(ReleaseActivity.this)
                .choose(MimeType.ofVideo()).countable(true)
                .maxSelectable(1)
                .capture(false).captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_VIDEO);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InputActivity answers under the type it was asked for: 0 the contact name, 1 the phone.
        if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK) {
            (requestCode == 0 ? name_textView : tel_textView).setText(data.getStringExtra("text"));
        }

        // Only the first URI is used, and the cover is shown straight from it without being stored
        // in a field.
        if (requestCode == REQUEST_CODE_SELECT_SL && resultCode == RESULT_OK){
            List<Uri> imgList = Matisse.obtainResult(data);
            if (imgList.size()>0){
                Uri imgUri = imgList.get(0);
                sl_imageView.setImageURI(imgUri);

            }
        }

        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            // Set even when the early return below fires, so the screen stays in image mode.
            selType = 0;

            // The total cap is nine. For example, with six images held and six new picks, the loop
            // adds three, reaches nine, breaks, and drops the other three.
            if (pictureList.size() >= 9) {
                return;
            }

            List<Uri> imageUriList = Matisse.obtainResult(data);
            for (Uri uri : imageUriList) {
                PhotoModel model = new PhotoModel();
                model.uri = uri;
                pictureList.add(model);

                if (pictureList.size() >= 9) {
                    break;
                }
            }

            // Tells the adapter it holds images, then hands it the whole list again.
            adapter.setSelType(0);
            adapter.setDataArray(pictureList);

        }

        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {

            selType = 1;

            VideoModel videoModel = new VideoModel();

            // Only the first pick is read; chooseVideo's maxSelectable(1) allows just one.
            Uri uri = Matisse.obtainResult(data).get(0);
            // Reads the display name, size, duration and file path columns; the indices 0 to 3
            // below follow this projection order, so reordering it shifts every field.
            Cursor cursor = this.getContentResolver()
                    .query(uri, new String[] { MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE, "duration", MediaStore.Images.Media.DATA }, null, null, null);
            // The four values go into VideoModel's static fields, not into the videoModel instance
            // created above; reads through videoList.get(0).videoModel reach those same static
            // values.
            cursor.moveToFirst();
            VideoModel.video_name = cursor.getString(0);
            VideoModel.video_size = cursor.getString(1);
            VideoModel.video_duration = cursor.getString(2);
            VideoModel.video_path = cursor.getString(3);
            cursor.close();
            // The thumbnail is decoded from the path just read, so that column has to name a
            // readable local file.
            VideoModel.video_thumbnail = getVideoThumb(VideoModel.video_path);

            PhotoModel photoModel = new PhotoModel();
            photoModel.videoModel = videoModel;

            List<PhotoModel> tempList = new ArrayList<>();
            tempList.add(photoModel);
            // Replacing the list means a new pick discards any earlier video.
            videoList = tempList;

            // Logs the size in MB, using sizeType 3.
            XQLogger.d("XQ_log","原视频大小 -- "+getFileOrFilesSize(videoList.get(0).videoModel.video_path,3));

            //如果大于30M就压缩
            if ( getFileOrFilesSize(videoList.get(0).videoModel.video_path,3) > 30 ){
                // Sizes are compared in MB to two decimals. A 41,943,040-byte file gives 40.00,
                // which is over 30 and takes this branch; exactly 30.00 does not.
                runFFmpegRxJava();
            }else{
                //显示所选视频
                saveChooseVideo();
            }
        }
    }

    /**
     * getFrameAtTime with no arguments returns a frame the retriever chooses; release sits in a
     * try block because the call is declared to throw IOException.
     */
    public Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap frame = media.getFrameAtTime();
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return frame;
    }

    private void saveChooseVideo() {
        // Switches the adapter to video mode and shows the single-entry list.
        adapter.setSelType(1);
        adapter.setDataArray(videoList);

    }

    private void removeChooseVideo() {
        // Drops the attached video by swapping in a new empty list rather than clearing the old
        // one.
        if ( videoList.size() > 0 ){
            videoList = new ArrayList<>();
        }
    }

    //运行压缩视频
    private void runFFmpegRxJava() {
        // The dialog is built once and shown again on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = openProgressDialog();
        } else {
            mProgressDialog.show();
        }

        //输出的文件路径,Environment.getExternalStorageDirectory()==SDCard
        String savePath = Environment.getExternalStorageDirectory() + "/Android/data/com.belvalia.ctck/user";
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        XQLogger.d("XQ_log","压缩前路径 --- " + videoList.get(0).videoModel.video_path);
        XQLogger.d("XQ_log","压缩后路径 --- " + savePath);

        // Names ct.mp4 in that folder as the output, with -y to overwrite it; each space-separated
        // token becomes one array element.
        String command = "ffmpeg -y -i " + videoList.get(0).videoModel.video_path + " -b 2097k -r 30 -vcodec libx264 -preset superfast " + savePath + "/ct.mp4";
        String[] cmd = command.split(" ");

    }

    //创建进度条
    public ProgressDialog openProgressDialog() {
        // A horizontal bar on a 0 to 100 scale; the empty number format hides the count text, and
        // setCancelable(false) stops back from dismissing it. The dialog is already showing when
        // it is returned.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在压缩视频，请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Cancels the dialog if one was made, then shows info through the HUD only when it is
     * non-empty, so null or "" closes silently.
     */
    private void cancelProgressDialog(String info) {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }

        if (!TextUtils.isEmpty(info)) {
            MBProgressHUD.getInstance().MBHUDShow(this, info);
        }
    }

    /**
     * progress is on the 0 to 100 scale set in openProgressDialog.
     */
    private void setProgressDialog(int progress, long currentTime) {
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(progress);
        }
    }

    //权限
    private final static int REQUECT_CODE_WRITE_RECORD = 1;

    /**
     * Both the camera and external-storage write permissions must be held; if either is missing,
     * it requests both under code 1 and returns false.
     */
    private boolean getPermission() {
        String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (EasyPermissions.hasPermissions(this, permissions)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", REQUECT_CODE_WRITE_RECORD, permissions);
        }
        return false;
    }

    @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial only shows a toast.
        Toast.makeText(ReleaseActivity.this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //获取视频文件大小
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            blockSize = getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FormetFileSize(blockSize, sizeType);
    }

    //获取指定文件大小
    private  static long getFileSize(File file) throws Exception
    {
        // The size is the byte count available() reports on a fresh stream; a missing file is
        // created empty and reported as 0.
        long size = 0;
        if (file.exists()){
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        }
        else{
            file.createNewFile();
        }
        return size;
    }

    //转换文件大小
    private static double FormetFileSize(long fileS, int sizeType) {
        // Rounds to two decimals, written with a point whatever the device's locale. For example,
        // 3,500,000 bytes / 1,048,576 = 3.337…, which becomes 3.34 MB. An unknown sizeType returns 0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case 1:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case 2:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case 3:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case 4:
                fileSizeLong = Double.valueOf(df
                        .format((double) fileS / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }




}
