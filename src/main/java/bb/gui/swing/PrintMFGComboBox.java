/*
 * Yes/no combo box that enables the given print-MPN check box only while it reads yes, updating it
 * on each selection.
 */
package bb.gui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class PrintMFGComboBox extends YesNoComboBox {

	public PrintMFGComboBox(final JCheckBox printMPN) {	   
		this(true, printMPN);
	}

	public PrintMFGComboBox(boolean yesSelected, final JCheckBox printMPN) {
		super(yesSelected);
	    // The check box starts disabled whatever the initial selection and changes only after the
	    // first action event.
	    printMPN.setEnabled(false);
		this.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				printMPN.setEnabled(getValue());
			}
		});
	}
}
