/*
 * Stand-in for the studio display, a MIDI device this machine lacks: offers it as one MIDI output
 * port, "Studio Display". Registered through META-INF/services only where this folder is on the
 * classpath (the tests and the README's start command), never in the program's own jar.
 */
package studiodisplay;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class StudioDisplayProvider extends MidiDeviceProvider {

    private static final StudioDisplay DEVICE = new StudioDisplay();

    @Override
    public MidiDevice.Info[] getDeviceInfo() {
        return new MidiDevice.Info[] {DEVICE.getDeviceInfo()};
    }

    @Override
    public MidiDevice getDevice(MidiDevice.Info info) {
        if (!DEVICE.getDeviceInfo().equals(info)) {
            throw new IllegalArgumentException("not a Studio Display: " + info);
        }
        return DEVICE;
    }
}
