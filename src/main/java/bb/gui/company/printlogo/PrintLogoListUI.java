/*
 * An abstract list screen of print logos. It wires in PrintLogoActionManager for row actions and
 * builds its table from an XML column definition; subclasses supply the paged data.
 */
package bb.gui.company.printlogo;

import bb.common.PrintLogoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.HyperElementTable;

import twaver.table.TTable;

public abstract class PrintLogoListUI extends AbstractListUI {

	public PrintLogoListUI() {
		super(false);
	}

	protected AbstractActionManager createActionManager() {
		return new PrintLogoActionManager(this);
	}

	protected Class getVOClass() {
		return PrintLogoVO.class;
	}

	public TTable createTable() {
		// Columns come from a resource path on the classpath; renaming that file breaks the table.
		HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/PrintLogoVO.xml");
		return table;
	}
}
