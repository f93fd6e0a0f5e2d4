/*
 * JUnit tests that drive one shared Switcher window to check segment and delimiter editing,
 * built-in preset loading and copying SYSEX text to the clipboard. The window starts once for the
 * class with its own log file, and each test first chooses preset 0. Assertions read GlobMIDI's
 * static fields, the icons on named labels and the SYSEX label's hex text. In that text, the ten
 * bytes after the nine-byte header F0 7E 00 07 02 01 00 02 16 are seg0 to seg7, delim and tecdtec,
 * followed by F7.
 */
package ZenvaBex;

import static ZenvaBex.SwitcherFixture.*;
import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Editing the digits and delimiters, the built-in presets and the clipboard copies.
 */
public class EditTest {

    static Switcher switcher;
    static JComboBox<?> presets;
    static JLabel sysex;

    @BeforeClass
    public static void startProgram() throws Exception {
        // Set before start, so anything sent during these tests is appended to a file kept apart
        // from the other test classes' logs.
        System.setProperty("studiodisplay.log", "target/studiodisplay-edit.log");
        switcher = start();
        presets = get(switcher, "messCombo");
        sysex = get(switcher, "sysexLabel");
    }

    /** Each test starts from the empty preset. */
    @Before
    public void chooseEmpty() throws Exception {
        // Preset 0 is Empty, all ten bytes zero, so each test begins with every segment and
        // delimiter off.
        choosePreset(switcher, 0);
    }

    static JLabel label(String name) throws Exception {
        return get(switcher, name);
    }

    @Test
    public void clickingASegmentTogglesItsBit() throws Exception {
        // segc5 is segment c of digit 5, which is bit 2, so seg5 becomes 0x04 and the sixth data
        // byte of the label reads 04.
        click(label("segc5"));
        assertEquals(0x04, GlobMIDI.seg5);
        assertSame(GlobMIDI.segc[1], label("segc5").getIcon());
        assertEquals("F0 7E 00 07 02 01 00 02 16 00 00 00 00 00 04 00 00 00 00 F7", sysex.getText());
        // Switching f on and c off again: 0x04 | 0x20 = 0x24, then clearing 0x04 leaves 0x20.
        click(label("segf5"));
        click(label("segc5"));
        assertEquals(0x20, GlobMIDI.seg5);
        assertSame(GlobMIDI.segc[0], label("segc5").getIcon());
        assertSame(GlobMIDI.segf[1], label("segf5").getIcon());
        assertEquals("F0 7E 00 07 02 01 00 02 16 00 00 00 00 00 20 00 00 00 00 F7", sysex.getText());
    }

    @Test
    public void delimitersShareOneMaskAndOneShape() throws Exception {
        // The dots numbered 1 and 3 set bits 1 and 3 of delim: 0x02 | 0x08 = 0x0A.
        click(label("tec1"));
        click(label("tec3"));
        assertEquals(0x0A, GlobMIDI.delim);
        assertSame(GlobMIDI.tec[1], label("tec3").getIcon());
        // A colon click while dots are lit keeps the mask and turns every lit dot into a colon.
        click(label("dte5"));
        assertEquals(0x0A, GlobMIDI.delim);
        assertEquals(1, GlobMIDI.tecdtec);
        assertSame(GlobMIDI.dtec[1], label("dte1").getIcon());
        assertSame(GlobMIDI.dtec[0], label("dte5").getIcon());
        assertSame(GlobMIDI.tec[0], label("tec1").getIcon());
        // Once colons are shown, a colon click toggles its own bit.
        click(label("dte3"));
        assertEquals(0x02, GlobMIDI.delim);
        assertEquals("F0 7E 00 07 02 01 00 02 16 00 00 00 00 00 00 00 00 02 01 F7", sysex.getText());
        // And the other way: a dot click turns the lit colon back into a dot.
        click(label("tec6"));
        assertEquals(0x02, GlobMIDI.delim);
        assertEquals(0, GlobMIDI.tecdtec);
        assertSame(GlobMIDI.tec[1], label("tec1").getIcon());
    }

    @Test
    public void aBuiltInPresetLoadsAndLocksUntilASegmentClick() throws Exception {
        JButton add = get(switcher, "addPresButton");
        JButton delete = get(switcher, "delPresButton");
        // Preset 3 is GEt.rEAdy. seg0 is 0x6E, with bit 6 (g) on and bit 0 (a) off, which explains
        // the segg0 and sega0 icons. seg7 is 0x3D, with bit 0 on, and delim 0x10 lights tec4.
        choosePreset(switcher, 3);
        assertEquals("GEt.rEAdy", presets.getSelectedItem());
        assertEquals("F0 7E 00 07 02 01 00 02 16 6E 5E 77 79 50 78 79 3D 10 00 F7", sysex.getText());
        assertEquals(0x3D, GlobMIDI.seg7);
        assertSame(GlobMIDI.segg[1], label("segg0").getIcon());
        assertSame(GlobMIDI.sega[0], label("sega0").getIcon());
        assertSame(GlobMIDI.sega[1], label("sega7").getIcon());
        assertSame(GlobMIDI.tec[1], label("tec4").getIcon());
        // While a built-in preset is shown, the name box is read-only and both preset buttons are
        // disabled.
        assertFalse(presets.isEditable());
        assertFalse(add.isEnabled());
        assertFalse(delete.isEnabled());

        // A segment click turns the digits into an unnamed message: the selection drops to -1, the
        // box becomes editable and Add preset is enabled. Setting bit 0 turns seg0 from 0x6E into
        // 0x6F.
        click(label("sega0"));
        assertEquals(-1, presets.getSelectedIndex());
        assertTrue(presets.isEditable());
        assertTrue(add.isEnabled());
        assertEquals("F0 7E 00 07 02 01 00 02 16 6F 5E 77 79 50 78 79 3D 10 00 F7", sysex.getText());
    }

    @Test
    public void copySysexPutsTheLabelsOnTheClipboard() throws Exception {
        // Preset 1 is StArt, whose bytes appear in the expected clipboard text.
        choosePreset(switcher, 1);
        press(get(switcher, "sysexButton"));
        assertEquals(sysex.getText(), clipboard());
        assertEquals("F0 7E 00 07 02 01 00 02 16 00 00 78 50 77 78 6D 00 00 00 F7", clipboard());

        final JSlider midi = get(switcher, "sxtSlider");
        // Slider value 42 appears as 0x2A after command byte 18 in the MIDI duration label.
        onEdt(() -> midi.setValue(42));
        press(get(switcher, "sxtxButton"));
        assertEquals(label("sxtxLabel").getText(), clipboard());
        assertEquals("F0 7E 00 07 02 01 00 02 18 2A F7", clipboard());
    }

    /**
     * Reads the system clipboard as a string, which expects the program to have put text there.
     */
    static String clipboard() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }
}
