/*
 * Dialog that edits one packing-box item chosen in the parent pane's table. The constructor builds
 * the form, sets up the window and then reads the last selected table element: its user object is
 * the item and its "oldItem" client property is the earlier state of that item. Both go, with a
 * sales-order short quantity, into the quantity pane. The update button runs doUpdate, which
 * checks the quantity and asks for confirmation when the server reports the parent's PF invoice
 * finished. It then sends the item's locations and PO number to the warehouse server, refreshes
 * the parent and closes the dialog.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverOrShipperItemQtyPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;

public class UpdatePackingBoxItemUI extends ClientUI {

	private UWPackingBoxItemPane parent;

	private PackingBoxItemVO vo;

	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");

	private ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(false,false);

	private NumberTextField txtQty = qtyPane.getTextField();

	private SOBrowserPane txtSalesOrderNumber = new SOBrowserPane();

	private DisplayTextField txtSalesOrderItemNumber = new DisplayTextField();

	private JTextField txtPONumber = new JTextField();

	private DisplayTextField txtID = new DisplayTextField();

	private DisplayTextField txtPartNumber = new DisplayTextField();

	private JTextAreaLabel txtPartDescription = new JTextAreaLabel();

	/**
	 * Expects the parent table to have a selection. initData runs after the components exist
	 * because it fills them and the quantity pane.
	 */
	public UpdatePackingBoxItemUI(UWPackingBoxItemPane parent) {
		this.parent = parent;
		initComponent();
		ClientUtil.setupWindow(this);
		initData();
	}

	private void initData() {
		Element node = parent.table.getDataBox().getSelectionModel()
				.lastElement();
		vo = (PackingBoxItemVO) node.getUserObject();
		PackingBoxItemVO oldVo = (PackingBoxItemVO) node.getClientProperty("oldItem");
		// With no user object the fields stay empty, and doUpdate later just closes the dialog.
		if (vo == null) {
			return;
		}
		txtQty.setText(ClientUtil.getNumberString(vo.getQuantity()));
		txtSalesOrderNumber.setText(vo.getPk().getSalesOrderNumber());
		txtSalesOrderItemNumber.setText(vo.getPk().getSalesOrderItemNumber());
		txtPONumber.setText(vo.getPurchaseOrderNumber());
		txtID.setText(vo.getCustomerId());
		txtPartNumber.setText(vo.getPartNumber());
		txtPartDescription.setText(vo.getDescription());

		// The title carries the full key: PF invoice, box, sales order and item numbers joined
		// with dots.
		setTitle(WareHouseUtil.getString("UpdatePackingBoxItemUI.Title",
				vo.getPk().getPfInvoiceNumber() + "."
						+ vo.getPk().getPackingBoxNumber() + "."
						+ vo.getPk().getSalesOrderNumber() + "."
						+ vo.getPk().getSalesOrderItemNumber()));

		try {
			SalesOrderItemVO soi = SalesServerActionManager.getInstance()
					.getSalesOrderItemByPk(
							new SalesOrderItemPK(vo.getPk()
									.getSalesOrderNumber(), vo.getPk()
									.getSalesOrderItemNumber()));
			
			// Shortfall on the sales-order line with this item's own quantity added back: ordered
			// minus shipped minus (SipQty less this item's quantity). For example ordered 10,
			// shipped 3, SipQty 5 and this item 2 give 10 - 3 - (5 - 2) = 4.
			BigDecimal soShort = soi.getQuantityOrdered().subtract(soi.getQuantityShipped())
									.subtract(soi.getSipQty().subtract(vo.getQuantity()));
			
			qtyPane.setItem(vo, oldVo, soShort);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	private void initComponent() {
		// set properties
		txtQty.setColumns(15);
		txtPartDescription.setRows(4);

        final JPanel mainPane = new JPanel(new BorderLayout());
        // Two columns (label, field) and seven rows, one for each field placed below with
        // "column,row" constraints.
        final JPanel centerPane = new JPanel(new TableLayoutEx(new double[] { -2, -1 }, new double[] { -2, -2, -2, -2, -2, -2, -2 }, 5, 5));
        

		// set layout
        this.add(mainPane);
        this.add(buttonPane, BorderLayout.SOUTH);
        
        mainPane.add(centerPane);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        
		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.Quantity")), "0,0");
		centerPane.add(qtyPane, "1,0");

		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.SalesOrder")), "0,1");
		centerPane.add(txtSalesOrderNumber, "1,1");
		
		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.SalesOrderItem")), "0,2");
		centerPane.add(txtSalesOrderItemNumber, "1,2");

		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.CustomerPO")), "0,3");
		centerPane.add(txtPONumber, "1,3");

		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.CustomerID")), "0,4");
		centerPane.add(txtID, "1,4");
		
		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.Part")), "0,5");
		centerPane.add(txtPartNumber, "1,5");
		
		centerPane.add(new JLabel(WareHouseUtil.getString("UpdatePackingBoxItemUI.Description")), "0,6,l,t");
		centerPane.add(new JScrollPane(txtPartDescription), "1,6");

		// set listener
		// add update button listener
		buttonPane.getOkButton().setText(BB2Translator.getString("UpdateButton.Update"));
		// The dialog is closed by doUpdate itself after a successful update.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doUpdate();
			}
		});

		ClientUtil.setUpdateHighlightBorder(this);
	}

	private void doUpdate() {
		// Nothing was loaded, so there is nothing to send.
		if (vo == null) {
			dispose();
			return;
		}
		// The quantity field must pass the decimal check. The Quantity label text, without its
		// trailing colon, names the field in the message.
		if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(WareHouseUtil
				.getString("UpdatePackingBoxItemUI.Quantity")), txtQty, this)){
			return;
		}
		
		try {
			// A finished PF invoice still allows the update, but only after the user answers Yes.
			if(WarehouseServerActionManager.getInstance().isPFFinished(parent.vo.getPk().getPfInvoiceNumber())) {
				if(JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(this, WareHouseUtil.getString("UWPackingBoxItemPane.ProformaShipperisClosed"), JOptionPane.YES_NO_OPTION)) {
					return;
				}
			}

			// The item's locations and the trimmed PO number go to the server. The quantity dialog
			// writes its locations into the item; a quantity typed into the field (an NA part with
			// at most one location) is put on that location, or on the empty one NA items use.
			Map<String, BigDecimal> locates = vo.getLocations();
			if ("NA".equals(vo.getPartNumber()) && locates.size() <= 1) {
				locates.put(locates.isEmpty() ? "" : locates.keySet().iterator().next(), ClientUtil.getStringBigDeciaml(txtQty.getText()));
			}
			
			String poNumber = txtPONumber.getText();
			poNumber = poNumber.trim();
			
			WarehouseServerActionManager.getInstance().updatePackingBoxItem(
					vo.getPk(), locates, poNumber);
			
			// Refreshing the parent table shows the saved item. On a server error the dialog stays
			// open with the entered values, so the user can retry.
			parent.refresh();
			dispose();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
}
