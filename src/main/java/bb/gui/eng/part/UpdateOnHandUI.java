/*
 * Checks run before on-hand rows from a HyperElementTable are saved; each returns true when the
 * save may go on and false to stop it. One check warns when a row's location already holds a
 * different part. One requires a warehouse on every part row when branch warehouses are in use.
 * The last requires the per-warehouse total quantity to stay the same as before the edit. Each
 * check reads the company settings from the server when it runs, and two private helpers pull
 * warehouse and quantity from PartOnhandVO or ToolOnhandVO rows.
 */
package bb.gui.eng.part;

import bb.common.CompanyVO;
import bb.common.PartOnhandVO;
import bb.common.ToolOnhandVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseHomepageInitWarehousePane;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.JOptionPane;

public class UpdateOnHandUI extends ClientUI {
    
    /**
     * true  ：ok ,can save
     */
    public boolean checkOneLocationContainTwoParts(HyperElementTable tableForSave){
      try {
          CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
          // When the company setting for this warning is off, no lookup is made and true is
          // returned.
          if(companyVO.isWarningWhenTwoPartInOneLocation()){
              if(tableForSave.getAllObject() != null && ! tableForSave.getAllObject().isEmpty()){             
                  for(Object element : tableForSave.getAllObject()){
                      PartOnhandVO currPartOnhandVO = (PartOnhandVO)element;
                      // One server query per table row fetches every on-hand record at that row's
                      // location.
                      Collection<PartOnhandVO> partsColl = WarehouseServerActionManager.getInstance().findPartOnHandByLocation(currPartOnhandVO.getPk().getLocation());
                      if(partsColl != null && partsColl.size()>0){
                          for(PartOnhandVO partonhand : partsColl){
                              // A record with the same part number and part type, ignoring case,
                              // is the row's own part and raises no warning.
                              if(partonhand.getPk().getPartNumber().equalsIgnoreCase(currPartOnhandVO.getPk().getPartNumber()) && 
                                 partonhand.getPk().getPartType().equalsIgnoreCase(currPartOnhandVO.getPk().getPartType())){
                                  continue;
                              }else if(JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(UpdateOnHandUI.this, EngineeringUtil.getString("UpdatePartOnHandUI.TwoPartInOneLocation",new String[]{partonhand.getPk().getLocation(),partonhand.getPk().getPartNumber() +"."+ partonhand.getPk().getPartType()}),JOptionPane.YES_NO_OPTION)){
                                  break;
                              }else{
                                  return false;                               
                              }
                          }
                      }
                  }
              }
          }
      } catch (ServerActionException e) {
          // A server failure in the settings or location lookup is shown to the user and blocks
          // the save.
          ClientUtil.showException(UpdateOnHandUI.this, e);
          return false;
      }
      
      return true;
    }
    public boolean checkWarehouseForPartOnhand(HyperElementTable table)
    {
        // Without branch warehouses, every table passes.
        if ( false == CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
        {
            return true;
        }
        else
        {
            if (null != table.getAllObject() && !table.getAllObject().isEmpty()) {
                 for(Object element : table.getAllObject())
                 {
                     // Rows that are not PartOnhandVO are skipped, and a part row with a non-empty
                     // warehouse passes.
                     if (element instanceof PartOnhandVO)
                     {
                         PartOnhandVO vo = (PartOnhandVO)element;
                         if (null != vo.getWarehouse() && !vo.getWarehouse().isEmpty())
                         {
                             continue;
                         }
                         else
                         {
                             // The first part row without a warehouse ends the check with false.
                             // If the user agrees, the search button of a new
                             // WarehouseHomepageInitWarehousePane is clicked first.
                             boolean b = CommonUI.showYesNoConfirm(this, WareHouseUtil.getString("UpdateOnhandUI.Nowarehouseforlocationgotoinitwarehouse",vo.getPk().getLocation()));
                             if (b)
                             {
                                 new WarehouseHomepageInitWarehousePane().getSearchButton().doClick();
                             }
                             return false;
                         }                         
                     }
                 }
             }
        }
        return true;
    }
    
    /**
     * oldOnHandMap maps a warehouse to its total on-hand before the edit; the rule applies only
     * when branch warehouses are in use.
     */
    public boolean checkTotalOnHandForBranchWarehouse(HyperElementTable table, HashMap<String, BigDecimal> oldOnHandMap)
    {
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
        {
            HashMap<String, BigDecimal> newOnHandMap = new HashMap<String, BigDecimal>();
            if (null != table.getAllObject() && !table.getAllObject().isEmpty()) {
                 for(Object element : table.getAllObject())
                 {
                     // Quantities are summed per warehouse; a row of neither on-hand type adds
                     // zero under an empty-string key.
                     String warehouse = getWarehouseFromOnhand(element);
                     BigDecimal total = newOnHandMap.get(warehouse);
                     if (null == total)
                     {
                         total = BigDecimal.ZERO;
                     }
                    newOnHandMap.put(warehouse, total.add(getQtyFromOnhand(element))); 
                 }
             }
            
             // Warehouses from both the old map and the new rows are compared; a warehouse missing
             // from the old map counts as an old total of zero.
             HashSet<String> prefixes = new HashSet<String>(oldOnHandMap.keySet());
             prefixes.addAll(newOnHandMap.keySet());
             for(String prefix : prefixes)
             {
                 BigDecimal oldOnhand = oldOnHandMap.get(prefix) == null ? BigDecimal.ZERO : oldOnHandMap.get(prefix);
                 BigDecimal newOnhand = newOnHandMap.get(prefix) == null ? BigDecimal.ZERO : newOnHandMap.get(prefix);
                 // compareTo ignores scale, so 10.0 equals 10.00. Example: old {W1: 10} with rows
                 // W1 4 and W1 6 gives 10 and passes; moving the 6 to W2 gives W1 4 against 10, so
                 // a message is shown and false is returned.
                 if (newOnhand.compareTo(oldOnhand) != 0)
                 {
                     // Only the first mismatch found, in hash-set order, is reported before
                     // returning.
                     CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.CannotChangeTotalOnHandofBranchWarehouse", new String[]{prefix, ClientUtil.getNumberString(oldOnhand), ClientUtil.getNumberString(newOnhand)})); 
                     return false;
                 }
             }
        }
        return true;
    }
    
    private String getWarehouseFromOnhand(Object o)
    {
        if (o instanceof PartOnhandVO)
        {
            PartOnhandVO vo = (PartOnhandVO)o;
            return vo.getWarehouse();
        }
        else if (o instanceof ToolOnhandVO) {
            ToolOnhandVO vo = (ToolOnhandVO)o;
            return vo.getWarehouse();
        }       
        return "";
    }
    private BigDecimal getQtyFromOnhand(Object o)
    {
        if (o instanceof PartOnhandVO)
        {
            PartOnhandVO vo = (PartOnhandVO)o;
            return vo.getOnHandQuantity();
        }
        else if (o instanceof ToolOnhandVO) {
            ToolOnhandVO vo = (ToolOnhandVO)o;
            return vo.getOnHandQuantity();
        }       
        return BigDecimal.ZERO;
    }
    
    
}
