/*
 * Stand-in for humatic's mmj (de.humatic.mmj), the macOS CoreMIDI library, which no package
 * registry serves. Only what Switcher calls is here, handed on to javax.sound.midi.
 */
package de.humatic.mmj;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;

/**
 * An opened MIDI output: a javax.sound.midi device and its receiver.
 */
public class MidiOutput {

    private final MidiDevice device;
    private final Receiver receiver;

    MidiOutput(MidiDevice device) throws MidiUnavailableException {
        this.device = device;
        device.open();
        receiver = device.getReceiver();
    }

    /**
     * Sends the bytes as one message: a SysexMessage when they start with 0xF0, else a
     * ShortMessage of status and up to two data bytes.
     */
    public void sendMidi(byte[] data) throws InvalidMidiDataException {
        MidiMessage message;
        if ((data[0] & 0xFF) == SysexMessage.SYSTEM_EXCLUSIVE) {
            SysexMessage sysexMessage = new SysexMessage();
            sysexMessage.setMessage(data, data.length);
            message = sysexMessage;
        } else {
            message = new ShortMessage(data[0] & 0xFF, data.length > 1 ? data[1] & 0xFF : 0, data.length > 2 ? data[2] & 0xFF : 0);
        }
        receiver.send(message, -1);
    }

    void close() {
        receiver.close();
        device.close();
    }
}
