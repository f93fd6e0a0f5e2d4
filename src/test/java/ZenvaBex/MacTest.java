/*
 * JUnit tests that start the Switcher as on macOS, by setting GlobMIDI.MACOSX before constructing
 * it, with user preferences cleared and a separate log file. They check that the port list equals
 * the de.humatic.mmj.MidiSystem outputs and that the menu bar holds only Help with Instructions.
 * They also check that Display message writes its SYSEX line to the log and that systemChanged
 * refills the port list.
 */
package ZenvaBex;

import static ZenvaBex.SwitcherFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The macOS branch, which runs through the mmj stand-in: started as main would start it on a Mac.
 */
public class MacTest {

    static final File LOG = new File("target/studiodisplay-mac.log");
    static Switcher switcher;
    static JComboBox<?> ports;

    @BeforeClass
    public static void startAsOnAMac() throws Exception {
        // The log is deleted first so the send test can compare the file's whole content with one
        // line.
        LOG.delete();
        System.setProperty("studiodisplay.log", LOG.getPath());
        Preferences.userNodeForPackage(Switcher.class).clear();
        // The flag is set before the window is created here with new Switcher, so the window is
        // built on the macOS path.
        GlobMIDI.MACOSX = true;
        switcher = new Switcher();
        switcher.setVisible(true);
        ports = get(switcher, "midiPortComboBox");
    }

    @Test
    public void portListIsTheMmjOutputsUnfiltered() throws Exception {
        // The expected names are read from mmj itself, so the test checks the list and count
        // against it as well as the two names it looks for.
        List<String> outputs = Arrays.asList(de.humatic.mmj.MidiSystem.getOutputs());
        assertEquals(outputs, items(ports));
        assertTrue(outputs.contains("Studio Display"));
        // The JDK's software synthesizer, which the other systems' scan leaves out.
        assertTrue(outputs.contains("Gervill"));
        assertEquals(outputs.size(), GlobMIDI.outnum);
    }

    @Test
    public void fileMenuAndAboutItemAreGone() throws Exception {
        assertEquals(1, switcher.getJMenuBar().getMenuCount());
        JMenu help = switcher.getJMenuBar().getMenu(0);
        assertEquals(1, help.getItemCount());
        assertEquals("Instructions...", help.getItem(0).getText());
    }

    @Test
    public void displayMessageReachesThePortThroughMmj() throws Exception {
        // Preset 2 is StoP, whose bytes 73 5C 78 6D sit in seg2 to seg5.
        onEdt(() -> ports.setSelectedItem("Studio Display"));
        choosePreset(switcher, 2);
        JButton display = get(switcher, "dmessButton");
        press(display);
        JLabel sysex = get(switcher, "sysexLabel");
        assertEquals("F0 7E 00 07 02 01 00 02 16 00 00 73 5C 78 6D 00 00 00 00 F7", sysex.getText());
        assertEquals(Arrays.asList(sysex.getText()), Files.readAllLines(LOG.toPath()));
    }

    @Test
    public void systemChangedRebuildsThePortList() throws Exception {
        onEdt(() -> {
            // Emptying both the list and the count first shows that systemChanged rebuilds them
            // instead of keeping old entries.
            ports.removeAllItems();
            GlobMIDI.outnum = 0;
        });
        onEdt(switcher::systemChanged);
        assertEquals(Arrays.asList(de.humatic.mmj.MidiSystem.getOutputs()), items(ports));
        assertEquals(ports.getItemCount(), GlobMIDI.outnum);
    }
}
