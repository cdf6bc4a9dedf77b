/*
 * Renderer that shows a message row's text in bold while the current user has not read it.
 */
package bb.gui.swing.renderer;

import bb.common.MessageVO;
import bb.gui.ClientContext;
import bb.gui.StringUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.table.TTable;

/**
 * Interpreted for Message with new Table. (MessageVO is the interpreted object.)
 */
public class NoticeRenderer extends DefaultTableCellRenderer{
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// only when the client property highlightUnread is null or true,
		// the 'unread text' effect will be used.
		Object highlightUnread = table.getClientProperty("highlightUnread");
		// Only an explicit Boolean false turns the effect off; null or any other value keeps it
		// on.
		if ((highlightUnread instanceof Boolean) && !((Boolean) highlightUnread)) {
			return this;
		}
		
		Object userObject = null;
		if (table instanceof HyperElementTable) {
			userObject = ((HyperElementTable) table).getElementByRowIndex(row).getUserObject();
		} else if (table instanceof HyperTTreeTable) {
            HyperTTreeTable tempTable = (HyperTTreeTable) table;
            userObject = tempTable.getElementByRowIndex(row).getUserObject();
        }else {
			// Any other table is treated as a TTable whose row data ends with the user object.
			Vector rowData = ((TTable) table).getRowDataByRowIndex(row);
			userObject = rowData.lastElement();
		}
		if (userObject instanceof MessageVO) {
			MessageVO vo = (MessageVO) userObject;
			if (!vo.isRead(ClientContext.getUserName())) {
				// The plain text is HTML-encoded before it is wrapped, so characters such as < in
				// a message don't turn into markup.
				setText("<html><b>" + StringUtil.encodeHtmlString(getText()) + "</b></html>");
			}
		}
		return this;
	}

}
