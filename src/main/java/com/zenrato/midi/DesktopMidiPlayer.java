package com.zenrato.midi;

import com.badlogic.gdx.Gdx;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import java.io.IOException;

/**
 * Plays a MIDI file from the internal files through the JDK's sequencer and its default
 * synthesizer.
 */
public class DesktopMidiPlayer implements MidiPlayer
{
    private Sequencer sequencer;
    private Synthesizer synthesizer;

    /**
     * The sequencer is opened first, so when the synthesizer can't get a sound line the failure is
     * printed and the music still runs, silent.
     */
    @Override
    public void open(String filename)
    {
        try
        {
            sequencer = MidiSystem.getSequencer(false);
            sequencer.open();
            sequencer.setSequence(Gdx.files.internal(filename).read());
            synthesizer = MidiSystem.getSynthesizer();
            synthesizer.open();
            sequencer.getTransmitter().setReceiver(synthesizer.getReceiver());
        }
        catch (MidiUnavailableException | InvalidMidiDataException | IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLooping()
    {
        return sequencer.getLoopCount() == Sequencer.LOOP_CONTINUOUSLY;
    }

    @Override
    public void setLooping(boolean looping)
    {
        sequencer.setLoopCount(looping ? Sequencer.LOOP_CONTINUOUSLY : 0);
    }

    /**
     * Starts from where the music stands: the start after stop, the same place after pause.
     */
    @Override
    public void play()
    {
        sequencer.start();
    }

    @Override
    public void pause()
    {
        sequencer.stop();
    }

    @Override
    public void stop()
    {
        sequencer.stop();
        sequencer.setTickPosition(0);
    }

    @Override
    public void release()
    {
        sequencer.close();
        synthesizer.close();
    }

    @Override
    public boolean isPlaying()
    {
        return sequencer.isRunning();
    }

    /**
     * Sets the main volume (controller 7) of every channel; 0 is silent and 1 is full.
     */
    @Override
    public void setVolume(float volume)
    {
        for (MidiChannel channel : synthesizer.getChannels())
        {
            channel.controlChange(7, (int) (volume * 127));
        }
    }
}
