/*
 * Receives iText's end-of-page callback and draws onto each page of a PDF. onEndPage draws, in
 * order: a header (the company address when printCO is set, a centred title, a right-hand title,
 * and the date and user), then a bar code, then the addOption hook with the header height, then
 * the page-number footer. Subclasses extend the output through addOption and showRightSideTitle,
 * which do nothing here. The shorter constructors chain into the eight-argument one, and printUser
 * and printPageNumber start true. rotate and clientMap are only stored for the getters and play no
 * part in drawing.
 */
package bb.gui.print;

import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.template.TemplatePrintGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Date;
import java.util.Map;

/**
 * Draws the header and the footer of every printed page: the title at the top, with the print
 * date and the user, an optional bar code at the top right, and the page number at the bottom.
 * Each part can be switched off.
 */
public class PrintPageEvents extends PdfPageEventHelper {

	private String title;

	/**
	 * Whether the header starts with the company address lines.
	 */
	private boolean printCO;

	/**
	 * Only stored and returned by isRotate.
	 */
	private boolean rotate;

	private boolean printHeader;

	private boolean printFooter;

	/**
	 * A bar code is drawn only when this is set, says to print, and has a value.
	 */
	private PrintBarCodeOption printBarCodeOption;

	private boolean printDate;

	/**
	 * Only the last constructor turns this, or printPageNumber, off.
	 */
	private boolean printUser = true;

	private boolean printPageNumber = true;

	private Map clientMap;

	public PrintPageEvents(String title, boolean rotate) {
		// A titled page with header, footer and date, and without the address or a bar code.
		this(title, false, rotate, true, true, null, true);
	}

	public PrintPageEvents(boolean rotate, boolean printHeader) {
		this(null, false, rotate, printHeader, true, null, true);
	}

	public PrintPageEvents(boolean rotate, boolean printHeader, boolean printFooter) {
		this(null, false, rotate, printHeader, printFooter, null, true);
	}

	public PrintPageEvents(String title, boolean printCO, boolean rotate, boolean printHeader, boolean printFooter) {
		this(title, printCO, rotate, printHeader, printFooter, null, true);
	}

	public PrintPageEvents(String title, boolean printCO, boolean rotate, boolean printHeader, boolean printFooter,
			PrintBarCodeOption printBarCodeOption) {
		this(title, printCO, rotate, printHeader, printFooter, printBarCodeOption, true);
	}

	public PrintPageEvents(String title, boolean printCO, boolean rotate, boolean printHeader, boolean printFooter,
			PrintBarCodeOption printBarCodeOption, boolean printDate) {
		this(title, printCO, rotate, printHeader, printFooter, printBarCodeOption, printDate, null);
	}

	/**
	 * @param clientMap values of the caller that travel with the pages
	 */
	public PrintPageEvents(String title, boolean printCO, boolean rotate, boolean printHeader, boolean printFooter,
			PrintBarCodeOption printBarCodeOption, boolean printDate, Map clientMap) {
		this.title = title;
		this.printCO = printCO;
		this.rotate = rotate;
		this.printHeader = printHeader;
		this.printFooter = printFooter;
		this.printBarCodeOption = printBarCodeOption;
		this.printDate = printDate;
		this.clientMap = clientMap;
	}

	public PrintPageEvents(String title, boolean printCO, boolean rotate, boolean printHeader, boolean printFooter,
			boolean printDate, boolean printUser, boolean printPageNumber) {
		// Chains with no bar code and no clientMap, then overrides the two flags that no other
		// constructor sets.
		this(title, printCO, rotate, printHeader, printFooter, null, printDate, null);
		this.printUser = printUser;
		this.printPageNumber = printPageNumber;
	}

	/**
	 * The address of the company, which heads the printed pages; read once per language.
	 */
	public static CustomerVendorAddressInfoVO getCustomerVendorAddressInfoVO() {
		return TemplatePrintGenerator.getCustomerVendorAddressInfoVO();
	}

	/**
	 * Forgets the address of the company, after it changed.
	 */
	public static void clearCache() {
		TemplatePrintGenerator.clearCache();
	}

	/**
	 * iText calls this once each page's content is finished, so everything here is drawn over that
	 * content.
	 */
	public void onEndPage(PdfWriter writer, Document document) {
		PdfContentByte cb = writer.getDirectContent();
		// In PDF coordinates y grows upward, so this baseline sits 20 points below the top edge.
		float top = document.getPageSize().getHeight() - 20;
		// the lowest line the header has written so far
		float bottom = top;
		if (printHeader) {
			// The address is fetched only when printCO asks for it.
			CustomerVendorAddressInfoVO address = printCO ? getCustomerVendorAddressInfoVO() : null;
			if (address != null) {
				// Up to six lines: the name, two address lines, city, state and zip joined by two
				// spaces, the country, then phone and fax.
				String[] lines = { address.getName(), address.getAddress(), address.getAddress2(),
						address.getCity() + "  " + address.getState() + "  " + address.getZip(), address.getCountry(),
						BB2Translator.getString("PrintPageEvents.Phone") + address.getPhone() + "  "
								+ BB2Translator.getString("PrintPageEvents.Fax") + address.getFax() };
				float y = top;
				for (int i = 0; i < lines.length; i++) {
					// A blank line is skipped without using vertical space, because y moves down
					// only after a line is drawn.
					if (lines[i] == null || lines[i].trim().length() == 0) {
						continue;
					}
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, TemplateGenerator.getPhraseFromText(lines[i],
							i == 0 ? PrintConstant.TITLE_FONT_8 : PrintConstant.VALUE_FONT_6), document.left(), y, 0);
					bottom = y;
					y -= i == 0 ? 10 : 8;
				}
			}
			if (title != null && !"".equals(title)) {
				ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
						TemplateGenerator.getPhraseFromText(ClientUtil.getStringFromHtml(title), PrintConstant.TITLE_FONT_12),
						(document.left() + document.right()) / 2, top - 12, 0);
				// bottom only moves lower, so an address block that reaches further down keeps its
				// lower value.
				bottom = Math.min(bottom, top - 12);
			}
			// The default gives null, so nothing is drawn on the right unless a subclass supplies
			// a title.
			String rightSideTitle = showRightSideTitle();
			if (rightSideTitle != null && !"".equals(rightSideTitle)) {
				ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
						TemplateGenerator.getPhraseFromText(rightSideTitle, PrintConstant.TITLE_FONT_12), document.right(), top - 12, 0);
				bottom = Math.min(bottom, top - 12);
			}
			String info = "";
			if (printDate) {
				// The date and the user are joined by two spaces; the later trim drops the leading
				// spaces when only the user is printed.
				info = ClientUtil.getDateLocalString(new Date());
			}
			if (printUser && ClientContext.getUserName() != null) {
				info = info + "  " + ClientContext.getUserName();
			}
			if (info.trim().length() > 0) {
				ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
						TemplateGenerator.getPhraseFromText(info.trim(), PrintConstant.VALUE_FONT_8), document.right(), top, 0);
			}
		}
		if (printBarCodeOption != null && printBarCodeOption.isPrintBarCode()
				&& printBarCodeOption.getBarCodeValue() != null) {
			try {
				Image image = TemplateGenerator.getBarcodeImage(printBarCodeOption.getBarCodeValue());
				// The bar code is right-aligned, with its top at the title baseline, top - 12.
				image.setAbsolutePosition(document.right() - image.getScaledWidth(), top - 12 - image.getScaledHeight());
				cb.addImage(image);
			} catch (Exception e) {
				// A bar-code failure is printed and skipped so the rest of the page still gets
				// drawn.
				e.printStackTrace();
			}
		}
		try {
			// Passes the height the header takes from the page top. A 792-point page with only a
			// title gives bottom 760, so 792 - 760 = 32; with no header lines, bottom stays at top
			// and the value is 20.
			addOption(writer, document, document.getPageSize().getHeight() - bottom);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The page number needs both flags; it is centred between the margins, 15 points above the
		// bottom edge.
		if (printFooter && printPageNumber) {
			String page = BB2Translator.getString("PrintPageEvents.Page") + " " + writer.getPageNumber();
			ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
					new Phrase(page, PrintConstant.VALUE_FONT_8), (document.left() + document.right()) / 2, 15, 0);
		}
	}

	/**
	 * Draws what a page shows below the header; hight is the space from the top of the page that
	 * the header takes. Nothing here.
	 */
	public void addOption(PdfWriter writer, Document document, float hight) throws Exception {
	}

	/**
	 * The title shown on the right of the header, or null for none.
	 */
	public String showRightSideTitle() {
		return null;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isPrintCO() {
		return printCO;
	}

	public boolean isRotate() {
		return rotate;
	}

	public PrintBarCodeOption getPrintBarCodeOption() {
		return printBarCodeOption;
	}

	public void setPrintBarCodeOption(PrintBarCodeOption printBarCodeOption) {
		this.printBarCodeOption = printBarCodeOption;
	}

	public Map getClientMap() {
		return clientMap;
	}
}
