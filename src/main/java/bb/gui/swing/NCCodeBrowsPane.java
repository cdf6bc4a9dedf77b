/*
 * Holds a nonconformance code in a text field that can be typed into or filled from
 * NCCoderChooseDialog. The browse button opens the dialog for the enclosing window and copies its
 * total code into the field.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Nonconformance code field whose button opens NCCoderChooseDialog to build the code.
 */
public class NCCodeBrowsPane extends JPanel {

	private JTextField txtCode = new JTextField();

	private BrowserButton btnBrowse = new BrowserButton(IconStore.PICK_PN_ICON);

	public NCCodeBrowsPane() {
		super(new BorderLayout(2, 0));
		setOpaque(false);
		add(txtCode, BorderLayout.CENTER);
		add(btnBrowse, BorderLayout.EAST);
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NCCoderChooseDialog dialog = new NCCoderChooseDialog(ClientUtil.getWindowForComponent(NCCodeBrowsPane.this));
				ClientUtil.setupWindow(dialog);
				dialog.setVisible(true);
				// The code is read as soon as setVisible returns; a null code leaves the field's
				// current text as it was.
				String code = dialog.getTotalCode();
				if (code != null) {
					txtCode.setText(code);
				}
			}
		});
	}

	public String getText() {
		return txtCode.getText();
	}

	public void setText(String text) {
		txtCode.setText(text);
	}
}
