/*
 * Opens a dialog for editing one receiving line item. The constructor binds it to the row last
 * selected in the item pane's table, fills the general pane from the item and that row's "oldItem"
 * property, and keeps copies of the item's tracking and location maps. OK runs the general pane's
 * checks and then confirmAction, which writes the edited fields back into the same item object,
 * adjusts one location for part number "NA", refreshes the row and disposes the window. Cancel
 * passes the saved copies to ClientUtil.resetLocationAndTrack so changes made from sub-screens can
 * be rolled back.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.Element;

public class UpdateReceiverItemUI extends ClientUI {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory
			.createStandardEditWithoutCloseUIButtonPane();
	BorderLayout mainPaneLayout = new BorderLayout();
	UpdateReceiverItemGeneralPane generalInfoPane = new UpdateReceiverItemGeneralPane();
	JTabbedPane tab = new JTabbedPane();
	JPanel pane = new JPanel();
	BorderLayout paneLayout = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	ReceiverItemVO vo = null;
	UWReceiverItemPane itemPane = null;
	JPanel qtyInfoPane = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtSOQty = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtQtyShipped = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtTotalOnhand = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtQtyThisTime = new JTextField();

	/**
	 * Table element for the row being edited; it carries the original item under the "oldItem"
	 * client property and is repainted after saving.
	 */
	private Element node = null;
	/**
	 * Copies of the item's tracking and location maps taken at open time, used as the state to
	 * restore on Cancel; confirmAction edits the item's own map, not these.
	 */
	private Map trackings = new LinkedHashMap();
	private Map locations = new LinkedHashMap();

	public UpdateReceiverItemUI(ReceiverItemVO vo,
			UWReceiverItemPane ItemPane) {
		init();

		setTitle(WareHouseUtil.getString("UpdateReceiverItemUI.Title"));
		ClientUtil.setupWindow(this);

		itemPane = ItemPane;
		// A row must already be selected in the item pane's table, because node is used below
		// before the vo null check.
		node = itemPane.table.getDataBox().getSelectionModel().lastElement();
		ClientUtil.getRelativeHeightForNode(itemPane.table, node);
		
		this.vo = vo;
		
		ReceiverItemVO oldVo = (ReceiverItemVO)node.getClientProperty("oldItem");
		
		if (vo != null) {
			generalInfoPane.setVO(vo,oldVo);
			// putAll copies the entries, so later puts into the item's maps leave these copies as
			// they were when the dialog opened.
			trackings.putAll(vo.getTrackings());
			locations.putAll(vo.getLocations());
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		pane.setLayout(paneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		qtyInfoPane.setLayout(gridLayout1);
		jPanel1.setLayout(borderLayout1);
		jPanel4.setLayout(borderLayout2);
		jPanel3.setLayout(borderLayout3);
		jPanel2.setLayout(borderLayout4);
		jLabel1.setText(WareHouseUtil.getString("UpdateReceiverItemUI.SOQty"));
		jLabel2.setText(WareHouseUtil.getString("UpdateReceiverItemUI.QtyShipped"));
		jLabel3.setText(WareHouseUtil.getString("UpdateReceiverItemUI.TotalOnhand"));
		jLabel4.setText(WareHouseUtil.getString("UpdateReceiverItemUI.QtyThisTime"));
		txtSOQty.setText("");
		txtQtyShipped.setText("");
		txtTotalOnhand.setText("");
		txtQtyThisTime.setText("");
		qtyInfoPane.setBorder(BorderFactory.createEmptyBorder(3, 0, 5, 0));
		gridLayout1.setHgap(5);
		borderLayout1.setHgap(5);
		borderLayout2.setHgap(5);
		borderLayout3.setHgap(5);
		borderLayout4.setHgap(5);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalInfoPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		tab.add(pane, WareHouseUtil.getString("UpdateReceiverItemUI.InventoryInformation"));
		pane.add(scroll, BorderLayout.CENTER);
		pane.add(qtyInfoPane, BorderLayout.NORTH);
		qtyInfoPane.add(jPanel1, null);
		jPanel1.add(jLabel1, BorderLayout.WEST);
		jPanel1.add(txtSOQty, BorderLayout.CENTER);
		qtyInfoPane.add(jPanel4, null);
		jPanel4.add(jLabel2, BorderLayout.WEST);
		jPanel4.add(txtQtyShipped, BorderLayout.CENTER);
		qtyInfoPane.add(jPanel3, null);
		jPanel3.add(jLabel3, BorderLayout.WEST);
		jPanel3.add(txtTotalOnhand, BorderLayout.CENTER);
		qtyInfoPane.add(jPanel2, null);
		jPanel2.add(jLabel4, BorderLayout.WEST);
		jPanel2.add(txtQtyThisTime, BorderLayout.CENTER);
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// confirmAction runs only when the general pane's checks pass.
				if (generalInfoPane.checkData()) {
					confirmAction();
				}
			}
		});
        buttonPane.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	resetLocationAndTrack();
            }
        });
	}

	//子界面不列表有变更的回滚
    private void resetLocationAndTrack() {
    	try {
			ClientUtil.resetLocationAndTrack(vo, locations,  trackings);
		} catch (Exception e) {
			ClientUtil.showException(this, e);
		}
	}
    
    private void confirmAction() {
    	ClientUtil.trimWindowTextFields(generalInfoPane);
		// When no item was supplied, nothing is written and this method does not dispose the
		// window.
		if (vo != null) {
			vo.setDescription(generalInfoPane.txtDescription.getText());
			vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
			vo.setCondition(generalInfoPane.txtCondition.getSelectedItem().toString());
			vo.setComments(generalInfoPane.txtComments.getText());
			vo.setUnit(generalInfoPane.txtUnit.getText());
			vo.setCostPerUnit(ClientUtil.getDecimalControlledString(generalInfoPane.txtPricePerUnit.getText()));
			// Commas are stripped before parsing, so "1,250.50" becomes 1250.50; any other
			// non-numeric text makes the BigDecimal constructor throw NumberFormatException.
			vo.setDiscount(new BigDecimal(generalInfoPane.txtDiscount.getText().replaceAll(",", "")));
			vo.setExtendPrice(new BigDecimal(generalInfoPane.txtExtPrice.getText().replaceAll(",", "")));
			vo.setTaxRate(new BigDecimal(generalInfoPane.txtTaxRate.getText().replaceAll(",", "")));
			vo.setQuantityReceived(new BigDecimal(generalInfoPane.txtQtyRec.getText().replaceAll(",", "")));
			vo.setRefDocTwoes(generalInfoPane.txtRefDoc2.getRefDocs());
			vo.setPrivateNotes(generalInfoPane.txtPrivateNotes.getText());
			vo.setItemGrandTotal(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtItemGrandTotal.getText())));
			// Adjust the first location so the location totals match the received quantity
			if("NA".equals(vo.getPartNumber())){
					// The cast requires the item's location map to be a HashMap at runtime. The
					// map is edited in place and holds location keys with quantity values.
					HashMap<String, Object> locations = (HashMap<String, Object>) vo.getLocations();
					BigDecimal total = BigDecimal.ZERO;
					for (String key: locations.keySet()) {
						if (null!=key && !key.isEmpty())
							total = total.add(new BigDecimal(locations.get(key).toString()));
					}
					ArrayList<String> list = new ArrayList<String>();
					list.addAll(locations.keySet());
					// keySet holds at most one null. Removing it lets Collections.sort run,
					// because natural ordering throws on a null element.
					list.remove(null);
					Collections.sort(list);
					// variance is how far the location total exceeds the received quantity. It is
					// negative when the locations fall short.
					BigDecimal qty,variance = total.subtract(vo.getQuantityReceived());
					// Only the alphabetically first non-empty key changes. With {A=5, B=3} and 6
					// received, variance is 2, so A becomes 3 and the total is 6. With 10
					// received, variance is -2 and A becomes 7. With 1 received, variance 7 is not
					// below 5, so A becomes 0 and the leftover 2 is dropped by the break.
					for (String key: list) {
						if (null==key || key.isEmpty())
							continue;
						qty = new BigDecimal(locations.get(key).toString());
						if (qty.compareTo(variance)>0){
							locations.put(key, qty.subtract(variance));
							variance = BigDecimal.ZERO;
						}else{
							locations.put(key, BigDecimal.ZERO);
							variance = variance.subtract(qty);
						}
						break; //仅需处理首个货位数量
					}
					vo.setLocations(locations);
			}
			// Repaints the edited row so the table shows the updated item.
			node.updateUI();
			ClientUtil.scrollToLastEditRow(itemPane.table);
			dispose();
		}
    }
}
