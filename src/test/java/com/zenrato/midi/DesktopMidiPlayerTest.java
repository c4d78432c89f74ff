package com.zenrato.midi;

import com.zenrato.idle.Driver;
import org.junit.Test;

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
        midi.pause();
        assertFalse(midi.isPlaying());
        midi.play();
        assertTrue(midi.isPlaying());
        midi.stop();
        assertFalse(midi.isPlaying());

        midi.setVolume(0.5f);
        Synthesizer synthesizer = Driver.get(midi, "synthesizer");
        assertTrue(synthesizer.isOpen());
        assertEquals(63, synthesizer.getChannels()[0].getController(7));
        midi.release();
        assertFalse(synthesizer.isOpen());
    }
}
