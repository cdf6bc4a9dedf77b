/*
 * Pairs a text field with a pick button. The button opens a picker for serial and certificate
 * values and copies the chosen string into the field. The field is the only state: getValue,
 * getText and setValue all read or write it directly, and focus requests are forwarded to it.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.picker.SerialAndCertificateTarget;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class SerialAndCertificatePickPane extends JPanel implements HomePageBrowsePane {

	private JTextField textField = new JTextField(5);
	private BrowserButton btnPickSerialAndCertificate = new BrowserButton(IconStore.PICK_PN_ICON);

	public SerialAndCertificatePickPane() {
		init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(textField, BorderLayout.CENTER);
		this.add(btnPickSerialAndCertificate, BorderLayout.EAST);

		btnPickSerialAndCertificate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				pickSerialAndCertificate();
			}

		});
	}
	
	/**
	 * Reads the selection right after setVisible returns. A null or empty selection leaves the
	 * field's existing text untouched.
	 */
	void pickSerialAndCertificate() {
		PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this), new SerialAndCertificateTarget(), false);
		ui.setVisible(true);
		String s = (String)ui.getSelectedObject();
		if (s != null && !s.equals("")) {
			textField.setText(s);
		}
	}

	@Override
	public Object getValue() {
		return textField.getText();
	}

	/**
	 * The value must be a String or null; anything else fails the cast with ClassCastException.
	 */
	@Override
	public void setValue(Object value) {
		this.textField.setText((String)value);
	}
	
	public void setText(String str) {
		textField.setText(str);
	}

	public String getText() {
		return textField.getText();
	}

	public JTextField getTextField() {
		return textField;
	}

	@Override
	public void requestFocus() {
		this.textField.requestFocus();
	}
}
