/*
 * Opens the general ledger detail for the pane's text when clicked.
 */
package bb.gui.swing.browserpane;

import bb.gui.acc.gl.GLActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GLBrowserPane extends BrowserPane {
	public GLBrowserPane(){
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				GLActionManager.showGLDetailUI(GLBrowserPane.this, GLBrowserPane.this.getText());
			}
		});
	}
}
