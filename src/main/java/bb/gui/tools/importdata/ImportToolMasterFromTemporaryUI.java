/*
 * Validates, edits and commits tool-master rows held in a server-side temporary table. Rows are
 * paged in through getDataFromServer and getDataSizeFromServer and shown as the columns built by
 * getElementAttributes. checkFormat checks each row and returns a message for the first rule it
 * breaks, or null. Edits and removals go back through updateTempTool and deleteTempTool,
 * duplicates and tools that already exist are fetched separately, and importData asks the server
 * to commit the staged set. Every server call goes through the CompanySettingServerActionManager
 * singleton.
 */
package bb.gui.tools.importdata;

import bb.common.CompanyVO;
import bb.common.ImportDataVO;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MakeBuyEditor;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ServerUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.swing.renderer.MakeBuyRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

import twaver.ElementAttribute;

public class ImportToolMasterFromTemporaryUI extends AbstractImportDataFromTemporaryUI {
    /**
     * Company settings are cached after the first successful load in checkFormat. The field stays
     * null while loading fails, so each later check tries the server call again.
     */
    private CompanyVO co = null;

    /**
     * firstIndex and maxLength go unchanged to findTempTool, so the server decides what the range
     * means.
     */
    public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findTempTool(firstIndex, maxLength);
    }

    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempToolCount();
    }

    /**
     * Each property path is "bb2." followed by a bean path from the ImportDataVO through getData()
     * into the ToolVO. For example, data.pk.partNumber reaches the same value that checkFormat
     * reads with data.getPk().getPartNumber(), so renaming a ToolVO property needs a matching
     * change here.
     */
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "data.pk.partNumber",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Tool"), true));
        ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "data.pk.partType",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.ToolType"), true);
        // The type column is edited with PartTypeEditor, but checkFormat still rejects on its own
        // any type that is not in EngineeringConst.getPartTypes().
        attribute.setEditorClass(PartTypeEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "data.revision",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Revision"), true));
        att.add(HyperElementTable.createClientProperty(prefix + "data.partUnit",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.UOM"), true));
        att.add(HyperElementTable.createClientProperty(prefix + "data.modelNumber",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Model"), true));
        attribute = HyperElementTable.createClientProperty(prefix + "data.makeBuy", GeneralUtil.getString("General.MakeBuy"), true, new MakeBuyRenderer());
        attribute.setEditorClass(MakeBuyEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "data.shippingWeight",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.ShippingWeight"), true, new NumberRenderer()));
        attribute = HyperElementTable.createClientProperty(prefix + "data.shippingWeightUnit",
                StringUtil.removeLastColon(EngineeringUtil.getString("UWPartGeneralPane.Shipping_Weight_Unit")), true);
        attribute.setEditorClass(WeightUnitEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "data.description",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Description"), true));
        att.add(HyperElementTable.createClientProperty(prefix + "data.partInventory.minQty",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.MinQty"), true, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "data.partInventory.maxQty",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.MaxQty"), true, new NumberRenderer()));
        // Money columns pair ControlledDecimalRenderer with ControlledDecimalEditor. The plain
        // numeric columns only get NumberRenderer and set no editor class here.
        attribute = HyperElementTable.createClientProperty(prefix + "data.partInventory.listPrice",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.ListPrice"), true, new ControlledDecimalRenderer());
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        att.add(attribute);
        attribute = HyperElementTable.createClientProperty(prefix + "data.partInventory.standardCost",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Std"), true, new ControlledDecimalRenderer());
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "data.partInventory.leadTime",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.LeadTime"), true, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "data.shippingLength",
                StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Length")), true, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "data.shippingWidth",
                StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Width")), true, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "data.shippingDepth",
                StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Height")), true, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "data.volumeUnit",
                StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.VolumeUnit")), true));
        return att;
    }

    /**
     * Checks run in a fixed order: type, number format, number length, non-negative amounts, the
     * min/max relation, unit, then revision. Each failure returns at once, so only one problem is
     * reported per call, and null means the row passed.
     */
    public String checkFormat(ImportDataVO vo) {
        try {
            if (co == null) {
                co = CompanySettingServerActionManager.getInstance().getCompanySettings();
            }
        } catch (ServerActionException e) {
            // The exception is shown to the user, but validation goes on with the default length
            // bounds below.
            ClientUtil.showException(e);
        }
        // Default bounds are 5 to 50 characters, inclusive at both ends.
        int partMinLength = 5;
        int partMaxLength = 50;
        // keep the defaults when the company settings could not be loaded
        if (co != null) {
            partMinLength = co.getPartNumberMinLength();
            partMaxLength = co.getPartNumberMaxLength();
        }
        ToolVO data = (ToolVO) vo.getData();
        String error = "";
        // The match is an exact, case-sensitive equals against each entry. A null or unknown type
        // leaves partTypeExist false, and the row fails.
        String[] types = EngineeringConst.getPartTypes();
        String pn = data.getPk().getPartNumber();
        String pa = data.getPk().getPartType();
        boolean partTypeExist = false;
        for (String type : types) {
            if (type.equals(pa)) {
                partTypeExist = true;
                break;
            }
        }
        if (!partTypeExist) {
            error = error + GeneralUtil.getString("AbstractImportDataFromFileUI.ToolTypedosenotexist");
            return error;
        }
        // The pattern must match the whole trimmed number and allows only ASCII letters, digits
        // and the listed punctuation. An empty or all-blank number fails here.
        if (!pn.trim().matches("[\\.A-Za-z0-9-/()]+")) {
            error = error + "\n" + ManufacturingUtil.getString("ImportToolMasterFromFileUI.Illegaltoolnumberformat");
            return error;
        }
        // The length test uses the untrimmed number, so surrounding spaces count. With bounds 5 to
        // 50, " AB12 " passes the format check as AB12 and passes the length check as 6, while
        // "AB12" alone is 4 and is rejected.
        if (pn.length() > partMaxLength || pn.length() < partMinLength) {
            // error is overwritten here, not appended to. The message gets the min and max as its
            // two arguments.
            error = EngineeringUtil.getString("ImportPartFromFileUI.ToolNumberLengthshouldbetween",
                    new String[]{partMinLength + "", partMaxLength + ""});
            return error;
        }
        // Shipping weight is compared as a primitive, while the amounts below are BigDecimal and
        // use compareTo. In every case zero is accepted and only negative values are rejected.
        if (data.getShippingWeight() < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + ManufacturingUtil.getString("ImportToolMasterFromFileUI.ShippingWeight");
        }
        if (data.getShippingLength().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Length"));
        }
        if (data.getShippingWidth().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Width"));
        }
        if (data.getShippingDepth().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Height"));
        }
        if (data.getPartInventory().getMinQty().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + ManufacturingUtil.getString("ImportToolMasterFromFileUI.MinQty");
        }
        if (data.getPartInventory().getMaxQty().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + ManufacturingUtil.getString("ImportToolMasterFromFileUI.MaxQty");
        }
        if (data.getPartInventory().getStandardCost().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + ManufacturingUtil.getString("ImportToolMasterFromFileUI.Std");
        }
        if (data.getPartInventory().getListPrice().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + ManufacturingUtil.getString("ImportToolMasterFromFileUI.ListPrice");
        }
        if (data.getPartInventory().getLeadTime().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid")
                    + ManufacturingUtil.getString("ImportToolMasterFromFileUI.LeadTime");
        }

        if (data.getPartInventory() != null) {
            BigDecimal min = data.getPartInventory().getMinQty();
            BigDecimal max = data.getPartInventory().getMaxQty();
            if (min.compareTo(BigDecimal.ZERO) < 0) {
                return EngineeringUtil.getString("UWPartInventoryPane.Qtycantbenegative");
            }
            // The pair is rejected only when both values are nonzero and min >= max. So min 10 /
            // max 5 and min 5 / max 5 fail, while min 10 / max 0 and min 0 / max 5 pass.
            if (max.compareTo(BigDecimal.ZERO) != 0 && min.compareTo(data.getPartInventory().getMaxQty()) >= 0
                    && min.compareTo(BigDecimal.ZERO) != 0) {
                return EngineeringUtil.getString("UWPartInventoryPane.MaxQtyshouldbebiggerthanMin",
                        CompanySettingsUtil.getString("ImportPartMinMaxQtyFromFileUI.MinQty"));
            }
        }
        // validate unit
        String unit = data.getPartUnit();
        if (unit == null || "".equals(unit)) {
            // error is still empty at this point, so the returned message begins with a newline.
            error = error + "\n" + CompanySettingsUtil.getString("ImportPartFromFileUI.Unitcantbeempty");
            return error;
        }
        // validate revision.
        String rev = data.getRevision();
        // Pattern.matches needs the whole revision to match: 1 to 25 characters of upper-case
        // letters, digits and dots. "A" and "1.2" pass, while "a", "" and any 26-character value
        // fail.
        if (!Pattern.matches("^[A-Z.0-9]{1,25}", rev)) {
            return ServerUtil.getString("ILLEGAL_REVISION_NUMBER_FORMAT");
        }

        return null;
    }

    public boolean importData() throws ServerActionException {
        // Commits the staged set in one server call, passing the state of the inherited cbUpdate
        // checkbox as the flag to importTool.
        CompanySettingServerActionManager.getInstance().importTool(cbUpdate.isSelected());
        return true;
    }

    public void deleteData(ImportDataVO vo) throws ServerActionException {
        // Removes one staged row, identified by the row's getIi() value.
        CompanySettingServerActionManager.getInstance().deleteTempTool(vo.getIi());
    }

    /**
     * Update the data.
     *
     * @throws ServerActionException
     */
    public void updateData(ImportDataVO vo) throws ServerActionException {
        // Writes the whole edited ImportDataVO back to the staged table.
        CompanySettingServerActionManager.getInstance().updateTempTool(vo);
    }

    /**
     * Duplicate staged rows are paged the same way as getDataFromServer, with their total coming
     * from getDuplicateRecordCount.
     */
    public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findDuplicateTempTool(firstIndex, maxLength);
    }

    public int getDuplicateRecordCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getDuplicateTempToolCount();
    }

    /**
     * Unlike the other lookups, this one takes no paging range.
     */
    public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findExistTool();
    }

}
