/*
 * Shows an assembly's BOM in an editable tree table so the user can enter a contract list price,
 * discount and comments per node, then saves the selected nodes as contract price items. The
 * constructor builds the table from the column list in initTable. It registers a data box listener
 * that gives each added node zero price, zero discount, empty comments and a selected state, then
 * loads the BOM root. A property-change listener puts back the old discount when a new one falls
 * outside 0..100. Pressing OK runs add, which turns each selected node into a ContractPriceItemVO,
 * sends all of them in one server call, then closes the window and refreshes the owning list.
 */
package bb.gui.sales.ccp;

import bb.common.BillWithPartInfoResult;
import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.common.PartManufacturerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MfgPartEditor;
import bb.gui.swing.renderer.MfgPartRenderer;
import bb.gui.swing.renderer.MfrRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

/**
 * The UI for adding an existing assembly Part/BOM to a contract price table.
 */

public class AddBOMToContractPriceUI extends ClientUI
{  
   JPanel mainPane = new JPanel(new BorderLayout());
   /**
    * Only the OK button of this pane gets a listener in this class, in init; add decides when the
    * window closes.
    */
   ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
   
   /**
    * Tree table of the BOM nodes; the node client properties price, discount and comments back the
    * editable columns and are read back in add.
    */
   BomTTreeTable table;
   /**
    * Owning item list, refreshed only after the server accepts the new items.
    */
   ContractPriceItemListUI listUI;
   /**
    * Goes into the primary key of every item built in add, while contractName is copied onto each
    * item as a plain field.
    */
   String contractNumber;
   String contractName;

   JLabel lbContractNumber = new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.ContractNumber"));
   JLabel lbContractName = new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.ContractName"));
   DisplayTextField txtContractNumber = new DisplayTextField();
   DisplayTextField txtContractName = new DisplayTextField();
  
   JPanel infoPane = new JPanel(new GridLayout());
   JPanel contractNumberPane = new JPanel(new TableLayout());
   JPanel contractNamePane = new JPanel(new TableLayout());
   
   /**
    * Re-entrancy guard: putting back the old discount fires another property change, and this flag
    * makes that nested event return at once instead of checking again and repeating the message.
    */
   boolean isUpdate = false;

   public AddBOMToContractPriceUI(final BillWithPartInfoResult bom,
      ContractPriceItemListUI listUI, String contractNumber, String contractName)
   {
      this.listUI = listUI;
      this.contractNumber = contractNumber;
      this.contractName = contractName;

      txtContractNumber.setText(contractNumber);
      txtContractName.setText(contractName);

      table = new BomTTreeTable(getTableAttribute(), true);
      table.setEditable(true);
      table.getTree().setTTreeSelectionMode(1);
      // Each element added to the data box gets a zero price, a zero discount and empty comments,
      // so add never finds these properties unset, and starts selected, so every node is submitted
      // unless the user deselects it.
      table.getDataBox().addDataBoxListener(new DataBoxListener(){
      
         public void elementAdded(DataBoxEvent event){
            event.getElement().putClientProperty("price", new BigDecimal(0.0));
            event.getElement().putClientProperty("discount", new BigDecimal(0.0));
            event.getElement().putClientProperty("comments", "");
            event.getElement().setSelected(true);
         }
         
         public void elementRemoved(DataBoxEvent event){
         
         }
         
         public void elementsCleared(DataBoxEvent event){
         
         }
      });
      // Validates discount edits made in the table.
      table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
      
         public void propertyChange(PropertyChangeEvent e)
         {
            // Set while this handler runs, so the putClientProperty it makes below is ignored when
            // it comes back as a new event.
            if(isUpdate)return;
            isUpdate = true;
            try {
            String propertyName = TWaverUtil.getPropertyName(e);
            // Only discount is range-checked here; price and comments are taken as entered.
            if ("discount".equals(propertyName)){
               BB2Node node = ((BB2Node) e.getSource());
               BigDecimal discount = (BigDecimal) e.getNewValue();
               // discount must be within 0..100
               if (discount.compareTo(BigDecimal.ZERO) < 0 || discount.compareTo(BigDecimal.TEN.multiply(BigDecimal.TEN)) > 0)
               {
                  // Example: entering 150 compares greater than 100 (TEN times TEN), so the
                  // previous value is put back and a message is shown; 0 and 100 themselves pass,
                  // as both comparisons are strict.
                  node.putClientProperty("discount", e.getOldValue());
                  CommonUI.showMessage(AddBOMToContractPriceUI.this, GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
               }
            }
            } finally {
               // The flag is cleared on every exit, including when the cast or compareTo throws.
               isUpdate = false;
            }
         }
      });

      // The listeners above are registered before the root is set, so nodes added to the data box
      // while the BOM loads receive the defaults.
      table.setRoot(bom, false);
      ClientUtil.setupWindow(this);
      init();
      this.setTitle(SalesUtil.getString("AddBOMToContractPriceUI.AddBOMToCustomerConstractPrice"));
   }
   
   private void init()
   {
      // Main pane takes the window's center and the buttons sit along the bottom edge.
      this.add(mainPane);
      this.add(windowButtonPane, BorderLayout.SOUTH);
      
      mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
      // The default GridLayout places the contract number and name panes side by side in one row
      // with equal widths.
      mainPane.add(infoPane, BorderLayout.NORTH);

      infoPane.add(contractNumberPane);
      contractNumberPane.add(lbContractNumber);
      contractNumberPane.add(txtContractNumber);
      infoPane.add(contractNamePane);
      contractNamePane.add(lbContractName);
      contractNamePane.add(txtContractName);
      
      // The tree table fills the rest of the main pane and scrolls when the BOM is large.
      mainPane.add(new JScrollPane(table));
      
      windowButtonPane.getOkButton().addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            add();
         }
      });
   }

   /**
    * Builds one ContractPriceItemVO per selected node and saves them together; the window stays
    * open on an empty selection or a server error so the user can correct and retry.
    */
   private void add()
   {
      // Every selected element is taken, at any depth of the tree, not only leaf parts.
      List nodes = table.getDataBox().getSelectionModel().getAllSelectedElement();
      // With nothing selected no server call is made.
      if (nodes.isEmpty()){
         CommonUI.showMessage(this, SalesUtil.getString("AddBOMToContractPriceUI.NoSelection"));
         return;
      }
      ArrayList<ContractPriceItemVO> result = new ArrayList<ContractPriceItemVO>();

      for (Object o : nodes){
         BB2Node node = (BB2Node) o;
         ContractPriceItemVO itemVo = new ContractPriceItemVO();
         ContractPriceItemPK itemPk = new ContractPriceItemPK();
         itemVo.setPk(itemPk);
         itemPk.setContractNumber(contractNumber);
         // The node name serves as the part number; together with the contract number and part
         // type it forms the item key.
         itemPk.setPartNumber(node.getName());
         itemPk.setPartType((String) node.getClientProperty("bb2.partPk.partType"));
         // The manufacturer parts edited in the table are a collection, stored on the item as one
         // string built by MfgPartEditor.
         Collection<PartManufacturerVO> c = (Collection<PartManufacturerVO>) node.getClientProperty("bb2.partManufacturer");
         itemVo.setMfgPartNumber(MfgPartEditor.getStringFromCollection(c));
         itemVo.setContractName(contractName);
         // These casts rely on the defaults set in elementAdded and on the values the table
         // editors put back.
         itemVo.setListPrice((BigDecimal) node.getClientProperty("price"));
         itemVo.setDiscount((BigDecimal) node.getClientProperty("discount"));
         itemVo.setComments((String) node.getClientProperty("comments"));
         result.add(itemVo);
      }
      try{
         // All items go to the server in one call; on failure the exception is shown and nothing
         // is disposed or refreshed.
         SalesServerActionManager.getInstance().addContractPriceItems(result);
      }
      catch (ServerActionException e){
         ClientUtil.showException(this, e);
         return;
      }
      // Closed first, then the list is refreshed so it shows the items just stored.
      dispose();
      listUI.refresh();
   }

   public java.util.List<twaver.ElementAttribute> getTableAttribute()
   {
      return initTable();
   }

   /**
    * Builds the column definitions; the boolean after each title is true only for price, discount,
    * comments and bb2.partManufacturer, the columns the user fills in, while the rest show BOM
    * data.
    */
   public static java.util.List<twaver.ElementAttribute> initTable()
   {
      List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
      attributes.add(HyperElementTable.createClientProperty("bb2.listPrice",
            EngineeringUtil.getString("BomTreeTableModel.Column.listPrice"), false, new RightRenderer()));

      // The editor spec joins the editor class name, '@', true, '|' and the company decimal
      // length; if that length is 2 the suffix reads "@true|2".
      ElementAttribute att = HyperElementTable.createClientProperty("price", EngineeringUtil
            .getString("BomNode.ContractListPrice"), true, BigDecimal.class, new ControlledDecimalRenderer(),
            BB2BigDecimalEditor.class.getName() + '@' + true + '|' + CompanySettingsUtil.getDecimalLength());
      att.setMinPackWidth(60);
      attributes.add(att);
      
      att = HyperElementTable.createClientProperty("discount", EngineeringUtil
            .getString("BomNode.Discount"), true, new RightRenderer());
      att.setMinPackWidth(60);
      attributes.add(att);
      
      att = HyperElementTable.createClientProperty("comments", EngineeringUtil
            .getString("BomNode.Comments"), true, new RightRenderer(), true);
      attributes.add(att);

      attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil
            .getString("BomTreeTableModel.Column.PartNumber"), false, new PartRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber", EngineeringUtil
            .getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.bill", EngineeringUtil
            .getString("BomTreeTableModel.Column.BOM"), false, new BOMRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil
            .getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil
            .getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil
            .getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.wi", EngineeringUtil
            .getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.partUnit", EngineeringUtil
            .getString("BomTreeTableModel.Column.Unit"), false, new CenteredRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit", EngineeringUtil
            .getString("BomTreeTableModel.Column.WT_unit"), false, new RightRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.eng.bom.BomTTreeTable$MfgID(java.util.List):partManufacturer", EngineeringUtil
            .getString("BomTreeTableModel.Column.MfgID"), false, new MfrRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.eng.bom.BomTTreeTable$MfgName(java.util.List):partManufacturer", EngineeringUtil
            .getString("BomTreeTableModel.Column.MfgName"), false));
      // Holds the manufacturer part collection that add reads and converts to a string, edited
      // through MfgPartEditor.
      attributes.add(HyperElementTable.createClientProperty("bb2.partManufacturer",
         EngineeringUtil.getString("BomTreeTableModel.Column.MfgPart"), true, java.util.Collection.class,
         new MfgPartRenderer(), MfgPartEditor.class.getName()));
      attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil
            .getString("BomTreeTableModel.Column.Description"), false, true));
      return attributes;
   }
}
