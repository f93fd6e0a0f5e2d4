package ZenvaBex;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.lang.reflect.Method;

/**
 * OSXAdapter class: hooks handler methods into the application menu through java.awt.Desktop
 */
public class OSXAdapter {

    /**
     * Quit invokes m on target; the application quits when m returns true, else the quit is
     * cancelled.
     */
    public static void setQuitHandler(final Object target, final Method m) {
        Desktop.getDesktop().setQuitHandler(new QuitHandler() {
            public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
                if (Boolean.TRUE.equals(invoke(target, m))) {
                    response.performQuit();
                } else {
                    response.cancelQuit();
                }
            }
        });
    }

    /**
     * About invokes m on target.
     */
    public static void setAboutHandler(final Object target, final Method m) {
        Desktop.getDesktop().setAboutHandler(new AboutHandler() {
            public void handleAbout(AboutEvent e) {
                invoke(target, m);
            }
        });
    }

    private static Object invoke(Object target, Method m) {
        try {
            return m.invoke(target);
        } catch (Exception ex) {
            System.err.println("OSXAdapter could not invoke " + m.getName() + ":");
            ex.printStackTrace();
            return null;
        }
    }
}
