/*
 * Writes the packing box section of a PDF printout: a title, a four-column table of label and
 * value pairs, an items heading and the item table. Data comes from the PrPackingBoxVO taken from
 * the parent screen at construction. The printed item rows are sorted the way the parent's table
 * is. addCustomInfo overrides the TemplateGenerator hook, and the base class decides when it runs.
 */
package bb.gui.ware.pr;

import bb.common.PrPackingBoxVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class PRPackingBoxTemplateGenerator extends TemplateGenerator{
	
	/**
	 * The screen being printed; only its vo and table fields are read.
	 */
	PRPackingBoxUI parent;
	/**
	 * Read from parent.vo once in the constructor, so pointing parent.vo at another object later
	 * does not change this printout.
	 */
	PrPackingBoxVO vo;
	
	public PRPackingBoxTemplateGenerator(PRPackingBoxUI parent){
		this.parent = parent;
		vo = parent.vo;
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// The title joins the packing box number and the receiver number, and a literal double
		// quote follows each number.
		document.add(getTitle(WareHouseUtil.getString("PRPackingBoxUI.PackingBox")+
				vo.getPk().getPackingBoxNumber()+"\"" +
				" "+WareHouseUtil.getString("PRPackingBoxUI.forProformaReceiver")+vo.getPk().getPfReceiverNumber()+"\"",
				PrintConstant.TITLE_FONT));

		// The widths are relative: 20, 25, 20 and 30 add up to 95, so the first label column gets
		// 20/95, about 21% of the full width.
		PdfPTable infoTable = new PdfPTable(4);
		infoTable.setWidthPercentage(100);
		infoTable.setWidths(new int[]{20, 25, 20, 30});
		// A single right-aligned label cell is reused, with only its phrase changed before each
		// addCell, while each value gets a fresh cell with default alignment. Eight pairs give 16
		// cells, which fill four full rows.
		PdfPCell pCell1 = new PdfPCell();
		pCell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.PfReceiver"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		infoTable.addCell(new PdfPCell(getPhraseFromText(vo.getPk().getPfReceiverNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.PackingBoxT"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		// Box number and the two weights are numbers, so they are formatted through
		// ClientUtil.getNumberString rather than printed raw.
		infoTable.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(vo.getPk().getPackingBoxNumber()), PrintConstant.VALUE_FONT)));

		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.VendorId"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		infoTable.addCell(new PdfPCell(getPhraseFromText(vo.getVendorId(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.StatusT"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		// Status is printed as the text that StatusTextField shows for the code, matching the
		// screen.
		infoTable.addCell(new PdfPCell(getPhraseFromText(StatusTextField.getShowingText(vo.getStatus()), PrintConstant.VALUE_FONT)));

		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.Dimension"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		infoTable.addCell(new PdfPCell(getPhraseFromText(vo.getDimension(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.GrossWeight"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		infoTable.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(vo.getGrossWeight()), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.NetWeight"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		infoTable.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(vo.getNetWeight()), PrintConstant.VALUE_FONT)));

		pCell1.setPhrase(getPhraseFromText(WareHouseUtil.getString("PRPackingBoxUI.WeightUnit"), PrintConstant.COLUMN_FONT));
		infoTable.addCell(pCell1);
		infoTable.addCell(new PdfPCell(getPhraseFromText(vo.getWeightUnit(), PrintConstant.VALUE_FONT)));

		document.add(infoTable);
		
		infoTable.setSpacingAfter(3);
		
		document.add(getTitle(WareHouseUtil.getString("PRPackingBoxTemplateGenerator.Items"), PrintConstant.TITLE_FONT));

		// The table is built only for printing. Sort order is copied from the on-screen table
		// before installTableData loads the box items, so the printed rows follow the user's sort.
		PRPackingBoxItemTable itemTable = new PRPackingBoxItemTable();
		itemTable.copyOrderBy(parent.table);
		itemTable.installTableData(vo.getPackingBoxItems());
		
		// The override makes item values print in the same VALUE_FONT as the info table above.
		ItextTableBuilder builder = new ItextTableBuilder(document, itemTable){
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		// Cells get borders, and the spacing before is set to 0 so the table sits right under the
		// items heading.
		builder.setPrintBorder(true);
		PdfPTable pbItemsTable = builder.getItextTable();
		pbItemsTable.setSpacingBefore(0);
		document.add(pbItemsTable);
	}
	
}
