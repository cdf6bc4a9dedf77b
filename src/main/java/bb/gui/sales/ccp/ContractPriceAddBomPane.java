/*
 * Asks for a BOM number and part type, checks that the part and its bill exist, and opens
 * AddBOMToContractPriceUI in a tab for the contract passed to the constructor, so prices can be
 * set on that BOM's parts.
 */
package bb.gui.sales.ccp;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Bring a specified Part/BOM into the contract price table so a part/BOM
 * with a special price for this customer can be selected/added.
 */

public class ContractPriceAddBomPane extends AddActionPane
{
   JLabel lbBom = new JLabel(SalesUtil.getString("ContractPriceAddBomPane.BOM"));
   BillNumberBrowsePane txtBom = new BillNumberBrowsePane();
   JLabel lbType = new JLabel(SalesUtil.getString("ContractPriceAddBomPane.Type"));
   PartTypeComboBox txtType = new PartTypeComboBox();
   ContractPriceItemListUI listUI;
   String contractNumber;
   String contractName;
   
   public ContractPriceAddBomPane(ContractPriceItemListUI listUI, String contractNumber, String contractName)
   {
      this.listUI = listUI;
      this.contractNumber = contractNumber;
      this.contractName = contractName;
      
      setLayout(new TableLayout());
      add(lbBom);
      add(txtBom);
      add(lbType);
      add(txtType);

      ClientUtil.setRequisiteLabel(lbBom);
      // Focus is requested later on the event queue, after the constructor returns and the pane is
      // placed in its window.
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            txtBom.requestFocus();
         }
      });
   }

   /**
    * Returns false after each failed check, having shown a message; returns true once the BOM tab
    * is open.
    */
   public boolean add() throws Exception
   { 
      String bomNumber = txtBom.getText();
      String type = txtType.getSelectedItem().toString();
      
      PartPK partPk = new PartPK(bomNumber, type);
      BillPK billPk = new BillPK(bomNumber, type);
      
      if ("".equalsIgnoreCase(bomNumber)){
         CommonUI.showMessage(this, SalesUtil.getString("ContractPriceAddBomPane.BOMrequired"));
         return false;
      }
      
      // The part is checked before the bill, so a missing part is reported as a part error and an
      // existing part without a bill reaches the BOM check.
      if (!PartActionManager.isPartExistent(partPk)){
         EngineeringUtil.showPartNotExist(this, partPk);
         return false;
      }
      
      // Loaded in the client's language code.
      BillWithPartInfoResult bom = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(billPk, ClientContext.getLanguageCode());
      
      if (bom == null){
         EngineeringUtil.showBomNotExist(this, billPk);
         return false;
      }
      
      ClientUI addBomUI = getBomUI(bom, listUI, this.contractNumber, this.contractName);
      AbstractMainUI.getInstance().showTab(addBomUI);
      
      return true;
   }

   /**
    * The BOM tab opened in add takes the place of a following window.
    */
   public ClientUI getFollowingUI() throws Exception
   {
      return null;
   }
   
   /**
    * Factory for the window that adds the BOM to the contract.
    */
   public ClientUI getBomUI(BillWithPartInfoResult bom, ContractPriceItemListUI listUI, String contractNumber, String contractName)
   {
      return new AddBOMToContractPriceUI(bom, listUI, contractNumber, contractName);
   }
}
