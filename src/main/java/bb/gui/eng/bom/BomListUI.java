/*
 * Lists bills together with their part information, and wires the list's clickable columns and
 * quick search. The base list UI builds itself from createActionManager, getVOClass and
 * getConfFileName. createTable adds hyperlink actions to columns 0, 2 and 3. Quick search sends
 * the typed text to the engineering server action manager as a bill-number pattern, once for a
 * page of rows and once for the matching count.
 */
package bb.gui.eng.bom;

import bb.common.BillWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class BomListUI extends AbstractListUI {

	public BomListUI() {
		super();
	}	

	protected AbstractActionManager createActionManager() {
		return new BomActionManager( this );
	}

	protected Class getVOClass() {
		return BillWithPartInfoResult.class;
	}

	protected String getConfFileName() {
		// The column layout file switches when the company uses bill approval, so the
		// status-column layout is used only then.
		return CompanySettingsUtil.isUseBomApproval( this ) ? "BillStatusWithPartInfoResult.xml" : "BillWithPartInfoResult.xml";
	}
	
	/* (non-Javadoc)
	 * @see bb.gui.base.AbstractListUI#createTable()
	 */
	protected TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// Column 0 ignores its row and value arguments and runs the action manager's detail action
		// with a null event.
		table.setHyperAction( 0, new HyperLinkAction() {
			public void hyperLinkClicked( int row, int column, Object value ){
				BomActionManager actionManager = (BomActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed( null );
			}
		});
		
		table.setHyperAction( 2, new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				// Reads the first selected row, not the clicked row argument. The row vector's
				// last element is the BillWithPartInfoResult, whose part key opens the revision
				// view.
				Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
				Object o = currentRow.get(currentRow.size()-1);
				BillWithPartInfoResult vo = (BillWithPartInfoResult)o;
				PartActionManager.showPartRevision(vo.getPartPk());
			}
		});
		
		table.setHyperAction( 3, new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				// Same row lookup as column 2, but it opens the part drawing.
				Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
				Object o = currentRow.get(currentRow.size()-1);
				BillWithPartInfoResult vo = (BillWithPartInfoResult)o;
				PartActionManager.showPartDrawing(vo.getPartPk());
			}
		});
		
		
		return table;
	}

	/* (non-Javadoc)
	 * @see bb.gui.base.AbstractListUI#getDataOnQuickSearch(java.lang.String, int, int)
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
		// firstIndex and length pass straight through for paging. The count query below takes the
		// same filter values apart from the language code, so changes to one call should be
		// mirrored in the other.
		return EngServerActionManager.getInstance().findBillswithPartInfoByBillNumberLike( false, null, null, searchText
							, "", ClientContext.getLanguageCode(), false, null, null, null, firstIndex, length );
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return EngServerActionManager.getInstance().getBillsCountByBillNumberLike( false, null, null, searchText
													, "", false, null, null, null );
	}

	public String getQuickSearchTitle(String searchText) {
		// The title is the localized prefix followed directly by the raw search text.
		return EngineeringUtil.getString("BomListUI.BOMswhosebillnumbersstartwith") + searchText;
	}


}
