/*
 * Lets the user assign purchase-order items to the items of a packing-box agent in a tree table,
 * then creates a proforma receiver from the agent on the server. Pointing at OK first commits any
 * open cell edit. doAdd then checks every child row and highlights rows that share a
 * purchase-order item. It calls the server, opens the new receiver in a detail tab and closes this
 * window.
 */
package bb.gui.ware.pr;

import bb.common.PfReceiverVO;
import bb.common.PrPackingBoxItemVO;
import bb.common.ProformaReceiverPackingBoxAgent;
import bb.common.PurchaseOrderItemPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.Element;

public class ProformaReceiverAgentUI extends ClientUI {

	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	ProformaReceiverTreeTable table;

	ProformaReceiverPackingBoxAgent vo;

	JPanel mainPane = new JPanel(new BorderLayout());
	AddButton btnCreatePr = new AddButton();

	public ProformaReceiverAgentUI(ProformaReceiverPackingBoxAgent vo) {
		this.vo = vo;
		table = new ProformaReceiverTreeTable(vo);
		table.getColumnByName("table.column.tree").setPreferredWidth(130);
		table.packColumns();
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(WareHouseUtil.getString("ProformaReceiverAgentUI.AddProformaReceiver"));
		add(buttonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		btnCreatePr.setText(WareHouseUtil.getString("ProformaReceiverAgentUI.CreateWorkOrderforCheckedItems"));
		// Entering the OK button ends an active cell edit, so the value being typed reaches the
		// model before doAdd reads the selected purchase orders.
		buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				if (table.getCellEditor() != null) {
					table.getCellEditor().stopCellEditing();
				}
			}
		});
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doAdd();
			}
		});
	}

	private void doAdd() {
		// Only child elements are checked; the first child with no purchase order or an empty item
		// number shows a warning and stops the add before anything is sent.
		Iterator it = table.getDataBox().iterator();
		HashSet<PurchaseOrderItemPK> poItemPKs = new HashSet<PurchaseOrderItemPK>();
		HashSet<PurchaseOrderItemPK> duplicateItemPK = new HashSet<PurchaseOrderItemPK>();
		while(it.hasNext()){
			Element ele = (Element)it.next();
			if(ele.getParent() != null){
				Object obj = ele.getUserObject();
				Vector rowData = table.getRowDataByElementID(ele.getID());
				// The element's row data is mapped to its row index on the current page, which is
				// the index getSelectedPO takes.
				int row = table.getTableModel().getRowIndexAtPage(rowData);
				PurchaseOrderItemPK obj2 = table.getSelectedPO(row);

				if(obj2 != null){
					//if pono being selected, checks poitemno has been input.
					if(obj2.getPurchaseOrderItemNumber().length() <= 0){
						CommonUI.showWarning(this, WareHouseUtil.getString("ProformaReceiverAgentUI.InputthePOitemnumber"));
						return;
					}
					if(obj instanceof PrPackingBoxItemVO){
						PurchaseOrderItemPK po = table.getSelectedPO(row) ;
						if(po == null){
							CommonUI.showMessage(this, WareHouseUtil.getString("ProformaReceiverAgentUI.Allitemponumberneedtobeaccomplished"));
							table.clearSelection();
							ele.setSelected(true);
							return ;
						}
					}
					// Duplicate detection depends on PurchaseOrderItemPK equality; a key seen a
					// second time goes into duplicateItemPK, so every row using that item is
					// highlighted later, not just the repeat.
					if(poItemPKs.contains(obj2)){
						duplicateItemPK.add(obj2);
					}
					poItemPKs.add(obj2);
				}else{
					CommonUI.showWarning(this, WareHouseUtil.getString("ProformaReceiverAgentUI.InputthePOnumberandPOitemnumberintoOURPO"));
					return ;
				}
			}
		}

		// Rows whose selected key is null never match, since only non-null keys were collected
		// above.
		int rowCount = table.getRowCount();
		final ArrayList<Integer> rowList = new ArrayList<Integer>();
		for (int i = 0; i < rowCount; i++) {
			PurchaseOrderItemPK po = table.getSelectedPO(i);
			if(duplicateItemPK.contains(po)){
				rowList.add(i);
			}
		}
		// Replacing the renderer of column 2 marks duplicate rows in blue and resets all others to
		// white; duplicates are only marked and do not stop the server call below.
		table.getColumnByIndex(2).setCellRenderer(new DefaultTableCellRenderer(){
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
				if(rowList.contains(row)){
					setBackground(new Color(111, 126, 255));
				}else {
					setBackground(Color.WHITE);
				}
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
		});

		try {
			// addPfReceiver returns the new receiver's key, which is used to reload the full
			// receiver for the detail tab. This window is disposed only after the tab is shown; on
			// a ServerActionException it stays open and displays the error.
			String pk = PurchasingServerActionManager.getInstance().addPfReceiver(vo);
			PfReceiverVO pfReceiverVO = PurchasingServerActionManager.getInstance().getPfReceiver(pk);

			PRDetailUI pRDetailUI = new PRDetailUI();
			pRDetailUI.setVO(pfReceiverVO);
			AbstractMainUI.getInstance().showTab(pRDetailUI);
			dispose();
		} catch (ServerActionException e1) {
			ClientUtil.showException(this, e1);
		}
	}

}
