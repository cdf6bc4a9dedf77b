/*
 * Adapts staged part rows to the generic from-temporary import screen. Each server operation the
 * base class asks for is forwarded to the CompanySettingServerActionManager singleton, with staged
 * and duplicate rows paged by first index and length. Each row is an ImportDataVO wrapping a
 * PartVO; checkFormat validates it and getElementAttributes lays out its columns, after which
 * importData asks the server to import the staged parts.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.ImportDataVO;
import bb.common.PartVO;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MakeBuyWithOutXEditor;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.renderer.MakeBuyRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

/**
 * Part rows that ImportPartFromFileUI staged on the server: edited, deleted or flagged here, then
 * imported as parts.
 */
public class ImportPartFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

    @Override
    public String checkFormat(ImportDataVO value) {
        // The wrapped data must be a PartVO; any other type throws ClassCastException.
        PartVO vo = (PartVO) value.getData();
        // Checks run in a fixed order and the first failure's message is returned, so a row with a
        // blank part number and no unit reports only the part number. The part number is trimmed,
        // so "  " counts as empty, while the unit below is not trimmed and "  " passes.
        if (vo.getPk().getPartNumber() == null || vo.getPk().getPartNumber().trim().isEmpty()) {
            return GeneralUtil.getString("AbstractImportDataFromFileUI.PartNumberisempty");
        } else if (vo.getPartUnit() == null || vo.getPartUnit().isEmpty()) {
            return CompanySettingsUtil.getString("ImportPartFromFileUI.Unitcantbeempty");
        } else if (BB2Util.isEmptyString(vo.getMakeBuy())) {
            return EngineeringUtil.getString("AddPartUI.MakeBuyCantbeEmpty");
        }
        // Returns an empty string, not null, when every check passes.
        return "";
    }

    @Override
    public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException {
        // firstIndex and maxLength page through the staged rows; the total for paging comes from
        // getDataSizeFromServer.
        return CompanySettingServerActionManager.getInstance().findTempPart(firstIndex, maxLength);
    }

    @Override
    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempPartCount();
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The keys begin with data. because each row is the ImportDataVO and the part fields sit
        // on the PartVO it holds, as checkFormat reads them.
        attributes.add(createColumn("data.pk.partNumber", getI18NString("PartBasicInfo.PartNumber")));
        ElementAttribute attribute = createColumn("data.pk.partType", getI18NString("PartBasicInfo.PartType"));
        // The part type is part of the key, so it is not edited in staging.
        attribute.setEditorClass(PartTypeEditor.class.getName());
        attribute.setEditable(false);
        attributes.add(attribute);
        attributes.add(createColumn("data.partUnit", getI18NString("PartBasicInfo.Unit")));
        attributes.add(createColumn("data.description", getI18NString("PartBasicInfo.Description"), true));
        attributes.add(createColumn("data.productCode", getI18NString("PartMaterialListResult.ProductCode")));
        attributes.add(createColumn("data.modelNumber", getI18NString("PartMaterialListResult.Model")));
        attributes.add(createColumn("data.commodityCode", getI18NString("PartMaterialListResult.CommodityCode")));
        // The make/buy column uses MakeBuyRenderer for display and MakeBuyWithOutXEditor for
        // editing.
        attribute = createColumn("data.makeBuy", getI18NString("PartMaterialListResult.MakeBuy"));
        attribute.setRendererClass(MakeBuyRenderer.class.getName());
        attribute.setEditorClass(MakeBuyWithOutXEditor.class.getName());
        attributes.add(attribute);
        attributes.add(createColumn("data.owner", getI18NString("PartBasicInfo.owner")));
        attributes.add(createColumn("data.revision", getI18NString("PartBasicInfo.Revision")));
        return attributes;
    }

    @Override
    public boolean importData() throws ServerActionException {
        CompanySettingServerActionManager.getInstance().importPart();
        // Always returns true; a failed import shows up only as the ServerActionException.
        return true;
    }

    @Override
    public void deleteData(ImportDataVO vo) throws ServerActionException {
        // The staged row is removed by its getIi value rather than by part number.
        CompanySettingServerActionManager.getInstance().deleteTempPart(vo.getIi());
    }

    @Override
    public void updateData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempPart(vo);
    }

    @Override
    public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findExistPart();
    }

    @Override
    public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findDuplicateTempPart(firstIndex, maxLength);
    }

    @Override
    public int getDuplicateRecordCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getDuplicateTempPartCount();
    }

    /**
     * Column titles use the EngineeringUtil bundle, while checkFormat also takes messages from the
     * GeneralUtil and CompanySettingsUtil bundles.
     */
    private static String getI18NString(String key) {
        return EngineeringUtil.getString(key);
    }
}
