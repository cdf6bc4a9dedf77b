/*
 * Shows a modal dialog that asks whether to open or save a byte array downloaded from the server,
 * showing its name, type, size and source. showOpenAndSaveDialog is the only way to create it: it
 * rejects null or empty data, passes the data to setData, then shows the dialog, which blocks
 * until it is disposed. Open disposes the dialog and hands the bytes to
 * ClientUtil.createAndOpenFile. Save disposes it and runs saveFile, which asks for a target file
 * and writes the bytes there, and Cancel only disposes it.
 */
package bb.gui.tools;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Open and save file dialog
 */
public class OpenAndSaveDialog extends JDialog {
	private BB2UIButton btnOpen = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.Open"));
	private BB2UIButton btnSave = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.Save"));
	private BB2UIButton btnCancel = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.Cancel"));
	private DisplayTextField txtName = new DisplayTextField();
	private DisplayTextField txtType = new DisplayTextField();
	private DisplayTextField txtFrom = new DisplayTextField();
	private JLabel lbIcon = new JLabel(IconStore.DOWNLOAD_ICON);
	/**
	 * Set once by setData before the dialog is shown; the Open and Save actions read these fields.
	 */
	private byte[] data;
	private String type;
	private String name;
	/**
	 * Kept as a field so that messages and the file chooser still have an owner after the dialog
	 * disposes itself.
	 */
	private Component parent;

	private OpenAndSaveDialog(Window parent) {
		super(parent);
		this.parent = parent;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		init();
		ClientUtil.setupCancelKey(this, btnCancel);
	}

	/**
	 * Fills the display fields: the type field shows the type followed by the formatted byte count
	 * in brackets, and the source is the current server from ClientContext. data must not be null
	 * here, which showOpenAndSaveDialog ensures.
	 */
	private void setData(byte[] data, String type, String name) {
		this.data = data;
		this.type = type;
		this.name = name;
		this.txtName.setText(name);
		this.txtType.setText(type + " [" + ClientUtil.getNumberString(data.length) + " byte]");
		this.txtFrom.setText(ClientContext.getServer());
	}

	/**
	 * show open and save file dialog
	 */
	public static void showOpenAndSaveDialog(Component parent, byte[] data, String type, String name) {
		// Null or empty data shows the no-data message, and no dialog is built.
		if (data == null || data.length == 0) {
			CommonUI.showNoData(parent);
			return;
		}
		OpenAndSaveDialog dialog = new OpenAndSaveDialog(ClientUtil.getWindowForComponent(parent));
		dialog.setData(data, type, name);
		dialog.pack();
		ClientUtil.setupWindow(dialog);
		// The dialog is modal, so this call returns only after a button or the close action
		// disposes it.
		dialog.setVisible(true);
	}

	private void init() {
		txtName.setColumns(20);
		btnOpen.setIcon(IconStore.OPEN_ICON);
		btnSave.setIcon(IconStore.SAVE_ICON);
		btnCancel.setIcon(IconStore.CANCEL_ICON);
		this.setTitle(QualityUtil.getString("OpenAndSaveDialog.DownloadFile"));
		// Making the dialog modal before it becomes visible is what makes the showing call block.
		this.setModal(true);
		this.btnOpen.setMnemonic('O');
		this.btnSave.setMnemonic('S');
		this.btnCancel.setMnemonic('C');
		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JPanel topPane = new JPanel(new BorderLayout());
		JPanel centerPane = new JPanel(new BorderLayout(20, 0));
		JPanel centerRightPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0 }, new double[] { -2.0, -2.0, -2.0 }, 10, 5));
		JPanel buttonPane = new JPanel(new TableLayoutEx(new double[] { -1.0, -2.0, -2.0, -2.0 }, new double[] { -2.0 }, 10, 5));
		add(mainPane);
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(centerPane);
		topPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.Doyouwanttoopenorsavethisfile")));
		buttonPane.add(this.btnOpen, "1,0");
		buttonPane.add(this.btnSave, "2,0");
		buttonPane.add(this.btnCancel, "3,0");
		JPanel centerLeftPane = new JPanel(new BorderLayout());
		centerLeftPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		centerPane.add(centerLeftPane, BorderLayout.WEST);
		centerLeftPane.add(this.lbIcon);
		centerPane.add(centerRightPane);
		centerRightPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.Name")), "0,0,r,c");
		centerRightPane.add(this.txtName, "1,0");
		centerRightPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.Type")), "0,1,r,c");
		centerRightPane.add(this.txtType, "1,1");
		centerRightPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.From")), "0,2,r,c");
		centerRightPane.add(this.txtFrom, "1,2");
		this.btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		this.btnOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposing first releases the modal dialog before the file is opened.
				dispose();
				ClientUtil.createAndOpenFile(parent, name, type, data);
			}
		});
		this.btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveFile();
			}
		});
		// Enter triggers Save, and the cancel key set up in the constructor triggers Cancel.
		this.getRootPane().setDefaultButton(this.btnSave);
		ClientUtil.setupWindow(this);
	}

	/**
	 * Hides the dialog before the chooser appears; the chooser and all later messages use parent
	 * as their owner.
	 */
	private void saveFile() {
		dispose();
		if (this.data == null || data.length == 0) {
			CommonUI.showNoData(parent);
			return;
		}
		JFileChooser chooser = new JFileChooser();
		// These filters are set before the chooser is shown, so they affect what the user sees,
		// and before the preset name, which setting a filter that rejects it would clear.
		if (type.equalsIgnoreCase("pdf")) {
			chooser.setFileFilter(FileChooserManager.PDF_FILTER);
		} else if (type.equalsIgnoreCase("dwf")) {
			chooser.setFileFilter(FileChooserManager.DWF_FILTER);
		} else if (type.equalsIgnoreCase("dwg")) {
			chooser.setFileFilter(FileChooserManager.DWG_FILTER);
		} else if (type.equalsIgnoreCase("zip")) {
			chooser.setFileFilter(FileChooserManager.ZIP_FILTER);
		} else if (type.equalsIgnoreCase("xls")) {
			chooser.setFileFilter(FileChooserManager.XLS_FILTER);
		} else if (type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("gif") || type.equalsIgnoreCase("png")) {
			chooser.setFileFilter(FileChooserManager.IMAGE_FILTER);
		}
		// The preset name is the downloaded name, which the user can change.
		chooser.setSelectedFile(new File(this.name));
		int returnVal = chooser.showSaveDialog(parent);
		if (returnVal != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// getSelectedFile is read after the chooser result is checked; the null check guards only
		// the path string.
		String fileName = chooser.getSelectedFile().getAbsolutePath();
		if (fileName == null) {
			return;
		}
		// Appends the type as an extension unless the name already ends with it, ignoring case:
		// "report" with type "pdf" gives "report.pdf", while "REPORT.PDF" is kept as it is.
		if (!fileName.toUpperCase().endsWith("." + this.type.toUpperCase())) {
			fileName = fileName + "." + this.type;
		}
		File file = new File(fileName);
		// An existing file is overwritten only after the user answers Yes; any other answer
		// cancels the save.
		if (file.exists()) {
			int option = CommonUI.showWarningConfirm(this, fileName + " " + QualityUtil.getString("OpenAndSaveDialog.AreadyExistsOverwriteit"), JOptionPane.YES_NO_OPTION);
			if (option != JOptionPane.YES_OPTION) {
				return;
			}
		}
		try {
			// The stream is closed whether or not write throws; an error is then shown.
			FileOutputStream output = new FileOutputStream(fileName);
			try {
				output.write(this.data);
			} finally {
				output.close();
			}
			// Success is announced only after the stream has closed without error.
			ClientUtil.showMessage(parent, QualityUtil.getString("OpenAndSaveDialog.downloadsuccess"));
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
	}
}
