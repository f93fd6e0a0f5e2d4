package ZenvaBex;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * MidfileFilter class: folders and .mid files for the MIDI save chooser
 */
public class MidfileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().endsWith(".mid");
    }

    @Override
    public String getDescription() {
        return "MIDI files (*.mid)";
    }
}
