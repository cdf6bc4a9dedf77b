/*
 * Turns each spreadsheet row into an EmployeeCardVO, lays out the table columns that show and edit
 * those records, checks each record for required fields, and stages the accepted list on the
 * server with importTempEmployee. checkFormat expects each node's user object to be the
 * EmployeeCardVO built by getRowDataFromFile. The columns bind to the same bean properties that
 * getRowDataFromFile fills. ImportEmployeeFromTemporaryUI reads the staged rows back with
 * findTempEmployee and commits them.
 */
package bb.gui.tools.importdata;

import bb.common.EmployeeCardVO;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.GenderEditor;
import bb.gui.swing.GenderRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportEmployeeFromFileUI extends AbstractImportDataFromFileUI {

    /**
     * Collects every failed rule instead of stopping at the first one. It returns an empty string,
     * not null, when the record passes. Only the ID message has no leading newline, so a record
     * with a valid ID but an empty first name gets a result that starts with a line break.
     */
    @Override
    public String checkFormat(BB2Node element) {
        String errmsg ="";
        EmployeeCardVO e = (EmployeeCardVO) element.getUserObject();
        String id = e.getId();
        if (id == null || id.isEmpty()){
            errmsg += getI18NString("ID") + GeneralUtil.getString("General.cannotbeemtpy");
        } else if(id.length() > 20){
            errmsg += "\n" + CompanySettingsUtil.getString("ImportEmployeeFromFileUI.IDshouldnotmorethan20characters");
        }

        String firstName = e.getFirstName();
        if (firstName == null || firstName.isEmpty()){
            errmsg += "\n" + getI18NString("FirstName") + GeneralUtil.getString("General.cannotbeemtpy");
        }

        String lastName = e.getLastName();
        if (lastName == null || lastName.isEmpty()){
            errmsg += "\n" + getI18NString("LastName") + GeneralUtil.getString("General.cannotbeemtpy");
        }

        String userName = e.getUserName();
        if (userName == null || userName.isEmpty()){
            errmsg += "\n" + StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeSystemUserName")) + GeneralUtil.getString("General.cannotbeemtpy");
        }

        return errmsg;
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> arr = new ArrayList<ElementAttribute>();
        // Each property name is this prefix plus a path on the EmployeeCardVO, so bb2.firstName
        // reaches the first name.
        final String prefix = "bb2.";

        ElementAttribute ea = HyperElementTable.createClientProperty(prefix + "id" , getI18NString("ID"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "firstName" , getI18NString("FirstName"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "lastName" , getI18NString("LastName"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "userName" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeSystemUserName")), true);
        arr.add(ea);

        // Gender is the only column given its own renderer and an editor class, which show and
        // edit the boolean stored on the record.
        ea = HyperElementTable.createClientProperty(prefix + "gender" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.Gender")), true , new GenderRenderer());
        ea.setEditorClass(GenderEditor.class.getName());
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "department" , getI18NString("Department"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "position" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.Position")), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "phone" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeePhone")), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "idCard" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.IDCard")), true , true);
        arr.add(ea);

        return arr;
    }

    /**
     * Reads nine columns by position, with no header matching: ID, first name, last name, system
     * user name, gender, department, position, phone and ID card, at indexes 0 to 8. The sheet
     * must follow this order.
     */
    @Override
    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        EmployeeCardVO e = new EmployeeCardVO();
        
        String id = sheet.getCell(0, row).getContents();
        String firstName = sheet.getCell(1, row).getContents();
        String lastName = sheet.getCell(2, row).getContents();
        String systemUserName = sheet.getCell(3, row).getContents();
        String gender = sheet.getCell(4, row).getContents();
        String department = sheet.getCell(5, row).getContents();
        String position = sheet.getCell(6, row).getContents();
        String phone = sheet.getCell(7, row).getContents();
        String id_card = sheet.getCell(8, row).getContents();

        e.setId(id);
        e.setFirstName(firstName);
        e.setLastName(lastName);

        // Any gender text other than the localized female word, compared ignoring case, stores
        // false; an empty cell also stores false.
        boolean isFemale = gender.equalsIgnoreCase(HumanResourceUtil.getString("EmployeeUIGeneralPane.Female"));
        e.setGender(isFemale);
        e.setDepartment(department);
        e.setPosition(position);
        e.setPhone(phone);
        e.setIdCard(id_card);
        e.setUserName(systemUserName);
        return e;
    }

    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {

        CompanySettingServerActionManager.getInstance().importTempEmployee(objs);

        return true;
    }

    /**
     * Keys are built under the EmployeeCard prefix, so "ID" is looked up as EmployeeCard.ID.
     */
    private static String getI18NString(String key) {
        return HumanResourceUtil.getString("EmployeeCard." + key);
    }
}
