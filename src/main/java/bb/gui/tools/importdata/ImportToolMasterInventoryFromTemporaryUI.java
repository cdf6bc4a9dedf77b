/*
 * Shows, validates, edits and commits tool-inventory rows staged in a server-side temporary table.
 * Each row is wrapped in an ImportDataVO whose data is a ToolOnhandWithAverageCostResult. Paging,
 * counts, duplicate and existing-record lookups, edits, deletes and the final import each map to
 * one CompanySettingServerActionManager call. checkFormat tests each row's quantity and cost, and
 * getNotBasicData supplies the rows from findNotToolInventory, which getNotBasicDateNote labels
 * with one fixed message.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.common.ToolOnhandWithAverageCostResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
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

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class ImportToolMasterInventoryFromTemporaryUI extends AbstractImportDataFromTemporaryUI {
    public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findTempToolInventory(firstIndex, maxLength);
    }

    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempToolInventoryCount();
    }

    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        // These are the same columns as the file importer, but every path starts at data because
        // the result sits inside the ImportDataVO. The suffix on the tool-number editor changes to
        // match.
        ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "data.toolOnhandVo.pk.partNumber",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.Tool"), true);
        attribute.setEditorClass(ToolNumberEditor.class.getName() + "@data.toolOnhandVo.pk.partType");
        att.add(attribute);
        // Unlike the file importer, the tool-type column here sets no renderer.
        attribute = HyperElementTable.createClientProperty(prefix + "data.toolOnhandVo.pk.partType",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.ToolType"), true);
        attribute.setEditorClass(PartTypeEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "data.toolOnhandVo.pk.location",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.Location"), true));
        att.add(HyperElementTable.createClientProperty(prefix + "data.toolOnhandVo.onHandQuantity",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.QTY"), true, new NumberRenderer()));
        attribute = HyperElementTable.createClientProperty(prefix + "data.averageCost",
                ManufacturingUtil.getString("ImportToolMasterInventoryFromFileUI.COST"), true, new ControlledDecimalRenderer());
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        att.add(attribute);
        return att;
    }

    public String checkFormat(ImportDataVO vo) {
        ToolOnhandWithAverageCostResult result = (ToolOnhandWithAverageCostResult)vo.getData();
        // Each value is turned into text by string concatenation and judged by
        // ClientUtil.isDoubleDigit with false as the second argument; a null value becomes the
        // text "null". Quantity is tested first, so when both values fail only its message
        // appears.
        if (!ClientUtil.isDoubleDigit(result.getToolOnhandVo().getOnHandQuantity() + "", false)) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Qty");
        } else if (!ClientUtil.isDoubleDigit(result.getAverageCost() + "", false)) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Cost");
        }
        return null;

    }

    public boolean importData() throws ServerActionException {
        // The inherited cbUpdate checkbox state is passed as the flag to importToolInventory. The
        // call takes no rows from the client.
        CompanySettingServerActionManager.getInstance().importToolInventory(cbUpdate.isSelected());
        return true;
    }

    public void deleteData(ImportDataVO vo) throws ServerActionException {
        // The staged row is identified by its getIi() value.
        CompanySettingServerActionManager.getInstance().deleteTempToolInventory(vo.getIi());
    }

    /**
     * Update the data.
     *
     * @throws ServerActionException
     */
    public void updateData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempToolInventory(vo);
    }

    public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException {
        // Duplicates are paged with the same firstIndex and maxLength pair as getDataFromServer.
        return CompanySettingServerActionManager.getInstance().findDuplicateTempToolInventory(firstIndex, maxLength);
    }

    public int getDuplicateRecordCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getDuplicateTempToolInventoryCount();
    }

    public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findExistToolInventory();
    }

    /**
     * key is ignored, so every such row gets the same message.
     */
    protected String getNotBasicDateNote(String key) {
        return GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ToolNotexistingintheSystem");
    }

    protected Collection<ImportDataVO> getNotBasicData() throws ServerActionException {
        // Unlike the paged lookups, this call takes no range arguments.
        return CompanySettingServerActionManager.getInstance().findNotToolInventory();
    }
}
