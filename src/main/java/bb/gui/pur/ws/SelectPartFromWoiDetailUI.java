/*
 * Shows the part detail rows of one work order item as a list the user can tick. It reuses the
 * table and header pane that WorkOrderItemPartDetailUI builds from the passed result. A visible
 * filter hides rows whose part source is "TOOL ROOM", and the quantity column is made editable.
 * The OK button calls the caller's listener, which reads the ticked rows through getCheckedItems
 * (one quantity per part) or getCheckedRefdoc (quantities keyed by the work order item).
 */
package bb.gui.pur.ws;

import bb.common.BB2Part;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.common.WorkOrderItemPartDetailResult;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CheckAllButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UnCheckAllButton;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderItemPartDetailUI;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.VisibleFilter;

public class SelectPartFromWoiDetailUI extends ClientUI{
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("okWithoutClose,addCancel");
	HyperElementTable table = null;
	ActionListener callback = null;
	/**
	 * Kept so that getCheckedRefdoc can build its reference key from the work order item key.
	 */
	WorkOrderItemPartDetailResult vo = null;
	public SelectPartFromWoiDetailUI(WorkOrderItemPartDetailResult vo, ActionListener callback) {
		this.callback = callback;
		this.vo = vo;
		WorkOrderItemPartDetailUI partDetailUI = new WorkOrderItemPartDetailUI();
		partDetailUI.setVO(vo);
		
		
		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		// Each row's user object is a WorkOrderItemPartDetailItemResult; the filter and both
		// getters cast to that type.
		table = partDetailUI.getTable();
		table.setEditable(true);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		mainPane.add(partDetailUI.getGeneralPane(), BorderLayout.NORTH);
		
		table.getCheckColumn().setVisible(true);
		table.getCheckColumn().setEditable(true);
		// Lets the user change the quantity of a row before pressing OK.
		table.getColumnByName("bb2.quantity").setEditable(true);
		table.setRowHeight(table.getRowHeight()+4);
		table.initExtendColumn();
		
		add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH); 
		this.setTitle(WorkOrderUtil.getString("SelectPartFromWoiDetailUI.Title"));
		ClientUtil.setupWindow(this);
		windowButtonPane.getOkButton().addActionListener(callback);
		windowButtonPane.getLeftButtonPane().add(new CheckAllButton(table));
        windowButtonPane.getLeftButtonPane().add(new UnCheckAllButton(table));
        
        // Hides any row whose part source equals "TOOL ROOM"; every other source stays visible.
        table.addVisibleFilter(new VisibleFilter() {
			@Override
			public boolean isVisible(Element element) {
				WorkOrderItemPartDetailItemResult result = (WorkOrderItemPartDetailItemResult)element.getUserObject();
				if(result.getPartFrom().equals("TOOL ROOM"))
					return false;
				return true;
			}
        });
	}
	
	@Override
	public boolean isNeedSetupDetailUICustomPane() {
		return false;
	}
	
	/**
	 * Every ticked part gets the same single key, "workOrderNumber.itemNumber". For example, for
	 * work order W5 item 2 the key is "W5.2". If two ticked rows share a part, the second quantity
	 * overwrites the first under that key.
	 */
	public LinkedHashMap<BB2Part, HashMap> getCheckedRefdoc(){
	     LinkedHashMap<BB2Part,HashMap> result = new LinkedHashMap<BB2Part,HashMap>();   
	     String orderNumber =vo.getWoItemPk().getWorkOrderNumber()+"."+vo.getWoItemPk().getWorkOrderItemNumber();
	     Collection c = table.getAllCheckedElements();
         Iterator<Element> it = c.iterator();
         while(it.hasNext()){
        	 Element element = it.next();
	         // This local vo shadows the field; the field was already read before the loop to
	         // build orderNumber.
	         WorkOrderItemPartDetailItemResult vo = (WorkOrderItemPartDetailItemResult)element.getUserObject();
        	 BB2Part part = new BB2Part(vo.getPartPk(),vo.getPartFrom());
        	 BigDecimal qty = vo.getQuantity();
	         HashMap refdoc = result.get(part);
	         if(refdoc == null){
		          refdoc = new HashMap();
		          result.put(part, refdoc);
	         }
	         refdoc.put(orderNumber, qty);
         }
    	 return result;
	}
	
	/**
	 * Unlike the order-based selector, quantities are not summed here: a later row for the same
	 * part replaces the earlier quantity.
	 */
	public LinkedHashMap<BB2Part,BigDecimal> getCheckedItems(){
	     LinkedHashMap<BB2Part,BigDecimal> result = new LinkedHashMap<BB2Part,BigDecimal>();   
	     Collection c = table.getAllCheckedElements();
         Iterator<Element> it = c.iterator();
         while(it.hasNext()){
        	 Element element = it.next();
	         WorkOrderItemPartDetailItemResult vo = (WorkOrderItemPartDetailItemResult)element.getUserObject();
	         result.put(new BB2Part(vo.getPartPk(),vo.getPartFrom()), vo.getQuantity());
         }
    	 return result;
	}
}
