/*
 * Text field with a pick button for entering user names. Clicking the button opens the
 * SecurityUtil user picker and writes the chosen name into the field, appending comma-separated
 * names in multi mode. The field also stays directly editable, and getValue and setValue expose
 * its text as a plain string.
 */
package bb.gui.security.user;

import bb.gui.IconStore;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.CloneableComonent;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

public class UserPickPane extends BrowserPane implements HomePageBrowsePane,
		CloneableComonent {
	private boolean multi = false;
	private boolean systemUserName = false;

	/**
	 * Defaults to single-name mode, with false for systemUserName, a flag that is only handed on
	 * to SecurityUtil.pickUser.
	 */
	public UserPickPane() {
		this(false);
	}

	public UserPickPane(boolean multi) {
		this(multi, false);

	}

	public UserPickPane(boolean multi, boolean systemUserName) {
		this.multi = multi;
		getButton().setIcon(IconStore.PICK_PN_ICON);
		getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				pickUser();
			}
		});
		getButton().setEnabled(true);
		getTextField().setEditable(true);
		getTextField().setBackground(Color.WHITE);
		this.systemUserName = systemUserName;
	}

	private void pickUser() {
		String user = SecurityUtil.pickUser(this, multi, systemUserName);
		// A null or empty pick leaves the field as it was. In multi mode, picking bob when the
		// field holds alice gives alice,bob, while on an empty field it gives just bob.
		if (user != null && !user.isEmpty()) {
			if (multi) {
				if (getText().isEmpty()) {
					getTextField().setText(user);
				} else {
					getTextField().setText(getTextField().getText() + "," + user);
				}
			} else {
				getTextField().setText(user);
			}

		}
	}

	@Override
	public void setText(String t) {
		getTextField().setText(t);
	}

	@Override
	public Object getValue() {
		return super.getText();
	}

	@Override
	public void setValue(Object value) {
		// Values that are not strings, null included, are ignored and the current text stays.
		if (value instanceof String) {
			setText((String) value);
		}
	}

	@Override
	public JComponent cloneComponent() throws Exception {
		// The copy keeps both mode flags and the current text.
		UserPickPane component = new UserPickPane(multi, systemUserName);
		component.setText(getText());
		return component;
	}
}
