/*
 * Reads tool on-hand inventory rows from a spreadsheet and sends them to the server as a batch.
 * getRowDataFromFile turns one sheet row into a ToolOnhandWithAverageCostResult, and
 * getElementAttributes lays out the columns that show its fields. checkFormat rejects a negative
 * quantity or cost, and importData passes the rows to importTempToolInventory.
 */
package bb.gui.tools.importdata;

import bb.common.PartOnhandPK;
import bb.common.ToolOnhandVO;
import bb.common.ToolOnhandWithAverageCostResult;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.ToolNumberEditor;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.swing.renderer.PartTypeRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportToolMasterInventoryFromFileUI extends AbstractImportDataFromFileUI {
    /**
     * A scratch buffer that every getRowDataFromFile call refills, so its contents always belong
     * to the last row read. Its five slots hold sheet columns 0 to 4.
     */
    String toolNames[] = new String[5];

    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        ToolOnhandWithAverageCostResult vo = new ToolOnhandWithAverageCostResult();

        // Reads columns 0 to 4 as text. Only the first three are used as strings; columns 3 and 4
        // are read again below as numbers.
        for (int i = 0; i < toolNames.length; i++) {
            toolNames[i] = sheet.getCell(i, row).getContents();
        }
        // Column 3 is the on-hand quantity and column 4 the average cost, both parsed by the
        // inherited getNumberFromCell.
        BigDecimal qty = getNumberFromCell(sheet, 3, row);
        BigDecimal cost = getNumberFromCell(sheet, 4, row);

        ToolOnhandVO onHandVO = new ToolOnhandVO();
        onHandVO.setOnHandQuantity(qty);

        // The key is built from column 0 (tool number), column 1 (tool type) and column 2
        // (location).
        PartOnhandPK pk = new PartOnhandPK();
        pk.setPartNumber(toolNames[0]);
        pk.setPartType(toolNames[1]);
        pk.setLocation(toolNames[2]);
        onHandVO.setPk(pk);

        // The cost is stored on both the wrapper and the on-hand VO, so both hold the same value.
        // The averageCost column and checkFormat read the wrapper's copy.
        vo.setAverageCost(cost);
        onHandVO.setAverageCost(cost);
        vo.setToolOnhandVo(onHandVO);

        return vo;
    }

    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";

        ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "toolOnhandVo.pk.partNumber",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.Tool"), true);
        // The "@toolOnhandVo.pk.partType" suffix, written without the "bb2." prefix, names the
        // tool-type property that goes with the number editor.
        attribute.setEditorClass(ToolNumberEditor.class.getName() + "@toolOnhandVo.pk.partType");
        att.add(attribute);
        attribute = HyperElementTable.createClientProperty(prefix + "toolOnhandVo.pk.partType",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.ToolType"), true, new PartTypeRenderer());
        attribute.setEditorClass(PartTypeEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "toolOnhandVo.pk.location",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.Location"), true));
        att.add(HyperElementTable.createClientProperty(prefix + "toolOnhandVo.onHandQuantity",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.QTY"), true, new NumberRenderer()));
        attribute = HyperElementTable.createClientProperty(prefix + "averageCost",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.COST"), true, new ControlledDecimalRenderer());
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        att.add(attribute);

        return att;
    }

    /**
     * Returns null when quantity and cost are both zero or positive. Quantity is checked first, so
     * a row with both values negative reports only the quantity.
     */
    public String checkFormat(BB2Node node) {
        ToolOnhandWithAverageCostResult result = (ToolOnhandWithAverageCostResult)node.getUserObject();
        if (result.getToolOnhandVo().getOnHandQuantity().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Qty");
        } else if (result.getAverageCost().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Cost");
        }

        return null;
    }

    public boolean importData(ArrayList objs) throws ServerActionException {
        // objs is passed on to the server as given, with no filtering here.
        CompanySettingServerActionManager.getInstance().importTempToolInventory(objs);
        return true;
    }

}
