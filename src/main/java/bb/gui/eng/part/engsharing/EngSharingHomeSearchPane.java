/*
 * Home-page search by company id that opens a list of matching engineering-sharing records.
 */
package bb.gui.eng.part.engsharing;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class EngSharingHomeSearchPane extends HomePageMultiRowSearchPane{
	/**
	 * One search row: a label and a plain text field for the company id.
	 */
	public EngSharingHomeSearchPane(){
		super(new String[]{EngineeringUtil.getString("EngSharingHomeSearchPane.CompanyID")}
		,new JComponent[]{new JTextField()}
		,EngineeringUtil.getString("EngSharingHomeSearchPane.SearchByEngSharing"));
	}
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		EngSharingListUI ui = new EngSharingListUI(){
            {
                this.getOperationPane().deleteQuickSearchPane();
            }

			private String getCompanyId(){
				// Reads the value of search row 0, the company id field.
				return (String) getValue(0);
			}

            public int getTotalCount() throws ServerActionException {
                // The count and the paged query both use the same id, so the total matches the
                // pages that are returned.
                return EngServerActionManager.getInstance().getEngineeringSharingByCompanyIdCount(getCompanyId());
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return EngServerActionManager.getInstance().findEngineeringSharingsByCompanyId(getCompanyId(), firstIndex, maxLength);
            }
        };
		return ui;
	}
}
