/*
 * Shows a dialog for adding or editing one purchase-order item. It has a general pane filled from
 * the item VO, plus optional tabs listing the part's vendors and manufacturers. On OK it copies
 * every edited field back into the VO. In add mode the VO is then appended to the owning item
 * pane's table, and in edit mode the selected node is redrawn. The isPO flag chooses between the
 * purchasing and manufacturing server calls used to check whether the item already exists.
 * Subclasses can hook in through afterInit, and can return false from needManufacture to drop both
 * tabs.
 */
package bb.gui.pur.po;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PurchaseOrderItemVO;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.apache.commons.lang.NumberUtils;

/**
 * 
 * <p>
 * Description: Purchase order item update.
 * </p>
 * 
 */
public class UpdatePurchaseOrderItemUI extends DefaultItemUPdatePane
{

	JPanel mainPane = new JPanel();

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");

	BorderLayout mainPaneLayout = new BorderLayout();

	UpdatePurchaseOrderItemGeneralPane generalInfoPane = null;

	JTabbedPane tab = new JTabbedPane();

	JPanel pane = new JPanel();

	BorderLayout paneLayout = new BorderLayout();

	JScrollPane scroll = new JScrollPane();

	/**
	 * Filled from the item's part and VO in the constructor. Its checked rows become the item's
	 * manufacturer list on OK.
	 */
	POItemMfgTable table = new POItemMfgTable();
    PartVendorTable vendorTable;
	PurchaseOrderItemVO vo = null;

	UWPurchaseOrderItemPane itemPane = null;

	/**
	 * Decides whether OK appends the VO to the owning table or redraws the edited node.
	 */
	boolean isAdd;

	/**
	 * Set only when editing: it is the last element of the owning table's selection, and
	 * confirmAction redraws it.
	 */
	BB2Node node = null;

	/**
	 * Added to the dialog only when order change approval is on, and hidden when the item's status
	 * is not OPEN.
	 */
	JLabel lbNote = new JLabel(GeneralUtil
			.getString("OrderItemPane.onlychangehighligthneedtoapprove"));

	public UpdatePurchaseOrderItemUI(PurchaseOrderItemVO vo, String currency, UWPurchaseOrderItemPane itemPane,
			boolean isAdd)
	{
	    // Without an explicit flag, the item is treated as a purchase-order item, so existence is
	    // checked through PurchasingServerActionManager.
	    this(vo, currency, itemPane, isAdd, true);
	}
	
	public UpdatePurchaseOrderItemUI(PurchaseOrderItemVO vo, String currency, UWPurchaseOrderItemPane itemPane,
			boolean isAdd, boolean isPO)
	{
		super(itemPane);

		this.isAdd = isAdd;
		this.itemPane = itemPane;
		this.vo = vo;

		if (!isAdd)
			node = (BB2Node) itemPane.table.getDataBox().getSelectionModel()
					.lastElement();

		ClientUtil.getRelativeHeightForNode(itemPane.table, node);

		// The last flag is true only when the part comes from "TOOL ROOM", ignoring case.
		vendorTable = new PartVendorTable(false, false, false, "TOOL ROOM".equalsIgnoreCase(vo.getPartFrom()));
		generalInfoPane = new UpdatePurchaseOrderItemGeneralPane(this);

		generalInfoPane.txtPart.bindMfgTable(table);
		generalInfoPane.txtPart.setLanguageCode(itemPane.vo.getLanguage());

		this.setTitle(PurchasingUtil
				.getString("UpdatePurchaseOrderItemUI.Title"));

		if (vo != null)
		{
			generalInfoPane.setVO(vo, currency, isPO);

			table.initData(new BB2Part(vo.getPartNumber(), vo.getPartType(),
					vo.getPartFrom()), vo);

			// With change approval on, an item that is not yet on the server and is OPEN gets the
			// first manufacturer column made read-only. A server error is shown, and the dialog
			// still opens.
			if (CompanySettingsUtil.isUseChangedApproval(this))
			{
				try
				{
					boolean isExist = false;
					if(isPO)
					   isExist = PurchasingServerActionManager.getInstance().isPurchaseOrderItemExistent(vo.getPk());
					else
					   isExist = ManServerActionManager.getInstance().isPurchaseOrderItemExistent(vo.getPk());
					
					if (!isExist && vo.getStatus().equalsIgnoreCase("OPEN"))
						table.getColumnByIndex(0).setEditable(false);

				}
				catch (ServerActionException e)
				{
					ClientUtil.showException(e);
				}
			}

			if (!vo.getStatus().equalsIgnoreCase("OPEN"))
				lbNote.setVisible(false);

		}
		// The vendor table is loaded with the same part key as the manufacturer table.
		vendorTable.installTableData(
				new BB2Part(vo.getPartNumber(), vo.getPartType(),vo.getPartFrom()));
		init();
		ClientUtil.setupWindow(this);

	}

	/**
	 * Component initialization
	 */
	private void init()
	{
		this.setLayout(new BorderLayout());
		mainPane.setLayout(mainPaneLayout);
		pane.setLayout(paneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		// The tabbed area is used only when at least one table has rows and needManufacture is
		// true. For example, if both tables are empty, the general pane fills the centre and no
		// tab is shown.
		if (!(table.getDataBox().isEmpty() && vendorTable.getDataBox().isEmpty())
				&& needManufacture())
		{
			mainPane.add(generalInfoPane, BorderLayout.NORTH);
			mainPane.add(tab, BorderLayout.CENTER);
		}
		else
		{
			mainPane.add(generalInfoPane, BorderLayout.CENTER);
		}

		// Each tab appears only when its own table has rows.
		if (!(vendorTable.getDataBox().isEmpty()) && needManufacture())
			tab.add(new JScrollPane(vendorTable), PurchasingUtil
					.getString("OnOrderWOTable.Vendor"));

		if (!(table.getDataBox().isEmpty()) && needManufacture())
			tab.add(pane, PurchasingUtil
					.getString("UpdatePurchaseOrderItemUI.Manufacturer"));

		if (CompanySettingServerActionManager.getInstance()
				.isUseOrderChangeApproval())
			mainPane.add(lbNote, BorderLayout.SOUTH);

		// The manufacturer table is always placed inside pane, even when pane is never added as a
		// tab.
		pane.add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(table, null);

		// If the general pane refuses to close, the dialog stays open and nothing is copied into
		// the VO.
		buttonPane.getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (!generalInfoPane.isCanClosed()) return;
				confirmAction(e);
				dispose();
			}
		});

		afterInit();
	}

	public UpdatePurchaseOrderItemGeneralPane getGeneralInfoPane()
	{
		return generalInfoPane;
	}

	/**
	 * Hook for subclasses, called at the end of init.
	 */
	protected void afterInit()
	{

	}

	protected boolean needManufacture()
	{
		return true;
	}

	/**
	 * 
	 * @param e
	 *            ActionEvent
	 */
	private void confirmAction(ActionEvent e)
	{
		// Text fields are trimmed first, so the numeric parses below see the values without
		// surrounding spaces.
		ClientUtil.trimWindowTextFields(generalInfoPane);

		if (vo != null)
		{
			vo.getPk().setPurchaseOrderItemNumber(
					generalInfoPane.txtItemNumber.getText());
			vo.setPartFrom(generalInfoPane.txtPart.getPartFrom());
			vo.setPartType(generalInfoPane.txtPart.getPartType());
			vo.setPartNumber(generalInfoPane.txtPart.getPartNumber());
			vo.getPk().setPurchaseOrderItemNumber(
					generalInfoPane.txtItemNumber.getText());
			vo.setRevision(generalInfoPane.txtRevision.getText());
			vo.setDwg(generalInfoPane.txtDwg.getText());
			vo.setDescription(generalInfoPane.txtDescription.getText());
			vo.setArriveDate(generalInfoPane.txtArrivalDate.getSelectedDate());
			// Commas are removed before parsing, so "1,200" gives 1200. The date required is then
			// derived by passing the arrival date and the negated delay days to
			// BB2Util.getDateAfter.
			vo.setDelayDays(Integer.parseInt(generalInfoPane.txtDays.getText()
					.replaceAll(",", "")));
			vo
					.setDateRequired(BB2Util.getDateAfter(vo.getArriveDate(),
							0 - vo.getDelayDays()));
			vo.setOriginal(generalInfoPane.txtOriginalDate.getSelectedDate());
			vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
			vo.setItemComments(generalInfoPane.txtComments.getText());
			// Numbers are parsed with commas removed, so "1,234.50" becomes 1234.50.
			vo.setCostPerUnitWithTax(NumberUtils
					.createBigDecimal(generalInfoPane.txtIncludeTaxCost
							.getText().replaceAll(",", "")));
			vo.setQuantityOrdered(NumberUtils
					.createBigDecimal(generalInfoPane.txtQtyOrdered.getText()
							.replaceAll(",", "")));

			// With a separate PO unit, its quantity, unit and rate come from their own fields.
			// Without one, the PO quantity equals the quantity ordered and the PO unit equals the
			// stock unit, and the stored rate is left unchanged.
			if (generalInfoPane.cbEnablePoUnit.isSelected())
			{
				vo.setPoUnitQty(NumberUtils
						.createBigDecimal(generalInfoPane.txtPoUnitQty
								.getText().replaceAll(",", "")));
				vo.setPoUnit(generalInfoPane.txtPoUnit.getText());
				vo.setPoUnitRate(ClientUtil
						.getStringBigDeciaml(generalInfoPane.txtPoUnitTransferRate
								.getText()));
			}
			else
			{
				vo.setPoUnitQty(vo.getQuantityOrdered());
				vo.setPoUnit(generalInfoPane.txtUnit.getText());
			}

			vo.setQuantityReceived(NumberUtils
					.createBigDecimal(generalInfoPane.txtQtyReceived.getText()
							.replaceAll(",", "")));
			vo.setUnit(generalInfoPane.txtUnit.getText());
			vo.setUsePoUnit(generalInfoPane.cbEnablePoUnit.isSelected());
			vo.setUsePriceWithTax(generalInfoPane.rbWithTax.isSelected());

			vo
					.setCostPerUnit(ClientUtil
							.getDecimalControlledString(generalInfoPane.txtPricePerUnit
									.getText()));
			vo.setDiscount(NumberUtils.createBigDecimal(generalInfoPane.txtDiscount
					.getText().replaceAll(",", "")));
			vo.setApNet(NumberUtils.createBigDecimal(generalInfoPane.txtExtPrice
					.getText().replaceAll(",", "")));
			vo.setTaxRate(NumberUtils.createBigDecimal(generalInfoPane.txtTaxRate
					.getText().replaceAll(",", "")));
			// Both reference-document lists are cleared and refilled from the pane, so they
			// replace the old entries instead of merging with them.
			vo.getRefDocTwoes().clear();
			Iterator it = generalInfoPane.txtRefDoc2.getRefDocs().iterator();
			RefdocVO o;
			while (it.hasNext())
			{
				o = (RefdocVO) it.next();
				vo.getRefDocTwoes().add(o);
			}
			
			it =generalInfoPane.txtRefDoc1.getRefDocs().iterator();
			vo.getRefDocOnes().clear();
			while(it.hasNext())
			{
			    o=(RefdocVO)it.next();
			    vo.getRefDocOnes().add(o);
			}
			
			vo.setItemPrivateNotes(generalInfoPane.txtPrivateNotes.getText());
			vo.setPurchaseOrderItemManufacturer(table.getCheckedData());
			vo.setShippingStatus(generalInfoPane.txtShipStatus.getText());
			vo.setShipVia(generalInfoPane.txtShipVia.getText());
			dispose();
			// Adding appends the VO to the owning table, and editing redraws the node that was
			// selected when the dialog opened.
			if (isAdd)
				itemPane.table.addElement(vo);
			else
				this.node.updateUI();
			
			// This flag is set only for the part number "NA", ignoring case. It is set after the
			// add or update, on the same VO reference.
			if("NA".equalsIgnoreCase(vo.getPartNumber()))
			    vo.setIcrRequiredWhenReceiverNa(generalInfoPane.cbIcrRequiredWhenNAReceiver.isSelected());
			

			ClientUtil.scrollToLastEditRow(itemPane.table);
		}
	}

}
