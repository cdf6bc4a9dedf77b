/*
 * Shows, in a Swing detail window, a part's total quantity in SIT plus one table row per
 * packing-box item. init lays out the components once, and setVO copies a
 * BB2PartTotalInSitDetailResult into the fields and the table. retrieveVO fetches a fresh result
 * from WarehouseServerActionManager, either for the part of a looked-up key or for the current
 * vo's part. PartInSITUIPrintGenerator reads vo and table directly through package access, and
 * getTemplatePrintData hands vo to the print template.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartTotalInSitDetailResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.PrPackingBoxRenderer;
import bb.gui.swing.renderer.ProformaReceiverRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class PartInSITUI extends ClientUI implements DetailUI,PrintableDetailUI {
	/**
	 * The lookup pane of this button set is filled with the part number in setVO and turned back
	 * into a key by getLookUpPK.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,lookup|close");
	/**
	 * Read by the print generator so the printed item table follows this table's sort order.
	 */
	PartInSITTable table = new PartInSITTable();
	// Ui part
	JPanel mainPane = new JPanel(new BorderLayout(10, 10));
	/**
	 * Two columns by three rows: labels go in column 0 and values in column 1, one row each for
	 * part, total and description.
	 */
	JPanel infoPane = new JPanel(new TableLayoutEx(
			new double[] { -2d, -1d },
			new double[] { -2d, -2d, -2d }, 5, 0));
	JPanel tablePane = new JPanel(new BorderLayout());
	JLabel lbPart = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel lbTotal = new JLabel();
	DisplayTextField txtTotal = new DisplayTextField();
	JLabel lbDescription = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();

	// MRP
	MRPButton btnMRP = new MRPButton();
	/**
	 * Wraps the part field so that the MRP button, when shown, sits at its east edge.
	 */
	JPanel mrpPane = new JPanel(new BorderLayout());
	// data
	BB2PartTotalInSitDetailResult vo;

	public PartInSITUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		lbPart.setText(WareHouseUtil.getString("PartsInSIPUI.Part"));
		lbTotal.setText(WareHouseUtil.getString("PartsInSIPUI.Total"));
		lbDescription.setText(WareHouseUtil.getString("PartsInSIPUI.Description"));

		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(infoPane, BorderLayout.NORTH);
		mainPane.add(tablePane);
		tablePane.add(new JScrollPane(table));
		// isShowMRP is public and not final, so a subclass can hide the button; it is consulted
		// from the constructor, before any subclass fields are initialised.
		if (isShowMRP()) {
			mrpPane.add(btnMRP, BorderLayout.EAST);
		}
		mrpPane.add(txtPart);
		infoPane.add(lbPart, "0,0");
		infoPane.add(mrpPane, "1,0");
		infoPane.add(lbTotal, "0,1");
		infoPane.add(txtTotal, "1,1");
		infoPane.add(lbDescription, "0,2,l,t");
		infoPane.add(txtDescription, "1,2");
	}

	/**
	 * A null argument stores null in vo and returns without touching the displayed fields, so they
	 * keep the previous part's data.
	 */
	public void setVO(BB2PartTotalInSitDetailResult vo) {
		this.vo = vo;
		if (vo == null) {
			return;
		}
		this.vo = vo;

		// setup lookup
		windowButtonPane.getLookUpPane().setLookupText(
				vo.getPart().getPartPk().getPartNumber());
		setTitle(EngineeringUtil.getString("PartInSITUI.PartsinSITfor", vo
				.getPart().getPartPk().getPartNumber()));

		btnMRP.setBB2Part(vo.getPart());
		txtPart.setBB2Part(vo.getPart());
		txtTotal.setText(vo.getTotalInSit());
		txtDescription.setText(vo.getDescription());
		// Replaces the table rows with the detail list; the print generator later reads the same
		// list from vo.
		table.installTableData(vo.getDetails());
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key means refresh: the current vo's part is reused, so vo must already be set.
		BB2Part pk = null;
		if (key == null) {
			pk = vo.getPart();
		} else {
			pk = ((BB2Part) key);
		}
		BB2PartTotalInSitDetailResult tempvo = null;
		tempvo = WarehouseServerActionManager.getInstance().getTotalInSitDetail(pk);
		// When the server returns nothing, the old vo is kept and null is returned to the caller.
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else {
			return null;
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		// Only the part number comes from the typed text; the part type and origin are copied from
		// the current vo, so a lookup stays within the same kind of part.
		return new BB2Part(text, vo.getPart().getPartPk().getPartType(), vo
				.getPart().getPartFrom());
	}

	/**
	 * Static, so the print generator can build an identical nine-column table without a window
	 * instance. Each column reads a "bb2."-prefixed property of BB2Node rows through its own
	 * renderer.
	 */
	public static class PartInSITTable extends HyperElementTable {
		public PartInSITTable() {
			ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
			attributes.add(HyperElementTable
					.createClientProperty(
							"bb2.packBoxItemPk.pfReceiverNumber",
							EngineeringUtil.getString("PartInSITUI.PFReceiver"),
							false, new ProformaReceiverRenderer()));
			attributes.add(HyperElementTable
					.createClientProperty(
							"bb2.packBoxItemPk.packingBoxNumber",
							EngineeringUtil.getString("PartInSITUI.Box"), false,
							new PrPackingBoxRenderer()));
			attributes.add(HyperElementTable
					.createClientProperty(
							"bb2.qtyInSit",
							EngineeringUtil.getString("PartInSITUI.SIT"),
							false, new RightRenderer()));
			attributes.add(HyperElementTable
					.createClientProperty(
							"bb2.arrivalDate",
							EngineeringUtil
									.getString("PartInSITUI.ArrivalDate"),
							false, new DateRenderer()));
			attributes.add(HyperElementTable
					.createClientProperty(
							"bb2.deliveryDate",
							EngineeringUtil.getString("PartInSITUI.Delivery"),
							false, new DateRenderer()));
			attributes
					.add(HyperElementTable
							.createClientProperty(
									"bb2.packBoxItemPk.purchaseOrderNumber",
									EngineeringUtil.getString("PartInSITUI.PO"),
									false, new PoRenderer()));
			attributes
					.add(HyperElementTable
							.createClientProperty(
									"bb2.packBoxItemPk.purchaseOrderItemNumber",
									EngineeringUtil
											.getString("PartInSITUI.POItem"),
									false, new CenteredRenderer()));
			attributes.add(HyperElementTable
					.createClientProperty(
							"bb2.shipToId",
							PurchasingUtil.getString("RfqDetailPrintUI.shipToId"), false,
							new DepartmentRenderer()));
			attributes
					.add(HyperElementTable
							.createClientProperty(
									"bb2.vendorId",
									EngineeringUtil
											.getString("PartInSITUI.VendorID"),
									false, new VendorRenderer()));
			registerElementClassAttributes(BB2Node.class, attributes);
			initExtendColumn();
		}
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// A new generator is created on each call, so it captures vo and the table sort as they
		// are at print time.
		return new PartInSITUIPrintGenerator(this);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	@Override
	public Object[] getTemplatePrintData() {
		// A single-element array holding the current vo; it is null if no result has been loaded
		// yet.
		return new Object[]{vo};
	}
	
	public boolean isShowMRP(){
		return true;
	}
}
