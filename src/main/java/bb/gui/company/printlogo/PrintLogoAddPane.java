/*
 * A dialog pane for uploading a print logo: the user picks a logo type and a file, and add()
 * stores it on the server. Choosing a file fills the read-only extension and length fields in the
 * shared general pane, and add() reads those fields back into the value object. If a logo with the
 * chosen type name already exists, add() overwrites it instead of creating a new one.
 */
package bb.gui.company.printlogo;

import bb.common.PrintLogoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import twaver.TWaverUtil;

public class PrintLogoAddPane extends AddActionPane {

	public static final String ADD_TITLE = CompanySettingsUtil.getString("PrintLogoAddPane.2AddPrintLogo");
	/**
	 * Passing true makes the general pane show the type combo box rather than a read-only name.
	 */
	PrintLogoGeneralPane generalPane = new PrintLogoGeneralPane(true);
	JLabel lbLogo = new JLabel(CompanySettingsUtil.getString("PrintLogoAddPane.Logo"));
	JTextField txtLogo = new JTextField(15);
	OpenFileButton btnLogo = new OpenFileButton();
	JPanel logoPane = new JPanel(new BorderLayout());
	JLabel lbNote = new JLabel(CompanySettingsUtil.getString("PrintLogoAddPane.note"));
	PrintLogoVO vo;
	/**
	 * Set only by the file button; add() refuses to proceed while it is still null.
	 */
	File file;

	public PrintLogoAddPane() {
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		add(generalPane);
		add(lbNote, BorderLayout.SOUTH);
		generalPane.add(lbLogo);
		generalPane.add(logoPane);
		logoPane.add(txtLogo);
		logoPane.add(btnLogo, BorderLayout.EAST);
		ClientUtil.setRequisiteLabel(generalPane.lbLogoName);
		ClientUtil.setRequisiteLabel(lbLogo);
		btnLogo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FileFilter[] filters = null;
				// The "Logo" type accepts only images; the other types also accept PDF files.
				if (generalPane.getLogoName().equals("Logo")) {
					filters = new FileFilter[] { FileChooserManager.IMAGE_FILTER };
				} else {
					filters = new FileFilter[] { FileChooserManager.PDF_FILTER, FileChooserManager.IMAGE_FILTER };
				}

				File selected = FileChooserManager.getSelectedFile(btnLogo, filters);
				if (selected != null) {
					file = selected;
					generalPane.txtExtension.setText(ClientUtil.getFileExtension(file));
					generalPane.txtLength.setText(ClientUtil.getNumberString(file.length()));
					txtLogo.setText(file.getAbsolutePath());
				}
			}
		});
	}

	/**
	 * Upsert by name: the server lookup decides between update and add, and either way the file's
	 * bytes are re-read from disk at this point.
	 */
	public boolean add() throws Exception {
		String logoName = generalPane.getLogoName();
		if (file == null) {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("PrintLogoAddPane.MissingLogoFile"));
			txtLogo.requestFocus();
			return false;
		}
		vo = CompanySettingServerActionManager.getInstance().getPrintLogoByName(logoName);
		if (vo != null) {
			vo.setExtension(generalPane.txtExtension.getText());
			// The length field holds a formatted number, so grouping commas are stripped before
			// parsing, turning "12,345" into 12345.
			vo.setLength(new Integer(generalPane.txtLength.getText().replaceAll(",", "")));
			vo.setLogo(TWaverUtil.getByteArrayFromURL(file.toURI().toURL().toString()));
			CompanySettingServerActionManager.getInstance().updatePrintLogo(vo);
		} else {
			vo = new PrintLogoVO();
			vo.setLogoName(logoName);
			vo.setExtension(generalPane.txtExtension.getText());
			vo.setLength(new Integer(generalPane.txtLength.getText().replaceAll(",", "")));
			vo.setLogo(TWaverUtil.getByteArrayFromURL(file.toURI().toURL().toString()));
			CompanySettingServerActionManager.getInstance().addPrintLogo(vo);
		}
		// Drops the cached logos so getPrintLogoVOfromName fetches the new content.
		PrintLogoActionManager.clearCache();
		return true;
	}

	/**
	 * Relies on vo having been set by a successful add(); it opens the detail tab itself and
	 * returns null.
	 */
	public ClientUI getFollowingUI() throws Exception {
		PrintLogoActionManager.showDetailUI(this, vo.getLogoName());
		return null;
	}

}
