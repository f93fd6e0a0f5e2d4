/*
 * Starts the program once over cleared preferences and checks, on that one shared window, that it
 * shows its title, four presets, the single Studio Display port, a sysex line and two menus, and
 * that Help and About open as modal dialogs and close on their buttons.
 */
package ZenvaBex;

import static ZenvaBex.SwitcherFixture.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    static Switcher switcher;

    @BeforeClass
    public static void startProgram() throws Exception {
        switcher = start();
    }

    @Test
    public void windowComesUpWithPresetsAndPorts() throws Exception {
        assertTrue(switcher.isShowing());
        assertEquals("Studio Display MIDI Remote", switcher.getTitle());
        assertEquals(Arrays.asList("Empty", "StArt", "StoP", "GEt.rEAdy"), items(get(switcher, "messCombo")));
        assertEquals(Arrays.asList("Studio Display"), items(get(switcher, "midiPortComboBox")));
        JLabel sysex = get(switcher, "sysexLabel");
        assertEquals("F0 7E 00 07 02 01 00 02 16 00 00 00 00 00 00 00 00 00 00 F7", sysex.getText());
        assertEquals(2, switcher.getJMenuBar().getMenuCount());
    }

    @Test
    public void helpAndAboutOpenAndClose() throws Exception {
        JMenuItem helpItem = get(switcher, "helpMenuItem");
        // The menu item is pressed with invokeLater because clicking it opens a modal dialog, and
        // the click does not return until that dialog closes; dialog() then polls for up to ten
        // seconds until the dialog shows.
        pressLater(helpItem);
        Help help = dialog(Help.class);
        assertTrue(help.isModal());
        press(button(help, "Close"));
        assertFalse(help.isShowing());

        JMenuItem aboutItem = get(switcher, "aboutMenuItem");
        pressLater(aboutItem);
        About about = dialog(About.class);
        assertTrue(about.isModal());
        assertEquals("ZenvaBex Switcher", find(about, JLabel.class).getText());
        press(button(about, "OK"));
        assertFalse(about.isShowing());
    }
}
