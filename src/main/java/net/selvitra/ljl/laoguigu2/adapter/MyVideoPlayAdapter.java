/*
 * Shows a list of video questions in a RecyclerView, binding each VideoPlayDataBean to a row with
 * asker name, date, avatar, an answer-status button and a cover video player that one shared
 * GSYVideoOptionBuilder configures. Tapping the status button either opens the answer-upload
 * screen or fetches the answer and shows it in a popup through videoPlayASKObserver. Tapping the
 * share icon downloads the video through FileDownloadModel into mCallback. mCallback writes the
 * stream to a file on a new thread, posts to MyHandler for a toast, and asks the media scanner to
 * index the saved file.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.danikula.videocache.HttpProxyCacheServer;
import com.music.player.lib.util.MusicUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayDataBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.FileDownloadModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoPlayQAModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.DataUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.dialog.VideoAnsweredPopupWIndow;
import net.selvitra.ljl.laoguigu2.video.SampleCoverVideo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyVideoPlayAdapter extends RecyclerView.Adapter<MyVideoPlayAdapter.MyViewHolder> {
    private ArrayList<VideoPlayDataBean> mediaItems;
    private VideoAnsweredPopupWIndow videoAnsweredPopupWIndow;
    private VideoPlayQAModel videoPlayObserver;
    /**
     * Base of every saved file name. The timestamp, a random number and ".MP4" are appended
     * straight after "lggQAVideo" with no separator, so files land directly in the camera folder
     * rather than in a subfolder.
     */
    private  String STORE_DOWNLOAD_FILE_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+ "/Camera") + File.separator  +"lggQAVideo";

    /**
     * Receives the answer data for an answered question and shows its first entry in the popup
     * held in videoAnsweredPopupWIndow, a field that is reassigned on every bind.
     */
    private NetAllObserver videoPlayASKObserver = new NetAllObserver<VideoPlayItemEntity>() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onHandle(VideoPlayItemEntity baseEntity) {


                videoAnsweredPopupWIndow.addVideoData(baseEntity.getData().get(0));
                videoAnsweredPopupWIndow.show();

        }
    };
    public static final String TAG = "PlayVideoFragment";
    /**
     * The screen width is read once here and later used to scale cover frames; the single option
     * builder is reused for every row.
     */
    public MyVideoPlayAdapter(Context context){
        mScreenWidth = MusicUtils.getInstance().getScreenWidth(context);
        mContext = context;
        mGSYVideoOptionBuilder = new GSYVideoOptionBuilder();

    }
    /**
     * Keeps the caller's list itself rather than a copy; until this is called, getItemCount
     * reports zero.
     */
    public void addData(ArrayList<VideoPlayDataBean> datas){
        mediaItems = datas; //插入数据
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_layout,parent,false);
        return new MyViewHolder(view);
    }
    //获取当前时间戳
    long getLongDateStr(){
        // Milliseconds since the epoch, used to make downloaded file names distinct.
        Date date = new Date();
        return date.getTime();
    }
    //获取从min起、跨度为max的随机数
    int getRandomNum(int min, int max) {
        // Math.random() is in [0, 1), so with min 100 and max 500 the product is below 500 and
        // truncates to 0..499, giving a result of 100..599.
        return (int)(Math.random()*(double)max) + min;
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position captured here is used later by the click listeners and the Glide callback,
        // so they act on the item bound at this time.
        holder.itemView.setTag(mediaItems.get(position));
        videoAnsweredPopupWIndow = new VideoAnsweredPopupWIndow(AppApplication.currentActivity());
        holder.QAText.setText("问:"+mediaItems.get(position).getSynopsis());
        holder.theadertitle.setText(mediaItems.get(position).getUserName());
        holder.videodate.setText((DataUtil.CanverToString(mediaItems.get(position).getDate())));

        Glide.with(mContext).load(mediaItems.get(position).getImgUrl()).into(holder.headericon);

        holder.alreadyAnswered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0" marks an unanswered question. The upload screen opens only when the
                // user is logged in and their video type equals ConstantUtil.videoType1; otherwise
                // the tap does nothing.
                if(mediaItems.get(position).getStatus().equals("0")) {
                    if (SharedPreferencesUtil.LoginUtil.getLogin()) {
                        if (SharedPreferencesUtil.LoginUtil.getUserInfo().getVideoType().equals(ConstantUtil.videoType1)) {
                            JumpUtils.goUpLoadVideo(AppApplication.currentActivity(),
                                    ConstantUtil.enumVideoWay.Answer.toString(), mediaItems.get(position).getId());
                        }
                    }
                } else {
                    // An answered question loads its answer by id, and the result arrives in
                    // videoPlayASKObserver.
                    videoPlayObserver = new VideoPlayQAModel();
                    videoPlayObserver.loadData(mediaItems.get(position).getId(),videoPlayASKObserver);
                }
            }
        });

        // Text and background are set in both branches, so a recycled row does not keep the
        // previous item's state.
        if(mediaItems.get(position).getStatus().equals("0")){
            holder.alreadyAnswered.setText("未回答");
            holder.alreadyAnswered.setBackground(mContext.getResources().getDrawable(R.drawable.btn_account2));
        }else{
            holder.alreadyAnswered.setText("已回答▶");
            holder.alreadyAnswered.setBackground(mContext.getResources().getDrawable(R.drawable.btn_account));
        }


        // A fresh thumbnail view is created for each bind and handed to the player as its cover.
        // Glide fills it from the video link and shows videopic while loading, on error, or when
        // the link is null.
        ImageView imageView = new ImageView(mContext);
        imageView.setMaxWidth(MyVideoPlayAdapter.getScreenWidth(mContext));

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.videopic)//显示placeholder
                .fallback(R.mipmap.videopic)//当model数据为空时显示fallback
                .error(R.mipmap.videopic);//显示error占位符

        Glide.with(mContext).load(mediaItems.get(position).getLink()).
                apply(options).into(imageView);

        Map<String, String> header = new HashMap<>();

        // The shared builder is overwritten with this row's URL, title and position and then
        // applied to the holder's player. setPlayTag and setPlayPosition together identify which
        // row is playing.
        mGSYVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(mediaItems.get(position).getLink())
                .setVideoTitle(mediaItems.get(position).getSynopsis())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setContinueFromLastPosition(false)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .build(holder.listVideo);
//调整ImageView高度
        Glide.with(mContext)
                .asBitmap()
                .load(mediaItems.get(position).getLink())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A frame for a row that the holder no longer shows is dropped.
                        if (holder.getLayoutPosition() != position) {
                            return;
                        }
                        //根据图片的宽高比例，重新设置ImageView的宽和高
                        int height = resource.getHeight() * mScreenWidth / resource.getWidth();
                        // The height keeps the frame's aspect ratio at full screen width: a
                        // 400x300 frame on a 1080-pixel screen gives 300 * 1080 / 400 = 810.
                        // Multiplying before dividing keeps integer truncation small.
                        holder.listVideo.getThumbImageView().getLayoutParams().height = height;
                        holder.listVideo.getThumbImageView().getLayoutParams().width = getScreenWidth(mContext);
                    }
                });
        // Title, audio and back controls are hidden in list rows; the share icon stays active
        // below.
        holder.listVideo.getTitleTextView().setVisibility(View.INVISIBLE);
        holder.listVideo.getIv_audio_top().setVisibility(View.INVISIBLE);
        holder.listVideo.getBackButton().setVisibility(View.INVISIBLE);
        holder.listVideo.getIv_share_top().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new model is created per tap, and its response goes to mCallback, which saves
                // the file.
                final FileDownloadModel fileDownloadModel = new FileDownloadModel();
                fileDownloadModel.loadData(mediaItems.get(position).getLink(),mCallback);
            }
        });

    }
    /**
     * Device width in pixels, read through MusicUtils at construction and used as the target width
     * when computing the frame height.
     */
    private final int mScreenWidth;
    Context mContext;
    GSYVideoOptionBuilder mGSYVideoOptionBuilder;
    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return mediaItems != null ? mediaItems.size(): 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per inflated row in the constructor, so binds reuse the
         * references.
         */
        SampleCoverVideo listVideo;
        LinearLayout listVideol;
        TextView QAText;
        TextView videodate;
        ImageView headericon;
        TextView theadertitle;
        TextView alreadyAnswered;
        MyViewHolder(View itemView) {
            super(itemView);
            listVideo = itemView.findViewById(R.id.listVideo);
            listVideol = itemView.findViewById(R.id.listVideol);

            QAText = itemView.findViewById(R.id.QAText);
            videodate = itemView.findViewById(R.id.videodate);
            headericon = itemView.findViewById(R.id.headericon);
            theadertitle = itemView.findViewById(R.id.theadertitle);
            alreadyAnswered = itemView.findViewById(R.id.alreadyAnswered);
        }
    }


    /**
     * Reads the width from the default display on each call; it is used for the thumbnail's
     * maximum width and layout width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    HttpProxyCacheServer proxyCacheServer;

    /**
     * 通知系统相册刷新
     */
    private void saveVideoToGallery(Context context, File videofile) {
        //发送广播，通知刷新图库的显示
        Uri localUri = Uri.fromFile(videofile);
        // Asks the media scanner to index the file so it appears in the gallery.
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
        context.sendBroadcast(localIntent);
    }

    retrofit2.Callback mCallback = new retrofit2.Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
            // Only a successful response with a body is saved; other responses show no message.
            if (response != null && response.isSuccessful()) {
                Toast.makeText(AppApplication.currentActivity(), "视频正在保存...", Toast.LENGTH_LONG).show();
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // Writing runs on a new thread because it reads the network stream and writes
                    // to disk, and Android does not allow network I/O on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An IOException from the copy is only printed; the success toast
                                // and the media scan are then skipped.
                                saveDownloadFile(responseBody.byteStream(),

                                        STORE_DOWNLOAD_FILE_PATH +getLongDateStr()+ getRandomNum(100,500)+".MP4");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        }
        // Network failures are ignored without any message.
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    };

    //自定义Handler，保存完成后提示
    MyHandler mMyHandler = new MyHandler();

    /**
     * 保存下载流到sdcard
     * @param in 下载的输入流
     * @param filePath 保存路径
     * @throws IOException
     */
    private void saveDownloadFile(InputStream in, String filePath) throws IOException {
        //创建缓冲输入流
        BufferedInputStream bis = new BufferedInputStream(in);
        //将流保存到路径
        FileOutputStream fos = new FileOutputStream(filePath);
        // Reads in chunks of 102400 bytes until read returns -1, writing only len bytes of each
        // chunk so the last partial chunk adds no stale data.
        try {
            //定义缓存
            byte[] data = new byte[1024 * 100];
            int len;
            //读取缓存bis，保存在字节数据data中
            while ((len = bis.read(data)) != -1){
                //根据字节流数据字节数据data写入到文件流fos中
                fos.write(data, 0, len);
            }
            // The handler shows its toast whatever the message code is.
            Message message = new Message();
            message.what = 4625;
            mMyHandler.sendMessage(message);
            //清除缓存
            fos.flush();
        } finally {
            // Both streams are closed also when reading or writing fails partway.
            //关闭相关流
            fos.close();
            bis.close();
        }
        // The scan is requested only after both streams are closed.
        File fileTarget = new File(filePath);
        //保存视频到相册
        saveVideoToGallery(AppApplication.currentActivity(), fileTarget);

    }

    /**
     * Created in a field initializer with no Looper argument, so it binds to the looper of the
     * thread that constructs the adapter, and the toast runs there.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(mContext, "视频保存成功,请到相册查看", Toast.LENGTH_LONG).show();
        }
    }
}
