package bb.gui.swing;

import java.awt.Component;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

/**
 * Shared file choosers: each opens in the folder the user last chose a file in, and offers the
 * given filters.
 */
public class FileChooserManager {

	public static final FileFilter ALL_FILTER = new AllFileFilter();

	public static final FileFilter PDF_FILTER = new PdfFileFilter();

	public static final FileFilter ZIP_FILTER = new ZipFileFilter();

	public static final FileFilter XLS_FILTER = new XlsFileFilter();

	public static final FileFilter IMAGE_FILTER = new ImageFileFilter();

	public static final FileFilter DWF_FILTER = new DwfFileFilter();

	public static final FileFilter DWG_FILTER = new DwgFileFilter();

	public static final FileFilter DOC_FILTER = new DocFileFilter();

	public static final FileFilter JAR_FILTER = new JarFileFilter();

	private static File currentDirectory = null;

	/**
	 * A chooser that opens in the last folder used.
	 */
	public static JFileChooser createFileChooser() {
		JFileChooser chooser = new JFileChooser(currentDirectory);
		return chooser;
	}

	/**
	 * Asks for a file of any kind; null when the user cancels.
	 */
	public static File getSelectedFile(Component parent) {
		return getSelectedFile(parent, new FileFilter[0]);
	}

	public static File getSelectedFile(Component parent, FileFilter filter) {
		return getSelectedFile(parent, new FileFilter[] { filter });
	}

	/**
	 * Asks for a file with the filters offered, the first one chosen; null when the user cancels.
	 */
	public static File getSelectedFile(Component parent, FileFilter[] filters) {
		JFileChooser chooser = createFileChooser();
		for (int i = 0; i < filters.length; i++) {
			chooser.addChoosableFileFilter(filters[i]);
		}
		if (filters.length > 0) {
			chooser.setFileFilter(filters[0]);
		}
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File file = chooser.getSelectedFile();
		if (file != null) {
			currentDirectory = file.getParentFile();
		}
		return file;
	}

	public static File getSelectedPdfFile(Component parent) {
		return getSelectedFile(parent, PDF_FILTER);
	}

	public static File getSelectedImageFile(Component parent) {
		return getSelectedFile(parent, IMAGE_FILTER);
	}

	/**
	 * The chosen picture, whose description is the file's path; null when the user cancels.
	 */
	public static ImageIcon getSelectedImageIcon(Component parent) {
		File file = getSelectedImageFile(parent);
		if (file == null) {
			return null;
		}
		return new ImageIcon(file.getAbsolutePath(), file.getAbsolutePath());
	}

	/**
	 * The icon the system shows for the file.
	 */
	public static Icon getIcon(File file) {
		return FileSystemView.getFileSystemView().getSystemIcon(file);
	}

	/**
	 * Asks for a folder; null when the user cancels.
	 */
	public static File getSelectedDirectory(Component parent) {
		JFileChooser chooser = createFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File file = chooser.getSelectedFile();
		if (file != null) {
			currentDirectory = file;
		}
		return file;
	}
}
