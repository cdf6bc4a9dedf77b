/*
 * Shows the reference documents of one purchase worksheet item as a table of order number, item
 * number and quantity, with edit and delete buttons below it. installData turns each key of the
 * refdoc map into a row, splitting "order.item" keys at the first dot. Edit opens
 * AddOrEditRefdocDialog on the last selected row, and delete removes the selected row from the
 * table. A parent that is a PurchaseWorkSheetUIItemPane is kept in itemPane; any other parent
 * leaves itemPane null.
 */
package bb.gui.pur.ws;

import bb.common.PartPK;
import bb.common.PurchaseWorkSheetItemVO;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.OrderRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.ElementAttribute;

public class WorkSheetRefdocPane extends ClientUI{
	JLabel lbRefdoc = new JLabel(PurchasingUtil.getString("ReturnToVendorItemListResult.RefDoc2"));
	HyperElementTable table = createTable();
	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	EditWithoutCloseButton btnEdit = new EditWithoutCloseButton();
	DeleteButton btnDelete = new DeleteButton();
	
	PurchaseWorkSheetUIItemPane itemPane = null;
	/**
	 * Set by installData from the item's part number and type.
	 */
	PartPK pk = null;
	public WorkSheetRefdocPane(JComponent parent){
		if(parent instanceof PurchaseWorkSheetUIItemPane){
			this.itemPane = (PurchaseWorkSheetUIItemPane)parent;
		}
		init();
	}
	/**
	 * Sets pk even when the item has no reference documents, then returns early if the map is null
	 * or empty.
	 */
	public void installData(PurchaseWorkSheetItemVO item){
		pk = new PartPK(item.getPartNumber(),item.getPartType());
		if(item.getRefdoc()==null || item.getRefdoc().isEmpty()){
			return;
		}
		Iterator<String> it = item.getRefdoc().keySet().iterator();
		while(it.hasNext()){
			String key = it.next();
			Object o = item.getRefdoc().get(key);
			BB2Node node = new BB2Node();
			// key is either "orderNumber" or "orderNumber.itemNumber"
			String orderNumber = key;
			String itemNumber ="";
			// The dot must come after the first character to be treated as a split. "S100.3" gives
			// "S100" and "3", and "S100.3.1" gives "S100" and "3.1". A key with no dot, or one
			// that starts with a dot, stays whole as the order number with an empty item number.
			if(key.indexOf(".")>0){
				orderNumber = key.substring(0,key.indexOf("."));
				itemNumber = key.substring(key.indexOf(".")+1);
			}
			node.putClientProperty("orderNumber", orderNumber);
			node.putClientProperty("itemNumber", itemNumber);
			// The map value is stored as it is and shown by the NumberRenderer.
			node.putClientProperty("qty", o);
			table.getDataBox().addElement(node);
		}
	}
	private void init(){
		this.setLayout(new BorderLayout());
		lbRefdoc.setHorizontalAlignment(JLabel.CENTER);
		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,0,0,0));
		mainPane.add(lbRefdoc,BorderLayout.NORTH);
		JPanel tablePane = new JPanel(new BorderLayout());
		// The table is not placed in a JScrollPane, so Swing does not add its header
		// automatically; the header is added here by hand.
		tablePane.add(table.getTableHeader(),BorderLayout.NORTH);
		tablePane.add(table);
		mainPane.add(tablePane);
		mainPane.add(buttonPane,BorderLayout.SOUTH);
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete, true);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		btnEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				editRefdoc();
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				deleteRefdoc();
			}
		});
	}
	/**
	 * Passes null where editRefdoc passes the selected node.
	 */
	private void addRefdoc(){
		AddOrEditRefdocDialog dlg = new AddOrEditRefdocDialog(this,null);
		dlg.setVisible(true);
	}
	/**
	 * Removes the row from this table only; this method does not change the item's refdoc map.
	 */
	private void deleteRefdoc(){
		table.deleteSelectedRow();
	}
	private void editRefdoc(){
		// When lastElement returns null, no dialog is opened.
		BB2Node node = (BB2Node)table.getDataBox().getSelectionModel().lastElement();
		if(node!=null){
			AddOrEditRefdocDialog dlg = new AddOrEditRefdocDialog(this,node);
			dlg.setVisible(true);
		}
	}
	/**
	 * Builds three columns whose labels come from resource strings with the trailing colon
	 * removed, and shows the check column for ticking rows.
	 */
	private HyperElementTable createTable(){
		HyperElementTable table = new HyperElementTable();
		
		ArrayList<ElementAttribute> eas = new ArrayList<ElementAttribute>();
		
		eas.add(HyperElementTable.createClientProperty("orderNumber", StringUtil.removeLastColon(GeneralUtil.getString("RefDocAddDialog.RefDoc")), false, new OrderRenderer()));
		eas.add(HyperElementTable.createClientProperty("itemNumber", StringUtil.removeLastColon(GeneralUtil.getString("RefDocAddDialog.Item")), false, new CenteredRenderer()));
		eas.add(HyperElementTable.createClientProperty("qty", StringUtil.removeLastColon(GeneralUtil.getString("RefDocAddDialog.Qty")), false, new NumberRenderer()));
		
		table.registerElementClassAttributes(eas);
		table.getCheckColumn().setVisible(true);
		table.getCheckColumn().setEditable(true);
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}
}
