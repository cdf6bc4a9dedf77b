/*
 * Renders one customer/vendor address record as a PDF report built from iText tables. The
 * constructor takes the record from the settings pane and fetches its balance totals once, and
 * every section method reads these two shared fields. addCustomInfo drives the report: it adds the
 * sections in a fixed order. The general, multilingual, contact and carrier sections have no
 * checkbox; the customer, vendor, quality, sales-catalog and sales-code sections are added only
 * when the matching checkbox on the settings pane is selected. Most sections are four-column
 * label/value grids; list sections either build cells row by row or convert a display table
 * through ItextTableBuilder.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.BB2Util;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.CustomerVendorDescriptionVO;
import bb.common.ManufacturerContactVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressSalesCodeTable;
import bb.gui.addr.AddressUtil;
import bb.gui.base.VendorQualityStatusComboBox;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

/**
 * Supplies the report body to TemplateGenerator through addCustomInfo; getPhraseFromText, used for
 * every label and value here, is inherited from that base.
 */
public class CVAddressPrintGenerator extends TemplateGenerator {

	/**
	 * Settings pane that provides the record through getData and the checkboxes read in
	 * addCustomInfo; the checkbox state is read when rendering runs, not in the constructor, so
	 * the pane must stay reachable for the generator's lifetime.
	 */
	private CVAddressPrintSettingPane parent = null;
	
	/**
	 * Record being printed, set once in the constructor; every section takes its id or field
	 * values from it.
	 */
	CustomerVendorAddressVO vo = null;
	/**
	 * Totals for the record (currency, receivable and payable balances, payment due), read only by
	 * the customer and vendor sections and by their money helper.
	 */
	CustomerVendorAddressTotalInfo info = null;

	/**
	 * parent.getData() must return a CustomerVendorAddressVO or the cast throws
	 * ClassCastException. The totals are looked up with the record id and addressUI.type here, so
	 * they are a snapshot taken at construction and are not refreshed when the PDF is rendered
	 * later.
	 */
	public CVAddressPrintGenerator(CVAddressUI addressUI, CVAddressPrintSettingPane parent) {
		this.parent = parent;
		vo = (CustomerVendorAddressVO) parent.getData();
		info = CVAddressActionManager.getCVAddressTotalInfo(vo.getId(),addressUI.type);
	}

	/**
	 * Centred, localised heading in the size-15 title font; the two trailing line breaks leave
	 * blank space between the heading and the main table.
	 */
	protected void addMainTitles(Document document) throws Exception {
		Paragraph paragraph = new Paragraph();
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.add(getPhraseFromText(
				AddressUtil.getString("CVAddressUIGeneralPane.CustomerVendorAddressBook"),
				PrintConstant.TITLE_FONT_15));
		paragraph.add("\n\n");
		document.add(paragraph);
	}

	/**
	 * One row per language description of the record, in eight columns. The relative widths
	 * 15,14,25,25,14,10,10,10 sum to 123, so each address column takes about 20% of the page width
	 * and state, zip and country about 8% each. When the description list is null or empty it
	 * returns before building anything, so no header-only table is printed.
	 */
	protected void addMultilingualTable(Document document) throws Exception {
		if (vo.getMultiDescription() == null || vo.getMultiDescription().isEmpty())
			return;
		PdfPTable table = new PdfPTable(8);
		table.setWidthPercentage(100);
		table.setWidths(new int[] { 15, 14, 25, 25, 14, 10, 10, 10 });
		// A single cell object acts as the template for every header and data cell: each addCell
		// uses the phrase and alignment set at that moment, so the order of the
		// setHorizontalAlignment calls below decides how each column is aligned.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.Language"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.Name"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.Address1"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.Address2"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.City"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.State"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.Zip"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				AddressUtil.getString("CVAddressMultilingualTable.Country"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		// Alignment per data row: the language cell takes whatever alignment is current, which is
		// centred from the header on the first row and centred again from the end of the previous
		// row after that. Name, both address lines and city are left-aligned; state, zip and
		// country are centred. Each row adds exactly eight cells, so rows stay in step with the
		// eight columns.
		Iterator it = vo.getMultiDescription().iterator();
		while (it.hasNext()) {
			CustomerVendorDescriptionVO desc = (CustomerVendorDescriptionVO) it.next();
			// The language code from the description's key is printed as a locale display name
			// through ClientUtil, the same conversion the main table uses.
			cell.setPhrase(getPhraseFromText(ClientUtil
					.getLocaleDisplayNameByCode(desc.getPk().getLanguage()),
					PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setPhrase(getPhraseFromText(desc.getName(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(desc.getAddressOne(),
					PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(desc.getAddressTwo(),
					PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(desc.getCity(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setPhrase(getPhraseFromText(desc.getState(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(desc.getZip(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(desc.getCountry(),
					PrintConstant.VALUE_FONT));
			table.addCell(cell);
		}

		// Ten points of space after the table separate it from the next section; every grid
		// section here ends the same way.
		table.setSpacingAfter(10);
		document.add(table);
	}

	/**
	 * General section with four columns of label/value pairs, two pairs per row. Widths
	 * 10,20,10,20 give each label a sixth of the width and each value a third. Sixteen pairs fill
	 * eight rows, and the comments label plus a value spanning three columns fill the ninth. Cells
	 * fill left to right, so the order of the pairs decides which half a field lands in: ID, name,
	 * address lines, city, state, zip and country on the left, weight unit, phones, fax, email,
	 * tax id, language and currency on the right. Inserting or removing one pair moves every later
	 * field to the other half.
	 */
	protected void addMainTable(Document document) throws Exception {
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[] { 10, 20, 10, 20 });
		PdfPCell cell = new PdfPCell();
		// Only the label template is right-aligned so each label sits against its value; value
		// cells are created fresh each time and keep the PdfPCell default alignment.
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.ID"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getId(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.WeightUnit"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getWeightUnit(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Name"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getName(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.OfficePhone"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getPhone(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Address1"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getAddress(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.OfficePhone2"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getPhone2(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Address2"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getAddress2(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.OfficeFax"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getFax(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.City"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCity(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.OfficeEmail"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getEmail(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.State"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getState(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.TaxID"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getTaxId(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Zip"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getZip(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Language"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The stored language code is shown as a locale display name via ClientUtil rather than as
		// the raw code.
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getLocaleDisplayNameByCode(vo.getLanguage()), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Country"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCountry(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Currency"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCurrency(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIGeneralPane.Comments"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		
		// The comments value spans the three remaining columns so the last row is filled
		// completely.
		PdfPCell totalCell = new PdfPCell(getPhraseFromText(vo.getComments(), PrintConstant.VALUE_FONT));
		totalCell.setColspan(3);
		table.addCell(totalCell);

		table.setSpacingAfter(10);
		document.add(table);
	}

	/**
	 * Customer section. A title row spans all four columns, then eighteen label/value pairs fill
	 * nine rows, and the customer comments close the table with a three-column span. Widths
	 * 10,8,10,8 sum to 36, so each label column takes about 28% and each value column about 22%.
	 * Money figures are built by getPdfPCellByCurrencyAndTotal from the currency and receivable
	 * figures held in info.
	 */
	protected void addCustomerTable(Document document) throws Exception {
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[] { 10, 8, 10, 8 });
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerInfo"), PrintConstant.COLUMN_FONT));
		// The title uses colspan 4 to take a whole row. The colspan is set back to 1 straight
		// after because the same template cell is reused for every label below.
		cell.setColspan(4);
		table.addCell(cell);

		cell.setColspan(1);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerType"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerFlag(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerTerms"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerTerms(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Salesman"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getSalesman(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CreditLimit"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// A null credit limit prints the literal "0.00" without going through the formatter; any
		// other value is formatted by ClientUtil with two decimal places.
		table.addCell(new PdfPCell(getPhraseFromText((vo.getCustomerCreditLimit()==null?"0.00":ClientUtil.getNumberStringWithTwoDigits(vo.getCustomerCreditLimit())), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerAccountNoForUs"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerAccount(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.TotalBalance"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The balance is printed after info's currency code. When the currency is empty or the
		// balance is null, the helper prints a bare "0.00".
		table.addCell(getPdfPCellByCurrencyAndTotal(info.getCurrency(),info.getARCurrentBalance()));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerIncoterm"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerIncoterm(), PrintConstant.VALUE_FONT)));
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.PastDue"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(getPdfPCellByCurrencyAndTotal(info.getCurrency(),info.getARPaseDueBalance()));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.DepositBank"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerDepositBank(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerPlacePort"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerIncotermPlacePort(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerDiscount"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(vo.getCustomerDiscount()), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerTaxCode"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);			
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerTaxCode(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerSalesTaxRateby"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(vo.getCustomerTaxRate()), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Saleslast12Months"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(getPdfPCellByCurrencyAndTotal(info.getCurrency(),info.getARSalesOrder12Months()));
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("UWCVAddressVendorInfoPane.DutyFree"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// Duty-free status prints as the literal text "YES" or "NO", not through the localised
		// strings.
		table.addCell(new PdfPCell(getPhraseFromText(vo.isDutyFree()?"YES":"NO", PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("UWCVAddressVendorInfoPane.ValidDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getValidDate()), PrintConstant.VALUE_FONT)));
					
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.PaymentsDue"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		String due = null;
			// The payment-due value passes through ClientUtil.getNullString and is printed without
			// the "days" suffix that the vendor table adds.
			due = ClientUtil.getNullString(info.getARPaymentDue());
		table.addCell(new PdfPCell(getPhraseFromText(due, PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Standardshippingtimeindays"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// Shipping days become text by concatenation with an empty string.
		table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerShippingDays()+"", PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerComments"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		PdfPCell commentsCell = new PdfPCell(getPhraseFromText(vo.getCustomerComments(), PrintConstant.VALUE_FONT));
		commentsCell.setColspan(3);
		table.addCell(commentsCell);
		
		table.setSpacingAfter(10);
		document.add(table);
	}

	/**
	 * Vendor section, laid out like the customer section: a title row, eighteen pairs in nine
	 * rows, then a closing row. Here the vendor comments fill a single value cell inside the grid,
	 * and the critical level takes the three-column span at the end. Balances and the twelve-month
	 * purchase figure come from the payable values in info.
	 */
	protected void addVenderTable(Document document) throws Exception {
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[] { 10, 8, 10, 8 });
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("UWCVAddressVendorInfoPane.VendorInfo"), PrintConstant.COLUMN_FONT));
		cell.setColspan(4);
		table.addCell(cell);

		cell.setColspan(1);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.VendorType"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorFlag(), PrintConstant.VALUE_FONT)));
		

		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.VendorTerms"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorTerms(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.VendorAccountNumberforus"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorId(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.CreditLimit"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getVendorCreditLimit()), PrintConstant.VALUE_FONT)));

		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.VendorIncoterm"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorIncoterm(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.TotalBalance"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(getPdfPCellByCurrencyAndTotal(info.getCurrency(),info.getAPCurrentBalance()));
		
		cell
		.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.VendorPlacePort"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorIncotermPlacePort(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.PastDue"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(getPdfPCellByCurrencyAndTotal(info.getCurrency(),info.getAPPaseDueBalance()));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.DepositBank"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorDepositBank(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.VendorDiscount"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The discount is formatted by ClientUtil and suffixed with a percent sign; the tax rate
		// on the next pair is concatenated with "%" directly, without the formatter.
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(vo.getVendorDiscount())+"%", PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.VendorTaxRateby"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorTaxRate()+"%", PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Purchaseslast12Months"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(getPdfPCellByCurrencyAndTotal(info.getCurrency(),info.getAPPurchaseOrder12Months()));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.PaidDue"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The value is formatted as a number; when text is produced, a space and the localised
		// word for days are appended, e.g. 30 prints as "30" followed by that word.
		String due = null;
			due = ClientUtil.getNumberString(info.getAPPaymentDue());
		if(due!=null){
			table.addCell(new PdfPCell(getPhraseFromText(due+" "+AddressUtil.getString("CVAddressUI.days"), PrintConstant.VALUE_FONT)));}
		else
			table.addCell("");
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Standardshippingtimeindays"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorShippingDays()+"", PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Comments"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorComments(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.SpecialVendorCode"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getSpecialVendorCode(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.QualityStatus"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The stored quality status is shown as the localised text returned by
		// VendorQualityStatusComboBox.getI18nString.
		table.addCell(new PdfPCell(getPhraseFromText(VendorQualityStatusComboBox.getI18nString(vo.getQualityStatus()), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.VendorCategory"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorCategory(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUIVendorPane.CriticalLevel"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The critical level spans the three remaining columns to complete the final row.
		PdfPCell criticalCell = new PdfPCell(getPhraseFromText(vo.getCriticalLevel(), PrintConstant.VALUE_FONT));
		criticalCell.setColspan(3);
		table.addCell(criticalCell);
		
		
		table.setSpacingAfter(10);
		document.add(table);
	}
	
	/**
	 * Text cell for a money figure in the value font. The text stays "0.00" unless
	 * BB2Util.isNotEmptyString accepts the currency and the total is non-null; then it is the
	 * currency, a space and the total formatted by ClientUtil, e.g. "EUR" and 1250 give "EUR "
	 * followed by the formatted 1250. A missing currency therefore also shows "0.00" when an
	 * amount is present.
	 */
	private PdfPCell getPdfPCellByCurrencyAndTotal(String currency, Number total) {
		PdfPCell pdfPCell = null;
		String text = "0.00";
		if (BB2Util.isNotEmptyString(currency)&&(total!=null))
			text = currency+" "+ClientUtil.getNumberString(total);
		pdfPCell = new PdfPCell(getPhraseFromText(text, PrintConstant.VALUE_FONT));
		return pdfPCell;
	}
	
	/**
	 * Quality documents of category "ADDRESS_QA_DOC" for this record, ten columns wide. If the
	 * lookup fails, the helper has already shown the error and returned null. That case is treated
	 * like an empty result: the section is left out and the rest of the PDF is still produced. The
	 * widths sum to 156, so the description column gets 30/156, about 19%.
	 */
	protected void addQualityTable(Document document) throws Exception {
		Collection<AddressQualityDocumentsVO> result = getAddressQualityDocumentsByCategory("ADDRESS_QA_DOC", vo.getId());
		if (result == null || result.size() == 0)
			return;
		PdfPTable table = new PdfPTable(10);
		table.setWidthPercentage(100);
		table.setWidths(new int[] { 8, 16, 30, 20, 14, 8, 14, 16, 10, 20 });
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		// The heading spans all ten columns; the colspan is then set back to 1 for the column
		// headers and every data cell.
		cell.setColspan(10);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressPrintGenerator.DocumentInfo"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setColspan(1);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressQualityDocumentTable.ControlNumber"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressQualityDocumentTable.Type"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressQualityDocumentTable.UploadDate"),
				PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.ExpireDate"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.Description"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.Length"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.DocName"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.Extension"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.LastChangeUser"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil.getString("AddressQualityDocumentTable.LastChangeDate"),
						PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		// Every header and data cell here uses the template's centred alignment, and each document
		// adds exactly ten cells, matching the ten headers.
		Iterator it = result.iterator();
		while (it.hasNext()) {
			AddressQualityDocumentsVO qualityVO = (AddressQualityDocumentsVO) it.next();
			cell.setPhrase(getPhraseFromText(qualityVO.getIi().toString(),
					PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(qualityVO.getDocType(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			// Upload and expiry are printed in the local date format, while the last change
			// further on uses the local time format.
			cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(qualityVO
					.getUploadDate()),PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(qualityVO.getExpireDate()),PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(qualityVO.getDocumentDescription(),PrintConstant.VALUE_FONT));
			table.addCell(cell);
			// The document length is formatted as a number by ClientUtil before printing.
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(qualityVO
					.getDocumentLength()).toString(),PrintConstant.VALUE_FONT));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(qualityVO.getDocName(),PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(qualityVO.getDocumentExtension(),PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(qualityVO.getLastChangeUser(),PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(ClientUtil.getTimeLocalString(qualityVO.getLastChangeDate()),PrintConstant.VALUE_FONT));
			table.addCell(cell);
		}
		table.setSpacingAfter(10);
		document.add(table);
	}

	/**
	 * Contacts of the record in seven columns, skipped entirely when the list is null or empty.
	 * The widths sum to 110, so the comments column takes 38/110, about 35% of the width. Items
	 * may be customer/vendor contacts or manufacturer contacts; both expose the same getters and
	 * print in the same column order.
	 */
	protected void addContactsTable(Document document) throws Exception {
		if (vo.getContacts() == null || vo.getContacts().isEmpty())
			return;
		PdfPTable table = new PdfPTable(7);
		table.setWidthPercentage(100);
		table.setWidths(new int[] { 12, 10, 10, 13, 13, 14, 38 });

		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		// The heading spans all seven columns; the colspan is set back to 1 before the column
		// headers.
		cell.setColspan(7);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("CVAddressUICustomerPane.Contacts"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setColspan(1);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressContactsTable.Name"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressEmailTable.Title"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressContactsTable.Phone"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell
				.setPhrase(getPhraseFromText(AddressUtil
						.getString("AddressContactsTable.Mobile"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressContactsTable.Fax"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressContactsTable.Email"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		 
		// Alignment switches to left just before the Comments header and is never reset. The first
		// six headers are therefore centred, while the Comments header and every data cell after
		// it, in all columns, are left-aligned.
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(AddressUtil
				.getString("AddressContactsTable.Comments"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		
		Iterator it = vo.getContacts().iterator();
		while (it.hasNext()) {
			// Elements are checked by runtime type because the collection holds either contact
			// class; each printing branch adds exactly seven cells, one full row.
			Object item = it.next();
			if (item instanceof CustomerVendorContactVO) {
				CustomerVendorContactVO desc = (CustomerVendorContactVO) item;
				cell.setPhrase(getPhraseFromText(desc.getName(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getTitle(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getPhone(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell
						.setPhrase(getPhraseFromText(desc.getMobile(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getFax(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getEmail(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				
				cell.setPhrase(getPhraseFromText(desc.getComments(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
			} else if (item instanceof ManufacturerContactVO) {
				ManufacturerContactVO desc = (ManufacturerContactVO) item;
				cell.setPhrase(getPhraseFromText(desc.getName(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getTitle(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getPhone(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getMobile(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getFax(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getEmail(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(desc.getComments(),PrintConstant.VALUE_FONT));
				table.addCell(cell);
			}
			else 
				return;
		}
		table.setSpacingAfter(10);
		document.add(table);
	}

	/**
	 * Sales-catalog section. Results for this record's id (second argument an empty string) are
	 * loaded into a CVAddressSGTable, which is sized to the printable width and converted by
	 * ItextTableBuilder. The result is printed under a centred title. There is no emptiness check,
	 * so the title and the converted table are added whatever the result holds.
	 */
	protected void addSgTable(Document document) throws Exception {
		CVAddressSGTable table = new CVAddressSGTable();
		Collection data = SalesServerActionManager.getInstance().getSGPartCatalogResultsforCustomerID(
						vo.getId(), "");
		table.installTableData(data);
		// Printable width is the page width minus the left and right margins, truncated to int;
		// e.g. a 595-point page with 36-point margins gives 523. The height passed is a fixed 100.
		// The size is set before ItextTableBuilder is constructed from the table.
		table.setSize((int) (document.getPageSize().width() - document.leftMargin() - document
				.rightMargin()), 100);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();

		Paragraph title = new Paragraph(getPhraseFromText(AddressUtil.getString("CVAddressUI.SalesCatalog"),
						PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		// Only three points separate the title from its table so the two read as one block.
		title.setSpacingAfter(3);
		
		document.add(title);
		document.add(itemsTable);
	}
	
	/**
	 * Sales codes for the record id are loaded from SalesServerActionManager into an
	 * AddressSalesCodeTable, then sized, converted and titled exactly like the sales catalog. Like
	 * that section, it adds its title even when no codes are returned.
	 */
	protected void addSalesCodeTable(Document document) throws Exception {
		AddressSalesCodeTable table = new AddressSalesCodeTable();
		Collection data = SalesServerActionManager.getInstance().getSalesCodeByAddressId(
						vo.getId());
		table.installTableData(data);
		table.setSize((int) (document.getPageSize().width() - document.leftMargin() - document
				.rightMargin()), 100);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();

		Paragraph title = new Paragraph(getPhraseFromText(AddressUtil.getString("CVAddressPrintGenerator.SalesCode"),
						PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		title.setSpacingAfter(3);
		
		document.add(title);
		document.add(itemsTable);
	}
	
	/**
	 * Carrier section whose columns are defined by the CarrierVO.xml resource given to
	 * HyperElementTable. Unlike the two sections above, it returns before adding its title when
	 * the record has no carriers.
	 */
	protected void addCarrierTable(Document document) throws Exception {
		HyperElementTable	table = new HyperElementTable("/bb/gui/conf/resource/CarrierVO.xml");
		Collection carrier = AddressServerActionManager.getInstance().findCarriersByAddressId(
						vo.getId());
		if(carrier.isEmpty())
			return;
		
		table.installTableData(carrier);
		table.setSize((int) (document.getPageSize().width() - document.leftMargin() - document
				.rightMargin()), 100);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();

		// The carrier label is passed through StringUtil.removeLastColon before it becomes the
		// section title.
		Paragraph title = new Paragraph(getPhraseFromText(StringUtil.removeLastColon(AddressUtil.getString("CVAddressUICustomerPane.Carrier")),
						PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		title.setSpacingAfter(3);
		
		document.add(title);
		document.add(itemsTable);
	}

	/**
	 * The call order here is the page order of the sections. Checkbox state is read at this point,
	 * so it reflects the settings pane when rendering runs. The contact and carrier sections, and
	 * the calls before the customer section, have no checkbox; of these, the multilingual, contact
	 * and carrier sections leave themselves out when they have no data.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)	throws Exception {
		addHeadTable(writer, document);
		addMainTitles(document);
		addMainTable(document);
		addMultilingualTable(document);
		addAddressTable(document);
		addIncotermInfo(document);
		if(parent.cbCustomer.isSelected())
			addCustomerTable(document);
		if(parent.cbVendor.isSelected())
			addVenderTable(document);
		if(parent.cbQuality.isSelected())
			addQualityTable(document);
		addContactsTable(document);
		if(parent.cbSg.isSelected())
			addSgTable(document);
		if(parent.cbSalesCode.isSelected())
			addSalesCodeTable(document);
		addCarrierTable(document);
		addDescription(document);
	}
	
	/**
	 * Wraps the quality-document lookup. A ServerActionException is shown to the user through
	 * ClientUtil.showException and turned into a null result, which addQualityTable treats as
	 * having no documents. Any other exception propagates to the caller.
	 */
	private Collection<AddressQualityDocumentsVO> getAddressQualityDocumentsByCategory(String type, String id) {
		try {
			return QualityServerActionManager.getInstance().findAddressQualityDocumentsByCategory(type, id);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
	}
}
