/*
 * Shows, edits and commits employee records staged on the server, one page at a time. Each row is
 * an ImportDataVO wrapper whose data is an EmployeeCardVO, so the column paths and checkFormat
 * reach the employee through getData. Paging, counts, duplicate and existing-record lookups,
 * updates, deletes by the wrapper's ii value, and the final import are each a single call on the
 * CompanySettingServerActionManager singleton. importEmployee takes no arguments, so at commit
 * time nothing is passed from the table; edits reach the server only through updateData and
 * deleteData.
 */
package bb.gui.tools.importdata;

import bb.common.EmployeeCardVO;
import bb.common.ImportDataVO;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.GenderEditor;
import bb.gui.swing.GenderRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class ImportEmployeeFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

    /**
     * Applies the same rules as the file importer: the ID is required and has at most 20
     * characters, and first name, last name and system user name are required. All failures are
     * joined, and an empty string means the record passed.
     */
    @Override
    public String checkFormat(ImportDataVO value) {
        String errmsg ="";
        EmployeeCardVO e = (EmployeeCardVO) value.getData();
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

    /**
     * start and length go to the server unchanged. getDataSizeFromServer gives the total for the
     * same staged set, which bounds the paging.
     */
    @Override
    public Collection getDataFromServer(int start, int length) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findTempEmployee(start, length);
    }

    @Override
    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempEmployeeCount();
    }


    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> arr = new ArrayList<ElementAttribute>();
        // The data segment walks from the ImportDataVO wrapper into its EmployeeCardVO, so
        // bb2.data.id reaches the employee ID rather than a property of the wrapper.
        final String prefix = "bb2.";

        ElementAttribute ea = HyperElementTable.createClientProperty(prefix + "data.id" , getI18NString("ID"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.firstName" , getI18NString("FirstName"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.lastName" , getI18NString("LastName"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.userName" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeSystemUserName")), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.gender" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.Gender")), true , new GenderRenderer());
        ea.setEditorClass(GenderEditor.class.getName());
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.department" , getI18NString("Department"), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.position" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.Position")), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.phone" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeePhone")), true);
        arr.add(ea);

        ea = HyperElementTable.createClientProperty(prefix + "data.idCard" , StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeeUIGeneralPane.IDCard")), true , true);
        arr.add(ea);

        return arr;
    }

    /**
     * Returns true whenever the server call does not throw; a failure arrives as
     * ServerActionException.
     */
    @Override
    public boolean importData() throws ServerActionException {

        CompanySettingServerActionManager.getInstance().importEmployee();

        return true;
    }

    /**
     * Only the wrapper's ii value is sent, so the server identifies the staged row by that value
     * alone.
     */
    @Override
    public void deleteData(ImportDataVO value) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteTempEmployee(value.getIi());
    }

    /**
     * Sends the whole wrapper, including its edited EmployeeCardVO, rather than single changed
     * fields.
     */
    @Override
    public void updateData(ImportDataVO value) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempEmployee(value);
    }

    /**
     * Same lookup as in the file importer: keys are prefixed with EmployeeCard.
     */
    private static String getI18NString(String key) {
        return HumanResourceUtil.getString("EmployeeCard." + key);
    }

	/**
	 * Fetches in one call, with no paging arguments, the records the server returns from
	 * findExistEmployee, unlike the paged duplicate lookup below.
	 */
	@Override
	public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findExistEmployee();
	}

	/**
	 * Duplicates are fetched a page at a time by start and length, and getDuplicateRecordCount
	 * gives their total for that paging.
	 */
	@Override
	public Collection<ImportDataVO> findDuplicateRecord(int start, int length) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findDuplicateTempEmployee(start, length);
	}

	@Override
	public int getDuplicateRecordCount() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getDuplicateTempEmployeeCount();
	}
}
