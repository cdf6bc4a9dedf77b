/*
 * Builds the work-order part detail print, as PDF and as an Excel sheet, from the result the
 * setting pane resolved. For PDF, addCustomInfo writes a centered header table (work order,
 * reference documents and, when inventory cost may be viewed, BOM, issued and shortage costs) and
 * then calls addItemTable; addXLSData lays out the same data in sheet cells. Both paths pick items
 * through getFilteredItems, fill each item's MFG and MPN from the pm table, and render them
 * through a HyperElementTable loaded from one XML resource, shaped by the pane's choices.
 */
package bb.gui.wo.workorder;

import bb.common.PartPK;
import bb.common.RefdocVO;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.common.WorkOrderItemPartDetailResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CostRenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.VisibleFilter;

public class WorkOrderItemPartDetailUIPrintGenerator extends
		TemplateGenerator {

	/**
	 * Its controls (part selection, MFG/MPN flags, comment choice) are read each time a table is
	 * built, so their values at print time decide the output.
	 */
	WorkOrderItemPartDetailUIPrintSettingPane parent = null;
	WorkOrderItemPartDetailResult result = null;

	private boolean hasFilter;
	private VisibleFilter visibleFilter;

	public WorkOrderItemPartDetailUIPrintGenerator(
			WorkOrderItemPartDetailUIPrintSettingPane parent, boolean hasFilter,
			VisibleFilter visibleFilter) {
		this.parent = parent;
		// The result is cast once, here; later changes to the pane's data are not seen by this
		// generator.
		this.result = (WorkOrderItemPartDetailResult) parent.getData();

		this.hasFilter = hasFilter;
		this.visibleFilter = visibleFilter;
	}

	/**
	 * 对于inventory中的part，查找其相关的所用的MFG和MPN
	 */
	private void findItemsMfgAndMpn(
			Collection<WorkOrderItemPartDetailItemResult> items) {
		if (items != null) {
			Iterator<WorkOrderItemPartDetailItemResult> it = items.iterator();
			while (it.hasNext()) {
				WorkOrderItemPartDetailItemResult item = it.next();
				findItemsMfgAndMpn(item);
			}
		}
	}

	/**
	 * For an inventory part whose number is not NA, every pm row with that part number and type
	 * adds its id and mpn in row order, so rows (A, X) and (B, Y) give mfg A,B and mpn X,Y; any
	 * other item gets empty strings.
	 */
	private void findItemsMfgAndMpn(WorkOrderItemPartDetailItemResult item) {
		String mfg = "";
		String mpn = "";
		CompanySettingServerActionManager manager = CompanySettingServerActionManager
				.getInstance();
		if (item.getPartFrom().equals("INVENTORY")) {// 只有Inventory中的part才从PM中取MFG
			PartPK pk = item.getPartPk();
			if (!"NA".equals(pk.getPartNumber())) {// 非generic类型的part才从PM中取MFG
				// PN and PA are bound from the part key below, and all matching rows are fetched,
				// up to Integer.MAX_VALUE.
				String sql = "select id,mpn from pm where pn = :PN and pa = :PA ";
				HashMap parameters = new HashMap();
				parameters.put("PN", pk.getPartNumber());
				parameters.put("PA", pk.getPartType());

				try {
					Collection<Map> datas = manager.findAppDataBySql(sql,
							parameters, 0, Integer.MAX_VALUE);

					Map map;
					String _mfg;
					String _mpn;
					Iterator<Map> it = datas.iterator();
					while (it.hasNext()) {
						map = it.next();
						_mfg = (String) map.get("id");
						_mpn = (String) map.get("mpn");

						// The first row starts each list and later rows follow a comma, so no
						// leading separator appears.
						if (mfg.equals("")) {
							mfg = _mfg;
						} else {
							mfg = mfg + "," + _mfg;
						}

						if (mpn.equals("")) {
							mpn = _mpn == null ? "" : _mpn;
						} else {
							mpn = mpn + "," + _mpn;
						}
					}

				} catch (ServerActionException e) {
					// A failed query only prints the stack trace; printing goes on with the values
					// gathered so far.
					e.printStackTrace();
				}
			}
		}

		// Setting mfg and mpn
		if (item.getIssueVo() != null) {
			// This overwrites earlier values, so non-inventory and NA parts print blank MFG and
			// MPN; an item without an issue record is left as it was.
			item.getIssueVo().setMfg(mfg);
			item.getIssueVo().setMpn(mpn);
		}
	}

	/**
	 * The result's items as the part selection asks: index 1 keeps only the short items (issued
	 * below the quantity), index 2 drops them from a copy, and index 0 keeps every item.
	 */
	private Collection getFilteredItems() {
		Collection items = result.getItems();
		Vector shortItems = new Vector();

		// prepare the details if filted
		if (parent.txtPart.getSelectedIndex() == 1
				|| parent.txtPart.getSelectedIndex() == 2) {
			Iterator it = items.iterator();
			while (it.hasNext()) {
				WorkOrderItemPartDetailItemResult item = (WorkOrderItemPartDetailItemResult) it
						.next();
				// Short means issued below quantity: quantity 10 with 4 issued is short, 10 with
				// 10 issued is not.
				if (item.getQuantityIssued().compareTo(item.getQuantity()) < 0) {
					shortItems.addElement(item);
				}
			}
		}

		// filter the details according to the selected item
		if (parent.txtPart.getSelectedIndex() == 1) {
			items = shortItems;
		} else if (parent.txtPart.getSelectedIndex() == 2) {
			// Copying leaves the result's own collection intact; Vector.remove drops the element
			// equal to each short item, so the copy keeps only fully issued items.
			items = new Vector(items);
			Iterator it = shortItems.iterator();
			while (it.hasNext()) {
				items.remove(it.next());
			}
		}
		return items;
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		// Checking item collection size
		if (result.getItems() == null || result.getItems().size() <= 0) {
			// With no items nothing is added to the document, not even an empty table.
			return;
		}

		Collection items = getFilteredItems();

		// 查找for出现在应发物料中属于库存的物料的MFG和MPN
		this.findItemsMfgAndMpn(items);

		// The MFG column's flag follows the pane's MFG choice; the MPN flag is true only when that
		// choice is on and the MPN box is ticked, so MPN never prints without MFG.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option
				.add(new PrintItemOption(
						parent.txtPrintMFG.getValue(),
						EngineeringUtil
								.getString("PartManufacturerEditUI.MfrName"),
						"bb2.issueVo.mfg", true));
		option
				.add(new PrintItemOption(
						(parent.txtPrintMFG.getValue() && parent.txtPrintMPN
								.isSelected()),
						EngineeringUtil
								.getString("PartManufacturerEditUI.MfrPart"),
						"bb2.issueVo.mpn", true));

		// The Excel path loads the same resource, so column changes there reach both outputs.
		HyperElementTable table = new HyperElementTable(
				"/bb/gui/conf/resource/WorkOrderItemPartDetailItemResult.xml");
		if (this.hasFilter) {
			table.addVisibleFilter(visibleFilter);
		}
		table.getColumnByName("bb2.I18n:workorder:WOPartDetail.Detail")
				.setVisible(false); // hide detail column

		// The comments column stays only when the comment choice is on, which changes the column
		// count the widths below must match.
		if (!parent.cbPrintItemComments.getValue()) {
			table.getColumnByName("bb2.issueVo.comments").setVisible(false);
		}

		table.installTableData(items);

		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		builder.setPrintOption(option);
		builder.setPrintLine(true);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();

		// PdfPTable.setWidths needs one entry per table column; the arrays have 21 and 20 entries
		// and differ only by the 10 in seventh place.
		if (parent.cbPrintItemComments.getValue()) {
			itemsTable.setWidths(new int[] { 8, 8, 8, 5, 12, 15, 10, 5, 7, 7,
					8, 8, 8, 8, 8, 8, 5, 9, 10, 10, 9 });
		} else {
			itemsTable.setWidths(new int[] { 8, 8, 8, 5, 12, 15, 5, 7, 7, 8, 8,
					8, 8, 8, 8, 5, 9, 10, 10, 9 });
		}

		itemsTable.setSpacingBefore(0);
		document.add(itemsTable);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// One full-width column, one centered line per cell: the work-order line, then two cost
		// lines when cost may be viewed.
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);

		String refDocGar = "";

		// Each reference document adds order and item number joined by a dot plus two spaces, so
		// 100/2 and 101/1 give "100.2  101.1  ".
		Collection data = result.getRefDocTwoes();
		if (data != null) {
			Iterator it = data.iterator();
			while (it.hasNext()) {
				RefdocVO item = (RefdocVO) it.next();
				refDocGar += item.getTorderNumber() + "."
						+ item.getTitemNumber() + "  ";
			}
		}

		// add the first line

		String text = WorkOrderUtil
				.getString("WorkOrderItemPartDetailUIPrintGenerator.PartsDetailFor")
				+ "  "
				+ result.getWoItemPk().getWorkOrderNumber()
				+ "."
				+ result.getWoItemPk().getWorkOrderItemNumber()
				+ "  "
				+ WorkOrderUtil.getString("PickListForWOUI.RefDoc")
				+ refDocGar;
		PdfPCell woCell = new PdfPCell(getPhraseFromText(text,
				PrintConstant.VALUE_FONT));

		woCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(woCell);

		// Users without inventory-cost permission get only the first line.
		if (CostRenderer.canViewInventoryCost()) {
			// add the second line
			String avgCost = WorkOrderUtil
					.getString("WorkOrderUIGeneralPane.BOMAvgCost")
					+ ClientUtil.getNumberStringControlledDecimal(result
							.getBomCost())
					+ "       "
					+
					// 已领料平均费用
					WorkOrderUtil
							.getString("WorkOrderUIGeneralPane.IssuedAvgCost")
					+ "  "
					+ ClientUtil.getNumberStringControlledDecimal(result
							.getIssuedCost())
					+ "       "
					+
					// 缺少平均费用：
					WorkOrderUtil
							.getString("WorkOrderUIGeneralPane.ShortageAvgCost")
					+ "  "
					+ ClientUtil.getNumberStringControlledDecimal(result
							.getShortageCost());
			PdfPCell avtCostCell = new PdfPCell(getPhraseFromText(avgCost,
					PrintConstant.VALUE_FONT));
			avtCostCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(avtCostCell);

			// add the 3rd line
			String stdCost = WorkOrderUtil
					.getString("WorkOrderItemPartDetailUI.BOMStdCost")
					+ ClientUtil.getNumberStringControlledDecimal(result
							.getBomStdCost())
					+ "       "
					+
					// 已领料标准费用
					WorkOrderUtil
							.getString("WorkOrderUIGeneralPane.IssuedStdCost")
					+ "  "
					+ ClientUtil.getNumberStringControlledDecimal(result
							.getIssuedStdCost())
					+ "       "
					+
					// 缺少标准费用
					WorkOrderUtil
							.getString("WorkOrderUIGeneralPane.ShortageStdCost")
					+ "  "
					+ ClientUtil.getNumberStringControlledDecimal(result
							.getShortageStdCost());
			PdfPCell stdCostCell = new PdfPCell(getPhraseFromText(stdCost,
					PrintConstant.VALUE_FONT));
			stdCostCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(stdCostCell);
		}

		document.add(table);

		// The item table is added right after the header table, so items follow the header.
		addItemTable(document);
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(result.getPartPk()
				.getPartNumber(), 0);
		String refDocGar = "";

		Collection data = result.getRefDocTwoes();
		if (data != null) {
			Iterator it = data.iterator();
			while (it.hasNext()) {
				RefdocVO item = (RefdocVO) it.next();
				refDocGar += item.getTorderNumber() + "."
						+ item.getTitemNumber() + "  ";
			}
		}

		// Next free row: 0 for the header; with cost view it becomes 2 and 3 for the cost rows,
		// and the final row + 2 puts the table at row 5, or at row 2 without cost view.
		int row = 0;

		// add first line and avg cost:BOM/Issued/Shortage
		Label lbPart = new Label(0, 0, WorkOrderUtil
				.getString("WorkOrderItemPartDetailUIPrintGenerator.WO")
				+ "  "
				+ result.getWoItemPk().getWorkOrderNumber()
				+ "  "
				+ WorkOrderUtil.getString("PickListForWOUI.RefDoc")
				+ refDocGar, getFont8());
		sheet.addCell(lbPart);
		sheet.mergeCells(0, row, 3, row);

		// 增加权限控制，查看库存材料成本的权限
		if (CostRenderer.canViewInventoryCost()) {
			row = row + 2;// 空出一行
			// Each cost row has its label at 0 and value at 1, label merged over 2 to 3 and value
			// at 4, label merged over 5 to 6 and value at 7.
			sheet.addCell(new Label(0, row, WorkOrderUtil
					.getString("WorkOrderUIGeneralPane.BOMAvgCost"),
					getFont8()));
			sheet.addCell(new jxl.write.Number(1, row, result.getBomCost()
					.doubleValue(), this.getMoneyCellFormat()));

			sheet.addCell(new Label(2, row, WorkOrderUtil
					.getString("WorkOrderUIGeneralPane.IssuedAvgCost"),
					getFont8()));
			sheet.mergeCells(2, row, 3, row);
			sheet.addCell(new jxl.write.Number(4, row, result.getIssuedCost()
					.doubleValue(), this.getMoneyCellFormat()));

			sheet.addCell(new Label(5, row, WorkOrderUtil
					.getString("WorkOrderUIGeneralPane.ShortageAvgCost"),
					getFont8()));
			sheet.mergeCells(5, row, 6, row);
			sheet.addCell(new jxl.write.Number(7, row, result
					.getShortageCost().doubleValue(), this
					.getMoneyCellFormat()));

			row = row + 1;
			sheet.addCell(new Label(0, row, WorkOrderUtil
					.getString("WorkOrderItemPartDetailUI.BOMStdCost"),
					getFont8()));
			sheet.addCell(new jxl.write.Number(1, row, result.getBomStdCost()
					.doubleValue(), this.getMoneyCellFormat()));

			sheet.addCell(new Label(2, row, WorkOrderUtil
					.getString("WorkOrderUIGeneralPane.IssuedStdCost"),
					getFont8()));
			sheet.mergeCells(2, row, 3, row);
			sheet.addCell(new jxl.write.Number(4, row, result
					.getIssuedStdCost().doubleValue(), this
					.getMoneyCellFormat()));

			sheet.addCell(new Label(5, row, WorkOrderUtil
					.getString("WorkOrderUIGeneralPane.ShortageStdCost"),
					getFont8()));
			sheet.mergeCells(5, row, 6, row);
			sheet.addCell(new jxl.write.Number(7, row, result
					.getShortageStdCost().doubleValue(), this
					.getMoneyCellFormat()));
		}

		// add the table
		HyperElementTable table = new HyperElementTable(
				"/bb/gui/conf/resource/WorkOrderItemPartDetailItemResult.xml");
		if (this.hasFilter) {
			table.addVisibleFilter(visibleFilter);
		}

		if (!parent.cbPrintItemComments.getValue()) {
			table.getColumnByName("bb2.issueVo.comments").setVisible(false);
		}

		table.getColumnByName("bb2.I18n:workorder:WOPartDetail.Detail")
				.setVisible(false); // hide detail column

		// The items are filtered as in addItemTable.
		if (result.getItems() != null && result.getItems().size() > 0) {
			// Unlike the PDF path, an item-less result still gets the table, without data, written
			// to the sheet.
			Collection items = getFilteredItems();

			// 查找for出现在应发物料中属于库存的物料的MFG和MPN
			this.findItemsMfgAndMpn(items);

			table.installTableData(items);
		}

		// set width
		int[] width = null;
		// Widths are in characters for columns 0 onward: 18 with cost view, 15 otherwise.
		if (CostRenderer.canViewInventoryCost()) {
			width = new int[] { 8, 15, 10, 7, 12, 40, 12, 12, 12, 12, 12, 12,
					15, 12, 12, 12, 15, 8 };
		} else {
			width = new int[] { 8, 15, 10, 7, 12, 40, 12, 12, 12, 12, 12, 12,
					15, 12, 12 };
		}

		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}

		row = row + 2; // 空出一行

		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option
				.add(new PrintItemOption(
						parent.txtPrintMFG.getValue(),
						EngineeringUtil
								.getString("PartManufacturerEditUI.MfrName"),
						"bb2.issueVo.mfg", true));
		option
				.add(new PrintItemOption(
						(parent.txtPrintMFG.getValue() && parent.txtPrintMPN
								.isSelected()),
						EngineeringUtil
								.getString("PartManufacturerEditUI.MfrPart"),
						"bb2.issueVo.mpn", true));
		// The table starts at the row computed above, with the options deciding the MFG and MPN
		// columns.
		XlsPrintUtil.addTableToSheet(sheet, row, table, this, option);
	}

}
