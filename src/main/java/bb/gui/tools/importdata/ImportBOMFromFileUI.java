/*
 * Reads bill-of-materials rows from a spreadsheet, validates them and sends them to the server's
 * temporary BOM area. Rows must be read in sheet order. A row with a bill number in its first
 * column is a header: it sets the current bill and type kept in the fields and returns the marker
 * "continue" instead of data. Each later item row becomes a BillItemVO attached to that header.
 * The column list describes how the grid shows and edits these items, and checkFormat flags rows
 * that fail.
 */
package bb.gui.tools.importdata;

import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.math.BigDecimal;
import java.util.ArrayList;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportBOMFromFileUI extends AbstractImportDataFromFileUI {

    /**
     * These hold the current header's bill number and type across calls. Item rows before any
     * header get an empty bill number and type P/A.
     */
    String bn = "";
    String ba = "P/A";

    /**
     * Runs the checks in a fixed order and returns the message for the first failure, or an empty
     * string when the row passes. The trimmed part number may hold only letters, digits, dot,
     * hyphen, slash and parentheses, so "AB-12/3" passes but "AB 12" fails.
     */
    @Override
    public String checkFormat(BB2Node node) {
        BillItemVO vo = (BillItemVO) node.getUserObject();
        if (vo.getPk().getBillNumber() == null || vo.getPk().getBillNumber().isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.BillNumbercantbeempty");
        } else if (vo.getPartNumber() == null || vo.getPartNumber().isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.PartNumbercantbeempty");
        }else if (vo.getPk().getBillItemNumber() == null || vo.getPk().getBillItemNumber().isEmpty()) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.ItemNumbercantbeempty");
        } else if (vo.getPartQuantity().compareTo(BigDecimal.ZERO) < 0) {
            return CompanySettingsUtil.getString("ImportBOMFromFileUI.Qtycantbenegative");
        } else if(!vo.getPartNumber().trim().matches("[\\.A-Za-z0-9-/()]+")){
            return EngineeringUtil.getString("AddPartUI.Illegalpartnumberformat");
        }
        return "";
    }

    /**
     * Columns in display order are bill, bill type, item, part, part type, quantity and comments.
     * The paths name BillItemVO properties, and pk.* names those of its key.
     */
    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        ElementAttribute attribute = createAttribute("pk.billNumber", EngineeringUtil.getString("BillWithPartInfoResult.BOM"));
        attribute.setEditorClass(PartNumberEditor.class.getName());
        attributes.add(attribute);
        attribute = createAttribute("pk.billType", EngineeringUtil.getString("BillWithPartInfoResult.Type"));
        attribute.setEditorClass(PartTypeEditor.class.getName());
        attributes.add(attribute);
        attributes.add(createAttribute("pk.billItemNumber", EngineeringUtil.getString("BomTreeTableModel.Column.Item")));
        attribute = createAttribute("partNumber", EngineeringUtil.getString("BomTTreeTable.PartNumber"));
        attribute.setEditorClass(PartNumberEditor.class.getName());
        attributes.add(attribute);
        attribute = createAttribute("partType", EngineeringUtil.getString("BomTreeTableModel.Column.PartType"));
        attribute.setEditorClass(PartTypeEditor.class.getName());
        attributes.add(attribute);
        attributes.add(createAttribute("partQuantity", EngineeringUtil.getString("BomTreeTableModel.Column.Qty"), new NumberRenderer()));
        attributes.add(createAttribute("comments", EngineeringUtil.getString("BomTreeTableModel.Column.Comments"), true));
        return attributes;
    }

    /**
     * Row i is read as columns 0 to 6: bill number, bill type, part number, part type, item
     * number, quantity and comments.
     */
    @Override
    public Object getRowDataFromFile(Sheet sheet, int i) throws Exception {
        BillItemVO vo = new BillItemVO();
        String bn = sheet.getCell(0, i).getContents();
        String ba = sheet.getCell(1, i).getContents();
        String pn = sheet.getCell(2, i).getContents();
        String pa = sheet.getCell(3, i).getContents();
        // A non-empty first column marks a header row. It stores the upper-cased bill number and
        // type, with a blank type defaulting to P/A, and builds no item.
        if(bn!=null && !"".equals(bn)){
            this.bn = bn;
            this.bn = bn.toUpperCase();
            this.ba = (ba == null || ba.isEmpty())?"P/A":ba.toUpperCase();
            return "continue";
        }else if(pn ==null || pn.isEmpty()){
            throw new Exception(CompanySettingsUtil.getString("ImportBOMFromFileUI.Dataerroratrow", i+""));
        } else {
            // A blank part type defaults to P/A, as a blank bill type does.
            pa = (pa == null || pa.isEmpty())?"P/A":pa.toUpperCase();
            pn = pn.toUpperCase();
        }

        String itemNumber = sheet.getCell(4, i).getContents();

        BigDecimal qty = getNumberFromCell(sheet, 5, i);

        String comments = getCellContents(sheet, 6, i);


        // The key joins the last header's bill and type with this row's item number, which ties
        // each item to the nearest header above it.
        vo.setPk(new BillItemPK(this.bn, this.ba, itemNumber));
        vo.setPartNumber(pn);
        vo.setPartType(pa);
        vo.setPartQuantity(qty);
        vo.setComments(comments);
        return vo;
    }

    @Override
    protected String getDuplicateNote() {
        return super.getDuplicateNote();
    }

    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {
        // Sends all rows to the temporary import area. It reports true whenever the call does not
        // throw.
        CompanySettingServerActionManager.getInstance().importTempBOM(objs);
        return true;
    }
}
