/*
 * Builds a home-page search pane listing parts in QA that need auditing, filtered by part number,
 * part type and part-from. getSearchResultUI returns an AuditInQAReportListUI whose getters read
 * the three inputs by position (0, 1, 2, in the order of the component array). The total count and
 * each page query both go to WarehouseServerActionManager with the same three filters. The header
 * title is a fixed localized string.
 */
package bb.gui.ware.inventory;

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

public class InventoryHomePageSearchInQANeedtobeAuditReportPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageSearchInQANeedtobeAuditReportPane() {
		// Only the title key belongs to this pane; the part-type and part-from labels reuse keys
		// of the SIP audit pane.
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
						.getString("InventoryHomePageSearchInQANeedtobeAuditReportPane.title"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		AuditInQAReportListUI ui = new AuditInQAReportListUI() {

			public String getPartNumber() {
				return (String) this.getValue(0);
			}

			public String getPartType() {
				return (String) this.getValue(1);
			}

			public String getPartFrom() {
				return (String) this.getValue(2);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getTotalAuditPartInQACount(getPartNumber(),
								getPartType(), getPartFrom());
			}

			// firstIndex and maxLength are forwarded unchanged, so the server does the paging.
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findTotalAuditPartInQA(getPartNumber(), getPartType(),
								getPartFrom(), firstIndex, maxLength);
			}
			
			public String getHeaderTitle() {
				return WareHouseUtil.getString("InventoryHomePageSearchInQANeedtobeAuditReportPane.PartInQANeedtobeAudited");
			}

		};
		return ui;
	}
}
