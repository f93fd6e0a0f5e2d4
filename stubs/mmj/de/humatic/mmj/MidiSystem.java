/*
 * Stand-in for humatic's mmj (de.humatic.mmj), the macOS CoreMIDI library, which no package
 * registry serves. Only what Switcher calls is here, handed on to javax.sound.midi.
 */
package de.humatic.mmj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;

/**
 * The MIDI outputs, opened outputs and listeners of the program.
 */
public class MidiSystem {

    private static final List<MidiSystemListener> listeners = new CopyOnWriteArrayList<MidiSystemListener>();
    private static final List<MidiOutput> opened = new ArrayList<MidiOutput>();
    private static Timer watcher;

    public static void initMidiSystem(String clientName, String portName) {
        // javax.sound.midi needs no set-up: its devices are listed on demand.
    }

    /**
     * The javax.sound.midi devices that take receivers, in getMidiDeviceInfo order.
     */
    private static List<MidiDevice> outputs() {
        List<MidiDevice> devices = new ArrayList<MidiDevice>();
        for (MidiDevice.Info info : javax.sound.midi.MidiSystem.getMidiDeviceInfo()) {
            try {
                MidiDevice device = javax.sound.midi.MidiSystem.getMidiDevice(info);
                if (device.getMaxReceivers() != 0) {
                    devices.add(device);
                }
            } catch (MidiUnavailableException e) {
            }
        }
        return devices;
    }

    public static String[] getOutputs() {
        List<MidiDevice> devices = outputs();
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getDeviceInfo().getName();
        }
        return names;
    }

    public static int getNumberOfOutputs() {
        return outputs().size();
    }

    public static synchronized MidiOutput openMidiOutput(int index) throws MidiUnavailableException {
        MidiOutput output = new MidiOutput(outputs().get(index));
        opened.add(output);
        return output;
    }

    /**
     * Calls l.systemChanged() whenever the list of outputs changes; the list is compared once a
     * second.
     */
    public static synchronized void addSystemListener(MidiSystemListener l) {
        listeners.add(l);
        if (watcher == null) {
            watcher = new Timer("mmj outputs", true);
            watcher.schedule(new TimerTask() {
                private String[] last = getOutputs();

                public void run() {
                    String[] now = getOutputs();
                    if (!Arrays.equals(now, last)) {
                        last = now;
                        for (MidiSystemListener listener : listeners) {
                            listener.systemChanged();
                        }
                    }
                }
            }, 1000, 1000);
        }
    }

    public static synchronized void closeMidiSystem() {
        if (watcher != null) {
            watcher.cancel();
            watcher = null;
        }
        listeners.clear();
        for (MidiOutput output : opened) {
            output.close();
        }
        opened.clear();
    }
}
