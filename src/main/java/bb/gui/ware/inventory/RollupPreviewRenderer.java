/*
 * Table cell renderer and click action for a Preview link in rollup results. Every cell shows the
 * same translated Preview text. Activating a cell loads the bill behind the row's
 * RollUPPartStandardCostResult and opens it in a RollupPreviewUI tab.
 */
package bb.gui.ware.inventory;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.RollUPPartStandardCostResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.eng.bom.BomUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.JTable;

public class RollupPreviewRenderer extends CenteredHyperRenderer implements CustomRenderer 
{    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
        // The cell value is not used for display; only the fixed label is drawn.
        String translatedValue = WareHouseUtil.getString("RollUPPartStandardCostResult.Preview");
    	return super.getTableCellRendererComponent(table, translatedValue, isSelected, hasFocus, row, column);
    }
    
    public void actionPerformed(Component parent, Object value) 
    {
        // The clicked value is cast to RollUPPartStandardCostResult, and its pk becomes the BillPK
        // for the server lookup.
        RollUPPartStandardCostResult rollUpResult = (RollUPPartStandardCostResult) value;
        BillPK pk = new BillPK(rollUpResult.getPk());
        try
        {
            // The bill is fetched in the client's language and wrapped as BomUI.BomUIData, with
            // false as its second argument, before the preview receives it.
            BillWithPartInfoResult vo = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(pk, ClientContext.getLanguageCode());
            BomUI.BomUIData data = new BomUI.BomUIData(vo, false);
            RollupPreviewUI ui = new RollupPreviewUI();
            ui.setVO(data);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch(Exception ex)
        {
        	// A failure while fetching or opening is shown to the user relative to the parent
        	// component rather than passed on.
        	ClientUtil.showException(parent, ex);
        }
    }
}
