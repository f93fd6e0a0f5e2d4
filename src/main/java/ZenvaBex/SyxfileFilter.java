package ZenvaBex;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * SyxfileFilter class: folders and .syx files for the SYSEX save chooser
 */
public class SyxfileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().endsWith(".syx");
    }

    @Override
    public String getDescription() {
        return "SYSEX files (*.syx)";
    }
}
