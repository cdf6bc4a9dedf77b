/*
 * Pane that creates a non-conformance report from one purchase-order item. The user types a PO
 * number and presses refresh to load that PO's items into a single-selection table. Editing the
 * number after a load shows a warning colour and note until the next successful refresh. add()
 * takes the PO and item numbers from the selected row, reads the item again from the server,
 * requires status OPEN or CLOSED, builds an NCR from the item and its PO header, and stores the
 * returned NCR number. getFollowingUI uses that number to open the NCR update screen.
 */
package bb.gui.quality.ncr;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.NonConformanceReportVO;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderItemsTable;
import bb.gui.quality.QualityUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RefreshButton;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.ElementAttribute;

public class AddNcrWithPOItemPane extends AddActionPane {

	private JTextField txtPONumber = new JTextField();
	/**
	 * Stays empty until add() reaches the server call; getFollowingUI checks it to decide whether
	 * to open a follow-up screen.
	 */
	private String ncrNumber = "";
	private RefreshButton btRefresh = new RefreshButton();
	private POItemsforAddNCRTable itemTable = new POItemsforAddNCRTable();
	private JScrollPane tableScroll = new JScrollPane();
	private JLabel lbNote = new JLabel();

	public AddNcrWithPOItemPane() {
		
		this.setLayout(new BorderLayout());
		
		JPanel mainPane = new JPanel(new TableLayout());
		JLabel lbPONumber = new JLabel(QualityUtil.getString("UpdateCertificateUI.PO"));
		JLabel lbItems = new JLabel(PurchasingUtil.getString("RtvAddPane.POItems"));
		
		mainPane.add(lbPONumber);
		JPanel poPanel = new JPanel(new BorderLayout());
		poPanel.add(txtPONumber, BorderLayout.CENTER);
		poPanel.add(btRefresh, BorderLayout.EAST);
		mainPane.add(poPanel);
		
		mainPane.add(new JLabel(""), null);
		mainPane.add(lbNote, null);
		
		mainPane.add(lbItems);
		tableScroll.getViewport().add(itemTable);
		mainPane.add(tableScroll, null);
		this.add(mainPane);

		// Both the PO number and the item table are marked as required inputs.
		ClientUtil.setRequisiteLabel(lbPONumber);
		ClientUtil.setRequisiteLabel(lbItems);
		
		btRefresh.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// A fresh list is built on every refresh, so rows from an earlier PO are not kept.
				Collection<PurchaseOrderItemListResult> poItems = new ArrayList<PurchaseOrderItemListResult>();
				try {
					
					// The field text is used as typed, without trimming.
					Collection<PurchaseOrderItemVO> items= PurchasingServerActionManager.getInstance().findPurchaseOrderItemsByPoNumber(txtPONumber.getText());
					
					// A null or empty result leaves the table and the warning state as they were,
					// so earlier rows and the note stay visible.
					if(items != null && items.size() > 0){
						for (PurchaseOrderItemVO poi : items) {
							
							// Skips null items, items whose part number is "NA" in any case, and
							// items whose status is neither OPEN nor CLOSED; for example, status
							// "open" passes and "CANCELLED" is dropped.
							if(poi != null && !"NA".equalsIgnoreCase(poi.getPartNumber())
									&& ("OPEN".equalsIgnoreCase(poi.getStatus()) || "CLOSED".equalsIgnoreCase(poi.getStatus()))){
								// Copies the PO and item numbers, the part key and the ordered,
								// received and SIT quantities into a table row.
								PurchaseOrderItemListResult item = new PurchaseOrderItemListResult();
								item.setPoNumber(poi.getPk().getPurchaseOrderNumber());
								item.setPoItemNumber(poi.getPk().getPurchaseOrderItemNumber());
								item.setPartPk(new BB2Part(poi.getPartNumber(), poi.getPartType(), poi.getPartFrom()));
								item.setOrderQty(poi.getQuantityOrdered());
								item.setReceivedQty(poi.getQuantityReceived());
								item.setSitQty(poi.getSitQty());
								
								poItems.add(item);
							}
						}

						// poItems is never null here, so the table is always replaced once items
						// come back, even with an empty list when every item was filtered out.
						if(poItems != null)
						{										
							itemTable.installTableData(poItems);
							txtPONumber.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
							lbNote.setVisible(false);
						}	
					}					
					
				} catch (Exception e1) {
					// On any error the table and the warning state are left unchanged.
					ClientUtil.showException(e1);
				}
			}
		});
		
		// Any insert, removal or attribute change in the PO text marks the loaded items as out of
		// date.
		txtPONumber.getDocument().addDocumentListener(new DocumentListener() {

			public void changedUpdate(DocumentEvent e) {
				poNumberChanged();
			}

			public void insertUpdate(DocumentEvent e) {
				poNumberChanged();
			}

			public void removeUpdate(DocumentEvent e) {
				poNumberChanged();
			}
		});
	}
	
	/**
	 * Sets the warning; it is cleared only by a refresh that returns items.
	 */
	private void poNumberChanged(){
		lbNote.setVisible(true);
		txtPONumber.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
		lbNote.setText(PurchasingUtil.getString("RtvAddPane.POChangedNeedtorefreshagain"));
	}

	@Override
	public boolean add() throws Exception {
		// The typed text is only a fallback, because without a selected row poItemNumber stays
		// empty and add stops with the item-required message.
		String poNumber  = txtPONumber.getText();
		String poItemNumber = "";
		
		// The selected row may belong to an older PO number; the item is looked up below using the
		// PO number of the selected row.
		Object obj = itemTable.getSingleSelectedObject();

		if(obj != null && obj instanceof PurchaseOrderItemListResult){
			PurchaseOrderItemListResult item = (PurchaseOrderItemListResult) obj;
			
			if(item != null){
				poNumber = item.getPoNumber();
				poItemNumber = item.getPoItemNumber();
			}
		}
		
		// The PO number is checked first and the item number second; with a typed number and no
		// selected row, the user gets the item message.
		if(BB2Util.isEmptyString(poNumber)){
			CommonUI.showInputRequied(this, QualityUtil.getString("UpdateCertificateUI.PO"));
			return false;			
		}else if(BB2Util.isEmptyString(poItemNumber))
		{
			CommonUI.showInputRequied(this, QualityUtil.getString("UWNcrGeneralPane.POItem"));
			return false;
		}
		
		PurchaseOrderItemPK pk = new PurchaseOrderItemPK(poNumber, poItemNumber);
		// The item is read again from the server, so the status check below uses current data
		// rather than the values in the table row.
		PurchaseOrderItemVO poItem = PurchasingServerActionManager.getInstance().getPurchaseOrderItemByPk(pk);					
		
		if(poItem ==null){
			CommonUI.showNoData(this);
		    return false;	
		}else{
									   
			  // Builds a "PO.item" label for the message; for example, PO "1234" and item "2" give
			  // "1234.2".
			  String popi = poItem.getPk().getPurchaseOrderNumber()+"."+poItem.getPk().getPurchaseOrderItemNumber();
			  
			  if(! ("OPEN".equalsIgnoreCase(poItem.getStatus()) || "CLOSED".equalsIgnoreCase(poItem.getStatus())))
			  {
				  CommonUI.showMessage(this, QualityUtil.getString("AddNcrWithPOItemPane.POItemIsNotOpenOrClose", popi));
				  return false;
			  }					   
		
		}
		
		// The PO header supplies the vendor and the buyer for the new report.
		PurchaseOrderVO po = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(pk.getPurchaseOrderNumber());
		
		NonConformanceReportVO vo = new NonConformanceReportVO();
		vo.setVendorId(po.getVendorId());
		vo.setPartNumber(poItem.getPartNumber());
		vo.setPartType(poItem.getPartType());
		vo.setPartFrom(poItem.getPartFrom());
		// Stores the combined "PO.item" string in the same format as popi.
		vo.setPurchaseOrderNumber(poItem.getPk().getPurchaseOrderNumber()+"."+poItem.getPk().getPurchaseOrderItemNumber());
		vo.setResponsibility(po.getBuyer());
		
		// The server returns the new NCR number, which is kept for getFollowingUI.
		ncrNumber = QualityServerActionManager.getInstance().addNCR(vo);
		
		return true;		
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// Empty when add() was not run or stopped before the server call, so no follow-up screen
		// is opened.
		if (BB2Util.isEmptyString(ncrNumber))
		{
			return null;
		}
		else
		{
			ClientUI clientUI = NcrActionManager.createUpdateUI(this, ncrNumber);
			
			return clientUI;
		}
	}

	/**
	 * Item table with a single-selection check column, followed by item, part, type and quantity
	 * columns.
	 */
	public class POItemsforAddNCRTable extends HyperElementWithDescriptionTable{

	 	public POItemsforAddNCRTable(){
	 		
	 		// Starts with the selectable check column provided by the base table.
	 		ArrayList<ElementAttribute> attributes = getSingleSelectableAttributes(GeneralUtil.getString("HyperElementTable.Check"), true, false);

		 	// The column keys name the same fields that the refresh listener sets on each row:
		 	// item number, part key and the quantities.
		 	attributes.add(HyperElementTable.createClientProperty("bb2.poItemNumber", PurchasingUtil.getString("PurchaseOrderItemsTable.Item"), false, new PurchaseOrderItemsTable.PurchaseOrderItemDetailRenderer()));
		 	attributes.add(HyperElementTable.createClientProperty("bb2.partPk", PurchasingUtil.getString("PurchaseOrderItemsTable.Part"), false, new BB2PartWithoutPARenderer()));
		 	attributes.add(HyperElementTable.createClientProperty("bb2.partPk.partType", PurchasingUtil.getString("PurchaseOrderItemsTable.Type"), false, new CenteredRenderer()));
		 	attributes.add(HyperElementTable.createClientProperty("bb2.orderQty", PurchasingUtil.getString("POItemsforAddRTVTable.QtyOrdered"), false, new RightRenderer()));

		 	attributes.add(HyperElementTable.createClientProperty("bb2.receivedQty", PurchasingUtil.getString("POItemsforAddRTVTable.QtyReceived"), false, new RightRenderer()));
		 	attributes.add(HyperElementTable.createClientProperty("bb2.sitQty", PurchasingUtil.getString("PurchaseOrderItemsTable.SIT"), false, new RightRenderer()));

		 	registerElementClassAttributes(BB2Node.class, attributes);
		 	initExtendColumn();

		 	setEditable(true);	
		 }  	
	}
}
