/*
 * Static helpers for the quality screens. They look up translations in one module, read a password
 * field, pick an employee ID, and decide whether receiving a part needs an inspection report (IR).
 * isReceiveNeedIr first checks the company setting and handles empty or "NA" part numbers through
 * a flag. For any other part it asks getPartIRType, which reads the IR type from a tool record or
 * a part record depending on where the part comes from. Failures are shown to the user and turn
 * into a negative or default result instead of being thrown.
 */
package bb.gui.quality;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.picker.EmployeeTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;

import javax.swing.JPasswordField;

public final class QualityUtil {

	/**
	 * Module name that every getString overload passes to the translator.
	 */
	private static String module = "QualityAccess";

	public static String getString(String key) {
		return BB2Translator.getString(module, key);
	}

	public static String getString(String key, String arg) {
		return BB2Translator.getString(module, key, arg);
	}

	public static String getString(String key, Object[] args) {
		return BB2Translator.getString(module, key, args);
	}
	
	/**
	 * Returns "" when the field holds no characters; otherwise returns a String built from the
	 * field's char array.
	 */
	public static String getPassword(JPasswordField txtPassword) {
		String password = "";
        if (txtPassword.getPassword().length == 0) {
            password = "";
        } else {
            password = new String(txtPassword.getPassword());
        }
        return password;
	}
	
	/**
	 * Shows an employee picker over the parent's window and returns the chosen ID, or null when
	 * nothing or an empty string was selected.
	 */
	public static String pickQGUserID(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new EmployeeTarget());
        ui.setVisible(true);
        String employee = (String) ui.getSelectedObject();
        if (employee == null || employee.equals("")) {
            return null;
        } else {
        	return employee;
        }
	}	
	
	/**
     * Checks whether receiving the given part needs an inspection report.
     * */ 
	public static boolean isReceiveNeedIr(Component parent, String partFrom, PartPK partPk, boolean icrReqWhenRecNA){
	    try {
	        // A null key or a null part number means no IR is required.
	        if ( partPk == null ) return false;
            if ( partPk.getPartNumber() == null ) return false;

	        // Get the "Receive Need IR" settings.
	        CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
	        // When the settings can't be read or the company option is off, no part needs an IR.
	        if ( co == null || !co.isReceiveNeedIr() )  return false;

            // Empty or "NA" part numbers follow the "ICR Required for NA part # when receiving" option.
            if( "".equals(partPk.getPartNumber()) || "NA".equals(partPk.getPartNumber().toUpperCase())) {
                if( icrReqWhenRecNA ) {
                    return true;
                } else {
                    return false;
                }
            }
            
	        // Get the IR type string.
	        String irType = getPartIRType( parent, partFrom, partPk );

	        // Check for the "All Examines" & "Spot check" types.
	        return Constant.IRType.AllExamines.equals( irType ) || Constant.IRType.Spotcheck.equals( irType );
	    } catch( Exception e ) {
	        // Any failure, including a server error, is shown to the user and treated as "no IR
	        // needed".
	        ClientUtil.showException(parent,e);
	        return false;
	    }
	}

	/**
	 * Picks the lookup by partFrom: "TOOL ROOM" in any case reads the tool record, and any other
	 * value reads the engineering part record. A missing record, or a null or empty IR type,
	 * yields the AllExamines default.
	 */
	public static String getPartIRType(Component parent, String partFrom, PartPK partPk) {
	    String irType = Constant.IRType.AllExamines;    // Default, also used when exceptions happen.
        try {
            if ( "TOOL ROOM".equalsIgnoreCase(partFrom) ) {
                ToolVO toolVO = ManServerActionManager.getInstance().getToolByPk(partPk);
		        if ( toolVO != null && toolVO.getIrType() != null && !"".equals(toolVO.getIrType()) )
		            return toolVO.getIrType();
		        else
		            return irType;
            } else {
		        PartVO partVO = EngServerActionManager.getInstance().findPart(partPk);
            	if ( partVO == null || partVO.getIrType() == null || "".equals(partVO.getIrType()) )
	                return irType;
                return partVO.getIrType();        	
            }
        } catch( Exception e ) {
            // After an exception the method falls through to return the AllExamines default.
            ClientUtil.showException(parent,e);
        }
        
        return irType;
	}
	
	/**
	 * Maps an IR type to a localized label. Null or empty becomes AllExamines; spaces are then
	 * removed and "General." is prefixed, so a type "A B" looks up key "General.AB".
	 */
	public static String getIrType(String irType) {
        if ( irType==null || "".equals(irType) )
            irType = Constant.IRType.AllExamines;
        
        return GeneralUtil.getString("General." + irType.replace(" ", ""));
	}
}
