/*
 * Button with the OK icon and a localized check-all label; clicking it asks the given table's
 * model to check the rows on its current page.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.table.TTable;

public class CheckAllButton extends BB2UIButton {
    public CheckAllButton(final TTable table) {
	super();
	setIcon(IconStore.OK_ICON);
	setText(GeneralUtil.getString("CheckAllButton.CheckAll"));
	addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		table.getTableModel().checkCurrentPageRows();
	    }
	});
    }

}
