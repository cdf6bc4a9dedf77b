/*
 * Supplies the action manager, row value class, header title and table for the proforma receiver
 * list. createTable takes the base table, moves its columns into a groupable column model in the
 * same order, and swaps in a header UI that can draw groups. It then groups columns 2 and 3.
 */
package bb.gui.ware.pr;

import bb.common.PrReceiverListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.ware.WareHouseUtil;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

/**
 * List of proforma receivers, with the vendor columns grouped under one header.
 * 
 * @see AbstractListUI
 */
public abstract class PRListUI extends AbstractListUI{
	
	@Override
	public AbstractActionManager createActionManager() {
        return new PRActionManager(this);
    }
	
	@Override
	public Class getVOClass() {
		return PrReceiverListResult.class;
	}
	
	@Override
	protected TTable createTable()
    {
		// The cast assumes the superclass builds a BaseListTable.
		BaseListTable table
		= (BaseListTable)super.createTable();
		
		TableColumnModel oldModel = table.getColumnModel();
		GroupableTableColumnModel newModel
		= new GroupableTableColumnModel();
		
		// Columns are copied in index order, so the group indices below still name the same
		// columns as before the swap.
		for(int i = 0; i < oldModel.getColumnCount(); ++i){
			newModel.addColumn(oldModel.getColumn(i));
		}
		table.setColumnModel(newModel);
		
		// Without this header UI the column group added below would not be drawn.
		table.getTableHeader().setUI(new GroupableTableHeaderUI());
		
		ColumnGroup group = new ColumnGroup(WareHouseUtil.getString("PRListUI.Vendor"));
		// These are fixed positions: if the base table's column order changes, a different pair
		// ends up under the vendor caption.
		group.add(newModel.getColumn(2));
		group.add(newModel.getColumn(3));

		newModel.addColumnGroup(group);
		
        return table;
    }
	
	/**
     * return header title
     */
	@Override
	public String getHeaderTitle() {
		return WareHouseUtil.getString("PRListUI.ProformaReceiverList");
	}
	
}
