/*
 * Turns each spreadsheet row into a PartOnhandWithAverageCostResult: a part-on-hand record keyed
 * by part number, part type and location, plus an average cost. It lays out the table columns for
 * those fields, validates each row, and stages the accepted list on the server with
 * importTempInventory. checkFormat expects each node's user object to be the object built by
 * getRowDataFromFile. ImportInventoryFromTemporaryUI later reads the staged rows back with
 * findTempInventory.
 */
package bb.gui.tools.importdata;

import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.editor.ControlledDecimalEditor;

import java.math.BigDecimal;
import java.util.ArrayList;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportInventoryFromFileUI extends AbstractImportDataFromFileUI {

    @Override
    public String checkFormat(BB2Node element) {
        PartOnhandWithAverageCostResult item = (PartOnhandWithAverageCostResult) element.getUserObject();
        String pn = item.getPartOnhandVo().getPk().getPartNumber();
        String pa = item.getPartOnhandVo().getPk().getPartType();
        // A part number made only of spaces counts as empty, because it is trimmed before the
        // comparison.
        if (pn == null || "".equals(pn.trim())){
            return pnIsEmpty;
        } else {
            String[] partTypes = EngineeringConst.getPartTypes();
            boolean isExist = false;
            // The part type must equal one of the configured types exactly, including case. A null
            // type never matches, so it returns paNotExist.
            for (String partType : partTypes) {
                if (partType.equals(pa)) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                return paNotExist;
            }

            // Zero is accepted and only values below zero are rejected: -1 fails while 0 passes.
            // The cost check below follows the same rule.
            if (item.getPartOnhandVo().getOnHandQuantity().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Qty");
            }

            if (item.getAverageCost().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Cost");
            }

            return null;
        }
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> arr = new ArrayList<ElementAttribute>();

        ElementAttribute ea = createAttribute("partOnhandVo.pk.partNumber" , EngineeringUtil.getString("PartBasicInfo.PartNumber"));
        // The editor string joins the part number editor's class name and the part type property
        // path with @.
        ea.setEditorClass(PartNumberEditor.class.getName() + "@" +"partOnhandVo.pk.partType");
        arr.add(ea);

        ea = createAttribute("partOnhandVo.pk.partType" , EngineeringUtil.getString("PartBasicInfo.PartType"));
        ea.setEditorClass(PartTypeEditor.class.getName());
        arr.add(ea);

        ea = createAttribute("partOnhandVo.pk.location" , EngineeringUtil.getString("ImportInventoryFromFileUI.Location") , true);
        arr.add(ea);

        ea = createAttribute("partOnhandVo.onHandQuantity" , EngineeringUtil.getString("ImportInventoryFromFileUI.Qty"));
        arr.add(ea);

        ea = createAttribute("averageCost" , EngineeringUtil.getString("ImportInventoryFromFileUI.Cost") , new ControlledDecimalRenderer());
        ea.setEditorClass(ControlledDecimalEditor.class.getName());
        arr.add(ea);

        return arr;
    }

    @Override
    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        PartOnhandWithAverageCostResult e = new PartOnhandWithAverageCostResult();
        
        String pn = sheet.getCell(0, row).getContents();
        String pa = sheet.getCell(1, row).getContents();
        String location = sheet.getCell(2, row).getContents();

        BigDecimal qty = getNumberFromCell(sheet, 3, row);
        BigDecimal cost = getNumberFromCell(sheet, 4, row);

        PartOnhandVO partOnhandVO = new PartOnhandVO();
        partOnhandVO.setOnHandQuantity(qty);
        // The key is built from the three text cells exactly as read, so any surrounding spaces
        // stay part of the key.
        partOnhandVO.setPk(new PartOnhandPK(pn, pa, location));
        
        e.setAverageCost(cost);
        e.setPartOnhandVo(partOnhandVO);
        
        return e;
    }

    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {

        CompanySettingServerActionManager.getInstance().importTempInventory(objs);

        return true;
    }
}
