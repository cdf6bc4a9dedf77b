/*
 * A button with the cancel icon and a localized label; on click it unchecks the rows on the table
 * model's current page only.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.table.TTable;

public class UnCheckAllButton extends BB2UIButton {

    public UnCheckAllButton(final TTable table) {
        setIcon(IconStore.CANCEL_ICON);
        setText(GeneralUtil.getString("UnCheckAllButton.UnCheckAll"));
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.getTableModel().uncheckCurrentPageRows();
            }
        });
    }
}
