/*
 * initData parses the list, picks the track to show, fills the three views and starts playback at
 * that index. The play button and each resume then redraw the button label from isPlaying. The
 * player is the library's shared singleton, so playback goes on after this screen closes, and a
 * resume shows whatever it is doing at that moment.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.music.player.lib.manager.MusicPlayerManager;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.AudioInfo;
import net.selvitra.ljl.laoguigu2.Bean.MusicParams;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

/**
 * 音频播放: shows the track handed over as "KEY_MUSIC_LIST" (MusicParams JSON) and "KEY_MUSIC_ID"
 * (cover, title, author) and plays or pauses it through MusicPlayerManager.
 */
public class MusicPlayerActivity extends BaseActivity {

    ImageView musiccover;
    TextView musictitle;
    TextView musicauthor;
    Button musicplay;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        musiccover = findViewById(R.id.musiccover);
        musictitle = findViewById(R.id.musictitle);
        musicauthor = findViewById(R.id.musicauthor);
        musicplay = findViewById(R.id.musicplay);
        musicplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read right after playOrPause, so it shows the state the manager
                // reports at that moment.
                MusicPlayerManager.getInstance().playOrPause();
                showPlayState();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String jsonMusicList = getIntent().getStringExtra("KEY_MUSIC_LIST");
        // Opened by the player library itself (its activity name) there is no list to start.
        if (jsonMusicList == null) {
            return;
        }
        // With no id extra the lookup uses 0, and if no track has id 0 the first track is picked.
        long musicID = getIntent().getLongExtra("KEY_MUSIC_ID", 0);
        List<AudioInfo> audioInfos = new Gson().fromJson(jsonMusicList, MusicParams.class).getAudioInfos();
        int index = 0;
        // The loop has no break, so the last match wins, and with no match index stays 0; for ids
        // [5, 7, 9] and musicID 7 the index is 1, while musicID 4 picks the first track.
        for (int i = 0; i < audioInfos.size(); i++) {
            if (audioInfos.get(i).getAudioId() == musicID) {
                index = i;
            }
        }
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        AudioInfo audioInfo = audioInfos.get(index);
        musictitle.setText(audioInfo.getAudioName());
        musicauthor.setText(audioInfo.getNickname());
        Glide.with(this).load(audioInfo.getAudioCover()).placeholder(R.mipmap.videopic).error(R.mipmap.videopic).into(musiccover);
        // The whole list goes to the manager with the chosen index, so playback can move on to the
        // other tracks.
        MusicPlayerManager.getInstance().startPlayMusic(audioInfos, index);
    }

    @Override
    protected void initResume() {
        super.initResume();
        showPlayState();
    }

    private void showPlayState() {
        // Shows 暂停 (pause) while playing and 播放 (play) otherwise.
        musicplay.setText(MusicPlayerManager.getInstance().isPlaying() ? "暂停" : "播放");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_player;
    }
}
