/*
 * An abstract list screen for work instruction rows. It supplies the action manager, header title
 * and row value class that the base list UI builds on. It also turns two table columns into links
 * that open either a summary or the work instruction itself. Quick search sends the keyword, start
 * row and row count to the manufacturing server action manager and builds its title from the
 * keyword.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.WorkInstructionListResult;
import bb.common.WorkInstructionPK;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class WorkInstructionListUI extends AbstractListUI {
	
	// create the respective Action Manager for the List Table
	protected AbstractActionManager createActionManager(){
		return new WorkInstructionActionManager(this);
	}
	
		
	// create the Title of the List UI
	public String getHeaderTitle(){
		return ManufacturingUtil.getString("WorkInstructionListUI.ReturnText");
	}
	
	// create the List TableModel corresponding WorkInstructionListResult
	protected Class getVOClass() {
		return WorkInstructionListResult.class;
	}
	
	/**
	 * Create a list table, and modify the Cell Action of PartNumber, WI #
	 **/
	public TTable createTable() {
		// The cast requires the superclass to build a BaseListTable, since the hyperlink actions
		// are set through it.
		BaseListTable table = (BaseListTable) super.createTable();
		// part number column
		table.setHyperAction(12, new HyperLinkAction(){
			public void hyperLinkClicked(int row, int colIndex, Object hyperLink) {
				// Reads the first selected row from the model, not the row argument, so the click
				// must already have selected that row.
				Vector currentRow = (Vector)getTable().getTableModel().getSelectedRows().get(0);
				// The value object sits in the last cell of each row vector; the visible columns
				// come before it.
				WorkInstructionListResult vo = (WorkInstructionListResult)currentRow.get(currentRow.size() - 1);
				// The set id is passed separately from the three-part key here, while the WI #
				// link folds all four into one key.
				WorkInstructionActionManager.showWiSummaryUI(WorkInstructionListUI.this, new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()),vo.getSetId());
			}
		});
		// WI # column
		table.setHyperAction(13, new HyperLinkAction(){
			public void hyperLinkClicked(int row, int colIndex, Object hyperLink) {
				Vector currentRow = (Vector)getTable().getTableModel().getSelectedRows().get(0);
				WorkInstructionListResult vo = (WorkInstructionListResult)currentRow.get(currentRow.size() - 1);
				WorkInstructionActionManager.showWorkInstruction(WorkInstructionListUI.this, 
						new WorkInstructionPK(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom(),vo.getSetId()));
			}
		});
		return table;
	}
	
	public Collection getDataOnQuickSearch(String keyWord,int startRow,int count) throws ServerActionException{
		// The other filter arguments are empty strings and false, so only the keyword narrows the
		// result; startRow and count page through it.
		return ManServerActionManager.getInstance().findWorkInstructionsByPartLike(keyWord, "", "", "", "", false, startRow, count);
	}

	public int getCountOnQuickSearch(String keyWord) throws ServerActionException{
		// Call this with the same keyword as the data query so the count matches the pages.
		return ManServerActionManager.getInstance().getWorkInstructionsCountByPartLike(keyWord, false, "", "", "", "", false);
	}
	
	public String getQuickSearchTitle(String keyWord){
		return  ManufacturingUtil.getString("WorkInstructionListUI.WorkInstructionwhosepartnumbersstartwith")+" "+keyWord;
	}
}
