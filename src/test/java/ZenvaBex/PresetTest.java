/*
 * JUnit tests for user presets, each starting a fresh Switcher and reading the Switcher package's
 * user Preferences node to see what was stored. The count is kept under USER_PRESETS, and each
 * preset's name and ten bytes under USER_NAMEn and USER_PRESn, numbered from 1. Two tests start
 * the program again with launch and check that the list, with the built-in names first, is read
 * back.
 */
package ZenvaBex;

import static ZenvaBex.SwitcherFixture.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

/**
 * User presets: adding, refusing a name, deleting, and reading them back at the next start.
 */
public class PresetTest {

    static final List<String> BUILT_IN = Arrays.asList("Empty", "StArt", "StoP", "GEt.rEAdy");
    Switcher switcher;
    /**
     * The same node the program stores presets in, so the tests can read the keys directly.
     */
    Preferences prefs = Preferences.userNodeForPackage(Switcher.class);

    @Before
    public void startOverNoPresets() throws Exception {
        System.setProperty("studiodisplay.log", "target/studiodisplay-preset.log");
        // Started for every test, and the USER_PRESETS assertions expect no user presets at the
        // start of each one.
        switcher = start();
    }

    JComboBox<?> presets() throws Exception {
        return get(switcher, "messCombo");
    }

    /**
     * The segment click comes first because a loaded preset locks Add preset; the click unlocks it
     * before the name is typed.
     */
    void addPreset(String segment, String name) throws Exception {
        click(get(switcher, segment));
        typePresetName(switcher, name);
        press(get(switcher, "addPresButton"));
    }

    static List<String> builtInAnd(String... names) {
        List<String> all = new ArrayList<String>(BUILT_IN);
        all.addAll(Arrays.asList(names));
        return all;
    }

    @Test
    public void addedPresetIsSavedAndListedAtTheNextStart() throws Exception {
        // segg0 sets bit 6 of seg0 (0x40) and segb1 sets bit 1 of seg1 (0x02), the only nonzero
        // bytes in the stored array.
        click(get(switcher, "segg0"));
        addPreset("segb1", "Mine");
        assertEquals(builtInAnd("Mine"), items(presets()));
        assertEquals("Mine", presets().getSelectedItem());
        assertFalse(presets().isEditable());
        assertEquals(0x40, GlobMIDI.seg0);
        assertEquals(0x02, GlobMIDI.seg1);
        assertEquals(1, prefs.getInt("USER_PRESETS", 0));
        assertEquals("Mine", prefs.get("USER_NAME1", null));
        assertArrayEquals(new byte[] {0x40, 0x02, 0, 0, 0, 0, 0, 0, 0, 0}, prefs.getByteArray("USER_PRES1", null));

        switcher = launch();
        assertEquals(builtInAnd("Mine"), items(presets()));
        // Index 4 is the first entry after the four built-in presets.
        choosePreset(switcher, 4);
        JLabel sysex = get(switcher, "sysexLabel");
        assertEquals("F0 7E 00 07 02 01 00 02 16 40 02 00 00 00 00 00 00 00 00 F7", sysex.getText());
    }

    @Test
    public void aMissingOrUsedNameAddsNothing() throws Exception {
        click(get(switcher, "sega0"));
        JButton add = get(switcher, "addPresButton");
        // With no name typed, the press brings up the error dialog and adds nothing.
        pressLater(add);
        JOptionPane pane = answer("Preset name error", "OK");
        assertEquals("The preset name is not set or already used!", pane.getMessage());
        assertEquals(BUILT_IN, items(presets()));

        // A used name picks that preset, which locks Add preset.
        typePresetName(switcher, "StoP");
        assertEquals(2, presets().getSelectedIndex());
        assertFalse(add.isEnabled());
        press(add);
        assertEquals(BUILT_IN, items(presets()));
        assertEquals(0, prefs.getInt("USER_PRESETS", 0));
    }

    @Test
    public void deletingAPresetRenumbersTheSavedOnes() throws Exception {
        addPreset("sega0", "A");
        addPreset("segb0", "B");
        addPreset("segc0", "C");
        JButton delete = get(switcher, "delPresButton");
        // Index 3 is built in, so Delete stays disabled; index 5 is B, which can be deleted.
        choosePreset(switcher, 3);
        assertFalse(delete.isEnabled());
        choosePreset(switcher, 5);
        assertTrue(delete.isEnabled());
        press(delete);

        // After B is deleted, C moves to slot 2. Its bytes are 0x07 because the clicks add up:
        // sega0, segb0 and segc0 give 0x01 | 0x02 | 0x04. Slot 3 is removed and the selection goes
        // back to preset 0.
        assertEquals(builtInAnd("A", "C"), items(presets()));
        assertEquals(0, presets().getSelectedIndex());
        assertFalse(delete.isEnabled());
        assertEquals(2, prefs.getInt("USER_PRESETS", 0));
        assertEquals("A", prefs.get("USER_NAME1", null));
        assertEquals("C", prefs.get("USER_NAME2", null));
        assertArrayEquals(new byte[] {0x07, 0, 0, 0, 0, 0, 0, 0, 0, 0}, prefs.getByteArray("USER_PRES2", null));
        assertNull(prefs.get("USER_NAME3", null));
        assertNull(prefs.getByteArray("USER_PRES3", null));

        switcher = launch();
        assertEquals(builtInAnd("A", "C"), items(presets()));
    }
}
