/*
 * JUnit tests that press the four save buttons of one shared Switcher window, answer the file
 * choosers and option dialogs they open, and check the files written to target/saved. Setup
 * empties that folder, loads preset 3 and sets the MIDI duration slider to 33, so both SYSEX
 * labels hold fixed bytes for the whole class. Expected file contents are parsed back from the
 * labels' hex text, so each file is compared with what the window shows.
 */
package ZenvaBex;

import static ZenvaBex.SwitcherFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.SysexMessage;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Saving the message and the MIDI duration as .syx and .mid files, in both panels.
 */
public class FileTest {

    static final File DIR = new File("target/saved").getAbsoluteFile();
    static Switcher switcher;

    @BeforeClass
    public static void startProgram() throws Exception {
        System.setProperty("studiodisplay.log", "target/studiodisplay-file.log");
        // Files left from a previous run are deleted so the overwrite prompt only comes up where a
        // test creates the file itself. listFiles is called only when the folder exists, and
        // mkdirs then creates it if needed.
        for (File f : DIR.exists() ? DIR.listFiles() : new File[0]) {
            f.delete();
        }
        DIR.mkdirs();
        switcher = start();
        choosePreset(switcher, 3);
        final JSlider midi = get(switcher, "sxtSlider");
        onEdt(() -> midi.setValue(33));
    }

    /** Presses a save button and, in the chooser it opens, saves under that name. */
    static void save(String button, JFileChooser expected, String name) throws Exception {
        JButton b = get(switcher, button);
        // The press is made without waiting on it, because the press opens a modal chooser that
        // this thread must then answer.
        pressLater(b);
        choose(expected, name);
        // Running an empty task through onEdt makes the test wait until the event queue has
        // reached it, after the save handler's work.
        onEdt(() -> { });
    }

    static void choose(JFileChooser expected, final String name) throws Exception {
        final JFileChooser chooser = pane(JFileChooser.class);
        // assertSame checks that the button opened the shared chooser from GlobMIDI: mfc for .mid
        // files, sfc for .syx files.
        assertSame(expected, chooser);
        onEdt(() -> {
            // A null name cancels the chooser instead of picking a file.
            if (name == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(new File(DIR, name));
                chooser.approveSelection();
            }
        });
    }

    static byte[] bytes(String label) throws Exception {
        JLabel l = get(switcher, label);
        // The label text is space-separated hex pairs. Parsing each pair with radix 16 and casting
        // gives the raw byte, so F0 becomes (byte) 0xF0, which is -16.
        String[] hex = l.getText().split(" ");
        byte[] b = new byte[hex.length];
        for (int i = 0; i < hex.length; i++) {
            b[i] = (byte) Integer.parseInt(hex[i], 16);
        }
        return b;
    }

    @Test
    public void sysexFilesHoldExactlyTheMessage() throws Exception {
        // The name ready, which has no extension, is expected to be saved as ready.syx, while
        // duration.syx keeps its one extension.
        save("savesyxButton", GlobMIDI.sfc, "ready");
        assertArrayEquals(bytes("sysexLabel"), Files.readAllBytes(new File(DIR, "ready.syx").toPath()));
        save("savesyxtButton", GlobMIDI.sfc, "duration.syx");
        assertArrayEquals(bytes("sxtxLabel"), Files.readAllBytes(new File(DIR, "duration.syx").toPath()));
    }

    @Test
    public void midiFilesAreTypeZeroWithTheSysexAtTickZero() throws Exception {
        save("savemidButton", GlobMIDI.mfc, "ready");
        assertMidiFile(new File(DIR, "ready.mid"), bytes("sysexLabel"));
        save("savemidtButton", GlobMIDI.mfc, "duration");
        assertMidiFile(new File(DIR, "duration.mid"), bytes("sxtxLabel"));
    }

    @Test
    public void aMidiFileThatCannotBeWrittenIsReportedAndTheProgramGoesOn() throws Exception {
        Files.write(new File(DIR, "plain").toPath(), "x".getBytes());
        // plain is an ordinary file, so plain/take can't be created inside it. The save fails, the
        // error dialog is answered, and the window must still be open afterwards.
        save("savemidButton", GlobMIDI.mfc, "plain/take");
        answer("Error: file has not been saved", "OK");
        assertTrue(switcher.isDisplayable());
    }

    static void assertMidiFile(File file, byte[] message) throws Exception {
        // Type 0 means a single track, and the SYSEX event must be the first event of that track,
        // at tick 0.
        assertEquals(0, MidiSystem.getMidiFileFormat(file).getType());
        Sequence sequence = MidiSystem.getSequence(file);
        assertEquals(1, sequence.getTracks().length);
        MidiEvent event = sequence.getTracks()[0].get(0);
        assertEquals(0, event.getTick());
        assertTrue(event.getMessage() instanceof SysexMessage);
        assertArrayEquals(message, event.getMessage().getMessage());
    }

    @Test
    public void anExistingFileIsReplacedOnlyAfterYes() throws Exception {
        File keep = new File(DIR, "keep.syx");
        Files.write(keep.toPath(), "old".getBytes());

        JButton b = get(switcher, "savesyxButton");
        pressLater(b);
        choose(GlobMIDI.sfc, "keep");
        // Answering No leads back to the chooser, which is then cancelled, and the old content
        // must be left as it was.
        answer("Overwrite?", "No");
        choose(GlobMIDI.sfc, null);
        onEdt(() -> { });
        assertEquals("old", new String(Files.readAllBytes(keep.toPath())));

        // The second pass answers Yes, and the file must then hold exactly the message bytes.
        pressLater(b);
        choose(GlobMIDI.sfc, "keep");
        answer("Overwrite?", "Yes");
        onEdt(() -> { });
        assertArrayEquals(bytes("sysexLabel"), Files.readAllBytes(keep.toPath()));
    }
}
