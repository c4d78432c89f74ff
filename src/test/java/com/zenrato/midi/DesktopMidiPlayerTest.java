/*
 * Runs DesktopMidiPlayer through open, loop, play, pause, resume, stop, volume and release in one
 * fixed order, checking each step against the player's Java Sound sequencer and synthesizer, which
 * Driver.get fetches.
 */
package com.zenrato.midi;

import com.zenrato.idle.Driver;
import org.junit.Test;

import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

import static org.junit.Assert.*;

public class DesktopMidiPlayerTest {
    @Test
    public void playsLoopsPausesStopsAndReleases() throws InterruptedException {
        Driver.setup();
        DesktopMidiPlayer midi = new DesktopMidiPlayer();
        midi.open("bgm.mid");
        midi.setLooping(true);
        assertTrue(midi.isLooping());
        midi.play();
        // bgm.mid lasts three seconds, so it still plays after that only when it loops.
        Thread.sleep(3500);
        assertTrue(midi.isPlaying());
        Sequencer sequencer = Driver.get(midi, "sequencer");
        midi.pause();
        assertFalse(midi.isPlaying());
        long at = sequencer.getTickPosition();
        assertTrue(at > 0);
        midi.play();
        assertTrue(midi.isPlaying());
        // Resuming continues from the paused tick rather than restarting at zero.
        assertTrue(sequencer.getTickPosition() >= at);
        midi.stop();
        assertFalse(midi.isPlaying());
        // Stop, unlike pause, rewinds the sequencer to tick 0.
        assertEquals(0, sequencer.getTickPosition());

        midi.setVolume(0.5f);
        Synthesizer synthesizer = Driver.get(midi, "synthesizer");
        assertTrue(synthesizer.isOpen());
        // Controller 7 is MIDI channel volume; half of 127 is 63.5, expected as 63.
        assertEquals(63, synthesizer.getChannels()[0].getController(7));
        midi.release();
        assertFalse(synthesizer.isOpen());
    }
}
