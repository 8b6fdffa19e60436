/*
 * Stand-in for the music-player library (audio engine, not rebuilt): the type of a track handed
 * to the player's listeners; callers use it as a type only.
 */
package com.music.player.lib.bean;

public class BaseAudioInfo {
}
