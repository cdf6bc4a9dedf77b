/*
 * Builds the PDF page for one manufacturer record when it is printed from the manufacturer detail
 * window. The constructor takes the record from the settings pane once. addCustomInfo then writes,
 * in order, the head table, a two-column block of address fields, an optional contacts table,
 * incoterm info and a description. Whether contacts appear is read from the pane's checkbox at
 * generation time, and the step runs only when a contact list is present. The address block is
 * skipped entirely for a record without an ID.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressVO;
import bb.gui.addr.AddressContactsTable;
import bb.gui.addr.AddressUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class MfrAddressPrintGenerator extends TemplateGenerator {
	/**
	 * Settings pane this generator was built from; it is asked for the contacts choice while the
	 * page is built.
	 */
	private MfrAddressPrintSettingPane parent = null;

	private ManufacturerAddressVO vo = null;

	public MfrAddressPrintGenerator(MfrAddressPrintSettingPane parent) {
		this.parent = parent;
		// The record is cast and stored once here, so a different record placed in the pane later
		// is not seen by this instance.
		vo = (ManufacturerAddressVO) parent.getData();
	}

	@Override
	protected String getHeadTableTitle() {
		return null;
	}

	@Override
	protected boolean shouldRotate() {
		return false;
	}

	/**
	 * Fills an AddressContactsTable with the record's contacts and hides its first and last
	 * columns before converting it with ItextTableBuilder. It then writes a centred title,
	 * followed by the table at full page width.
	 */
	protected void addContactsTable(Document document) throws DocumentException {
		AddressContactsTable table = new AddressContactsTable(false, false);
		table.installTableData(vo.getContacts());

		table.getColumnByIndex(0).setVisible(false);
		table.getColumnByIndex(table.getColumnCount() - 1).setVisible(false);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable contactTable = builder.getItextTable();
		contactTable.setWidthPercentage(100);
		// iText needs one relative width per table column, so this six-entry array must match the
		// column count the builder produced, or setWidths throws DocumentException; e.g. the first
		// column gets 12 of 67 parts, about 18% of the width.
		contactTable.setWidths(new int[] { 12, 10, 10, 10, 10, 15 });
		Paragraph title = new Paragraph(getPhraseFromText(AddressUtil
				.getString("MfrAddressPrintGenerator.Contacts"),
				PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		// The title is added before the table so that it prints above it.
		document.add(title);
		document.add(contactTable);
	}

	/**
	 * Writes a heading and a borderless four-column table: label and value on the left, label and
	 * value on the right, eight such rows, then a comments row. The same two cell objects are used
	 * for every cell, so a property set on one (left border width, colspan) stays in effect for
	 * later cells until it is set again.
	 */
	protected void addManufacturerInformation(Document document)
			throws Exception {
		// Without an ID nothing of this block is written, the heading included.
		if (vo.getId() == null)
			return;

		// add manufacturer info on the left top
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_LEFT);
		p1.add(getPhraseFromText(AddressUtil
				.getString("MfrAddressPrintGenerator.ManufactureAddressBook"),
				PrintConstant.TITLE_FONT_15));
		p1.setSpacingAfter(8);
		document.add(p1);
		PdfPTable table1 = new PdfPTable(4);
		table1.setWidthPercentage(100);
		// Relative widths 10:30:10:25 out of 75 parts: each label column gets about 13%, the left
		// value column 40% and the right value column about 33%.
		table1.setWidths(new int[] { 10, 30, 10, 25 });
		table1.setSpacingAfter(10);
		PdfPCell cellName = new PdfPCell();
		cellName.setBorder(PdfPCell.NO_BORDER);
		cellName.setHorizontalAlignment(Element.ALIGN_RIGHT);
		PdfPCell cellValue = new PdfPCell();
		cellValue.setBorder(PdfPCell.NO_BORDER);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.ID"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getId(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// A 0.5 left border on the right-hand label separates the two halves of the row. It is
		// reset to 0 right after, so the next row's left label stays without it.
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrAddressPrintGenerator.Currency"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		// An empty value cell is still added: PdfPTable fills cells left to right, so skipping one
		// would shift every later cell into the wrong column.
		cellValue.setPhrase(getPhraseFromText("", PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 2

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.Name"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getName(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.OfficePhone"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText(vo.getPhone(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 3

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.Address1"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getAddressOne(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.OfficePhone2"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText(vo.getPhone2(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 4

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.Address2"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getAddressTwo(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.OfficeFax"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText(vo.getFax(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 5

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.City"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getCity(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.OfficeEmail"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText(vo.getEmail(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 6

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.State"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getState(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrAddressPrintGenerator.TaxID"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText("", PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 7

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.Zip"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getZip(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		// Rows 7 and 8 have no right-hand field, but blank label and value cells are still added
		// to complete the four cells of each row.
		cellName.setPhrase(getPhraseFromText("", PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText("", PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 8

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.Country"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellValue.setPhrase(getPhraseFromText(vo.getCountry(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		cellName.setBorderWidthLeft(0.5f);
		cellName.setPhrase(getPhraseFromText("", PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		cellName.setBorderWidthLeft(0);
		cellValue.setPhrase(getPhraseFromText("", PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		// Add Row 9

		cellName.setPhrase(getPhraseFromText(AddressUtil
				.getString("MfrInfoUIGeneralPane.Comments"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cellName);
		// Colspan 3 makes the comments value fill the remaining three columns, so the last row is
		// a label plus one wide cell. The setting stays on cellValue, so any cell added after this
		// one would also span three columns.
		cellValue.setColspan(3);
		cellValue.setPhrase(getPhraseFromText(vo.getComments(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cellValue);
		document.add(table1);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// The order of these calls is the order in which the sections appear in the document.
		addHeadTable(writer, document);

		// add manufacturer info on the left top
		addManufacturerInformation(document);

		// add contacts
		if (parent.isContactsPrinted() && vo != null
				&& vo.getContacts() != null)
			addContactsTable(document);

		// Incoterm info and the description are written whether or not contacts were.
		addIncotermInfo(document);

		addDescription(document);

	}

}
