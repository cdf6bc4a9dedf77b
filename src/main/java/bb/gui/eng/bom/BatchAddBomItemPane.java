/*
 * Dialog that adds chosen parts as BOM items to the parent UWBomItemTablePane's table. Each row
 * carries editable qty, itemNumber and comments values. A property listener normalizes qty as it
 * is edited. The Set item number button numbers the selected rows from the parent's next free
 * number. checkData rejects missing or clashing item numbers and negative quantities.
 * addOrderItems turns each element into a BillItemWithPartInfoResult in the parent table, and it
 * re-runs the item-number check itself before adding anything.
 */
package bb.gui.eng.bom;

import bb.common.BillItemPK;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.so.BatchAddOrderItemPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class BatchAddBomItemPane  extends BatchAddOrderItemPane {

	UWBomItemTablePane parent = null;
	
	BB2UIButton btnSetItemNumber = new BB2UIButton();
	
	/**
	 * The qty listener writes qty back, which fires another property change. This flag makes that
	 * nested event return at once instead of recursing.
	 */
	boolean isAdjusting = false;
	
	public BatchAddBomItemPane(UWBomItemTablePane parent) {
		this.parent = parent;
		this.setTitle(EngineeringUtil.getString("BatchAddBomItemPane.2BatchAddBOMItem"));
		btnSetItemNumber.setText(EngineeringUtil.getString("BatchAddBomItemPane.SetItemNumber"));
		addButton(btnSetItemNumber);
		
		btnSetItemNumber.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setItemNumber();
			}});
		
		HyperElementTable table = getTable();		
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				if(isAdjusting) return;
				isAdjusting = true;
				String propertyName = TWaverUtil.getPropertyName(evt);
				// Negative qty shows an error and restores the old value. Positive qty is stored
				// as its String form. Zero becomes the string "0.0000". For example, entering -2
				// reverts to the previous quantity.
				if(propertyName.equals("qty")){
					BB2Node node = (BB2Node)evt.getSource();
					BigDecimal partQuantity = (BigDecimal)node.getClientProperty("qty");
					
					if(partQuantity.compareTo(BigDecimal.ZERO)<0){
						CommonUI.showMessage(BatchAddBomItemPane.this,BB2Translator.getString("ClientUtil.InvalidEntry") + " "+ StringUtil.removeLastColon(EngineeringUtil.getString("AddBomItemUI.Qty")));
						node.putClientProperty("qty", evt.getOldValue());
					}else if(partQuantity.compareTo(BigDecimal.ZERO)>0){
						node.putClientProperty("qty", String.valueOf(partQuantity));
					}else{
						node.putClientProperty("qty", String.valueOf("0.0000"));
					}
				}
				isAdjusting = false;
			}});
	}

	@Override
	protected ArrayList<ElementAttribute> addMoreTableAttributes(
			ArrayList<ElementAttribute> attributes) {
		// Only these three added columns are editable. qty is typed BigDecimal so the editor
		// produces BigDecimal values.
		attributes.add(HyperElementTable.createClientProperty("qty", EngineeringUtil.getString("BomItemTable.Qty"), true, BigDecimal.class
				));
		attributes.add(HyperElementTable.createClientProperty("itemNumber", EngineeringUtil.getString("BomItemTable.Item"), true
				));
		
		attributes.add(HyperElementTable.createClientProperty("comments", EngineeringUtil.getString("BomItemTable.Comments"), true, true
				));
		return attributes;
	}

	@Override
	protected void initElement(Element element) {
		// New rows start at qty zero and empty comments, so addOrderItems never reads null there.
		// itemNumber is left unset, and checkItemNumber rejects it until it is filled.
		element.putClientProperty("qty", BigDecimal.ZERO );
	element.putClientProperty("comments", "");
		
	}

	@Override
	protected boolean alreadyExists(Element element) {
		// A part counts as present if any row in the parent table has an equal part PK, whatever
		// its item number.
		Iterator<BillItemWithPartInfoResult> it = parent.table.getAllObject().iterator();
		PartBasicInfo info = (PartBasicInfo)element.getUserObject();
		while(it.hasNext()){
			BillItemWithPartInfoResult itemVO = it.next();
			if(itemVO.getPartPk().equals(info.getPartPk())){
				return true;				
			}
		}
		return false;
	}

	@Override
	protected void addOrderItems(ArrayList<Element> elements) {
		if(!this.checkItemNumber()) return;
		Iterator<Element> it = elements.iterator();
		
		// Each new item key copies bill number and type from the parent's bill and takes its item
		// number from the row.
		BillVO vo = parent.vo;
		while(it.hasNext()){
			Element e = it.next();
			String itemNumber = (String)e.getClientProperty("itemNumber");
			 // qty is a String once edited, or the initial BigDecimal.ZERO if never edited.
			 BigDecimal partQuantity = new BigDecimal(String.valueOf(e.getClientProperty("qty")));
			String comments  = (String)e.getClientProperty("comments");
			PartBasicInfo info = (PartBasicInfo)e.getUserObject();
			
			BillItemWithPartInfoResult itemVO = new BillItemWithPartInfoResult();
			BillItemPK pk = new BillItemPK();
			pk.setBillNumber(vo.getPk().getBillNumber());
			pk.setBillType(vo.getPk().getBillType());
			pk.setBillItemNumber(itemNumber);
			itemVO.setBillItemPk(pk);
			itemVO.setPartPk(info.getPartPk());
			
			itemVO.setRevision(info.getRevision());
			itemVO.setDrawing(info.getDrawing());
			itemVO.setPartUnit(info.getPartUnit());
			itemVO.setDescription(info.getDescription());
			itemVO.setPartQuantity(partQuantity);
			itemVO.setComments(comments);
			// New items are always added with an empty spare-part flag.
			itemVO.setSparePart("");
			
			parent.table.addElement(itemVO);
		}
	}

	@Override
	protected boolean checkData() {
		// Item numbers are checked first, so a quantity error is reported only once the numbers
		// pass.
		boolean checkItemNumber = checkItemNumber();
		if(!checkItemNumber) return false;
		
		boolean checkQty = checkQty();
		
		return checkQty;
	}
	/**
	 * Only selected rows are checked. Going through String.valueOf accepts qty stored either as
	 * BigDecimal or as String. Zero passes, negatives fail.
	 */
	private boolean checkQty() {
		Iterator<Element> it = getTable().getSelectedElements().iterator();
		while(it.hasNext()){
			Element e = it.next();
			BigDecimal partQuantity = new BigDecimal(String.valueOf(e.getClientProperty("qty")));
			
			if(partQuantity.compareTo(BigDecimal.ZERO)<0){
				CommonUI.showMessage(this,BB2Translator.getString("ClientUtil.InvalidEntry") + " "+ StringUtil.removeLastColon(EngineeringUtil.getString("AddBomItemUI.Qty")));
				return false;
			}
		}
		return true;
	}


	/**
	 * First pass, per selected row: the number must be non-empty and not already used in the
	 * parent table. Second pass: a HashSet catches repeats within the selection. For example, two
	 * selected rows both set to 0010 fail on the second.
	 */
	private boolean checkItemNumber() {
		Iterator<Element> it = getTable().getSelectedElements().iterator();
		while(it.hasNext()){
			Element e = it.next();
			String itemNumber = (String)e.getClientProperty("itemNumber");
			if(itemNumber==null||itemNumber.isEmpty()) {
				CommonUI.showMessage(this.parent,BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(EngineeringUtil.getString("AddBomItemUI.Item"))));
				return false;
			}

			if(parent.table.isValueExist("billItemPk.billItemNumber",itemNumber)){
				CommonUI.showMessage(this,EngineeringUtil.getString("BatchAddBomItemPane.ItemNumberalreadyexists",itemNumber));
				return false;
			}
		}
		
		it = getTable().getSelectedElements().iterator();
		
		HashSet<String> itemNumbers  = new HashSet<String>();
		while(it.hasNext()){
			Element e = it.next();
			String itemNumber = (String)e.getClientProperty("itemNumber");
			if(itemNumbers.contains(itemNumber)){
				CommonUI.showMessage(this,EngineeringUtil.getString("BatchAddBomItemPane.DuplicateItemNumber",itemNumber));
				return false;
			}
			itemNumbers.add(itemNumber);
		}
		
		return true;
	}


	private void setItemNumber() {
		// Clears item numbers on every row, selected or not, so unselected rows lose any number
		// they had.
		Iterator<Element> it = getTable().getDataBox().getAllElementsReverse().iterator();
		
		while(it.hasNext()){
			Element e = it.next();
			e.putClientProperty("itemNumber", "");
		}
		
		// The first selected row gets the parent table's next free number. Each following row gets
		// ClientUtil.getNextItemNumber applied to the previous one.
		String itemNumber = parent.table.getNextItemNumber("billItemPk.billItemNumber", 4, true);
		it = getTable().getSelectedElements().iterator();
		while(it.hasNext()){
			Element e = it.next();
			e.putClientProperty("itemNumber", itemNumber);
			itemNumber = ClientUtil.getNextItemNumber(itemNumber, 4, false);
		}
	}
}
