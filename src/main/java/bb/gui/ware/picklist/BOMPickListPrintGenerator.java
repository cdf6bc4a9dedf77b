/*
 * Prints a BOM pick list as PDF or Excel from the tree shown in PickListForBOMUI, filtered by the
 * options on BOMPicklistPrintSettingPane. The header values come from the settings pane's data,
 * while the rows come from the root nodes of the UI's table. For PDF, addNewLayer walks the tree
 * one level at a time: the selected rows of a level form one table with a title and a signature,
 * and each selected BOM row recurses into its children on a new page. For Excel, addNode copies
 * the tree into a temporary table, selected or not, and writes it under a header block. On both
 * paths, rows with zero requested quantity are dropped unless the print-zero-quantity option is
 * yes.
 */
package bb.gui.ware.picklist;

import bb.common.BB2TimeFactory;
import bb.common.BomPickListItemResult;
import bb.common.BomPickListResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class BOMPickListPrintGenerator extends TemplateGenerator {

	private BomPickListResult vo;
	BOMPicklistPrintSettingPane pane;
	PickListForBOMUI parent;
	PickListForBOMTreeTable table ;
	List rootList;
	
	public BOMPickListPrintGenerator(PickListForBOMUI forBOMUI, BOMPicklistPrintSettingPane settingPane) {
		// getData holds whatever checkInputAndGetData stored, so the cast depends on that check
		// having run first. Bill number, quantity and description for the headers come from here,
		// not from the table rows.
		vo = (BomPickListResult) settingPane.getData();
		pane = settingPane;
		parent = forBOMUI;
		table = forBOMUI.getTable();
		rootList = table.getDataBox().getRootElements();
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		// With no root rows, nothing is written at all, not even a title.
		if (rootList == null || rootList.isEmpty()) {
			return;
		}
		addNewLayer(document,rootList,null,false);
		
	}

	@SuppressWarnings("unchecked")
	private void addNewLayer(Document document, List rootList, BB2Node parentNode, boolean isChild) throws DocumentException {
		
		// The LinkedHashSet keeps insertion order and drops duplicates. The parent item is added
		// once for each selected child, but only its first copy is kept, so it heads the table.
		HashSet<BomPickListItemResult> result = new LinkedHashSet<BomPickListItemResult>();
		ArrayList<BB2Node> bomList = new ArrayList<BB2Node>();
		for(int i = 0 ; i < rootList.size() ; i++){
			BB2Node n = (BB2Node) rootList.get(i);
			if (n.isSelected()) {
				// A selected parent BOM row heads its children's table whatever its quantity,
				// because the zero-quantity filter below applies only to the children.
				if (parentNode != null) {
					if (parentNode.isSelected()) {
						result.add((BomPickListItemResult) parentNode.getUserObject());
					}
				}
				Object o = n.getUserObject();
				BomPickListItemResult item = (BomPickListItemResult) o;
				// A row with requested quantity of zero or less is skipped unless the
				// print-zero-qty combo is yes. For example, quantity 0 with the combo set to no
				// leaves the row out.
				if (pane.txtPrintQtyItem.getValue() || item.getQtyRequested().compareTo(BigDecimal.ZERO) > 0) {					
					result.add(item);
				}
				// The BOM check is not tied to the quantity filter, so a zero-quantity BOM row
				// that was skipped above still has its children printed.
				if(isBom(item)){
					bomList.add(n);
				}
			}
		}
		// An empty level still gets a title and a signature, so a root level with nothing selected
		// prints only those two blocks.
		if (result.size() == 0) {
			addTitle(document);
			addSignature(document);
			return;
		}
		PickListForBOMTreeTable itemTable = new PickListForBOMTreeTable();
		// Three columns are hidden, and setWidths below supplies ten relative widths. In iText,
		// that count must equal the number of columns still visible.
		itemTable.getColumnByName("bb2.partPk.partType").setVisible(false);
		itemTable.getColumnByName("bb2.dwg").setVisible(false);
		itemTable.getColumnByName("bb2.bom").setVisible(false);
		itemTable.getDataBox().addDataBoxListener(new DataBoxListener() {
			@Override
			public void elementsCleared(DataBoxEvent arg0) {
				
			}
			@Override
			public void elementAdded(DataBoxEvent evt) {
				// Each row added to this table gets a blank two-line qtyPicked value, so the
				// picked-quantity cell prints empty and two lines tall.
				evt.getElement().putClientProperty("qtyPicked", " \n ");
			}
			@Override
			public void elementRemoved(DataBoxEvent arg0) {
				
			}
		});
		itemTable.installTableData(result);
		// Copies the on-screen sort order, so the printed rows follow the order the user sees.
		itemTable.copyOrderBy(table);
		ItextTableBuilder builder = new ItextTableBuilder(document,itemTable);
		PdfPTable itemsTable = builder.getItextTable();	
		itemsTable.setWidths(new int[] { 10, 4, 4, 8, 25, 8, 8, 8, 8, 10 });
		
		// Only child levels start a new page; the root table follows the first title directly.
		if(isChild){
			document.newPage();
		}
		addTitle(document);
		document.add(itemsTable);
		
		// Recursion is depth-first, and this level's signature is added only after all descendant
		// tables. The root's signature therefore ends the document.
		for(int i = 0; i < bomList.size() ; i++){
			BB2Node node = bomList.get(i);
			List list = node.getChildren();
			addNewLayer(document,list,node,true);
		}
		
		addSignature(document);
	}

	/**
	 * A row counts as a BOM, meaning it has sub-rows to print, only when its BOM field is
	 * non-empty.
	 */
	public static boolean isBom(BomPickListItemResult item) {
		if(ClientUtil.stringIsEmpty(item.getBom())){
			return false;
		}else{
			return true;
		}
	}
	
	private void addSignature(Document document) throws DocumentException {
		Paragraph signGar = new Paragraph();
		signGar.add(getPhraseFromText(WareHouseUtil
				.getString("BOMPickListPrintGeneratorForWI.Sign"),
				PrintConstant.COLUMN_FONT));
		signGar.add(getPhraseFromText("____________________________",
				PrintConstant.COLUMN_FONT));
		signGar.add(getPhraseFromText(WareHouseUtil
				.getString("BOMPickListPrintGeneratorForWI.SignDate"),
				PrintConstant.COLUMN_FONT));
		signGar.add(getPhraseFromText("____________________________",
				PrintConstant.COLUMN_FONT));
		signGar.setAlignment(Paragraph.ALIGN_RIGHT);
		document.add(signGar);
	}

	private void addTitle(Document document) throws DocumentException {
		Paragraph titleGar = new Paragraph();
		titleGar.add(getPhraseFromText(WareHouseUtil
				.getString("BOMPickListPrintGeneratorForWI.PickListForPart"),
				PrintConstant.COLUMN_FONT));
		titleGar.add(getPhraseFromText(vo.getBillPk().getBillNumber(),
				PrintConstant.COLUMN_FONT));
		titleGar.add(getPhraseFromText(
				"  "
						+ WareHouseUtil
								.getString("BOMPickListPrintGeneratorForWI.Qty")
						+ "  ", PrintConstant.COLUMN_FONT));
		titleGar.add(getPhraseFromText(vo.getQuantity().toString(),
				PrintConstant.COLUMN_FONT));
		titleGar.setAlignment(Paragraph.ALIGN_CENTER);
		titleGar.setSpacingAfter(10);
		document.add(titleGar);

		Paragraph txtDescription = new Paragraph();
		txtDescription.setAlignment(Paragraph.ALIGN_LEFT);
		txtDescription.add(getPhraseFromText(WareHouseUtil
				.getString("BOMPickListPrintGeneratorForWI.Description")
				+ "  ", PrintConstant.COLUMN_FONT));
		txtDescription.add(getPhraseFromText(vo.getDescription(),
				PrintConstant.VALUE_FONT));
		document.add(txtDescription);
	}
	
	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false, false);
	}
	
	/**
	 * create excel file
	 */
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the bill number and placed first in the workbook.
		WritableSheet sheet = workbook.createSheet(vo.getBillPk().getBillNumber(), 0);
		
		WritableCell label = new Label(
				0,
				0,
				WareHouseUtil.getString("BOMPickListPrintGenerator.PickListForPart") + " "
						+ vo.getBillPk().getBillNumber(), getFont8());
		sheet.addCell(label);
		// The title spans columns 0–2 of row 0; the quantity label and value sit in columns 3 and
		// 4.
		sheet.mergeCells(0, 0, 2, 0);

		label = new Label(3, 0,
				WareHouseUtil.getString("BOMPickListPrintGenerator.Qty"),
				getFont8());
		sheet.addCell(label);
		label = new jxl.write.Number(4, 0, vo.getQuantity().doubleValue(),
				getNumberCellFormat());
		sheet.addCell(label);

		label = new Label(0, 1, WareHouseUtil.getString("BOMPickListPrintGenerator.Description")
				+ " " + vo.getDescription(), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(0, 1, 6, 1);

		label = new Label(3, 2, WareHouseUtil.getString("BOMPickListPrintGenerator.PrintDate"),
				getFont8());
		sheet.addCell(label);
		label = new DateTime(4, 2, BB2TimeFactory.getBB2Time(),
				getDateCellFormat());
		sheet.addCell(label);
		
		int[] width = new int[] { 10, 4, 4, 8, 20, 6, 6, 6, 6, 6 };
		for (int i = 0; i < width.length; i++) {
			// Widths are scaled by 1.5, so 20 becomes 30 and 6 becomes 9. The cast truncates
			// fractions: 5 * 1.5 = 7.5 would become 7.
			sheet.setColumnView(i, (int) (width[i] * 1.5));
		}

		// prepare table
		PickListForBOMTreeTable tempTable = new PickListForBOMTreeTable();
		// Unlike the PDF path, every root node is copied here regardless of selection; only the
		// quantity filter applies.
		for (Object o : rootList) {
			BB2Node node = (BB2Node) o;
			addNode(tempTable, node, null);
		}

		tempTable.getColumnByName("bb2.partPk.partType").setVisible(false);
		tempTable.getColumnByName("bb2.dwg").setVisible(false);
		tempTable.getColumnByName("bb2.bom").setVisible(false);
		tempTable.copyOrderBy(table);
		// The table starts at row 4, leaving row 3 empty under the print-date row. The returned
		// row index is then advanced by one for the signature line.
		int row = XlsPrintUtil.addTreeTableToSheet(sheet, 4, tempTable, true);
		row++;
		label = new Label(
				4,
				row,
				WareHouseUtil.getString("BOMPickListPrintGeneratorForWI.Sign"),
				getFont8());
		sheet.addCell(label);
		label = new Label(
				6,
				row,
				WareHouseUtil.getString("BOMPickListPrintGeneratorForWI.SignDate"),
				getFont8());
		sheet.addCell(label);
	}
	
	/**
	 * Because the recursion sits inside the quantity check, a node that fails the filter drops its
	 * whole subtree from the sheet.
	 */
	private void addNode(PickListForBOMTreeTable table, BB2Node node, BB2Node parent) {
		BomPickListItemResult vo = (BomPickListItemResult) node.getUserObject();
		if (pane.txtPrintQtyItem.getValue() || vo.getQtyRequested().compareTo(BigDecimal.ZERO) > 0) {	
			BB2Node newNode = new BB2Node();
			newNode.setUserObject(vo);
			newNode.setSelected(node.isSelected());
			newNode.setName(vo.getPartPk().getPartNumber());
			newNode.putClientProperty("isLoaded", Boolean.TRUE);
			table.getDataBox().addElement(newNode);
			// The copy is linked to its copied parent, so the temporary tree keeps the shape of
			// the source tree.
			if (parent != null) {
				newNode.setParent(parent);
			}
			if (node.childrenSize() > 0) {
				for (Object o: node.getChildren() ) {
					BB2Node child = (BB2Node) o;
					addNode(table, child, newNode);
				}
			}
		}
	}

}
