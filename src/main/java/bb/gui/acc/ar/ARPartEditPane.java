/*
 * Edit dialog for a single receivable line item, opened from the AR item pane or the credit-memo
 * item pane; the two differ only in title. setUIEditData or setUIAddData loads an item into the
 * general pane and manufacturer table, and getItemFromUI copies the fields back into that same
 * item object. One of them must run before getItemFromUI.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.cm.UWCMItemPane;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractPartEditUI;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ARPartEditPane extends AbstractPartEditUI
{
	/**
	 * The item being edited; getItemFromUI writes into this object in place rather than building a
	 * new one.
	 */
	private AccountsReceivableItemVO item;

	private UpdateARItemGeneralPane generalInfoPane;

	public ARPartEditPane(UWARItemPane parent)
	{
		super(parent,new ARItemMfgTable());
		setTitle(AccountingUtil.getString("ARPartEditPane.UpdateTitle"));
		generalInfoPane=new UpdateARItemGeneralPane();
		addComponentToMainPane(generalInfoPane);
		ClientUtil.setupWindow(this);
	}

	public ARPartEditPane(UWCMItemPane parent)
	{
		super(parent,new ARItemMfgTable());
		setTitle(AccountingUtil.getString("ARPartEditPane.UpdateCMTitle"));
		generalInfoPane=new UpdateARItemGeneralPane();
		addComponentToMainPane(generalInfoPane);
		ClientUtil.setupWindow(this);
	}

	public void setUIEditData(Object data,Object itemData)
	{
		// The first argument is ignored; only itemData is used, cast to AccountsReceivableItemVO.
		AccountsReceivableItemVO item=(AccountsReceivableItemVO)itemData;
        generalInfoPane.setVO(item);
        this.item=item;
        setTable(new BB2Part(item.getPartNumber(),item.getPartType()
				,item.getPartFrom()), item);
	}

	public Object getItemFromUI()
	{
		ClientUtil.trimWindowTextFields(generalInfoPane);
		// The item number typed by the user replaces the key's invoice item number.
		item.getPk()
				.setInvoiceItemNumber(generalInfoPane.txtItemNumber.getText());

		// The product code is looked up from the part again, not taken from the form.
		String productCode=PartActionManager.getPartProductCode(
				new PartPK(item.getPartNumber(),item.getPartType()), this);
		item.setProductCode(productCode);
		item.setRevision(generalInfoPane.txtRevision.getText());
		item.setDescription(generalInfoPane.txtDescription.getText());
		item.setDateShipped(generalInfoPane.txtShipDate.getSelectedDate());
		item.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
		item.setInvoiceComments(generalInfoPane.txtComments.getText());
		item.setQtyOrdered(generalInfoPane.txtQtyOrdered.getTextNumberZero());
		item.setQtyShipped(generalInfoPane.txtQtyShipped.getTextNumberZero());
		item.setUnit(generalInfoPane.txtUnit.getText());
		item.setAvgCost(generalInfoPane.txtPricePerUnit.getTextNumberZero());
		item.setDiscount(generalInfoPane.txtDiscount.getDiscount());
		item.setListPrice(generalInfoPane.txtPricePerUnit.getTextNumberZero());
		item.setArNet(generalInfoPane.txtExtPrice.getTextNumberZero());
		item.setTaxRate(generalInfoPane.txtTaxRate.getTextNumberZero());
		// setAvgCost was already called with the price per unit; this later call with txtCost is
		// the value that remains.
		item.setAvgCost(generalInfoPane.txtCost.getTextNumberZero());
		final Set refdoc1=generalInfoPane.txtRefDoc1.getRefDocs();
		final Iterator it=refdoc1.iterator();
		// The existing refDocOnes set is cleared and refilled in place, whereas refDocTwoes is
		// replaced with the set the field returns.
		item.getRefDocOnes().clear();
		while(it.hasNext())
		{
			item.getRefDocOnes().add((RefdocVO)it.next());
		}
		item.setRefDocTwoes(generalInfoPane.txtRefDoc2.getRefDocs());
		item.setInvoicePrivateNotes(generalInfoPane.txtPrivateNotes.getText());
		// Only the manufacturer rows checked in the table are stored on the item.
		item.setAccountsReceivableItemManufacturer(getTable()
				.getCheckedData());
		return item;
	}

	public boolean setUIAddData(Object data,PartPK pk,String quant,
			String partFrom)
	{
		final AccountsReceivableVO vo=(AccountsReceivableVO)data;
		
		// New lines are always built for an "INVENTORY" part.
		final BB2Part part=new BB2Part(pk,"INVENTORY");
		try
		{
			// The server fills in a new item for the receivable and the parsed quantity, and the
			// parent pane supplies the next item number. If the server call fails, the exception
			// is shown, false is returned and neither the form nor item is changed.
			item=AccountingServerActionManager.getInstance()
					.initAccountsReceivableItemVO(vo,part,
							new BigDecimal(ClientUtil.getStringNumber(quant)));
			item.getPk().setInvoiceItemNumber(getFather().getNextItemNumber());
		}catch(final ServerActionException e)
		{
			ClientUtil.showException(e);
			return false;
		}
		generalInfoPane.setVO(item);
		setTable(new BB2Part(item.getPartNumber(),item.getPartType()
				,item.getPartFrom()), item);
		return true;
	}
	
	public void isCMPane()
	{
	    generalInfoPane.isCMPane();
	}

	/**
	 * The dialog may close only when the general pane's data checks pass.
	 */
	public boolean isCanLeave()
	{
		return generalInfoPane.checkData();
	}
}
