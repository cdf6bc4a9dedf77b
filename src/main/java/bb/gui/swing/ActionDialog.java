/*
 * Modal dialog that hosts an ActionPane above a button row; pressing OK calls the pane's action
 * and then disposes the dialog, after which the caller reads the pane's value through getValue.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ActionDialog extends JDialog {

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("|okWithoutClose,addCancel");
	ActionPane mainPane = null;
	Object value = null;

	public ActionDialog(ActionPane mainPane, Window parent) {
		super(parent);
		this.setModal(true);
		this.mainPane = mainPane;
		// Gives the pane a back-reference to its dialog before layout.
		mainPane.setParent(this);
		init();
		this.pack();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// If action throws, dispose is skipped and the dialog stays open.
				mainPane.action();
				dispose();
			}
		});
	}

	// return values
	public Object getValue() {
		return mainPane.getValue();
	}

	public static ActionDialog createUI(ActionPane mainPane, Window parent,
			String title) {
		ActionDialog dlg = new ActionDialog(mainPane, parent);
		dlg.setTitle(title);
		return dlg;
	}

	/**
	 * Subclasses supply the work done on OK and the result read afterwards.
	 */
	public static abstract class ActionPane extends JPanel {

		ActionDialog dlg = null;

		public void setParent(ActionDialog dlg) {
			this.dlg = dlg;
		}

		public abstract void action();

		public abstract Object getValue();

	}

}
