/*
 * Builds a modal Instructions dialog with a fixed-size scroll pane and a Close button below it
 * that disposes of the dialog. The scroll pane holds a read-only, word-wrapped text area with the
 * program's usage notes. The constructor builds the components, then packs and centres the dialog
 * on its parent, so the pack sees the scroll pane's preferred size.
 */
package ZenvaBex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Help class: the modal Instructions dialog
 */
public class Help extends JDialog {

    /**
     * Help class constructor
     */
    public Help(Frame parent) {
        // true makes the dialog modal, so the parent frame takes no input until it is closed.
        super(parent, true);
        initComponents();
        // The scroll pane's preferred size of 480 by 360 sets the packed size, not the length of
        // the text, since the text scrolls inside the pane.
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        helpScrollPane = new JScrollPane();
        helpTextArea = new JTextArea();
        buttonPanel = new JPanel();
        closeButton = new JButton();

        // The window's close box and the Close button both end in dispose, so the dialog is
        // released either way.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Instructions");

        helpScrollPane.setPreferredSize(new Dimension(480, 360));

        // Not editable, so the text can be selected and copied but not changed by the user.
        helpTextArea.setEditable(false);
        helpTextArea.setMargin(new Insets(6, 6, 6, 6));
        // With line wrap and word wrap, long paragraphs break at word boundaries to fit the pane's
        // width instead of running off to the right.
        helpTextArea.setLineWrap(true);
        helpTextArea.setWrapStyleWord(true);
        // Plain text describing the main window's controls, with a blank line between paragraphs.
        // It has to be edited by hand whenever those controls change.
        helpTextArea.setText("Studio Display MIDI port: choose the MIDI output the studio display is connected to. "
                + "The brightness, clock, message and duration controls send their commands to it as SysEx messages.\n\n"
                + "Brightness- / Brightness+: make the display darker or brighter.\n\n"
                + "Clock sync: set the display's clock to this computer's time.\n\n"
                + "The eight digits show the message. Click a segment to switch it on or off. "
                + "Between the digits, click the lower spot for a dot or the upper one for a colon; "
                + "all lit delimiters share one shape, so clicking the other shape switches them all to it.\n\n"
                + "Message presets: choosing a preset loads it into the digits. To keep the current digits, "
                + "type a new name in the box and click Add preset. Delete preset removes the chosen preset; "
                + "the built-in presets can't be deleted.\n\n"
                + "Display message: show the current digits on the display now.\n\n"
                + "Set MSG1 for IR .. Set MSG6 for IR: store the current digits as message 1 to 6, "
                + "shown when the display's IR remote asks for it.\n\n"
                + "Message duration for IR / for MIDI: how long a message stays on the display, "
                + "from 0.1 s to 12.7 s; moving a slider sends the new duration.\n\n"
                + "SYSEX: the bytes of the current message, and of the MIDI duration, for use on a timeline. "
                + "Copy SYSEX to clipboard copies them as text; Save to SYSEX file writes them to a .syx file, "
                + "and Save to MIDI file to a .mid file with the message at its start.");
        // Moving the caret to 0 after setting the text makes the dialog open on the first
        // paragraph rather than wherever setText left the caret.
        helpTextArea.setCaretPosition(0);
        helpScrollPane.setViewportView(helpTextArea);

        getContentPane().add(helpScrollPane, BorderLayout.CENTER);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(closeButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disposing releases the dialog and ends its modal state, returning input to the parent.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel buttonPanel;
    private JButton closeButton;
    private JScrollPane helpScrollPane;
    private JTextArea helpTextArea;
    // End of variables declaration//GEN-END:variables
}
