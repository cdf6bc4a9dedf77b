package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Link that downloads the document of its row: the cell shows the download icon with the value;
 * subclasses do the downloading in actionPerformed.
 */
public class DownloadRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setIcon(value == null || "".equals(value.toString()) ? null : IconStore.DOWNLOAD_ICON);
		return this;
	}

	/**
	 * Does nothing here.
	 */
	public void actionPerformed(Component parent, Object source) {
	}
}
