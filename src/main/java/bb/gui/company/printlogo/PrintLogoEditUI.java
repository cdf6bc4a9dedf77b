/*
 * A window for replacing the file of an existing print logo, whose name stays fixed. Picking a
 * file fills the extension and length fields. On OK, the file's bytes are uploaded, the cache is
 * cleared, and a fresh detail tab is opened before this window closes.
 */
package bb.gui.company.printlogo;

import bb.common.PrintLogoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import twaver.TWaverUtil;

public class PrintLogoEditUI extends ClientUI {
	JPanel mainPane = new JPanel(new BorderLayout(5, 5));
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
	/**
	 * Passing false gives a read-only name field with a button that opens the stored logo.
	 */
	PrintLogoGeneralPane generalPane = new PrintLogoGeneralPane(false);
	JLabel lbLogo = new JLabel(CompanySettingsUtil.getString("PrintLogoEditUI.Logo"));
	JTextField txtLogo = new JTextField(15);
	OpenFileButton btnLogo = new OpenFileButton();
	JPanel logoPane = new JPanel(new BorderLayout(5, 5));
	JLabel lbFill = new JLabel(" ");
	JLabel lbNote = new JLabel(CompanySettingsUtil.getString("PrintLogoEditUI.note"));
	private PrintLogoVO vo = null;
	File file;
	/**
	 * Unlike the add pane, this always allows both PDF and image files, whatever the logo type.
	 */
	private FileFilter[] filters = new FileFilter[] { FileChooserManager.PDF_FILTER, FileChooserManager.IMAGE_FILTER };

	public PrintLogoEditUI(PrintLogoVO vo) {
		try {
			this.vo = vo;
			init();
			// A null vo leaves the fields blank; any exception during setup is shown to the user
			// rather than thrown.
			if (vo != null)
				generalPane.setVO(vo);
			setTitle(CompanySettingsUtil.getString("PrintLogoEditUI.UpdatePrintLogo"));
			ClientUtil.setupWindow(this);
			ClientUtil.setUpdateHighlightBorder(this);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.add(generalPane, BorderLayout.CENTER);
		generalPane.add(lbLogo);
		generalPane.add(logoPane);
		generalPane.add(lbFill);
		generalPane.add(lbNote);
		logoPane.add(txtLogo);
		logoPane.add(btnLogo, BorderLayout.EAST);
		ClientUtil.setRequisiteLabel(generalPane.lbLogoName);
		ClientUtil.setRequisiteLabel(lbLogo);
		btnLogo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				File selected = FileChooserManager.getSelectedFile(btnLogo, filters);
				if (selected != null) {
					file = selected;
					generalPane.txtExtension.setText(ClientUtil.getFileExtension(file));
					generalPane.txtLength.setText(ClientUtil.getNumberString(file.length()));
					txtLogo.setText(file.getAbsolutePath());
				}
			}
		});
		// Only the OK button gets a listener here.
		windowButtonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok_action();
			}
		});
	}

	/**
	 * Requires a newly chosen file. The steps run in order: update on the server, clear the cache,
	 * show the detail tab, then dispose. A server or I/O failure is reported and leaves the window
	 * open with its input intact.
	 */
	private void ok_action() {
		if (file == null) {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("PrintLogoEditUI.MissingLogoFile"));
			txtLogo.requestFocus();
			return;
		}
		vo.setLength(new Integer(generalPane.txtLength.getText().replaceAll(",", "")));
		vo.setExtension(generalPane.txtExtension.getText());
		try {
			vo.setLogo(TWaverUtil.getByteArrayFromURL(file.toURI().toURL().toString()));
			CompanySettingServerActionManager.getInstance().updatePrintLogo(vo);
			PrintLogoActionManager.clearCache();
			PrintLogoActionManager.showDetailUI(this, vo.getLogoName());
			dispose();
		} catch (ServerActionException ex) {
			ex.printStackTrace();
			CommonUI.showException(this, ex);
		} catch (IOException e) {
			ClientUtil.showException(e);
		}
	}
}
