/*
 * Detail window for one part's quantity in SIP, listing pending shipper rows in a table whose
 * columns come from an XML resource. retrieveVO fetches the result from the warehouse server by
 * part key, and setVO copies it into the labels, the MRP button and the table. Both keep it in vo,
 * which lookup and printing read. creadTable and isShowMRP are called from init during
 * construction, so a subclass can change the table or hide the MRP button, but its overrides run
 * before its own fields are set.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartTotalInSipDetailResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PartInSIPUI extends ClientUI implements
		DetailUI, PrintableDetailUI {
	/**
	 * The button specification string lists help, print, refresh and lookup, then close.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,lookup|close");

	/**
	 * Assigned in init through creadTable, not at field initialisation.
	 */
	HyperElementTable table;

	JPanel mainPane = new JPanel(new BorderLayout());

	JPanel infoPane = new JPanel(new TableLayoutEx(new double[] { -2, -1, },
			new double[] { -2, -2, -2, }, 5, 0));

	JPanel tablePane = new JPanel(new BorderLayout());

	JLabel lbPart = new JLabel();

	PartPKPane txtPart = new PartPKPane();

	JLabel lbTotal = new JLabel();

	DisplayTextField txtTotal = new DisplayTextField();

	JLabel lbDescription = new JLabel();

	JTextAreaLabel txtDescription = new JTextAreaLabel();

	JLabel lbTableTitle = new JLabel();

    MRPButton btnMRP = new MRPButton();
	JPanel titlePane = new JPanel(new FlowLayout(FlowLayout.CENTER));

	BB2PartTotalInSipDetailResult vo;

	public PartInSIPUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		// Creates the table before anything adds it to the layout below.
		this.table = creadTable();
		lbPart.setText(WareHouseUtil.getString("PartsInSIPUI.Part"));
		lbTotal.setText(WareHouseUtil.getString("PartsInSIPUI.Total"));
		lbDescription.setText(WareHouseUtil
				.getString("PartsInSIPUI.Description"));
		lbTableTitle.setText(WareHouseUtil
				.getString("PartsInSIPUI.PendingPFShippersfor"));
		this.add(windowButtonPane, BorderLayout.SOUTH);
		this.add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(infoPane, BorderLayout.NORTH);
		mainPane.add(tablePane);
		tablePane.add(new JScrollPane(table));
		tablePane.add(titlePane, BorderLayout.NORTH);
		titlePane.add(lbTableTitle);
		// The MRP button sits beside the table title only when the hook allows it.
		if (isShowMRP())
			titlePane.add(btnMRP);
		infoPane.add(lbPart, "0,0");
		infoPane.add(txtPart, "1,0");
		infoPane.add(lbTotal, "0,1");
		infoPane.add(txtTotal, "1,1");
		infoPane.add(lbDescription, "0,2,l,t");
		infoPane.add(txtDescription, "1,2");
	}

	/**
	 * Unlike the QA window, a null argument is stored, which clears vo. A later null-key
	 * retrieveVO or getLookUpPK then has no part to use.
	 */
	public void setVO(BB2PartTotalInSipDetailResult vo) {
		this.vo = vo;
		if (vo == null)
			return;
		this.vo = vo;
		windowButtonPane.getLookUpPane().setLookupText(vo
				.getPart().getPartPk().getPartNumber());
		String partNumber=vo.getPart().getPartPk().getPartNumber();
		this.setTitle(EngineeringUtil.getString("PartInSIPUI.PartsinSIPfor",partNumber));
        btnMRP.setBB2Part(vo.getPart());
		// The table heading gets the part number appended, for example "<heading> P100".
		lbTableTitle.setText(WareHouseUtil
				.getString("PartsInSIPUI.PendingPFShippersfor") + " " + partNumber);
		txtPart.setBB2Part(vo.getPart());
		txtTotal.setText(vo.getTotalInSip());
		txtDescription.setText(vo.getDescription());
		table.installTableData(vo.getDetails());
	}

	/**
	 * A null key re-fetches the part already shown. A null server result leaves vo unchanged and
	 * returns null.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part pk = null;
		if (key == null) {
			pk = vo.getPart();
		} else {
			pk = (BB2Part) key;
		}
		BB2PartTotalInSipDetailResult tempvo = WarehouseServerActionManager
				.getInstance().getTotalInSipDetail(pk);
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		}
		return null;
	}

	/**
	 * Keeps the current part's type and source and only replaces the part number with the typed
	 * text.
	 */
	public Object getLookUpPK(String text) {
		return new BB2Part(text, vo.getPart().getPartPk().getPartType(), vo
				.getPart().getPartFrom());
	}

	public TemplateGenerator getConcretGenerator() {
		return new PartInSIPUIPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	/**
	 * Overridable factory for the item table; the default reads its column setup from the bundled
	 * XML resource.
	 */
	protected HyperElementTable creadTable() {
		return new HyperElementTable(
				"/bb/gui/conf/resource/BB2PartInSipItemResult.xml");
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	/**
	 * Hook that decides whether init adds the MRP button; the default always shows it.
	 */
	public boolean isShowMRP() {
		return true;
	}
}
