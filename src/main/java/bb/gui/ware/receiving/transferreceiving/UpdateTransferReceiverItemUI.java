/*
 * Edits one transfer-receiver item, which is the user object of a node in the item table. The
 * constructor loads the item and the node's "oldItem" client property into the general pane. It
 * also copies the item's locations, trackings and hqa so that Cancel can hand them back. OK first
 * checks that the received quantity does not exceed the shipped quantity. It then writes every
 * form field back into the same item object, closes the window and refreshes the node and the
 * table.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import twaver.Element;

public class UpdateTransferReceiverItemUI extends ClientUI
{
	UpdateTransferReceiverItemGeneralPane generalPane = new UpdateTransferReceiverItemGeneralPane();
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

	UWTransferReceiverItemsPane itemPane = null;
	Element node = null;
	TransferReceiverItemVO vo = null;
	JPanel mainPane = new JPanel(new BorderLayout());

	/**
	 * Copies of the item's location and tracking maps, taken once in the constructor; putAll
	 * copies the entries into these separate maps.
	 */
	private Map locations = new LinkedHashMap();
	private Map trackings = new LinkedHashMap();
	/**
	 * Starts at zero but is replaced by vo.getHqa(), which may be null; hence the null check
	 * before writing it back.
	 */
	private BigDecimal hqa = BigDecimal.ZERO;

	public UpdateTransferReceiverItemUI(Element node, UWTransferReceiverItemsPane itemPane)
	{
		init();
		setTitle(WareHouseUtil.getString("UpdateTransferReceiverItemUI.Title"));
		ClientUtil.setupWindow(this);
		this.itemPane = itemPane;
		this.node = node;

		ClientUtil.getRelativeHeightForNode(itemPane.table,node);

		vo = (TransferReceiverItemVO) node.getUserObject();
		// The earlier version of the item stored on the node, or null if none was stored; the
		// general pane receives it alongside the current item.
		TransferReceiverItemVO oldVo = (TransferReceiverItemVO) node.getClientProperty("oldItem");
		// With no user object the form stays blank, the snapshots stay empty and confirmAction
		// writes nothing.
		if (vo != null)
		{
			generalPane.setVO(vo, oldVo);
			locations.putAll(vo.getLocations());
			trackings.putAll(vo.getTrackings());
			hqa = vo.getHqa();
		}
	}

	private void init()
	{
		setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);

		mainPane.add(generalPane, BorderLayout.CENTER);
		mainPane.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(checkData())
					confirmAction(e);
			}
		});

		buttonPane.getCancelButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				resetLocationAndTrack();
			}
		});
	}

	private void resetLocationAndTrack()
	{
		try
		{
			// Passes the saved maps to ClientUtil so the item's locations and trackings go back to
			// their state at open time; any exception is shown in a dialog instead of propagating.
			ClientUtil.resetLocationAndTrack(vo, locations, trackings);
			if (hqa != null)
				vo.setHqa(hqa);
		}
		catch (Exception e)
		{
			ClientUtil.showException(this,e);
		}
	}

	private boolean checkData()
	{
		BigDecimal qthShipped = ClientUtil.getDecimalControlledString(generalPane.txtQtyShipped.getText());
		BigDecimal qtyReceived = ClientUtil.getDecimalControlledString(generalPane.txtQtyReceived.getText());

		// compareTo above zero means received exceeds shipped: shipped 10 and received 12 is
		// rejected, while received 10 passes.
		if(qtyReceived.compareTo(qthShipped) > 0)
		{
			CommonUI.showMessage(this,WareHouseUtil.getString("UpdateTransferReceiverItemUI.QtyReceivedshouldbesmallerthanQtyShipped"));
			return false;
		}
		return true;
	}

	private void confirmAction(ActionEvent e)
	{
		ClientUtil.trimWindowTextFields(generalPane);
		if (vo != null)
		{
			// All fields are written into vo before dispose and node.updateUI, so the refreshed
			// row already shows the new values.
			vo.setDescription(generalPane.txtDescription.getText());
			vo.setReceivedDate(generalPane.txtReceivedDate.getSelectedDate());
			vo.setStatus((String)generalPane.txtStatus.getSelectedItem());
			vo.setTransferQty(ClientUtil.getDecimalControlledString(generalPane.txtTransferQty.getText()));
			vo.setShippedQty(ClientUtil.getDecimalControlledString(generalPane.txtQtyShipped.getText()));
			vo.setReceivedQty(ClientUtil.getDecimalControlledString(generalPane.txtQtyReceived.getText()));
			vo.setItemComments(generalPane.txtComments.getText());
			vo.setItemPrivateNotes(generalPane.txtPrivateNotes.getText());

			dispose();
			node.updateUI();
			ClientUtil.scrollToLastEditRow(itemPane.table);
			itemPane.table.packColumns();
		}
	}
}
