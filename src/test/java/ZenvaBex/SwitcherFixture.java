package ZenvaBex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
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
    static <T extends JDialog> T dialog(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showed");
    }

    /** Waits up to ten seconds for a showing dialog that holds a T, and returns the T. */
    static <T extends Component> T pane(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                T found = w instanceof JDialog && w.isShowing() ? find((JDialog) w, type) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with a " + type.getSimpleName() + " showed");
    }

    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
