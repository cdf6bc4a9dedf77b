/*
 * Prints the pick list of one work order item: a title line plus a parts table with location,
 * required, issued and onhand quantities, and an optional comments row per part. The static
 * addPickList does the real work and has no instance state, so other generators can append several
 * pick lists to one document; addCustomInfo simply calls it with this generator's data. An
 * instance gets its data either from a setting pane (whose data and comments checkbox are read
 * once, in the constructor) or directly from a result and a flag, in which case there is no pane.
 */
package bb.gui.ware.picklist;

import bb.common.WoItemPickListResult;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import twaver.ElementAttribute;

/**
 * Prints the pick list of one work order item: the item's number and one row per part to pick,
 * with its location, required, issued and onhand quantities, and the part comments when asked.
 */
public class WorkOrderPickListPrintGenerator extends TemplateGenerator {
	/**
	 * Set by both constructors; each hook dereferences it.
	 */
	private WoItemPickListResult vo = null;

	/**
	 * Taken once at construction, so ticking the checkbox afterwards does not change an
	 * already-built generator.
	 */
	private boolean printComments = false;

	/**
	 * Stays null with the direct constructor; getFileName checks for that.
	 */
	private WorkOrderPicklistPrintSettingPane settingPane = null;

	public WorkOrderPickListPrintGenerator(WorkOrderPicklistPrintSettingPane settingPane) {
		this.settingPane = settingPane;
		// The pane's data must be a WoItemPickListResult, otherwise the cast throws.
		this.vo = (WoItemPickListResult) settingPane.getData();
		this.printComments = settingPane.cbPrintComments.getValue();
	}

	/**
	 * Prints the given pick list, as one part of a longer document.
	 */
	public WorkOrderPickListPrintGenerator(WoItemPickListResult vo, boolean printComments) {
		this.vo = vo;
		this.printComments = printComments;
	}

	@Override
	protected String getHeadTableTitle() {
		// For work order 55, item 2 this gives "<Title>  55.2".
		return WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Title") + "  "
				+ vo.getWoItemPk().getWorkOrderNumber() + "." + vo.getWoItemPk().getWorkOrderItemNumber();
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		addPickList(document, vo, printComments);
	}

	/**
	 * Adds the title line and the parts table of one pick list to the document.
	 */
	static void addPickList(Document document, WoItemPickListResult vo, boolean printComments)
			throws Exception {
		// The title is also written into the document body, so each pick list in a multi-list
		// document carries its own heading in TITLE_FONT_8.
		document.add(new Paragraph(getPhraseFromText(WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Title")
				+ "  " + vo.getWoItemPk().getWorkOrderNumber() + "." + vo.getWoItemPk().getWorkOrderItemNumber(),
				PrintConstant.TITLE_FONT_8)));
		// A fresh table is built on each call, so consecutive pick lists share no rows or
		// attributes.
		HyperElementTable table = createTable();
		table.installTableData(vo.getItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		// There is a single option: the part comments at the "bb2.comments" path, printed only
		// when printComments is true.
		option.add(new PrintItemOption(printComments,
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Comments"), "bb2.comments"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);
	}

	private static HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk.partNumber",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Rev"), false, new CenteredRenderer()));
		// Only this column uses the overload without a renderer argument.
		attributes.add(HyperElementTable.createClientProperty("bb2.description",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.location",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Location"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.qtyRequired",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.QtyRequired"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.qtyIssued",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.QtyIssued"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onhand",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Onhand"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partUnit",
				WareHouseUtil.getString("WorkOrderPickListPrintGenerator.Unit"), false, new CenteredRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}

	@Override
	protected String getFileName() {
		// Without a pane the file is named after the work order number alone; for item 55.2 that
		// is "55", without the item number.
		return settingPane == null ? vo.getWoItemPk().getWorkOrderNumber() : settingPane.getPrintFileName();
	}
}
