/*
 * A modal dialog with the standard edit button pane at its bottom. isAdd is set when OK is pressed
 * and cleared when the window is closing or closed.
 */
package bb.gui.swing;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class AbstractDialogWithCloseListener extends JDialog {

	private ButtonPane buttonPane = ButtonPaneFactory.
    createStandardEditUIButtonPane();

	/**
	 * 构造方法
	 */
	public AbstractDialogWithCloseListener(Window parent, boolean isModel) {
		super(parent);

		// The dialog is made modal whatever isModel says, since that parameter is not read.
		setModal(true);

		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setIsAdd(true);
				dispose();
			}

		});

		// Both closing from the window frame and the closed event after dispose set the flag back
		// to false.
		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				setIsAdd(false);
			}

			@Override
			public void windowClosed(WindowEvent e) {
				setIsAdd(false);
			}
		});

	}

	boolean isAdd = false;

	private void setIsAdd(boolean b) {
		isAdd = b;
	}

	public boolean isAdd() {
		return isAdd;
	}

	public ButtonPane getButtonPane() {
		return buttonPane;
	}
}
