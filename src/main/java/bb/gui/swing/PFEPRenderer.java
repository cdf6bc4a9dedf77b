/*
 * A table cell renderer that shows a fixed hyperlink label and, when clicked, opens the PFEP tab
 * for the bill matching the row's part. The clicked value supplies the part number and type. The
 * server then returns the bill with part info in the client's language, and a new BomPFEPUI tab
 * shows it.
 */
package bb.gui.swing;

import bb.common.BOMCanAssyListResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.WorkOrderItemCanAssyResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.pfep.BomPFEPUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;

import javax.swing.JTable;

public class PFEPRenderer extends DefaultHyperRenderer implements CustomRenderer {

	
	@Override
	public void actionPerformed(Component parent, Object value) {		
		// Only two result types are handled; any other value, or a BOM result without a key, does
		// nothing.
		BillPK billPK = new BillPK();
		if (value instanceof WorkOrderItemCanAssyResult){
			WorkOrderItemCanAssyResult result = (WorkOrderItemCanAssyResult)value;
			billPK.setBillNumber(result.getPartNumber());
			billPK.setBillType(result.getPartType());
		}
		else if (value instanceof BOMCanAssyListResult){
			BOMCanAssyListResult result = (BOMCanAssyListResult)value;
			PartPK pk = result.getPk();
			if (pk == null){
				return;
			}
			billPK.setBillNumber(pk.getPartNumber());
			billPK.setBillType(pk.getPartType());
		}
		else{
			return;
		}
		BomPFEPUI ui = new BomPFEPUI();
		try {
			BillOnHandWithPartInfoResult bom = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(billPK, ClientContext.getLanguageCode());
			// A missing bill is reported to the user and no tab is opened; server errors are shown
			// the same way.
			if(bom == null){
				EngineeringUtil.showBomNotExist(parent, billPK);
				return;
			}
			ui.setVO(new BomPFEPUI.BomPFEPUIData(bom, Integer.valueOf(1)));
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}
	
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The cell value is replaced, so every cell shows the same translated link text.
		value = WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.PFEP");
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
	}
 

	@Override
	public boolean isHyperLinkable(JTable table, int row, int column) {
		return true;
	}


	
}
