/*
 * Reads tool master rows from a spreadsheet sheet into ToolVO objects, describes the table columns
 * that show them, checks each row, and sends the accepted rows to the server. getRowDataFromFile
 * copies the first 18 cells of a row and maps them by column index onto ToolVO, PartPK and
 * ToolInventoryVO fields. getElementAttributes binds "bb2."-prefixed property paths to those same
 * fields, in the same column order, with labels, renderers and editors. checkFormat validates one
 * node's ToolVO against company settings, the known part types and the weight units, and returns
 * the first error message or null. Company settings and weight units are loaded from the server on
 * first need and kept in fields. importData passes the list to importTempTool.
 */
package bb.gui.tools.importdata;

import bb.common.CompanyVO;
import bb.common.PartPK;
import bb.common.ToolInventoryVO;
import bb.common.ToolVO;
import bb.common.WeightUnitVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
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

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportToolMasterFromFileUI extends AbstractImportDataFromFileUI {

    /**
     * Raw text of columns 0 to 17 of the row being read. It is reused for every row, so it holds
     * only the last row read.
     */
    String[] toolNames = new String[18];
    /**
     * Static, so every instance shares it. checkFormat fills it from the server only while it is
     * null or empty, and keeps it after that.
     */
    static Collection<WeightUnitVO> weightUnits = new ArrayList<WeightUnitVO>();
    /**
     * Company settings, loaded by the first checkFormat call that finds this null. They supply the
     * part-number length bounds.
     */
    private CompanyVO co = null;

    @Override
    public Object getRowDataFromFile(Sheet sheet, int row)
            throws Exception {
        ToolVO vo = new ToolVO();
        PartPK pk = new PartPK();
        ToolInventoryVO inventoryVO = new ToolInventoryVO();
        // Every one of the 18 cells is read as text. The numeric columns are read again through
        // getNumberFromCell, so their text here is unused.
        for (int i=0; i<toolNames.length; i++) {
            toolNames[i] = sheet.getCell(i, row).getContents();
        }
        pk.setPartNumber(toolNames[0]);
        pk.setPartType(toolNames[1]);
        // Upper-casing lets lowercase input pass the uppercase-only revision pattern in
        // checkFormat. An empty cell becomes revision "A".
        vo.setRevision(toolNames[2].toUpperCase());
        if (vo.getRevision() == null || vo.getRevision().isEmpty()) {
            vo.setRevision("A");
        }
        vo.setPartUnit(toolNames[3]);
        vo.setModelNumber(toolNames[4]);

        String makeBuy = toolNames[5];
        makeBuy = makeBuy.trim();
        // The make/buy text is trimmed before it goes to the inherited getMakeBuy.
        makeBuy = getMakeBuy(makeBuy, true);
        vo.setMakeBuy(makeBuy);
        // The column-6 number goes through ClientUtil's string conversions and then Float.valueOf.
        // That throws NumberFormatException if the text is not numeric, and the exception leaves
        // this method.
        vo.setShippingWeight(Float.valueOf(ClientUtil.getStringNumber(
                ClientUtil.getNumberString(getNumberFromCell(sheet, 6, row)))));
        vo.setShippingWeightUnit(toolNames[7]);
        vo.setDescription(toolNames[8]);
        inventoryVO.setMinQty(getNumberFromCell(sheet, 9, row));
        inventoryVO.setMaxQty(getNumberFromCell(sheet, 10, row));
        inventoryVO.setListPrice(getNumberFromCell(sheet, 11, row));
        inventoryVO.setStandardCost(getNumberFromCell(sheet, 12, row));
        inventoryVO.setLeadTime(getNumberFromCell(sheet, 13, row));
        // Length, width and depth use the overload that takes BigDecimal.ZERO as an extra
        // argument. The quantity, price and lead-time columns above use the two-argument form.
        vo.setShippingLength(getNumberFromCell(sheet, 14, row, BigDecimal.ZERO));
        vo.setShippingWidth(getNumberFromCell(sheet, 15, row, BigDecimal.ZERO));
        vo.setShippingDepth(getNumberFromCell(sheet, 16, row, BigDecimal.ZERO));
        vo.setVolumeUnit(toolNames[17]);
        // The key and the inventory are attached last. checkFormat reads them back through getPk
        // and getPartInventory.
        vo.setPk(pk);
        vo.setPartInventory(inventoryVO);
        return vo;
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        ElementAttribute attribute;
        // Each path names the ToolVO field that getRowDataFromFile sets, for example pk.partNumber
        // for column 0. The attributes are added in spreadsheet column order, 0 to 17.
        String prefix = "bb2.";
        // These locals shadow the imported class names and hold the fully qualified names that
        // setEditorClass expects.
        String PartTypeEditor = PartTypeEditor.class.getName();
        String MakeBuyEditor = MakeBuyEditor.class.getName();

        // Tool UI
        attribute = HyperElementTable.createClientProperty(prefix + "pk.partNumber",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Tool"), true);
        att.add(attribute);

        attribute = HyperElementTable.createClientProperty(prefix + "pk.partType",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.ToolType"), true);
        attribute.setEditorClass(PartTypeEditor);
        att.add(attribute);

        att.add(HyperElementTable.createClientProperty(prefix + "revision",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Revision"), true));

        att.add(HyperElementTable.createClientProperty(prefix + "partUnit",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.UOM"), true));

        att.add(HyperElementTable.createClientProperty(prefix + "modelNumber",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Model"), true));

        attribute = HyperElementTable.createClientProperty(prefix + "makeBuy",
                GeneralUtil.getString("General.MakeBuy"), true, new MakeBuyRenderer());
        attribute.setEditorClass(MakeBuyEditor);
        att.add(attribute);

        att.add(HyperElementTable.createClientProperty(prefix + "shippingWeight",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.ShippingWeight"), true,new NumberRenderer()));

        attribute = HyperElementTable.createClientProperty(prefix + "shippingWeightUnit",
                StringUtil.removeLastColon(EngineeringUtil.getString("UWPartGeneralPane.Shipping_Weight_Unit")), true);
        attribute.setEditorClass(WeightUnitEditor.class.getName());
        att.add(attribute);

        att.add(HyperElementTable.createClientProperty(prefix + "description",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Description"), true));

        att.add(HyperElementTable.createClientProperty(prefix + "partInventory.minQty",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.MinQty"), true,new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "partInventory.maxQty",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.MaxQty"), true,new NumberRenderer()));
        // List price and standard cost use the controlled decimal renderer and editor. The other
        // numeric columns only get a NumberRenderer.
        attribute = HyperElementTable.createClientProperty(prefix + "partInventory.listPrice",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.ListPrice"), true, new ControlledDecimalRenderer());
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        att.add(attribute);
        attribute = HyperElementTable.createClientProperty(prefix + "partInventory.standardCost",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.Std"), true,
                new ControlledDecimalRenderer());
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        att.add(attribute);
        att.add(HyperElementTable.createClientProperty(prefix + "partInventory.leadTime",
                ManufacturingUtil.getString("ImportToolMasterFromFileUI.LeadTime"), true,new NumberRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "shippingLength",
            StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Length")), true,new NumberRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "shippingWidth",
            StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Width")), true,new NumberRenderer()));

        // This column is bound to shippingDepth but labeled with the Height text.
        att.add(HyperElementTable.createClientProperty(prefix + "shippingDepth",
            StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Height")), true,new NumberRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "volumeUnit",
            StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.VolumeUnit")), true));

       return att;
    }

    @Override
    public String checkFormat(BB2Node node) {
        try {
            // If loading the settings fails, the row is reported with that error and not checked
            // further.
            if (co == null){
                co = CompanySettingServerActionManager.getInstance().getCompanySettings();
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return e.toString();
        }
        int partMinLength = 5;
        int partMaxLength = 50;
        // The bounds come only from company settings. The check below is inclusive: with 5 and 50,
        // a four-character number fails and a five-character one passes.
        partMinLength = co.getPartNumberMinLength();
        partMaxLength = co.getPartNumberMaxLength();

        String error = "";
        // The part type must equal one of these entries exactly, with case counted. An unknown
        // type returns at once.
        String[] types = EngineeringConst.getPartTypes();
        // The node's user object must be a ToolVO like the one getRowDataFromFile builds.
        ToolVO data = ((ToolVO) (node.getUserObject()));
        String pa = data.getPk().getPartType();
        String pn = data.getPk().getPartNumber();
        boolean partTypeExist = false;
        for (String type: types) {
            if (type.equals(pa)) {
                partTypeExist = true;
                break;
            }
        }
        if (!partTypeExist){
            error += GeneralUtil.getString("AbstractImportDataFromFileUI.ToolTypedosenotexist");
            return error;
        }
        // The trimmed number must have at least one character, and only letters, digits, '.', '-',
        // '/', '(' and ')'.
        if (!pn.trim().matches("[\\.A-Za-z0-9-/()]+")){
            error += "\n" + ManufacturingUtil.getString("ImportToolMasterFromFileUI.Illegaltoolnumberformat");
            return error;
        }
        // Length is measured on the untrimmed number, so spaces the trimmed pattern accepted still
        // count toward the bounds.
        if (pn.length() > partMaxLength || pn.length() < partMinLength) {
            error = EngineeringUtil.getString("ImportPartFromFileUI.ToolNumberLengthshouldbetween",
                    new String[] {partMinLength + "", partMaxLength + ""});
            return error;
        }

        // The numeric checks run in this order and the first negative value returns "Invalid" plus
        // that field's label. Zero passes each of them.
        if (data.getShippingWeight() < 0) {
            return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("ImportToolMasterFromFileUI.ShippingWeight");
        }
        if (data.getShippingLength().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Length"));
        }
        if (data.getShippingWidth().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Width"));
        }
        if (data.getShippingDepth().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Height"));
        }
        if (data.getPartInventory().getMinQty().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("ImportToolMasterFromFileUI.MinQty");
        }
        if (data.getPartInventory().getMaxQty().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("ImportToolMasterFromFileUI.MaxQty");
        }
        if (data.getPartInventory().getStandardCost().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("ImportToolMasterFromFileUI.Std");
        }
        if (data.getPartInventory().getListPrice().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("ImportToolMasterFromFileUI.ListPrice");
        }
        if (data.getPartInventory().getLeadTime().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("ImportToolMasterFromFileUI.LeadTime");
        }
        if (data.getPartInventory() != null) {
            BigDecimal min = data.getPartInventory().getMinQty();
            BigDecimal max = data.getPartInventory().getMaxQty();
            if (min.compareTo(BigDecimal.ZERO) < 0) {
                return EngineeringUtil.getString("UWPartInventoryPane.Qtycantbenegative");
            }
            // Max must be larger than min only when both are nonzero. Min 10 with max 5 fails, and
            // so does min 5 with max 5, because the test is >=. Min 10 with max 0 passes, and so
            // does min 0 with max 5.
            if ((max.compareTo(BigDecimal.ZERO)!=0) &&
                    (min.compareTo(data.getPartInventory().getMaxQty()) >= 0 && (min.compareTo(BigDecimal.ZERO)!=0))) {
                return EngineeringUtil.getString("UWPartInventoryPane.MaxQtyshouldbebiggerthanMin",
                        CompanySettingsUtil.getString("ImportPartMinMaxQtyFromFileUI.MinQty"));
            }
        }
        try {

            String wtu = data.getShippingWeightUnit();
            boolean wtuExist = false;
            // The labeled block lets the match break leave both the loop and the block. A null or
            // blank unit counts as found.
            findUnit:
            {
                if ((wtu != null) && (!wtu.trim().isEmpty())) {
                    // A server failure here is caught below and reported as an invalid shipping
                    // weight unit.
                    if (weightUnits == null || weightUnits.isEmpty()) {
                        weightUnits = CompanySettingServerActionManager.getInstance().
                                findAllWeightUnit(0, Integer.MAX_VALUE);
                    }
                    for (WeightUnitVO wuvo : weightUnits) {
                        // Unit names match without regard to case, so "kg" matches "KG".
                        if (wuvo.getWeightUnitName().equalsIgnoreCase(wtu)){
                            wtuExist = true;
                            break findUnit;
                        }
                    }
                } else {
                    wtuExist = true;
                }
            }

            if (!wtuExist){
                return CompanySettingsUtil.getString("ImportPartFromFileUI.WeightUnitnotexist", wtu);
            }

            String rev = data.getRevision();

            // Pattern.matches needs the whole revision to match: 1 to 25 characters, each an
            // uppercase letter, a digit or a dot. "A.1" passes and "A-1" fails.
            if ( !Pattern.matches("^[A-Z.0-9]{1,25}", rev)) {
                return ServerUtil.getString("ILLEGAL_REVISION_NUMBER_FORMAT");
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return GeneralUtil.getString("General.Invalid") + StringUtil.removeLastColon(EngineeringUtil.getString("UWPartGeneralPane.Shipping_Weight_Unit"));
        }
        // The unit of measure is checked last. A row with several problems reports only the first
        // one found, in the order above.
        String unit = data.getPartUnit();
        if (unit == null || "".equals(unit)){
            error += "\n" + CompanySettingsUtil.getString("ImportPartFromFileUI.Unitcantbeempty");
            return error;
        }
        return null;
    }

    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {
        // The whole list goes to the server in one call. True comes back whenever the call
        // returns, and a ServerActionException goes to the caller.
        CompanySettingServerActionManager.getInstance().importTempTool(objs);
        return true;
    }

}
