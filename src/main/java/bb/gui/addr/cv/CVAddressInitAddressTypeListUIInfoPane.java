/*
 * Info pane under the address-type list that assigns one chosen address type to all selected rows.
 * It puts the table's operation pane in the centre and a label, type combo box and OK button on
 * the east side. The OK action validates the combo box, collects the selected rows' IDs, sends one
 * server update and refreshes the list. setData does nothing, so the pane keeps no state from the
 * list's info data.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.CVAddressTypeComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 設置客戶/供應商地址類型的信息面板
 * 
 */
public class CVAddressInitAddressTypeListUIInfoPane extends JPanel implements
		ListUIInfoPane {
	private JButton btnOk = new OKWithoutCloseButton();

	private CVAddressTypeComboBox cbCVAddressType = new CVAddressTypeComboBox();
	private HyperElementTable table = null;
	private CVAddressInitAddressTypeListUI listUI = null;

	public CVAddressInitAddressTypeListUIInfoPane(
			CVAddressInitAddressTypeListUI listUI) {
		this.listUI = listUI;
		// The cast requires the list's table to be a HyperElementTable, which
		// CVAddressInitAddressTypeListUI.createTable builds.
		table = (HyperElementTable) listUI.getTable();
		setLayout(new BorderLayout());
		JPanel operationPane = table.getOperationPane();
		// Added without a constraint, so BorderLayout places it in the centre.
		add(operationPane);

		JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		add(rightPane, BorderLayout.EAST);
		rightPane.add(new JLabel(AddressUtil
				.getString("CVAddressInitAddressTypeListUIInfoPane.CVAddressType")));
		rightPane.add(cbCVAddressType);
		rightPane.add(btnOk);

		btnOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				okAction();
			}
		});
		btnOk.setText(AddressUtil
				.getString("CVAddressInitAddressTypeListUIInfoPane.SetCVAddressType"));
	}

	private void okAction() {
		// Returns early when the isNullString check on the combo box is true, using the label text
		// as the field name.
		if (ClientUtil
				.isNullString(
						AddressUtil
								.getString("CVAddressInitAddressTypeListUIInfoPane.CVAddressType"),
						cbCVAddressType, this))
			return;
		Vector result = table.getSelectedObjects();
		if (result.isEmpty()) {
			CommonUI.showMessage(this, WareHouseUtil
					.getString("PartWithoutClassListUIInfoPane.NoSelection"));
			return;
		}
		try {
			// A HashSet drops duplicate IDs, so each address is sent at most once in the single
			// update call.
			HashSet<String> set = new HashSet<String>();
			for (Iterator iter = result.iterator(); iter.hasNext();) {
				CustomerVendorAddressInfoVO item = (CustomerVendorAddressInfoVO) iter
						.next();
				set.add(item.getId());
			}
			AddressServerActionManager.getInstance().updateCustomerVendorType(
					set, cbCVAddressType.getSelectedItem().toString());
			// Refreshing reloads the list so the type column shows the new value. If the server
			// call throws, the refresh is skipped and the exception is shown instead.
			listUI.refresh();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	@Override
	public String getLayoutLocation() {
		// Places this pane in the south region of the list's layout.
		return BorderLayout.SOUTH;
	}

	@Override
	public void setData(Object data) throws Exception {

	}

}
