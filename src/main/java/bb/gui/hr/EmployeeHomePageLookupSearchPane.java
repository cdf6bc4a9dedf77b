/*
 * Looks up one employee card by the ID typed in the picker and opens it in an employee screen, or
 * shows a not-found message. Server errors are shown to the user and give null instead of a result
 * screen.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

public class EmployeeHomePageLookupSearchPane extends HomePageSingleRowSearchPane {

	public EmployeeHomePageLookupSearchPane() {
		super(HumanResourceUtil.getString("EmployeeHomePageLookupSearchPane.EmployeeNumber"), //$NON-NLS-1$
				new EmployeePickerPane(), HumanResourceUtil.getString("EmployeeHomePageLookupSearchPane.2LookupEmployee")); //$NON-NLS-1$
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Surrounding whitespace is trimmed before the lookup, so " 42 " searches for "42".
		String input = ((EmployeePickerPane) getComponent()).getText().trim();
		try {
            EmployeeCardVO vo = HRServerActionManager.getInstance()
                    .getEmployeeCardById(input, false);
			if (vo == null) {
                String key = "EmployeeHomePageLookupSearchPane.NotExist"; //$NON-NLS-1$
				String msg = HumanResourceUtil.getString(key, input);
				CommonUI.showMessage(this, msg);
				// Null tells the caller there is no result screen to open.
				return null;
            } else {
                EmployeeUI ui = new EmployeeUI();
                ui.setVO(vo);
                return ui;
            }
		} catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
		}
	}

}
