/*
 * Lets the user pick one of the newest local videos for upload. toLoadVideo runs a MediaStore
 * query on a background thread, building up to ten beans, each with a thumbnail. Back on the main
 * thread it fills the list and previews the first video in the VideoView. Tapping a row previews
 * that video, stores it as the selection and shows the select button. The button passes the
 * selection, plus the videoProbType and id extras read from the launching intent, to the
 * upload-detail screen.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.player.lib.util.MusicUtils;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.MediaItemBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SQLHelper.SQLSelectLocalVideoManager;
import net.selvitra.ljl.laoguigu2.adapter.SelectVideoAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class SelectVideoActitity extends BaseActivity implements SelectVideoAdapter.OnItemClickData, View.OnClickListener {
    private VideoView videoPlayer;
    /**
     * Created with the activity on the main thread, so its messages run there; the only message it
     * handles refreshes the list.
     */
    VideoHandler mVideoHandler = new VideoHandler();
    /**
     * Its value 547 is the literal that VideoHandler's switch matches.
     */
    static int PHOTO_CAMERA = 547;
    private ArrayList<MediaItemBean> searchVideo;
    private SelectVideoAdapter myVideoAdapter;
    private Button selectIndexVideo;
    /**
     * Set to the first video when loading ends and to each tapped row; it stays null if the device
     * has no videos and nothing is tapped.
     */
    private MediaItemBean mMediaItemBean;
    private String videoProbType;
    private int dumpvid;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView videolistRec = findViewById(R.id.videolistRec);
        selectIndexVideo = findViewById(R.id.selectIndexVideo);
        selectIndexVideo.setOnClickListener(this);
        videolistRec.setLayoutManager(new LinearLayoutManager(this));
        myVideoAdapter = new SelectVideoAdapter(this);
        videolistRec.setAdapter(myVideoAdapter);
        videoPlayer = findViewById(R.id.topvideo);
        int mScreenWidth = MusicUtils.getInstance().getScreenWidth(this);
        // Height is three quarters of the width minus 30dp; for example a 1080 px screen at 3x
        // density gives (1080 - 90) * 9 / 12 = 742 px after integer division.
        int itemHeight = (mScreenWidth - MusicUtils.getInstance().dpToPxInt(this, 30)) * 9 / 12;
        videoPlayer.getLayoutParams().height = itemHeight;
        videolistRec.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row gets 20 px below and on both sides, with no top offset.
                outRect.bottom = 20;
                outRect.left = 20;
                outRect.right = 20;
            }
        });
        myVideoAdapter.setOnItemClickData(this);
    }

    @Override
    protected void initData() {
        super.initData();
        videoProbType = getIntent().getStringExtra("videoProbType");
        // Falls back to -1 when the launching intent has no such extra.
        dumpvid = getIntent().getIntExtra(ConstantUtil.vId,-1);
        toLoadVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_video_actitity;
    }

    void toLoadVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query and thumbnail decoding run off the main thread because both can block.
                searchVideo = searchVideo();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter's data changes on the main thread, where the list lays out.
                        myVideoAdapter.addData(searchVideo);
                        // Nothing to preview when the device has no videos
                        if (searchVideo.isEmpty()) {
                            return;
                        }
                        mMediaItemBean = searchVideo.get(0);
                        toLoadOneVideo(searchVideo.get(0));
                    }
                });
                // Posted after the runnable to the same main-thread queue, so the refresh runs
                // after addData.
                Message message = new Message();
                message.what = PHOTO_CAMERA;
                mVideoHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onItemClick(MediaItemBean mediaItemBean) {
        // The select button is revealed only once a row has been tapped.
        selectIndexVideo.setVisibility(View.VISIBLE);
        toLoadOneVideo(mediaItemBean);
        this.mMediaItemBean = mediaItemBean;
        myVideoAdapter.notifyDataSetChanged();
    }

    private void toLoadOneVideo(MediaItemBean mediaItemBean) {
        // The bean's data is the file path from the MediaStore DATA column, turned into a file URI
        // for the player.
        File file = new File(mediaItemBean.getData());
        Uri videoUri = Uri.fromFile(file);
        videoPlayer.setVideoURI(videoUri);
        videoPlayer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectIndexVideo:
                JumpUtils.goUpLoadVideoDetailed(AppApplication.currentActivity(),mMediaItemBean,videoProbType,dumpvid);
                break;
        }
    }

    class VideoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 547:
                    myVideoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * searchVideo appends to this field and returns it, so a repeated call would add rows to the
     * same list.
     */
    ArrayList<MediaItemBean> mediaItems = new ArrayList<>();
    /**
     * The cursor reads by index, so this projection's order fixes columns 0 to 5 used in
     * searchVideo.
     */
    String[] objs = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.DATE_ADDED};

    public ArrayList<MediaItemBean> searchVideo() {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = getContentResolver();
        // Sorting by _ID descending lists the most recently added entries first, and the loop
        // reads at most ten of them.
        Cursor cursor = resolver.query(uri, objs, null, null, MediaStore.Video.Media._ID + " DESC");
        if (cursor != null) {
            int i = 0;
            while (cursor.moveToNext() && i < 10) {
                i++;
                // Any exception while building a row, such as a thumbnail failure, skips only that
                // row, yet it still counts toward the limit of ten.
                try {
                    MediaItemBean mediaItem = new MediaItemBean();
                    String name = cursor.getString(0);//1.视频的名称
                    mediaItem.setName(name);
                    long duration = cursor.getLong(1);//2.视频的总时长
                    mediaItem.setDuration(duration);

                    long size = cursor.getLong(2);//3.视频的大小
                    mediaItem.setSize(size);

                    String data = cursor.getString(3);//4.视频的播放地址
                    mediaItem.setData(data);

                    String artist = cursor.getString(4);//5.视频的作者
                    mediaItem.setArtist(artist);

                    Bitmap image = getVideoThumb(data);
                    mediaItem.setImageUrl(image);
                    long DATE_ADDED = cursor.getLong(5);//添加时间
                    mediaItem.setDATE_ADDED(DATE_ADDED);
                    mediaItems.add(mediaItem);
                } catch (Exception e) {
                }
            }
            cursor.close();
        }


        return mediaItems;
    }

    /**
     * setDataSource takes the file path; getFrameAtTime with no argument returns a frame the
     * retriever chooses, which may be null.
     */
    public Bitmap getVideoThumb(String path) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            // The retriever's native decoder is freed once the frame is taken.
            media.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SQLSelectLocalVideoManager.getInstance().onDestroy();
    }

    /**
     * Guesses a MIME type from the file name through the JDK's name map and falls back to
     * application/octet-stream when no type is known.
     */
    private static String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }
}
