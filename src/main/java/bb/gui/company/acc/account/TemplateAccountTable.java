/*
 * Chart-of-accounts tree table for template previews, with the tree root hidden, columns 1, 2 and
 * 4 hidden, and no grid lines.
 */
package bb.gui.company.acc.account;

import bb.gui.acc.gl.ChartOfAccountTreeTable;

import twaver.table.TTableColumn;

public class TemplateAccountTable extends ChartOfAccountTreeTable{

	public TemplateAccountTable(){
		getTree().setRootVisible(false);
		// hide the columns not needed here
		((TTableColumn)getColumnModel().getColumn(4)).setVisible(false);
		((TTableColumn)getColumnModel().getColumn(2)).setVisible(false);
		((TTableColumn)getColumnModel().getColumn(1)).setVisible(false);
		
		this.setShowVerticalLines(false);
		this.setShowHorizontalLines(false);
	}
}
