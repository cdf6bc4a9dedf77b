/*
 * Renders one work center, held in vo from the constructor, as a PDF through addCustomInfo and as
 * an Excel sheet through addXLSData. Both start with the ID plus a properties title and a barcode
 * of the ID. Next come the twelve labelled values from getCellValues, two per row, then full-width
 * equipment and work-center description rows. After that, a vendor table appears when vendors
 * exist and the group flag is not set, and an items table with a summed work load appears when
 * items exist. The PDF can print both tables; the Excel sheet prints at most one, checking vendors
 * first.
 */
package bb.gui.man.workcenter;

import bb.common.BB2Util;
import bb.common.WorkCenterVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class WorkCenterPrintGenerator extends TemplateGenerator {
	private WorkCenterVO vo = null;

	public WorkCenterPrintGenerator(WorkCenterVO vo) {
		this.vo = vo;
	}

	/**
	 * This order is the page order: title and barcode, general table, vendors, then items.
	 */
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		addHeaderTitle(document);
		addGeneralInfoTable(document);
		addVendorTable(document);
		addWcItemTable(document);
	}

	private void addHeaderTitle(Document document) throws Exception {
		        String title = vo.getWorkCenterId() + " "
		            + ManufacturingUtil
		                .getString("WorkCenterUI.WorkCenterProperties");
		        Paragraph p = new Paragraph();
		        p.add(getPhraseFromText(title, PrintConstant.VALUE_FONT));
		        p.setAlignment(Element.ALIGN_CENTER);
		        document.add(p);
		        // The barcode encodes the work center ID and is centered below the title.
		        Image image = getBarcodeImage(vo.getWorkCenterId());
		        image.setAlignment(Element.ALIGN_CENTER);
		        document.add(image);
	}

	/**
	 * Values come out in the order they fill a two-column grid, left cell then right, so moving an
	 * entry shifts every later cell in both PDF and Excel. Each string is a localized label with
	 * the value appended.
	 */
	private List getCellValues() {
		// Each factor goes through String.valueOf and then Float.valueOf, so any numeric getter
		// type works; for example, 8 machine hours per day times 5 days gives 40.0. Text that does
		// not parse as a float throws NumberFormatException.
		float machineweekHours = Float
				.valueOf(String.valueOf(vo.getMachineHoursPerDay()))
				* Float.valueOf(String.valueOf(vo.getDaysPerWeek()));
		float workerWeekHours = Float
				.valueOf(String.valueOf(vo.getWorkerHoursPerDay()))
				* Float.valueOf(String.valueOf(vo.getDaysPerWeek()));
		List cellValues = new ArrayList();
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.WorkCenter")
				+ vo.getWorkCenterId());
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.MachinePayPerHour")
				+ vo.getMachinePay());
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.WorkCenterGroup")
				+ vo.getWorkCenterGroupId());
		cellValues
				.add(ManufacturingUtil
						.getString("WorkCenterUIGeneralPane.MachineLoad")
						+ ManufacturingUtil
								.getString("WorkCenterUIGeneralPane.machineQuantity")
						+ vo.getMachineQty()
						+ " "
						+ ManufacturingUtil
								.getString("WorkCenterUIGeneralPane.HousePerDayMachine")
						+ vo.getMachineHoursPerDay());
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.Department")
				+ vo.getDepartment());
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.WorkerPay")
				+ vo.getWorkerPay());
		cellValues.add(ManufacturingUtil
				.getString("MPurchasingHomePageByDateSearchPane.CompanyUnit")
				+ CompanyUnitComboBox.getCompanyUnitDisplay(vo.getCostCenter()));
		cellValues
				.add(ManufacturingUtil
						.getString("WorkCenterUIGeneralPane.LaborLoad")
						+ ManufacturingUtil
								.getString("WorkCenterUIGeneralPane.workerQuantity")
						+ vo.getWorkerQty()
						+ " "
						+ ManufacturingUtil
								.getString("WorkCenterUIGeneralPane.hoursPerDayWorker")
						+ vo.getWorkerHoursPerDay());
		// A type with no label of its own prints its code, as the screen shows it.
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.WorkCenterType")
				+ WorkCenterTypeRenderer.getTypeText(vo.getWorkCenterType()));
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.DaysperWeek")
				+ vo.getDaysPerWeek());
		cellValues.add(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.EquipmentID")
				+ vo.getEquipmentID());
		// Both weekly totals share this one cell, machine hours first and worker hours second.
		cellValues
				.add(ManufacturingUtil
						.getString("WorkCenterUIGeneralPane.HoursPerWeek")
						+ machineweekHours
						+ ManufacturingUtil
								.getString("WorkCenterUIGeneralPane.HoursPerWeek")
						+ workerWeekHours);
		return cellValues;
	}

	private void addGeneralInfoTable(Document document) throws Exception {
		// Two columns, so the twelve values fill six full rows before the full-width rows added
		// below.
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(99);
		List cellValues = getCellValues();
		for (Iterator it = cellValues.iterator(); it.hasNext();) {
			String value = (String) it.next();
			PdfPCell cell = new PdfPCell();
			cell.addElement(getPhraseFromText(value, PrintConstant.VALUE_FONT));
			table.addCell(cell);
		}
		PdfPCell cell = new PdfPCell();
		cell.setColspan(2);
		// A null equipment prints the label followed by a space and nothing else.
		cell.addElement(getPhraseFromText(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.EquipmentDescription")
				+ " "
				+ ((vo.getEquipment() == null) ? "" : vo.getEquipment()
								.getDescription()), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setColspan(2);
		cell.addElement(getPhraseFromText(ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.WorkCenterDescription")
				+ " " + vo.getDescription(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		table.setSpacingBefore(10);
		document.add(table);
	}

	private void addVendorTable(Document document) throws Exception {
		// Vendors print only when the list is non-null and non-empty and isNotEmptyString reports
		// the group flag as not set.
		if ((vo.getWorkCenterVendors() != null)
				&& !vo.getWorkCenterVendors().isEmpty()
				&& !BB2Util.isNotEmptyString(vo.getWorkCenterGroupFlag())) {
			String title = ManufacturingUtil.getString("WorkCenterUI.Vendors");
			Paragraph p = new Paragraph();
			p.setAlignment(Element.ALIGN_CENTER);
			p.add(getPhraseFromText(title, PrintConstant.VALUE_FONT));
			document.add(p);
			WorkCenterVendorTable vendorTable = new WorkCenterVendorTable(false);
			vendorTable.installTableData(vo.getWorkCenterVendors());
			ItextTableBuilder builder = new ItextTableBuilder(document,
					vendorTable);
			builder.setPrintBorder(true);
			PdfPTable table = builder.getItextTable();
			document.add(table);
		}
	}

	private void addWcItemTable(Document document) throws Exception {
		if ((vo.getWorkCenterItems() != null)
				&& !vo.getWorkCenterItems().isEmpty()) {
			String title = ManufacturingUtil.getString("WorkCenterUI.WorkCenter");
			Paragraph p = new Paragraph();
			p.setAlignment(Element.ALIGN_CENTER);
			p.add(getPhraseFromText(title, PrintConstant.VALUE_FONT));
			document.add(p);
			WorkCenterItemsTable itemsTable = new WorkCenterItemsTable();
			itemsTable.installTableData(vo.getWorkCenterItems());
			ItextTableBuilder builder = new ItextTableBuilder(document,
					itemsTable);
			builder.setPrintBorder(true);
			PdfPTable table = builder.getItextTable();
			document.add(table);
						
			// Sums getWorkLoad over every item, for example 1.5 and 2.25 give 3.75; an item with a
			// null work load makes BigDecimal.add throw NullPointerException.
			BigDecimal workLoad = BigDecimal.ZERO;
			Set<WorkCenterVO> set = vo.getWorkCenterItems();
			for (Iterator<WorkCenterVO> iter = set.iterator(); iter.hasNext();) {
				WorkCenterVO wcvo = iter.next();
				workLoad = workLoad.add(wcvo.getWorkLoad());
			}
			String total = GeneralUtil.getString("WorkCenterUI.WorkLoadTotal") 
								+ ClientUtil.getNumberStringWithTwoDigits(workLoad);		
			
			//work center item work load total
			p = new Paragraph();
			// The total sits right-aligned beneath the items table.
			p.setAlignment(Element.ALIGN_RIGHT);
			p.add(getPhraseFromText(total, PrintConstant.VALUE_FONT));
			document.add(p);				
		}
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the work center ID and inserted at index 0.
		WritableSheet sheet = workbook.createSheet(vo.getWorkCenterId(), 0);
		String title = vo.getWorkCenterId()
				+ " "
				+ ManufacturingUtil.getString("WorkCenterUI.WorkCenterProperties");
		// The title goes to row 1 and the barcode to column 0, row 2, so the grid below starts at
		// row 3.
		Label titleLabel = new Label(0, 1, title);
		sheet.addCell(titleLabel);
		addBarcodeExcelImage(sheet, vo.getWorkCenterId(), 0, 2);

		int row = 3;
		int column = 0;
		List cellValues = getCellValues();
		// column alternates between 0 and 1 and row advances after each pair, so the twelve values
		// fill rows 3 to 8 and row ends at 9 for the description rows.
		for (Iterator it = cellValues.iterator(); it.hasNext();) {
			String value = (String) it.next();
			Label lb = new Label(column, row, value);
			sheet.addCell(lb);
			column++;
			if (column > 1) {
				column = 0;
				row++;
			}
		}
		Label lb = new Label(0, row,
				ManufacturingUtil
						.getString("WorkCenterUIGeneralPane.EquipmentDescription")
						+ " "
						+ ((vo.getEquipment() == null) ? "" : vo
								.getEquipment().getDescription()));
		sheet.addCell(lb);
		// Merging columns 0 and 1 makes the description span the width of the two-column grid.
		sheet.mergeCells(0, row, 1, row);
		row++;
		lb = new Label(0, row, ManufacturingUtil
				.getString("WorkCenterUIGeneralPane.WorkCenterDescription")
				+ " " + vo.getDescription());
		sheet.addCell(lb);
		sheet.mergeCells(0, row, 1, row);
		row++;
		// The extra row++ leaves one empty row before the section title in column 1, and the table
		// starts on the row after the title. Because of the else-if, the items section is written
		// only when the vendor condition fails.
		if ((vo.getWorkCenterVendors() != null)
				&& !vo.getWorkCenterVendors().isEmpty()
				&& !BB2Util.isNotEmptyString(vo.getWorkCenterGroupFlag())) {
			row++;
			title = ManufacturingUtil.getString("WorkCenterUI.Vendors");
			lb = new Label(1, row, title);
			sheet.addCell(lb);
			row++;
			WorkCenterVendorTable vendorTable = new WorkCenterVendorTable(false);
			vendorTable.installTableData(vo.getWorkCenterVendors());
			XlsPrintUtil.addTableToSheet(sheet, row, vendorTable, this);
		} else if ((vo.getWorkCenterItems() != null)
				&& !vo.getWorkCenterItems().isEmpty()) {
			row++;
			title = ManufacturingUtil.getString("WorkCenterUI.WorkCenter");
			lb = new Label(1, row, title);
			sheet.addCell(lb);
			row++;
			
			WorkCenterItemsTable itemsTable = new WorkCenterItemsTable();
			itemsTable.installTableData(vo.getWorkCenterItems());
			// addTableToSheet returns the row after the table, and the total is placed in column 5
			// of that row.
			row = XlsPrintUtil.addTableToSheet(sheet, row, itemsTable, this);
			
			BigDecimal workLoad = BigDecimal.ZERO;
			Set<WorkCenterVO> set = vo.getWorkCenterItems();
			for (Iterator<WorkCenterVO> iter = set.iterator(); iter.hasNext();) {
				WorkCenterVO wcvo = iter.next();
				workLoad = workLoad.add(wcvo.getWorkLoad());
			}
			String total = GeneralUtil.getString("WorkCenterUI.WorkLoadTotal") 
								+ ClientUtil.getNumberStringWithTwoDigits(workLoad);		
			
			//work center item work load total
			lb = new Label(5, row, total);
			sheet.addCell(lb);
		}
		// Widens the two grid columns to 30 characters so the label-and-value strings stay
		// readable.
		sheet.setColumnView(0, 30);
		sheet.setColumnView(1, 30);
	}
}
