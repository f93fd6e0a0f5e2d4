/*
 * Builds a modal About dialog over a parent frame. It holds a column of two labels, the program
 * name in a bold font four points larger and a subtitle under it, above a single OK button that
 * disposes of the dialog. The constructor lays out the components first, then packs and centres
 * the dialog on the parent.
 */
package ZenvaBex;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * About class: the modal About dialog
 */
public class About extends JDialog {

    /**
     * About class constructor
     */
    public About(Frame parent) {
        // Passing true makes the dialog modal, so while it is shown the parent frame takes no
        // input.
        super(parent, true);
        initComponents();
        // pack has to follow initComponents so the size comes from the finished labels and button.
        // Centring comes after pack so it uses that final size.
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        mainPanel = new JPanel();
        nameLabel = new JLabel();
        titleLabel = new JLabel();
        buttonPanel = new JPanel();
        okButton = new JButton();

        // Closing from the title bar disposes of the dialog, just as OK does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About");
        setResizable(false);

        mainPanel.setBorder(BorderFactory.createEmptyBorder(12, 24, 12, 24));
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.PAGE_AXIS));

        // OR-ing BOLD into the current style keeps any style bit the font already has, and the
        // size grows by four points over the label's default.
        nameLabel.setFont(nameLabel.getFont().deriveFont(nameLabel.getFont().getStyle() | Font.BOLD, nameLabel.getFont().getSize() + 4));
        nameLabel.setText("ZenvaBex Switcher");
        mainPanel.add(nameLabel);

        titleLabel.setText("Studio Display MIDI Remote");
        mainPanel.add(titleLabel);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(okButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel buttonPanel;
    private JPanel mainPanel;
    private JLabel nameLabel;
    private JButton okButton;
    private JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
}
