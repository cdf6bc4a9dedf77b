/*
 * Renders a tool list to a PDF through iText, as the custom content of the shared template
 * generator. The ToolBasicInfo is taken once, in the constructor, from the print setting pane, so
 * that pane must already hold its data when the generator is built. addCustomInfo writes three
 * blocks in order: a centred title, a ten-column table of header fields, and the tool item tree.
 * The tree is expanded down to the depth chosen in the pane's level box before it is turned into a
 * PDF table.
 */
package bb.gui.man.toollist;

import bb.common.ToolBasicInfo;
import bb.gui.base.BB2Node;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.YesNoComboBox;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Iterator;

public class ToolListPrintGenerator extends TemplateGenerator {
    ToolListPrintSettingPane parent;
    ToolBasicInfo vo;

    public ToolListPrintGenerator(ToolListPrintSettingPane parent) {
        this.parent = parent;
        vo = (ToolBasicInfo) parent.getData();
    }

    protected String getHeadTableTitle() {
        return ManufacturingUtil.getString("ToolListPrintGenerator.ToolListfor") + " " + vo.getPartPk().getPartNumber();
    }

    protected String getFileName() {
        return vo.getPartPk().getPartNumber();
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        addMainTitle(document);

        addGeneral(document);
        addTable(document);
    }

    private void addMainTitle(Document document) throws DocumentException {
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);
        p1.add(getPhraseFromText(getHeadTableTitle(), PrintConstant.TITLE_FONT_15));
        p1.setSpacingAfter(12f);
        document.add(p1);
    }

    private void addGeneral(Document document) throws DocumentException {
        PdfPTable table1 = new PdfPTable(10);
        table1.setWidthPercentage(100f);
        // Relative weights for five label/value pairs; they sum to 142, so the first value column
        // gets 20/142 of the width.
        table1.setWidths(new int[]{13, 20, 10, 20, 10, 15, 11, 15, 8, 20});
        // One cell object carries every label: its phrase is replaced before each labelled
        // addCell, while values are added as bare phrases.
        PdfPCell cell1 = new PdfPCell();
        cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolListPrintGenerator.ToolList"), PrintConstant.COLUMN_FONT));
        table1.addCell(cell1);
        table1.addCell(getPhraseFromText(vo.getPartPk().getPartNumber(), PrintConstant.VALUE_FONT));

        cell1.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolListPrintGenerator.Revision"), PrintConstant.COLUMN_FONT));
        table1.addCell(cell1);
        table1.addCell(getPhraseFromText(vo.getRevision(), PrintConstant.VALUE_FONT));

        cell1.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolListPrintGenerator.HasHold"), PrintConstant.COLUMN_FONT));
        table1.addCell(cell1);
        // Hold and drawing print as a localized yes or no: an empty string prints no and any other
        // text prints yes.
        table1.addCell(getPhraseFromText(YesNoComboBox.getI18nString(vo.getHold().length() > 0), PrintConstant.VALUE_FONT));

        cell1.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolListPrintGenerator.HasDWG"), PrintConstant.COLUMN_FONT));
        table1.addCell(cell1);
        table1.addCell(getPhraseFromText(YesNoComboBox.getI18nString(vo.getDrawing().length() > 0), PrintConstant.VALUE_FONT));

        cell1.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolListPrintGenerator.Unit"), PrintConstant.COLUMN_FONT));
        table1.addCell(cell1);
        table1.addCell(getPhraseFromText(vo.getPartUnit(), PrintConstant.VALUE_FONT));

        // Once the five pairs have filled the first row, the reused cell is widened to all ten
        // columns and left-aligned, so the description takes a row of its own.
        cell1.setColspan(10);

        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        Phrase phrase = getPhraseFromText(ManufacturingUtil.getString("ToolListPrintGenerator.Description"), PrintConstant.COLUMN_FONT);
        phrase.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT));
        cell1.setPhrase(phrase);
        table1.addCell(cell1);
        table1.setSpacingAfter(10f);
        document.add(table1);
    }

    /**
     * Expands the given node, then recurses only into children that are BOM nodes shallower than
     * level. With level 2, the root and its depth-1 BOM children are expanded, so rows down to
     * depth 2 show while depth-2 nodes stay collapsed.
     */
    private void expandChild(ToolListTTreeTable table, BB2Node node, int level) {
        table.getTree().expand(node);

        Iterator it = node.children();
        while (it.hasNext()) {
            BB2Node child = (BB2Node) it.next();
            if (BomTTreeTable.isBom(child) && getLevel(child) < level)
                expandChild(table, child, level);
        }
    }

    /**
     * Finds depth by counting parents: a root returns 0 and its child 1, and each call walks the
     * full ancestor chain.
     */
    private int getLevel(BB2Node node) {
        int result = 0;
        BB2Node parent = (BB2Node) node.getParent();
        if (parent != null)
            result += getLevel(parent) + 1;
        return result;
    }


    private void addTable(Document document) throws Exception {
        ToolListTTreeTable table = new ToolListTTreeTable(vo);
        int level = (Integer) parent.cbLevel.getSelectedItem();
        // Only the first root element is used as the starting point of the expansion.
        expandChild(table, (BB2Node) table.getDataBox().getRootElements().iterator().next(), level);

        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        PdfPTable pdfTable = builder.getItextTable();
        pdfTable.setWidths(new int[]{50, 10, 12, 13, 10, 10, 15, 10, 10, 100});
        document.add(pdfTable);
    }

    protected boolean shouldRotate() {
        return true;
    }


}
