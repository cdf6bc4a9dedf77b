/*
 * Imports parts from a spreadsheet. getRowDataFromFile reads the 25 cells (indices 0 to 24) of one
 * sheet row into a PartVO with an attached PartInventoryVO. The rows are shown in an editable
 * table whose columns getElementAttributes builds in the same order. checkFormat then checks each
 * row, and importData sends the whole batch to the server in one call. checkFormat keeps the
 * company settings per instance and the buyer-code and weight-unit lists in static fields shared
 * by every instance, each fetched from the server only while its cache is null or empty.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.BuyerCodeVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.WeightUnitVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MakeBuyWithOutXEditor;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ServerUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.renderer.IRTypeRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import jxl.Sheet;

import twaver.ElementAttribute;

/**
 * 导入物料数据的类。
 */
public class ImportPartFromFileUI extends AbstractImportDataFromFileUI {

    /**
     * Cache of the known buyer codes, shared by all instances and filled on first use in
     * checkFormat; nothing in this class clears it, so codes added on the server later are not
     * seen until the cache is empty again.
     */
    static Collection<BuyerCodeVO> buyerCodes = new ArrayList<BuyerCodeVO>();
    /**
     * Weight-unit cache filled the same way as buyerCodes, used to check the shipping weight unit
     * of each row.
     */
    static Collection<WeightUnitVO> weightUnits = new ArrayList<WeightUnitVO>();

    /**
     * Company settings giving the allowed part number length range; fetched at most once per
     * instance, on the first checkFormat call.
     */
    private CompanyVO co = null;
    
    /**
     * Builds one editable column per imported property in the sheet's column order, from part
     * number (index 0) to inspection type (index 24), so the table lines up with
     * getRowDataFromFile. Each key is "bb2." plus a PartVO property path; createColumn and the
     * direct createClientProperty calls share that prefix. Part type, make/buy, buyer code, weight
     * unit, the two yes/no flags and the inspection type get their own editors so typed values
     * stay within allowed choices. The shipping depth column is labelled with the Height text.
     */
    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        ElementAttribute attribute;

        att.add(createColumn("pk.partNumber",
                "PartBasicInfo.PartNumber"));
        attribute = createColumn("pk.partType",
                "PartBasicInfo.PartType");
        attribute.setEditorClass(PartTypeEditor.class.getName());
        att.add(attribute);
        att.add(createColumn("partUnit",
                "PartBasicInfo.Unit"));
        att.add(HyperElementTable.createClientProperty(
                prefix + "description",
                EngineeringUtil.getString("PartBasicInfo.Description"), true,
                true));
        att.add(createColumn("productCode",
                "PartMaterialListResult.ProductCode"));
        att.add(createColumn("modelNumber",
                "PartMaterialListResult.Model"));
        att.add(createColumn("commodityCode",
                "PartMaterialListResult.CommodityCode"));
        attribute = createColumn("makeBuy",
                "PartMaterialListResult.MakeBuy");
        attribute.setRendererClass(MakeBuyRenderer.class.getName());
        attribute.setEditorClass(MakeBuyWithOutXEditor.class.getName());
        att.add(attribute);
        att.add(createColumn("owner", "PartBasicInfo.owner"));
        att.add(HyperElementTable.createClientProperty(prefix
                + "partInventory.minQty", CompanySettingsUtil
                .getString("ImportPartMinMaxQtyFromFileUI.MinQty"), true,
                BigDecimal.class, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix
                + "partInventory.maxQty", CompanySettingsUtil
                .getString("ImportPartMinMaxQtyFromFileUI.MaxQty"), true,
                BigDecimal.class, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "revision", 
                EngineeringUtil.getString("PartBasicInfo.Revision"), true));
        attribute = HyperElementTable.createClientProperty(prefix
                + "buyerCode", StringUtil.removeLastColon(EngineeringUtil
                .getString("UWPartGeneralPane.Buyer_Code")), true);
        attribute.setEditorClass(BuyerCodeEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix
                + "shippingWeight", StringUtil.removeLastColon(EngineeringUtil
                .getString("UWPartGeneralPane.Shipping_Weight")), true));
        attribute = HyperElementTable.createClientProperty(prefix
                + "shippingWeightUnit", StringUtil
                .removeLastColon(EngineeringUtil
                        .getString("UWPartGeneralPane.Shipping_Weight_Unit")),
                true);
        attribute.setEditorClass(WeightUnitEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix
                + "shippingLength", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.Length")), true, 
                new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix
                + "shippingWidth", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.Width")), true, 
                new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix
                + "shippingDepth", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.Height")), true, 
                new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "volumeUnit",
                StringUtil.removeLastColon(EngineeringUtil
                        .getString("PartUIGeneralPane.VolumeUnit")), true, 
                        new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix
                + "partPoUnit", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.POUnit")), true));
        att.add(HyperElementTable.createClientProperty(prefix
                + "partPoUnitRate", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.POUnitRate")), true, 
                new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix
                + "comment", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.Comment")), true));
        attribute = HyperElementTable.createClientProperty(prefix
                + "saleable", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.Saleable")), true);
        attribute.setEditorClass(YesNoEditor.class.getName());
        att.add(attribute);
        attribute = HyperElementTable.createClientProperty(prefix
                + "salesDrawing", StringUtil.removeLastColon(EngineeringUtil
                .getString("PartUIGeneralPane.SalesDWG")), true);
        attribute.setEditorClass(YesNoEditor.class.getName());
        att.add(attribute);
        
        attribute = HyperElementTable.createClientProperty(prefix
                + "irType", StringUtil.removeLastColon(EngineeringUtil
                        .getString("PartUIGeneralPane.QualityInspectionType")), true, true);
        attribute.setRendererClass(IRTypeRenderer.class.getName());
        attribute.setEditorClass(IrTypeEditor.class.getName());
        att.add(attribute);
        
        return att;
    }

    @Override
    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        PartVO data = new PartVO();
        String pn = sheet.getCell(0, row).getContents();
        pn = (pn == null) ? "" : pn.toUpperCase();
        String pa = sheet.getCell(1, row).getContents();
        pa = (pa == null) ? "" : pa.toUpperCase();
        pn = pn.trim();
        pa = pa.trim();
        String unit = sheet.getCell(2, row).getContents();
        // A null unit stays null rather than becoming "", so checkFormat's empty-unit check
        // catches both.
        unit = (unit == null) ? unit : unit.toUpperCase();
        String description = sheet.getCell(3, row).getContents();
        String productCode = sheet.getCell(4, row).getContents();
        String model = sheet.getCell(5, row).getContents();
        String commodityCode = sheet.getCell(6, row).getContents();
        String makeBuy = sheet.getCell(7, row).getContents();
        // Make/buy text is normalised by the inherited getMakeBuy; an empty result is rejected
        // later in checkFormat.
        makeBuy = getMakeBuy(makeBuy, false);
        String level = "";
        String owner = sheet.getCell(8, row).getContents();
        if (pa == null || "".equals(pa)) {
            pa = "P/A";
        }
        owner = (owner == null || owner.isEmpty()) ? 
                ClientContext.getUserName() : owner;
        BigDecimal min = getNumberFromCell(sheet, 9, row);
        BigDecimal max = getNumberFromCell(sheet, 10, row);
        String rev = sheet.getCell(11, row).getContents();
        if (rev == null || rev.isEmpty()) {
            rev = "A";
        }
        String buyer = sheet.getCell(12, row).getContents();
        // The weight cell is read as a BigDecimal and converted through its string form to the
        // float that PartVO stores.
        float weight = Float.valueOf(getNumberFromCell(sheet, 13, row)
                .toString());
        String weight_unit = sheet.getCell(14, row).getContents();
        BigDecimal shipping_lenght = getNumberFromCell(sheet, 15, row);
        BigDecimal shipping_width = getNumberFromCell(sheet, 16, row);
        BigDecimal shipping_depth = getNumberFromCell(sheet, 17, row);
        String volume_unit = sheet.getCell(18, row).getContents();
        String po_unit = sheet.getCell(19, row).getContents();
        // Unlike the other numeric cells, the PO unit rate is read with the four-argument overload
        // and given BigDecimal.ONE.
        BigDecimal po_unit_rate = getNumberFromCell(sheet, 20, row, 
                BigDecimal.ONE);
        String comment = sheet.getCell(21, row).getContents();

        String saleable = sheet.getCell(22, row).getContents();
        String salesDrawing = sheet.getCell(23, row).getContents();
        // Only a case-insensitive "Y" keeps the flag: "y" becomes "Y", while "N", "yes" or an
        // empty cell all become "".
        if ("Y".equalsIgnoreCase(saleable)) {
            saleable = "Y";
        } else {
            saleable = "";
        }
        if ("Y".equalsIgnoreCase(salesDrawing)) {
            salesDrawing = "Y";
        } else {
            salesDrawing = "";
        }
        
        String irType = sheet.getCell(24, row).getContents();
        // Converts the inspection type text to its constant; see getIrType for the defaults.
        irType = getIrType(irType);
        rev = rev.toUpperCase();

        data.setPk(new PartPK(pn, pa));
        data.setDescription(description);
        data.setPartUnit(unit);
        data.setModelNumber(model);
        data.setProductCode(productCode);
        data.setCommodityCode(commodityCode);
        data.setMakeBuy(makeBuy);
        data.setLevels(level);
        data.setOwner(owner);
        data.setRevision(rev);
        data.setBuyerCode(buyer);
        data.setShippingWeight(weight);
        data.setShippingWeightUnit(weight_unit);
        data.setShippingLength(shipping_lenght);
        data.setShippingWidth(shipping_width);
        data.setShippingDepth(shipping_depth);
        data.setVolumeUnit(volume_unit);
        data.setPartPoUnit(po_unit);
        data.setPartPoUnitRate(po_unit_rate);
        data.setComment(comment);
        data.setSaleable(saleable);
        data.setSalesDrawing(salesDrawing);
        data.setIrType(irType);

        PartInventoryVO inventory = new PartInventoryVO();
        inventory.setMinQty(min);
        inventory.setMaxQty(max);
        data.setPartInventory(inventory);
        
        return data;
    }

    @Override
    public String checkFormat(BB2Node node) {
        try {
            if (co == null) {
                co = CompanySettingServerActionManager.getInstance()
                        .getCompanySettings();
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return e.toString();
        }
        int partMinLength = 5;
        int partMaxLength = 50;
        // The settings supply both bounds; the earlier 5 and 50 are always overwritten.
        partMinLength = co.getPartNumberMinLength();
        partMaxLength = co.getPartNumberMaxLength();
        PartVO data = (PartVO) node.getUserObject();
        String pn = data.getPk().getPartNumber();
        String pa = data.getPk().getPartType();
        String unit = data.getPartUnit();
        String error = "";

        if (pn == null || "".equals(pn.trim())) {
            error += "\n" + pnIsEmpty;
            return error;
        }
        if (pn.equalsIgnoreCase("NA")) {
            return EngineeringUtil.getString("ImportPartFromFileUI.PartNumberCantbeNA");
        }
        // Bounds are inclusive: with a range of 5 to 50, "AB12" (4 characters) fails and "AB123"
        // passes.
        if (!(pn.length() <= partMaxLength && pn.length() >= partMinLength)) {
            error = EngineeringUtil.getString("ImportPartFromFileUI.PartNumberLengthshouldbetween", new String[] {
                    partMinLength + "", partMaxLength + "" });
            return error;
        }
        // Only letters, digits and the punctuation listed in the class are allowed, so "AB 12"
        // fails because of the space.
        if (!pn.trim().matches("[\\.A-Za-z0-9-/()]+")) {
            error += "\n"
                    + EngineeringUtil.getString("AddPartUI.Illegalpartnumberformat");
            return error;
        }
        if (unit == null || "".equals(unit)) {
            error += "\n"
                    + CompanySettingsUtil.getString("ImportPartFromFileUI.Unitcantbeempty");
            return error;
        }
        if (BB2Util.isEmptyString(data.getMakeBuy())) {
            error += "\n"
                    + EngineeringUtil.getString("AddPartUI.MakeBuyCantbeEmpty");
            return error;
        }
        String[] types = EngineeringConst.getPartTypes();
        boolean partTypeExist = false;
        // The part type must exactly equal one of the configured types, and the match is
        // case-sensitive.
        for (String type : types) {
            if (type.equals(pa)) {
                partTypeExist = true;
                break;
            }
        }
        if (!partTypeExist) {
            error += "\n" + paNotExist;
            return error;
        }
        if (data.getPartInventory() != null) {
            BigDecimal min = data.getPartInventory().getMinQty();
            BigDecimal max = data.getPartInventory().getMaxQty();
            // A negative minimum is rejected first, so the next test only has to compare
            // non-negative minimums.
            if (min.compareTo(BigDecimal.ZERO) < 0) {
                return EngineeringUtil
                        .getString("UWPartInventoryPane.Qtycantbenegative");
            }
            // Passes when max is 0, min is 0, or min is strictly below max. Examples: min 5 and
            // max 0 pass, min 0 and max 3 pass, min 5 and max 3 fail, and min 3 and max 3 also
            // fail because equal values are only allowed at zero.
            if (!(max.compareTo(BigDecimal.ZERO) == 0 || (min
                    .compareTo(data.getPartInventory().getMaxQty()) < 0 || min
                    .compareTo(BigDecimal.ZERO) == 0))) {
                return EngineeringUtil
                        .getString("UWPartInventoryPane.MaxQtyshouldbebiggerthanMin",
                                CompanySettingsUtil
                                        .getString("ImportPartMinMaxQtyFromFileUI.MinQty"));
            }
        }
        // Buyer Code、Weight Unit的验证
        try {
            String buyerCode = data.getBuyerCode();
            boolean buyerCodeExist = false;
            // A blank buyer code is accepted. Otherwise the code must match a cached one ignoring
            // case, and the labelled break leaves the lookup block as soon as it is found.
            findBuyerCode: if (buyerCode == null || buyerCode.trim().isEmpty()) {
                buyerCodeExist = true;
            } else {
                // The list is fetched with an unbounded range; if the server returns none, the
                // cache stays empty and is fetched again on the next row.
                if (buyerCodes == null || buyerCodes.isEmpty()) {
                    buyerCodes = CompanySettingServerActionManager.getInstance()
                            .findAllBuyerCode(0, java.lang.Integer.MAX_VALUE);
                }
                for (Iterator it = buyerCodes.iterator(); it.hasNext();) {
                    BuyerCodeVO bcvo = (BuyerCodeVO) it.next();
                    if (bcvo.getBuyerCode().equalsIgnoreCase(buyerCode)) {
                        buyerCodeExist = true;
                        break findBuyerCode;
                    }
                }
            }
            if (!buyerCodeExist) {
                return CompanySettingsUtil.getString("ImportPartFromFileUI.BuyerCodenotexist", buyerCode);
            }
            String wtu = data.getShippingWeightUnit();
            boolean wtuExist = false;
            // Same scheme as the buyer code: a blank unit passes, otherwise it needs a
            // case-insensitive match in the weightUnits cache.
            findWeightUnit: if (wtu == null || wtu.trim().isEmpty()) {
                wtuExist = true;
            } else {
                if (weightUnits == null || weightUnits.isEmpty()) {
                    weightUnits = CompanySettingServerActionManager
                            .getInstance().findAllWeightUnit(0,
                                    java.lang.Integer.MAX_VALUE);
                }
                for (Iterator it = weightUnits.iterator(); it.hasNext();) {
                    WeightUnitVO wuvo = (WeightUnitVO) it.next();
                    if (wuvo.getWeightUnitName().equalsIgnoreCase(wtu)) {
                        wtuExist = true;
                        break findWeightUnit;
                    }
                }
            }
            if (!wtuExist) {
                return CompanySettingsUtil.getString("ImportPartFromFileUI.WeightUnitnotexist", wtu);
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
            return e.toString();
        }

        // 判断Revision
        String rev = data.getRevision();
        // Pattern.matches needs the whole string to match: 1 to 25 characters of upper-case
        // letters, digits or dots. "B.2" passes, "REV-1" fails on the hyphen, and 26 characters
        // fail on length.
        if (!Pattern.matches("^[A-Z.0-9]{1,25}", rev)) {
            return ServerUtil.getString("ILLEGAL_REVISION_NUMBER_FORMAT");
        }
        
        // The dimensions, weight and PO unit rate are each rejected when negative, in this order,
        // with a message naming the field; zero is allowed.
        if (data.getShippingDepth().compareTo(BigDecimal.ZERO) < 0) {
            return StringUtil.removeLastColon(EngineeringUtil
                    .getString("PartUIGeneralPane.Height"))
                    + " " + CompanySettingsUtil.getString("ImportPartFromFileUI.Cantbenegative");
        }
        
        if (data.getShippingLength().compareTo(BigDecimal.ZERO) < 0) {
            return StringUtil.removeLastColon(EngineeringUtil
                    .getString("PartUIGeneralPane.Length"))
                    + " " + CompanySettingsUtil.getString("ImportPartFromFileUI.Cantbenegative");
        }
        
        if (data.getShippingWidth().compareTo(BigDecimal.ZERO) < 0) {
            return StringUtil.removeLastColon(EngineeringUtil
                    .getString("PartUIGeneralPane.Width"))
                    + " " + CompanySettingsUtil.getString("ImportPartFromFileUI.Cantbenegative");
        }
        
        if (data.getShippingWeight() < 0.0f) {
            return StringUtil.removeLastColon(EngineeringUtil
                    .getString("UWPartGeneralPane.Shipping_Weight"))
                    + " " + CompanySettingsUtil.getString("ImportPartFromFileUI.Cantbenegative");
        }

        if ((data.getPartPoUnitRate().compareTo(BigDecimal.ZERO) < 0)) {
            return StringUtil.removeLastColon(EngineeringUtil
                    .getString("PartUIGeneralPane.POUnitRate"))
                    + " " + CompanySettingsUtil.getString("ImportPartFromFileUI.Cantbenegative");
        }
        return error;
    }

    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().importTempPart(objs);
        return true;
    }

    private static String getI18NString(String key) {
        return EngineeringUtil.getString(key);
    }

    /**
     * Shared column factory that adds the "bb2." property prefix and looks up the header through
     * EngineeringUtil; it is protected and static so subclasses can build matching columns.
     */
    protected static ElementAttribute createColumn(String key, String i18n) {
        return HyperElementTable.createClientProperty("bb2." + key,
                getI18NString(i18n), true);
    }

    /**
     * Compares the cell text, ignoring case, with the localized spot-check and exemption labels.
     * Null or any other text falls back to AllExamines, so a typo silently means full inspection.
     */
    private String getIrType(String irType) {
        if (irType == null) {
            return Constant.IRType.AllExamines;
        }
        else if (irType.equalsIgnoreCase(GeneralUtil.getString("General.Spotcheck"))) {
            return Constant.IRType.Spotcheck;
        }
        else if (irType.equalsIgnoreCase(GeneralUtil.getString("General.Exemptingfrominspection"))) {
            return Constant.IRType.ExemptingFromInspection;
        }
        else {
            return Constant.IRType.AllExamines;
        }
    }

}
