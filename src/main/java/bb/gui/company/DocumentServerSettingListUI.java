/*
 * An abstract list of document storage settings whose subclasses supply the paged query and the
 * total count. It fixes the row class and turns the first column into a link that opens the detail
 * view through the action manager.
 */
package bb.gui.company;

import bb.common.DocumentServerVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class DocumentServerSettingListUI extends AbstractListUI {
	DocumentServerSettingActionManager actionManager = new DocumentServerSettingActionManager(
			this);

	public DocumentServerSettingListUI() {
		super(false);
	}

	protected AbstractActionManager createActionManager() {
		return new DocumentServerSettingActionManager(this);
	}

	protected Class getVOClass() {
		return DocumentServerVO.class;
	}

	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();

		// The clicked row, column and value are not passed on, and the detail action runs with a
		// null event.
		table.setHyperAction(0, new HyperLinkAction() {

			public void hyperLinkClicked(int row, int col, Object value) {
				DocumentServerSettingActionManager actionManager = (DocumentServerSettingActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});

		return table;
	}

}
