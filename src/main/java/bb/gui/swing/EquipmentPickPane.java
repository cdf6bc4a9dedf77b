/*
 * Keeps an equipment id field whose picker button is hidden; on focus loss it looks the id up on
 * the server and writes the description into a field supplied through setTxtDescription.
 */
package bb.gui.swing;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Equipment id field; when it loses focus, the description field given shows the description of
 * the equipment with that id.
 */
public class EquipmentPickPane extends PickerPane {

	private JTextComponent txtDescription = null;

	public EquipmentPickPane() {
		getButton().setVisible(false);
		getTextField().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				showDescription();
			}
		});
	}

	/**
	 * Without a description field nothing is looked up; a blank id clears the description, and an
	 * unknown id (null result) also shows an empty description.
	 */
	private void showDescription() {
		if (txtDescription == null) {
			return;
		}
		String id = getText().trim();
		if (id.equals("")) {
			txtDescription.setText("");
			return;
		}
		try {
			EquipmentVO vo = ManServerActionManager.getInstance().getEquipmentById(id);
			txtDescription.setText(vo == null ? "" : vo.getDescription());
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	public JTextField getTxtField() {
		return getTextField();
	}

	public void setTxtDescription(JTextComponent txtDescription) {
		this.txtDescription = txtDescription;
	}

	/**
	 * Only the id field's editability changes; the pane itself is left alone.
	 */
	public void setEditable(boolean editable) {
		getTextField().setEditable(editable);
	}
}
