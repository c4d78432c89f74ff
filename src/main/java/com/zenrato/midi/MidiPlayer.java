/*
 * Controls playback of a MIDI file: open, play, pause, stop, looping, volume and release.
 */
package com.zenrato.midi;

public interface MidiPlayer
{
    void open(String filename);

    boolean isLooping();

    void setLooping(boolean looping);

    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    void setVolume(float volume);
}
