/*
 * Defines the columns of the in-SIP audit report. Each column reads a "bb2."-prefixed client
 * property from BB2Node rows, has a localized header, and most columns get a renderer. The
 * attributes are registered in list order and then initExtendColumn is called, the same two steps
 * ShowMfrAndMpnUI uses.
 */
package bb.gui.ware.inventory;

import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.PartFromRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.InPFSipRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.InSoSipRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class AuditInSIPReportTable extends HyperElementTable
{
	
    public AuditInSIPReportTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
                
       // Every property key below is built from this prefix, so a row missing the "bb2." form of a
       // key shows nothing in that column.
       String prefix="bb2.";
       // The part and part-from headers pass through StringUtil.removeLastColon, unlike the other
       // headers.
       att.add(HyperElementTable.createClientProperty(prefix+"pk", StringUtil.removeLastColon(WareHouseUtil.getString("InventoryReportTable.Part")), false,new PartRenderer()));
       att.add(HyperElementTable.createClientProperty(prefix+"partFrom", StringUtil.removeLastColon(WareHouseUtil.getString("InventoryHomePageSearchInSIPNeedtobeAuditReportPane.PartFrom")), false,new PartFromRenderer()));
       // This is the only column that passes a trailing true argument and uses no renderer.
       att.add(HyperElementTable.createClientProperty(prefix+"partDescription", WareHouseUtil.getString("AuditInSIPReportTable.Description"), false, true));
       att.add(HyperElementTable.createClientProperty(prefix+"totSoSIPQty", WareHouseUtil.getString("AuditInSIPReportTable.TotalSOSIPQty"), false, new InSoSipRenderer()));	
       att.add(HyperElementTable.createClientProperty(prefix+"totPFSIPQty", WareHouseUtil.getString("AuditInSIPReportTable.TotalPFSIPQty"), false, new InPFSipRenderer()));	
       att.add(HyperElementTable.createClientProperty(prefix+"totInSIPQty", WareHouseUtil.getString("AuditInSIPReportTable.TotalInSIPQty"), false,new InSipRenderer()));	
       att.add(HyperElementTable.createClientProperty(prefix+"onhand", WareHouseUtil.getString("AuditInSIPReportTable.Onhand"), false, new OnHandRenderer()));
       // The average and standard cost columns both use CostControlledDecimalRenderer.
       att.add(HyperElementTable.createClientProperty(prefix+"avgCost", WareHouseUtil.getString("AuditInSIPReportTable.AvgCost"), false, new CostControlledDecimalRenderer()));
       att.add(HyperElementTable.createClientProperty(prefix+"stdCost", WareHouseUtil.getString("AuditInSIPReportTable.StdCost"), false,new CostControlledDecimalRenderer()));	       
  
       // Registration must come before initExtendColumn, matching the order used in
       // ShowMfrAndMpnUI.
       registerElementClassAttributes(BB2Node.class, att);
       initExtendColumn();
    
    }

}
