/*
 * Shows one tool and lets the user reload it, look up another tool by number, open the update and
 * add dialogs, and print it. setVO copies the fields of a ToolVO into the general pane, the
 * inventory pane and the three tables. retrieveVO reads a tool by its PartPK and replaces the held
 * vo, which refresh, getLookUpPK and getUpdateUI all rely on. The two print hooks share the
 * settingPane field, so the generator is built from the pane made by the most recent
 * getConcretSettingPane call.
 */
package bb.gui.man.toolroom;

import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Detail screen of one tool: general information above, and inventory, vendors, manufacturers
 * and multilingual descriptions in tabs.
 */
public class ToolUI extends ClientUI implements UpdateableUI, PrintableDetailUI {

	/**
	 * The tool shown. It stays null until setVO receives a tool, and the lookup, update, print and
	 * null-key reload paths all read its key.
	 */
	ToolVO vo = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel(new BorderLayout());
	/**
	 * Built during field setup with this screen as owner. Its left side later holds the where-used
	 * button, and its lookup pane shows the part number.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
	JTabbedPane tab = new JTabbedPane();
	ToolUIGeneralPane generalPane = null;
	ToolUIInventoryPane inventoryPane = null;
	PartVendorTable vendorTable = new PartVendorTable(false, false, false, true);
	ToolManufacturerTable manufacturerTable = new ToolManufacturerTable();
	ToolMultilingualDescriptionTable multiDescTable = new ToolMultilingualDescriptionTable();
	ToolUIWhereUsedPopupButton whereUsedButton = null;
	/**
	 * Set only by getConcretSettingPane and handed to the print generator.
	 */
	ToolPrintSettingPane settingPane = null;

	public ToolUI() {
		// These panes take this screen as their owner and must exist before init, which adds each
		// of them to the layout.
		generalPane = new ToolUIGeneralPane(this);
		inventoryPane = new ToolUIInventoryPane(this);
		whereUsedButton = new ToolUIWhereUsedPopupButton(this);
		init();
		// ClientUtil.setupWindow runs last, once every part is in place.
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(layout);
		setTitle(ManufacturingUtil.getString("ToolUI.Title"));
		// Empty margin of 3 above, 10 on each side and none below.
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.add(generalPane, BorderLayout.NORTH);
		tab.addTab(ManufacturingUtil.getString("ToolUI.ToolInventory"), inventoryPane);
		tab.addTab(ManufacturingUtil.getString("ToolUI.Vendor"), new JScrollPane(vendorTable));
		tab.addTab(ManufacturingUtil.getString("ToolUI.Manufacturer"), new JScrollPane(manufacturerTable));
		tab.addTab(ManufacturingUtil.getString("ToolUI.MultilingualDescription"), new JScrollPane(multiDescTable));
		mainPane.add(tab, BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		// The where-used button sits among the left-hand buttons of the standard detail button
		// pane.
		windowButtonPane.getLeftButtonPane().add(whereUsedButton);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	/**
	 * A null tool is ignored, so the screen keeps what it showed.
	 */
	public void setVO(ToolVO vo) {
		if (vo == null) {
			return;
		}
		this.vo = vo;
		PartPK pk = vo.getPk();
		// The lookup text and the title both use the part number, so a later lookup starts from
		// the tool shown.
		windowButtonPane.getLookUpPane().setLookupText(pk.getPartNumber());
		setTitle(ManufacturingUtil.getString("ToolUI.Tool") + pk.getPartNumber());
		// Shown as "number, type".
		generalPane.txtPartNumber.setText(pk.getPartNumber() + ", " + pk.getPartType());
		generalPane.txtRevision.setPartPK(pk, vo.getRevision());
		generalPane.txtRevisionDate.setText(ClientUtil.getDateLocalString(vo.getRevisionDate()));
		// The drawing, hold and work instruction flags are ticked when ClientUtil.isNullObject
		// does not judge the value null. The values themselves are not shown.
		generalPane.txtDwg.setValue(!ClientUtil.isNullObject(vo.getDrawing()));
		generalPane.txtBom.setText(vo.getBill());
		generalPane.txtHold.setValue(!ClientUtil.isNullObject(vo.getHold()));
		generalPane.txtWi.setValue(!ClientUtil.isNullObject(vo.getWi()));
		generalPane.calibrationPane.setText(vo.getCalibration());
		generalPane.txtUnit.setText(vo.getPartUnit());
		// The number string and the unit are joined by a space. Volume below is built the same
		// way.
		generalPane.txtWT.setText(ClientUtil.getNumberString(vo.getShippingWeight()) + " " + vo.getShippingWeightUnit());
		generalPane.txtCommodityCode.setText(vo.getCommodityCode());
		// Saleable is ticked only for "YES", in any letter case. Any other value, including null,
		// leaves it clear.
		generalPane.txtSalesAble.setValue("YES".equalsIgnoreCase(vo.getSaleable()));
		generalPane.txtBuyerCode.setText(vo.getBuyerCode());
		generalPane.txtMakeBuyX.setText(vo.getMakeBuy());
		generalPane.txtModel.setText(vo.getModelNumber());
		generalPane.txtVolume.setText(ClientUtil.getNumberString(vo.getVolume()) + " " + vo.getVolumeUnit());
		generalPane.txtQualityInspectionType.setText(vo.getIrType());
		generalPane.txtDescription.setText(vo.getDescription());
		generalPane.txtComment.setText(vo.getComment());
		setInventory(pk, vo.getPartInventory());
		vendorTable.installTableData(vo.getVendors());
		// The manufacturer table receives the whole tool before its rows are installed.
		manufacturerTable.setToolVO(vo);
		manufacturerTable.installTableData(vo.getManufacturers());
		multiDescTable.installTableData(vo.getMultiLanguage());
	}

	private void setInventory(PartPK pk, PartInventoryVO inv) {
		// A tool without inventory gets an empty PartInventoryVO, so every field below is still
		// set and no figures from the previous tool remain.
		if (inv == null) {
			inv = new PartInventoryVO();
		}
		// Quantity fields receive the part key along with the quantity. Cost, limit, lead time and
		// usage fields show number strings, and the codes show their raw text.
		inventoryPane.txtHand.setPartPK(pk, inv.getOnhand());
		inventoryPane.txtInWip.setPartPK(pk, inv.getWorkInProcessQty());
		inventoryPane.txtOrder.setPartPK(pk, inv.getOnOrderQty());
		inventoryPane.txtDemand.setPartPK(pk, inv.getOnDemandQty());
		inventoryPane.txtInQA.setPartPK(pk, inv.getInQualityCheckingQty());
		inventoryPane.txtOnLoan.setPartPK(pk, inv.getOnloanQty());
		inventoryPane.txtInSip.setPartPK(pk, inv.getShipInProcessQty());
		inventoryPane.txtInSIT.setPartPK(pk, inv.getShipInTransactionQty());
		inventoryPane.txtAverageCost.setText(ClientUtil.getNumberString(inv.getAverageCost()));
		inventoryPane.txtStdCost.setText(ClientUtil.getNumberString(inv.getStandardCost()));
		inventoryPane.txtListPrice.setText(ClientUtil.getNumberString(inv.getListPrice()));
		inventoryPane.txtLastPurchaseCost.setText(ClientUtil.getNumberString(inv.getLastPurchaseCost()));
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
	}

	public void refresh() {
		try {
			// A null key reloads the current tool. If the server finds nothing, setVO receives
			// null and the screen keeps what it showed.
			setVO((ToolVO) retrieveVO(null));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * A null key reloads the tool shown; when the server finds nothing, null is returned and the
	 * current tool is kept.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// A non-null key must be a PartPK.
		PartPK pk = key == null ? vo.getPk() : (PartPK) key;
		ToolVO temp = ManServerActionManager.getInstance().getToolByPk(pk);
		if (temp == null) {
			return null;
		}
		// The held tool is replaced only when the server returns one, so a failed lookup keeps the
		// old tool for later reloads.
		vo = temp;
		return vo;
	}

	/**
	 * The looked-up number keeps the type of the tool shown.
	 */
	public Object getLookUpPK(String text) {
		// Example: entering "T-100" while a tool of type X is shown looks up PartPK("T-100", X).
		return new PartPK(text, vo.getPk().getPartType());
	}

	public ClientUI getUpdateUI() {
		// The update dialog opens for the key of the held tool, with this screen as its parent.
		return ToolActionManager.createUpdateUI(this, vo.getPk());
	}

	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddToolPane(), ManufacturingUtil.getString("AddToolUI.Title"));
	}

	public Object[] getTemplatePrintData() {
		// The print template receives the held tool as its only data item.
		return new Object[] { vo };
	}

	public PrintSettingPane getConcretSettingPane() {
		// The pane is kept so that getConcretGenerator can build the generator from it.
		return settingPane = new ToolPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		// Uses the pane from the latest getConcretSettingPane call; before any such call it passes
		// null.
		return new ToolPrintGenerator(settingPane);
	}
}
