/*
 * Modal dialog that applies one set of field changes to every line item of either a purchase order
 * or a sales order at once. Each constructor fills only its own mode's fields, leaving the other
 * mode's null, and then init builds six titled sections whose checkboxes enable their inputs. On
 * OK, btnOK_actionPerformed checks the ticked inputs and writes them into each item of the order's
 * item set. It skips closed items unless the close-item box is ticked and, for sales items, any
 * item that has an AR invoice number. It then reloads the owning item pane's table and closes. Its
 * effect is the in-place change to the order and its table.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.UWSalesOrderItemPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.ShipDateAndArrivalDatePane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import twaver.Element;

public class TimeChangePane extends JDialog {
	 /**
	  * btnOK_actionPerformed calls dispose itself on each successful path and simply returns when
	  * a check fails, so the dialog stays open for correction.
	  */
	 ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
	 ShipDateAndArrivalDatePane datePane = new ShipDateAndArrivalDatePane();
	 UWPurchaseOrderItemPane itemPane;
	 /**
	  * Purchase-order mode state, set only by the first constructor; btnOK_actionPerformed takes
	  * the purchase path whenever vo is not null, before it looks at soVo.
	  */
	 Set<PurchaseOrderItemVO> items = null;
	 PurchaseOrderVO vo = null;
	 
	 // Sales order, its items and item pane, used when changing sales order items
	 SalesOrderVO soVo = null;
	 Set<SalesOrderItemVO> soItems = null;
	 UWSalesOrderItemPane soItemPane = null;
	 // -2.0 = preferred size, -1.0 = fill
	 double[] rows = { -2.0, };
	 double[] columns = { -2.0, -1.0, };
	 /**
	  * Ticked by init, so ship date, arrival date and delay days are changed unless the user
	  * unticks it.
	  */
	 JCheckBox cbShipDate = new JCheckBox();

	 JPanel shipViaPane = new JPanel();
	 JCheckBox cbShipVia = new JCheckBox();
	 JTextField txtShipVia = new JTextField();
	 JPanel taxPane = new JPanel();
	 JCheckBox cbTax = new JCheckBox();
	 NumberTextField txtTax = new NumberTextField();
	 JPanel discPane = new JPanel();
	 JCheckBox cbDisc = new JCheckBox();
	 NumberTextField txtDisc = new NumberTextField();
	 TableLayoutEx layout = new TableLayoutEx(columns, rows, 5, 5);
	 JPanel originalPane = new JPanel();
	 JCheckBox cbOriginal = new JCheckBox();
	 JDatePicker txtOriginalDate = new JDatePicker();
     /**
      * Has no listener; it is read only while items are walked on OK, to decide whether items with
      * status CLOSED are changed too.
      */
     private JCheckBox cbChangeCloseItem = new JCheckBox(PurchasingUtil
             .getString("TimeChangePane.ChangeCloseItem"));
	 
	 public TimeChangePane(PurchaseOrderVO vo, Set<PurchaseOrderItemVO> items,
			UWPurchaseOrderItemPane itemPane) {
		super(AbstractMainUI.getInstance(), true);
		this.vo = vo;
		this.items = items;
		this.itemPane = itemPane;
		init();
		// A delay of zero days is the starting value, so the integer check on OK passes unless the
		// user edits the field.
		datePane.txtDays.setText("0");
		ClientUtil.setupWindow(this);
	}
	 public TimeChangePane(SalesOrderVO soVo, Set<SalesOrderItemVO> soItems,
			 UWSalesOrderItemPane soItemPane) {
		super(AbstractMainUI.getInstance(), true);
		this.soVo = soVo;
		this.soItems = soItems;
		this.soItemPane = soItemPane;
		init();
		datePane.txtDays.setText("0");
		ClientUtil.setupWindow(this);
	 }

	 private void init() {
		JPanel tabPane = new JPanel(new BorderLayout());
		setTitle(PurchasingUtil.getString("TimeChangePane.ChangeAllItem"));
		JPanel mainPane = new JPanel(layout);
		Border border = BorderFactory.createEmptyBorder(10, 10, 0, 10);
		mainPane.setBorder(border);
		// Six rows in one column, one per section added below, so each section gets an equal share
		// of the dialog's height.
		mainPane.setLayout(new GridLayout(6, 1));
		// shipDate
		datePane
				.setBorder(new TitledBorder(PurchasingUtil
						.getString("TimeChangePane.ChangeAllItemShipDate")));
		datePane.add(cbShipDate, BorderLayout.WEST);
		// Each section's checkbox only toggles whether its inputs are enabled; on OK the values
		// are applied only for sections whose box is ticked.
		cbShipDate.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cbDate_ItemListener(cbShipDate.isSelected());
			}

		});

		// A one-row layout with four columns (checkbox, label, stretching field, suffix) that is
		// set on the ship-via, tax, discount, original-date and close-item sections; it shadows
		// the layout field.
		TableLayoutEx layout = new TableLayoutEx(new double[] {
				-2.0, -2.0, -1.0,
				-2.0 }, new double[] { -2.0,
				}, 2, 0);
		shipViaPane
				.setBorder(new TitledBorder(PurchasingUtil
						.getString("TimeChangePane.ChangeAllItemShipVia")));
		shipViaPane.setLayout(layout);
		shipViaPane.add(cbShipVia, "0,0");
		shipViaPane.add(new JLabel(PurchasingUtil
				.getString("UWPurchaseOrderItemPane.ShipVia")), "1,0");
		shipViaPane.add(txtShipVia, "2,0");
		discPane.add(new JLabel(" "), "3,0");
		cbShipVia.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cbshipVia_ItemListener(cbShipVia.isSelected());
			}

		});

		// taxPane
		taxPane.setBorder(new TitledBorder(PurchasingUtil
				.getString("TimeChangePane.ChangeAllItemTax")));
		taxPane.setLayout(layout);
		taxPane.add(cbTax, "0,0");
		taxPane.add(new JLabel(PurchasingUtil
				.getString("UWPurchaseOrderItemPane.taxRate")), "1,0");
		taxPane.add(txtTax, "2,0");
		// The suffix column holds a percent sign, so tax and discount are entered as percentages,
		// for example 8 for eight percent.
		taxPane.add(new JLabel("%"), "3,0");
		cbTax.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cbTax_ItemListener(cbTax.isSelected());
			}

		});
		// discPane
		discPane.setBorder(new TitledBorder(PurchasingUtil
				.getString("TimeChangePane.ChangeAllItemDisc")));
		discPane.setLayout(layout);
		discPane.add(cbDisc, "0,0");
		discPane.add(new JLabel(PurchasingUtil
				.getString("UWPurchaseOrderItemPane.DiscountRate")), "1,0");
		discPane.add(txtDisc, "2,0");
		discPane.add(new JLabel("%"), "3,0");

		cbDisc.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cbDisc_ItemListener(cbDisc.isSelected());
			}

		});

		originalPane
				.setBorder(new TitledBorder(SalesUtil
						.getString("CopyToNewSOPane.OriginalDate")));
		originalPane.setLayout(layout);
		originalPane.add(cbOriginal, "0,0");
		originalPane
				.add(
						new JLabel(SalesUtil.getString("CopyToNewSOPane.OriginalDate")),
						"1,0");
		originalPane.add(txtOriginalDate, "2,0");
		cbOriginal.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cbOriginal_ItemListener(cbOriginal.isSelected());
			}

		});
        // Change Close Item.
        JPanel changeClosedPane = new JPanel();
        changeClosedPane.setBorder(new TitledBorder(PurchasingUtil
                .getString("TimeChangePane.ChangeCloseItem")));
        changeClosedPane.setLayout(layout);
        // The constraint 0,0,1,0 spans the checkbox over columns 0 and 1, so its text can also use
        // the label column's width.
        changeClosedPane.add(cbChangeCloseItem, "0,0,1,0");

		// The order of these calls fixes the top-to-bottom order of the six sections in the grid.
		mainPane.add(changeClosedPane);
		mainPane.add(datePane);
		mainPane.add(shipViaPane);
		mainPane.add(taxPane);
		mainPane.add(discPane);
		mainPane.add(originalPane);
		tabPane.add(mainPane, BorderLayout.CENTER);
		tabPane.add(buttonPane, BorderLayout.SOUTH);
		add(tabPane, BorderLayout.CENTER);
		WindowUtil.setBackground(mainPane);
		WindowUtil.setBackground(buttonPane);
		buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener(){
			 public void actionPerformed(ActionEvent e){
				 btnOK_actionPerformed(e);
			 }
		 });
		// setSelected(true) fires the listener itself. The explicit calls for the unticked boxes
		// are needed because those boxes start unselected, fire no event, and would otherwise
		// leave their fields enabled.
		cbShipDate.setSelected(true);
		cbDate_ItemListener(true);
		cbshipVia_ItemListener(false);
		cbTax_ItemListener(false);
		cbDisc_ItemListener(false);
		cbOriginal.setSelected(true);
		cbOriginal_ItemListener(true);
		// Width follows the content's preferred width plus 5 pixels; height is fixed at 390.
		setSize((int)(tabPane.getPreferredSize()).getWidth() + 5, 390);
	 }
	 void btnOK_actionPerformed(ActionEvent e) {
	 	boolean isChangeShipDate = cbShipDate.isSelected();
	 	boolean isChangeShipVia = cbShipVia.isSelected();
	 	boolean isChangeTax = cbTax.isSelected();
	 	boolean isChangeDisc = cbDisc.isSelected();
	 	boolean isChangeOriginal = cbOriginal.isSelected();
	 	// Ticking only the close-item box counts as no change, and the dialog closes without
	 	// touching the order.
	 	if (!isChangeShipDate & !isChangeShipVia & !isChangeTax & !isChangeDisc & !isChangeOriginal) {
			dispose();
			return;
		}
	 	
	 	if(isChangeShipDate){
	 		// Checked up front because the days text is later parsed with Integer.valueOf, which
	 		// throws on input that is not an integer.
	 		if(!ClientUtil.isInteger(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Days"), datePane.txtDays, this)){
	 			return;
	 		}
	 	}
	 	if(isChangeTax){
	 		if(!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Tax"), txtTax, this))
	 			return;
	 	}
	 	if(isChangeDisc){
	 		if(!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Disc"), txtDisc, this)){
	 			return;
	 		}
	 	}
	 	if(vo != null){
             // Get the item with new item status.
             Set<PurchaseOrderItemVO> purchaseOrderItem = new HashSet<PurchaseOrderItemVO>();
             // Collects every item, whether changed or skipped, so the set installed into the
             // order afterwards loses no items.
             Set<PurchaseOrderItemVO> poItems = new HashSet<PurchaseOrderItemVO>();
             // When the passed set differs from the order's own set, the order adopts the passed
             // set, so the loop below walks and edits the dialog's items.
             if (!this.items.equals(vo.getPurchaseOrderItem())) {
                 vo.setPurchaseOrderItem(this.items);
             }
             purchaseOrderItem = vo.getPurchaseOrderItem();
             
            
             Iterator it = purchaseOrderItem.iterator();
             while (it.hasNext()) {
                 PurchaseOrderItemVO item = (PurchaseOrderItemVO) it.next();
                 // Closed items are added back unchanged unless the close-item box is ticked.
                 if ("CLOSED".equals(item.getStatus())
                         && !cbChangeCloseItem.isSelected()) {
                     poItems.add(item);
                     continue;
                 }
	 		if(isChangeShipDate){
	 			item.setDateRequired(datePane.txtShipDate.getSelectedDate());
	 			item.setArriveDate(datePane.txtArrivalDate.getSelectedDate()); 
	 			item.setDelayDays(Integer.valueOf(datePane.txtDays.getText()));
	 		}
	 		if(isChangeShipVia){
	 			// An empty ship-via field leaves each item's existing value as it is rather than
	 			// clearing it.
	 			if(txtShipVia.getText().length() > 0){
	 				item.setShipVia(txtShipVia.getText());
	 			}
	 		}
	 		if(isChangeTax){
	 			item.setTaxRate(txtTax.getTextNumberNull());
	 		}
	 		if(isChangeDisc){
	 			// A second discount check, given BigDecimal.ZERO and 100 as bounds, runs for each
	 			// item being edited; on failure it shows a message and returns with the dialog
	 			// still open.
	 			if(!ClientUtil.isDoubleDigit(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Discount"), txtDisc.getText(), this, false, true, BigDecimal.ZERO, new BigDecimal(100), false)){
	 				ClientUtil.showMessage(this, GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
	 				return;
	 			}
	 			item.setDiscount(txtDisc.getTextNumberNull());
	 		}
	 		if(isChangeOriginal){
	 			item.setOriginal(txtOriginalDate.getSelectedDate());
	 		}
             poItems.add(item);
	 	}
             // The rebuilt set replaces the order's items and is also installed in the item pane's
             // table.
             vo.setPurchaseOrderItem(poItems);
             itemPane.table.installTableData(poItems);
 		 // Each table element is told to refresh so its cells show the new values.
 		 Iterator<Element> iterator = itemPane.table.getDataBox().iterator();
		 while (iterator.hasNext()) {
		     Element element = iterator.next();
		     element.updateUI();
		 }
	 	}
	 	else if (soVo != null) {
	 		// Same adoption of the passed set as in the purchase branch, so the loop edits the
	 		// dialog's items.
	 		if (!this.soItems.equals(soVo.getSalesOrderItems())) {
	 			soVo.setSalesOrderItems(this.soItems);
	 		}
	 		Set<SalesOrderItemVO> soItem = soVo.getSalesOrderItems();
	 		Iterator it = soItem.iterator();
	 		while(it.hasNext()) {
	 			SalesOrderItemVO item = (SalesOrderItemVO)it.next();
	                    // Items are edited in place in the order's own set, so skipped items stay
	                    // in it and need not be collected as in the purchase branch.
	                    if ("CLOSED".equals(item.getStatus())
	                            && !cbChangeCloseItem.isSelected()) {
	                continue;
	            }
	            // Items that already have an AR invoice are not changed.
	            if (item.getArInvoiceNumber() != null
	                    && !"".equals(item.getArInvoiceNumber())) {
	            	continue;
	            }
		 		if(isChangeShipDate){
		 			// Sales items take the chosen ship date as their delivery date, where purchase
		 			// items take it as the required date.
		 			item.setDeliveryDate(datePane.txtShipDate.getSelectedDate());
		 			item.setArriveDate(datePane.txtArrivalDate.getSelectedDate());
		 			item.setDelayDays(Integer.valueOf(datePane.txtDays.getText()));
		 		}
		 		if(isChangeShipVia){
		 			if(txtShipVia.getText().length() > 0){
		 				item.setShipVia(txtShipVia.getText());
		 			}
		 		}
		 		if(isChangeTax){
		 			item.setTaxRate(txtTax.getTextNumberNull());
		 		}
		 		if(isChangeDisc){
		 			if(!ClientUtil.isDoubleDigit(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Discount"), txtDisc.getText(), this, false, true, BigDecimal.ZERO, new BigDecimal(100), false)){
		 				ClientUtil.showMessage(this, GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
		 				return;
		 			}
		 			item.setDiscount(txtDisc.getTextNumberNull());
		 		}
		 		if(isChangeOriginal){
		 			item.setOriginal(txtOriginalDate.getSelectedDate());
		 		}
	 		}
	 		// The table is reloaded from the order's set and each element is refreshed, as in the
	 		// purchase branch.
	 		soItemPane.getTable().installTableData(soVo.getSalesOrderItems());
	 		Iterator<Element> iterator = soItemPane.getTable().getDataBox().iterator();
			 while (iterator.hasNext()) {
			     Element element = iterator.next();
			     element.updateUI();
			 }
	 	}
	 	dispose();
	 	return;
	 }
	 /**
	  * Enables or disables the date pane as a whole; each handler below does the same for a single
	  * input.
	  */
	 private void cbDate_ItemListener(boolean isSelect){
		 datePane.setEnabled(isSelect);
	 }
	 private void cbshipVia_ItemListener(boolean isSelect){
		txtShipVia.setEnabled(isSelect);	 
	 }
	 private void cbTax_ItemListener(boolean isSelect){
		 txtTax.setEnabled(isSelect);
	 }
	 private void cbDisc_ItemListener(boolean isSelect){
		 txtDisc.setEnabled(isSelect);
	 }
	 private void cbOriginal_ItemListener(boolean isSelect){
		 txtOriginalDate.setEnabled(isSelect);
	 }

}
