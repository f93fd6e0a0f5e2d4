/*
 * Stand-in for humatic's mmj (de.humatic.mmj), the macOS CoreMIDI library, which no package
 * registry serves. Only what Switcher calls is here, handed on to javax.sound.midi.
 */
package de.humatic.mmj;

/**
 * Told when the list of MIDI outputs changes.
 */
public interface MidiSystemListener {

    void systemChanged();
}
