package ZenvaBex;

import java.io.File;
import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * GlobMIDI class: the program's shared state
 */
public class GlobMIDI {

    public static JFrame mainframe;
    public static boolean MACOSX = false;

    // Save choosers for .mid and .syx files
    public static JFileChooser mfc;
    public static JFileChooser sfc;

    // MIDI ports: every device found, the combo-to-device map and the number listed
    public static MidiDevice.Info[] aInfos;
    public static int[] Ind;
    public static int outnum = 0;

    // Segment and delimiter images: [0] off, [1] lit
    public static ImageIcon[] sega = new ImageIcon[2];
    public static ImageIcon[] segb = new ImageIcon[2];
    public static ImageIcon[] segc = new ImageIcon[2];
    public static ImageIcon[] segd = new ImageIcon[2];
    public static ImageIcon[] sege = new ImageIcon[2];
    public static ImageIcon[] segf = new ImageIcon[2];
    public static ImageIcon[] segg = new ImageIcon[2];
    public static ImageIcon[] tec = new ImageIcon[2];
    public static ImageIcon[] dtec = new ImageIcon[2];

    // Current message: digit masks (seg0 is the rightmost digit, bit 0 = a .. bit 6 = g), the
    // delimiter mask and the delimiter shape (0 dot, 1 colon)
    public static int seg0 = 0;
    public static int seg1 = 0;
    public static int seg2 = 0;
    public static int seg3 = 0;
    public static int seg4 = 0;
    public static int seg5 = 0;
    public static int seg6 = 0;
    public static int seg7 = 0;
    public static int delim = 0;
    public static int tecdtec = 0;

    // Presets: bytes and names, kept parallel; the first presnum are built in
    public static ArrayList<byte[]> ml = new ArrayList<byte[]>();
    public static ArrayList<String> mnl = new ArrayList<String>();
    public static int presnum = 4;
    public static int userpres = 0;

    // Built-in presets, in the 10-byte layout seg0..seg7, delim, tecdtec
    public static String clmess = "Empty";
    public static byte[] clearmess = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static String strmess = "StArt";
    public static byte[] startmess = {0x00, 0x00, 0x78, 0x50, 0x77, 0x78, 0x6D, 0x00, 0x00, 0x00};
    public static String stpmess = "StoP";
    public static byte[] stopmess = {0x00, 0x00, 0x73, 0x5C, 0x78, 0x6D, 0x00, 0x00, 0x00, 0x00};
    public static String grmess = "GEt.rEAdy";
    public static byte[] getreadymess = {0x6E, 0x5E, 0x77, 0x79, 0x50, 0x78, 0x79, 0x3D, 0x10, 0x00};

    // Last file chosen for saving, and the text of the message's SYSEX label
    public static File outputFile;
    public static String sysext = "";
}
