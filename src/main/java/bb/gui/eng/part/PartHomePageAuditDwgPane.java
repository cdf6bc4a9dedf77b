/*
 * Audit pane that takes one text input and asks the engineering server for parts to audit for the
 * drawing flag, showing them in the drawing audit UI.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PartHomePageAuditDwgPane extends HomePageSingleTextFieldSearchPane {

	public PartHomePageAuditDwgPane() {
		super(EngineeringUtil.getString("PartHomePageAuditDwgPane.AuditPartDrawingFlag"), true);
	}
	
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		new DetailThread(this, new AuditDrawingUI()){
			@Override
			public Object queryFromServer() throws ServerActionException {
				Collection c = EngServerActionManager.getInstance().getPartToAuditFlagResultsForDrawing(input);
				// Only a non-empty result is passed on, as a pair of the collection and the
				// original input; otherwise null.
				if(c != null && !c.isEmpty()){
					Object[] obj = {c, input};
					return obj;
				}
				return null;
			}
		}.execute();
		// The result UI goes to DetailThread, so nothing is returned to the pane.
		return null;
	}

}
