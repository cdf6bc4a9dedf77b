/*
 * Shows company units as a graph, with a tree and a list on the left, all three views backed by
 * one TDataBox. installData loads every unit from the server, adds a node per unit, links each
 * node to its parent unit and lays out the graph. When account exploring is on, double-clicking a
 * unit fetches its accounts once and hangs them under the unit following the accounts-chart
 * hierarchy. Shared visible filters hide account nodes on demand, and links in the tree and list.
 * Only nodes can be selected in the network view.
 */
package bb.gui.company.unit;

import bb.common.AccountsChartVO;
import bb.common.CompanyUnitAccountVO;
import bb.common.CompanyUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.topo.AutoLayoutComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.Element;
import twaver.Generator;
import twaver.Link;
import twaver.Node;
import twaver.SelectableFilter;
import twaver.TDataBox;
import twaver.VisibleFilter;
import twaver.list.TList;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;
import twaver.tree.TTree;

public class CompanyUnitTopoPane extends JPanel {
	/**
	 * The network, tree and list all use this box, so an element added or removed here appears in
	 * or leaves every view, and they share its selection model.
	 */
	private TDataBox box = new TDataBox(CompanySettingsUtil
			.getString("CompanyUnitTopoUI.DataBoxName"));

	private TNetwork network = new TNetwork(box);
	private TTree tree = new TTree(box);
	private TList list = new TList(box);
	/**
	 * Cleared and then assigned in installData to the node of the unit whose ID is "0".
	 */
	private CompanyUnitNode companyNode = null;
	/**
	 * Its layoutNetwork is used to relayout after account nodes are added.
	 */
	private AutoLayoutComboBox cbLayout = new AutoLayoutComboBox(network, false, true,
			1);
	private BB2UIButton btnListUI = new BB2UIButton();
	private JCheckBox cbHideAccountID = new JCheckBox();

	/**
	 * showListButton only toggles the list-view button. showChartOfAccount decides whether
	 * double-clicking a unit loads its accounts.
	 */
	public CompanyUnitTopoPane(boolean showListButton, boolean showChartOfAccount) {

		// Initialize components
		btnListUI.setVisible(showListButton);
		// The glue takes the free toolbar space, so the controls added after it sit at the far
		// end.
		network.getToolbar().add(Box.createGlue());

		// add toolbar
		btnListUI.setIcon(IconStore.USER_ICON);
		btnListUI.setText(CompanySettingsUtil
				.getString("CompanyUnitTopoUI.ListView"));
		btnListUI.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AllCompanyUnitListUI ui = new AllCompanyUnitListUI();
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		cbHideAccountID.setText(CompanySettingsUtil
				.getString("CompanyUnitTopoUI.HideAccountID"));
		network.getToolbar().add(cbHideAccountID);
		network.getToolbar().add(cbLayout);
		network.getToolbar().add(btnListUI);
		network.setNetworkBackground(new ColorBackground(Color.white));
		// The hide filter reads the checkbox each time it is evaluated, so every view must be
		// repainted or refreshed for a toggle to take effect.
		cbHideAccountID.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				network.getCanvas().repaint();
				tree.updateTViewUI();
				list.updateTViewUI();
			}
		});

		// set label generator
		network.setElementLabelGenerator(new Generator() {
			// Account nodes are labelled with their account number and unit nodes with their unit
			// ID. Any other element, such as a link, gets null.
			public Object generate(Object object) {
				if (object instanceof CompanyUnitAccountNode) {
					CompanyUnitAccountNode node = (CompanyUnitAccountNode) object;
					return node.getCompanyUnitAccountVO().getPk().getAccountNumber();
				}
				if (object instanceof CompanyUnitNode) {
					CompanyUnitNode node = (CompanyUnitNode) object;
					return ((CompanyUnitVO)node.getUserObject()).getId();
				}
				return null;
			}
		});
		
		// set tool tip generator
		network.setElementToolTipTextGenerator(new Generator() {
			// Tooltips give the account's description, looked up by account number, or the unit's
			// name.
			public Object generate(Object object) {
				if (object instanceof CompanyUnitAccountNode) {
					CompanyUnitAccountNode node = (CompanyUnitAccountNode) object;
					return AccountPickPane.getDescriptionForAccount(node.getCompanyUnitAccountVO().getPk().getAccountNumber());
				}
				if (object instanceof CompanyUnitNode) {
					CompanyUnitNode node = (CompanyUnitNode) object;
					return ((CompanyUnitVO)node.getUserObject()).getName();
				}
				return null;
			}
		});

		// set hide account ID filter
		VisibleFilter hideAccountFileter = new VisibleFilter() {
			// Only account nodes are hidden, and only while the checkbox is ticked. The same
			// instance is registered on all three views so they stay consistent.
			public boolean isVisible(Element element) {
				if (element instanceof CompanyUnitAccountNode) {
					return cbHideAccountID.isSelected() == false;
				}
				return true;
			}
		};
		network.addVisibleFilter(hideAccountFileter);
		tree.addVisibleFilter(hideAccountFileter);
		list.addVisibleFilter(hideAccountFileter);

		if (showChartOfAccount) {
			// if need, add action listener for exploring more CompanyUnitAccountNode
			network.addElementDoubleClickedActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Element element = (Element) e.getSource();
					exploreChartOfAccounts(element);
				}
			});
		}

		// Links stay visible in the network but are left out of the tree and list, which show
		// nodes only.
		VisibleFilter filter = new VisibleFilter() {
			public boolean isVisible(Element element) {
				return !(element instanceof Link);
			}
		};
		tree.addVisibleFilter(filter);
		list.addVisibleFilter(filter);
		list.setEnsureVisibleOnSelected(true);

		// Layout
		tree.setBorder(null);
		list.setBorder(null);
		tree.setRootVisible(false);
		setLayout(new BorderLayout());

		JSplitPane leftSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		leftSplit.setContinuousLayout(true);
		leftSplit.setDividerLocation(400);
		leftSplit.setBorder(null);
		leftSplit.setTopComponent(new JScrollPane(tree));
		leftSplit.setBottomComponent(new JScrollPane(list));

		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		split.setBorder(null);
		split.setLeftComponent(leftSplit);
		split.setRightComponent(network);
		split.setContinuousLayout(true);
		split.setDividerLocation(200);
		add(split, BorderLayout.CENTER);
		// Restricting selection to nodes means the selection model holds only nodes, which the
		// picker dialog and the detail button rely on when they read a single selected element.
		network.addSelectableFilter(new SelectableFilter() {
			public boolean isSelectable(Element element) {
				return element instanceof Node;
			}
		});
	}

	public void installData() throws ServerActionException {
		// Clearing removes every element, including explored account nodes, so a reload returns
		// all units to their unexplored state.
		network.getDataBox().clear();
		companyNode = null;
		// Requests all company units in one call, with 0 and Integer.MAX_VALUE as the range
		// arguments.
		Collection<CompanyUnitVO> users = CompanySettingServerActionManager.getInstance().findAllCompanyUnit(0,
				Integer.MAX_VALUE);
		Iterator<CompanyUnitVO> it = users.iterator();

		// add nodes for company units
		while (it.hasNext()) {
			CompanyUnitVO vo = it.next();
			CompanyUnitNode node = new CompanyUnitNode(vo);
			// Later lookups use getElementByID with the unit ID, here and in
			// exploreChartOfAccounts, so they depend on each unit node carrying its unit's ID.
			network.getDataBox().addElement(node);
			if (vo.getId().equals("0")) {
				companyNode = node;
			}
		}

		// connect nodes with links if they have parents.
		it = users.iterator();
		while (it.hasNext()) {
			CompanyUnitVO vo = it.next();
			String parentID = CompanyUnitActionManager
					.getParentCompanyUnitID(vo.getId());
			// A null parent ID marks a top-level unit, which gets neither a parent nor a link.
			if (parentID != null) {
				Node parentNode = (Node) network.getDataBox().getElementByID(parentID);
				Node node = (Node) network.getDataBox().getElementByID(vo.getId());
				node.setParent(parentNode);
				Link link = new Link(parentNode, node);
				link.putLinkWidth(1);
				link.putLinkOutlineWidth(0);
				link.putLinkColor(Color.black);
				network.getDataBox().addElement(link);
			}
		}
		// Layout runs once, after all nodes and links are in the box.
		network.doLayout(1, false);

		// expand tree
		tree.expandAll();
	}

	public TNetwork getNetwork() {
		return network;
	}

	/*
	 * Find out chart of accounts for a directly-connected company unit
	 */
	private void exploreChartOfAccounts(Element element) {
		// Only unit nodes are explored, and the "explored" client property limits each one to a
		// single load. The property is set only when the unit has accounts, so a unit without any
		// is queried again on each double-click.
		if (element instanceof CompanyUnitNode) {
			Node exploringNode = (Node) element;
			if (Boolean.TRUE != element.getClientProperty("explored")) {
				String unitID = element.getID().toString();
				try {
					// Both server calls finish before any node is added, so a failure here leaves
					// the diagram unchanged and the unit unmarked.
					Collection<CompanyUnitAccountVO> accounts = CompanySettingServerActionManager
							.getInstance().getCompanyUnitAccountByCompanyUnit(
									unitID);
					Collection<AccountsChartVO> allAccounts = AccountingServerActionManager
							.getInstance().findAllAccountsCharts(false, 0,
									Integer.MAX_VALUE);
					// Maps each account number to its up-level account across the whole chart;
					// entries missing either value are left out.
					Hashtable<String, String> parentMapping = new Hashtable<String, String>();
					Iterator iterator = allAccounts.iterator();
					while (iterator.hasNext()) {
						AccountsChartVO accountVO = (AccountsChartVO) iterator
								.next();
						// Hashtable does not accept null keys or values
						if (accountVO.getAccountNumber() != null && accountVO.getUpLevelAccount() != null) {
							parentMapping.put(accountVO.getAccountNumber(), accountVO
									.getUpLevelAccount());
						}
					}

					if (accounts != null && !accounts.isEmpty()) {
						Iterator<CompanyUnitAccountVO> it = accounts.iterator();
						// Keyed by account number. A repeated number leaves only the last node in
						// this map, so only that node gets a link below.
						Hashtable<String, CompanyUnitAccountNode> children = new Hashtable<String, CompanyUnitAccountNode>();
						while (it.hasNext()) {
							CompanyUnitAccountVO vo = it.next();
							CompanyUnitAccountNode accountNode = new CompanyUnitAccountNode(
									vo);
							accountNode.setParent(exploringNode);
							// New account nodes start at the unit's position and belong to it
							// until the pass below may re-parent them.
							accountNode.setLocation(exploringNode.getLocation());
							network.getDataBox().addElement(accountNode);
							children.put(vo.getPk().getAccountNumber(), accountNode);
						}

						// Some chart of accounts may have parents, some don't
						Iterator<CompanyUnitAccountNode> nodeIterator = children
								.values().iterator();
						// Each account is linked to its up-level account when that account is also
						// among this unit's accounts, and to the unit otherwise. Example: if 1100
						// has up-level 1000 and the unit owns 1000, 1100 hangs under 1000; if not,
						// it hangs directly under the unit.
						while (nodeIterator.hasNext()) {
							CompanyUnitAccountNode child = nodeIterator.next();
							String childID = child.getCompanyUnitAccountVO()
									.getPk().getAccountNumber();
							String parentID = parentMapping.get(childID);
							CompanyUnitAccountNode parentNode = parentID == null ? null : children.get(parentID);
							Link link = null;

							// if the parent exists, connect the child and parent
							// with link, otherwise connect them to the exploring
							// node
							if (parentID != null && parentNode != null) {
								link = new Link(parentNode, child);
								child.setParent(parentNode);
							} else {
								link = new Link(exploringNode, child);
								child.setParent(exploringNode);
							}
							link.putLinkWidth(1);
							link.putLinkOutlineWidth(0);
							// The darker orange tells account links apart from the black links
							// between units.
							link.putLinkColor(Color.orange.darker());
							network.getDataBox().addElement(link);
						}

						// mark the exploring node as being explored already
						element.putClientProperty("explored", Boolean.TRUE);
						// Relayout and tree expansion happen only when nodes were actually added.
						cbLayout.layoutNetwork();
						tree.expandAll();
					}
				} catch (ServerActionException ex) {
					ClientUtil.showException(this, ex);
				}
			}
		}
	}
}
