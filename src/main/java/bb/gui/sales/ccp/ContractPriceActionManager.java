/*
 * Supplies the actions behind the contract price list: add, detail and edit windows, deleting rows
 * and opening a customer's address. Rows may be ContractPriceVO or ContractPriceCustomerVO
 * objects, and each handler takes the contract number from whichever type it receives, then
 * reloads the full ContractPriceVO from the server. Static helpers open the detail tab, the edit
 * window and a tab listing the contracts for an address id, so callers outside the list can reach
 * them too.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceCustomerVO;
import bb.common.ContractPriceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

/**
 * Handles menu/popup menu actions on the contract price list.
 */

public class ContractPriceActionManager extends AbstractActionManager
{
   /**
    * Built once in the constructor and handed out by getCustomerAction; it opens the customer
    * address for the selected row.
    */
   private ActionListener customerAction = null;
   
   public ContractPriceActionManager(AbstractListUI ui)
   {
      super(ui);
      customerAction = new ActionListener(){

         public void actionPerformed(ActionEvent e)
         {
            AbstractListUI ui = getListUI();
            // Acts only when exactly one row is selected; with none or several it does nothing.
            if (ui.getTable().getSelectedRowCount() == 1){
               Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
               // The row object sits in the last column of the table row.
               Object o = currentRow.get(currentRow.size()-1);
               // Rows that are not customer rows carry no customer id and are ignored.
               if (o instanceof ContractPriceCustomerVO){
                  ContractPriceCustomerVO vo = (ContractPriceCustomerVO) o;
                  String customerID = vo.getPk().getId();
                  CVAddressActionManager.showCustomerVendorAddress(ui, customerID, false);
               }
            }
         }
         
      };
   }
   
   protected ClientUI getAddUI()
   {
      return AddUI.createAddDialog(new ContractPriceAddPane(),
            SalesUtil.getString("ContractPriceActionManager.AddNewContractPrice"));
   }

   /**
    * A customer row stands for a contract, so the whole contract is loaded by its number and
    * deleted; other object types are ignored.
    */
   protected void deleteVO(Object o) throws ServerActionException
   {
      if (o instanceof ContractPriceVO){
         SalesServerActionManager.getInstance().deleteContractPrice((ContractPriceVO) o);
      }
      else if (o instanceof ContractPriceCustomerVO){
         ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(((ContractPriceCustomerVO) o).getPk().getContractNumber());
         SalesServerActionManager.getInstance().deleteContractPrice(vo);
      }
   }

   /**
    * Any exception while loading is printed and shown over the list, and null is returned instead
    * of a window.
    */
   protected ClientUI getDetailUI(Object o)
   {
      String cpNumber = null;
      if (o instanceof ContractPriceVO){
         cpNumber = ((ContractPriceVO) o).getContractNumber();
      }
      else if (o instanceof ContractPriceCustomerVO){
         cpNumber = ((ContractPriceCustomerVO) o).getPk().getContractNumber();
      }
      try{
         ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(cpNumber);
         ContractPriceUI ui = new ContractPriceUI();
         ui.setVO(vo);
         return ui;
      }
      catch (Exception ex){
         ex.printStackTrace();
         CommonUI.showException(getListUI(), ex);
         return null;
      }
   }

   /**
    * Delegates to createUpdateUI, which returns null when the contract cannot be loaded.
    */
   protected ClientUI getEditUI(Object vo)
   {
      String cpNumber = null;
      if (vo instanceof ContractPriceVO){
         cpNumber = ((ContractPriceVO) vo).getContractNumber();
      }
      else if (vo instanceof ContractPriceCustomerVO){
         cpNumber = ((ContractPriceCustomerVO) vo).getPk().getContractNumber();
      }      
      return createUpdateUI(getListUI(), cpNumber);
   }
   
   public ActionListener getCustomerAction()
   {
      return this.customerAction;
   }

   /**
    * This is a static shortcut method for popping up the contract price detail UI.  
    * 
    * @param parent The parent UI.
    * @param cpNumber The contract price to be shown.
    */
   public static void showDetailUI(Component parent, String cpNumber)
   {
      try
      {
         ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(cpNumber);
         ContractPriceUI ui = new ContractPriceUI();
         ui.setVO(vo);
         AbstractMainUI.getInstance().showTab(ui);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
         CommonUI.showException(parent, ex);
      }
   }
   
   /**
    * Opens a tab of contracts for one address id; paging and totals use that fixed id, while quick
    * search treats the typed text as another address id.
    */
   public static void showContracts(final String id)
   {
      ContractPriceByIDListUI ui = new ContractPriceByIDListUI()
      {
         public int getCountOnQuickSearch(String searchText) throws ServerActionException
         {
            return SalesServerActionManager.getInstance().getContractsByAddressIdCount(searchText);
         }

         public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
         {
            return SalesServerActionManager.getInstance().findContractsByAddressId(searchText, firstIndex, length);
         }

         public String getQuickSearchTitle(String searchText)
         {
            return SalesUtil.getString("ContractPriceActionManager.HeaderTitle", searchText);
         }

         public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
         {
            return SalesServerActionManager.getInstance().findContractsByAddressId(id, firstIndex, length);
         }

         public int getTotalCount() throws ServerActionException
         {
            return SalesServerActionManager.getInstance().getContractsByAddressIdCount(id);
         }
      };
      ui.setTitle(SalesUtil.getString("ContractPriceActionManager.Title", id));
      ui.setHeaderTitle(SalesUtil.getString("ContractPriceActionManager.HeaderTitle", id));
      AbstractMainUI.getInstance().showTab(ui);
   }

   /**
    * Shortcut to create the Contract Price Update UI
    * @return the UI, or null if the contract price could not be loaded
    */
   public static ClientUI createUpdateUI(Component parent, String cpNumber)
   {
      // Only ServerActionException is caught here; it is shown over the given parent and null is
      // returned.
      try
      {
         ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(cpNumber);
         ContractPriceGeneralEditUI ui = new ContractPriceGeneralEditUI();
         ui.setVO(vo);
         return ui;
      }
      catch (ServerActionException se)
      {
         ClientUtil.showException(parent, se);
         return null;
      }
   }
}
