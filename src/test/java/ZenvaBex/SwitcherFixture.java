package ZenvaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts Switcher as main does and reaches its controls, the way a user would use them.
 */
class SwitcherFixture {

    /** Starts the program over empty preferences and returns its window. */
    static Switcher start() throws Exception {
        Preferences.userNodeForPackage(Switcher.class).clear();
        return launch();
    }

    /** Starts the program over the saved preferences, in place of a window already started. */
    static Switcher launch() throws Exception {
        if (GlobMIDI.mainframe != null) {
            onEdt(GlobMIDI.mainframe::dispose);
            GlobMIDI.ml.clear();
            GlobMIDI.mnl.clear();
        }
        Switcher.main(new String[0]);
        return (Switcher) GlobMIDI.mainframe;
    }

    /** Types a name into the preset box and confirms it, as Enter or leaving the box does. */
    static void typePresetName(Switcher s, final String name) throws Exception {
        final JComboBox<?> presets = get(s, "messCombo");
        onEdt(() -> {
            JTextField editor = (JTextField) presets.getEditor().getEditorComponent();
            editor.setText(name);
            editor.postActionEvent();
        });
    }

    /** Chooses a preset in the presets list, as picking it from the list does. */
    static void choosePreset(Switcher s, final int index) throws Exception {
        final JComboBox<?> presets = get(s, "messCombo");
        onEdt(() -> presets.setSelectedIndex(index));
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Switcher s, String name) throws Exception {
        Field f = Switcher.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(s);
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Presses a button on the event thread and waits until it returns. */
    static void press(final AbstractButton b) throws Exception {
        onEdt(b::doClick);
    }

    /** Presses a button that opens a modal dialog, without waiting for it. */
    static void pressLater(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    static void click(final JComponent c) throws Exception {
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    static List<String> items(final JComboBox<?> combo) throws Exception {
        final List<String> names = new ArrayList<String>();
        onEdt(() -> {
            for (int i = 0; i < combo.getItemCount(); i++) {
                names.add(String.valueOf(combo.getItemAt(i)));
            }
        });
        return names;
    }

    /** Waits up to ten seconds for a showing dialog of that class. */
    static <T extends JDialog> T dialog(final Class<T> type) throws Exception {
        return waitFor(type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** Waits up to ten seconds for a showing dialog that holds a T, and returns the T. */
    static <T extends Component> T pane(final Class<T> type) throws Exception {
        return waitFor("dialog with a " + type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                T found = w instanceof JDialog && w.isShowing() ? find((JDialog) w, type) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
    }

    /**
     * Answers the showing message dialog, which must bear that title and close, and returns its
     * pane.
     */
    static JOptionPane answer(String title, String button) throws Exception {
        JOptionPane pane = pane(JOptionPane.class);
        JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(pane);
        assertEquals(title, dialog.getTitle());
        press(button(pane, button));
        assertFalse(dialog.isShowing());
        return pane;
    }

    private static <T> T waitFor(String what, Supplier<T> lookup) throws Exception {
        for (int i = 0; i < 200; i++) {
            T found = lookup.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + what + " showed");
    }

    static <T extends Component> T find(Container c, Class<T> type) {
        return type.cast(find(c, type::isInstance));
    }

    static AbstractButton button(Container c, final String text) {
        return (AbstractButton) find(c, b -> b instanceof AbstractButton && text.equals(((AbstractButton) b).getText()));
    }

    private static Component find(Container c, Predicate<Component> match) {
        for (Component child : c.getComponents()) {
            if (match.test(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
