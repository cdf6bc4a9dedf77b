/*
 * Builds the right-click menu for the company structure network from the current selection. With
 * nothing selected, it offers adding a subcompany. With a single company node selected, it offers
 * an address book entry, plus either subcompany actions or report entries, depending on whether
 * the node is a subcompany. The subcompany actions call back into the owning StructureManagementUI
 * or reach the subcompany's server directly. Returning null stands for no menu.
 */
package bb.gui.acc.multicom;

import bb.common.BizBoxServer;
import bb.common.ServerAction;
import bb.common.SubcompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.server.ServerActionUtil;
import bb.gui.swing.ExceptionWorker;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import twaver.DataBoxSelectionModel;
import twaver.Element;
import twaver.PopupMenuFactory;

/**
 * Popup menu factory for structure management network
 */
public class MulticomNetworkMenu implements PopupMenuFactory {
	/**
	 * Owning structure view, used as the dialog parent and as the target of the detail, update and
	 * delete actions.
	 */
	private StructureManagementUI parent = null;

	public MulticomNetworkMenu(StructureManagementUI parent) {
		this.parent = parent;
	}

	public JPopupMenu getPopupMenu(DataBoxSelectionModel dataBoxSelectionModel, Point point) {
		JPopupMenu menu = new JPopupMenu();

		// Nothing is selected
		if (dataBoxSelectionModel.size() == 0) {
			JMenuItem item = new JMenuItem(AccountingUtil.getString("StructureManagementUI.Add"));
			item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						MulticomUtil.showAddSubcompanyUI();
					}
				}
			);
			item.setIcon(IconStore.NEW_ICON);
			menu.add(item);
		}
		else if (dataBoxSelectionModel.size() == 1) {
			Element element = dataBoxSelectionModel.lastElement();
			if (element instanceof CompanyNode) {
				// Both are final so that the anonymous listeners can use them; vo is read once,
				// when the menu is built.
				final CompanyNode node = (CompanyNode) element;
				final SubcompanyVO vo = node.getVO();
				JMenuItem item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.ShowAddressBook"));
				item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {

							CVAddressActionManager.showCustomerVendorAddressInThread(
									MulticomNetworkMenu.this.parent, vo.getAddressID(), false);
						}
					}
				);
				item.setIcon(IconStore.SEARCH_ICON);
				menu.add(item);

				// Only subcompany nodes get detail, update, delete, chart of accounts, mapping and
				// ping entries.
				if (node.isSubCompany()) {
					menu.addSeparator();
					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.SubcompanyDetail"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								parent.showSubcompanyUI(node);
							}
						}
					);
					item.setIcon(IconStore.DETAIL_ICON);
					menu.add(item);

					item = new JMenuItem(AccountingUtil.getString("StructureManagementUI.Update"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								parent.updateSubcompany(node);
							}
						}
					);
					item.setIcon(IconStore.UPDATE_ICON);
					menu.add(item);

					item = new JMenuItem(AccountingUtil.getString("StructureManagementUI.Delete"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								parent.deleteSubcompany(node);
							}
						}
					);
					item.setIcon(IconStore.DELETE_ICON);
					menu.add(item);

					menu.addSeparator();

					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.ShowChartofAccounts"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								showAccounts(node.getVO());
							}
						}
					);
					item.setIcon(IconStore.SEARCH_ICON);
					menu.add(item);

					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.SyncChartofAccounts"));
					item.setIcon(IconStore.REFRESH_ICON);
					menu.add(item);

					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.ChartofAccountsMapping"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								showAccountMapping(node.getVO());
							}
						}
					);
					item.setIcon(IconStore.PREFERENCES_ICON);
					menu.add(item);

					menu.addSeparator();

					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.Ping"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								ping(node.getVO());
							}
						}
					);
					item.setIcon(IconStore.HOST_ICON);
					menu.add(item);
				}
				else {
					// A company node that is not a subcompany instead gets entries that open the
					// balance sheet and profit-and-loss reports.
					menu.addSeparator();

					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.BalanceSheetReport"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								MulticomUtil.showBalanceSheetReportUI();
							}
						}
					);
					item.setIcon(IconStore.DETAIL_ICON);
					menu.add(item);

					item = new JMenuItem(AccountingUtil.getString("MulticomNetworkMenu.ProfitLossReport"));
					item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								MulticomUtil.showProfitLossStatementReportUI();
							}
						}
					);
					item.setIcon(IconStore.DETAIL_ICON);
					menu.add(item);
				}
			}
		}

		// No items were added when two or more elements are selected, or when the single selected
		// element is not a CompanyNode; null is returned instead of an empty menu.
		if (menu.getComponentCount() == 0) {
			return null;
		}

		return menu;
	}

	/**
	 * A successful MulticomUtil.ping shows the OK message; any exception is turned into a message
	 * that gives the subcompany's IP address followed by the exception text from ExceptionWorker.
	 */
	private void ping(SubcompanyVO vo) {
		try {
			MulticomUtil.ping(vo);
			CommonUI.showMessage(parent,
				AccountingUtil.getString("MulticomNetworkMenu.PingOK")
			);
		}
		catch (Exception ex) {
			ExceptionWorker worker = new ExceptionWorker(ex);
			String message = worker.getMessage();
			CommonUI.showMessage(parent, AccountingUtil.getString(
				"MulticomNetworkMenu.PingFail", vo.getIpAddress()) + "\n" + message);
		}
	}

	private void showAccounts(SubcompanyVO vo) {
		try {
			BizBoxServer info = new BizBoxServer(
				vo.getIpAddress(), vo.getSystem(),
				vo.getAccessUserName(), vo.getAccessPassword());

			// The parameter types are given as boolean.class and int.class because the values
			// travel boxed in the Object array, and the primitive types are what select the remote
			// method signature.
			ServerAction action = new ServerAction("AccountingAccess",
				"findAllAccountsCharts",
				new Object[] {false, new Integer(0), new Integer(Integer.MAX_VALUE)},
				new Class[] {boolean.class, int.class, int.class}
			);

			Object result = ServerActionUtil.invokeImpl(info, action);
			// A result that is not a Collection opens no tab and shows nothing.
			if (result instanceof Collection) {
				ChartAccountUI ui = new ChartAccountUI();
				// ChartAccountUI receives a two-element array: a copy of the remote accounts in an
				// ArrayList, then the subcompany VO.
				Object[] data = new Object[] {new ArrayList((Collection) result), vo};
				ui.setVO(data);
				AbstractMainUI.getInstance().showTab(ui);
			}
		}
		catch (Exception ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	private void showAccountMapping(SubcompanyVO vo) {
		try {
			// The MappingUI constructor already loads local data, remote data and mappings, so any
			// failure of those calls is shown here and no tab opens.
			MappingUI ui = new MappingUI(vo);
			AbstractMainUI.getInstance().showTab(ui);
		}
		catch (Exception ex) {
			ClientUtil.showException(parent, ex);
		}
	}
}
