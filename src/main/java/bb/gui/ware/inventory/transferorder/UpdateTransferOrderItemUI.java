/*
 * Implements the edit dialog for one transfer order item row, used both to add a new row and to
 * change an existing one. It takes the item from the node's user object, shows it in an
 * UpdateTransferOrderItemGeneralPane, and on OK runs that pane's checkData, then canCloseWithOK,
 * then confirmAction. confirmAction rejects an item number already used by another row, copies the
 * form into the item, closes the dialog, and then either appends the node to the parent table or
 * refreshes it.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.BB2Util;
import bb.common.TransferOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdateTransferOrderItemUI extends DefaultItemUPdatePane
{
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	UpdateTransferOrderItemGeneralPane generalInfoPane = null;
	BB2Node node = null;
	TransferOrderItemVO vo = null;
	UWTransferOrderItemPane itemPane = null;

	/**
	 * True when the node is new and has to be appended to the table on OK, false when an existing
	 * row is being edited.
	 */
	boolean isAdd;
	JLabel lbNote = new JLabel(GeneralUtil
			.getString("OrderItemPane.onlychangehighligthneedtoapprove"));
  
	public UpdateTransferOrderItemUI(final BB2Node node,
			UWTransferOrderItemPane parent, boolean isAdd)
	{
		super(parent);
		this.isAdd = isAdd;
		this.itemPane = parent;
		this.node = node;
		ClientUtil.getRelativeHeightForNode(itemPane.table, node);

		// vo must be set before the general pane is created, because that pane's constructor reads
		// it from this dialog.
		vo = (TransferOrderItemVO) node.getUserObject();

		generalInfoPane = new UpdateTransferOrderItemGeneralPane(this); 
		generalInfoPane.setBorder(ClientUtil.createGeneralTitleBorder());

		init();
		setTitle(WareHouseUtil.getString("UpdateTransferOrderItemUI.Title"));
		if (vo != null)
		{
			generalInfoPane.setVO(vo);
		}
		
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		setLayout(new BorderLayout());

		mainPane.setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalInfoPane, BorderLayout.NORTH);

		add(buttonPane, BorderLayout.SOUTH);

		if (CompanySettingServerActionManager.getInstance().isUseOrderChangeApproval())
		{

		}
		
		
		buttonPane.getOkButton().addActionListener(new ActionListener(){ 
			public void actionPerformed(ActionEvent e) {
				// Short-circuits, so canCloseWithOK runs only after checkData has passed and has
				// already copied the form into vo.
				if(generalInfoPane.checkData() && canCloseWithOK())   //判断当前界面是否可以保存
				{
					confirmAction();
				}else
					return;
			}
		});
	}

	private void confirmAction()
	{		
		ClientUtil.trimWindowTextFields(generalInfoPane);
		if (vo != null)
		{
			if (checkExist(generalInfoPane.txtItemNumber.getText()))
			{
				CommonUI.showMessage(this, AddressUtil.getString("AddCVAddressMultilingualItemUI.DuplicateItem")
								+ " " + generalInfoPane.txtItemNumber.getText());
				return;
			}
			else
			{
				vo.setPartNumber(generalInfoPane.txtPart.getPartNumber());
				vo.setPartType(generalInfoPane.txtPart.getPartType());
				vo.setPartFrom((generalInfoPane.txtPart.getPartFrom()));
				vo.getPk().setTransferOrderItemNumber(generalInfoPane.txtItemNumber.getText());
				vo.setDescription(generalInfoPane.txtDescription.getText());
				// Read as checkData read it: an empty delay is 0 and commas are dropped.
				vo.setDelayDays(Integer.valueOf(ClientUtil.getStringNumber(generalInfoPane.txtDelayDays.getText())));
				// Uses the desired date that checkData has just stored in vo. For example, a delay
				// of 5 passes -5 to getDateAfter.
				vo.setDeliveryDate(BB2Util.getDateAfter(vo.getDesiredDate(), 0-vo.getDelayDays()));
				vo.setStatus(generalInfoPane.txtStatus.getSelectedItem()==null?"":generalInfoPane.txtStatus.getSelectedItem().toString());
				vo.setItemComments(generalInfoPane.txtComments.getText());
				vo.setTransferQty(ClientUtil.getStringBigDeciaml(generalInfoPane.txtTransferQty.getText()));
				vo.setFromLocation(ClientUtil.getStringFromObject(generalInfoPane.txtFromLocation.getSelectedItem()));
				vo.setToLocation(ClientUtil.getStringFromObject(generalInfoPane.txtToLocation.getSelectedItem()));
				// The dialog is disposed before the table changes, and only on success. A
				// duplicate number returns early and keeps the dialog open.
				dispose();
				if(isAdd)
					itemPane.table.getDataBox().addElement(node);
				else
					node.updateUI();
				
				ClientUtil.scrollToLastEditRow(itemPane.table);
			}
		}
	}

	/**
	 * Item numbers are compared ignoring case, so "a1" clashes with "A1". When adding, every row
	 * counts. When editing, the edited node itself is skipped, so keeping the row's own number is
	 * not reported as a duplicate.
	 */
	private boolean checkExist(String itemNumber)
	{
		Iterator it = itemPane.table.getDataBox().getAllElementsReverse()
				.iterator();
		if (isAdd)
		{
			while (it.hasNext())
			{
				final BB2Node node = (BB2Node) it.next();
				
				final TransferOrderItemVO vo = (TransferOrderItemVO) node.getUserObject();
				if (vo.getPk().getTransferOrderItemNumber().equalsIgnoreCase(
						itemNumber))
				{
					return true;
				}
			}
		}
		else
		{
			while (it.hasNext())
			{
				final BB2Node node = (BB2Node) it.next();
				if (node == this.node)
				{
					continue;
				}
				final TransferOrderItemVO vo = (TransferOrderItemVO) node.getUserObject();
				if (vo.getPk().getTransferOrderItemNumber().equalsIgnoreCase(
						itemNumber))
				{
					return true;
				}
			}
		}
		return false;
	}
}
