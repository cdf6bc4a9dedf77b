/*
 * Shows BOM rows held in the server's temporary import area and marks the rows with problems.
 * Those rows can be edited, deleted or cleared, and the whole set can then be moved into the real
 * bills of materials. Each row is an ImportDataVO wrapping a BillItemVO. Paging, counts and the
 * lookups for duplicate, existing and unmatched rows all go through the company-settings server
 * manager. checkData uses the duplicateData, existData and notBasicData collections held by the
 * base class and skips any that are still null.
 */
package bb.gui.tools.importdata;

import bb.common.BillItemVO;
import bb.common.ImportDataVO;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;

public class ImportBOMFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

    Collection<ImportDataVO> dates = null;

    /**
     * Walks every node and sets the error property from the duplicate, existing and not-basic
     * checks in that order. A row found in several sets is written once per set, and the not-basic
     * note is written last.
     */
    @Override
    protected void checkData() {

        Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            ImportDataVO vo = (ImportDataVO) node.getUserObject();
            if (duplicateData != null && duplicateData.contains(vo)) {
                node.putClientProperty(error, duplicate);
            }

            if (existData != null && existData.contains(vo)) {
                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingData"));
            }

            if (notBasicData != null && notBasicData.contains(vo)) {
                // contains and indexOf match by equals, so the server's own element is fetched to
                // read its error key, which the displayed row may not carry.
                ImportDataVO otherVO = ((ArrayList<ImportDataVO>) notBasicData).get(((ArrayList<ImportDataVO>) notBasicData).indexOf(vo));
                node.putClientProperty(error, getNotBasicDateNote(otherVO.getErrorMsg()));
            }
        }
    }
    
    /**
     * Applies the file importer's checks, minus the part-number character rule, to the wrapped
     * BillItemVO. It returns the first failing message or an empty string.
     */
    @Override
    public String checkFormat(ImportDataVO o) {
        BillItemVO vo = (BillItemVO) o.getData();
        if (vo.getPk().getBillNumber() == null || vo.getPk().getBillNumber().isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.BillNumbercantbeempty");
        } else if (vo.getPartNumber() == null || vo.getPartNumber().isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.PartNumbercantbeempty");
        }else if (vo.getPk().getBillItemNumber() == null || vo.getPk().getBillItemNumber().isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.ItemNumbercantbeempty");
        } else if (vo.getPartQuantity().compareTo(BigDecimal.ZERO) < 0) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.Qtycantbenegative");
        }
        return "";
    }

    /**
     * Passes the paging window to the server unchanged. The total used for paging comes from the
     * count method below.
     */
    @Override
    public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findTempBOM(firstIndex, maxLength);
    }

    @Override
    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempBOMCount();
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        ElementAttribute attribute = createColumn("data.pk.billNumber", EngineeringUtil.getString("BillWithPartInfoResult.BOM"));
        // The text after "@" gives the path of the matching type column, so the part-number editor
        // is configured with both paths. The type columns themselves are set read-only.
        attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "data.pk.billType");
        attributes.add(attribute);

        attribute = createColumn("data.pk.billType", EngineeringUtil.getString("BillWithPartInfoResult.Type"));
        attribute.setEditable(false);
        attributes.add(attribute);

        attributes.add(createColumn("data.pk.billItemNumber", EngineeringUtil.getString("BomTreeTableModel.Column.Item")));
        attribute = createColumn("data.partNumber", EngineeringUtil.getString("BomTTreeTable.PartNumber"));
        attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "data.partType");
        attributes.add(attribute);

        attribute = createColumn("data.partType", EngineeringUtil.getString("BomTreeTableModel.Column.PartType"));
        attribute.setEditorClass(PartTypeEditor.class.getName());
        attribute.setEditable(false);
        attributes.add(attribute);
        attribute = createColumn("data.partQuantity", EngineeringUtil.getString("BomTreeTableModel.Column.Qty"));
        attribute.setRendererClass(NumberRenderer.class.getName());
        attributes.add(attribute);
        attributes.add(createColumn("data.comments", EngineeringUtil.getString("BomTreeTableModel.Column.Comments"), true));
        return attributes;
    }

    /**
     * Imports the server's temporary BOM set in one call with no arguments. Grid edits reach it
     * only through updateData.
     */
    @Override
    public boolean importData() throws ServerActionException {
        CompanySettingServerActionManager.getInstance().importBOM();
        return true;
    }

    /**
     * The temporary row is removed by its getIi() value, not by its bill key.
     */
    @Override
    public void deleteData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteTempBOM(vo.getIi());
    }

    @Override
    public void updateData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempBOM(vo);
    }

    @Override
    public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findExistBOM();
    }

    @Override
    protected Collection<ImportDataVO> getNotBasicData() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findBOMNotPart();
    }

    /**
     * A null or blank key gives the default message. Any other key is appended to the
     * "ImportBOMFromTemporaryUI." prefix to look up a specific message.
     */
    @Override
    protected String getNotBasicDateNote(String key) {
        if (key == null || key.isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromTemporaryUI.BOMOrPartTNotSystemPart");
        }
        return CompanySettingsUtil.getString("ImportBOMFromTemporaryUI." + key);
    }

    /**
     * Turns on row deletion in this view.
     */
    @Override
    protected boolean isDeleteable() {
        return true;
    }

    /**
     * Empties the whole temporary BOM table on the server, then refreshes so the grid drops the
     * removed rows.
     */
    @Override
    protected void clearData() throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteAllTempBOM();
        refresh();
    }

    /**
     * Duplicate rows are paged like the main list, and a separate count gives their total.
     */
    @Override
    public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findDuplicateTempBOM(firstIndex, maxLength);
    }

    @Override
    public int getDuplicateRecordCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getDuplicateTempBOMCount();
    }
}
