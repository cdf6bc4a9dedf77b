/*
 * Adds a new RMA line item or edits an existing one inside the RMA update UI. setUIAddData asks
 * the sales server to build an item for a part and quantity, and setUIEditData shows an existing
 * item. Both methods rebuild the general pane for the RMA status and keep the item in a field.
 * getItemFromUI later copies the pane's fields and the checked manufacturer rows back onto that
 * same item, so one of the set methods must run first.
 */
package bb.gui.sales.rma;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractPartEditUI;

import java.math.BigDecimal;

/** 
 * The Part part of RMA Update UI.
 */

public class RmaPartEditPane extends AbstractPartEditUI
{
	/**
	 * The item being edited. getItemFromUI writes the pane's values onto this object instead of
	 * creating a new one.
	 */
	private ReturnMaterialAuthorizationItemVO item;

	private UpdateRmaItemGeneralPane generalPane;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent UW
	 */
	public RmaPartEditPane(UWRmaItemPane parent)
	{
		super(parent, new RmaItemMfgTable());
		setTitle(SalesUtil.getString("RmaPartEditPane.UpdateTitle"));
	}

	@Override
	public void setUIEditData(Object rma, Object itemData)
	{
		ReturnMaterialAuthorizationVO vo = (ReturnMaterialAuthorizationVO) rma;
		// The previous pane is removed first, so reusing this pane for another item does not leave
		// two general panes in the main pane.
		if (generalPane != null)
		{
			removeComponentToMainPane(generalPane);
		}
		generalPane = new UpdateRmaItemGeneralPane(vo.getStatus());
		addComponentToMainPane(generalPane);

		ReturnMaterialAuthorizationItemVO item = (ReturnMaterialAuthorizationItemVO) itemData;
		this.item = item;
		generalPane.setVO(item);
		generalPane.txtPart.setLanguageCode(vo.getLanguage());
	}

	@Override
	public boolean setUIAddData(Object rma, PartPK pk, String quant, String partFrom)
	{
		ReturnMaterialAuthorizationVO vo = (ReturnMaterialAuthorizationVO) rma;
		if (generalPane != null)
		{
			removeComponentToMainPane(generalPane);
		}
		generalPane = new UpdateRmaItemGeneralPane(vo.getStatus());
		addComponentToMainPane(generalPane);
		// The quantity text is parsed through a double, so "2.5" becomes 2.5. Text that is not a
		// number throws NumberFormatException, which the catch below does not handle.
		BigDecimal quanties = BigDecimal.valueOf(Double.valueOf(quant).doubleValue());
		ReturnMaterialAuthorizationItemVO item = null;
		try
		{
			// Only the exact text "TOOL ROOM" sets the tool-room flag; null or any other source
			// passes false. On a server error the exception is shown and false is returned, and
			// the previous item stays in the field.
			item = SalesServerActionManager.getInstance().initRmaItem(vo, pk, quanties,
					"TOOL ROOM".equals(partFrom), ClientUtil.isPos());
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(e);
			return false;
		}
		// The number the server gave the item is replaced by the next item number from the parent
		// item pane.
		item.getPk().setRmaItemNumber(getFather().getNextItemNumber());
		this.item = item;
		generalPane.setVO(item);

		setTable(
				new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom()),
				item);
		return true;
	}

	@Override
	public Object getItemFromUI()
	{
		ClientUtil.trimWindowTextFields(generalPane);
		// The item number is read back from its text field, so a number the user edited overrides
		// the one assigned on add.
		item.getPk().setRmaItemNumber(generalPane.txtItemNumber.getText());
		item.setExtendPrice(generalPane.txtExtPrice.getTextNumberZero());
		item.setUnit(generalPane.txtUnit.getText());
		item.setDescription(generalPane.txtDescription.getText());
		item.setQuantity(generalPane.txtQty.getTextNumberZero());
		item.setReceivedQuantity(generalPane.txtQtyRec.getTextNumberZero());
		item.setPartNumber(generalPane.txtPart.getPartNumber());
		item.setPartType(generalPane.txtPart.getPartType());
		item.setPartFrom(generalPane.txtPart.getPartFrom());
		item.setRevision(generalPane.txtRevision.getText());
		item.setDwg(generalPane.txtdwg.getText());
		item.setStatus(generalPane.txtStatus.getSelectedItem().toString());
		item.setRmaItemComments(generalPane.txtItemComments.getText());
		item.setDelivery(generalPane.txtDateReq.getSelectedDate());
		// Grouping commas are stripped before parsing, so "1,234.50" becomes 1234.50. The other
		// cost fields and the delay are parsed the same way.
		item.setTaxRate(new BigDecimal(generalPane.txtTaxRate.getText().replaceAll(",", "")));
		item.setCostPerUnit(new BigDecimal(generalPane.txtPricePerUnit.getText().replaceAll(",",
				"")));
		item.setCurrentCost(new BigDecimal(generalPane.txtCurrentAvgCost.getText().replaceAll(
				",", "")));
		item.setCurrentStdCost(new BigDecimal(generalPane.txtCurrentStdCost.getText().replaceAll(
				",", "")));
		item.setSalesCost(new BigDecimal(generalPane.txtSalesOrderCost.getText().replaceAll(",",
				"")));
		item.setDiscount(generalPane.txtDiscount.getDiscount());
		item.setRmaItemPrivateNotes(generalPane.txtItemPrivateNotes.getText());
		item.setDelay(new Integer(generalPane.txtDelay.getText().replaceAll(",", "")));
		item.setNcrNumber(generalPane.txtNcr.getText());
		// Only the manufacturer rows checked in the table are stored on the item.
		item.setReturnMaterialAuthorizationItemManufacturer(getTable()
				.getCheckedData());
		return item;
	}

	@Override
	public boolean isCanLeave()
	{
		return generalPane.checkData();
	}

}
