/*
 * A pane with an email icon that passes its text to the mail helper when clicked.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EmailBrowserPane extends BrowserPane {
	public EmailBrowserPane() {
		super(IconStore.EMAIL_ICON);
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientUtil.sendMail(EmailBrowserPane.this.getText());
			}
		});
	}
}
