/*
 * Builds the PDF of the work order cost tree. It adds a centred title, then a
 * WorkOrderCostTreeTable rooted at each entry of the cost screen's issue list. The tree is
 * expanded level by level up to the depth chosen in the setting pane, and the result is converted
 * to an iText table.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemListResult;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Prints the cost tree of the work order items shown on the cost screen, expanded down to the
 * level chosen in the setting pane.
 */
public class WorkOrderCostPrintGenerator extends TemplateGenerator {

	/**
	 * Source of both the issue list, through its ui, and the chosen level.
	 */
	private WorkOrderCostPrintSettingPane settingPane = null;

	public WorkOrderCostPrintGenerator(WorkOrderCostPrintSettingPane settingPane) {
		this.settingPane = settingPane;
	}

	protected boolean shouldRotate() {
		return true;
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		p.add(getPhraseFromText(WorkOrderUtil.getString("WorkOrderCostPrintSettingPane.PrintWorkOrderCost"),
				PrintConstant.TITLE_FONT));
		p.setSpacingAfter(10);
		document.add(p);

		WorkOrderCostTreeTable table = new WorkOrderCostTreeTable(true);
		if (settingPane.ui.issueList != null) {
			for (Iterator<WorkOrderItemListResult> it = settingPane.ui.issueList.iterator(); it.hasNext(); ) {
				table.setRoot(it.next());
			}
		}
		// Each pass expands the rows above the chosen level, which loads their children.
		int level = settingPane.getLevel();
		// Level N runs N-1 passes. Each pass iterates a copy of the elements, because expanding
		// adds children to the data box. With level 3, pass one opens the depth-1 rows and pass
		// two opens rows of depth 1 and 2, so depth-3 rows appear but stay closed.
		for (int i = 1; i < level; i++) {
			List elements = new ArrayList(table.getDataBox().getAllElements());
			for (Iterator it = elements.iterator(); it.hasNext(); ) {
				twaver.Element element = (twaver.Element) it.next();
				if (getDepth(element) < level) {
					table.getTree().expand(element);
				}
			}
		}
		PdfPTable pdfTable = new ItextTableBuilder(document, table).getItextTable();
		pdfTable.setWidthPercentage(100f);
		document.add(pdfTable);
	}

	/**
	 * Depth counts the element itself plus each ancestor, so a root is depth 1.
	 */
	private int getDepth(twaver.Element element) {
		int depth = 1;
		for (twaver.Element parent = element.getParent(); parent != null; parent = parent.getParent()) {
			depth++;
		}
		return depth;
	}
}
