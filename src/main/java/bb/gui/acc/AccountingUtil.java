/*
 * Static helpers over the AccountingAccess translation bundle, plus pickers that open a PickerUI
 * on GLApprovedByTarget and turn the selection into a string, or null when nothing was picked.
 */
package bb.gui.acc;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.GLApprovedByTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Get access i18n utility
 */
public class AccountingUtil {

	/**
	 * All three overloads look up the key in the AccountingAccess bundle; the variants with an arg
	 * or args pass those arguments on to BB2Translator.
	 */
	public static String getString(String key) {
		return BB2Translator.getString("AccountingAccess", key); //$NON-NLS-1$
	}

	public static String getString(String key, String arg) {
		return BB2Translator.getString("AccountingAccess", key, arg); //$NON-NLS-1$
	}

	public static String getString(String key, Object[] args) {
		return BB2Translator.getString("AccountingAccess", key, args); //$NON-NLS-1$
	}
	
	/**
	 * get all type and description of account
	 */
	public static String[] getAllTypeAndDescription(){
		// Entries from ChartOfAccountType.getAllValues are overwritten in place with their
		// translation under the BalanceSheetReportUI. prefix; null or blank entries stay as they
		// were, so the result keeps its length and order.
		String[] type = Constant.ChartOfAccountType.getAllValues();
		for(int i = 0;i < type.length;i ++){
			if(type[i] != null && !type[i].trim().isEmpty()){
				type[i] = AccountingUtil.getString("BalanceSheetReportUI." + type[i]);//$NON-NLS-1$
			}
		}
		return type;
	}
	
	public static String getStringWithColon(String key) {
		return BB2Translator.getStringWithColon("AccountingAccess", key); //$NON-NLS-1$
	}
	
	public static String pickGLApprovedByName(Component parent, boolean canSelectedMultiple){
		if(canSelectedMultiple){
			PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new GLApprovedByTarget(), true);

			ui.setVisible(true);

			@SuppressWarnings("unchecked")
			ArrayList<String> glApprovedByList = (ArrayList<String>) ui.getSelectedObject();

			if(ClientUtil.isNullObject(glApprovedByList)) {
				return null;
			}
			// Joins the selected names with commas and no trailing separator, so A, B, C becomes
			// A,B,C.
			Iterator it = glApprovedByList.iterator();
			String approvedByStr = "";
			while(it.hasNext()){
				approvedByStr += (String)it.next() + (it.hasNext() ? "," : "");     
			}
			
			// An empty list yields an empty string, which is reported as null, the same as no
			// selection.
			if(approvedByStr == null || approvedByStr.equals("")) {
				return null;
			}
			
			return approvedByStr;
		} else {
			return pickGLApprovedByName(parent);
		}
	}

	public static String pickGLApprovedByName(Component parent) {

		PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new GLApprovedByTarget());

		ui.setVisible(true);

		// The selection is read once setVisible returns; a null or empty string means nothing was
		// picked and gives null.
		String approvedBy = (String) ui.getSelectedObject();

		if(approvedBy == null || approvedBy.equals("")) {
			return null;
		}

		return approvedBy;
	}
}
