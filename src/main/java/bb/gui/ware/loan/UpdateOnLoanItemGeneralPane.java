/*
 * Builds a two-column Swing form that shows one loan item and lets the user edit it, then fills
 * the form from an OnLoanItemVO. The constructor picks the status choices from the item's current
 * status. Next, init lays out the left column (loan, item, part, stock figures, revision, ship
 * date, status, comments) and the right column (quantities, unit, cost, reference documents,
 * private notes), and adds the status listener. setVO copies the value object into the fields. It
 * then asks either the engineering server for part inventory or the manufacturing server for tool
 * inventory, and uses the result to fill the stock panes and the available quantity. Call the
 * constructor first and setVO after it.
 */
package bb.gui.ware.loan;

import bb.common.BB2Part;
import bb.common.OnLoanItemVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.ToolInventoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UpdateOnLoanItemGeneralPane extends JPanel {
	  /**
	   * Holds the last object passed to setVO. It stays null until then, and a null argument
	   * leaves it unchanged.
	   */
	  OnLoanItemVO vo=null;
;
  GridLayout layout = new GridLayout();
  JPanel leftPane = new JPanel();
  JPanel rightPane = new JPanel();
  TableLayout leftPaneLayout = new TableLayout(10,5,true);
  TableLayout rightPaneLayout = new TableLayout(10,6,true);
  JLabel jLabel1 = new JLabel();
  DisplayTextField txtOnLoanNumber = new DisplayTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtItemNumber = new JTextField();
  JLabel jLabel3 = new JLabel();
  PartPKPane txtPart = new PartPKPane();
  JLabel jLabel4 = new JLabel();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel5 = new JLabel();
  JTextField txtDescription = new JTextField();
  JLabel jLabel6 = new JLabel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel7 = new JLabel();
  /**
   * This two-status list is the default. The constructor replaces the model when the status it
   * gets is NOT REVIEWED, OPEN or CLOSED. For any other status this default list stays.
   */
  GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN","CLOSED"});
  JLabel jLabel8 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtComments = new JTextArea();
  JLabel jLabel9 = new JLabel();
  JTextField txtQtyOrdered = new JTextField();
  JLabel jLabel10 = new JLabel();
  JTextField txtQtyShipped = new JTextField();
  JLabel jLabel11 = new JLabel();
  JTextField txtUnit = new JTextField();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel14 = new JLabel();
  JTextField txtRefDoc1 = new JTextField();
  JLabel jLabel15 = new JLabel();
  JTextField txtRefDoc2 = new JTextField();
  JLabel jLabel16 = new JLabel();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea txtPrivateNotes = new JTextArea();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField txtRevision = new JTextField();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel17 = new JLabel();
  JTextField txtDwg = new JTextField();
  BorderLayout borderLayout3 = new BorderLayout();
  JDatePicker txtShipDate = new JDatePicker();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabel18 = new JLabel();
  JTextField txtDays = new JTextField();
  JLabel jLabel19 = new JLabel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  
  JLabel lbCost = new JLabel(WareHouseUtil.getString(
	"OnLoanItemGeneralPane.Cost"));
JTextField txtCost = new DisplayTextField();
JLabel lbOnhand = new JLabel(WareHouseUtil.getString(
	"OnLoanItemGeneralPane.OnHand"));
OnHandBrowserPane txtOnhand = new OnHandBrowserPane();
JLabel lbOndemand = new JLabel(WareHouseUtil.getString(
	"OnLoanItemGeneralPane.OnDemand"));
OnDemandBrowserPane txtOndemand = new OnDemandBrowserPane();
JLabel lbOnOrder = new JLabel(WareHouseUtil.getString(
	"OnLoanItemGeneralPane.OnOrder"));
OnOrderBrowserPane txtOnorder = new OnOrderBrowserPane();
JLabel lbAvailabe = new JLabel(WareHouseUtil.getString(
	"OnLoanItemGeneralPane.AvailabeQty"));
NumberTextField txtAvailabe = new NumberDisplayTextField();

  /**
   * status must not be null, because equalsIgnoreCase is called on it. Matching ignores case, so
   * "closed" picks the same list as "CLOSED". A CLOSED item is offered OPEN as well, so it can be
   * reopened. The first entry of the chosen model is where the status listener falls back when a
   * close is rejected.
   */
  public UpdateOnLoanItemGeneralPane(String status) {
	  if(status.equalsIgnoreCase("NOT REVIEWED")){
		  txtStatus.setModel(new DefaultComboBoxModel(new String[]{"NOT REVIEWED","CLOSED"}));
	  }
	  if(status.equalsIgnoreCase("OPEN")){
		  txtStatus.setModel(new DefaultComboBoxModel(new String[]{"OPEN","CLOSED"}));
	  }
	  if(status.equalsIgnoreCase("CLOSED")){
		  txtStatus.setModel(new DefaultComboBoxModel(new String[]{"OPEN","CLOSED"}));
	  }

    // Any exception from init is printed and not rethrown, so the constructor still finishes and
    // goes on to highlight the item number field.
    try {
      init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    ClientUtil.setHighlightComponent(txtItemNumber);
  }

  private void init() {
    // Two columns with a 10-pixel gap. The left pane and the right pane are added later in that
    // order, so the left pane fills the first column and the right pane the second.
    layout.setColumns(2);
    layout.setHgap(10);
    this.setLayout(layout);
    leftPane.setLayout(leftPaneLayout);
    rightPane.setLayout(rightPaneLayout);
    
    jLabel1.setText(WareHouseUtil.getString(
	"OnLoanItemGeneralPane.OnLoan"));
    jLabel2.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.ItemNumber"));
    txtItemNumber.setText("");
    jLabel3.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Part"));
    jLabel4.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Revision"));
    jLabel5.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Description"));
    txtDescription.setText("");
    jLabel6.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.ShipDate"));
    jLabel7.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Status"));
    jLabel8.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Comments"));
    jLabel9.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.QtyOrdered"));
    txtQtyOrdered.setText("");
    jLabel10.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.QtyShipped"));
    // The shipped quantity cannot be edited here. It only shows the value from setVO, and the
    // close check in the status listener compares against it.
    txtQtyShipped.setEditable(false);
    txtQtyShipped.setText("");
    jLabel11.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Unit"));
    txtUnit.setText("");
    jLabel14.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.RefDoc1"));
    txtRefDoc1.setText("");
    jLabel15.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.RefDoc2"));
    txtRefDoc2.setText("");
    jLabel16.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.PrivateNotes"));
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setRows(3);
    txtComments.setWrapStyleWord(true);
    txtPrivateNotes.setText("");
    txtPrivateNotes.setLineWrap(true);
    txtPrivateNotes.setRows(3);
    txtPrivateNotes.setTabSize(8);
    txtPrivateNotes.setWrapStyleWord(true);
    jPanel1.setLayout(borderLayout1);
    jPanel5.setLayout(borderLayout2);
    jLabel17.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.DWG"));
    txtDwg.setPreferredSize(new Dimension(50, 22));
    txtDwg.setEditable(false);
    txtDwg.setText("");
    txtRevision.setText("");
    borderLayout1.setHgap(5);
    borderLayout2.setHgap(5);
    jPanel2.setLayout(borderLayout3);
    jPanel6.setLayout(borderLayout4);
    jLabel18.setText(SalesUtil.getString(
	"UpdateSalesOrderItemGeneralPane.Days"));
    // Together with the days field and its label, this forms the row next to the ship date: "+" on
    // the west, the days field in the centre and the days label on the east.
    jLabel19.setText("+");
    txtDays.setPreferredSize(new Dimension(30, 22));
    txtDays.setText("");
    txtDays.setHorizontalAlignment(JTextField.RIGHT);
    borderLayout4.setHgap(3);
    borderLayout3.setHgap(3);
    jPanel3.setLayout(borderLayout5);
    jPanel7.setLayout(borderLayout6);
    borderLayout6.setHgap(5);
    borderLayout5.setHgap(5);
    jPanel4.setLayout(borderLayout7);
    jPanel8.setLayout(borderLayout8);
    borderLayout8.setHgap(5);
    borderLayout7.setHgap(5);
    this.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));
    add(leftPane, null);
    // Each row is added as a label followed by its field. Keep the pairs together when inserting
    // or moving rows, or labels and fields will shift out of line.
    leftPane.add(jLabel1, null);
    leftPane.add(txtOnLoanNumber, null);
    leftPane.add(jLabel2, null);
    leftPane.add(txtItemNumber, null);
    leftPane.add(jLabel3, null);
    leftPane.add(txtPart, null);
    // Starts in tool mode. setVO later switches this to false when the part comes from INVENTORY
    // and back to true otherwise.
    txtPart.setIsTool(true);
    
    leftPane.add(lbOnhand, null);
	leftPane.add(txtOnhand, null);
	leftPane.add(lbOnOrder, null);
	leftPane.add(txtOnorder, null);
    leftPane.add(lbOndemand, null);
	leftPane.add(txtOndemand, null);	
	leftPane.add(lbAvailabe, null);
	leftPane.add(txtAvailabe, null);
	
	leftPane.add(jLabel4, null);
    leftPane.add(jPanel1, null);
    jPanel1.add(txtRevision, BorderLayout.CENTER);
    jPanel1.add(jPanel5, BorderLayout.EAST);
    jPanel5.add(jLabel17, BorderLayout.WEST);
    jPanel5.add(txtDwg, BorderLayout.CENTER);
    leftPane.add(jLabel5, null);
    leftPane.add(txtDescription, null);
    leftPane.add(jLabel6, null);
    leftPane.add(jPanel2, null);
    jPanel2.add(txtShipDate, BorderLayout.CENTER);
    jPanel2.add(jPanel6, BorderLayout.EAST);
    jPanel6.add(jLabel18, BorderLayout.EAST);
    jPanel6.add(txtDays, BorderLayout.CENTER);
    jPanel6.add(jLabel19, BorderLayout.WEST);
    leftPane.add(jLabel7, null);
    leftPane.add(txtStatus, null);
    leftPane.add(jLabel8, null);
    leftPane.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(txtComments, null);
    add(rightPane, null);
    rightPane.add(jLabel9, null);
    rightPane.add(txtQtyOrdered, null);
    rightPane.add(jLabel10, null);
    rightPane.add(txtQtyShipped, null);
    rightPane.add(jLabel11, null);
    rightPane.add(txtUnit, null);
    
    rightPane.add(lbCost, null);
	// The cost field is not added directly. It goes in wrapped in the panel returned by
	// PermissionPanel.getCostPanel.
	rightPane.add(PermissionPanel.getCostPanel(txtCost), null);
    
    rightPane.add(jLabel14, null);
    rightPane.add(txtRefDoc1, null);
    rightPane.add(jLabel15, null);
    rightPane.add(txtRefDoc2, null);
    rightPane.add(jLabel16, null);
    rightPane.add(jScrollPane2, null);
    jScrollPane2.getViewport().add(txtPrivateNotes, null);
    // An item can be set to CLOSED only when the ordered and shipped quantity texts match exactly.
    // Otherwise a message is shown and the status goes back to the first status offered (NOT
    // REVIEWED or OPEN). The check compares the formatted strings, not the numbers, so both fields
    // must be filled through the same formatter, as setVO does.
    this.txtStatus.addItemListener(new ItemListener(){

		public void itemStateChanged(ItemEvent e) {
			// JComboBox also fires DESELECTED for the item being left, so only the newly selected
			// item is checked.
			if(e.getStateChange()==ItemEvent.SELECTED){
				if(e.getItem().toString().equalsIgnoreCase("CLOSED")){
					// For example, ordered "10" and shipped "10" keep CLOSED. Ordered "10" and
					// shipped "4" show the message and switch the status back.
					if(!txtQtyOrdered.getText().equals(txtQtyShipped.getText())){
					CommonUI.showMessage(UpdateOnLoanItemGeneralPane.this, WareHouseUtil.getString("UpdateOnLoanItemGeneralPane.title"));
					// The change goes through the model, which fires this listener again with
					// that status; that call does nothing because only CLOSED is checked.
					UpdateOnLoanItemGeneralPane.this.txtStatus.getModel().setSelectedItem(
							UpdateOnLoanItemGeneralPane.this.txtStatus.getModel().getElementAt(0));
					return;
				  }
				}
			}	
		}	  
    });
  }

/**
 * A null argument returns at once, so the fields and the stored vo stay as they were. The
 * quantities are filled before the status. When the item's status is CLOSED, selecting it fires
 * the status listener, which then checks the new quantities, not the old ones.
 */
public void setVO(OnLoanItemVO vo) {
	
	if (vo == null)return;
	this.vo=vo;
	txtComments.setText(vo.getItemComments());
	// The delay is an int and is shown as plain digits.
	txtDays.setText(Integer.toString(vo.getDelay()));
	txtDescription.setText(vo.getDescription());
	txtDwg.setText(vo.getDwg());
	txtItemNumber.setText(vo.getPk().getLoanItemNumber());
	txtPart.setPK(new PartPK(vo.getPartNumber(),vo.getPartType()));
	txtPrivateNotes.setText(vo.getItemNotes());
	// Ordered and shipped quantities both use getNumberString, so the string comparison in the
	// status listener compares texts built by the same formatter.
	txtQtyOrdered.setText(ClientUtil.getNumberString(vo.getLoanQuantity()));
	txtQtyShipped.setText(ClientUtil.getNumberString(vo.getShippedQuantity()));
	txtRefDoc1.setText(vo.getRefDoc1());
	txtRefDoc2.setText(vo.getRefDoc2());
	txtRevision.setText(vo.getRevision());
	txtShipDate.setSelectedDate(vo.getDelivery());
	// The loan number and the item number both come from the object's primary key.
	txtOnLoanNumber.setText(vo.getPk().getLoanNumber());
	txtStatus.setSelectedItem(vo.getStatus());
	txtUnit.setText(vo.getUnit());
	// Cost uses the formatter with controlled decimals, not the plain number formatter used for
	// the quantities.
	txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCost()));
	
	// The part source decides which server is asked for stock. Only an exact, case-sensitive
	// "INVENTORY" takes the part branch. Any other value takes the tool branch.
	BB2Part part=new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
	if(part.getPartFrom().equals("INVENTORY")){
		   txtPart.setIsTool(false);
			PartInventoryVO inventory = null;
			// If the server call fails, the error is shown and inventory stays null, so the zero
			// branch below runs.
			try {
				inventory = EngServerActionManager.getInstance().
						getPartInventoryByPk(part.getPartPk());
			}
			catch (ServerActionException err) {
				ClientUtil.showException(err);
			}
			if (inventory != null) {
				txtOnhand.setBB2Part(part,inventory.getOnhand());
				txtOndemand.setBB2Part(part, inventory.getOnDemandQty());
				txtOnorder.setBB2Part(part, inventory.getOnOrderQty());
				// Available quantity is on hand plus on order minus on demand, computed with
				// BigDecimal. For example, 12 + 5 - 8 gives 9.
				txtAvailabe.setText(ClientUtil.getNumberString(inventory.getOnhand().add(inventory.getOnOrderQty()).
                        subtract(inventory.getOnDemandQty())));
			}
			else {
				// With no inventory data, on hand, on demand, on order and available are all shown
				// as zero.
				txtOnhand.setText(BigDecimal.ZERO);
				txtOndemand.setText(BigDecimal.ZERO);
				txtOnorder.setText(BigDecimal.ZERO);
				txtAvailabe.setText(BigDecimal.ZERO,4);
			}
	   }
	   else{
		   // The tool branch mirrors the part branch but asks ManServerActionManager for a
		   // ToolInventoryVO. It applies the same zero fallback and the same available-quantity
		   // formula.
		   txtPart.setIsTool(true);
			ToolInventoryVO inventory = null;
			try {
				// A failure here is handled the same way as in the part branch: the error is shown
				// and the figures fall back to zero.
				inventory = ManServerActionManager.getInstance().getToolInventoryByPk(part.getPartPk());
			}
			catch (ServerActionException err) {
				ClientUtil.showException(err);
			}
			if (inventory!= null) {
				txtOnhand.setBB2Part(part, inventory.getOnhand());
				txtOndemand.setBB2Part(part, inventory.getOnDemandQty());
				txtOnorder.setBB2Part(part, inventory.getOnOrderQty());
				txtAvailabe.setText(ClientUtil.getNumberString(inventory.getOnhand().add(inventory.getOnOrderQty()).
                        subtract(inventory.getOnDemandQty())));
			}
			else {
				txtOnhand.setText(BigDecimal.ZERO);
				txtOndemand.setText(BigDecimal.ZERO);
				txtOnorder.setText(BigDecimal.ZERO);
				txtAvailabe.setText(BigDecimal.ZERO,4);
			}
	   }
	}
}
