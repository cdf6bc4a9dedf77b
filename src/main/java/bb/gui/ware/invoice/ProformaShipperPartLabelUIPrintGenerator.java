/*
 * Renders shipper part labels into a PDF, one page per printed label, from the list of part agents
 * that the setting pane builds. addCustomInfo walks each agent and works out the running count
 * shown on each label. It calls addPage once per copy, then starts a new page, except after the
 * final label. addPage draws the part number, description, count block, customer PO and sales
 * order line at fixed coordinates, moving them higher when the page type is LABEL_106_38.
 */
package bb.gui.ware.invoice;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageType;
import bb.gui.print.TemplateGenerator;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.label.PrintPartAgent;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Vector;

public class ProformaShipperPartLabelUIPrintGenerator extends
		TemplateGenerator {

	ProformaShipperPartLabelUISettingPane settingPane;
	/**
	 * Captured once from the pane's data at construction, so the pane must have built its agents
	 * before this generator is created.
	 */
	Vector<PrintPartAgent> result;
	boolean wider = true;

	public ProformaShipperPartLabelUIPrintGenerator(
			ProformaShipperPartLabelUISettingPane settingPane) {
		this.settingPane = settingPane;
		result = (Vector<PrintPartAgent>) settingPane.getData();
	}

	private void addPage(PdfWriter writer, Document document, int current,
			PrintPartAgent agent) throws Exception {
		wider = settingPane.getPrintPageType().equals(
				PrintPageType.LABEL_106_38);
		Rectangle pageSize = super.getPageSize();
		PdfContentByte cb = writer.getDirectContent();
		PdfTemplate template = cb.createTemplate(pageSize.width(), pageSize
				.height());
		cb.addTemplate(template, 0, 0);
		template.beginText();
		if (wider) {
			template.setTextMatrix(19, 91);
		} else {
			template.setTextMatrix(19, 65);
		}
		// Part number at size 22 on the top line; the description table below is written straight
		// to the page content, not the template, with its top edge one point above this baseline.
		showText(template, agent.getPart().getPartPk().getPartNumber(),
				22);

		PdfPTable table = new PdfPTable(1);
		// One 199-point column with a 30-point fixed height holds the description to a box under
		// the part number.
		table.setTotalWidth(199);

		PdfPCell cell = new PdfPCell(getPhraseFromText(agent.getDescription(),
				PrintConstant.TITLE_FONT));
		cell.setBorderWidth(0.0f);
		cell.setPadding(0);
		cell.setFixedHeight(30);
		table.addCell(cell);

		if (wider) {
			table.writeSelectedRows(0, -1, 19, 92, cb);
		} else {
			table.writeSelectedRows(0, -1, 19, 66, cb);
		}

		if (agent.isPrintQty()) {
			if (wider) {
				// The count block is right-aligned at x 270 by subtracting each string's width at
				// size 10: the current count on the first line, the company name and the OF text
				// on the next, and the total label quantity 10 points lower.
				template
						.setTextMatrix(270 - getWidthPoint(current + "", 10),
								91);
			} else {
				template
						.setTextMatrix(270 - getWidthPoint(current + "", 10),
								65);
			}
			showText(template, current + "", 10);

			if (wider) {
				template.setTextMatrix(220, 81);
			} else {
				template.setTextMatrix(220, 55);
			}
			showText(template, ClientContext.getCompany().toUpperCase(), 10);

			if (wider) {
				template.setTextMatrix(270
						- getWidthPoint(WareHouseUtil.getString("ProformaShipperPartLabelUIPrintGenerator.OF"), 10),
						81);
			} else {
				template.setTextMatrix(270
						- getWidthPoint(WareHouseUtil.getString("ProformaShipperPartLabelUIPrintGenerator.OF"), 10),
						55);
			}
			showText(template, WareHouseUtil.getString("ProformaShipperPartLabelUIPrintGenerator.OF"), 10);

			if (wider) {
				template.setTextMatrix(270
						- getWidthPoint(agent.getLabelQty() + "", 10), 71);
			} else {
				template.setTextMatrix(270
						- getWidthPoint(agent.getLabelQty() + "", 10), 45);
			}
			showText(template, agent.getLabelQty() + "", 10);
		}

		if (agent.isPrintPo() && !ClientUtil.isNullObject(agent.getPo())) {
			if (wider) {
				template.setTextMatrix(19, 35);
			} else {
				template.setTextMatrix(19, 20);
			}
			showText(template, WareHouseUtil.getString("ProformaShipperPartLabelUIPrintGenerator.PO")+"   "
					+ agent.getPo(), 10);
		}

		if (agent.isPrintSo()
				&& !ClientUtil.isNullObject(agent.getSoItemPk())) {
			if (wider) {
				template.setTextMatrix(19, 25);
			} else {
				template.setTextMatrix(19, 10);
			}
			showText(template, WareHouseUtil.getString("ProformaShipperPartLabelUIPrintGenerator.SO")+"  "
					+ agent.getSoItemPk().getSalesOrderNumber() + " "+WareHouseUtil.getString("ProformaShipperPartLabelUIPrintGenerator.ITEM")+" "
					+ agent.getSoItemPk().getSalesOrderItemNumber(), 10);
		}
		template.endText();
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		int counter = 0;
		for (PrintPartAgent agent : result) {
			int skip = 0;
			if (agent.getStartAt() != 0) {
				// For a nonzero starting count, skip is the number of whole multiples below it,
				// less one, floored at zero; start 250 with multiple 100 gives 2 - 1 = 1.
				skip = agent.getStartAt() / agent.getMultiple();
				skip--;
				if (skip < 0)
					skip = 0;
			}

			for (int i = 0; i < agent.getTimes(); i++) {
				for (int j = 0; j < agent.getEachTime(); j++) {
					int current = 0;
					// The first group prints the starting count itself and later groups continue
					// on multiples: with start 250, multiple 100 and skip 1 the counts are 250,
					// (1+1+1)*100 = 300, then 400. With no start and multiple 10 they run 10, 20,
					// 30, and each count is repeated eachTime times.
					if (i == 0 && agent.getStartAt() != 0) {
						current = agent.getStartAt();
					} else {
						current = (i + 1 + skip) * agent.getMultiple();
					}
					addPage(writer, document, current, agent);
					// no page break after the very last label
					if (!(counter == result.size() - 1
							&& i == agent.getTimes() - 1 && j == agent
							.getEachTime() - 1)) {
						document.newPage();
					}
				}
			}
			// Tracks the agent index so the last-label test above can recognise the final agent.
			counter++;
		}
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		// A bare helper, so no page event handling is added to the label pages.
		return new PdfPageEventHelper();
	}
}
