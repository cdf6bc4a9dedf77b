/*
 * Builds the matching search pane for parts in SIP that need auditing, with the same three filters
 * and positional getters as the QA audit pane. It differs in how the list UI counts rows: getData
 * fetches the whole report from index 0 with Integer.MAX_VALUE as the length, and getTotalCount
 * uses the size of that result. queryFromServer still asks findInSipAuditReport for one page at a
 * time.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;

public class InventoryHomePageSearchInSIPNeedtobeAuditReportPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageSearchInSIPNeedtobeAuditReportPane() {
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"),
				WareHouseUtil
						.getString("InventoryHomePageSearchInSIPNeedtobeAuditReportPane.PartType"),
				WareHouseUtil
						.getString("InventoryHomePageSearchInSIPNeedtobeAuditReportPane.PartFrom"), },
				new JComponent[] { new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new PartFromComboBox() },
				WareHouseUtil
						.getString("InventoryHomePageSearchInSIPNeedtobeAuditReportPane.title"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		AuditInSIPReportListUI ui = new AuditInSIPReportListUI() {

			public String getPartNumber() {
				return (String) this.getValue(0);
			}

			public String getPartType() {
				return (String) this.getValue(1);
			}

			public String getPartFrom() {
				return (String) this.getValue(2);
			}

			public Collection getData() {
				Collection data = null;
				try {
					data = WarehouseServerActionManager.getInstance()
							.findInSipAuditReport(getPartNumber(),
							getPartType(), getPartFrom(), 0, Integer.MAX_VALUE);
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
				return data;
			}

			public int getTotalCount() throws ServerActionException {
				// Each getData call goes back to the server, so this check and the size read below
				// are two separate full fetches. A null result, which comes from a failed fetch,
				// gives a count of 0.
				if (this.getData() != null) {
					return this.getData().size();
				} else {
					return 0;
				}
			}

			// Each page request asks the server for only the rows of that page.
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findInSipAuditReport(getPartNumber(),
						getPartType(), getPartFrom(), firstIndex, maxLength);
			}

			public String getHeaderTitle() {
				return WareHouseUtil.getString("InventoryHomePageSearchInSIPNeedtobeAuditReportPane.headtitle");
			}

		};
		return ui;
	}
}
