/*
 * Shows a window that lists the items of one sales order or quote as rows the user can tick. The
 * rows are built once, in the constructor, from the order that is passed in. Each row is a BB2Node
 * that holds the part key, part source, description, quantity and item number as client
 * properties. The OK button is wired to the caller's listener, which reads the ticked rows through
 * getCheckedItems (quantities summed per part) or getCheckedRefdoc (quantities per order-item key,
 * empty for quotes). The orderType string picks the title and the label.
 */
package bb.gui.pur.ws;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CheckAllButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UnCheckAllButton;
import bb.gui.swing.renderer.BB2PartRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.ElementAttribute;

public class SelectPartFromOrderUI extends ClientUI{
	/**
	 * Built while the fields are initialised, before the constructor body runs, so createTable
	 * must not rely on anything the constructor sets.
	 */
	HyperElementTable table = createTable();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("okWithoutClose,addCancel");
	ActionListener callback = null;
	String orderType ="";
	/**
	 * Only one of soVO and quoteVO is set by installData, depending on the order's type; the other
	 * stays null.
	 */
	SalesOrderVO soVO = null;
	QuoteVO quoteVO = null;
	/**
	 * Holds the order or quote number, and getCheckedRefdoc reuses its text as the prefix of each
	 * reference key.
	 */
	JTextField txtOrderNumber = new DisplayTextField();
	/**
	 * order is expected to be a SalesOrderVO or a QuoteVO; any other object leaves the table empty
	 * and the number field blank.
	 */
	public SelectPartFromOrderUI(ActionListener callback,String orderType,Object order){
		this.callback = callback;
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(5,5));
		mainPane.setBorder(ClientUtil.createEmptyBorder());
		JPanel generalPane = new JPanel(new BorderLayout());
		JLabel lbOrder = new JLabel();
		generalPane.add(lbOrder,"West");
		generalPane.add(txtOrderNumber);
		mainPane.add(generalPane,"North");
		mainPane.add(new JScrollPane(table));
		add(mainPane);
		add(buttonPane,"South");
		// The caller's listener runs on OK and must pull the selection itself through
		// getCheckedItems or getCheckedRefdoc.
		buttonPane.getOkButton().addActionListener(callback);
		buttonPane.getLeftButtonPane().add(new CheckAllButton(table));
		buttonPane.getLeftButtonPane().add(new UnCheckAllButton(table));
		ClientUtil.setupWindow(this);
		installData(order);
		this.orderType = orderType;
		// Any value other than "SO", including "QUOTE", gets the quote title and label.
		if(orderType.equals("SO")){
			this.setTitle(PurchasingUtil.getString("SelectPartFromOrderUI.2AddbySO"));
			lbOrder.setText(SalesUtil.getString("RmaAddPane.SoNumber"));
		}else{
			this.setTitle(PurchasingUtil.getString("SelectPartFromOrderUI.2AddbyQuote"));
			lbOrder.setText(SalesUtil.getString("SalesOrderPrintGenerator.QUOTE"));
		}
	}
	/**
	 * Adds one row per order line, so two lines for the same part stay as separate rows and are
	 * merged only when they are read back.
	 */
	private void installData(Object order){
		if(order instanceof SalesOrderVO ){
			soVO = (SalesOrderVO)order;
			txtOrderNumber.setText(soVO.getSalesOrderNumber());
			Iterator<SalesOrderItemVO> it = soVO.getSalesOrderItems().iterator();
			while(it.hasNext()){
				SalesOrderItemVO item = it.next();
				BB2Node node = new BB2Node();
				// The PartPK is later paired with partFrom to form the BB2Part key used by both
				// getters.
				node.putClientProperty("partPk", new PartPK(item.getPartNumber(), item.getPartType()));
				node.putClientProperty("partFrom", item.getPartFrom());
				node.putClientProperty("description", item.getSalesItemDescription());
				// The getters cast qty to BigDecimal and itemNumber to String, so the values
				// stored here must have those runtime types or the casts fail.
				node.putClientProperty("qty", item.getQuantityOrdered());
				node.putClientProperty("itemNumber", item.getPk().getSalesOrderItemNumber());
				table.getDataBox().addElement(node);
			}
		}else if(order instanceof QuoteVO){
			quoteVO = (QuoteVO)order;
			txtOrderNumber.setText(quoteVO.getQuoteNumber());
			Iterator<QuoteItemVO> it = quoteVO.getQuoteItems().iterator();
			while(it.hasNext()){
				QuoteItemVO item = it.next();
				BB2Node node = new BB2Node();
				node.putClientProperty("partPk", new PartPK(item.getPartNumber(), item.getPartType()));
				node.putClientProperty("partFrom", item.getPartFrom());
				node.putClientProperty("description", item.getDescription());
				node.putClientProperty("qty", item.getQuoteQuantity());
				node.putClientProperty("itemNumber", item.getPk().getQuoteItemNumber());
				table.getDataBox().addElement(node);
			}
		}
	}
	@Override
	public boolean isNeedSetupDetailUICustomPane() {
		return false;
	}
	/**
	 * The check column is shown and made editable so that rows can be ticked. Columns appear in
	 * the order they are registered: item, part number, description, quantity.
	 */
	private HyperElementTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> eas = new ArrayList<ElementAttribute>();
		table.getCheckColumn().setVisible(true);
        table.getCheckColumn().setEditable(true);
        eas.add(HyperElementTable.createClientProperty("itemNumber", GeneralUtil.getString("General.Item"), false, new BB2PartRenderer()));
        eas.add(HyperElementTable.createClientProperty("partPk", EngineeringUtil.getString("UWBomItemTablePane.PartNumber"), false, new BB2PartRenderer()));
        eas.add(HyperElementTable.createClientProperty("description", EngineeringUtil.getString("PartWithWipQtyPrintGenerator.description"), false, true));
        eas.add(HyperElementTable.createClientProperty("qty", EngineeringUtil.getString("UWBomItemTablePane.Qty"), true, true));
        table.registerElementClassAttributes(eas);
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }
	
	
	/**
	 * Maps each ticked part to a map of "orderNumber.itemNumber" to quantity. For example, on SO
	 * "S100" with items 1 and 3 ticked, both for part P with quantities 2 and 5, the result is {P:
	 * {"S100.1": 2, "S100.3": 5}}. Parts keep the order in which they are first met.
	 */
	public LinkedHashMap<BB2Part, HashMap> getCheckedRefdoc(){
	     LinkedHashMap<BB2Part,HashMap> result = new LinkedHashMap<BB2Part,HashMap>();
	     // A null, empty or "QUOTE" type returns an empty map even when rows are ticked, so quote
	     // selections carry no reference documents.
	     if(orderType == null || orderType.isEmpty() || orderType.equals("QUOTE")){
	    	 return result;
	     }else{
	    	 Collection c = table.getAllCheckedElements();
	         Iterator<Element> it = c.iterator();
	         while(it.hasNext()){
	        	 Element element = it.next();
	        	 String partFrom = (String)element.getClientProperty("partFrom");
        		 BB2Part part = new BB2Part((PartPK)element.getClientProperty("partPk"),partFrom);
        		 BigDecimal qty = (BigDecimal)element.getClientProperty("qty");
        		 String itemNumber = (String)element.getClientProperty("itemNumber");
        		 // Rows are grouped by BB2Part, so grouping depends on BB2Part's equals and
        		 // hashCode.
        		 HashMap refdoc = result.get(part);
		         if(refdoc == null){
			          refdoc = new HashMap();
			          result.put(part, refdoc);
		         }
		         // WorkSheetRefdocPane.installData splits keys like this at the first dot to get
		         // back the order number and the item number.
		         refdoc.put(txtOrderNumber.getText()+"."+itemNumber, qty);
	         }
	    	 return result;
	     }
	}
	
	/**
	 * Sums the quantities per part for either order type. Two ticked rows for part P with
	 * quantities 2 and 5 give {P: 7}.
	 */
	public LinkedHashMap<BB2Part,BigDecimal> getCheckedItems(){
	     LinkedHashMap<BB2Part,BigDecimal> result = new LinkedHashMap<BB2Part,BigDecimal>();   
	     Collection c = table.getAllCheckedElements();
         Iterator<Element> it = c.iterator();
         while(it.hasNext()){
        	 Element element = it.next();
        	 String partFrom = (String)element.getClientProperty("partFrom");
    		 BB2Part part = new BB2Part((PartPK)element.getClientProperty("partPk"),partFrom);
    		 BigDecimal qty = (BigDecimal)element.getClientProperty("qty");
    		 BigDecimal oldQty = result.get(part);
    		 if(oldQty == null){
	        	 result.put(part, qty);
    		 }else{
    			 result.put(part, qty.add(oldQty));
    		 }
         }
    	 return result;
	}
}
