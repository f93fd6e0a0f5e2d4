/*
 * Drives a Swing window that edits an eight-digit segment display and sends the result as MIDI
 * System Exclusive messages to a chosen output port. The constructor builds the widgets and lists
 * the output ports, through javax.sound.midi or, when GlobMIDI.MACOSX is set, through the mmj
 * library. It then loads the segment images and fills the preset combo from built-in presets and
 * from presets saved in Preferences. The lit segments of each digit are kept as bit masks in the
 * static GlobMIDI fields seg0..seg7, and delim and tecdtec hold the state of the separators
 * between digits. Mouse clicks flip those bits, and the ev* methods repaint the icons from them.
 * Button and slider handlers pack the masks or slider values into a fixed SysEx frame, then send
 * it, copy its hex text to the clipboard, or write it to a .syx file or a one-track .mid file
 * whose path the save dialogs leave in GlobMIDI.outputFile.
 */
package ZenvaBex;

import de.humatic.mmj.MidiOutput;
import de.humatic.mmj.MidiSystemListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequence;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Track;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Switcher class
 */
public class Switcher extends JFrame implements ActionListener, MidiSystemListener, ClipboardOwner {

    /**
     * Per-user Preferences node for this class's package. The preset code stores USER_PRESETS as a
     * count n plus the pairs USER_NAME1..n and USER_PRES1..n, numbered from 1 with no gaps. The
     * constructor, addPresButtonActionPerformed and delPresButtonActionPerformed all depend on
     * that numbering.
     */
    Preferences prefs = Preferences.userNodeForPackage(getClass());

    /**
     * Switcher class constructor
     */
    public Switcher() {
        // The title passed here is replaced by setTitle in initComponents, so the window title the
        // user sees is set there.
        super("OSXAdapter");
        try {
            // The look and feel has to be set before initComponents creates the widgets, or they
            // would keep the default look. If setting it fails, the exceptions are swallowed and
            // Swing's default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | UnsupportedLookAndFeelException e) {
        }

        // When the program starts through main, GlobMIDI.MACOSX is already set at this point.
        // initComponents reads it to decide which menu entries to keep.
        initComponents();
        GlobMIDI.mainframe = this;
        // Both choosers are created once and kept in GlobMIDI, so a later save dialog opens in the
        // folder used last time. mfc gets the MIDI-file filter and is used by getsavemidfile; sfc
        // gets the SysEx filter and is used by getsavesyxfile.
        GlobMIDI.mfc = new JFileChooser();
        GlobMIDI.sfc = new JFileChooser();
        GlobMIDI.mfc.addChoosableFileFilter(new MidfileFilter());
        GlobMIDI.sfc.addChoosableFileFilter(new SyxfileFilter());
        // Must run after initComponents. On macOS it binds the application-menu Quit and About to
        // this frame's quit() and about() methods; on other systems it does nothing.
        registerForMacOSXEvents();

        // pack sizes the frame from the preferred sizes of its widgets, so the centring below
        // works with the real frame size and not zero.
        pack();
        //Locate the frame on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        // Centres the frame. On a 1920x1080 screen a 600x700 frame is placed at ((1920-600)/2,
        // (1080-700)/2) = (660, 190); integer division drops any half pixel.
        this.setLocation(new Point((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2));

        // Loads the window icon from the class path, so the image has to be packaged next to the
        // classes under /ZenvaBex/.
        setIconImage(new ImageIcon(this.getClass().getResource("/ZenvaBex/32x32.png")).getImage()); //seting frame icon

        //display frame
        setVisible(true);

        //availible MIDI port scann
        boolean forInput = false;
        // Only output-capable ports are wanted. Because forInput is false, a device qualifies when
        // getMaxReceivers() is non-zero, which includes -1, the Java Sound value for an unlimited
        // number of receivers.
        boolean forOutput = true;
        // There are two scanning paths: Java Sound on other systems and mmj on macOS. Either path
        // ends with GlobMIDI.outnum holding the number of real ports added to the combo, and every
        // send handler checks outnum before sending.
        if (!GlobMIDI.MACOSX) {
            int j = 0;
            // aInfos keeps every device that Java Sound reports. Ind maps a combo position to an
            // index in aInfos, because skipped devices leave gaps. Ind is sized to the full list,
            // since at most every device is kept.
            GlobMIDI.aInfos = MidiSystem.getMidiDeviceInfo();
            GlobMIDI.Ind = new int[GlobMIDI.aInfos.length];
            for (int i = 0; i < GlobMIDI.aInfos.length; i++) {
                try {
                    // Getting a MidiDevice from its info object does not open the hardware. Only
                    // the receiver and transmitter limits are read here.
                    MidiDevice device = MidiSystem.getMidiDevice(GlobMIDI.aInfos[i]);
                    boolean bAllowsInput = (device.getMaxTransmitters() != 0);
                    boolean bAllowsOutput = (device.getMaxReceivers() != 0);
                    if ((bAllowsInput && forInput) || (bAllowsOutput && forOutput)) {
                        // Devices whose description starts with Software, Internal or Windows are
                        // skipped. Example: with three output devices where index 1 is skipped,
                        // the combo gets the names of devices 0 and 2, Ind becomes {0, 2, 0} and j
                        // ends at 2. Once the placeholder is removed, combo position 1 sends to
                        // aInfos[2].
                        if ((!GlobMIDI.aInfos[i].getDescription().startsWith("Software"))
                                && (!GlobMIDI.aInfos[i].getDescription().startsWith("Internal"))
                                && (!GlobMIDI.aInfos[i].getDescription().startsWith("Windows"))) {
                            midiPortComboBox.addItem(GlobMIDI.aInfos[i].getName());
                            GlobMIDI.Ind[j] = i;
                            j++;
                        }
                    }
                } catch (MidiUnavailableException e) {
                }
            }

            // outnum counts the devices that were kept, not every device reported. A value of 0
            // makes every send handler return without sending.
            GlobMIDI.outnum = j;
        } else {
            // INIT MMJ
            de.humatic.mmj.MidiSystem.initMidiSystem(null, null);
            // Registers this frame so mmj calls systemChanged when ports are added or removed;
            // systemChanged repeats the listing below.
            de.humatic.mmj.MidiSystem.addSystemListener(this);

            // On macOS the combo position is passed directly to openMidiOutput. The names
            // therefore have to be added in mmj's own order with nothing skipped, unlike on the
            // Java Sound path.
            String[] midiout = de.humatic.mmj.MidiSystem.getOutputs();
            int mmjoutnum = de.humatic.mmj.MidiSystem.getNumberOfOutputs();
            for (int i = 0; i < mmjoutnum; i++) {
                midiPortComboBox.addItem(midiout[i]);
            }
            GlobMIDI.outnum = mmjoutnum;
        }

        //check available devices
        midiPortComboBox.removeItemAt(0);
        // Removing the scanning placeholder at position 0 just above shifts the real ports down to
        // positions 0..outnum-1, which is how Ind and openMidiOutput are indexed. When no port was
        // found, a notice item is added instead. That notice still has a valid combo position, so
        // the send handlers rely on outnum, not on the selection, to refuse sending.
        if (GlobMIDI.outnum == 0) {
            midiPortComboBox.addItem("No MIDI output devices found!");
        }
        // Packs a second time because port names may be wider than the placeholder text the first
        // pack measured.
        pack();

        //initialize fonts and messages array
        GlobMIDI.sega[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A1.png"));
        GlobMIDI.sega[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B1.png"));
        GlobMIDI.segb[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A3.png"));
        GlobMIDI.segb[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B3.png"));
        GlobMIDI.segc[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A6.png"));
        GlobMIDI.segc[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B6.png"));
        GlobMIDI.segd[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A7.png"));
        GlobMIDI.segd[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B7.png"));
        GlobMIDI.sege[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A5.png"));
        GlobMIDI.sege[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B5.png"));
        GlobMIDI.segf[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A2.png"));
        GlobMIDI.segf[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B2.png"));
        GlobMIDI.segg[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/A4.png"));
        GlobMIDI.segg[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/B4.png"));

        // The separator icons follow the same rule: tec and dtec use index 0 while the separator's
        // bit is clear and index 1 while it is set.
        GlobMIDI.tec[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/tecka.png"));
        GlobMIDI.tec[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/Btecka.png"));
        GlobMIDI.dtec[0] = new ImageIcon(this.getClass().getResource("/ZenvaBex/dvojtecka.png"));
        GlobMIDI.dtec[1] = new ImageIcon(this.getClass().getResource("/ZenvaBex/Bdvojtecka.png"));

        //initiate presets combo
        GlobMIDI.ml.add(GlobMIDI.clearmess);
        GlobMIDI.mnl.add(GlobMIDI.clmess);
        GlobMIDI.ml.add(GlobMIDI.startmess);
        GlobMIDI.mnl.add(GlobMIDI.strmess);
        GlobMIDI.ml.add(GlobMIDI.stopmess);
        GlobMIDI.mnl.add(GlobMIDI.stpmess);
        GlobMIDI.ml.add(GlobMIDI.getreadymess);
        GlobMIDI.mnl.add(GlobMIDI.grmess);
        // Selecting index 0 fires messComboActionPerformed. That loads the first preset's bytes
        // into the segment fields, repaints the digits and fills the SysEx label, so the display
        // starts in a consistent state.
        messCombo.setSelectedIndex(0);

        //user presets
        GlobMIDI.userpres = prefs.getInt("USER_PRESETS", 0);
        // User preset k is appended at list index presnum + k - 1. With presnum 4, preset 1 lands
        // at index 4, right after the built-ins. The indexes line up only when presnum equals the
        // number of built-ins added above.
        for (int k = 1; k <= GlobMIDI.userpres; k++) {
            // The count and the numbered keys have to agree. A missing USER_PRES key comes back as
            // the null default and is stored in ml as it is.
            GlobMIDI.ml.add(prefs.getByteArray("USER_PRES" + k, null));
            GlobMIDI.mnl.add(prefs.get("USER_NAME" + k, ""));
            // The name is read back from mnl at its new index, so the combo items and mnl stay in
            // step one for one.
            messCombo.addItem(GlobMIDI.mnl.get(k + GlobMIDI.presnum - 1));
        }
    }

    /**
     * Console logging that the save handlers use for progress lines and cancel notices.
     */
    public static void out(String strMessage) {
        System.out.println(strMessage);
    }

    /**
     * Repaints all eight digits and the separator row from the GlobMIDI fields. Call it after
     * those fields change together, as messComboActionPerformed does after loading a preset; the
     * click handlers repaint only the one label they change.
     */
    public void display() {
        evseg0();
        evseg1();
        evseg2();
        evseg3();
        evseg4();
        evseg5();
        evseg6();
        evseg7();
        evdelim();
    }

    /**
     * Only one kind of separator is lit at a time. With tecdtec 0, the delim mask drives the tec
     * labels and every dte label is forced to its index-0 image; any other tecdtec value does the
     * reverse. Bit n of delim drives position n, so delim 0x05 with tecdtec 0 lights tec0 and
     * tec2.
     */
    public void evdelim() {
        if (GlobMIDI.tecdtec == 0) { //display tecka
            dte0.setIcon(GlobMIDI.dtec[0]);
            dte1.setIcon(GlobMIDI.dtec[0]);
            dte2.setIcon(GlobMIDI.dtec[0]);
            dte3.setIcon(GlobMIDI.dtec[0]);
            dte4.setIcon(GlobMIDI.dtec[0]);
            dte5.setIcon(GlobMIDI.dtec[0]);
            dte6.setIcon(GlobMIDI.dtec[0]);
            // (delim & 2^n) >> n reduces bit n to 0 or 1 so it can index the two-image array. Bit
            // 6, read with & 64, is the highest used, so a 7-bit mask covers all seven separator
            // positions.
            tec0.setIcon(GlobMIDI.tec[GlobMIDI.delim & 1]);
            tec1.setIcon(GlobMIDI.tec[(GlobMIDI.delim & 2) >> 1]);
            tec2.setIcon(GlobMIDI.tec[(GlobMIDI.delim & 4) >> 2]);
            tec3.setIcon(GlobMIDI.tec[(GlobMIDI.delim & 8) >> 3]);
            tec4.setIcon(GlobMIDI.tec[(GlobMIDI.delim & 16) >> 4]);
            tec5.setIcon(GlobMIDI.tec[(GlobMIDI.delim & 32) >> 5]);
            tec6.setIcon(GlobMIDI.tec[(GlobMIDI.delim & 64) >> 6]);
        } else { //display dvojtecka
            tec0.setIcon(GlobMIDI.tec[0]);
            tec1.setIcon(GlobMIDI.tec[0]);
            tec2.setIcon(GlobMIDI.tec[0]);
            tec3.setIcon(GlobMIDI.tec[0]);
            tec4.setIcon(GlobMIDI.tec[0]);
            tec5.setIcon(GlobMIDI.tec[0]);
            tec6.setIcon(GlobMIDI.tec[0]);
            // The same delim mask is applied to the dte labels here. delim keeps its bits when the
            // kind of separator changes, so one mask serves both kinds.
            dte0.setIcon(GlobMIDI.dtec[GlobMIDI.delim & 1]);
            dte1.setIcon(GlobMIDI.dtec[(GlobMIDI.delim & 2) >> 1]);
            dte2.setIcon(GlobMIDI.dtec[(GlobMIDI.delim & 4) >> 2]);
            dte3.setIcon(GlobMIDI.dtec[(GlobMIDI.delim & 8) >> 3]);
            dte4.setIcon(GlobMIDI.dtec[(GlobMIDI.delim & 16) >> 4]);
            dte5.setIcon(GlobMIDI.dtec[(GlobMIDI.delim & 32) >> 5]);
            dte6.setIcon(GlobMIDI.dtec[(GlobMIDI.delim & 64) >> 6]);
        }
    }

    //BOF seg0 */
    public void evseg0() {
        // Refreshes the seven segment labels of digit 0 from seg0. Digit 0 is the rightmost panel
        // in the row, and seg0 travels as byte 9 of every 20-byte display frame.
        evsega0();
        evsegb0();
        evsegc0();
        evsegd0();
        evsege0();
        evsegf0();
        evsegg0();
    }

    /**
     * Bit 0 of seg0 selects the icon for segment a. For example, seg0 = 0x3F has bit 0 set, so
     * segment a shows its set image.
     */
    public void evsega0() {
        sega0.setIcon(GlobMIDI.sega[GlobMIDI.seg0 & 1]);
    }

    /**
     * (seg0 & 2) >> 1 reduces bit 1 to 0 or 1. For seg0 = 0x06 the result is 1, so segment b shows
     * its set image.
     */
    public void evsegb0() {
        segb0.setIcon(GlobMIDI.segb[(GlobMIDI.seg0 & 2) >> 1]);
    }

    /**
     * Bit 2 drives segment c. For seg0 = 0x5B, 0x5B & 4 is 0, so c shows its clear image while a,
     * b, d, e and g are set.
     */
    public void evsegc0() {
        segc0.setIcon(GlobMIDI.segc[(GlobMIDI.seg0 & 4) >> 2]);
    }

    /**
     * Bit 3 drives segment d. For seg0 = 0x08, (8 & 8) >> 3 is 1, so d is the only segment shown
     * as set.
     */
    public void evsegd0() {
        segd0.setIcon(GlobMIDI.segd[(GlobMIDI.seg0 & 8) >> 3]);
    }

    /**
     * Bit 4 drives segment e. The fields are read as ints, so any bits above bit 6 are ignored by
     * all seven of these extractions.
     */
    public void evsege0() {
        sege0.setIcon(GlobMIDI.sege[(GlobMIDI.seg0 & 16) >> 4]);
    }

    /**
     * Bit 5 drives segment f. A mask of 0x20 on its own sets only f.
     */
    public void evsegf0() {
        segf0.setIcon(GlobMIDI.segf[(GlobMIDI.seg0 & 32) >> 5]);
    }

    /**
     * Bit 6 (0x40), the highest bit used, drives segment g. The shift by 6 keeps the array index
     * at 0 or 1.
     */
    public void evsegg0() {
        segg0.setIcon(GlobMIDI.segg[(GlobMIDI.seg0 & 64) >> 6]);
    }
    //EOF seg0 */

    //BOF seg1 */
    public void evseg1() {
        // Digit 1 is second from the right. It reads seg1 with the same bit order, a as bit 0
        // through g as bit 6, and seg1 is byte 10 of the display frame.
        evsega1();
        evsegb1();
        evsegc1();
        evsegd1();
        evsege1();
        evsegf1();
        evsegg1();
    }

    /**
     * seg1 & 1 needs no shift because bit 0 is already 0 or 1. seg1 = 0x01 shows only segment a as
     * set.
     */
    public void evsega1() {
        sega1.setIcon(GlobMIDI.sega[GlobMIDI.seg1 & 1]);
    }

    public void evsegb1() {
        segb1.setIcon(GlobMIDI.segb[(GlobMIDI.seg1 & 2) >> 1]);
    }

    public void evsegc1() {
        segc1.setIcon(GlobMIDI.segc[(GlobMIDI.seg1 & 4) >> 2]);
    }

    public void evsegd1() {
        segd1.setIcon(GlobMIDI.segd[(GlobMIDI.seg1 & 8) >> 3]);
    }

    public void evsege1() {
        sege1.setIcon(GlobMIDI.sege[(GlobMIDI.seg1 & 16) >> 4]);
    }

    public void evsegf1() {
        segf1.setIcon(GlobMIDI.segf[(GlobMIDI.seg1 & 32) >> 5]);
    }

    /**
     * For seg1 = 0x40, (0x40 & 64) >> 6 is 1, so only g is shown as set, a single middle bar.
     */
    public void evsegg1() {
        segg1.setIcon(GlobMIDI.segg[(GlobMIDI.seg1 & 64) >> 6]);
    }

    //EOF seg1 */
    //BOF seg2 */
    public void evseg2() {
        // Digit 2 is third from the right and reads seg2, which is byte 11 of the display frame.
        evsega2();
        evsegb2();
        evsegc2();
        evsegd2();
        evsege2();
        evsegf2();
        evsegg2();
    }

    /**
     * seg2 = 0x7F sets all seven bits, so sega2 and every other label of this digit show their set
     * images.
     */
    public void evsega2() {
        sega2.setIcon(GlobMIDI.sega[GlobMIDI.seg2 & 1]);
    }

    public void evsegb2() {
        segb2.setIcon(GlobMIDI.segb[(GlobMIDI.seg2 & 2) >> 1]);
    }

    public void evsegc2() {
        segc2.setIcon(GlobMIDI.segc[(GlobMIDI.seg2 & 4) >> 2]);
    }

    public void evsegd2() {
        segd2.setIcon(GlobMIDI.segd[(GlobMIDI.seg2 & 8) >> 3]);
    }

    public void evsege2() {
        sege2.setIcon(GlobMIDI.sege[(GlobMIDI.seg2 & 16) >> 4]);
    }

    public void evsegf2() {
        segf2.setIcon(GlobMIDI.segf[(GlobMIDI.seg2 & 32) >> 5]);
    }

    public void evsegg2() {
        segg2.setIcon(GlobMIDI.segg[(GlobMIDI.seg2 & 64) >> 6]);
    }

    //EOF seg2 */
    //BOF seg3 */
    public void evseg3() {
        // Digit 3 reads seg3, byte 12 of the display frame. Its click handlers write the masks as
        // 2, 4 and 8 instead of 0x02, 0x04 and 0x08; the values are the same.
        evsega3();
        evsegb3();
        evsegc3();
        evsegd3();
        evsege3();
        evsegf3();
        evsegg3();
    }

    /**
     * seg3 = 0x00 leaves every bit clear, so all seven labels of digit 3 fall back to their
     * index-0 images.
     */
    public void evsega3() {
        sega3.setIcon(GlobMIDI.sega[GlobMIDI.seg3 & 1]);
    }

    public void evsegb3() {
        segb3.setIcon(GlobMIDI.segb[(GlobMIDI.seg3 & 2) >> 1]);
    }

    public void evsegc3() {
        segc3.setIcon(GlobMIDI.segc[(GlobMIDI.seg3 & 4) >> 2]);
    }

    public void evsegd3() {
        segd3.setIcon(GlobMIDI.segd[(GlobMIDI.seg3 & 8) >> 3]);
    }

    public void evsege3() {
        sege3.setIcon(GlobMIDI.sege[(GlobMIDI.seg3 & 16) >> 4]);
    }

    public void evsegf3() {
        segf3.setIcon(GlobMIDI.segf[(GlobMIDI.seg3 & 32) >> 5]);
    }

    public void evsegg3() {
        segg3.setIcon(GlobMIDI.segg[(GlobMIDI.seg3 & 64) >> 6]);
    }

    //EOF seg3 */
    //BOF seg4 */
    public void evseg4() {
        // Digit 4 reads seg4, byte 13 of the display frame. It sits to the left of the separator
        // slot del3.
        evsega4();
        evsegb4();
        evsegc4();
        evsegd4();
        evsege4();
        evsegf4();
        evsegg4();
    }

    /**
     * seg4 = 0x3F sets bits 0 to 5, so a to f show as set and g stays clear.
     */
    public void evsega4() {
        sega4.setIcon(GlobMIDI.sega[GlobMIDI.seg4 & 1]);
    }

    public void evsegb4() {
        segb4.setIcon(GlobMIDI.segb[(GlobMIDI.seg4 & 2) >> 1]);
    }

    public void evsegc4() {
        segc4.setIcon(GlobMIDI.segc[(GlobMIDI.seg4 & 4) >> 2]);
    }

    public void evsegd4() {
        segd4.setIcon(GlobMIDI.segd[(GlobMIDI.seg4 & 8) >> 3]);
    }

    public void evsege4() {
        sege4.setIcon(GlobMIDI.sege[(GlobMIDI.seg4 & 16) >> 4]);
    }

    public void evsegf4() {
        segf4.setIcon(GlobMIDI.segf[(GlobMIDI.seg4 & 32) >> 5]);
    }

    public void evsegg4() {
        segg4.setIcon(GlobMIDI.segg[(GlobMIDI.seg4 & 64) >> 6]);
    }

    //EOF seg4 */
    //BOF seg5 */
    public void evseg5() {
        // Digit 5 reads seg5, byte 14 of the display frame.
        evsega5();
        evsegb5();
        evsegc5();
        evsegd5();
        evsege5();
        evsegf5();
        evsegg5();
    }

    /**
     * seg5 = 0x7E has bit 0 clear, so segment a keeps its clear image while the other six are set.
     */
    public void evsega5() {
        sega5.setIcon(GlobMIDI.sega[GlobMIDI.seg5 & 1]);
    }

    public void evsegb5() {
        segb5.setIcon(GlobMIDI.segb[(GlobMIDI.seg5 & 2) >> 1]);
    }

    public void evsegc5() {
        segc5.setIcon(GlobMIDI.segc[(GlobMIDI.seg5 & 4) >> 2]);
    }

    public void evsegd5() {
        segd5.setIcon(GlobMIDI.segd[(GlobMIDI.seg5 & 8) >> 3]);
    }

    public void evsege5() {
        sege5.setIcon(GlobMIDI.sege[(GlobMIDI.seg5 & 16) >> 4]);
    }

    public void evsegf5() {
        segf5.setIcon(GlobMIDI.segf[(GlobMIDI.seg5 & 32) >> 5]);
    }

    public void evsegg5() {
        segg5.setIcon(GlobMIDI.segg[(GlobMIDI.seg5 & 64) >> 6]);
    }

    //EOF seg5 */
    //BOF seg6 */
    public void evseg6() {
        // Digit 6 reads seg6, byte 15 of the display frame. It sits between separator slots del6
        // and del5.
        evsega6();
        evsegb6();
        evsegc6();
        evsegd6();
        evsege6();
        evsegf6();
        evsegg6();
    }

    /**
     * seg6 = 0x77 has bit 3 clear, so only segment d of this digit stays unlit.
     */
    public void evsega6() {
        sega6.setIcon(GlobMIDI.sega[GlobMIDI.seg6 & 1]);
    }

    public void evsegb6() {
        segb6.setIcon(GlobMIDI.segb[(GlobMIDI.seg6 & 2) >> 1]);
    }

    public void evsegc6() {
        segc6.setIcon(GlobMIDI.segc[(GlobMIDI.seg6 & 4) >> 2]);
    }

    public void evsegd6() {
        segd6.setIcon(GlobMIDI.segd[(GlobMIDI.seg6 & 8) >> 3]);
    }

    public void evsege6() {
        sege6.setIcon(GlobMIDI.sege[(GlobMIDI.seg6 & 16) >> 4]);
    }

    public void evsegf6() {
        segf6.setIcon(GlobMIDI.segf[(GlobMIDI.seg6 & 32) >> 5]);
    }

    public void evsegg6() {
        segg6.setIcon(GlobMIDI.segg[(GlobMIDI.seg6 & 64) >> 6]);
    }

    //EOF seg6 */
    //BOF seg7 */
    public void evseg7() {
        // Digit 7 is the leftmost panel, because initComponents adds seg7 first to the
        // left-to-right FlowLayout. seg7 is byte 16, the last digit byte before delim.
        evsega7();
        evsegb7();
        evsegc7();
        evsegd7();
        evsege7();
        evsegf7();
        evsegg7();
    }

    /**
     * seg7 = 0x6D has bit 0 set, so segment a shows its set image; b and e are the clear bits in
     * that mask.
     */
    public void evsega7() {
        sega7.setIcon(GlobMIDI.sega[GlobMIDI.seg7 & 1]);
    }

    public void evsegb7() {
        segb7.setIcon(GlobMIDI.segb[(GlobMIDI.seg7 & 2) >> 1]);
    }

    public void evsegc7() {
        segc7.setIcon(GlobMIDI.segc[(GlobMIDI.seg7 & 4) >> 2]);
    }

    public void evsegd7() {
        segd7.setIcon(GlobMIDI.segd[(GlobMIDI.seg7 & 8) >> 3]);
    }

    public void evsege7() {
        sege7.setIcon(GlobMIDI.sege[(GlobMIDI.seg7 & 16) >> 4]);
    }

    public void evsegf7() {
        segf7.setIcon(GlobMIDI.segf[(GlobMIDI.seg7 & 32) >> 5]);
    }

    public void evsegg7() {
        segg7.setIcon(GlobMIDI.segg[(GlobMIDI.seg7 & 64) >> 6]);
    }
    //EOF seg7 */

    public void ourCustomPaintingMethod(Graphics g) {
        // Draws a fixed text with its baseline at x 20, y 20 on whatever Graphics object it is
        // given.
        g.drawString("Hey hey hey", 20, 20);
    }

    // Hooks the quit and about handlers into the Mac OS X application menu
    public void registerForMacOSXEvents() {
        // Runs only on macOS; on other systems Exit and About are reached through the File and
        // Help menus.
        if (GlobMIDI.MACOSX) {
            try {
                // quit() and about() are looked up by name with no parameters. Renaming either
                // method or giving it parameters makes getDeclaredMethod throw; the exception is
                // caught and printed, and the handlers stay unset.
                OSXAdapter.setQuitHandler(this, getClass().getDeclaredMethod("quit"));
                OSXAdapter.setAboutHandler(this, getClass().getDeclaredMethod("about"));
            } catch (Exception e) {
                System.err.println("Error while loading the OSXAdapter:");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true and does no cleanup of its own. Unlike exitForm, it does not close the mmj MIDI
     * system.
     */
    public boolean quit() {
        return true;
    }

    /**
     * Shows the same dialog as the Help menu's About item. On macOS this is the only way to reach
     * it, because initComponents removes that item there.
     */
    public void about() {
        new About(this).setVisible(true);
    }

    /**
     * Creates every widget first, then configures and nests them. The order of the jPanel5.add
     * calls, not the order of creation, decides the left-to-right order of digits and separators.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        midiPortComboBox = new JComboBox<String>();
        jPanel2 = new JPanel();
        brdButton = new JButton();
        bruButton = new JButton();
        jPanel3 = new JPanel();
        clksButton1 = new JButton();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        seg7 = new JPanel();
        sega7 = new JLabel();
        segb7 = new JLabel();
        segc7 = new JLabel();
        segd7 = new JLabel();
        sege7 = new JLabel();
        segf7 = new JLabel();
        segg7 = new JLabel();
        del6 = new JPanel();
        dte6 = new JLabel();
        tec6 = new JLabel();
        seg6 = new JPanel();
        sega6 = new JLabel();
        segb6 = new JLabel();
        segc6 = new JLabel();
        segd6 = new JLabel();
        sege6 = new JLabel();
        segf6 = new JLabel();
        segg6 = new JLabel();
        del5 = new JPanel();
        dte5 = new JLabel();
        tec5 = new JLabel();
        seg5 = new JPanel();
        sega5 = new JLabel();
        segb5 = new JLabel();
        segc5 = new JLabel();
        segd5 = new JLabel();
        sege5 = new JLabel();
        segf5 = new JLabel();
        segg5 = new JLabel();
        del4 = new JPanel();
        dte4 = new JLabel();
        tec4 = new JLabel();
        seg4 = new JPanel();
        sega4 = new JLabel();
        segb4 = new JLabel();
        segc4 = new JLabel();
        segd4 = new JLabel();
        sege4 = new JLabel();
        segf4 = new JLabel();
        segg4 = new JLabel();
        del3 = new JPanel();
        dte3 = new JLabel();
        tec3 = new JLabel();
        seg3 = new JPanel();
        sega3 = new JLabel();
        segb3 = new JLabel();
        segc3 = new JLabel();
        segd3 = new JLabel();
        sege3 = new JLabel();
        segf3 = new JLabel();
        segg3 = new JLabel();
        del2 = new JPanel();
        dte2 = new JLabel();
        tec2 = new JLabel();
        seg2 = new JPanel();
        sega2 = new JLabel();
        segb2 = new JLabel();
        segc2 = new JLabel();
        segd2 = new JLabel();
        sege2 = new JLabel();
        segf2 = new JLabel();
        segg2 = new JLabel();
        del1 = new JPanel();
        dte1 = new JLabel();
        tec1 = new JLabel();
        seg1 = new JPanel();
        sega1 = new JLabel();
        segb1 = new JLabel();
        segc1 = new JLabel();
        segd1 = new JLabel();
        sege1 = new JLabel();
        segf1 = new JLabel();
        segg1 = new JLabel();
        del0 = new JPanel();
        dte0 = new JLabel();
        tec0 = new JLabel();
        seg0 = new JPanel();
        sega0 = new JLabel();
        segb0 = new JLabel();
        segc0 = new JLabel();
        segd0 = new JLabel();
        sege0 = new JLabel();
        segf0 = new JLabel();
        segg0 = new JLabel();
        jPanel6 = new JPanel();
        jLabel2 = new JLabel();
        messCombo = new JComboBox<String>();
        addPresButton = new JButton();
        delPresButton = new JButton();
        jPanel7 = new JPanel();
        dmessButton = new JButton();
        jPanel16 = new JPanel();
        messButton1 = new JButton();
        messButton2 = new JButton();
        messButton3 = new JButton();
        jPanel17 = new JPanel();
        messButton4 = new JButton();
        messButton5 = new JButton();
        messButton6 = new JButton();
        jPanel14 = new JPanel();
        jPanel8 = new JPanel();
        jLabel3 = new JLabel();
        sysexLabel = new JLabel();
        jPanel9 = new JPanel();
        sysexButton = new JButton();
        savesyxButton = new JButton();
        savemidButton = new JButton();
        jPanel10 = new JPanel();
        jLabel4 = new JLabel();
        irtSlider = new JSlider();
        irtTextField = new JTextField();
        jPanel11 = new JPanel();
        jLabel5 = new JLabel();
        sxtSlider = new JSlider();
        sxtTextField = new JTextField();
        jPanel15 = new JPanel();
        jPanel12 = new JPanel();
        jLabel6 = new JLabel();
        sxtxLabel = new JLabel();
        jPanel13 = new JPanel();
        sxtxButton = new JButton();
        savesyxtButton = new JButton();
        savemidtButton = new JButton();
        mainMenu = new JMenuBar();
        fileMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        helppMenu = new JMenu();
        helpMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();

        setTitle("Studio Display MIDI Remote");
        // Closing the window goes through exitForm, which also shuts mmj down on macOS before the
        // JVM exits.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        mainPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        mainPanel.setMinimumSize(new Dimension(297, 200));
        mainPanel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                mainPanelComponentResized(evt);
            }
        });
        // Stacks the port row, the brightness row, the clock row and the display block from top to
        // bottom, in the order they are added below.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.PAGE_AXIS));

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        jLabel1.setText("Studio Display MIDI port:");
        jPanel1.add(jLabel1);

        midiPortComboBox.setMaximumRowCount(24);
        // This single placeholder item is what the constructor removes with removeItemAt(0) after
        // scanning, so the port names appended after it move into positions 0 onward.
        midiPortComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {"scanning available MIDI ports..."}));
        midiPortComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                midiPortComboBoxActionPerformed(evt);
            }
        });
        jPanel1.add(midiPortComboBox);

        mainPanel.add(jPanel1);

        jPanel2.setBorder(BorderFactory.createEtchedBorder());

        // The Brightness- and Brightness+ buttons send frames that differ only in byte 9: 0x7E for
        // this one and 0x7F for the other.
        brdButton.setText("Brightness-");
        brdButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                brdButtonActionPerformed(evt);
            }
        });
        jPanel2.add(brdButton);

        bruButton.setText("Brightness+");
        bruButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bruButtonActionPerformed(evt);
            }
        });
        jPanel2.add(bruButton);

        mainPanel.add(jPanel2);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        // Sends the computer's current local time; the frame is built in
        // clksButton1ActionPerformed.
        clksButton1.setText("Clock sync");
        clksButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clksButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(clksButton1);

        mainPanel.add(jPanel3);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.PAGE_AXIS));

        jPanel5.setBackground(new Color(60, 60, 60));
        // A FlowLayout with no horizontal gap keeps the digit and separator panels touching; the
        // 5-pixel vertical gap pads the row top and bottom.
        jPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

        seg7.setBackground(new Color(60, 60, 60));
        seg7.setMinimumSize(new Dimension(100, 100));
        // AbsoluteLayout places each segment label at a fixed pixel offset. The offsets put a at
        // the top (13,10), f and b at the upper left and right, g in the middle (10,34), e and c
        // at the lower left and right, and d at the bottom (5,58), the usual seven-segment
        // lettering.
        seg7.setLayout(new AbsoluteLayout());

        // Every label starts with its clear-bit A image until the constructor's
        // setSelectedIndex(0) loads the first preset and repaints through display().
        sega7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega7MouseClicked(evt);
            }
        });
        // Width and height of -1 let AbsoluteLayout use the label's preferred size, which here is
        // the size of its icon.
        seg7.add(sega7, new AbsoluteConstraints(13, 10, -1, -1));

        segb7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb7MouseClicked(evt);
            }
        });
        seg7.add(segb7, new AbsoluteConstraints(36, 12, -1, -1));

        segc7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc7MouseClicked(evt);
            }
        });
        seg7.add(segc7, new AbsoluteConstraints(31, 38, -1, -1));

        segd7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd7MouseClicked(evt);
            }
        });
        seg7.add(segd7, new AbsoluteConstraints(5, 58, -1, -1));

        sege7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege7MouseClicked(evt);
            }
        });
        seg7.add(sege7, new AbsoluteConstraints(1, 38, -1, -1));

        segf7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf7MouseClicked(evt);
            }
        });
        seg7.add(segf7, new AbsoluteConstraints(7, 12, -1, -1));

        segg7.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg7MouseClicked(evt);
            }
        });
        seg7.add(segg7, new AbsoluteConstraints(10, 34, -1, -1));

        // seg7 is added to jPanel5 first, so the row reads seg7, del6, seg6, del5 and so on down
        // to del0, seg0. Separator slot n therefore sits between digit n+1 and digit n.
        jPanel5.add(seg7);

        del6.setBackground(new Color(60, 60, 60));
        del6.setMinimumSize(new Dimension(100, 100));
        // Separator panel: dte is placed at (1,26) and tec lower down at (0,58). Both kinds share
        // one slot, and evdelim decides which of them is lit.
        del6.setLayout(new AbsoluteLayout());

        dte6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte6MouseClicked(evt);
            }
        });
        del6.add(dte6, new AbsoluteConstraints(1, 26, -1, -1));

        tec6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec6MouseClicked(evt);
            }
        });
        del6.add(tec6, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del6);

        seg6.setBackground(new Color(60, 60, 60));
        seg6.setMinimumSize(new Dimension(100, 100));
        seg6.setLayout(new AbsoluteLayout());

        sega6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega6MouseClicked(evt);
            }
        });
        seg6.add(sega6, new AbsoluteConstraints(13, 10, -1, -1));

        segb6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb6MouseClicked(evt);
            }
        });
        seg6.add(segb6, new AbsoluteConstraints(36, 12, -1, -1));

        segc6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc6MouseClicked(evt);
            }
        });
        seg6.add(segc6, new AbsoluteConstraints(31, 38, -1, -1));

        segd6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd6MouseClicked(evt);
            }
        });
        seg6.add(segd6, new AbsoluteConstraints(5, 58, -1, -1));

        sege6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege6MouseClicked(evt);
            }
        });
        seg6.add(sege6, new AbsoluteConstraints(1, 38, -1, -1));

        segf6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf6MouseClicked(evt);
            }
        });
        seg6.add(segf6, new AbsoluteConstraints(7, 12, -1, -1));

        segg6.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg6MouseClicked(evt);
            }
        });
        seg6.add(segg6, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg6);

        del5.setBackground(new Color(60, 60, 60));
        del5.setMinimumSize(new Dimension(100, 100));
        del5.setLayout(new AbsoluteLayout());

        dte5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte5MouseClicked(evt);
            }
        });
        del5.add(dte5, new AbsoluteConstraints(1, 26, -1, -1));

        tec5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec5MouseClicked(evt);
            }
        });
        del5.add(tec5, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del5);

        seg5.setBackground(new Color(60, 60, 60));
        seg5.setMinimumSize(new Dimension(100, 100));
        seg5.setLayout(new AbsoluteLayout());

        sega5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega5MouseClicked(evt);
            }
        });
        seg5.add(sega5, new AbsoluteConstraints(13, 10, -1, -1));

        segb5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb5MouseClicked(evt);
            }
        });
        seg5.add(segb5, new AbsoluteConstraints(36, 12, -1, -1));

        segc5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc5MouseClicked(evt);
            }
        });
        seg5.add(segc5, new AbsoluteConstraints(31, 38, -1, -1));

        segd5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd5MouseClicked(evt);
            }
        });
        seg5.add(segd5, new AbsoluteConstraints(5, 58, -1, -1));

        sege5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege5MouseClicked(evt);
            }
        });
        seg5.add(sege5, new AbsoluteConstraints(1, 38, -1, -1));

        segf5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf5MouseClicked(evt);
            }
        });
        seg5.add(segf5, new AbsoluteConstraints(7, 12, -1, -1));

        segg5.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg5MouseClicked(evt);
            }
        });
        seg5.add(segg5, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg5);

        del4.setBackground(new Color(60, 60, 60));
        del4.setMinimumSize(new Dimension(100, 100));
        del4.setLayout(new AbsoluteLayout());

        dte4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte4MouseClicked(evt);
            }
        });
        del4.add(dte4, new AbsoluteConstraints(1, 26, -1, -1));

        tec4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec4MouseClicked(evt);
            }
        });
        del4.add(tec4, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del4);

        seg4.setBackground(new Color(60, 60, 60));
        seg4.setMinimumSize(new Dimension(100, 100));
        seg4.setLayout(new AbsoluteLayout());

        sega4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega4MouseClicked(evt);
            }
        });
        seg4.add(sega4, new AbsoluteConstraints(13, 10, -1, -1));

        segb4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb4MouseClicked(evt);
            }
        });
        seg4.add(segb4, new AbsoluteConstraints(36, 12, -1, -1));

        segc4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc4MouseClicked(evt);
            }
        });
        seg4.add(segc4, new AbsoluteConstraints(31, 38, -1, -1));

        segd4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd4MouseClicked(evt);
            }
        });
        seg4.add(segd4, new AbsoluteConstraints(5, 58, -1, -1));

        sege4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege4MouseClicked(evt);
            }
        });
        seg4.add(sege4, new AbsoluteConstraints(1, 38, -1, -1));

        segf4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf4MouseClicked(evt);
            }
        });
        seg4.add(segf4, new AbsoluteConstraints(7, 12, -1, -1));

        segg4.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg4MouseClicked(evt);
            }
        });
        seg4.add(segg4, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg4);

        del3.setBackground(new Color(60, 60, 60));
        del3.setMinimumSize(new Dimension(100, 100));
        del3.setLayout(new AbsoluteLayout());

        dte3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte3MouseClicked(evt);
            }
        });
        del3.add(dte3, new AbsoluteConstraints(1, 26, -1, -1));

        tec3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec3MouseClicked(evt);
            }
        });
        del3.add(tec3, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del3);

        seg3.setBackground(new Color(60, 60, 60));
        seg3.setMinimumSize(new Dimension(100, 100));
        seg3.setLayout(new AbsoluteLayout());

        sega3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega3MouseClicked(evt);
            }
        });
        seg3.add(sega3, new AbsoluteConstraints(13, 10, -1, -1));

        segb3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb3MouseClicked(evt);
            }
        });
        seg3.add(segb3, new AbsoluteConstraints(36, 12, -1, -1));

        segc3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc3MouseClicked(evt);
            }
        });
        seg3.add(segc3, new AbsoluteConstraints(31, 38, -1, -1));

        segd3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd3MouseClicked(evt);
            }
        });
        seg3.add(segd3, new AbsoluteConstraints(5, 58, -1, -1));

        sege3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege3MouseClicked(evt);
            }
        });
        seg3.add(sege3, new AbsoluteConstraints(1, 38, -1, -1));

        segf3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf3MouseClicked(evt);
            }
        });
        seg3.add(segf3, new AbsoluteConstraints(7, 12, -1, -1));

        segg3.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg3MouseClicked(evt);
            }
        });
        seg3.add(segg3, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg3);

        del2.setBackground(new Color(60, 60, 60));
        del2.setMinimumSize(new Dimension(100, 100));
        del2.setLayout(new AbsoluteLayout());

        dte2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte2MouseClicked(evt);
            }
        });
        del2.add(dte2, new AbsoluteConstraints(1, 26, -1, -1));

        tec2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec2MouseClicked(evt);
            }
        });
        del2.add(tec2, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del2);

        seg2.setBackground(new Color(60, 60, 60));
        seg2.setMinimumSize(new Dimension(100, 100));
        seg2.setLayout(new AbsoluteLayout());

        sega2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega2MouseClicked(evt);
            }
        });
        seg2.add(sega2, new AbsoluteConstraints(13, 10, -1, -1));

        segb2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb2MouseClicked(evt);
            }
        });
        seg2.add(segb2, new AbsoluteConstraints(36, 12, -1, -1));

        segc2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc2MouseClicked(evt);
            }
        });
        seg2.add(segc2, new AbsoluteConstraints(31, 38, -1, -1));

        segd2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd2MouseClicked(evt);
            }
        });
        seg2.add(segd2, new AbsoluteConstraints(5, 58, -1, -1));

        sege2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege2MouseClicked(evt);
            }
        });
        seg2.add(sege2, new AbsoluteConstraints(1, 38, -1, -1));

        segf2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf2MouseClicked(evt);
            }
        });
        seg2.add(segf2, new AbsoluteConstraints(7, 12, -1, -1));

        segg2.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg2MouseClicked(evt);
            }
        });
        seg2.add(segg2, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg2);

        del1.setBackground(new Color(60, 60, 60));
        del1.setMinimumSize(new Dimension(100, 100));
        del1.setLayout(new AbsoluteLayout());

        dte1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte1MouseClicked(evt);
            }
        });
        del1.add(dte1, new AbsoluteConstraints(1, 26, -1, -1));

        tec1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec1MouseClicked(evt);
            }
        });
        del1.add(tec1, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del1);

        seg1.setBackground(new Color(60, 60, 60));
        seg1.setMinimumSize(new Dimension(100, 100));
        seg1.setLayout(new AbsoluteLayout());

        sega1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega1MouseClicked(evt);
            }
        });
        seg1.add(sega1, new AbsoluteConstraints(13, 10, -1, -1));

        segb1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb1MouseClicked(evt);
            }
        });
        seg1.add(segb1, new AbsoluteConstraints(36, 12, -1, -1));

        segc1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc1MouseClicked(evt);
            }
        });
        seg1.add(segc1, new AbsoluteConstraints(31, 38, -1, -1));

        segd1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd1MouseClicked(evt);
            }
        });
        seg1.add(segd1, new AbsoluteConstraints(5, 58, -1, -1));

        sege1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege1MouseClicked(evt);
            }
        });
        seg1.add(sege1, new AbsoluteConstraints(1, 38, -1, -1));

        segf1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf1MouseClicked(evt);
            }
        });
        seg1.add(segf1, new AbsoluteConstraints(7, 12, -1, -1));

        segg1.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg1MouseClicked(evt);
            }
        });
        seg1.add(segg1, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg1);

        del0.setBackground(new Color(60, 60, 60));
        del0.setMinimumSize(new Dimension(100, 100));
        del0.setLayout(new AbsoluteLayout());

        dte0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png")));
        dte0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dte0MouseClicked(evt);
            }
        });
        del0.add(dte0, new AbsoluteConstraints(1, 26, -1, -1));

        tec0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png")));
        tec0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tec0MouseClicked(evt);
            }
        });
        del0.add(tec0, new AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del0);

        seg0.setBackground(new Color(60, 60, 60));
        seg0.setMinimumSize(new Dimension(100, 100));
        seg0.setLayout(new AbsoluteLayout());

        sega0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A1.png")));
        sega0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sega0MouseClicked(evt);
            }
        });
        seg0.add(sega0, new AbsoluteConstraints(13, 10, -1, -1));

        segb0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A3.png")));
        segb0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segb0MouseClicked(evt);
            }
        });
        seg0.add(segb0, new AbsoluteConstraints(36, 12, -1, -1));

        segc0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A6.png")));
        segc0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segc0MouseClicked(evt);
            }
        });
        seg0.add(segc0, new AbsoluteConstraints(31, 38, -1, -1));

        segd0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A7.png")));
        segd0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segd0MouseClicked(evt);
            }
        });
        seg0.add(segd0, new AbsoluteConstraints(5, 58, -1, -1));

        sege0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A5.png")));
        sege0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sege0MouseClicked(evt);
            }
        });
        seg0.add(sege0, new AbsoluteConstraints(1, 38, -1, -1));

        segf0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A2.png")));
        segf0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segf0MouseClicked(evt);
            }
        });
        seg0.add(segf0, new AbsoluteConstraints(7, 12, -1, -1));

        segg0.setIcon(new ImageIcon(getClass().getResource("/ZenvaBex/A4.png")));
        segg0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                segg0MouseClicked(evt);
            }
        });
        seg0.add(segg0, new AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg0);

        jPanel4.add(jPanel5);

        jLabel2.setText("Message presets:");
        jPanel6.add(jLabel2);

        // Editable so that a new preset name can be typed. messComboActionPerformed turns editing
        // off while a stored preset is selected and back on when the index is -1.
        messCombo.setEditable(true);
        // These four names must stay in the same order as the ml and mnl entries the constructor
        // adds, because a combo index is used directly as a list index.
        messCombo.setModel(new DefaultComboBoxModel<String>(new String[] {"Empty", "StArt", "StoP", "GEt.rEAdy"}));
        messCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messComboActionPerformed(evt);
            }
        });
        jPanel6.add(messCombo);

        addPresButton.setText("Add preset");
        addPresButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addPresButtonActionPerformed(evt);
            }
        });
        jPanel6.add(addPresButton);

        delPresButton.setText("Delete preset");
        // Starts disabled; messComboActionPerformed enables it only for indexes past the built-in
        // presets.
        delPresButton.setEnabled(false);
        delPresButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                delPresButtonActionPerformed(evt);
            }
        });
        jPanel6.add(delPresButton);

        jPanel4.add(jPanel6);

        dmessButton.setText("Display message");
        dmessButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dmessButtonActionPerformed(evt);
            }
        });
        jPanel7.add(dmessButton);

        jPanel4.add(jPanel7);

        // The six MSG buttons send the current display with byte 8 set to 0x06, 0x26, 0x36, 0x46,
        // 0x56 and 0x66 in turn.
        messButton1.setText("Set MSG1 for IR");
        messButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messButton1ActionPerformed(evt);
            }
        });
        jPanel16.add(messButton1);

        messButton2.setText("Set MSG2 for IR");
        messButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messButton2ActionPerformed(evt);
            }
        });
        jPanel16.add(messButton2);

        messButton3.setText("Set MSG3 for IR");
        messButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messButton3ActionPerformed(evt);
            }
        });
        jPanel16.add(messButton3);

        jPanel4.add(jPanel16);

        messButton4.setText("Set MSG4 for IR");
        messButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messButton4ActionPerformed(evt);
            }
        });
        jPanel17.add(messButton4);

        messButton5.setText("Set MSG5 for IR");
        messButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messButton5ActionPerformed(evt);
            }
        });
        jPanel17.add(messButton5);

        messButton6.setText("Set MSG6 for IR");
        messButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                messButton6ActionPerformed(evt);
            }
        });
        jPanel17.add(messButton6);

        jPanel4.add(jPanel17);

        jPanel14.setBorder(BorderFactory.createTitledBorder("To display the current message directly from a MIDI track"));
        jPanel14.setLayout(new BoxLayout(jPanel14, BoxLayout.Y_AXIS));

        jLabel3.setText("SYSEX:");
        jLabel3.setToolTipText("for use on timeline");
        jPanel8.add(jLabel3);

        // Empty until messComboActionPerformed first runs, which the constructor triggers. From
        // then on it shows the whole 20-byte display frame in hex.
        sysexLabel.setToolTipText("for use on timeline");
        jPanel8.add(sysexLabel);

        jPanel14.add(jPanel8);

        sysexButton.setText("Copy SYSEX to clipboard");
        sysexButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sysexButtonActionPerformed(evt);
            }
        });
        jPanel9.add(sysexButton);

        savesyxButton.setText("Save to SYSEX file");
        savesyxButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savesyxButtonActionPerformed(evt);
            }
        });
        jPanel9.add(savesyxButton);

        savemidButton.setText("Save to MIDI file");
        savemidButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savemidButtonActionPerformed(evt);
            }
        });
        jPanel9.add(savemidButton);

        jPanel14.add(jPanel9);

        jPanel4.add(jPanel14);
        jPanel14.getAccessibleContext().setAccessibleName("Display the current message from a MIDI track");

        jPanel10.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jLabel4.setText("Message duration for IR:");
        jLabel4.setMaximumSize(new Dimension(132, 14));
        jLabel4.setMinimumSize(new Dimension(132, 14));
        jPanel10.add(jLabel4);

        irtSlider.setMajorTickSpacing(8);
        // The range 1..127 keeps the value inside the 7 bits a SysEx data byte may carry. The
        // value is sent as byte 9 and shown divided by 10 as seconds.
        irtSlider.setMaximum(127);
        irtSlider.setMinimum(1);
        // The value is set before the listener is attached, so no change event fires at start-up
        // and irtTextField keeps its blank text until the slider is first moved.
        irtSlider.setValue(10);
        irtSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                irtSliderStateChanged(evt);
            }
        });
        jPanel10.add(irtSlider);

        irtTextField.setColumns(4);
        irtTextField.setEditable(false);
        irtTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        irtTextField.setText("          ");
        jPanel10.add(irtTextField);

        jPanel4.add(jPanel10);

        jPanel11.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jLabel5.setText("Message duration for MIDI:");
        jPanel11.add(jLabel5);

        sxtSlider.setMaximum(127);
        sxtSlider.setMinimum(1);
        // As with irtSlider, the default of 10 is set before the listener is attached, so
        // sxtTextField and sxtxLabel stay blank until the first move.
        sxtSlider.setValue(10);
        sxtSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                sxtSliderStateChanged(evt);
            }
        });
        jPanel11.add(sxtSlider);

        sxtTextField.setColumns(4);
        sxtTextField.setEditable(false);
        sxtTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        sxtTextField.setText("          ");
        jPanel11.add(sxtTextField);

        jPanel4.add(jPanel11);

        jPanel15.setBorder(BorderFactory.createTitledBorder("To set the message duration directly from a MIDI track"));
        jPanel15.setLayout(new BoxLayout(jPanel15, BoxLayout.Y_AXIS));

        jLabel6.setText("SYSEX:");
        jLabel6.setToolTipText("for use on timeline");
        jPanel12.add(jLabel6);

        sxtxLabel.setToolTipText("for use on timeline");
        jPanel12.add(sxtxLabel);

        jPanel15.add(jPanel12);

        sxtxButton.setText("Copy SYSEX to clipboard");
        sxtxButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sxtxButtonActionPerformed(evt);
            }
        });
        jPanel13.add(sxtxButton);

        savesyxtButton.setText("Save to SYSEX file");
        savesyxtButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savesyxtButtonActionPerformed(evt);
            }
        });
        jPanel13.add(savesyxtButton);

        savemidtButton.setText("Save to MIDI file");
        savemidtButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savemidtButtonActionPerformed(evt);
            }
        });
        jPanel13.add(savemidtButton);

        jPanel15.add(jPanel13);

        jPanel4.add(jPanel15);

        mainPanel.add(jPanel4);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        mainMenu.setBorderPainted(false);

        fileMenu.setBorder(null);
        fileMenu.setMnemonic('F');
        fileMenu.setText("File");

        exitMenuItem.setMnemonic('E');
        exitMenuItem.setText("Exit");
        exitMenuItem.setToolTipText("Quit Team, Quit!");
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        mainMenu.add(fileMenu);

        helppMenu.setText("Help ");

        helpMenuItem.setText("Instructions...");
        helpMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpMenuItemActionPerformed(evt);
            }
        });
        helppMenu.add(helpMenuItem);

        aboutMenuItem.setMnemonic('A');
        aboutMenuItem.setText("About...");
        aboutMenuItem.setToolTipText("About");
        aboutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });
        helppMenu.add(aboutMenuItem);

        mainMenu.add(helppMenu);

        // On macOS the File menu, which holds only Exit, and the About item are removed. Quitting
        // and About are then left to the application-menu handlers set up by
        // registerForMacOSXEvents, and Help keeps Instructions.
        if (!GlobMIDI.MACOSX) {
            setJMenuBar(mainMenu);
        } else {
            mainMenu.remove(fileMenu);
            helppMenu.remove(aboutMenuItem);
            setJMenuBar(mainMenu);
        }
    }// </editor-fold>//GEN-END:initComponents

    private void aboutMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_aboutMenuItemActionPerformed
        new About(this).setVisible(true);
    }//GEN-LAST:event_aboutMenuItemActionPerformed

    private void exitMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitMenuItemActionPerformed
        // This item is removed on macOS, so only the Java Sound path reaches it, and there is no
        // mmj system to close.
        System.exit(0);
    }//GEN-LAST:event_exitMenuItemActionPerformed

    private void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // mmj was only initialised on macOS, so it is only closed there; elsewhere the exit is
        // immediate.
        if (GlobMIDI.MACOSX) {
            de.humatic.mmj.MidiSystem.closeMidiSystem();
        }
        System.exit(0);
    }//GEN-LAST:event_exitForm

    private void mainPanelComponentResized(ComponentEvent evt) {//GEN-FIRST:event_mainPanelComponentResized
    }//GEN-LAST:event_mainPanelComponentResized

    /**
     * Every send handler has this shape. It reads the port position, refuses when nothing is
     * selected (-1) or no real port exists, builds the frame as ints, narrows it to bytes and
     * sends it through Java Sound or mmj.
     */
    private void brdButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_brdButtonActionPerformed
        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // 0xF0 opens and 0xF7 closes a System Exclusive message, and 0x7E marks a universal
            // non-real-time one. Bytes 2 to 7 are the same fixed header in every message this
            // class builds, byte 8 selects the action and byte 9 carries its value, 0x7E here.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x02, 0x7E, 0xF7};
            // The cast keeps the low 8 bits, so 0xF0 becomes the byte -16 and 0xF7 becomes -9. The
            // bit pattern, not the signed value, is what goes out.
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    // Ind translates the combo position into the aInfos index recorded during the
                    // constructor's scan.
                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    // The device is opened for one message and closed again on every click, so it
                    // is not held between clicks and another program may claim it in the meantime.
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    // A timestamp of -1 asks the receiver to deliver the message at once instead
                    // of at a scheduled time.
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    // A MidiUnavailableException thrown by open or getReceiver is reported to the
                    // user as a busy port.
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    // mmj takes the combo position directly as its output index, because the macOS
                    // listing keeps every port in mmj's order.
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    // On the mmj path any failure is only printed to the console; no dialog is
                    // shown.
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_brdButtonActionPerformed

    /**
     * Same as brdButtonActionPerformed, except that byte 9 is 0x7F instead of 0x7E.
     */
    private void bruButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bruButtonActionPerformed
        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x02, 0x7F, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;
                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_bruButtonActionPerformed

    private void clksButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clksButton1ActionPerformed
        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // A 13-byte frame with action byte 0x07. Its three value slots at indexes 9, 10 and 11
            // are filled below.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x07, 0, 0, 0, 0xF7};
            // One Date is formatted three times, so hour, minute and second all come from the same
            // instant.
            Date date = new Date();
            DateFormat hFormat = new SimpleDateFormat("H");
            DateFormat mFormat = new SimpleDateFormat("m");
            DateFormat sFormat = new SimpleDateFormat("s");
            // The patterns H, m and s give the 24-hour hour, minute and second without padding, in
            // the default time zone, and parsing them gives plain ints. At 14:05:09, bytes 9 to 11
            // become 14, 5 and 9 (0x0E 0x05 0x09), all below 0x80 as SysEx data bytes must be.
            intMessage[11] = Integer.valueOf(sFormat.format(date));
            intMessage[10] = Integer.valueOf(mFormat.format(date));
            intMessage[9] = Integer.valueOf(hFormat.format(date));
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;
                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_clksButton1ActionPerformed

    /**
     * Each segment click flips one bit with XOR, repaints only that label and clears the preset
     * selection. A first click on a sets bit 0 (seg0 0x00 becomes 0x01), and a second click clears
     * it again.
     */
    private void sega0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega0MouseClicked
        GlobMIDI.seg0 ^= 1;
        evsega0();
        // Setting the index to -1 marks the display as no longer matching a preset. It fires
        // messComboActionPerformed, which re-enables Add preset and editing and rebuilds the SysEx
        // text from the edited bits.
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega0MouseClicked

    /**
     * 0x20 is bit 5, segment f. seg0 0x01 becomes 0x21, and a second click returns it to 0x01.
     */
    private void segf0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf0MouseClicked
        GlobMIDI.seg0 ^= 0x20;
        evsegf0();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf0MouseClicked

    /**
     * 0x02 is bit 1, segment b. seg0 0x04 becomes 0x06, so b and c are then both set.
     */
    private void segb0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb0MouseClicked
        GlobMIDI.seg0 ^= 0x02;
        evsegb0();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb0MouseClicked

    /**
     * 0x40 is bit 6, segment g. seg0 0x3F becomes 0x7F, with all seven segments set.
     */
    private void segg0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg0MouseClicked
        GlobMIDI.seg0 ^= 0x40;
        evsegg0();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg0MouseClicked

    /**
     * 0x10 is bit 4, segment e. seg0 0x7F becomes 0x6F, clearing e only.
     */
    private void sege0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege0MouseClicked
        GlobMIDI.seg0 ^= 0x10;
        evsege0();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege0MouseClicked

    /**
     * 0x04 is bit 2, segment c. seg0 0x06 becomes 0x02.
     */
    private void segc0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc0MouseClicked
        GlobMIDI.seg0 ^= 0x04;
        evsegc0();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc0MouseClicked

    /**
     * 0x08 is bit 3, segment d. seg0 0x00 becomes 0x08, the bottom bar alone.
     */
    private void segd0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd0MouseClicked
        GlobMIDI.seg0 ^= 0x08;
        evsegd0();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd0MouseClicked

    /**
     * Clicking a dte label toggles bit 0 only when no separator is lit or dte is already the lit
     * kind; otherwise the click only switches the kind. Example: with tecdtec 0 and delim 0x04
     * (tec2 lit), a click on dte0 leaves delim at 0x04 and sets tecdtec to 1, so dte2 lights
     * instead.
     */
    private void dte0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte0MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x01;
        }
        // tecdtec is set after the toggle test because the test needs the kind that was in force
        // before the click.
        GlobMIDI.tecdtec = 1;
        // evdelim repaints every separator label, not only this one, because a change of kind
        // changes which row is lit.
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte0MouseClicked

    /**
     * Mirror of dte0MouseClicked for tec. With tecdtec 1 and delim 0x01, a tec0 click only
     * switches the kind and tec0 lights; with delim 0 it sets bit 0 and makes tec the kind.
     */
    private void tec0MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec0MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x01;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec0MouseClicked

    /**
     * Digit 1 uses the same bit per segment as digit 0. seg1 0x00 becomes 0x01 and lights segment
     * a of the second digit from the right.
     */
    private void sega1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega1MouseClicked
        GlobMIDI.seg1 ^= 1;
        evsega1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega1MouseClicked

    /**
     * Bit 1, segment b of digit 1. seg1 0x01 becomes 0x03.
     */
    private void segb1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb1MouseClicked
        GlobMIDI.seg1 ^= 0x02;
        evsegb1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb1MouseClicked

    /**
     * Bit 2, segment c of digit 1. seg1 0x03 becomes 0x07.
     */
    private void segc1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc1MouseClicked
        GlobMIDI.seg1 ^= 0x04;
        evsegc1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc1MouseClicked

    /**
     * Bit 3, segment d of digit 1. seg1 0x0F becomes 0x07.
     */
    private void segd1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd1MouseClicked
        GlobMIDI.seg1 ^= 0x08;
        evsegd1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd1MouseClicked

    /**
     * Bit 4, segment e of digit 1. seg1 0x00 becomes 0x10.
     */
    private void sege1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege1MouseClicked
        GlobMIDI.seg1 ^= 0x10;
        evsege1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege1MouseClicked

    /**
     * Bit 5, segment f of digit 1. seg1 0x10 becomes 0x30.
     */
    private void segf1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf1MouseClicked
        GlobMIDI.seg1 ^= 0x20;
        evsegf1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf1MouseClicked

    /**
     * Bit 6, segment g of digit 1. The new seg1 is sent as byte 10 of the next display frame.
     */
    private void segg1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg1MouseClicked
        GlobMIDI.seg1 ^= 0x40;
        evsegg1();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg1MouseClicked

    /**
     * Position 1 uses bit 0x02 of delim. With delim 0x02 and tecdtec 1, a click clears it to 0;
     * with tecdtec 0 and delim 0x02, it only switches dte1 on in place of tec1.
     */
    private void dte1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte1MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x02;
        }
        GlobMIDI.tecdtec = 1;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte1MouseClicked

    /**
     * tec1 toggles 0x02 only when delim is 0 or tec is already the kind. From delim 0, one click
     * gives delim 0x02 with tecdtec 0.
     */
    private void tec1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec1MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x02;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec1MouseClicked

    /**
     * Bit 0x04, separator slot del2 between digits 3 and 2.
     */
    private void dte2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte2MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x04;
        }
        GlobMIDI.tecdtec = 1;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte2MouseClicked

    /**
     * tec2 with delim 0x06 and tecdtec 0 gives delim 0x02 after the click; the kind stays tec.
     */
    private void tec2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec2MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x04;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec2MouseClicked

    /**
     * Bit 0x08, slot del3 between digits 4 and 3.
     */
    private void dte3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte3MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x08;
        }
        GlobMIDI.tecdtec = 1;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte3MouseClicked

    /**
     * From delim 0 and tecdtec 1, a tec3 click sets bit 0x08 and makes tec the kind, because an
     * empty mask always allows the toggle.
     */
    private void tec3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec3MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x08;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec3MouseClicked

    /**
     * Bit 0x10, slot del4 between digits 5 and 4.
     */
    private void dte4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte4MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x10;
        }
        GlobMIDI.tecdtec = 1;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte4MouseClicked

    /**
     * tec4 toggles 0x10; with dte as the kind and delim 0x10, the click only switches the lit
     * separator from dte4 to tec4.
     */
    private void tec4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec4MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x10;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec4MouseClicked

    /**
     * Bit 0x20, slot del5 between digits 6 and 5.
     */
    private void dte5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte5MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x20;
        }
        GlobMIDI.tecdtec = 1;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte5MouseClicked

    /**
     * tec5 toggles 0x20 under the same rule; delim 0x21 with tecdtec 0 becomes 0x01.
     */
    private void tec5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec5MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x20;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec5MouseClicked

    /**
     * Bit 0x40, the highest separator bit, for slot del6 between digits 7 and 6.
     */
    private void dte6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_dte6MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 1)) {
            GlobMIDI.delim ^= 0x40;
        }
        GlobMIDI.tecdtec = 1;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_dte6MouseClicked

    /**
     * tec6 toggles 0x40. delim is sent as byte 17 and tecdtec as byte 18 of the display frame.
     */
    private void tec6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tec6MouseClicked
        if ((GlobMIDI.delim == 0) || (GlobMIDI.tecdtec == 0)) {
            GlobMIDI.delim ^= 0x40;
        }
        GlobMIDI.tecdtec = 0;
        evdelim();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_tec6MouseClicked

    /**
     * Digit 2, third from the right. seg2 0x00 becomes 0x01 and lights a.
     */
    private void sega2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega2MouseClicked
        GlobMIDI.seg2 ^= 1;
        evsega2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega2MouseClicked

    /**
     * Bit 1 of seg2. 0x01 becomes 0x03.
     */
    private void segb2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb2MouseClicked
        GlobMIDI.seg2 ^= 0x02;
        evsegb2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb2MouseClicked

    /**
     * Bit 2 of seg2. 0x03 becomes 0x07.
     */
    private void segc2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc2MouseClicked
        GlobMIDI.seg2 ^= 0x04;
        evsegc2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc2MouseClicked

    /**
     * Bit 3 of seg2. 0x07 becomes 0x0F.
     */
    private void segd2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd2MouseClicked
        GlobMIDI.seg2 ^= 0x08;
        evsegd2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd2MouseClicked

    /**
     * Bit 4 of seg2. 0x0F becomes 0x1F.
     */
    private void sege2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege2MouseClicked
        GlobMIDI.seg2 ^= 0x10;
        evsege2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege2MouseClicked

    /**
     * Bit 5 of seg2. 0x1F becomes 0x3F.
     */
    private void segf2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf2MouseClicked
        GlobMIDI.seg2 ^= 0x20;
        evsegf2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf2MouseClicked

    /**
     * Bit 6 of seg2. 0x3F becomes 0x7F, every segment of digit 2 set.
     */
    private void segg2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg2MouseClicked
        GlobMIDI.seg2 ^= 0x40;
        evsegg2();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg2MouseClicked

    /**
     * Digit 3. seg3 ^= 1 flips a; seg3 0x7F becomes 0x7E.
     */
    private void sega3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega3MouseClicked
        GlobMIDI.seg3 ^= 1;
        evsega3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega3MouseClicked

    /**
     * Bit 1 of seg3. 0x7E becomes 0x7C.
     */
    private void segb3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb3MouseClicked
        GlobMIDI.seg3 ^= 2;
        evsegb3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb3MouseClicked

    /**
     * Bit 2 of seg3. 0x7C becomes 0x78.
     */
    private void segc3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc3MouseClicked
        GlobMIDI.seg3 ^= 4;
        evsegc3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc3MouseClicked

    /**
     * Bit 3 of seg3. 0x78 becomes 0x70.
     */
    private void segd3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd3MouseClicked
        GlobMIDI.seg3 ^= 8;
        evsegd3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd3MouseClicked

    /**
     * Bit 4 of seg3. 0x70 becomes 0x60.
     */
    private void sege3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege3MouseClicked
        GlobMIDI.seg3 ^= 0x10;
        evsege3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege3MouseClicked

    /**
     * Bit 5 of seg3. 0x60 becomes 0x40.
     */
    private void segf3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf3MouseClicked
        GlobMIDI.seg3 ^= 0x20;
        evsegf3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf3MouseClicked

    /**
     * Bit 6 of seg3. 0x40 becomes 0x00, all clear.
     */
    private void segg3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg3MouseClicked
        GlobMIDI.seg3 ^= 0x40;
        evsegg3();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg3MouseClicked

    /**
     * Digit 4, byte 13 of the frame. seg4 0x06 becomes 0x07.
     */
    private void sega4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega4MouseClicked
        GlobMIDI.seg4 ^= 1;
        evsega4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega4MouseClicked

    /**
     * Bit 1 of seg4. 0x07 becomes 0x05.
     */
    private void segb4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb4MouseClicked
        GlobMIDI.seg4 ^= 0x02;
        evsegb4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb4MouseClicked

    /**
     * Bit 2 of seg4. 0x05 becomes 0x01.
     */
    private void segc4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc4MouseClicked
        GlobMIDI.seg4 ^= 0x04;
        evsegc4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc4MouseClicked

    /**
     * Bit 3 of seg4. 0x01 becomes 0x09.
     */
    private void segd4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd4MouseClicked
        GlobMIDI.seg4 ^= 0x08;
        evsegd4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd4MouseClicked

    /**
     * Bit 4 of seg4. 0x09 becomes 0x19.
     */
    private void sege4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege4MouseClicked
        GlobMIDI.seg4 ^= 0x10;
        evsege4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege4MouseClicked

    /**
     * Bit 5 of seg4. 0x19 becomes 0x39.
     */
    private void segf4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf4MouseClicked
        GlobMIDI.seg4 ^= 0x20;
        evsegf4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf4MouseClicked

    /**
     * Bit 6 of seg4. 0x39 becomes 0x79.
     */
    private void segg4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg4MouseClicked
        GlobMIDI.seg4 ^= 0x40;
        evsegg4();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg4MouseClicked

    /**
     * Digit 5, byte 14 of the frame. seg5 0x00 becomes 0x01.
     */
    private void sega5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega5MouseClicked
        GlobMIDI.seg5 ^= 1;
        evsega5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega5MouseClicked

    /**
     * Bit 1 of seg5. 0x40 becomes 0x42.
     */
    private void segb5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb5MouseClicked
        GlobMIDI.seg5 ^= 0x02;
        evsegb5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb5MouseClicked

    /**
     * Bit 2 of seg5. 0x42 becomes 0x46.
     */
    private void segc5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc5MouseClicked
        GlobMIDI.seg5 ^= 0x04;
        evsegc5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc5MouseClicked

    /**
     * Bit 3 of seg5. 0x46 becomes 0x4E.
     */
    private void segd5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd5MouseClicked
        GlobMIDI.seg5 ^= 0x08;
        evsegd5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd5MouseClicked

    /**
     * Bit 4 of seg5. 0x4E becomes 0x5E.
     */
    private void sege5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege5MouseClicked
        GlobMIDI.seg5 ^= 0x10;
        evsege5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege5MouseClicked

    /**
     * Bit 5 of seg5. 0x5E becomes 0x7E.
     */
    private void segf5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf5MouseClicked
        GlobMIDI.seg5 ^= 0x20;
        evsegf5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf5MouseClicked

    /**
     * Bit 6 of seg5. 0x7E becomes 0x3E.
     */
    private void segg5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg5MouseClicked
        GlobMIDI.seg5 ^= 0x40;
        evsegg5();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg5MouseClicked

    /**
     * Digit 6, byte 15 of the frame. seg6 0x3E becomes 0x3F.
     */
    private void sega6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega6MouseClicked
        GlobMIDI.seg6 ^= 1;
        evsega6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega6MouseClicked

    /**
     * Bit 1 of seg6. 0x3F becomes 0x3D.
     */
    private void segb6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb6MouseClicked
        GlobMIDI.seg6 ^= 0x02;
        evsegb6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb6MouseClicked

    /**
     * Bit 2 of seg6. 0x3D becomes 0x39.
     */
    private void segc6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc6MouseClicked
        GlobMIDI.seg6 ^= 0x04;
        evsegc6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc6MouseClicked

    /**
     * Bit 3 of seg6. 0x39 becomes 0x31.
     */
    private void segd6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd6MouseClicked
        GlobMIDI.seg6 ^= 0x08;
        evsegd6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd6MouseClicked

    /**
     * Bit 4 of seg6. 0x31 becomes 0x21.
     */
    private void sege6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege6MouseClicked
        GlobMIDI.seg6 ^= 0x10;
        evsege6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege6MouseClicked

    /**
     * Bit 5 of seg6. 0x21 becomes 0x01.
     */
    private void segf6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf6MouseClicked
        GlobMIDI.seg6 ^= 0x20;
        evsegf6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf6MouseClicked

    /**
     * Bit 6 of seg6. 0x01 becomes 0x41.
     */
    private void segg6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg6MouseClicked
        GlobMIDI.seg6 ^= 0x40;
        evsegg6();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segg6MouseClicked

    /**
     * Digit 7, the leftmost, byte 16 of the frame. seg7 0x00 becomes 0x01.
     */
    private void sega7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sega7MouseClicked
        GlobMIDI.seg7 ^= 1;
        evsega7();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sega7MouseClicked

    /**
     * Bit 1 of seg7. 0x01 becomes 0x03.
     */
    private void segb7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segb7MouseClicked
        GlobMIDI.seg7 ^= 0x02;
        evsegb7();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segb7MouseClicked

    /**
     * Bit 2 of seg7. 0x03 becomes 0x07.
     */
    private void segc7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segc7MouseClicked
        GlobMIDI.seg7 ^= 0x04;
        evsegc7();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segc7MouseClicked

    /**
     * Bit 3 of seg7. 0x07 becomes 0x0F.
     */
    private void segd7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segd7MouseClicked
        GlobMIDI.seg7 ^= 0x08;
        evsegd7();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segd7MouseClicked

    /**
     * Bit 4 of seg7. 0x0F becomes 0x1F.
     */
    private void sege7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_sege7MouseClicked
        GlobMIDI.seg7 ^= 0x10;
        evsege7();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_sege7MouseClicked

    /**
     * Bit 5 of seg7. 0x1F becomes 0x3F.
     */
    private void segf7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segf7MouseClicked
        GlobMIDI.seg7 ^= 0x20;
        evsegf7();
        messCombo.setSelectedIndex(-1);
    }//GEN-LAST:event_segf7MouseClicked

    /**
     * Bit 6 of seg7. 0x3F becomes 0x7F.
     */
    private void segg7MouseClicked(MouseEvent evt) {//GEN-FIRST:event_segg7MouseClicked
        GlobMIDI.seg7 ^= 0x40;
        evsegg7();
        messCombo.setSelectedIndex(-1);

    }//GEN-LAST:event_segg7MouseClicked

    private void messComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messComboActionPerformed
        // Index -1 means no stored preset is selected: a segment was clicked, or a name is being
        // typed into the editable combo.
        int i = messCombo.getSelectedIndex();

        // Indexes past presnum - 1 are user presets, the only ones Delete preset may remove.
        if (i > (GlobMIDI.presnum - 1)) {
            delPresButton.setEnabled(true);
        } else {
            delPresButton.setEnabled(false);
        }

        if (i >= 0) {
            // The ten stored bytes are copied in order: eight digit masks, then delim and tecdtec.
            // Bytes widen to int with sign, so values stay in 0..127 only if they were saved that
            // way.
            byte[] mess = GlobMIDI.ml.get(i);
            GlobMIDI.seg0 = mess[0];
            GlobMIDI.seg1 = mess[1];
            GlobMIDI.seg2 = mess[2];
            GlobMIDI.seg3 = mess[3];
            GlobMIDI.seg4 = mess[4];
            GlobMIDI.seg5 = mess[5];
            GlobMIDI.seg6 = mess[6];
            GlobMIDI.seg7 = mess[7];
            GlobMIDI.delim = mess[8];
            GlobMIDI.tecdtec = mess[9];

            // The repaint comes after all ten fields are set, because evdelim reads delim and
            // tecdtec together.
            display();

            // While a stored preset is selected it can't be added again or renamed in place, so
            // Add preset and editing are turned off.
            addPresButton.setEnabled(false);
            messCombo.setEditable(false);
        } else {
            addPresButton.setEnabled(true);
            messCombo.setEditable(true);
        }

        // Rebuilt on every action, preset or not, so sysexLabel and GlobMIDI.sysext always match
        // the current display. Layout: bytes 0 to 8 are fixed with action 0x16, bytes 9 to 16 are
        // seg0 to seg7, byte 17 is delim, byte 18 is tecdtec and byte 19 is F7, 20 bytes in all.
        int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x16, GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
        // Each byte becomes two upper-case hex digits and the digit pairs are joined by single
        // spaces, giving F0 7E 00 07 ... F7, the form that sysexButton copies to the clipboard.
        String sysextext = toHexString(intMessage[0]);
        for (int j = 1; j < intMessage.length; j++) {
            sysextext += " " + toHexString(intMessage[j]);
        }
        GlobMIDI.sysext = sysextext;
        //Set label content
        sysexLabel.setText(sysextext);
    }//GEN-LAST:event_messComboActionPerformed

    /**
     * Converts the lowest byte of an integer into two hexadecimal characters.
     *
     * @param block The integer value.
     * @return A two-character String with the hexadecimal value.
     */
    public static String toHexString(int block) {
        // Only the low byte counts. 0x16 gives "16", 200 gives "C8", and -1 gives "FF", because
        // the two masks take bits 4 to 7 and bits 0 to 3 whatever the higher bits hold.
        StringBuffer buf = new StringBuffer();
        char[] hexChars = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        int high = (block & 0xF0) >> 4;
        int low = block & 0x0F;
        buf.append(hexChars[high]);
        buf.append(hexChars[low]);

        return buf.toString();
    }

    /**
     * Puts the text on the system clipboard with this frame as owner; lostOwnership is called when
     * another program replaces the contents.
     */
    public void setClipboardContents(String aString) {
        StringSelection stringSelection = new StringSelection(aString);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(stringSelection, this);
    }

    @Override
    public void lostOwnership(Clipboard aClipboard, Transferable aContents) {
        //do nothing
    }

    private void midiPortComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_midiPortComboBoxActionPerformed
    }//GEN-LAST:event_midiPortComboBoxActionPerformed

    private void addPresButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addPresButtonActionPerformed
        // With the combo editable and the index at -1, getSelectedItem returns the typed text;
        // null means nothing was entered.
        String newPreset = (String) messCombo.getSelectedItem();
        int found = 0;
        if (newPreset == null) {
            found = 1;
        }
        // Names must be unique across built-in and user presets. equals compares case-sensitively,
        // so StArt is taken but start is not.
        for (String s : GlobMIDI.mnl) {
            if (s.equals(newPreset)) {
                found = 1;
            }
        }
        if (found == 1) {
            JOptionPane.showMessageDialog(this, "The preset name is not set or already used!", "Preset name error", JOptionPane.ERROR_MESSAGE);
        } else {
            GlobMIDI.mnl.add(newPreset);
            // The ten bytes are captured before the combo selection changes below, because
            // selecting index 0 loads the first preset into these same fields.
            byte[] mess = new byte[10];
            mess[0] = (byte) GlobMIDI.seg0;
            mess[1] = (byte) GlobMIDI.seg1;
            mess[2] = (byte) GlobMIDI.seg2;
            mess[3] = (byte) GlobMIDI.seg3;
            mess[4] = (byte) GlobMIDI.seg4;
            mess[5] = (byte) GlobMIDI.seg5;
            mess[6] = (byte) GlobMIDI.seg6;
            mess[7] = (byte) GlobMIDI.seg7;
            mess[8] = (byte) GlobMIDI.delim;
            mess[9] = (byte) GlobMIDI.tecdtec;
            GlobMIDI.ml.add(mess);
            messCombo.addItem(newPreset);
            // Selecting 0 first and then the new last item makes the listener run for the new
            // entry. It reloads the saved bytes, turns Add preset off and enables Delete preset.
            messCombo.setSelectedIndex(0);
            messCombo.setSelectedIndex(messCombo.getItemCount() - 1);
            // The new preset is stored under the next number. With 2 user presets already saved,
            // it is written as USER_NAME3 and USER_PRES3 and the count becomes 3.
            GlobMIDI.userpres++;
            prefs.putInt("USER_PRESETS", GlobMIDI.userpres);
            prefs.put("USER_NAME" + GlobMIDI.userpres, newPreset);
            prefs.putByteArray("USER_PRES" + GlobMIDI.userpres, mess);
        }
    }//GEN-LAST:event_addPresButtonActionPerformed

    private void delPresButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_delPresButtonActionPerformed
        int i = messCombo.getSelectedIndex();
        System.out.println("selected:" + i);
        // Built-in presets are never deleted; the button is already disabled while one is
        // selected.
        if (i > (GlobMIDI.presnum - 1)) {
            // The two lists and the combo lose the entry at the same index, so they stay aligned.
            GlobMIDI.ml.remove(i);
            GlobMIDI.mnl.remove(i);
            messCombo.removeItemAt(i);
            // Selecting 0 afterwards loads the first built-in preset, which also disables this
            // button again.
            messCombo.setSelectedIndex(0);
            // Maps the list index back to the 1-based Preferences number. With presnum 4, list
            // index 4 is stored as USER_NAME1 and USER_PRES1.
            int j = i - (GlobMIDI.presnum - 1);
            prefs.remove("USER_NAME" + j);
            prefs.remove("USER_PRES" + j);
            // Moves later entries down one number to close the gap. Example: with userpres 3,
            // deleting number 1 moves entry 2 to 1 and entry 3 to 2, removes the old keys for 3,
            // and the count becomes 2.
            for (int k = j; k < GlobMIDI.userpres; k++) {
                prefs.put("USER_NAME" + k, prefs.get("USER_NAME" + (k + 1), ""));
                prefs.putByteArray("USER_PRES" + k, prefs.getByteArray("USER_PRES" + (k + 1), null));
                prefs.remove("USER_NAME" + (k + 1));
                prefs.remove("USER_PRES" + (k + 1));
            }
            GlobMIDI.userpres--;
            prefs.putInt("USER_PRESETS", GlobMIDI.userpres);
        }
    }//GEN-LAST:event_delPresButtonActionPerformed

    private void sysexButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sysexButtonActionPerformed
        // Copies the text last built by messComboActionPerformed, which matches the display
        // because every segment click and every preset change rebuilds it.
        setClipboardContents(GlobMIDI.sysext);

    }//GEN-LAST:event_sysexButtonActionPerformed

    private void dmessButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dmessButtonActionPerformed
        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // Sends the same 20-byte frame that sysexLabel shows (action byte 0x16), built fresh
            // from the current fields rather than from the label text.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x16, GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_dmessButtonActionPerformed

    private void irtSliderStateChanged(ChangeEvent evt) {//GEN-FIRST:event_irtSliderStateChanged
        int cbselection = midiPortComboBox.getSelectedIndex();
        // A change event arrives for each step while the slider is dragged, so a drag sends one
        // message per step, each opening and closing the port.
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {
            // Action byte 0x08 with the slider value as the only data byte; the slider's 1..127
            // range keeps it a valid data byte.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x08, irtSlider.getValue(), 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    // This handler takes its error texts from the ZenvaBex/Bundle resource bundle,
                    // while the other send handlers use literal strings. The bundle must contain
                    // both keys, or getString throws.
                    JOptionPane.showMessageDialog(this, ResourceBundle.getBundle("ZenvaBex/Bundle").
                            getString("The_selected_MIDI_port_may_be_in_use_by_another_application!"), ResourceBundle.getBundle("ZenvaBex/Bundle").
                            getString("Error:_MIDI_data_have_not_been_sent"), JOptionPane.ERROR_MESSAGE
                    );
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Shown in tenths of a second: a value of 25 reads 2.5s. The text updates even when no
        // port is available and nothing was sent.
        float seconds = irtSlider.getValue();
        seconds /= 10;
        irtTextField.setText(seconds + "s");
    }//GEN-LAST:event_irtSliderStateChanged

    private void sxtSliderStateChanged(ChangeEvent evt) {//GEN-FIRST:event_sxtSliderStateChanged
        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {
            // Same as irtSliderStateChanged, but with action byte 0x18 and sxtSlider's value.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x18, sxtSlider.getValue(), 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, ResourceBundle.getBundle("ZenvaBex/Bundle").
                            getString("The_selected_MIDI_port_may_be_in_use_by_another_application!"), ResourceBundle.getBundle("ZenvaBex/Bundle").
                            getString("Error:_MIDI_data_have_not_been_sent"), JOptionPane.ERROR_MESSAGE
                    );
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        float seconds = sxtSlider.getValue();
        seconds /= 10;
        sxtTextField.setText(seconds + "s");
        // The label mirrors the frame just built. A value of 25 shows F0 7E 00 07 02 01 00 02 18
        // 19 F7, since 25 is 0x19.
        sxtxLabel.setText("F0 7E 00 07 02 01 00 02 18 " + toHexString(sxtSlider.getValue()) + " F7");
    }//GEN-LAST:event_sxtSliderStateChanged

    private void sxtxButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sxtxButtonActionPerformed
        // Built from the slider's current value, not from sxtxLabel, so it is correct even before
        // the slider has moved: the default 10 gives 0A.
        setClipboardContents("F0 7E 00 07 02 01 00 02 18 " + toHexString(sxtSlider.getValue()) + " F7");
    }//GEN-LAST:event_sxtxButtonActionPerformed

    private void savesyxButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_savesyxButtonActionPerformed
        // getsavesyxfile sets GlobMIDI.outputFile when it returns true. It must run first, and its
        // result must be checked before anything is written.
        if (getsavesyxfile()) {
            OutputStream fil = null;
            // The same 20-byte display frame as sysexLabel, written as raw bytes with no file
            // header.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x16, GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            try {
                // FileOutputStream truncates an existing file; the overwrite question was already
                // asked in getsavesyxfile.
                fil = new BufferedOutputStream(new FileOutputStream(GlobMIDI.outputFile));
                fil.write(abMessage, 0, abMessage.length);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
            } catch (IOException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
            } finally {
                // flush and close run even after a failed write, and a failure here gets its own
                // error dialog.
                try {
                    if (fil != null) {
                        fil.flush();
                        fil.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
                }
            }
        } else {
            // Reached when the dialog is cancelled; only a console line is printed.
            out("Open command cancelled by user.");
        }

    }//GEN-LAST:event_savesyxButtonActionPerformed

    private void savemidButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_savemidButtonActionPerformed
        if (getsavemidfile()) {

            // The same frame as the .syx save, here wrapped in a Standard MIDI File.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x16, GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            Sequence sequence = null;
            try {
                // Tempo-based (PPQ) division with 16 ticks per quarter note. The single
                // SysEx event sits at tick 0, so this resolution does not move it.
                sequence = new Sequence(Sequence.PPQ, 16);
            } catch (InvalidMidiDataException e) {
                e.printStackTrace();
                // If the Sequence can't be created, the whole program ends with status 1.
                System.exit(1);
            }
            out("length in us:" + sequence.getMicrosecondLength());

            // One track holding a single SysEx event at tick 0.
            Track track = sequence.createTrack();

            SysexMessage sysexMessage = new SysexMessage();
            try {
                sysexMessage.setMessage(abMessage, abMessage.length);
            } catch (InvalidMidiDataException ex) {
                Logger.getLogger(Switcher.class.getName()).log(Level.SEVERE, null, ex);
            }

            MidiEvent event = new MidiEvent(sysexMessage, 0);
            track.add(event);
            try {
                // File type 0 is the single-track Standard MIDI File format, which fits the one
                // track created above.
                MidiSystem.write(sequence, 0, GlobMIDI.outputFile);
            } catch (IOException e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + e.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            out("Open command cancelled by user.");
        }
    }//GEN-LAST:event_savemidButtonActionPerformed

    private boolean getsavemidfile() {
        // Returns true once GlobMIDI.outputFile names the file to write, and false on cancel.
        // macOS uses the native AWT FileDialog; other systems use the shared JFileChooser mfc.
        if (GlobMIDI.MACOSX) {

            FileDialog d = new FileDialog(this, "Save", FileDialog.SAVE);
            d.setVisible(true);
            String fname = d.getFile();
            // When the dialog is cancelled, getFile() is null, so midfile ends with the text null;
            // the check below returns before it is used.
            String midfile = d.getDirectory() + fname;
            if (fname == null) {
                return false;
            } else {
                // Appends .mid when it is missing. endsWith is case-sensitive, so show.MID becomes
                // show.MID.mid.
                if (!(midfile.endsWith(".mid"))) {
                    midfile += ".mid";
                }
                GlobMIDI.outputFile = new File(midfile);
            }
            // This branch asks no overwrite question of its own before returning true.
            return true;
        } else {
            // showSaveDialog blocks until the user approves or cancels; any result other than
            // approve counts as cancel.
            int returnVal = GlobMIDI.mfc.showSaveDialog(this);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = GlobMIDI.mfc.getSelectedFile();
                out("Opening: " + file.getPath() + ".");
                String midfile = file.getPath();
                // fname is the name as chosen, before .mid is added, so choosing show when
                // show.mid exists asks about File show.
                String fname = file.getName();
                if (!(midfile.endsWith(".mid"))) {
                    midfile += ".mid";
                }
                GlobMIDI.outputFile = new File(midfile);
                // The existence check uses the name after the extension is added. Any answer other
                // than Yes, including closing the prompt, reopens the chooser through a
                // recursive call; its result decides whether to save.
                if (GlobMIDI.outputFile.exists()) {
                    int option = JOptionPane.showConfirmDialog(
                            this, "File " + fname + " already exists. Do you want to replace it?",
                            "Overwrite?",
                            JOptionPane.YES_NO_OPTION
                    );
                    if (option == JOptionPane.YES_OPTION) {
                        return true; //save
                    } else {
                        if (getsavemidfile()) {
                            return true; //save
                        } else {
                            return false; //cancel
                        }
                    }
                }
                return true;//save
            } else {
                return false; //cancel
            }
        }
    }

    private boolean getsavesyxfile() {
        // Mirror of getsavemidfile with the .syx extension and the sfc chooser. It follows the
        // same return rule and sets the same shared GlobMIDI.outputFile.
        if (GlobMIDI.MACOSX) {

            FileDialog d = new FileDialog(this, "Save", FileDialog.SAVE);
            d.setVisible(true);
            String fname = d.getFile();
            String syxfile = d.getDirectory() + fname;
            if (fname == null) {
                return false;
            } else {
                // Appends .syx when missing, case-sensitively, as the .mid check does.
                if (!(syxfile.endsWith(".syx"))) {
                    syxfile += ".syx";
                }
                GlobMIDI.outputFile = new File(syxfile);
            }
            return true;
        } else {
            int returnVal = GlobMIDI.sfc.showSaveDialog(this);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = GlobMIDI.sfc.getSelectedFile();
                out("Opening: " + file.getPath() + ".");
                String syxfile = file.getPath();
                String fname = file.getName();
                if (!(syxfile.endsWith(".syx"))) {
                    syxfile += ".syx";
                }
                GlobMIDI.outputFile = new File(syxfile);
                // Any answer other than Yes reopens the chooser through a recursive call, and that
                // call's result decides whether the file is saved.
                if (GlobMIDI.outputFile.exists()) {
                    int option = JOptionPane.showConfirmDialog(
                            this, "File " + fname + " already exists. Do you want to replace it?",
                            "Overwrite?",
                            JOptionPane.YES_NO_OPTION
                    );
                    if (option == JOptionPane.YES_OPTION) {
                        return true; //save
                    } else {
                        if (getsavesyxfile()) {
                            return true; //save
                        } else {
                            return false; //cancel
                        }
                    }
                }
                return true;//save
            } else {
                return false; //cancel
            }
        }
    }

    private void helpMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_helpMenuItemActionPerformed
        // Opens the Instructions dialog with this frame as owner.
        new Help(this).setVisible(true);
    }//GEN-LAST:event_helpMenuItemActionPerformed

    private void savemidtButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_savemidtButtonActionPerformed
        if (getsavemidfile()) {

            // Writes the MIDI-duration frame (action 0x18, byte 9 from sxtSlider) as a one-event
            // type 0 MIDI file, the same way savemidButtonActionPerformed writes the display
            // frame.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x18, sxtSlider.getValue(), 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            Sequence sequence = null;
            try {
                sequence = new Sequence(Sequence.PPQ, 16);
            } catch (InvalidMidiDataException e) {
                e.printStackTrace();
                System.exit(1);
            }
            out("length in us:" + sequence.getMicrosecondLength());

            Track track = sequence.createTrack();

            SysexMessage sysexMessage = new SysexMessage();
            try {
                sysexMessage.setMessage(abMessage, abMessage.length);
            } catch (InvalidMidiDataException ex) {
                Logger.getLogger(Switcher.class.getName()).log(Level.SEVERE, null, ex);
            }

            MidiEvent event = new MidiEvent(sysexMessage, 0);
            track.add(event);
            try {
                MidiSystem.write(sequence, 0, GlobMIDI.outputFile);
            } catch (IOException e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + e.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            out("Open command cancelled by user.");
        }
    }//GEN-LAST:event_savemidtButtonActionPerformed

    private void savesyxtButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_savesyxtButtonActionPerformed
        if (getsavesyxfile()) {
            OutputStream fil = null;
            // Writes the 11-byte MIDI-duration frame as raw bytes, using sxtSlider's value at the
            // moment of saving.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x18, sxtSlider.getValue(), 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            try {
                fil = new BufferedOutputStream(new FileOutputStream(GlobMIDI.outputFile));
                fil.write(abMessage, 0, abMessage.length);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
            } catch (IOException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
            } finally {
                try {
                    if (fil != null) {
                        fil.flush();
                        fil.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex.getMessage(), "Error: file has not been saved", JOptionPane.ERROR_MESSAGE);
                }
            }
        } else {
            out("Open command cancelled by user.");
        }

    }//GEN-LAST:event_savesyxtButtonActionPerformed

    private void messButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messButton1ActionPerformed
        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // Sends the current 20-byte display frame with byte 8 at 0x06 instead of 0x16. The
            // other five MSG buttons differ from this one only in that byte.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, 0x06, GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_messButton1ActionPerformed

    private void messButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messButton2ActionPerformed

        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // 0x06 + 0x20 is 0x26. Buttons 3 to 6 add 0x30 to 0x60 to the same 0x06, so only the
            // upper four bits of byte 8 differ between buttons; 0x16, which would fall between
            // buttons 1 and 2, is the Display message action.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, (0x06 + 0x20), GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_messButton2ActionPerformed

    private void messButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messButton3ActionPerformed

        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // Byte 8 is 0x36 here; the rest of the frame is the current display, the same as for
            // button 1.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, (0x06 + 0x30), GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_messButton3ActionPerformed

    private void messButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messButton4ActionPerformed

        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // Byte 8 is 0x46 here.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, (0x06 + 0x40), GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }//GEN-LAST:event_messButton4ActionPerformed

    private void messButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messButton5ActionPerformed

        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // Byte 8 is 0x56 here.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, (0x06 + 0x50), GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }//GEN-LAST:event_messButton5ActionPerformed

    private void messButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_messButton6ActionPerformed

        int cbselection = midiPortComboBox.getSelectedIndex();
        if ((cbselection != -1) && (GlobMIDI.outnum > 0)) {

            // Byte 8 is 0x66 here, the highest of the six.
            int[] intMessage = {0xF0, 0x7E, 0x00, 0x07, 0x02, 0x01, 0x00, 0x02, (0x06 + 0x60), GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2, GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5, GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 0xF7};
            byte[] abMessage = new byte[intMessage.length];
            for (int i = 0; i < intMessage.length; i++) {
                abMessage[i] = (byte) intMessage[i];
            }

            if (!GlobMIDI.MACOSX) {
                try {
                    MidiDevice outputDevice = null;
                    Receiver receiver = null;

                    outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
                    outputDevice.open();
                    receiver = outputDevice.getReceiver();
                    SysexMessage sysexMessage = new SysexMessage();
                    sysexMessage.setMessage(abMessage, abMessage.length);
                    receiver.send(sysexMessage, -1);
                    receiver.close();
                    outputDevice.close();
                } catch (MidiUnavailableException e) {
                    JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
                } catch (InvalidMidiDataException er) {
                }
            } else {
                try {
                    MidiOutput mo = de.humatic.mmj.MidiSystem.openMidiOutput(cbselection);

                    mo.sendMidi(abMessage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }//GEN-LAST:event_messButton6ActionPerformed
    @Override
    public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void systemChanged() {
    // Called by mmj when its port list changes. Rebuilds the combo the same way the constructor's
    // macOS branch does, so combo positions again equal mmj output indexes.
    midiPortComboBox.removeAllItems();
      // A placeholder at position 0 keeps the combo non-empty while it is refilled; it is removed
      // after the ports are appended.
      midiPortComboBox.addItem("Rescanning MIDI ports...");
      midiPortComboBox.setSelectedIndex(0);
            String[] midiout = de.humatic.mmj.MidiSystem.getOutputs();
        int mmjoutnum = de.humatic.mmj.MidiSystem.getNumberOfOutputs();
            for (int i = 0; i < mmjoutnum; i++) {
       midiPortComboBox.addItem(midiout[i]);
            }
        GlobMIDI.outnum = mmjoutnum;
      midiPortComboBox.removeItemAt(0);
          // With no outputs, outnum is 0 and every send handler refuses to send; pack then resizes
          // the frame for the new names.
          if (GlobMIDI.outnum==0) midiPortComboBox.addItem("No MIDI output devices found!");
          pack();  
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenuItem aboutMenuItem;
    /**
     * Enabled only while no stored preset is selected, that is while the combo index is -1.
     */
    private JButton addPresButton;
    private JButton brdButton;
    private JButton bruButton;
    private JButton clksButton1;
    /**
     * Separator slot between digits 1 and 0, holding dte0 and tec0.
     */
    private JPanel del0;
    private JPanel del1;
    private JPanel del2;
    private JPanel del3;
    private JPanel del4;
    private JPanel del5;
    private JPanel del6;
    /**
     * Enabled only while a user preset, past the built-ins, is selected.
     */
    private JButton delPresButton;
    private JButton dmessButton;
    /**
     * Lit from bit 0 of delim while tecdtec is non-zero.
     */
    private JLabel dte0;
    private JLabel dte1;
    private JLabel dte2;
    private JLabel dte3;
    private JLabel dte4;
    private JLabel dte5;
    private JLabel dte6;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenuItem helpMenuItem;
    private JMenu helppMenu;
    /**
     * Value 1..127 in tenths of a second, sent with action byte 0x08 on every change.
     */
    private JSlider irtSlider;
    private JTextField irtTextField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JMenuBar mainMenu;
    private JPanel mainPanel;
    private JButton messButton1;
    private JButton messButton2;
    private JButton messButton3;
    private JButton messButton4;
    private JButton messButton5;
    private JButton messButton6;
    /**
     * Preset names; item i pairs with GlobMIDI.ml.get(i) and GlobMIDI.mnl.get(i).
     */
    private JComboBox messCombo;
    /**
     * Output port names. On Java Sound, item i sends to aInfos[Ind[i]]; on macOS it sends to mmj
     * output i.
     */
    private JComboBox midiPortComboBox;
    private JButton savemidButton;
    private JButton savemidtButton;
    private JButton savesyxButton;
    private JButton savesyxtButton;
    /**
     * Rightmost digit panel; its labels show the bits of seg0.
     */
    private JPanel seg0;
    private JPanel seg1;
    private JPanel seg2;
    private JPanel seg3;
    private JPanel seg4;
    private JPanel seg5;
    private JPanel seg6;
    /**
     * Leftmost digit panel; its labels show the bits of seg7.
     */
    private JPanel seg7;
    private JLabel sega0;
    private JLabel sega1;
    private JLabel sega2;
    private JLabel sega3;
    private JLabel sega4;
    private JLabel sega5;
    private JLabel sega6;
    private JLabel sega7;
    private JLabel segb0;
    private JLabel segb1;
    private JLabel segb2;
    private JLabel segb3;
    private JLabel segb4;
    private JLabel segb5;
    private JLabel segb6;
    private JLabel segb7;
    private JLabel segc0;
    private JLabel segc1;
    private JLabel segc2;
    private JLabel segc3;
    private JLabel segc4;
    private JLabel segc5;
    private JLabel segc6;
    private JLabel segc7;
    private JLabel segd0;
    private JLabel segd1;
    private JLabel segd2;
    private JLabel segd3;
    private JLabel segd4;
    private JLabel segd5;
    private JLabel segd6;
    private JLabel segd7;
    private JLabel sege0;
    private JLabel sege1;
    private JLabel sege2;
    private JLabel sege3;
    private JLabel sege4;
    private JLabel sege5;
    private JLabel sege6;
    private JLabel sege7;
    private JLabel segf0;
    private JLabel segf1;
    private JLabel segf2;
    private JLabel segf3;
    private JLabel segf4;
    private JLabel segf5;
    private JLabel segf6;
    private JLabel segf7;
    private JLabel segg0;
    private JLabel segg1;
    private JLabel segg2;
    private JLabel segg3;
    private JLabel segg4;
    private JLabel segg5;
    private JLabel segg6;
    private JLabel segg7;
    /**
     * Value 1..127 in tenths of a second, sent with action byte 0x18 and also used by the copy and
     * save buttons for that frame.
     */
    private JSlider sxtSlider;
    private JTextField sxtTextField;
    private JButton sxtxButton;
    /**
     * Hex text of the last MIDI-duration frame; blank until sxtSlider first moves.
     */
    private JLabel sxtxLabel;
    private JButton sysexButton;
    /**
     * Hex text of the current display frame, rebuilt by messComboActionPerformed.
     */
    private JLabel sysexLabel;
    /**
     * Lit from bit 0 of delim while tecdtec is 0.
     */
    private JLabel tec0;
    private JLabel tec1;
    private JLabel tec2;
    private JLabel tec3;
    private JLabel tec4;
    private JLabel tec5;
    private JLabel tec6;
    // End of variables declaration//GEN-END:variables

    /**
     * Switcher application entrance point.
     *
     * @param args the command line arguments
     */
    public static void main(final String args[]) {
        // These Apple system properties are read when AWT starts, so they are set before any frame
        // is created; other systems ignore them.
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "ZenvaBex Switcher");
        System.setProperty("apple.awt.showGrowBox", "true");
        System.setProperty("apple.awt.fileDialogForDirectories", "false");
        // MACOSX must be known before the constructor runs, because port scanning, the menus and
        // every send handler branch on it. An os.name that starts with mac os x once lower-cased
        // counts as macOS.
        String osName = System.getProperty("os.name").toLowerCase();
        GlobMIDI.MACOSX = osName.startsWith("mac os x");

        // The constructor has already made the frame visible, so this call only repeats that.
        new Switcher().setVisible(true);
    }

}
