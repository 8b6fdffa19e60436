/*
 * Carries a list of AudioInfo; the getter and setter pass the list reference through unchanged,
 * null until set.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.util.List;

public class MusicParams {
    private List<AudioInfo> audioInfos;

    public List<AudioInfo> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(List<AudioInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }
}
