/*
 * Reads inventory rows from the first five columns of each sheet row, validates them and applies
 * them to part inventory records already on the server. getRowDataFromFile builds a
 * PartInventoryVO per row, and checkFormat rejects a row by returning a message.
 * getElementAttributes defines the five columns in the same order as the sheet, and importData
 * fetches and updates each part's record one at a time.
 */
package bb.gui.tools.importdata;

import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.math.BigDecimal;
import java.util.ArrayList;

import jxl.Sheet;
import twaver.ElementAttribute;

/**
 * Inventory settings of existing parts, part number, part type, minimum and maximum quantity and
 * lead time, read from a spreadsheet and written straight to each part's inventory record; there is
 * no temporary storage step.
 */
public class ImportPartInventoryBasicFromFileUI extends AbstractImportDataFromFileUI {

    @Override
    public String checkFormat(BB2Node element) {
        // The node's user object must be the PartInventoryVO built by getRowDataFromFile.
        PartInventoryVO item = (PartInventoryVO) element.getUserObject();
        String pn = item.getPk().getPartNumber();
        String pa = item.getPk().getPartType();
        if (pn == null || "".equals(pn.trim())) {
            return pnIsEmpty;
        }
        boolean isExist = false;
        // The type must equal one of the configured part types exactly, case included; a null type
        // never matches, since equals(null) is false.
        String[] partTypes = EngineeringConst.getPartTypes();
        for (String partType : partTypes) {
            if (partType.equals(pa)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            return paNotExist;
        }
        // Empty quantities and an empty lead time are accepted; only values below zero fail, and
        // the message names the first failing field after the Invalid prefix.
        if (isNegative(item.getMinQty())) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.MinQty");
        }
        if (isNegative(item.getMaxQty())) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.MaxQty");
        }
        if (isNegative(item.getLeadTime())) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.LeadTime");
        }
        // Returns null, not an empty string, when the row passes.
        return null;
    }

    private static boolean isNegative(BigDecimal value) {
        // compareTo ignores scale, so -0.01 is negative while 0.00 and null are not.
        return value != null && value.compareTo(BigDecimal.ZERO) < 0;
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> arr = new ArrayList<ElementAttribute>();

        ElementAttribute ea = createAttribute("pk.partNumber", EngineeringUtil.getString("PartBasicInfo.PartNumber"));
        // The editor spec is the PartNumberEditor class name, then "@", then the pk.partType path
        // of the same row.
        ea.setEditorClass(PartNumberEditor.class.getName() + "@" + "pk.partType");
        arr.add(ea);

        ea = createAttribute("pk.partType", EngineeringUtil.getString("PartBasicInfo.PartType"));
        ea.setEditorClass(PartTypeEditor.class.getName());
        arr.add(ea);

        arr.add(createAttribute("minQty", EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.MinQty")));
        arr.add(createAttribute("maxQty", EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.MaxQty")));
        arr.add(createAttribute("leadTime", EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.LeadTime")));
        return arr;
    }

    @Override
    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        PartInventoryVO e = new PartInventoryVO();
        // Column 0 is the part number, 1 the part type, and 2 to 4 the minimum, maximum and lead
        // time; the key fields keep the cells' raw text.
        e.setPk(new PartPK(sheet.getCell(0, row).getContents(), sheet.getCell(1, row).getContents()));
        e.setMinQty(getNumberFromCell(sheet, 2, row));
        e.setMaxQty(getNumberFromCell(sheet, 3, row));
        e.setLeadTime(getNumberFromCell(sheet, 4, row));
        return e;
    }

    /**
     * Loads each part's inventory record and writes the three settings into it; a part without a
     * record stops the import with the server's error.
     */
    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {
        for (int i = 0; i < objs.size(); i++) {
            PartInventoryVO row = (PartInventoryVO) objs.get(i);
            // Each row is fetched and written on its own, so when a later part has no record the
            // earlier ones stay updated.
            PartInventoryVO vo = EngServerActionManager.getInstance().getPartInventoryByPk(row.getPk());
            if (vo == null) {
                throw new ServerActionException(EngineeringUtil.getString("ImportPartInventoryBasicFromFileUI.PartNotExist",
                        row.getPk().getPartNumber()));
            }
            // Only these three values are copied; every other field of the stored record is
            // written back as fetched, and a null here replaces the stored value.
            vo.setMinQty(row.getMinQty());
            vo.setMaxQty(row.getMaxQty());
            vo.setLeadTime(row.getLeadTime());
            EngServerActionManager.getInstance().updatePartInventory(vo);
        }
        return true;
    }
}
