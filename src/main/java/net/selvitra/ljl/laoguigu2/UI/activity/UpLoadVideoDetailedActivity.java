/*
 * Shows a picked video's details and uploads it with a typed description. initData decodes the
 * video from the "mMediaItemBean" JSON extra and fills thumbnail, title, date, duration and size.
 * The tap handler checks the description, converts it with StringUnicodeTool and uploads the file
 * as either an Answer, which carries vid, or a Problems item. It then closes the selection screen
 * and this one without waiting for the upload.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.selvitra.ljl.laoguigu2.Bean.MediaItemBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoUpdateEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoFileUpdateModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Logger;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class UpLoadVideoDetailedActivity extends BaseActivity implements View.OnClickListener {

    ImageView headericon;
    TextView videoTitle, videoSize, videodate, synopsis;
    MediaItemBean mMediaItemBean;
    Button addVideoProblems;
    String videoProbType;
    VideoFileUpdateModel videoFileUpdateModel;
    /**
     * -1 means no id was passed; initData overwrites it only when the vId extra is present.
     */
    int vid = -1;
    /**
     * Built while the activity object is constructed, so currentActivity() is read at that moment,
     * before this activity's onCreate; both handlers do nothing.
     */
    NetAllObserver observer = new NetAllObserver<VideoUpdateEntity>(AppApplication.currentActivity(), true) {

        @Override
        public void onHandle(VideoUpdateEntity baseEntity) {

        }

        @Override
        public void onComplete() {

        }
    };
    String url = "/storage/emulated/0/DCIM/Camera/9826117f28c30ba9bb153778bb6f6737.mp4";

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadVideoDetailedActivity.this.finish();
            }
        });
        headericon = findViewById(R.id.headericon);
        videoTitle = findViewById(R.id.videoTitle);
        videoSize = findViewById(R.id.videoSize);
        videodate = findViewById(R.id.videodate);
        synopsis = findViewById(R.id.synopsis);
        addVideoProblems = findViewById(R.id.addVideoProblems);
        addVideoProblems.setOnClickListener(this);
        videoFileUpdateModel = new VideoFileUpdateModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_load_video_detailed;
    }


    @Override
    public void onClick(View v) {
        // Built for any click and reads mMediaItemBean, so initData must have decoded it first.
        List<String> file = new ArrayList<>();
        file.add(mMediaItemBean.getData());
        switch (v.getId()) {
            case R.id.addVideoProblems:
                String textsynopsis = synopsis.getText().toString();
                // Only an empty description is rejected; for example, "  " passes and is uploaded.
                if (textsynopsis.length() < 1) {
                    ToastUtils.showShort("视频描述不能为空");
                    return;
                }
                String unicodeSynopsis = StringUnicodeTool.stringToUnicode(textsynopsis);
                if (videoFileUpdateModel != null) {
                    // Answer uploads include vid, Problems uploads do not; any other type skips
                    // the upload, but both screens still close.
                    if (videoProbType.equals(ConstantUtil.enumVideoWay.Answer.toString())) {
                        videoFileUpdateModel.loadData(file,
                                mMediaItemBean.getName(),
                                "0",
                                vid,
                                unicodeSynopsis,
                                ConstantUtil.enumVideoWay.Answer.toString(),
                                observer);
                    } else if (videoProbType.equals(ConstantUtil.enumVideoWay.Problems.toString())) {
                        videoFileUpdateModel.loadData(file,
                                mMediaItemBean.getName(),
                                "0",
                                unicodeSynopsis,
                                ConstantUtil.enumVideoWay.Problems.toString(),
                                observer);
                    }
                    // Both screens close right after the upload starts; results go only to the
                    // empty observer.
                    AppApplication.finishActivity(SelectVideoActitity.class);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        Gson gson = new Gson();
        String jsonAskBean = getIntent().getStringExtra("mMediaItemBean");
        videoProbType = getIntent().getStringExtra("videoProbType");
        int dumpvid = getIntent().getIntExtra(ConstantUtil.vId, -1);
        if (dumpvid != -1) {
            vid = dumpvid;
        }
        Log.e("TAG=-=-=-", jsonAskBean);
        // The picked item comes as JSON in an extra and is decoded back into a MediaItemBean.
        mMediaItemBean = gson.fromJson(jsonAskBean, MediaItemBean.class);
        videoTitle.setText(mMediaItemBean.getName());
        headericon.setImageBitmap(mMediaItemBean.getImageUrl());
        headericon.setScaleType(ImageView.ScaleType.FIT_XY);
        // getDATE_ADDED() is MediaStore's DATE_ADDED, in seconds; it is printed in UTC.
        videodate.setText("日期:" + formatDateFromMillis(new Date(mMediaItemBean.getDATE_ADDED() * 1000)) + "时长:" + stringForAudioTime(mMediaItemBean.getDuration()));
        // Integer division truncates: 5,767,168 bytes gives 5632 and then 5, shown "5M"; anything
        // under 1 MiB shows "0M".
        videoSize.setText(mMediaItemBean.getSize() / 1024 / 1024 + "M");

        Logger.e("med", mMediaItemBean.getData());

    }

    /**
     * Always formats in UTC, whatever the device zone: new Date(0) gives "1970-01-01 00:00:00".
     */
    public String formatDateFromMillis(Date millis) {
        String strDateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(strDateFormat);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(millis);
    }

    public String stringForAudioTime(long timeMs) {
        long totalSeconds;
        // Zero, negative or durations of a day or more all show "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {  // 达到一天或不大于0
            return "00:00";
        }
        // For 3,725,000 ms: 3725 s, giving 5 seconds, 2 minutes and 1 hour, so "1:02:05"; 65,000
        // ms gives "01:05".
        totalSeconds = timeMs / 1000; //毫秒转秒
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);

        StringBuilder mFormatBuilder = new StringBuilder();
        // The default locale decides the digits, so some locales print non-ASCII numerals.
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        if (hours > 0) {// hours > 0
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {// hours <= 0
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
