package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.common.BB2Util;
import bb.gui.acc.AccountingUtil;
import bb.gui.conf.node.AccountsChartNode;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ListSelectionModel;

import twaver.Element;
import twaver.TDataBox;

public class ChartOfAccountTreeTable extends HyperTTreeTable {

	private TDataBox box = new TDataBox(AccountingUtil
			.getString("ChartOfAccountsDetailTreeUI.ChartofAccounts"));

	public ChartOfAccountTreeTable() {
		setDataBox(box);
		super.registerElementClassXML(AccountsChartNode.class,
				getElementResourceFile());
		setElementClass(AccountsChartNode.class);
		initExtendColumn();
		getColumnByName("table.column.tree")
				.setDisplayName(
						AccountingUtil
								.getString("ChartOfAccountsDetailTreeUI.Account"));
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	protected String getElementResourceFile() {
		return "/bb/gui/conf/resource/AccountsChartNode.xml";
	}

	/**
	 * Rebuilds the tree from the list: nodes are created first so a child can find its parent
	 * whatever their order in the list.
	 */
	public void setVO(ArrayList vo) {

		box.clear();

		// first pass: create a node for every account
		for (Iterator it = vo.iterator(); it.hasNext();) {

			AccountsChartVO item = (AccountsChartVO) it.next();
			item.getAccountType();
			// Each description is replaced with the one looked up by account number, when there
			// is one; an account not in the chart yet, as a template's, keeps its own.
			String description = AccountPickPane.getDescriptionForAccount(item
					.getAccountNumber());
			if (BB2Util.isNotEmptyString(description))
				item.setDescription(description);

			AccountsChartNode node = new AccountsChartNode(item);

			box.addElement(node);
		}
		// second pass: attach each node to its parent account
		for (Iterator it = vo.iterator(); it.hasNext();) {

			AccountsChartVO item = (AccountsChartVO) it.next();
			// An account with a null or empty parent stays at root level.
			if (item.getUpLevelAccount() == null
					|| "".equals(item.getUpLevelAccount()))

				continue;
			Element parent = box
					.getElementByName(item.getUpLevelAccount());
			// An account whose parent is not in the list also stays at root level instead of
			// failing.
			if (parent == null || !box.contains(parent))

				continue;
			box.getElementByName(item.getAccountNumber()).setParent(parent);
			// Marks the parent as loaded so the tree does not try to load its children again.
			parent.putClientProperty("isLoaded", Boolean.TRUE);
		}

		this.packColumns();
		getTree().expandRoot();
		// The root is hidden, so the top-level accounts show as the first rows.
		getTree().setRootVisible(false);
	}
}
