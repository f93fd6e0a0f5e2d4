/*
 * JUnit tests that press each send control of one shared Switcher window and compare the lines
 * appended to the log named by the studiodisplay.log property, one hex line per message. Setup
 * deletes the log, starts the program and checks that Studio Display is the selected port. sent
 * and lines look only at lines added during a test, so results don't depend on test order. Each
 * expected message starts with F0 7E 00 07 02 01 00 02, then a command byte and its data, then F7.
 */
package ZenvaBex;

import static ZenvaBex.SwitcherFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every send job, through the Studio Display stand-in port chosen in the port list.
 */
public class SendTest {

    static final File LOG = new File("target/studiodisplay.log");
    static Switcher switcher;

    @BeforeClass
    public static void startProgram() throws Exception {
        LOG.delete();
        System.setProperty("studiodisplay.log", LOG.getPath());
        switcher = start();
        JComboBox<?> ports = get(switcher, "midiPortComboBox");
        assertEquals("Studio Display", ports.getSelectedItem());
    }

    /** What the display received while the buttons were pressed one after another. */
    static List<String> sent(String... buttons) throws Exception {
        // Counting the lines before the presses lets the sublist hold only this call's output,
        // whatever earlier tests wrote.
        int before = lines().size();
        for (String name : buttons) {
            JButton b = get(switcher, name);
            press(b);
        }
        List<String> all = lines();
        return all.subList(before, all.size());
    }

    static List<String> lines() throws Exception {
        // A missing log means nothing has been sent yet, which reads as an empty list.
        return LOG.exists() ? Files.readAllLines(LOG.toPath()) : Arrays.<String>asList();
    }

    @Test
    public void brightnessDownAndUp() throws Exception {
        // Brightness uses command 02, with data 7E for down and 7F for up.
        assertEquals(Arrays.asList("F0 7E 00 07 02 01 00 02 02 7E F7", "F0 7E 00 07 02 01 00 02 02 7F F7"),
                sent("brdButton", "bruButton"));
    }

    @Test
    public void clockSyncSendsTheTimeOfTheSend() throws Exception {
        // Truncating the start time to whole seconds lets a clock sent within the same second
        // count as not before it.
        LocalTime before = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);
        List<String> sent = sent("clksButton1");
        LocalTime after = LocalTime.now();
        // 13 bytes: the 8 header bytes, command 07 at index 8, hour, minute and second at 9 to 11,
        // and F7 at 12.
        int[] b = Arrays.stream(sent.get(0).split(" ")).mapToInt(h -> Integer.parseInt(h, 16)).toArray();
        assertEquals(13, b.length);
        assertEquals(0x07, b[8]);
        LocalTime clock = LocalTime.of(b[9], b[10], b[11]);
        assertFalse(clock.isBefore(before));
        assertFalse(clock.isAfter(after));
    }

    @Test
    public void displayMessageSendsTheCurrentDigits() throws Exception {
        click(get(switcher, "sega0"));
        click(get(switcher, "segg3"));
        click(get(switcher, "segb7"));
        click(get(switcher, "tec2"));
        // sega0 sets seg0 to 01, segg3 sets seg3 to 40 and segb7 sets seg7 to 02. tec2 sets delim
        // to 04, and the shape byte stays 00 for a dot.
        String expected = "F0 7E 00 07 02 01 00 02 16 01 00 00 40 00 00 00 02 04 00 F7";
        assertEquals(Arrays.asList(expected), sent("dmessButton"));
        JLabel label = get(switcher, "sysexLabel");
        assertEquals(expected, label.getText());
    }

    @Test
    public void setMessagesForIrUseTheirOwnCommands() throws Exception {
        // The six Set MSG buttons send the current message with only the command byte at index 8
        // changed: 06, then 26 through 66.
        List<String> sent = sent("messButton1", "messButton2", "messButton3", "messButton4", "messButton5", "messButton6");
        String[] commands = {"06", "26", "36", "46", "56", "66"};
        JLabel label = get(switcher, "sysexLabel");
        String[] message = label.getText().split(" ");
        assertEquals(6, sent.size());
        for (int i = 0; i < 6; i++) {
            message[8] = commands[i];
            assertEquals(String.join(" ", message), sent.get(i));
        }
    }

    @Test
    public void durationSlidersSendAndShowTheirValue() throws Exception {
        final JSlider ir = get(switcher, "irtSlider");
        final JSlider midi = get(switcher, "sxtSlider");
        int before = lines().size();
        // Slider values are tenths of a second, so 15 gives 0x0F and 1.5s, and 25 gives 0x19 and
        // 2.5s. IR uses command 08 and MIDI uses 18, and only the MIDI message is shown in a SYSEX
        // label.
        onEdt(() -> ir.setValue(15));
        onEdt(() -> midi.setValue(25));
        List<String> all = lines();
        assertEquals(Arrays.asList("F0 7E 00 07 02 01 00 02 08 0F F7", "F0 7E 00 07 02 01 00 02 18 19 F7"),
                all.subList(before, all.size()));
        JTextField irText = get(switcher, "irtTextField");
        JTextField midiText = get(switcher, "sxtTextField");
        JLabel midiSysex = get(switcher, "sxtxLabel");
        assertEquals("1.5s", irText.getText());
        assertEquals("2.5s", midiText.getText());
        assertEquals("F0 7E 00 07 02 01 00 02 18 19 F7", midiSysex.getText());
    }

    @Test
    public void aBusyPortShowsTheErrorAndSendsNothing() throws Exception {
        int before = lines().size();
        // A folder can't be opened for appending, so the stand-in port refuses to open.
        System.setProperty("studiodisplay.log", new File("target").getPath());
        try {
            final JSlider ir = get(switcher, "irtSlider");
            // invokeLater is used because the slider's send opens a modal dialog that this thread
            // must answer.
            SwingUtilities.invokeLater(() -> ir.setValue(127));
            assertBusyDialog();
            JButton up = get(switcher, "bruButton");
            pressLater(up);
            assertBusyDialog();
        } finally {
            System.setProperty("studiodisplay.log", LOG.getPath());
        }
        // Neither failed send may add a line to the log.
        assertEquals(before, lines().size());
    }

    private void assertBusyDialog() throws Exception {
        JOptionPane pane = answer("Error: MIDI data have not been sent", "OK");
        assertEquals("The selected MIDI port may be in use by another application!", pane.getMessage());
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
    }
}
