/*
 * Pane for creating a standard-cost change worksheet that collects only comments. add() sends a
 * new worksheet with those comments to the server and keeps the identifier it returns.
 * getFollowingUI() then opens the update UI for that worksheet, so add has to run first.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AddChangeStdCostPane extends AddActionPane {

	private JTextArea txtComments = new JTextArea();
	
	/**
	 * Identifier of the worksheet created by add; null until an add succeeds.
	 */
	private Long ii = null;

	public AddChangeStdCostPane() {
		init();
	}

	private void init() {
		setLayout(new TableLayout());
		
		add(new JLabel(WareHouseUtil.getString("AddChangeStdCostPane.Comments")));
		add(new JScrollPane(txtComments));
		
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtComments.setRows(5);
	}

	@Override
	public boolean add() throws Exception {
		ChangeStdCostWorkSheetVO result = new ChangeStdCostWorkSheetVO();
		
		result.setComments(txtComments.getText());
		
		// A server error propagates to the caller before ii is assigned, leaving it null.
		ii = AccountingServerActionManager.getInstance().addChangeStdCostWorkSheet(result);

		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		
		// Without a created worksheet there is nothing to edit, so null is returned.
		if(ii != null){
			return ChangeStdCostActionManager.createUpdateUI(this, ii);
		}
		
		return null;
	}
}
