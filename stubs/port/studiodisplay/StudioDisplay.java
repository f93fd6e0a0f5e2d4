/*
 * Stand-in for the studio display, a MIDI device this machine lacks. Each message it receives is
 * written as one line of two-digit upper-case hex bytes, appended to the file named by the system
 * property studiodisplay.log, or printed on standard output when that property is unset. When
 * that file can't be opened for appending, open() fails as a port held elsewhere does.
 */
package studiodisplay;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

public class StudioDisplay implements MidiDevice {

    private final MidiDevice.Info info = new MidiDevice.Info("Studio Display", "ZenvaBex", "Studio display stand-in", "1.0") {
    };
    private final List<Receiver> receivers = new ArrayList<Receiver>();
    private PrintStream out;

    @Override
    public MidiDevice.Info getDeviceInfo() {
        return info;
    }

    @Override
    public synchronized void open() throws MidiUnavailableException {
        if (out != null) {
            return;
        }
        String log = System.getProperty("studiodisplay.log");
        if (log == null) {
            out = System.out;
            return;
        }
        try {
            out = new PrintStream(new FileOutputStream(log, true), true);
        } catch (IOException e) {
            throw new MidiUnavailableException("cannot append to " + log + ": " + e.getMessage());
        }
    }

    @Override
    public synchronized void close() {
        if (out != null && out != System.out) {
            out.close();
        }
        out = null;
        receivers.clear();
    }

    @Override
    public synchronized boolean isOpen() {
        return out != null;
    }

    @Override
    public long getMicrosecondPosition() {
        return -1;
    }

    @Override
    public int getMaxReceivers() {
        return -1;
    }

    @Override
    public int getMaxTransmitters() {
        return 0;
    }

    @Override
    public synchronized Receiver getReceiver() {
        Receiver receiver = new Receiver() {
            @Override
            public void send(MidiMessage message, long timeStamp) {
                write(message.getMessage());
            }

            // Closing a receiver only drops it from getReceivers(); its send still writes while
            // the device is open, unlike the javax.sound.midi Receiver contract, under which
            // sending on a closed receiver throws IllegalStateException.
            @Override
            public void close() {
                synchronized (StudioDisplay.this) {
                    receivers.remove(this);
                }
            }
        };
        receivers.add(receiver);
        return receiver;
    }

    @Override
    public synchronized List<Receiver> getReceivers() {
        return new ArrayList<Receiver>(receivers);
    }

    @Override
    public Transmitter getTransmitter() throws MidiUnavailableException {
        throw new MidiUnavailableException("the studio display has no transmitter");
    }

    @Override
    public List<Transmitter> getTransmitters() {
        return new ArrayList<Transmitter>();
    }

    private synchronized void write(byte[] bytes) {
        if (out == null) {
            throw new IllegalStateException("Studio Display is closed");
        }
        StringBuilder line = new StringBuilder();
        for (byte b : bytes) {
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(String.format("%02X", b & 0xFF));
        }
        out.println(line);
    }
}
