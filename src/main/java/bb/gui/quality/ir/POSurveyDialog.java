/*
 * Lists the open items of a purchase order that are not yet in a survey report's item table, lets
 * the user fill in survey columns, and saves the selected rows. Saving either creates a new report
 * on the server and opens its update wizard, or appends the rows to an existing report's table.
 * showOpenAndSaveDialog must run before saving, because it fills the table and sets vo and uwPane,
 * which saveFile reads. A property listener checks quantity edits, and isUpdate stops it from
 * reacting to its own write-backs.
 */
package bb.gui.quality.ir;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.POSurveyReportAgent;
import bb.common.POSurveyReportItemPK;
import bb.common.POSurveyReportItemVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.CancelButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

@SuppressWarnings("unchecked")
public class POSurveyDialog extends ClientUI{

	private AddButton btnAdd = new AddButton();
	private CancelButton btnCancel = new CancelButton();
	private HyperElementTable table = createTable();
	private PurchaseOrderVO vo = null;
	/**
	 * Chooses the saveFile branch: false creates a new report from vo, true appends to uwPane's
	 * table.
	 */
	private boolean forAddItem = false;
	
	/**
	 * Set only when the dialog's parent is a UWPOSurveyReportTablePane. It filters out items
	 * already present and is the target in add mode, so add mode needs it non-null.
	 */
	UWPOSurveyReportTablePane uwPane = null; 
	
	/**
	 * True while the listener writes an old value back, so the property event that write raises
	 * returns at once.
	 */
	boolean isUpdate = false;
	
	public POSurveyDialog(){
		this(false);
	}
	
	public POSurveyDialog(boolean forAddItem) {
		this.forAddItem = forAddItem;
		init();
	}

	private void init() {
		setTitle(QualityUtil.getString("OpenAndSaveDialog.PickPOItem") );
		btnAdd.setMnemonic('A');
		btnCancel.setMnemonic('C');

		JPanel mainPane = new JPanel(new BorderLayout(5, 5));
		// The survey columns of the table are filled in by editing cells here.
		table.setEditable(true);
		JScrollPane panel = new JScrollPane();
		panel.getViewport().add(table);

		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(panel, BorderLayout.CENTER);

		buttonPane.add(btnAdd);
		buttonPane.add(btnCancel);

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					saveFile();
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		ClientUtil.setupWindow(this);
	}

	/**
	 * Returns without showing the dialog if the order has no items, or if every item is filtered
	 * out.
	 */
	public void showOpenAndSaveDialog(Component parent ,PurchaseOrderVO vo) {
		if(vo == null || vo.getPurchaseOrderItem() == null || vo.getPurchaseOrderItem().isEmpty()){
			CommonUI.showNoData(parent);
			return;
		}
		this.vo = vo;
		if(parent instanceof UWPOSurveyReportTablePane){
			uwPane = (UWPOSurveyReportTablePane)parent;
		}
		
		Iterator it = (Iterator) vo.getPurchaseOrderItem().iterator();
		while(it.hasNext()){
			PurchaseOrderItemVO pi = (PurchaseOrderItemVO)it.next();
			 // Skips items whose number is already in the existing report's table, and items whose
			 // status is not OPEN (case-insensitive).
			 if(containsItem(uwPane ,pi) || !pi.getStatus().equalsIgnoreCase("OPEN")){
					continue;
			}
			// The purchase-order item number becomes srItemNumber. The report number in the key
			// stays unset until add mode stamps it in saveFile.
			POSurveyReportItemVO itemVO = new POSurveyReportItemVO();
			POSurveyReportItemPK pk = new POSurveyReportItemPK();
			pk.setSrItemNumber(pi.getPk().getPurchaseOrderItemNumber());
			itemVO.setPk(pk);
			itemVO.setDescription(pi.getDescription());
			itemVO.setPartNumber(pi.getPartNumber());
			itemVO.setPartType(pi.getPartType());
			itemVO.setPartFrom(pi.getPartFrom());
			itemVO.setUnit(pi.getUnit());
			itemVO.setQuantityOrdered(pi.getQuantityOrdered());
			table.addElement(itemVO);
		}
		// Covers the case where items existed but all were skipped.
		if(table.getDataBox().size() == 0){
			CommonUI.showNoData(parent);
			return;
		}
		ClientUtil.setupWindow(this);
		setVisible();
	}

	/**
	 * Linear scan comparing each existing row's srItemNumber to the PO item number with equals.
	 * With no pane, nothing counts as already present.
	 */
	private boolean containsItem(UWPOSurveyReportTablePane uwPane,PurchaseOrderItemVO item) {
		if(uwPane == null){
			return false;
		}
		Iterator<Element> it = uwPane.poSurveyReportItemTable.getDataBox().getAllElements().iterator();
		while(it.hasNext()){
			Element e = it.next();
			POSurveyReportItemVO vo = (POSurveyReportItemVO)e.getUserObject();
			if(vo.getPk().getSrItemNumber().equals(item.getPk().getPurchaseOrderItemNumber())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Each column is keyed by "bb2." plus a property path. The boolean passed to
	 * createClientProperty is false for the five columns copied from the PO item and true for the
	 * survey fields.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(true, false);
		String prefix = "bb2.";

		attributes.add(HyperElementTable.createClientProperty(prefix + "pk.srItemNumber",
				QualityUtil.getString("RfqItemMfrTable.Item"), false, new CenteredRenderer()));

		// This path names three properties, partNumber, partType and partFrom, shown together in
		// one column by BB2PartRenderer.
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "Object:bb.common.BB2Part:partNumber+partType+partFrom",
				QualityUtil.getString("RfqItemMfrTable.partNumber"), false, new BB2PartRenderer()));

		attributes.add(HyperElementTable.createClientProperty(prefix + "description",
				QualityUtil.getString("RfqItemMfrTable.description"), false));

		attributes.add(HyperElementTable.createClientProperty(prefix + "unit",
				QualityUtil.getString("RfqItemMfrTable.unit"), false, new CenteredRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "quantityOrdered",
				QualityUtil.getString("RfqItemMfrTable.quantityOrdered"), false, new NumberRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "quantityReceived",
				QualityUtil.getString("RfqItemMfrTable.quantityReceived"), true, new NumberRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "quantityQualified",
				QualityUtil.getString("RfqItemMfrTable.quantityQualified"), true, new NumberRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "dwg",
				QualityUtil.getString("RfqItemMfrTable.dwg"), true));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "specification",
				QualityUtil.getString("RfqItemMfrTable.Specification"), true));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "testReport",
				QualityUtil.getString("RfqItemMfrTable.TestReport"), true));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "packCondition",
				QualityUtil.getString("RfqItemMfrTable.PackCondition"), true));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "srResult",
				QualityUtil.getString("RfqItemMfrTable.SrResult"), true));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				if(isUpdate){
					return;
				}
				String prefix = "bb2.";
				String propertyName = TWaverUtil.getPropertyName(evt);
				BB2Node node = (BB2Node)evt.getSource();
				// Received may not exceed ordered: with 10 ordered, entering 12 shows a message
				// and restores the previous value, while entering 10 is kept.
				if(propertyName.equals(prefix +"quantityReceived")){
					isUpdate = true;
					BigDecimal qty = (BigDecimal)node.getClientProperty(prefix +"quantityOrdered");
					BigDecimal qr = (BigDecimal)evt.getNewValue();
					// A null ordered quantity would throw here, since BigDecimal.compareTo does
					// not accept null.
					if(qr != null && qr.compareTo(qty)>0){
						CommonUI.showMessage(POSurveyDialog.this ,QualityUtil.getString("PoSurveyReportItemTable.QuantityReceivedCantbeBiggerthanQuantityOrdered"));
						BigDecimal oldQr = (BigDecimal)evt.getOldValue();
						node.putClientProperty(prefix + "quantityReceived", oldQr);
					}
					isUpdate= false;
				}else if(propertyName.equals(prefix + "quantityQualified")){
					isUpdate = true;
					BigDecimal qr = (BigDecimal)node.getClientProperty(prefix + "quantityReceived");
					BigDecimal qq = (BigDecimal)evt.getNewValue();
					if(qr != null && qq.compareTo(qr)>0){
						CommonUI.showMessage(POSurveyDialog.this ,QualityUtil.getString("PoSurveyReportItemTable.QuantityQualifiedCantbeBiggerthanQuantityReceived"));
						BigDecimal oldQr = (BigDecimal)evt.getOldValue();
						node.putClientProperty(prefix + "quantityQualified", oldQr);
					}
					isUpdate=false;
				}
			}
		});

		return table;
	}

	/**
	 * An empty selection shows a message and leaves the dialog open, since the return skips
	 * dispose. The dialog closes only after a create or append.
	 */
	private void saveFile() throws Exception {
		if(!forAddItem){
			POSurveyReportAgent agent = new POSurveyReportAgent();
			agent.setProjectName(vo.getProjectName());
			agent.setContractNumber(vo.getRelatedDoc());
			agent.setVendorSalesOrder(vo.getVendorSalesOrder());
			agent.setPoNumber(vo.getPurchaseOrderNumber());
			agent.setVendorId(vo.getVendorId());
			CustomerVendorAddressInfoVO info = vo.getVendorAddressInfo();
			agent.setVendorName(info.getName());
			
			Set<POSurveyReportItemVO> items = getItems();
			if(items == null || items.isEmpty()){
				CommonUI.showMessage(this , QualityUtil.getString("POSurveyDialog.SelectItems"));
				return;
			}else{
				agent.setPoSurveyReportItem(items);
			}

			// The server returns the new report number. If it is null, no wizard opens but the
			// dialog still closes.
			String srNumber = QualityServerActionManager.getInstance().addPOSurveyReportWithPO(agent);
		
			if(srNumber != null){
				ClientUI updateUI = POSurveyReportActionManager.createUpdateUI(this ,srNumber);
				if(updateUI != null) {
					updateUI.setVisible();
				}
			}
		}else{
			Set<POSurveyReportItemVO> items = getItems();
			if(items == null || items.isEmpty()){
				CommonUI.showMessage(this , QualityUtil.getString("POSurveyDialog.SelectItems"));
				return;
			}else{
				Iterator<POSurveyReportItemVO> it = items.iterator();
				while(it.hasNext()){
					POSurveyReportItemVO itemVO = it.next();
					// Stamps each selected item with the existing report's number before adding it
					// to that report's table.
					itemVO.getPk().setSrNumber(uwPane.vo.getSrNumber());
					uwPane.poSurveyReportItemTable.addElement(itemVO);
				}
			}
		}
		dispose();
	}

	/**
	 * Collects the user objects of the selected rows. The result is empty when nothing is
	 * selected, and equal items collapse into one entry of the HashSet.
	 */
	public Set<POSurveyReportItemVO> getItems() {
		Set<POSurveyReportItemVO> items = new HashSet<POSurveyReportItemVO>();
		ArrayList<Element> selectElements = table.getSelectedElements();
		Iterator<Element> it = selectElements.iterator();
		while(it.hasNext()){
			Element element = it.next();
			POSurveyReportItemVO item = (POSurveyReportItemVO) element.getUserObject();
			items.add(item);
		}

		return items;
	}
	
}
