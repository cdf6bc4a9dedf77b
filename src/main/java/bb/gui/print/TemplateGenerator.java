/*
 * Builds printable business documents as PDF through iText and as spreadsheets through jxl, while
 * subclasses supply the content through hook methods such as getHeardTableData,
 * getAddressTableData, getIncotermInfo, addItemTable and addXLSData. generate opens a Document
 * over an in-memory stream and lets addCustomInfo lay out the head table, addresses, incoterms,
 * items and description in that order. It then keeps the bytes, or saves the file and opens or
 * prints it. An XLS print mode diverts to the workbook path instead. The output stream, page size,
 * result bytes and prepared cell formats are per-instance state. Static helpers switch fonts
 * between runs of letters/digits and other characters, and build Code 128 barcodes.
 */
package bb.gui.print;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.IncotermVO;
import bb.common.OrderBoilerplateVO;
import bb.common.PrintLogoVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.company.printlogo.PrintLogoActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperTable;
import bb.gui.swing.WaitingUI;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import twaver.TWaverUtil;

/**
 * An abstract class used for generate a pdf document and an excel file
 * 
 */
public abstract class TemplateGenerator {
	/**
	 * Key of the client property read by isPrintBlackBackground; only the exact value "false"
	 * turns the black title background off.
	 */
	public static final String PrintBlackBackground = "PrintBlackBackground";
	/**
	 * In-memory target of the current PDF. generate replaces it with a fresh stream on each run
	 * and closes it in its finally block; getOutPutStream exposes it to callers.
	 */
	ByteArrayOutputStream tempStream = null;
	/**
	 * Set only by setOutPutStream; while true, generate skips closing the Document, both after
	 * addCustomInfo and in its finally block.
	 */
	boolean isOutputStreamSet = false;
	// defines a default rectangle for this page
	Rectangle pageSize = PageSize.LETTER;
	/**
	 * Result bytes of the last run that asked for bytes. This is the PDF when generate runs with
	 * createByte or a print-to-byte setting, and the workbook bytes after either generateXls. It
	 * stays null until one of these happens.
	 */
	byte[] bytePdf = null;
	// fonts for excel
	private WritableCellFormat font8 = new WritableCellFormat(new WritableFont(
			WritableFont.ARIAL, 8));
	/**
	 * Alignment, borders and wrapping for these formats are applied in the constructor, where the
	 * WriteException that the jxl setters declare can be caught.
	 */
	private WritableCellFormat fontRight8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBorderRight8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBold8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	private WritableCellFormat fontBoldBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	/**
	 * Used for multi-line label text in sheets; the constructor gives it top-left alignment,
	 * wrapping and a thin border on every side.
	 */
	private WritableCellFormat fontBoldBorderWrap8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderCenter8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderRight8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	/**
	 * Gets only a thin red top border in the constructor, so a row written in it, like the three
	 * RedTop number, int and date formats, shows a red rule above it.
	 */
	private WritableCellFormat fontRedTop8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBoldItalic9 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 9, WritableFont.BOLD, true));
	private WritableCellFormat fontBoldCenter10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
	private WritableCellFormat fontBoldRight10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderCenterWrap10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
	private WritableCellFormat fontBorderCenter10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10));
	private WritableCellFormat fontBorderCenter12 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 12));
	private WritableCellFormat fontBoldBlack10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.WHITE));
	private WritableCellFormat fontBold12 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD));
	private WritableCellFormat fontBoldCenter14 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD));
	/**
	 * Courier, non-bold and italic (the fourth WritableFont argument), with wrapping and a thin
	 * border set in the constructor.
	 */
	private WritableCellFormat fontCourierBorderWrap8 = new WritableCellFormat(
			new WritableFont(WritableFont.COURIER, 8, WritableFont.NO_BOLD,
					true));
	private WritableCellFormat fontCourierBorder10 = new WritableCellFormat(
			new WritableFont(WritableFont.COURIER, 10));
	/**
	 * The three USD formats prefix a dollar sign; the currency getters return them only when the
	 * currency code is "USD" in any letter case.
	 */
	private WritableCellFormat fontCurrencyUSDBoldBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new NumberFormat("$#,##0.00"));
	private WritableCellFormat fontCurrencyUSDBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"$#,##0.00"));
	private WritableCellFormat fontCurrencyUSDBoldBorder10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD),
			new NumberFormat("$#,##0.00"));

	/**
	 * The currency getters pick these for "RMB" in any letter case. Their pattern equals that of
	 * the generic currency formats below, but they are separate objects.
	 */
	private WritableCellFormat fontCurrencyRMBBoldBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new NumberFormat("#,##0.00"));
	private WritableCellFormat fontCurrencyRMBBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"#,##0.00"));
	private WritableCellFormat fontCurrencyRMBBoldBorder10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD),
			new NumberFormat("#,##0.00"));

	private WritableCellFormat fontCurrencyBoldBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new NumberFormat("#,##0.00"));
	private WritableCellFormat fontCurrencyBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"#,##0.00"));

	/**
	 * Percent pattern, so a stored 0.125 shows as 12.50%.
	 */
	private WritableCellFormat fontPercentBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"#,##0.00%"));
	private WritableCellFormat fontCurrencyBoldBorder10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD),
			new NumberFormat("#,##0.00"));
	/**
	 * Four decimal places rather than two; for example 1234.5 shows as 1,234.5000.
	 */
	private WritableCellFormat fontNumberBoldBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new NumberFormat("#,##0.0000"));
	private WritableCellFormat fontNumberBoldBorder10 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD),
			new NumberFormat("#,##0.0000"));

	/**
	 * Text format that the constructor gives a pink background, used for highlighted cells in
	 * exported sheets.
	 */
	WritableCellFormat textCellHightlightFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8));
	WritableCellFormat numberCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"#,##0.0000"));
	WritableCellFormat moneyCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"#,##0.00"));
	WritableCellFormat intCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat("#,##0"));
	WritableCellFormat dateCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new DateFormat(
					"yyyy-MM-dd"));
	WritableCellFormat fontDateBold8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new DateFormat("yyyy-MM-dd"));
	WritableCellFormat fontDateBoldBorder8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new DateFormat("yyyy-MM-dd"));
	WritableCellFormat fontIntBold8 = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD),
			new NumberFormat("#,##0"));

	/**
	 * These formats pair the red top rule of fontRedTop8 with number, whole-number and date
	 * patterns, so a separated row can still carry typed values.
	 */
	WritableCellFormat numberRedTopCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat(
					"#,##0.0000"));
	WritableCellFormat intRedTopCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new NumberFormat("#,##0"));
	WritableCellFormat dateRedTopCellFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8), new DateFormat(
					"yyyy-MM-dd"));
	/**
	 * Bold text that the constructor makes centred, top-aligned and boxed; handed out by
	 * getTableHeaderFormat.
	 */
	WritableCellFormat tableHeaderFormat = new WritableCellFormat(
			new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));

	/**
	 * When true, generate sends the finished PDF to ClientUtil.createAndPrintFile instead of
	 * createAndOpenFile; it is set through setDirectlyPrint.
	 */
	private boolean directlyPrint = false;

	protected WritableCellFormat getFont8() {
		return font8;
	}

	protected WritableCellFormat getFontRight8() {
		return fontRight8;
	}

	protected WritableCellFormat getFontBoldBorderWrap8() {
		return fontBoldBorderWrap8;
	}

	protected WritableCellFormat getTextCellHightlightFormat() {
		return textCellHightlightFormat;
	}

	public WritableCellFormat getNumberCellFormat() {
		return numberCellFormat;
	}

	public WritableCellFormat getMoneyCellFormat() {
		return moneyCellFormat;
	}

	public WritableCellFormat getIntCellFormat() {
		return intCellFormat;
	}

	/**
	 * get date cell format with yyyy-MM-dd
	 * 
	 * @return
	 */
	public WritableCellFormat getDateCellFormat() {
		return dateCellFormat;
	}

	public byte[] getBytePdf() {
		return bytePdf;
	}

	/**
	 * Protected, so only subclasses are created. Prepares the shared cell formats once per
	 * generator. A WriteException from any setter is reported through ClientUtil.showException and
	 * ends the setup at that point, leaving the formats not yet configured with jxl defaults.
	 */
	protected TemplateGenerator() {
		try {

			font8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontRight8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontRight8.setAlignment(Alignment.RIGHT);

			fontBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontPercentBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBorderRight8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBorderRight8.setAlignment(Alignment.RIGHT);
			fontBorderRight8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontBold8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBoldBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBoldBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontBoldBorderWrap8.setVerticalAlignment(VerticalAlignment.TOP);
			fontBoldBorderWrap8.setAlignment(Alignment.LEFT);
			fontBoldBorderWrap8.setWrap(true);
			fontBoldBorderWrap8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontBoldBorderCenter8.setVerticalAlignment(VerticalAlignment.TOP);
			fontBoldBorderCenter8.setAlignment(Alignment.CENTRE);
			fontBoldBorderCenter8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontBoldBorderRight8.setVerticalAlignment(VerticalAlignment.TOP);
			fontBoldBorderRight8.setAlignment(Alignment.RIGHT);
			fontBoldBorderRight8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontRedTop8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontRedTop8.setBorder(Border.TOP, BorderLineStyle.THIN,
					Colour.RED);
			fontBoldCenter10.setAlignment(Alignment.CENTRE);
			fontBoldRight10.setAlignment(Alignment.RIGHT);
			fontBoldBorderCenterWrap10.setAlignment(Alignment.CENTRE);
			fontBoldBorderCenterWrap10.setWrap(true);
			fontBoldBorderCenterWrap10
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBoldBorderCenterWrap10.setBorder(Border.ALL,
					BorderLineStyle.THIN);

			fontBorderCenter10.setAlignment(Alignment.CENTRE);
			fontBorderCenter10.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontBorderCenter12.setAlignment(Alignment.CENTRE);
			fontBorderCenter12.setBorder(Border.ALL, BorderLineStyle.THIN);

			// The black background is paired with the white font colour declared above, so text in
			// this format stays readable.
			fontBoldBlack10.setBackground(Colour.BLACK);
			fontBoldCenter14.setAlignment(Alignment.CENTRE);

			fontCourierBorderWrap8.setWrap(true);
			fontCourierBorderWrap8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontCourierBorder10.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontCurrencyUSDBoldBorder8.setBorder(Border.ALL,
					BorderLineStyle.THIN);
			fontCurrencyUSDBoldBorder8
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontCurrencyUSDBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontCurrencyUSDBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);

			fontCurrencyUSDBoldBorder10.setBorder(Border.ALL,
					BorderLineStyle.THIN);
			fontCurrencyUSDBoldBorder10
					.setVerticalAlignment(VerticalAlignment.CENTRE);

			fontCurrencyRMBBoldBorder8.setBorder(Border.ALL,
					BorderLineStyle.THIN);
			fontCurrencyRMBBoldBorder8
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontCurrencyRMBBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontCurrencyRMBBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontCurrencyRMBBoldBorder10.setBorder(Border.ALL,
					BorderLineStyle.THIN);
			fontCurrencyRMBBoldBorder10
					.setVerticalAlignment(VerticalAlignment.CENTRE);

			fontCurrencyBoldBorder10.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontCurrencyBoldBorder10
					.setVerticalAlignment(VerticalAlignment.CENTRE);

			// non-currency Number
			fontNumberBoldBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontNumberBoldBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontNumberBoldBorder10.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontNumberBoldBorder10
					.setVerticalAlignment(VerticalAlignment.CENTRE);

			// for excel export
			this.textCellHightlightFormat.setBackground(Colour.PINK);
			this.textCellHightlightFormat
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.numberCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.moneyCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.intCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.dateCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			this.numberRedTopCellFormat
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.intRedTopCellFormat
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.dateRedTopCellFormat
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			// Each red-top format gets only its top edge set, in red; its other edges keep jxl's
			// default of no border.
			this.numberRedTopCellFormat.setBorder(Border.TOP,
					BorderLineStyle.THIN, Colour.RED);
			this.intRedTopCellFormat
					.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.RED);
			this.dateRedTopCellFormat
					.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.RED);
			this.fontDateBold8.setVerticalAlignment(VerticalAlignment.CENTRE);

			this.fontDateBoldBorder8
					.setVerticalAlignment(VerticalAlignment.CENTRE);
			this.fontDateBoldBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);

			this.tableHeaderFormat.setVerticalAlignment(VerticalAlignment.TOP);
			this.tableHeaderFormat.setAlignment(Alignment.CENTRE);
			this.tableHeaderFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
		} catch (WriteException e) {
			// Reports the failure to the user rather than throwing, so construction of the
			// subclass still completes.
			ClientUtil.showException(e);
		}
	}

	/**
	 * Shows the waiting dialog by delegating with showWaitingUI set to true.
	 */
	public final void generate(final Component parent, final boolean createByte)
			throws Exception {
		generate(parent, createByte, true);
	}

	/**
	 * Synchronized because each run reuses instance state (tempStream, pageSize, bytePdf), so two
	 * runs on one generator cannot interleave. Any exception inside is shown with
	 * ClientUtil.showException and not rethrown. The finally block closes the stream, restores the
	 * locale saved at entry and hides the waiting dialog, and it also runs on the early XLS
	 * return.
	 */
	public final synchronized void generate(final Component parent,
			final boolean createByte, boolean showWaitingUI) throws Exception {
		// The caller's locale is captured first because a print setting pane may switch
		// ClientContext to another language for the document text; the finally block puts this
		// value back.
		final Locale oldLocal = ClientContext.getLocale();
		Document document = null;
		final WaitingUI waiting = WaitingUI.getInstance();
		try {
			// The dialog is changed through invokeLater so the work runs on the Swing event
			// thread; the bar shows step 3 of 4 while the PDF is built.
			if (showWaitingUI)
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						waiting.getBar().setIndeterminate(false);
						waiting.getBar().setMaximum(4);
						waiting
								.getHeaderLabel()
								.setText(
										BB2Translator
												.getString(
														"TemplateGenerator.CreatingPDFdocument",
														oldLocal));
						waiting.getBar().setValue(3);
						waiting.setVisible(true);
					}
				});
			// Settings from a print dialog apply only when the parent is a PrintDetailSettingUI
			// whose pane is a PrintSettingPane. Any other parent keeps the current locale and the
			// stored page size, and takes the PDF path.
			if (parent instanceof PrintDetailSettingUI
					&& ((PrintDetailSettingUI) parent).getPrintSettingPane() instanceof PrintSettingPane) {
				PrintSettingPane settingPane = (PrintSettingPane) ((PrintDetailSettingUI) parent)
						.getPrintSettingPane();
				// XLS mode leaves before any Document exists, so the finally block only restores
				// the locale and hides the dialog; the page size below is not updated in that
				// case.
				if (settingPane.getPrintMode() == PrintFormatItem.XLS_FORMAT) {
					generateXls(settingPane, createByte);
					return;
				} else {
					ClientContext.setLocale(settingPane.getSelectedLocale());
				}
				// The chosen size is stored in the field, so it stays in effect for later runs on
				// this instance, including runs whose parent carries no settings.
				this.pageSize = settingPane.getPageSize();
			}
			PdfWriter pdfWriter = null;
			// Subclasses that return true from shouldRotate get the page in landscape;
			// addHeadTable also reads shouldRotate to choose its 260-point layout.
			if (shouldRotate())
				document = new Document(getPageSize().rotate());
			else
				document = new Document(getPageSize());
			// A fresh buffer for each run. PdfWriter.getInstance binds the writer to it, so
			// everything the document draws lands here.
			tempStream = new ByteArrayOutputStream();
			pdfWriter = PdfWriter.getInstance(document, tempStream);
			pdfWriter.setPdfVersion('5');
			// Without a handler from the subclass, a PrintPageEvents is built from the title, the
			// CO flag, rotation and the barcode option. A subclass handler of that type receives
			// only the barcode option, and only when one is given.
			if (getPageEvent() == null) {
				pdfWriter.setPageEvent(new PrintPageEvents(getHeadTableTitle(),
						isPrintCO(), shouldRotate(), true, true,
						getPrintBarCodeOption()));
			} else {
				PdfPageEventHelper event = getPageEvent();
				if (event instanceof PrintPageEvents
						&& getPrintBarCodeOption() != null) {
					((PrintPageEvents) event)
							.setPrintBarCodeOption(getPrintBarCodeOption());
				}
				pdfWriter.setPageEvent(event);
			}
			// Margins are set before open so that the first page uses them. With the defaults, the
			// content area starts 102 points below the top, plus 5 points per unit of
			// PrintConstant.getPrintSizeDiff.
			document.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(),
					getMarinBottom());
			document.addAuthor(ClientContext.getUserName());
			document.open();
			// All content, including subclass item tables, is laid out here, between open and
			// close.
			addCustomInfo(pdfWriter, document);
			// Closing the Document writes the final PDF structure into tempStream, which must
			// happen before the bytes are read below. The close is skipped when setOutPutStream
			// has set the flag.
			if (document != null && !isOutputStreamSet)
				document.close();
			if (showWaitingUI)
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						waiting
								.getHeaderLabel()
								.setText(
										BB2Translator
												.getString(
														"TemplateGenerator.StartingAdobeAcrobat",
														oldLocal));
						waiting.getBar().setValue(4);
					}
				});

			// Bytes are kept instead of opening a file when the caller asked for them through
			// createByte, or when the settings dialog requests print-to-byte.
			if ((createByte)
					|| ((parent instanceof PrintDetailSettingUI) && ((PrintDetailSettingUI) parent)
							.isPrintToByte()))
				bytePdf = getOutPutStream().toByteArray();
			else {

				// The name starts as getFileName, which returns the head table title unless
				// overridden. It is replaced by the settings pane's file name whenever the parent
				// carries a PrintSettingPane.
				String fileName = getFileName();
				if (parent instanceof PrintDetailSettingUI
						&& ((PrintDetailSettingUI) parent).getPrintSettingPane() instanceof PrintSettingPane)
					fileName = ((PrintSettingPane) ((PrintDetailSettingUI) parent)
							.getPrintSettingPane()).getPrintFileName();

				// remove error char
				String errorCode = "<>?|/\\:*\"";
				// Each listed character becomes a space; for example, a title "PO 12/3" becomes
				// the file name "PO 12 3". If the result is empty by ClientUtil.stringIsEmpty,
				// "temp" is used.
				for (int i = 0; i < errorCode.length(); i++) {
					fileName = fileName.replace(errorCode.charAt(i), ' ');
				}

				if (ClientUtil.stringIsEmpty(fileName)) {
					fileName = "temp";
				}
				if (directlyPrint)
					ClientUtil.createAndPrintFile(parent, fileName, ".pdf",
							getOutPutStream().toByteArray());
				else
					ClientUtil.createAndOpenFile(parent, fileName, ".pdf",
							getOutPutStream().toByteArray());
			}

			// Hook for subclasses, run only after the output step succeeds; an earlier exception
			// skips it.
			generateOver();
		} catch (Exception e) {
			ClientUtil.showException(e);
		} finally {
			// Also runs on the XLS early return. Closing a ByteArrayOutputStream has no effect, so
			// getOutPutStream still returns readable bytes afterwards.
			if (tempStream != null)
				tempStream.close();
			if (document != null && !isOutputStreamSet)
				document.close();
			// Restores the locale captured at entry, undoing the language chosen in the settings
			// pane.
			ClientContext.setLocale(oldLocal);
			if (showWaitingUI) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						waiting.setVisible(false);
					}
				});
			}
		}
	}

	/**
	 * Same as generate(parent, false, true): the PDF goes to a file unless the settings request
	 * bytes.
	 */
	public final void generate(final Component parent) throws Exception {
		generate(parent, false);
	}

	/**
	 * Hook; returning true prints the document in landscape.
	 */
	protected boolean shouldRotate() {
		return false;
	}

	/**
	 * generate reads the page size through this method, so an override fixes the size regardless
	 * of the choice stored from the settings pane.
	 */
	protected Rectangle getPageSize() {
		return pageSize;
	}

	/**
	 * Add Custom information to PDF
	 * 
	 * @param writer
	 * @param document
	 * @throws Exception
	 */
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// Order matters here. The head table is drawn at absolute coordinates above the top
		// margin, while the other four sections flow down the page in the order called, so
		// reordering them changes the printed layout.
		addHeadTable(writer, document);
		addAddressTable(document);
		addIncotermInfo(document);
		addItemTable(document);
		addDescription(document);
	}

	/**
	 * Top margin in points. For example, with a size difference of 2 it is 102 + 10 = 112, which
	 * leaves room above the body where addHeadTable draws.
	 */
	public int getMarinTop() {
		return 102 + PrintConstant.getPrintSizeDiff() * 5;
	}

	public int getMarinLeft() {
		return 18;
	}

	public int getMarinRight() {
		return 18;
	}

	public int getMarinBottom() {
		return 30;
	}

	/**
	 * Public entry point that fills a writer and Document set up by the caller with the same
	 * content as generate, without opening, closing or saving anything.
	 */
	public void print(PdfWriter writer, Document document) throws Exception {
		addCustomInfo(writer, document);
	}

	/**
	 * Should Print CO in the template
	 * 
	 * @return
	 */
	protected boolean isPrintCO() {
		// Passed to PrintPageEvents by generate when getPageEvent supplies no handler.
		return false;
	}

	/**
	 * add head table right after customer-vendor document title, such as the
	 * document number
	 * 
	 * @param writer
	 * @param document
	 * @throws Exception
	 */
	protected void addHeadTable(PdfWriter writer, Document document)
			throws Exception {
		// Four columns hold two label/value pairs per row. The total width is 180 points in
		// portrait and 260 when rotated; setWidths below only sets proportions against this total.
		PdfPTable table = new PdfPTable(4);
		table.setTotalWidth(260);
		if (!shouldRotate())
			table.setTotalWidth(180);
		// Entries are read as label, value, label, value. A null or empty list, or an odd count,
		// leaves the page without a head table.
		ArrayList<String> data = getHeardTableData();
		if (data == null || data.isEmpty()) {
			return;
		}
		if (data.size() % 2 == 1)
			return;

		float[] widths = { 0, 0, 0, 0 };
		// The index moves by two on each pass (once inside the addTableValue call, once in the
		// loop header), so i is always even at the top and i + 1 is a value. Pairs with i % 4 == 0
		// go to columns 0 and 1, the rest to columns 2 and 3. Each column keeps its widest text,
		// with labels measured bold at size 7 and values plain at size 6.
		for (int i = 0; i < data.size(); i++) {
			float width = getWidthPoint(data.get(i), 7);

			if (i % 4 == 0) {
				widths[0] = (width > widths[0]) ? width : widths[0];
				width = getWidthPoint(data.get(i + 1), false, 6,
						PrintConstant.BASE_FONT_EN);
				widths[1] = (width > widths[1]) ? width : widths[1];
			}
			if (i % 4 == 2) {
				widths[2] = (width > widths[2]) ? width : widths[2];
				width = getWidthPoint(data.get(i + 1), false, 6,
						PrintConstant.BASE_FONT_EN);
				widths[3] = (width > widths[3]) ? width : widths[3];
			}
			addTableValue(table, data.get(i++), data.get(i),
					PrintConstant.TITLE_FONT_7, PrintConstant.VALUE_FONT_6,
					false, 1);

		}
		// An odd number of pairs leaves the last row half full, so an empty pair completes it and
		// the row gets rendered.
		if (data.size() % 4 == 2)
			addTableValue(table, "", "", PrintConstant.TITLE_FONT_7,
					PrintConstant.VALUE_FONT_6, false, 1);
		// Small padding per column: 2 points after labels and 3 after values.
		widths[0] += 2;
		widths[1] += 3;
		widths[2] += 2;
		widths[3] += 3;
		float value = widths[0] + widths[1] + widths[2] + widths[3];
		// In portrait, if the measured total is under 106, the spare width up to 180 is split
		// evenly between the two value columns; a total of 100 gives each value column 40 more.
		// Otherwise the last value column is sized so the widths sum to 180. The table's right
		// edge sits on the right margin and its bottom 2 points above the content top.
		if (!shouldRotate()) {
			if (value < 106) {
				value = (180 - value) / 2;
				widths[1] += value;
				widths[3] += value;
			} else {
				widths[3] = 180 - widths[0] - widths[1] - widths[2];
			}
			table.setWidths(widths);
			table.writeSelectedRows(0, -1, document.right() - 180, document
					.top()
					+ table.getTotalHeight() + 2, writer.getDirectContent());
		} else {
			// The rotated layout follows the same scheme against 256, with the table placed 260
			// points left of the right margin.
			if (value < 256) {
				value = (256 - value) / 2;
				widths[1] += value;
				widths[3] += value;
			} else {
				widths[3] = 256 - widths[0] - widths[1] - widths[2];
			}
			table.setWidths(widths);
			table.writeSelectedRows(0, -1, document.right() - 260, document
					.top()
					+ table.getTotalHeight() + 2, writer.getDirectContent());
		}
	}

	/**
	 * add customer vendor addresses
	 * 
	 * @param document
	 * @throws Exception
	 */
	protected void addAddressTable(Document document) throws Exception {
		// Accepts 3, 6 or 9 entries: one to three (label, text) title pairs followed by their
		// addresses, in the index layouts used below. A null list or any other size prints
		// nothing.
		ArrayList list = getAddressTableData();
		if (list == null
				|| !(list.size() == 3 || list.size() == 6 || list.size() == 9))
			return;
		PdfPTable table = null;
		// One column: the title comes from entries 0 and 1 and the address from entry 2, with a
		// right border but no left border.
		if (list.size() == 3) {
			table = new PdfPTable(1);
			table.setWidthPercentage(100);
			addAddressTitle(table, (String) list.get(0), (String) list.get(1),
					false, true, 10);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(2), false,
					true, 2);
			document.add(table);
		} else if (list.size() == 6) {
			table = new PdfPTable(2);
			table.setWidthPercentage(100);
			addAddressTitle(table, (String) list.get(0), (String) list.get(1),
					false, true, 10);
			addAddressTitle(table, (String) list.get(2), (String) list.get(3),
					false, false, 20);

			// When isCompanyUseOnly is true, the first address cell shows only the name followed
			// by blank lines and the large "FOR COMPANY USE ONLY" notice. It uses addAddress's
			// padding except for a fixed 2-point left padding. A null address leaves just the
			// notice.
			if (this.isCompanyUseOnly()) {
				CustomerVendorAddressInfoVO address = (CustomerVendorAddressInfoVO) list.get(4);
				String text = "";
				if (address != null) {
					text = address.getName() + "\n\n\n";
				}
				Paragraph p = new Paragraph();
				Paragraph p2 = new Paragraph();
				p.add(getPhraseFromText(text, PrintConstant.TITLE_FONT_EN,
						PrintConstant.TITLE_FONT));
				p2
						.add(getPhraseFromText("FOR COMPANY USE ONLY",
								PrintConstant.TITLE_FONT_20));
				p.add(p2);
				PdfPCell cell = new PdfPCell(p);
				cell.setPadding(11f);
				cell.setPaddingLeft(2f);
				cell.setPaddingBottom(26f);
				cell.setLeading(0f, 1.2f);
				cell.setBorderWidthLeft(0);
				table.addCell(cell);
			} else {
				addAddress(table, (CustomerVendorAddressInfoVO) list.get(4),
						false, true, 2);
			}
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(5), false,
					false, 20);
			document.add(table);
		} else if (list.size() == 9) {

			table = new PdfPTable(3);
			table.setWidthPercentage(100);
			addAddressTitle(table, (String) list.get(0), (String) list.get(1),
					false, true, 10);
			addAddressTitle(table, (String) list.get(2), (String) list.get(3),
					false, true, 20);
			addAddressTitle(table, (String) list.get(6), (String) list.get(7),
					false, false, 20);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(4), false,
					true, 2);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(5), false,
					true, 20);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(8), false,
					false, 20);
			document.add(table);
		}
	}

	/**
	 * Hook; true replaces the first of two addresses with the company-use notice.
	 */
	protected boolean isCompanyUseOnly() {
		return false;
	}

	/**
	 * check if print black background
	 * 
	 * @return
	 */
	protected boolean isPrintBlackBackground() {
		// Reads the client property on every call. Anything other than the exact string "false",
		// including a missing property, keeps the black background.
		String printBlackBackground = ClientUtil
				.loadClientProperty(PrintBlackBackground);
		if (printBlackBackground != null
				&& "false".equals(printBlackBackground))
			return false;
		return true;
	}

	protected void addAddressTitle(PdfPTable table, String titleLabel,
			String titleText, boolean showLeftBorder, boolean showRightBorder,
			int leftPadding) {
		if (titleLabel == null)
			titleLabel = "";
		if (titleText == null)
			titleText = "";
		// Null label or text become empty, and the two are joined by two spaces.
		String text = titleLabel + "  " + titleText;
		PdfPCell cell = null;
		// With a black background the title uses the white fonts. Otherwise the regular title
		// fonts are used.
		if (isPrintBlackBackground()) {
			cell = new PdfPCell(getPhraseFromText(text,
					PrintConstant.TITLE_WHITEFONT_EN,
					PrintConstant.TITLE_WHITEFONT));
		} else {
			cell = new PdfPCell(getPhraseFromText(text,
					PrintConstant.TITLE_FONT_EN, PrintConstant.TITLE_FONT));
		}
		cell.setPaddingLeft(leftPadding);
		if (!showLeftBorder)
			cell.setBorderWidthLeft(0);
		if (!showRightBorder)
			cell.setBorderWidthRight(0);
		if (isPrintBlackBackground()) {
			cell.setBackgroundColor(Color.BLACK);
		}
		table.addCell(cell);
	}

	/**
	 * Hook; true adds a bank/account line and a tax payer ID line under each PDF address.
	 */
	protected boolean printAddressAccountInfo() {
		return false;
	}

	/**
	 * create PDF address table cell
	 * 
	 * @param table
	 * @param address
	 * @param showLeftBorder
	 * @param showRightBorder
	 * @param leftPadding
	 */
	protected void addAddress(PdfPTable table,
			CustomerVendorAddressInfoVO address, boolean showLeftBorder,
			boolean showRightBorder, int leftPadding) {
		String text = "";
		String phone = "";
		String addressAccountInfo = "";
		String taxPayerIDCode = "";
		// With a null address every part stays empty, so the cell keeps its padding and borders
		// but shows no text. Otherwise the block lists the name, two address lines, "city state
		// zip" and the country on separate lines, followed by a phone and fax line.
		if (address != null) {
			text = "" + address.getName() + "\n" + address.getAddress() + "\n"
					+ address.getAddress2() + "\n" + address.getCity() + " "
					+ address.getState() + " " + address.getZip() + "\n"
					+ address.getCountry() + "\n";
			phone = BB2Translator.getString("PrintPageEvents.Phone")
					+ address.getPhone()
					+ "  "
					+ BB2Translator.getString("PrintPageEvents.Fax")
					+ address.getFax();
			// setting the bank and account/vendor id by type
			if (address.getType().equals(Constant.CVAddressType.VENDOR)
					|| address.getType().equals("")
					|| address.getType().equals(Constant.CVAddressType.ALL)) {
				// Vendor, empty or ALL types show the vendor deposit bank and vendor ID. Any other
				// type shows the department bank and account. Both use the same localized label.
				addressAccountInfo = AddressUtil
						.getString("CVAddressUIGeneralPane.DepartmentDepositBankAndAccount")
						+ address.getVendorDepositBank()
						+ " "
						+ address.getVendorId();
			} else {
				addressAccountInfo = AddressUtil
						.getString("CVAddressUIGeneralPane.DepartmentDepositBankAndAccount")
						+ address.getDepartmentDepositBank()
						+ " "
						+ address.getDepartmentAccount();
			}
			taxPayerIDCode = AddressUtil
					.getString("CVAddressUIGeneralPane.TaxPayerIDCode")
					+ address.getTaxPayerIDCode();
		}
		// Each part is built separately with its own fonts: the main block uses the title fonts
		// and the other lines the size-8 title fonts.
		Paragraph p = new Paragraph();
		Paragraph p2 = new Paragraph();
		Paragraph p3 = new Paragraph();
		Paragraph p4 = new Paragraph();
		p.add(getPhraseFromText(text, PrintConstant.TITLE_FONT_EN,
				PrintConstant.TITLE_FONT));
		p2.add(getPhraseFromText(phone, PrintConstant.TITLE_FONT_EN_8,
				PrintConstant.TITLE_FONT_8));
		p.add(p2);
		if (this.printAddressAccountInfo()) {
			p3.add(getPhraseFromText(addressAccountInfo,
					PrintConstant.TITLE_FONT_EN_8, PrintConstant.TITLE_FONT_8));
			p.add(p3);
			p4.add(getPhraseFromText(taxPayerIDCode,
					PrintConstant.TITLE_FONT_EN_8, PrintConstant.TITLE_FONT_8));
			p.add(p4);
		}

		// 11 points of padding on every side, then the left and bottom values are overridden; the
		// leading is 1.2 times the font size.
		PdfPCell cell = new PdfPCell(p);
		cell.setPadding(11f);
		cell.setPaddingLeft(leftPadding);
		cell.setPaddingBottom(26f);
		cell.setLeading(0f, 1.2f);
		if (!showLeftBorder)
			cell.setBorderWidthLeft(0);
		if (!showRightBorder)
			cell.setBorderWidthRight(0);
		table.addCell(cell);
	}

	/**
	 * Uses a left padding of 20, matching the later columns in addAddressTable.
	 */
	protected void addAddress(PdfPTable table,
			CustomerVendorAddressInfoVO address, boolean showLeftBorder,
			boolean showRightBorder) {
		addAddress(table, address, showLeftBorder, showRightBorder, 20);
	}

	/**
	 * adds a label and text table cell in the PDF table
	 * 
	 * @param table
	 * @param label
	 * @param text
	 */
	protected void addTableValue(PdfPTable table, String label, String text) {
		// Null label or text print as empty. Both cells are set to no-wrap, so each stays on one
		// line.
		if (text == null)
			text = "";
		if (label == null)
			label = "";
		PdfPCell cell = new PdfPCell(getPhraseFromText(label,
				PrintConstant.TITLE_FONT_EN_8, PrintConstant.TITLE_FONT_8));
		cell.setNoWrap(true);
		table.addCell(cell);
		cell = new PdfPCell(getPhraseFromText(text,
				PrintConstant.VALUE_FONT_EN_8, PrintConstant.VALUE_FONT_8));
		cell.setNoWrap(true);
		table.addCell(cell);
	}

	/**
	 * Centred text in the size-8 value font with a 1-point border.
	 */
	protected void addTableValue(PdfPTable table, String text) {
		addTableValue(table, text, PrintConstant.VALUE_FONT_8,
				Element.ALIGN_CENTER);
	}

	protected void addTableValue(PdfPTable table, String text, Font font) {
		addTableValue(table, text, font, Element.ALIGN_CENTER);
	}

	protected void addTableValue(PdfPTable table, String text, Font font,
			int align) {
		addTableValue(table, text, font, align, 1);
	}

	protected void addTableValue(PdfPTable table, String text, Font font,
			int align, int borderWidth) {
		// An empty or null text is replaced by one space. getPhraseFromText returns an empty
		// phrase for empty input, while the space gives the cell one chunk in the chosen font.
		if (text == null || text.equalsIgnoreCase(""))
			text = " ";

		PdfPCell cell = new PdfPCell(getPhraseFromText(text, font));
		cell.setBorderWidth(borderWidth);
		cell.setHorizontalAlignment(align);
		// set the cell text centre
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);
	}

	/**
	 * adds a label and text table cell in the PDF table
	 * 
	 * @param table
	 * @param label
	 * @param text
	 */
	private void addTableValue(PdfPTable table, String label, String text,
			Font cnTitleFont, Font cnValueFont, boolean showBorder,
			int valueTopPadding) {
		if (text == null)
			text = "";
		if (label == null)
			label = "";
		// With showBorder false, the label drops its right border and the value its left, so the
		// pair reads as one cell. A non-zero valueTopPadding replaces the value's top padding;
		// addHeadTable passes 1.
		PdfPCell cell = new PdfPCell(getPhraseFromText(label, cnTitleFont));
		cell.setNoWrap(true);
		if (!showBorder)
			cell.setBorderWidthRight(0);
		table.addCell(cell);
		cell = new PdfPCell(getPhraseFromText(text, cnValueFont));
		cell.setNoWrap(true);

		if (valueTopPadding != 0) {
			cell.setPaddingTop(valueTopPadding);
		}
		if (!showBorder)
			cell.setBorderWidthLeft(0);
		table.addCell(cell);
	}

	/**
	 * Returns a label : text phrase for the PDF document with appropriate font
	 * setup
	 * 
	 * @param label
	 *            The label
	 * @param text
	 *            The text
	 * @return A phrase
	 */
	protected Phrase getLabelAndText(String label, String text) {
		// Uses the default title and value fonts.
		return getLabelAndText(label, text, PrintConstant.TITLE_FONT,
				PrintConstant.VALUE_FONT);
	}

	/**
	 * Returns a label : text phrase for the PDF document with appropriate font
	 * defined by user
	 * 
	 * @param label
	 *            The label
	 * @param text
	 *            The text
	 * @return A phrase
	 */
	protected Phrase getLabelAndText(String label, String text,
			Font cnLabelFont, Font cnTextFont) {
		// Each part is split into runs by getPhraseFromText, so mixed text gets matching fonts;
		// nulls become empty.
		if (text == null)
			text = "";
		if (label == null)
			label = "";
		Phrase phrase = new Phrase();
		phrase.add(getPhraseFromText(label, cnLabelFont));
		phrase.add(getPhraseFromText(text, cnTextFont));
		return phrase;
	}

	// add whitespace to end
	protected Phrase getLabelAndTextUnderline(String label, String text) {
		// Five spaces separate the label from the text. Only the text is underlined, and the
		// underline replaces any other style of the value font.
		if (text == null)
			text = "";
		if (label == null)
			label = "";
		Phrase phrase = new Phrase();
		phrase.add(getPhraseFromText(label + "     ", PrintConstant.TITLE_FONT));
		phrase.add(getPhraseFromTextUnderline(text, PrintConstant.VALUE_FONT));
		return phrase;
	}

	/**
	 * Hide one or more columns in a HyperTable
	 * 
	 * @param table -
	 *            The HyperTable to be hide the cell
	 * @param colnums -
	 *            The columns to hide
	 */
	public void setColumnVisible(HyperTable table, int[] colnums) {
		// Marks each listed column index invisible; columns not listed are left as they are.
		for (int i = 0; i < colnums.length; i++)
			table.getColumn(colnums[i]).setVisible(false);
	}

	/**
	 * inherit class shall re-override this method and provide a String which is
	 * used as title for the document
	 * 
	 * @return
	 */
	protected String getHeadTableTitle() {
		// Hook. The title is passed to PrintPageEvents, serves as getFileName's default, and is
		// written to sheets by printHeadTableTitle and by printHeadData.
		return "";
	}

	/**
	 * Hook; generate hands a non-null option to the page event, whether that is a new
	 * PrintPageEvents or one returned by getPageEvent.
	 */
	protected PrintBarCodeOption getPrintBarCodeOption() {
		return null;
	}

	/**
	 * inherit class shall re-override this method and provide the head table
	 * data
	 * 
	 * @return
	 */
	protected ArrayList<String> getHeardTableData() {
		// Hook read by addHeadTable for PDFs and by printHeadData for sheets; entries alternate
		// label and value.
		return null;
	}

	/**
	 * inherit class shall re-override this method and provide the address data
	 * 
	 * @return
	 */
	protected ArrayList<Object> getAddressTableData() {
		// Hook read by addAddressTable and the sheet printAddressInfo; see addAddressTable for the
		// 3, 6 and 9 entry layouts.
		return null;
	}

	/**
	 * add incoterm information to the PDF document
	 * 
	 * @param document
	 * @throws Exception
	 */
	protected void addIncotermInfo(Document document) throws Exception {
		// Expects alternating title and value entries; null prints nothing. The table has one
		// column per pair, so 6 entries give 3 columns.
		ArrayList<String> list = getIncotermInfo();
		if (list == null)
			return;
		PdfPTable table = new PdfPTable(list.size() / 2);
		table.setWidthPercentage(100);
		// Titles come from even indexes, since i moves by two, and values from odd indexes through
		// ++i. The first row therefore holds the titles and the second their values. Only the
		// first column keeps a left border.
		for (int i = 0; i < list.size(); i++) {
			boolean show = false;
			if (i == 0)
				show = true;
			addIncotermTitle(table, list.get(i++), show);
		}
		for (int i = 0; i < list.size(); i++) {
			boolean show = false;
			if (i == 0)
				show = true;
			addIncotermValue(table, list.get(++i), show);
		}
		document.add(table);

		// add incoterm description
		PrintIncotermDescOption option = getIncotermDescOption();
		// The description box follows the table, and only when a subclass supplies an option.
		if (option != null) {
			addIncotermDesc(document, option.isPrint(), option.getId());
		}
	}

	/**
	 * Adds an incoterm title cell to the table.
	 * 
	 * @param table
	 *            Table for adding title to
	 * @param label
	 *            Title to be printed in the table
	 * @param showLeftBorder
	 *            whether the left border is shown
	 */
	private void addIncotermTitle(PdfPTable table, String label, boolean showLeftBorder) {
		// Title cells have no bottom border and value cells no top border, so each title and its
		// value appear in a single box.
		if (label == null)
			label = "";
		PdfPCell cell = new PdfPCell(getPhraseFromText(label,
				PrintConstant.VALUE_FONT_6));
		cell.setNoWrap(true);
		cell.setPaddingLeft(5);
		cell.setPaddingBottom(0);
		if (!showLeftBorder)
			cell.setBorderWidthLeft(0);
		cell.setBorderWidthBottom(0);
		table.addCell(cell);
	}

	/**
	 * The left padding of 15, against 5 for titles, indents each value under its title.
	 */
	private void addIncotermValue(PdfPTable table, String text, boolean showLeftBorder) {
		if (text == null)
			text = "";
		PdfPCell cell = new PdfPCell(getPhraseFromText(text,
				PrintConstant.TITLE_FONT_8));
		cell.setNoWrap(true);
		if (!showLeftBorder)
			cell.setBorderWidthLeft(0);
		cell.setPaddingLeft(15);
		cell.setPaddingTop(0);
		cell.setPaddingBottom(3);
		cell.setBorderWidthTop(0);
		table.addCell(cell);
	}

	/**
	 * inherit class shall re-override this method and provide the incoterm info
	 * data
	 * 
	 * @return
	 */
	protected ArrayList<String> getIncotermInfo() {
		// Hook; see addIncotermInfo for the expected layout.
		return null;
	}

	/**
	 * add description to the PDF document,such as comments and ack.
	 * 
	 * 
	 * 
	 * @param document
	 * @throws Exception
	 */
	protected void addDescription(Document document) throws Exception {
	}
	
	/**
	 * Prints nothing unless isPrint is set and ClientUtil.isNullObject is false for bps. Each
	 * entry must be an OrderBoilerplateVO, and its text goes into a borderless row of a full-width
	 * one-column table.
	 */
	protected void addBp(Document document,boolean isPrint,Collection bps) throws Exception{
		if(!isPrint){
			return;
		}else{
			if(ClientUtil.isNullObject(bps)){
				return;
			}
		}

		PdfPTable bpTable = new PdfPTable(1);
		bpTable.setWidthPercentage(100);
		bpTable.setWidths(new int[]{100});
		PdfPCell cell = new PdfPCell();
		cell.setBorderWidth(0);
		
		Iterator it = bps.iterator();
		int ii = bps.size();
		while(it.hasNext()){
			OrderBoilerplateVO bp = (OrderBoilerplateVO)it.next();
			cell.setPhrase(getPhraseFromText(bp.getBplate(),PrintConstant.VALUE_FONT_8));
			bpTable.addCell(cell);
		}
		document.add(bpTable);
	}

	/**
	 * Never prints boilerplate, because it passes false and null for the boilerplate arguments.
	 */
	protected void addDescription(Document document, boolean isPrintComment,
			String comment, boolean isPrintNote, String note, boolean isPrintAck , boolean isPrintAuth)
			throws Exception {
		addDescription(document,isPrintComment,comment,isPrintNote,note,false,null,isPrintAck,isPrintAuth);
	}
	
	protected void addDescription(Document document, boolean isPrintComment,
			String comment, boolean isPrintNote, String note, boolean isPrintBp,Object bp , boolean isPrintAck , boolean isPrintAuth)
			throws Exception {
		// The comment and the private note each print as a label, a colon and a line break
		// followed by the text. Each prints only when enabled and when ClientUtil.isNullObject is
		// false for its text.
		if (isPrintComment && !ClientUtil.isNullObject(comment))
			document.add(new Paragraph(getLabelAndText(BB2Translator
					.getString("CommentNotePane.Comments")
					+ " : \n", comment, PrintConstant.VALUE_FONT_8,
					PrintConstant.VALUE_FONT_8)));
		if (isPrintNote && !ClientUtil.isNullObject(note))
			document.add(new Paragraph(getLabelAndText(BB2Translator
					.getString("CommentNotePane.PrivateNote")
					+ " : \n", note, PrintConstant.VALUE_FONT_8,
					PrintConstant.VALUE_FONT_8)));
		
		// Boilerplate prints only when bp is a Collection; any other value, including null, is
		// skipped.
		if(bp instanceof Collection){
			this.addBp(document, isPrintBp, (Collection)bp);
		}
		
		
		// Signature block of three columns, filled left to right. The first row draws a
		// bottom-border line in column 1 for the acknowledgement and in column 3 for the
		// authorised signature, with the middle column left empty as a gap. The next row holds the
		// matching captions. Disabled parts still get blank borderless cells so the columns stay
		// aligned.
		PdfPTable table = new PdfPTable(3);
		table.setSpacingBefore(30f);
		table.setWidthPercentage(100);
		PdfPCell cell;
		if (isPrintAck) {
			cell = new PdfPCell();
			cell.setBorderWidth(0);
			cell.setBorderWidthBottom(1);
			table.addCell(cell);
		} else {
			cell = new PdfPCell();
			cell.setBorderWidth(0);
			table.addCell(cell);
		}
		cell = new PdfPCell();
		cell.setBorderWidth(0);
		table.addCell(cell);
		if (isPrintAuth) {
			cell = new PdfPCell();
			cell.setBorderWidth(0);
			cell.setBorderWidthBottom(1);
			table.addCell(cell);
		} else {
			cell = new PdfPCell();
			cell.setBorderWidth(0);
			table.addCell(cell);
		}
		if (isPrintAck) {
			cell = new PdfPCell(getPhraseFromText(BB2Translator.getString("TemplateGenerator.Acknowledgement"),
					PrintConstant.VALUE_FONT_EN_8,PrintConstant.VALUE_FONT_8));
			cell.setBorderWidth(0);
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
		} else {
			cell = new PdfPCell();
			cell.setBorderWidth(0);
			table.addCell(cell);
		}
		cell = new PdfPCell();
		cell.setBorderWidth(0);
		table.addCell(cell);
		if (isPrintAuth) {
			cell = new PdfPCell(getPhraseFromText(BB2Translator.getString("TemplateGenerator.AuthorizedSignature"),
					PrintConstant.VALUE_FONT_EN_8,PrintConstant.VALUE_FONT_8));
			cell.setBorderWidth(0);
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
		} else {
			cell = new PdfPCell();
			cell.setBorderWidth(0);
			table.addCell(cell);
		}
		// The date caption is the seventh cell, so it opens a third row under the first column.
		cell = new PdfPCell(getPhraseFromText(BB2Translator.getString("TemplateGenerator.Date"),
				PrintConstant.VALUE_FONT_EN_8,PrintConstant.VALUE_FONT_8));
		cell.setBorderWidth(0);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(cell);
		document.add(table);
	}

	/**
	 * inherit class shall re-override this method and provide item table
	 * information
	 * 
	 * @param document
	 * @throws Exception
	 */
	protected void addItemTable(Document document) throws Exception {
	}

	/**
	 * Default PDF file name. generate replaces it with the settings pane's name when one is
	 * present, then turns unsuitable file-name characters into spaces.
	 */
	protected String getFileName() {
		return getHeadTableTitle();
	}

	/**
	 * Returns the output stream
	 * 
	 * @return
	 */
	public ByteArrayOutputStream getOutPutStream() {
		// Holds the current run's PDF. After generate finishes, the stream is closed but still
		// readable.
		return tempStream;
	}

	/**
	 * set the new stream
	 * 
	 * @param tempStream
	 *            the new stream
	 */
	protected void setOutPutStream(ByteArrayOutputStream tempStream) {
		// Besides replacing the field, sets the flag that makes generate skip both of its
		// Document.close calls.
		this.isOutputStreamSet = true;
		this.tempStream = tempStream;
	}

	/**
	 * add a incoterm description
	 * 
	 */
	protected void addIncotermDesc(Document document, boolean isPrint, String id)
			throws Exception {
		// Returns silently when printing is off, when the id is null or empty, or when the lookup
		// through SalesServerActionManager finds no incoterm. Otherwise the fixed English label
		// and the description share one padded full-width cell.
		if (!isPrint)
			return;
		if (id == null || "".equals(id)) {
			return;
		}
		IncotermVO incoterm = SalesServerActionManager.getInstance()
				.getIncotermById(id);
		if (incoterm == null) {
			return;
		}
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText("Incoterm Description:  ",
				PrintConstant.TITLE_FONT_8));
		p.add(getPhraseFromText(incoterm.getDescription(),
				PrintConstant.VALUE_FONT_8));
		PdfPCell cell = new PdfPCell(p);
		cell.setPaddingTop(4);
		cell.setPaddingBottom(4);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		document.add(table);
	}

	/**
	 * Hook; null skips the incoterm description. Otherwise the option's isPrint and getId are
	 * passed to addIncotermDesc.
	 */
	protected PrintIncotermDescOption getIncotermDescOption() {
		return null;
	}

	/**
	 * 
	 * @return PdfPageEventHelper Supply the PdfPageEventHelper instance for
	 *         temp stream
	 * 
	 */
	protected PdfPageEventHelper getPageEvent() {
		// Hook; null makes generate build a default PrintPageEvents.
		return null;
	}

	/**
	 * 
	 * @param table
	 * @param text
	 * @param align
	 */
	protected void addValueCell(PdfPTable table, String text, int align) {
		// Uses the column font; the cell keeps iText's default border and padding.
		addValueCell(table, text, align, PrintConstant.COLUMN_FONT);
	}

	/**
	 * 
	 * @param table
	 * @param text
	 * @param align
	 * @param font
	 */
	protected void addValueCell(PdfPTable table, String text, int align,
			Font font) {
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(align);
		cell.setPhrase(getPhraseFromText(text, font));
		table.addCell(cell);
	}

	/**
	 * 
	 * @param table
	 * @param text
	 */
	protected void addHeadCell(PdfPTable table, String text) {
		// Column header cell, centred and in the title fonts, with the text first passed through
		// StringUtil.removeLastColon.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(text),
				PrintConstant.TITLE_FONT_EN, PrintConstant.TITLE_FONT));
		table.addCell(cell);
	}

	/**
	 * add one cell for each of several paragraphs
	 * 
	 * @param table
	 * @param text
	 * @param font
	 * @param alignment
	 */
	protected void addParagraphCell(PdfPTable table, String[] text, Font font,
			int alignment) {
		// One cell per string, all sharing the same font, alignment and vertical centring. The
		// table's column count decides how the cells wrap into rows.
		for (String str : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(str, font));
			cell.setHorizontalAlignment(alignment);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);
		}
	}

	/**
	 * create the title for this print
	 * 
	 * @param title
	 * @return
	 */
	protected Paragraph getTitle(String title, Font font) {
		// Centred title followed by 10 points of space.
		Paragraph titlePara = new Paragraph();
		titlePara.setAlignment(Element.ALIGN_CENTER);
		titlePara.add(getPhraseFromText(title, font));
		titlePara.setSpacingAfter(10f);
		return titlePara;
	}

	/**
	 * Splits the text into runs of letters/digits and other characters, using
	 * enFont for the former and cnFont for the latter
	 * 
	 * @param text
	 * @param enFont
	 * @param cnFont
	 * @return
	 */
	public static Phrase getPhraseFromText(String text, Font enFont,
			Font cnFont) {
		// Empty or null text gives an empty Phrase. Otherwise the text is cut into maximal runs
		// whose characters agree on StringUtil.isLetterOrDigit; each run becomes a Phrase in
		// enFont for letters/digits or in cnFont for anything else. For example, if
		// StringUtil.isLetterOrDigit rejects '-' and ' ', "PO-123 x" yields "PO", "-", "123", " "
		// and "x".
		Phrase p = new Phrase();
		if (text == null || text.equalsIgnoreCase(""))
			return p;

		for (int i = 0; i < text.length(); i++) {

			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text
					.codePointAt(i));
			Font font = (isLetterOrDigit) ? enFont : cnFont;

			// The inner loop moves i one past the run's last character. Stepping back by one
			// leaves i on that last character, so the outer i++ starts the next run exactly where
			// this one ended.
			for (i++; i < text.length()
					&& ((isLetterOrDigit && StringUtil.isLetterOrDigit(text
							.codePointAt(i))) || (!isLetterOrDigit && !StringUtil
							.isLetterOrDigit(text.codePointAt(i)))); i++)
				;
			i--;
			Phrase ph = new Phrase(text.substring(start, i + 1), font);

			p.add(ph);

		}
		return p;
	}

	/**
	 * Code 128 with black bars on white at its natural size. A conversion failure is printed and
	 * null returned; getBarcodeCell checks for that before adding the image.
	 */
	public static Image getBarcodeImage(String code) {
		Barcode128 code128 = new Barcode128();
		code128.setCode(code);
		java.awt.Image awtImage = code128.createAwtImage(Color.black,
				Color.white);
		Image image = null;
		try {
			image = Image.getInstance(awtImage, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * 按比例缩放图片
	 * 
	 * @param code
	 * @param xr
	 * @param yr
	 * @param gap
	 * @return
	 */
	public static java.awt.Image getBarcodeAwtImage(String code, float xr,
			float yr, boolean gap) {
		Barcode128 code128 = new Barcode128();
		code128.setCode(code);
		java.awt.Image awtImage = code128.createAwtImage(Color.black,
				Color.white);
		// With xr or yr other than 1 the image is smoothly rescaled and fractions are truncated;
		// xr 2 turns a 100-pixel-wide barcode into 200 pixels.
		if (xr != 1.0f || yr != 1.0f) {
			awtImage = awtImage.getScaledInstance((int) (awtImage
					.getWidth(null) * xr), (int) (awtImage.getHeight(null) * yr),
					java.awt.Image.SCALE_SMOOTH);
		}
		// With gap set, the barcode is copied into a 1-bit image that is 10 pixels wider and
		// taller, drawn 5 pixels in from each edge; a 100x30 barcode becomes 110x40.
		if(gap){
			int w_gap = 10;
			int h_gap = 10;
			int w = awtImage.getWidth(null);
			int h = awtImage.getHeight(null);
			BufferedImage bi = new BufferedImage(w+w_gap,h+h_gap, BufferedImage.TYPE_BYTE_BINARY);
			Color c = new Color(245,245,245);
			bi.getGraphics().setColor(c);
			bi.getGraphics().fillRect(0,0,w+w_gap,h+h_gap);
			bi.getGraphics().drawImage(awtImage, w_gap/2, h_gap/2,Color.WHITE,null);
			bi.flush();
			return bi;
		}
		return awtImage;
	}

	/** 生成图片,并添加到 sheet */
	public static void addBarcodeExcelImage(WritableSheet sheet, String code,
			int column, int row) throws Exception {
		// The anchor cell is column,row, and the call changes the height of that row and the width
		// of that column for the whole sheet.
		java.awt.Image awtImage = getBarcodeAwtImage(code, 1.0f, 1.0f, false);
		WritableImage image = new WritableImage(column, row, 0.9, 0.8,
				ClientUtil.getByteArrayFromImage(awtImage));
		sheet.addImage(image);

		// 通过最后设置的位置微调图片位置
		image.setColumn(column + 0.05);
		image.setRow(row + 0.1);

		// 设置条码所在的行高和列宽
		sheet.setRowView(row, 800);
		sheet.setColumnView(column, 20);
	}

	/** 生成 图片 */
	public static Image getBarcodeImage(String code, float xr, float yr) {
		// Same as the one-argument getBarcodeImage, but rescaled first as in getBarcodeAwtImage
		// and without the gap frame; returns null if the conversion fails.
		Barcode128 code128 = new Barcode128();
		code128.setCode(code);
		java.awt.Image awtImage = code128.createAwtImage(Color.black,
				Color.white);
		if (xr != 1.0f || yr != 1.0f) {
			awtImage = awtImage.getScaledInstance(
					(int) (awtImage.getWidth(null) * xr),
					(int) (awtImage.getHeight(null) * yr),
					java.awt.Image.SCALE_SMOOTH);
		}
		Image image = null;
		try {
			image = Image.getInstance(awtImage, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * When a label is shown, it is the code itself.
	 */
	public static PdfPCell getBarcodeCell(String code, Font font) {
		return getBarcodeCell(code, font, false, code);
	}

	public static PdfPCell getBarcodeCell(String code, Font font,
			boolean withLabel) {
		return getBarcodeCell(code, font, withLabel, code);
	}

	/**
	 * create a barcode cell
	 * 
	 * @param code
	 * @param font
	 * @param withLabel
	 * @param labelText
	 * @return
	 */
	public static PdfPCell getBarcodeCell(String code, Font font,
			boolean withLabel, String labelText) {
		// A null code gives an empty centred cell. With withLabel, the label text sits above the
		// barcode as a centred paragraph with 7-point leading, and a blank phrase with 2-point
		// leading separates it from the image.
		PdfPCell cellId = new PdfPCell();
		cellId.setHorizontalAlignment(Element.ALIGN_CENTER);
		if (code == null)
			return cellId;
		if (withLabel) {
			Phrase phrase = getPhraseFromText(labelText, font);
			Paragraph p = new Paragraph();
			p.add(phrase);
			p.setLeading(7);
			p.setAlignment(Element.ALIGN_CENTER);
			cellId.addElement(p);
		}

		// set barcode
		Image image = getBarcodeImage(code);

		// The image is wrapped in a borderless one-cell table nested inside the returned cell. If
		// the barcode image is null, the cell holds only the label, if there is one.
		if (image != null) {
			cellId.setLeft(3f);
			cellId.setRight(3f);
			// add blank
			Phrase phrase = getPhraseFromText("  ", font);
			phrase.setLeading(2);
			cellId.addElement(phrase);
			PdfPTable imageTable = new PdfPTable(1);
			PdfPCell cellImage = new PdfPCell();
			cellImage.setBorder(PdfPCell.NO_BORDER);
			cellImage.addElement(image);
			imageTable.addCell(cellImage);
			cellId.addElement(imageTable);
		}
		return cellId;
	}

	/**
	 * @param text
	 * @param cnFont
	 * @return
	 */
	public static Phrase getPhraseFromText(String text, Font cnFont) {
		// Picks the letters/digits font paired with cnFont by identity, not equality, so only the
		// exact PrintConstant instances match. ITALIC_FONT_6_CN, TITLE_FONT_EN_20 and
		// VALUE_FONT_COURIER_EN_12 are used for both kinds of run. Any other font gets a new copy
		// of VALUE_FONT_EN_8 with cnFont's size and style.
		Font enFont;
		if (cnFont == PrintConstant.TITLE_FONT) {
			enFont = PrintConstant.TITLE_FONT_EN;
		} else if (cnFont == PrintConstant.TITLE_WHITEFONT) {
			enFont = PrintConstant.TITLE_WHITEFONT_EN;
		} else if (cnFont == PrintConstant.COLUMN_FONT) {
			enFont = PrintConstant.COLUMN_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT) {
			enFont = PrintConstant.VALUE_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT_8) {
			enFont = PrintConstant.VALUE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_8) {
			enFont = PrintConstant.TITLE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_7) {
			enFont = PrintConstant.TITLE_FONT_EN_7;
		} else if (cnFont == PrintConstant.VALUE_FONT_6) {
			enFont = PrintConstant.VALUE_FONT_EN_6;
		} else if (cnFont == PrintConstant.ITALIC_FONT_6_CN) {
			enFont = PrintConstant.ITALIC_FONT_6_CN;
		} else if (cnFont == PrintConstant.TITLE_FONT_EN_20) {
			enFont = PrintConstant.TITLE_FONT_EN_20;
		} else if (cnFont == PrintConstant.VALUE_FONT_COURIER_EN_12) {
			enFont = PrintConstant.VALUE_FONT_COURIER_EN_12;
		} else {
			enFont = new Font(PrintConstant.VALUE_FONT_EN_8);
			enFont.setSize(cnFont.size());
			enFont.setStyle(cnFont.style());
		}
		return getPhraseFromText(text, enFont, cnFont);
	}

	/**
	 * 
	 * @param header
	 * @param text
	 */
	public static void showText(PdfContentByte header, String text, int size) {
		// Draws bold text in the default base fonts.
		showText(header, text, true, size);
	}

	/**
	 * 
	 * @param header
	 * @param text
	 */
	public static void showText(PdfContentByte header, String text,
			boolean isBlod, int size) {
		showText(header, text, isBlod, size, PrintConstant.BASE_FONT_EN);
	}

	/**
	 * 
	 * @param header
	 * @param text
	 */
	public static void showText(PdfContentByte header, String text,
			boolean isBlod, int size, BaseFont enFont) {
		// Writes straight to the content byte at its current text position, so the caller must
		// already be inside a beginText/endText block with the position set. The font switches
		// before each run of letters/digits or other characters. With a non-default enFont,
		// letters/digits use BASE_FONT_COURIER_EN in both weights.
		if (text == null || text.equalsIgnoreCase(""))
			return;

		BaseFont baseEN, baseCN, baseBlodEN, baseBlodCN;
		if (enFont == PrintConstant.BASE_FONT_EN) {
			baseEN = PrintConstant.BASE_FONT_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BLOD_BASE_FONT_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		} else {
			baseEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		}

		for (int i = 0; i < text.length(); i++) {

			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text
					.codePointAt(i));
			BaseFont font;
			if (isBlod) {
				font = (isLetterOrDigit) ? baseBlodEN : baseBlodCN;
			} else {
				font = (isLetterOrDigit) ? baseEN : baseCN;
			}
			for (i = i + 1; i < text.length()
					&& ((isLetterOrDigit && StringUtil.isLetterOrDigit(text
							.codePointAt(i))) || (!isLetterOrDigit && !StringUtil
							.isLetterOrDigit(text.codePointAt(i)))); i++)
				;
			i = i - 1;
			header.setFontAndSize(font, size);
			header.showText(text.substring(start, i + 1));

		}
	}

	/**
	 * 
	 * @param header
	 * @param text
	 */
	public static void showText(PdfContentByte header, String text,
			boolean isBlod, boolean cn, int size, BaseFont enFont) {
		// Like the previous overload, except that with isBlod and cn both set, letter/digit runs
		// also use BLOD_BASE_FONT, so the whole text is in that font. cn has no effect when isBlod
		// is false.
		if (text == null || text.equalsIgnoreCase(""))
			return;

		BaseFont baseEN, baseCN, baseBlodEN, baseBlodCN;
		if (enFont == PrintConstant.BASE_FONT_EN) {
			baseEN = PrintConstant.BASE_FONT_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BLOD_BASE_FONT_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		} else {
			baseEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		}

		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text
					.codePointAt(i));
			BaseFont font = null;
			if (isBlod) {
				font = (isLetterOrDigit) ? (cn ? baseBlodCN : baseBlodEN)
						: baseBlodCN;
			} else {
				font = (isLetterOrDigit) ? baseEN : baseCN;
			}
			for (i = i + 1; i < text.length()
					&& ((isLetterOrDigit && StringUtil.isLetterOrDigit(text
							.codePointAt(i))) || (!isLetterOrDigit && !StringUtil
							.isLetterOrDigit(text.codePointAt(i)))); i++)
				;
			i = i - 1;
			header.setFontAndSize(font, size);
			header.showText(text.substring(start, i + 1));

		}
	}

	/**
	 * Returns an cell width for PDF
	 * 
	 * @param text
	 *            value to count
	 * @return Cell width
	 */
	public static float getWidthPoint(String text, int fontSize) {
		// Measures bold text in the default base fonts.
		return getWidthPoint(text, true, fontSize, PrintConstant.BASE_FONT_EN);
	}

	/**
	 * Returns an cell width for PDF
	 * 
	 * @param text
	 *            value to count
	 * @return Cell width
	 */
	public static float getWidthPoint(String text, boolean isBlod,
			int fontSize, BaseFont enFont) {
		// The size is raised by PrintConstant.getPrintSizeDiff before measuring, so a call with 7
		// and a difference of 1 measures at 8. The width is the sum of BaseFont.getWidthPoint over
		// the runs, each measured in the font showText would pick. Null or empty text measures 0.
		fontSize += PrintConstant.getPrintSizeDiff();
		float result = 0f;
		if (text == null || text.equalsIgnoreCase(""))
			return result;
		BaseFont baseEN, baseCN, baseBlodEN, baseBlodCN;
		if (enFont == PrintConstant.BASE_FONT_EN) {
			baseEN = PrintConstant.BASE_FONT_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BLOD_BASE_FONT_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		} else {
			baseEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		}
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text
					.codePointAt(i));
			BaseFont font;
			if (isBlod) {
				font = (isLetterOrDigit) ? baseBlodEN : baseBlodCN;
			} else {
				font = (isLetterOrDigit) ? baseEN : baseCN;
			}
			for (i = i + 1; i < text.length()
					&& ((isLetterOrDigit && StringUtil.isLetterOrDigit(text
							.codePointAt(i))) || (!isLetterOrDigit && !StringUtil
							.isLetterOrDigit(text.codePointAt(i)))); i++)
				;
			i = i - 1;
			result += font.getWidthPoint(text.substring(start, i + 1),
					fontSize);
		}
		return result;
	}

	/**
	 * 
	 * @param text
	 * @param enFont
	 * @param cnFont
	 * @return
	 */
	public static Phrase getPhraseFromTextStrikeThrough(String text,
			Font enFont, Font cnFont) {
		// Like getPhraseFromText, but each run is a Chunk in a copy of its font restyled as red
		// strikethrough; the source fonts are not changed.
		Phrase p = new Phrase();
		if (text == null || text.equalsIgnoreCase(""))
			return p;

		for (int i = 0; i < text.length(); i++) {

			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text
					.codePointAt(i));
			Font font = new Font((isLetterOrDigit) ? enFont : cnFont);
			// setStyle replaces the copied style rather than adding to it.
			font.setStyle(Font.STRIKETHRU);
			font.setColor(Color.RED);

			for (i++; i < text.length()
					&& ((isLetterOrDigit && StringUtil.isLetterOrDigit(text
							.codePointAt(i))) || (!isLetterOrDigit && !StringUtil
							.isLetterOrDigit(text.codePointAt(i)))); i++)
				;
			i--;
			Chunk ph = new Chunk(text.substring(start, i + 1), font);

			p.add(ph);

		}
		return p;
	}

	/**
	 * 
	 * @param text
	 * @param cnFont
	 * @return
	 */
	public static Phrase getPhraseFromTextStrikeThrough(String text,
			Font cnFont) {
		// The pairing differs from getPhraseFromText. It adds TITLE_FONT_15 and TITLE_FONT_7_8,
		// maps ITALIC_FONT_6_CN to ITALIC_FONT_6_EN, and has no entries for TITLE_FONT_EN_20 or
		// VALUE_FONT_COURIER_EN_12. Its fallback copies VALUE_FONT_EN rather than VALUE_FONT_EN_8.
		Font enFont;
		if (cnFont == PrintConstant.TITLE_FONT) {
			enFont = PrintConstant.TITLE_FONT_EN;
		} else if (cnFont == PrintConstant.TITLE_WHITEFONT) {
			enFont = PrintConstant.TITLE_WHITEFONT_EN;
		} else if (cnFont == PrintConstant.COLUMN_FONT) {
			enFont = PrintConstant.COLUMN_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT) {
			enFont = PrintConstant.VALUE_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT_8) {
			enFont = PrintConstant.VALUE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_8) {
			enFont = PrintConstant.TITLE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_7) {
			enFont = PrintConstant.TITLE_FONT_EN_7;
		} else if (cnFont == PrintConstant.VALUE_FONT_6) {
			enFont = PrintConstant.VALUE_FONT_EN_6;
		} else if (cnFont == PrintConstant.TITLE_FONT_15) {
			enFont = PrintConstant.TITLE_FONT_EN_15;
		} else if (cnFont == PrintConstant.ITALIC_FONT_6_CN) {
			enFont = PrintConstant.ITALIC_FONT_6_EN;
		} else if (cnFont == PrintConstant.TITLE_FONT_7_8) {
			enFont = PrintConstant.TITLE_FONT_EN_7_8;
		} else {
			enFont = new Font(PrintConstant.VALUE_FONT_EN);
			enFont.setSize(cnFont.size());
			enFont.setStyle(cnFont.style());
		}
		return getPhraseFromTextStrikeThrough(text, enFont, cnFont);
	}

	/**
	 * 
	 * @param text
	 * @param enFont
	 * @param cnFont
	 * @return
	 */
	public static Phrase getPhraseFromTextUnderline(String text, Font enFont,
			Font cnFont) {
		// Each run is a Chunk in a copy of its font, with the style set to underline only; the
		// source font's colour is kept.
		Phrase p = new Phrase();
		if (text == null || text.equalsIgnoreCase(""))
			return p;

		for (int i = 0; i < text.length(); i++) {

			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text
					.codePointAt(i));
			Font font = new Font((isLetterOrDigit) ? enFont : cnFont);
			// The style replaces any bold or italic style copied from the source font.
			font.setStyle(Font.UNDERLINE);

			for (i++; i < text.length()
					&& ((isLetterOrDigit && StringUtil.isLetterOrDigit(text
							.codePointAt(i))) || (!isLetterOrDigit && !StringUtil
							.isLetterOrDigit(text.codePointAt(i)))); i++)
				;
			i--;
			Chunk ph = new Chunk(text.substring(start, i + 1), font);

			p.add(ph);

		}
		return p;
	}

	/**
	 * 
	 * @param text
	 * @param cnFont
	 * @return
	 */
	public static Phrase getPhraseFromTextUnderline(String text, Font cnFont) {
		// Uses the same pairing table as getPhraseFromTextStrikeThrough.
		Font enFont;
		if (cnFont == PrintConstant.TITLE_FONT) {
			enFont = PrintConstant.TITLE_FONT_EN;
		} else if (cnFont == PrintConstant.TITLE_WHITEFONT) {
			enFont = PrintConstant.TITLE_WHITEFONT_EN;
		} else if (cnFont == PrintConstant.COLUMN_FONT) {
			enFont = PrintConstant.COLUMN_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT) {
			enFont = PrintConstant.VALUE_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT_8) {
			enFont = PrintConstant.VALUE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_8) {
			enFont = PrintConstant.TITLE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_7) {
			enFont = PrintConstant.TITLE_FONT_EN_7;
		} else if (cnFont == PrintConstant.VALUE_FONT_6) {
			enFont = PrintConstant.VALUE_FONT_EN_6;
		} else if (cnFont == PrintConstant.TITLE_FONT_15) {
			enFont = PrintConstant.TITLE_FONT_EN_15;
		} else if (cnFont == PrintConstant.ITALIC_FONT_6_CN) {
			enFont = PrintConstant.ITALIC_FONT_6_EN;
		} else if (cnFont == PrintConstant.TITLE_FONT_7_8) {
			enFont = PrintConstant.TITLE_FONT_EN_7_8;
		} else {
			enFont = new Font(PrintConstant.VALUE_FONT_EN);
			enFont.setSize(cnFont.size());
			enFont.setStyle(cnFont.style());
		}
		return getPhraseFromTextUnderline(text, enFont, cnFont);
	}

	// Excel Generate
	public Workbook createCopyWorkbook() throws Exception {
		// Hook; with null, the settings-driven XLS export starts a blank workbook, while a
		// returned workbook is copied as the template. generateXls(Component) does not call it.
		return null;
	}

	/**
	 * Builds a workbook through addXLSData and opens it as a file named "List_print_" followed by
	 * getBB2Time().getTime(). Unlike the settings-driven export, it neither switches locale nor
	 * reads a template. If addXLSData creates no sheet, a message is shown and nothing is written.
	 */
	public void generateXls(final Component parent) {
		final Locale oldLocal = ClientContext.getLocale();
		final WaitingUI waiting = WaitingUI.getInstance();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				waiting.getBar().setIndeterminate(false);
				waiting.getBar().setMaximum(2);
				waiting.getHeaderLabel().setText(
						BB2Translator.getString(
								"TemplateGenerator.CreatingXLSdocument",
								oldLocal));
				waiting.getBar().setValue(1);
			}
		});
		try {
			ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
			WritableWorkbook workbook = Workbook.createWorkbook(byteOutStream);
			addXLSData(workbook);
			// The early return still runs the finally block, which restores the locale and hides
			// the dialog; the workbook is left unwritten.
			if (workbook.getNumberOfSheets() == 0) {
				CommonUI.showMessage(null, "No Sheet generated because of no data");
				return;
			}
			ClientContext.setLocale(oldLocal);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					waiting.getHeaderLabel().setText(
							BB2Translator
									.getString(
											"TemplateGenerator.OpeningXLSdocument",
											oldLocal));
					waiting.getBar().setValue(1);
				}
			});

			// The workbook must be written and closed before its bytes are complete in
			// byteOutStream; the same bytes are kept in bytePdf and saved to the file.
			workbook.write();
			workbook.close();
			bytePdf = byteOutStream.toByteArray();
			ClientUtil.createAndOpenFile(parent,
					"List_print_" + BB2TimeFactory.getBB2Time().getTime(),
					".xls", byteOutStream.toByteArray());
			byteOutStream.close();
		} catch (Exception e) {
			ClientContext.setLocale(oldLocal);
			ClientUtil.showException(parent, e);
		} finally {
			ClientContext.setLocale(oldLocal);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					waiting.setVisible(false);
				}
			});
		}
	}

	/**
	 * Called from generate when the settings pane is in XLS mode. The pane's locale is active only
	 * while addXLSData fills the workbook, and it is switched back before writing.
	 */
	private void generateXls(final PrintSettingPane settingPane,
			final boolean createByte) {
		final Locale oldLocal = ClientContext.getLocale();
		final WaitingUI waiting = WaitingUI.getInstance();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				waiting.getBar().setIndeterminate(false);
				waiting.getBar().setMaximum(2);
				waiting.getHeaderLabel().setText(
						BB2Translator.getString(
								"TemplateGenerator.CreatingXLSdocument",
								oldLocal));
				waiting.getBar().setValue(1);
			}
		});
		ClientContext.setLocale(settingPane.getSelectedLocale());

		try {
			ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
			WritableWorkbook workbook = null;
			// A template from createCopyWorkbook is copied into the new workbook so its sheets and
			// formats carry over; without one the workbook starts empty.
			Workbook copy = createCopyWorkbook();
			if (copy != null)
				workbook = Workbook.createWorkbook(byteOutStream, copy);
			else
				workbook = Workbook.createWorkbook(byteOutStream);
			addXLSData(workbook);
			if (workbook.getNumberOfSheets() == 0) {
				CommonUI.showMessage(null, "No Sheet generated because of no data");
				return;
			}
			ClientContext.setLocale(oldLocal);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					waiting.getHeaderLabel().setText(
							BB2Translator
									.getString(
											"TemplateGenerator.OpeningXLSdocument",
											oldLocal));
					waiting.getBar().setValue(1);
				}
			});
			workbook.write();
			workbook.close();
			// Bytes are kept for the caller when createByte is set. Otherwise the file gets the
			// pane's name, or "temp" when that is empty by ClientUtil.stringIsEmpty.
			if (createByte)
				bytePdf = byteOutStream.toByteArray();
			else {
				String fileName = settingPane.getPrintFileName();
				if (ClientUtil.stringIsEmpty(fileName)) {
					fileName = "temp";
				}
				ClientUtil.createAndOpenFile(settingPane, fileName, ".xls",
						byteOutStream.toByteArray());
			}
			byteOutStream.close();
		} catch (Exception e) {
			ClientContext.setLocale(oldLocal);
			ClientUtil.showException(settingPane, e);
		} finally {
			ClientContext.setLocale(oldLocal);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					waiting.setVisible(false);
				}
			});
		}
	}

	/**
	 * The label in the column font, directly followed by the value in the value font, in one cell
	 * with iText defaults.
	 */
	protected PdfPCell getParagraphCell(String label, String value) {
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText(label, PrintConstant.COLUMN_FONT));
		p.add(getPhraseFromText(value, PrintConstant.VALUE_FONT));
		PdfPCell cell = new PdfPCell(p);
		return cell;
	}

	/**
	 * inherit class shall re-override this method and add the excel data to
	 * the workbook
	 * 
	 * @param workbook
	 * @throws Exception
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
	}

	/**
	 * 
	 * @param sheet
	 * @param col
	 * @param row
	 * @param value
	 * @param font
	 * @throws Exception
	 */
	protected void addXLSCell(WritableSheet sheet, int col, int row,
			String value, WritableCellFormat font) throws Exception {
		// Null becomes an empty text cell, so the position still carries its format and borders.
		if (value == null)
			value = "";
		Label cell = new Label(col, row, value.toString(), font);
		sheet.addCell(cell);
	}

	/**
	 * 
	 * @param sheet
	 * @param col
	 * @param row
	 * @param value
	 * @param font
	 * @throws Exception
	 */
	protected void addXLSCell(WritableSheet sheet, int col, int row,
			Number value, WritableCellFormat font) throws Exception {
		// Null numbers are written as 0 rather than left blank.
		if (value == null)
			value = 0;
		jxl.write.Number cell = new jxl.write.Number(col, row, value
				.doubleValue(), font);
		sheet.addCell(cell);
	}

	/**
	 * 
	 * @param sheet
	 * @param col
	 * @param row
	 * @param value
	 * @param font
	 * @throws Exception
	 */
	protected void addXLSCell(WritableSheet sheet, int col, int row,
			Date value, WritableCellFormat font) throws Exception {
		// A null date adds no cell at all, so the position keeps no format.
		if (value == null)
			return;
		DateTime cell = new DateTime(col, row, value,
				font);
		sheet.addCell(cell);
	}

	/**
	 * 
	 * @param sheet
	 * @param startCol
	 * @param startRow
	 * @param width
	 * @param height
	 * @throws Exception
	 */
	protected void addXLSLogo(WritableSheet sheet, int startCol, int startRow,
			int width, int height) throws Exception {
		// Looks up the stored logo named "Logo"; without one nothing is added. The logo is
		// converted to PNG bytes and spans width columns and height rows from startCol, startRow.
		PrintLogoVO logoVO = PrintLogoActionManager
				.getPrintLogoVOfromName("Logo");

		if (logoVO != null) {
			ImageIcon image = new ImageIcon(Toolkit.getDefaultToolkit()
					.createImage(logoVO.getLogo()));
			WritableImage wi = new WritableImage(startCol, startRow, width,
					height, TWaverUtil
							.getByteArrayFromImage(image.getImage(), "png"));
			sheet.addImage(wi);
		}
	}

	/**
	 * 
	 * @param sheet
	 * @param col
	 * @param row
	 * @param infoVo
	 * @return
	 * @throws Exception
	 */
	protected int printAddressInfo(WritableSheet sheet, int col, int row,
			CustomerVendorAddressInfoVO infoVo) throws Exception {
		// Writes six rows starting at row: name, two address lines, "city  state  zip" and country
		// in bold, then phone and fax in the plain format. It returns the last row written, not
		// the next free one, so row 3 fills rows 3 to 8 and returns 8. A null address writes
		// nothing but returns the same row + 5.
		if (infoVo == null) {
			return row + 5;
		}
		addXLSCell(sheet, col, row, infoVo.getName(), this.getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getAddress(), this.getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getAddress2(), this.getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getCity() + "  "
				+ infoVo.getState() + "  " + infoVo.getZip(), this
				.getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getCountry(), this.getFontBold8());
		row++;
		addXLSCell(sheet, col, row, BB2Translator
				.getString("PrintPageEvents.Phone")
				+ infoVo.getPhone()
				+ "  "
				+ BB2Translator.getString("PrintPageEvents.Fax")
				+ infoVo.getFax(), this.getFont8());

		return row;
	}

	/**
	 * 
	 * @param sheet
	 * @param maxColumn
	 * @param row
	 * @return
	 * @throws Exception
	 */
	protected int printAddressInfo(WritableSheet sheet, int maxColumn, int row)
			throws Exception {
		// Sheet counterpart of addAddressTable, with the same 3, 6 and 9 entry layouts. Titles are
		// merged across a share of columns 0 to maxColumn, and each address starts under the first
		// column of its share. Returns the last row written by the final address, or row unchanged
		// when the data is missing or of another size.
		ArrayList list = getAddressTableData();
		if (list == null
				|| !(list.size() == 3 || list.size() == 6 || list.size() == 9))
			return row;
		if (list.size() == 3) {
			int column_one = maxColumn / 2;
			this.addXLSCell(sheet, 0, row, (String) list.get(0) + "  "
					+ (String) list.get(1), getFontBold12());
			sheet.mergeCells(0, row, column_one, row);
			row++;
			row = this.printAddressInfo(sheet, 0, row,
					(CustomerVendorAddressInfoVO) list.get(2));
		} else if (list.size() == 6) {
			// Two shares: maxColumn 9 gives column_one 4, so the titles cover columns 0-4 and 5-9.
			// The first address's return value is ignored, because both addresses start on the
			// same row and fill the same six rows.
			int column_one = maxColumn / 2;
			this.addXLSCell(sheet, 0, row, (String) list.get(0) + "  "
					+ (String) list.get(1), getFontBold12());
			sheet.mergeCells(0, row, column_one, row);
			this.addXLSCell(sheet, column_one + 1, row, (String) list.get(2)
					+ "  " + (String) list.get(3), getFontBold12());
			sheet.mergeCells(column_one + 1, row, maxColumn, row);
			row++;
			this.printAddressInfo(sheet, 0, row,
					(CustomerVendorAddressInfoVO) list.get(4));
			row = this.printAddressInfo(sheet, column_one + 1, row,
					(CustomerVendorAddressInfoVO) list.get(5));
		} else if (list.size() == 9) {
			// Three shares: maxColumn 9 gives column_one 3 and column_two 6, so the titles cover
			// columns 0-3, 4-6 and 7-9.
			int column_one = maxColumn / 3;
			int column_two = column_one * 2;
			this.addXLSCell(sheet, 0, row, (String) list.get(0) + "  "
					+ (String) list.get(1), getFontBold12());
			sheet.mergeCells(0, row, column_one, row);
			this.addXLSCell(sheet, column_one + 1, row, (String) list.get(2)
					+ "  " + (String) list.get(3), getFontBold12());
			sheet.mergeCells(column_one + 1, row, column_two, row);
			this.addXLSCell(sheet, column_two + 1, row, (String) list.get(6)
					+ "  " + (String) list.get(7), getFontBold12());
			sheet.mergeCells(column_two + 1, row, maxColumn, row);
			row++;
			this.printAddressInfo(sheet, 0, row,
					(CustomerVendorAddressInfoVO) list.get(4));
			// The middle address starts at column_one + 1, on the same row as the others.
			this.printAddressInfo(sheet, column_one + 1, row,
					(CustomerVendorAddressInfoVO) list.get(5));
			row = this.printAddressInfo(sheet, column_two + 1, row,
					(CustomerVendorAddressInfoVO) list.get(8));
		}
		return row;
	}

	protected int printHeadData(WritableSheet sheet, int headRow,
			int headColumn) throws Exception {
		 ArrayList<String> list = this.getHeardTableData();

		// Without head data, only the title is written, in one bordered cell merged over
		// headColumn + 1 and + 2; a row is added only when a title exists.
		if (list == null || list.isEmpty()) {
			String headerTitle = this.getHeadTableTitle();
			if (headerTitle != null && !"".equals(headerTitle)) {
				Label cell = new Label(headColumn + 1 , headRow,
						headerTitle, this.getFontBorder8());
				sheet.addCell(cell);
				sheet.mergeCells(headColumn + 1, headRow,
						headColumn + 2, headRow);
				headRow++;
			}
			return headRow;
		}
		Iterator<String> it = list.iterator();
		Label cell = null;

		// Each row takes one label/value pair: the label merged over headColumn and +1, the value
		// bold and centred over +2 and +3. An odd last label stands alone. Returns the first row
		// after the data, so four entries from headRow 1 fill rows 1 and 2 and return 3.
		while (it.hasNext()) {
			String text = it.next();
			cell = new Label(headColumn, headRow, text, this.getFontBorder8());
			sheet.mergeCells(headColumn, headRow, headColumn + 1, headRow);
			sheet.addCell(cell);
			if (it.hasNext()) {
				text = it.next();
				cell = new Label(headColumn + 2, headRow, text, this
						.getFontBoldBorderCenter8());
				sheet.mergeCells(headColumn + 2, headRow, headColumn + 3,
						headRow);
				sheet.addCell(cell);
			}
			headRow++;
		}
		return headRow;
	}

	/**
	 * Leaves one row empty, sets the next to height 60 as a spacer, then writes the incoterm line
	 * on the row after that. The four labelled values split columns 0 to maxColumn in quarters;
	 * maxColumn 11 gives c1 2, c2 5 and c3 8, so the cells cover 0-2, 3-5, 6-8 and 9-11. Returns
	 * the row of that line.
	 */
	public int printIncoterm(WritableSheet sheet, int row, int maxColumn,
			String incoterm, String port, String carrier, String shipvia)
			throws Exception {
		Label cell = null;
		row++;
		sheet.setRowView(row, 60);
		row++;
		int c1 = maxColumn / 4;
		int c2 = maxColumn * 2 / 4;
		int c3 = maxColumn * 3 / 4;
		cell = new Label(0, row, PurchasingUtil
				.getString("RfqUIGeneralPane.Incoterm")
				+ " " + incoterm, this.getFontCourierBorder10());
		sheet.mergeCells(0, row, c1, row);
		sheet.addCell(cell);
		cell = new Label(c1 + 1, row, PurchasingUtil
				.getString("RfqUIGeneralPane.IncotermPlacePort")
				+ "  " + port, this.getFontCourierBorder10());
		sheet.mergeCells(c1 + 1, row, c2, row);
		sheet.addCell(cell);
		cell = new Label(c2 + 1, row, PurchasingUtil
				.getString("RfqUIGeneralPane.Carrier")
				+ "  " + carrier, this.getFontCourierBorder10());
		sheet.mergeCells(c2 + 1, row, c3, row);
		sheet.addCell(cell);

		cell = new Label(c3 + 1, row, PurchasingUtil
				.getString("RfqUIGeneralPane.ShipVia")
				+ "  " + shipvia, this.getFontCourierBorder10());
		sheet.mergeCells(c3 + 1, row, maxColumn, row);
		sheet.addCell(cell);
		return row;

	}

	/**
	 * Writes subtotal, tax, freight and grand total on four consecutive rows from row. Each label
	 * is right-aligned over maxColumn - 3 and - 2, and each amount goes in maxColumn - 1 as a
	 * two-decimal string from ClientUtil.getNumberString. The grand-total label includes the
	 * currency code. Returns the grand-total row, so row 20 returns 23.
	 */
	public int printTotal(WritableSheet sheet, int row, int maxColumn,
			BigDecimal subTotal, BigDecimal tax, BigDecimal freight,
			BigDecimal grandTotal, String currency) throws Exception {
		// The currency code selects the dollar, RMB or plain pattern format.
		WritableCellFormat fontCurrency10 = getFontCurrencyBoldBorder10(currency);
		// sub total
		this.addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil
				.getString("ReceiverPrintGenerator.SUBTOTAL"),
				this.getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		this.addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(
				subTotal, 2), fontCurrency10);
		row++;
		// tax
		this.addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil
				.getString("ReceiverPrintGenerator.TAX"),
				this.getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		this.addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(
				tax, 2), fontCurrency10);
		row++;
		// freight
		this.addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil
				.getString("ReceiverPrintGenerator.FREIGHT"),
				this.getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		this.addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(
				freight, 2), fontCurrency10);
		row++;
		// Grand total
		this.addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil
				.getString("ReceiverPrintGenerator.GRANDTOTAL")
				+ "(" + currency + "): ", this.getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		this.addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(
				grandTotal, 2), fontCurrency10);

		return row;

	}

	/**
	 * 
	 * @param sheet
	 * @param maxColumn
	 * @return
	 * @throws Exception
	 */
	protected int printBasicXlsData(WritableSheet sheet, int maxColumn)
			throws Exception {
		// Lays out a standard sheet top. The title goes at column 4 of row 0. From the next row,
		// the page-event address block starts at column 0, the logo at column 4 and the head data
		// in the last four columns. The body starts one row below the larger of the rows returned
		// for the address block and the head data, followed by the address table.
		int row = 0;
		int firstRow = this.printHeadTableTitle(sheet, 4, row);
		// The address comes from PrintPageEvents.getCustomerVendorAddressInfoVO. When it is null,
		// row stays 0 and only the head data decides where the body starts.
		if (PrintPageEvents.getCustomerVendorAddressInfoVO() != null) {
			row = printAddressInfo(sheet, 0, firstRow, PrintPageEvents
					.getCustomerVendorAddressInfoVO());
		}
		this.addXLSLogo(sheet, 4, firstRow, 3, 7);
		int tempRow = printHeadData(sheet, firstRow, maxColumn - 3);
		if (row < tempRow)
			row = tempRow;
		row++;
		row = printAddressInfo(sheet, maxColumn, row);
		return row;
	}

	/**
	 * Writes the title bold at (col, row) and returns the next row; with no title it returns row
	 * unchanged.
	 */
	protected int printHeadTableTitle(WritableSheet sheet, int col, int row)
			throws Exception {
		String headTitle = this.getHeadTableTitle();
		if (headTitle == null || "".equals(headTitle))
			return row;
		this.addXLSCell(sheet, col, row, headTitle, this.getFontBold12());
		row++;
		return row;
	}

	public int printTitle(WritableSheet sheet, String title, int row,
			int maxColumn) throws Exception {
		// Centred, bordered title merged across columns 0 to maxColumn; returns the next row.
		Label cell = new Label(0, row, title, this.getFontBorderCenter10());
		sheet.addCell(cell);
		sheet.mergeCells(0, row, maxColumn, row);
		row++;
		return row;
	}

	/**
	 * Hook that generate runs after the PDF has been saved, printed or kept as bytes; it does not
	 * run when an exception comes first.
	 */
	protected void generateOver() {
	}

	protected void addImage(Document document, Image image) throws Exception {
		// Shrinks the image to fit the content area. The smaller of the two percentages is applied
		// to both axes, which keeps the aspect ratio, and images that already fit stay at 100%.
		// For example, a Letter page with 18-point side margins is 576 points wide, so a
		// 1152-point-wide image of moderate height is scaled to 50%.
		float maxWidth = document.right() - document.left();
		float maxHight = document.top() - document.bottom();

		float scaleX = 100f;
		float scaleY = 100f;

		scaleX = (image.width() > maxWidth) ? maxWidth / image.width() * 100f
				: 100f;
		scaleY = (image.height() > maxHight) ? maxHight / image.height() * 100f
				: 100f;
		scaleX = (scaleX > scaleY) ? scaleY : scaleX;

		image.scalePercent(scaleX);
		image.setAlignment(Image.MIDDLE);

		document.add(image);
	}

	public WritableCellFormat getFontBoldItalic9() {
		return fontBoldItalic9;
	}

	public WritableCellFormat getFontBorder8() {
		return fontBorder8;
	}

	public WritableCellFormat getFontBoldBorder8() {
		return fontBoldBorder8;
	}

	public WritableCellFormat getFontBoldBorderCenter8() {
		return fontBoldBorderCenter8;
	}

	public WritableCellFormat getFontBoldBorderRight8() {
		return fontBoldBorderRight8;
	}

	public WritableCellFormat getFontBorderRight8() {
		return fontBorderRight8;
	}

	public WritableCellFormat getFontBoldCenter10() {
		return fontBoldCenter10;
	}

	public WritableCellFormat getFontBoldRight10() {
		return fontBoldRight10;
	}

	public WritableCellFormat getFontBorderCenter10() {
		return fontBorderCenter10;
	}

	public WritableCellFormat getFontBorderCenter12() {
		return fontBorderCenter12;
	}

	public WritableCellFormat getFontBoldBorderCenterWrap10() {
		return fontBoldBorderCenterWrap10;
	}

	public WritableCellFormat getFontBold12() {
		return fontBold12;
	}

	public WritableCellFormat getFontBoldCenter14() {
		return fontBoldCenter14;
	}

	public WritableCellFormat getFontCourierBorderWrap8() {
		return fontCourierBorderWrap8;
	}

	public WritableCellFormat getFontCourierBorder10() {
		return fontCourierBorder10;
	}

	/**
	 * Selects by currency code, ignoring case; null or any code other than "RMB" or "USD" gets the
	 * plain two-decimal format.
	 */
	public WritableCellFormat getFontCurrencyBoldBorder8(String currency) {
		if ("RMB".equalsIgnoreCase(currency))
			return fontCurrencyRMBBoldBorder8;
		else if ("USD".equalsIgnoreCase(currency)) {
			return fontCurrencyUSDBoldBorder8;
		} else
			return fontCurrencyBoldBorder8;
	}

	/**
	 * Same selection as getFontCurrencyBoldBorder8, for non-bold 8-point cells.
	 */
	public WritableCellFormat getFontCurrencyBorder8(String currency) {
		if ("RMB".equalsIgnoreCase(currency))
			return fontCurrencyRMBBorder8;
		else if ("USD".equalsIgnoreCase(currency)) {
			return fontCurrencyUSDBorder8;
		} else
			return fontCurrencyBorder8;
	}

	/**
	 * Same selection again, for bold 10-point cells; printTotal uses it.
	 */
	public WritableCellFormat getFontCurrencyBoldBorder10(String currency) {
		if ("RMB".equalsIgnoreCase(currency))
			return fontCurrencyRMBBoldBorder10;
		else if ("USD".equalsIgnoreCase(currency))
			return fontCurrencyUSDBoldBorder10;
		else
			return fontCurrencyBoldBorder10;
	}

	public WritableCellFormat getFontNumberBoldBorder8() {
		return fontNumberBoldBorder8;
	}

	public WritableCellFormat getFontPercentBorder8() {
		return fontPercentBorder8;
	}

	public WritableCellFormat getFontNumberBoldBorder10() {
		return fontNumberBoldBorder10;
	}

	public WritableCellFormat getFontDateBoldBorder8() {
		return fontDateBoldBorder8;
	}

	public WritableCellFormat getFontBold8() {
		return fontBold8;
	}

	/**
	 * Bold white 10-point text on a black background.
	 */
	public WritableCellFormat getFontBoldBlack10() {
		return fontBoldBlack10;
	}

	public WritableCellFormat getFontDateBold8() {
		return fontDateBold8;
	}

	public WritableCellFormat getFontIntBold8() {
		return fontIntBold8;
	}

	public WritableCellFormat getFontRedTop8() {
		return fontRedTop8;
	}

	public WritableCellFormat getNumberRedTopCellFormat() {
		return numberRedTopCellFormat;
	}

	public WritableCellFormat getIntRedTopCellFormat() {
		return intRedTopCellFormat;
	}

	public WritableCellFormat getDateRedTopCellFormat() {
		return dateRedTopCellFormat;
	}

	public WritableCellFormat getTableHeaderFormat() {
		return tableHeaderFormat;
	}

	/**
	 * True after setOutPutStream; generate then leaves the Document unclosed.
	 */
	public boolean isOutputStreamSet() {
		return isOutputStreamSet;
	}

	/**
	 * True makes generate print the PDF through ClientUtil.createAndPrintFile instead of opening
	 * it.
	 */
	public void setDirectlyPrint(boolean directlyPrint) {
		this.directlyPrint = directlyPrint;
	}

}
