/*
 * Shows one part in a detail window: a general pane on top, and tabs for inventory, vendors,
 * manufacturers, multilingual descriptions and documents. setVO fills every pane from a PartVO and
 * fetches the part's documents from the document server. refresh asks retrieveVO to fetch the
 * shown part again and passes the result to setVO. The vo field is shared by lookup, update,
 * printing and the general pane's picture action, and those read its key, so they expect a part to
 * have been set. Printing needs getConcretSettingPane before getConcretGenerator, since the
 * generator is built from the pane that call stores.
 */
package bb.gui.eng.part;

import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.OrderNumberAndItemNumber;
import bb.gui.base.UpdateableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Detail screen of one part: general information above, and inventory, vendors, manufacturers,
 * multilingual descriptions and documents in tabs.
 */
public class PartUI extends ClientUI implements UpdateableUI, PrintableDetailUI {

	/**
	 * Null until setVO receives a part; getLookUpPK, getUpdateUI and retrieveVO with a null key
	 * all read its key.
	 */
	PartVO vo = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel(new BorderLayout());
	/**
	 * Built for this screen; setVO keeps its lookup text equal to the part number, and init puts
	 * the where-used button in its left pane.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
	JTabbedPane tab = new JTabbedPane();
	/**
	 * Given this screen so showPartPictureUI can read the part through its vo field.
	 */
	PartUIGeneralPane generalPane = new PartUIGeneralPane(this);
	/**
	 * Not final, because setInventory swaps in a new pane when a part has no inventory.
	 */
	PartUIInventoryPane inventoryPane = new PartUIInventoryPane();
	PartUIVendorPane vendorPane = new PartUIVendorPane();
	PartUIManufacturerPane manufacturerPane = new PartUIManufacturerPane();
	PartUIMultilingualDescriptionTable multilingualDescriptionTable = new PartUIMultilingualDescriptionTable();
	PartUIDocumentPane documentPane = new PartUIDocumentPane(this);
	PartUIWhereUsedPopupButton whereUsedButton = new PartUIWhereUsedPopupButton(this);
	/**
	 * Assigned only in getConcretSettingPane and read by getConcretGenerator, so it stays null
	 * until a setting pane has been asked for.
	 */
	PartPrintSettingPane settingPane = null;

	public PartUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(layout);
		setTitle(EngineeringUtil.getString("PartUI.GeneralTitle"));
		// Empty border of 3 pixels on top, 10 on the left and right, and none at the bottom.
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.add(generalPane, BorderLayout.NORTH);
		tab.addTab(EngineeringUtil.getString("PartUIInventoryPane.Inventory"), inventoryPane);
		tab.addTab(EngineeringUtil.getString("PartUI.Vendor"), vendorPane);
		tab.addTab(EngineeringUtil.getString("PartUI.Manufacturer"), manufacturerPane);
		// Only the description table is wrapped in a scroll pane; the other tabs are added as they
		// are.
		tab.addTab(EngineeringUtil.getString("PartUI.MultilingualDescription"), new JScrollPane(multilingualDescriptionTable));
		tab.addTab(EngineeringUtil.getString("PartUI.Document"), documentPane);
		mainPane.add(tab, BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		windowButtonPane.getLeftButtonPane().add(whereUsedButton);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	public PartVO getVO() {
		return vo;
	}

	/**
	 * A null part is ignored, so the screen keeps what it showed.
	 */
	public void setVO(PartVO vo) {
		if (vo == null) {
			return;
		}
		// The part is stored before the panes are filled.
		this.vo = vo;
		PartPK pk = vo.getPk();
		setTitle(EngineeringUtil.getString("PartUI.Title", pk.getPartNumber()));
		windowButtonPane.getLookUpPane().setLookupText(pk.getPartNumber());
		generalPane.setVO(vo);
		// setInventory also takes care of a part that has no inventory record.
		setInventory(pk, vo.getPartInventory());
		vendorPane.table.installTableData(vo.getVendors());
		manufacturerPane.table.setData(vo.getManufacturers());
		multilingualDescriptionTable.installTableData(vo.getMultiLanguage());
		// Documents are not read from PartVO but fetched by part number on every call; a server
		// failure is shown to the user, and the panes filled above keep the new part.
		try {
			documentPane.table.installTableData(DocumentServerActionManager.getInstance()
					.findPartDocumentByPartNumber(pk.getPartNumber(), 0, Integer.MAX_VALUE));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * With no inventory, the tab's pane is replaced by a new one at the same index, so figures
	 * from a previously shown part are not left on screen.
	 */
	private void setInventory(PartPK pk, PartInventoryVO inv) {
		if (inv == null) {
			int index = tab.indexOfComponent(inventoryPane);
			inventoryPane = new PartUIInventoryPane();
			tab.setComponentAt(index, inventoryPane);
			return;
		}
		// Each quantity field receives the part key together with its quantity.
		inventoryPane.txtHand.setPartPK(pk, inv.getOnhand());
		inventoryPane.txtInWip.setPartPK(pk, inv.getWorkInProcessQty());
		inventoryPane.txtOrder.setPartPK(pk, inv.getOnOrderQty());
		inventoryPane.txtDemand.setPartPK(pk, inv.getOnDemandQty());
		inventoryPane.txtInQA.setPartPK(pk, inv.getInQualityCheckingQty());
		inventoryPane.txtOnLoan.setPartPK(pk, inv.getOnloanQty());
		inventoryPane.txtInSip.setPartPK(pk, inv.getShipInProcessQty());
		inventoryPane.inSITPane.setPartPK(pk, inv.getShipInTransactionQty());
		inventoryPane.txtInSTO.setPartPK(pk, inv.getInSTO());
		inventoryPane.txtAverageCost.setText(ClientUtil.getNumberString(inv.getAverageCost()));
		inventoryPane.txtStdCost.setText(ClientUtil.getNumberString(inv.getStandardCost()));
		inventoryPane.txtListPrice.setText(ClientUtil.getNumberString(inv.getListPrice()));
		inventoryPane.txtLastPurchaseCost.setText(ClientUtil.getNumberString(inv.getLastPurchaseCost()));
		// The last purchase order is shown as the order number and item number combined by
		// OrderNumberAndItemNumber.
		inventoryPane.txtLastPO.setText(new OrderNumberAndItemNumber(inv.getLastPurchaseOrderNumber(), inv.getLastPurchaseOrderItemNumber()).toString());
		inventoryPane.txtMinQty.setText(ClientUtil.getNumberString(inv.getMinQty()));
		inventoryPane.txtMaxQty.setText(ClientUtil.getNumberString(inv.getMaxQty()));
		inventoryPane.txtLeadTime.setText(ClientUtil.getNumberString(inv.getLeadTime()));
		inventoryPane.txtQtrUsage.setText(ClientUtil.getNumberString(inv.getQuarterUsage()));
		inventoryPane.txtYrUsage.setText(ClientUtil.getNumberString(inv.getYearUsage()));
		inventoryPane.txtPCode.setText(inv.getPCode());
		inventoryPane.txtCCode.setText(inv.getCCode());
		inventoryPane.txtOCode.setText(inv.getOCode());
		inventoryPane.txtDCode.setText(inv.getDCode());
		inventoryPane.txtECode.setText(inv.getECode());
		inventoryPane.txtPartClass.setText(inv.getPartClass());
	}

	/**
	 * A null key reloads the part shown. When the server finds nothing, null is returned and the
	 * current part is kept.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key reloads the shown part, which needs vo to be set; any other key is cast to
		// PartPK.
		PartPK pk = key == null ? vo.getPk() : (PartPK) key;
		PartVO temp = EngServerActionManager.getInstance().findPart(pk);
		// When the server finds no part, vo keeps its part; refresh then passes null to setVO,
		// which ignores it, so the screen stays as it was.
		if (temp == null) {
			return null;
		}
		vo = temp;
		return vo;
	}

	/**
	 * The looked-up number keeps the type of the part shown.
	 */
	public Object getLookUpPK(String text) {
		// For example, text "A100" while a part of type T is shown looks up part A100 of type T.
		return new PartPK(text, vo.getPk().getPartType());
	}

	public void refresh() {
		try {
			// The refetched part goes through setVO, so every pane and the document list are
			// reloaded.
			setVO((PartVO) retrieveVO(null));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	public ClientUI getUpdateUI() {
		// The update screen opens for the key of the part shown.
		return PartActionManager.createUpdateUI(this, vo.getPk());
	}

	public ClientUI getAddUI() {
		try {
			// Any failure while building the add dialog is shown to the user, and null is returned
			// in place of a screen.
			return AddUI.createAddDialog(new AddPartPane(), EngineeringUtil.getString("PartHomePage.AddPart"));
		} catch (Exception ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	public PrintSettingPane getConcretSettingPane() {
		// The new pane is kept in settingPane for getConcretGenerator.
		return settingPane = new PartPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new PartPrintGenerator(settingPane);
	}
}
