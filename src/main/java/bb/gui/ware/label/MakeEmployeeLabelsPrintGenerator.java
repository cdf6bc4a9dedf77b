/*
 * Builds a PDF of employee ID cards, one card-sized page per copy. The employees and the copy
 * count come from the MakeEmployeeLabelsPrintSettingPane given to the constructor. addCustomInfo
 * loops over employees and copies. For each page it draws the company logo, then printLabel draws
 * name, position, id text, a barcode of the id and a photo. Name, position and id go through
 * printLine, which places them by distance from the top edge.
 */
package bb.gui.ware.label;

import bb.common.EmployeeCardVO;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ImageIcon;

public class MakeEmployeeLabelsPrintGenerator extends TemplateGenerator {
	private MakeEmployeeLabelsPrintSettingPane settingPane = null;
	private Collection<EmployeeCardVO> data = null;
	float scale = 28.353f;
	
	public MakeEmployeeLabelsPrintGenerator(
			MakeEmployeeLabelsPrintSettingPane settingPane) {
		this.settingPane = settingPane;
		// The collection is shared with the setting pane, not copied, so later changes to the
		// pane's collection show up here.
		this.data = settingPane.data;
	}
	
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Iterator<EmployeeCardVO> it = data.iterator();
		// The copy count is read from the pane's text field at generation time; Integer.valueOf
		// throws NumberFormatException if the text is not an integer.
		int qty = Integer.valueOf(settingPane.txtLabelQty.getText());
		// Each employee gets qty pages, each closed by newPage; for example 3 employees with qty 2
		// give 6 pages, and qty 0 or less gives none.
		while (it.hasNext()) {
			EmployeeCardVO vo = it.next();
			for (int i =0; i < qty; i++) {
				printLogo(document);
				printLabel(writer, document, vo);
				document.newPage();
			}
		}
	}
	
	private void printLogo(Document document) throws Exception {
		// The logo bytes are fetched from the company settings again on every page rather than
		// once per document.
		byte[] logoData = CompanySettingServerActionManager.getInstance().getCompanySettings().getLogo();
		ImageIcon logoIcon = ClientUtil.getImageIconFromByteArray(logoData);
		Image pic = Image.getInstance(logoIcon.getImage(), Color.white);
		// x 10 matches getMarinLeft; y is 30 points below the top of the page.
		pic.setAbsolutePosition(10f, document.top() - 30);
		addImage(document, pic);
	}
	
	private void printLine(PdfWriter writer, Document document,
			String labelPart, int size, float x, float y) throws Exception {
		// A null line is silently skipped, so nothing is drawn in that row.
		if (labelPart == null) {
			return;
		}
        PdfContentByte cb = writer.getDirectContent();
        float dataLen = getWidthPoint(labelPart, size);
		float height = 4;
        // The template is exactly as wide as the text and size + 3 points high, and its lower-left
        // corner sits y points below document.top(); the text baseline is 4 points up inside it.
        PdfTemplate header = cb.createTemplate(dataLen, size + 3);
		cb.addTemplate(header, x, document.top()-y);
		header.beginText();
		header.setTextMatrix(0, height);
        showText(header, labelPart, size);
		header.endText();
	}
	
	private void printLabel(PdfWriter writer, 
			Document document, EmployeeCardVO vo) throws Exception {
		//first + last in the default locale, otherwise last + first
		String name = "";
		// Name order follows the client language: first name first only when the language code
		// matches the default locale.
		if (ClientContext.getLanguageCode().equalsIgnoreCase(
				ClientConst.DEFAULT_LOCALE.toString())) {
			name = vo.getFirstName() + " " + vo.getLastName();
		}else {
			name = vo.getLastName() + " " + vo.getFirstName();
		}
		//Name
		printLine(writer, document, name, 8, 10f, 80f);
		
		//Position
		String position = vo.getPosition();
		// A null or empty position becomes a single space, so printLine draws it instead of
		// returning early.
		if (position == null || position.isEmpty()) {
			position = " ";
		}
		printLine(writer, document, position , 6, 10f, 90f);
		
		//id
		String id = vo.getId();
		printLine(writer, document, id, 8, 10f, 105f);  
		
		//Barcode
		Image image = getBarcodeImage(id, 1f, 0.9f);
        image.setXYRatio(0.7f);
        // The barcode is fixed at (10, 25) measured from the bottom-left of the page, below the
        // text rows at 80, 90 and 105 points from the top.
        image.setAbsolutePosition(10, 25);
        document.add(image);  
        
        java.awt.Image newImage = null;
        //Picture
        if (vo.getPicture() != null) {
			ImageIcon picture = ClientUtil.getImageIconFromByteArray(vo.getPicture());
			newImage = picture.getImage();
		} else {
			java.awt.Image defaultUserImage = FreeUtil
					.getImage("default_user.jpg");
			// The fallback image is 80 pixels wide and keeps the source aspect ratio; for example
			// a 200 x 250 source gives 80 x 100.
			BufferedImage bi = new BufferedImage(80, (int) (defaultUserImage
					.getHeight(null)
					* 80f / defaultUserImage.getWidth(null)),
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2d = (Graphics2D) bi.getGraphics();
			double sx = 80.0 / defaultUserImage.getWidth(null);
			g2d.scale(sx, sx);
			g2d.drawImage(defaultUserImage, 0, 0, null);

			g2d.setColor(Color.BLACK);
			g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
					RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			// Undoing the scale returns drawing to plain pixel coordinates, so the "no picture"
			// text is drawn at x 10, halfway down the 80-pixel-wide image and not shrunk.
			g2d.scale(1 / sx, 1 / sx);
			g2d.drawString(WareHouseUtil
					.getString("MakeEmployeeLabelsPrintGenerator.Nopicture"),
					10, bi.getHeight(null) / 2); 
			bi.flush();
			newImage = bi;
		}
		Image pic = Image.getInstance(newImage, Color.white);
        pic.setAbsolutePosition(150, 10);
        // The photo is stretched to 75 x 112 points whatever its own aspect ratio.
        pic.scaleAbsolute(75, 112);
		document.add(pic);
	}
	
	@Override
	protected com.lowagie.text.Rectangle getPageSize() {
		// 8.5 x 5.4 cm card, in points per centimetre
		float times = 28.353f;
		// This gives about 241.0 x 153.1 points.
		com.lowagie.text.Rectangle rectangle = new com.lowagie.text.Rectangle(8.5f*times, 5.4f * times); 
		return rectangle;
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PdfPageEventHelper();
	}
	
	/**
	 * The margins reported here are 0 at the top and bottom and 10 on the left; the left value
	 * matches the x of 10 used for the logo, text, barcode and photo.
	 */
	public int getMarinBottom() {
		return 0;
	}

	public int getMarinLeft() {
		return 10;
	}

	public int getMarinTop() {
		return 0;
	}

}
