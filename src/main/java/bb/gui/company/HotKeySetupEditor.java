/*
 * Table cell editor that edits through a HotKeySetupTextField and starts editing after one click.
 */
package bb.gui.company;

import javax.swing.DefaultCellEditor;

public class HotKeySetupEditor extends DefaultCellEditor{

	public HotKeySetupEditor() {
		super(new HotKeySetupTextField());
		clickCountToStart = 1;
	}

}
