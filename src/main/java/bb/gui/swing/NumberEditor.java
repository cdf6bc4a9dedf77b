/*
 * Generic cell editor whose component, cast to JTextField, right-aligns input.
 */
package bb.gui.swing;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NumberEditor extends GenericEditor{
	public NumberEditor(){
		((JTextField)getComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
	}

}
