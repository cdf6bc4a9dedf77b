/*
 * Renders part cells as links, opens the matching inventory part or tool-room tool on click, and
 * writes the part as "number,type" text into Excel and PDF exports. The click path reads the
 * part's source: tool room and inventory go straight to their viewers, while any other source
 * checks inventory first and then the tool room. Inventory parts open through a reflective call,
 * so the viewer class is chosen from the main GUI package at runtime. isHyperLinkable and
 * actionPerformed both refuse a missing pk, a null part number and "NA".
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.print.template.TemplatePrintGenerator;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class BB2PartRenderer extends DefaultHyperRenderer implements ActionRenderer, PrintInfoRenderer {

    public void actionPerformed(Component parent, Object value) {

        // A value that is not a BB2Part makes this cast throw ClassCastException; only null is
        // returned from early.
        BB2Part part = (BB2Part) value;
        if (part == null) {
            return;
        }
        PartPK pk = part.getPartPk();
        // Empty or "NA" part numbers (in any case) have nothing to open, so the click is dropped.
        if (pk == null || pk.getPartNumber() == null || pk.getPartNumber().equalsIgnoreCase("")
                || pk.getPartNumber().equalsIgnoreCase("NA")) {
            return;
        }

        // A null part source falls through to the unknown-source branch.
        if ("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())) {
            ToolActionManager.showTool(parent, part.getPartPk());
        } else if ("INVENTORY".equalsIgnoreCase(part.getPartFrom())) {
            showPart(parent, part.getPartPk());
        } else {
            // Unknown source: look in the inventory first, then in the tool room
            boolean inventoryExist = PartActionManager.isPartExistent(parent, part.getPartPk());
            if (inventoryExist) {
                showPart(parent, part.getPartPk());
            } else {
                // If neither inventory nor the tool room knows the part, nothing is shown and no
                // message is given.
                boolean toolExist = ToolActionManager.isToolExistent(part.getPartPk());
                if (toolExist) {
                    ToolActionManager.showTool(parent, part.getPartPk());
                }
            }
        }
    }

    private static void showPart(Component parent, PartPK partPk) {

        try {
            // Resolves eng.part.PartActionManager below whatever getGUIMainPackage returns, which
            // need not be the imported class.
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + "." + "eng.part.PartActionManager";

            Class clazz = Class.forName(className);
            // getDeclaredMethod finds only a method declared on that class itself, and invoking it
            // with a null target requires it to be static.
            Method m = clazz.getDeclaredMethod("showPart", new Class[] { Component.class, PartPK.class });
            m.invoke(null, new Object[] { parent, partPk });
        } catch (Exception e) {
            ClientUtil.showException(e);
        }

    }

    @Override
    public boolean isHyperLinkable(JTable table, int row, int column) {
        // The decision reads the model value itself, so a cell is linkable only when it holds a
        // BB2Part with a usable part number.
        Object value = table.getValueAt(row, column);
        if (value instanceof BB2Part) {
            BB2Part part = (BB2Part) value;
            if (part.getPartPk() != null && !ClientUtil.isNullObject(part.getPartPk().getPartNumber())
                    && !"NA".equalsIgnoreCase(part.getPartPk().getPartNumber())) {
                return true;
            }
        }
        return false;
    }

    
	@Override
	public void addPrintExcelCell(int column, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		if(value instanceof BB2Part){
			BB2Part part  =(BB2Part)value;
			// For part number "P100" and type "A" the cell text is "P100,A"; a null value writes
			// no cell at all.
			Label lb = new Label(column, row,
					part.getPartNumber()+","+part.getPartType(), format);
			sheet.addCell(lb);
		}else if(value!=null){
			Label lb = new Label(column, row,
					value.toString(), format);
			sheet.addCell(lb);
		}
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
		if(value instanceof BB2Part){
			BB2Part part = (BB2Part) value;
			String text="";
			// A cell is always returned: a part with both number and type empty gets an empty
			// phrase, and a null value leaves the cell with no phrase.
			if(BB2Util.isNotEmptyString(part.getPartNumber())|| BB2Util.isNotEmptyString(part.getPartType())){
				text = part.getPartNumber() + "," + part.getPartType();
			}			
			cell.setPhrase(TemplatePrintGenerator.getPhraseFromText(text, font));
		}else if(value!=null){			
			cell.setPhrase(TemplatePrintGenerator.getPhraseFromText(value.toString(), font));;
		}
		return cell;
	}


}
