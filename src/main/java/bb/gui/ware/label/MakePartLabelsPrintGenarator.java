package bb.gui.ware.label;

import bb.gui.print.TemplateGenerator;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Renders the part labels of a PrintPartAgent, one label per page: part number and its bar code,
 * type, description and, when asked, the label's number in the run. Each label is printed
 * eachTime times.
 */
public class MakePartLabelsPrintGenarator extends TemplateGenerator {
	private MakePartLabelsPrintSettingPane settingPane = null;

	public MakePartLabelsPrintGenarator(MakePartLabelsPrintSettingPane settingPane) {
		this.settingPane = settingPane;
	}

	private void addPage(PdfWriter writer, Document document, PrintPartAgent agent, int number)
			throws Exception {
		PdfContentByte cb = writer.getDirectContent();
		PdfTemplate header = cb.createTemplate(302f, 150f);
		cb.addTemplate(header, 0f, 0f);
		header.beginText();
		header.setTextMatrix(17f, 130f);
		showText(header, agent.getPart().getPartPk().getPartNumber(), 10);
		header.setTextMatrix(17f, 118f);
		showText(header, agent.getPart().getPartPk().getPartType(), 8);
		header.setTextMatrix(17f, 106f);
		showText(header, agent.getDescription() == null ? "" : agent.getDescription(), 8);
		if (agent.isPrintQty()) {
			header.setTextMatrix(17f, 20f);
			showText(header, WareHouseUtil.getString("MakePartLabelsPrintGenarator.Label") + " "
					+ number + " / " + agent.getLabelQty(), 8);
		}
		header.endText();
		Image image = getBarcodeImage(agent.getPart().getPartPk().getPartNumber(), 1f, 0.9f);
		image.setAbsolutePosition(17f, 40f);
		document.add(image);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		PrintPartAgent agent = settingPane.agent;
		int times = agent.getEachTime() > 0 ? agent.getEachTime() : 1;
		boolean first = true;
		for (int i = 1; i <= agent.getLabelQty(); i++) {
			for (int j = 0; j < times; j++) {
				// A new page is started only between labels, so no blank page follows the last.
				if (!first) {
					document.newPage();
				}
				first = false;
				addPage(writer, document, agent, i);
			}
		}
	}

	@Override
	protected Rectangle getPageSize() {
		return new Rectangle(302, 150);
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PdfPageEventHelper();
	}

	@Override
	protected String getFileName() {
		return settingPane.getPrintFileName();
	}
}
