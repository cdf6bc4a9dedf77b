/*
 * Left-hand tree of the notice center with three fixed nodes: all received notices, sent notices,
 * and user group management. Selection changes and node clicks both lead to updateCenterUI, which
 * either opens the user group home page (for the node tagged with TYPE) or puts the chosen node's
 * list UI in the top of the center UI's split pane and shows the center tab. The unread count is
 * shown in the all-received node's label as HTML; updateUnreadCount and messageRead are
 * synchronized on this pane.
 */
package bb.gui.message.notice;

import bb.gui.AbstractMainUI;
import bb.gui.message.MessageUtil;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Generator;
import twaver.Node;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.tree.TTree;
import twaver.tree.TTreeCellIcon;

public class NoticeTreePane extends JPanel {
	/**
	 * Marker stored as the "TYPE" client property of userNode; updateCenterUI checks it to send
	 * that node to the user group home page.
	 */
	private static String TYPE = "NOTICEUSER";
	private TTree tree = new TTree(new TDataBox(MessageUtil.getString("NoticeCenterUI.NoticeCenter")));
	private JScrollPane scroll = new JScrollPane(tree);
	private NoticeCenterUI centerUI = null;

	private UserGroupHomePage userGroupHomePage = null;

	/**
	 * These anonymous nodes are created before the constructor assigns centerUI, but
	 * createNoticeListUI runs only lazily on selection, after centerUI has been set.
	 */
	private Node allNode = new NoticeTreeNode() {
		public AbstractNoticeListUI createNoticeListUI() {
			return new ReceivedNoticeListUI(centerUI) {
				public String getHeaderTitle() {
					return MessageUtil.getString("NoticeCenterUI.Allreceivednotices");
				}
			};
		}
	};
	private String allNodeName = MessageUtil.getString("NoticeCenterUI.Allreceivednotices");

	private Node sentNode = new NoticeTreeNode() {
		public AbstractNoticeListUI createNoticeListUI() {
			return new SentNoticeListUI(centerUI) {
				public String getHeaderTitle() {
					return MessageUtil.getString("NoticeCenterUI.Sentnotices");
				}
			};
		}
	};

	private Node userNode = new NoticeTreeNode() {
		public AbstractNoticeListUI createNoticeListUI() {
			// This node's factory returns null; updateCenterUI never asks it for a list because
			// its TYPE tag is checked first.
			return null;
		}
	};

	private int unreadCount = 0;

	public NoticeTreePane(NoticeCenterUI ui) {
		this.centerUI = ui;
		initTree();
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(70, 70));

		Icon icon = FreeIconStore.NOTICE_CENTER_ICON;
		tree.setRootVisible(false);
		add(scroll, BorderLayout.CENTER);
		setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));

		tree.setElementIconGenerator(new Generator() {
			public Object generate(Object object) {
				Element node = (Element) object;
				// Whatever state is examined below, the icon returned for every element is
				// NOTICE_CENTER_ICON.
				TTreeCellIcon icon = new TTreeCellIcon(node, NoticeTreePane.this.getTree()) {
					protected Icon getElementIcon() {
						String url;
						if (tree.getLazyLoader() == null) {
							if (element.childrenSize() == 0) {
								url = "leafIcon";
							} else if (tree.isExpanded(element)) {
								url = "openIcon";
							} else {
								url = "closedIcon";
							}
						} else {
							if (tree.getLazyLoader().isLeaf(element)) {
								url = "leafIcon";
							} else if (tree.isExpanded(element)) {
								url = "openIcon";
							} else {
								url = "closedIcon";
							}
						}

						Color color = (Color) TUIManager.getElementBodyColorGenerator().generate(element);
						return FreeIconStore.NOTICE_CENTER_ICON;
					}
				};
				return icon;
			}
		});
	}

	public TTree getTree() {
		return tree;
	}

	private void initTree() {
		allNode.setName(allNodeName);
		tree.getDataBox().addElement(allNode);

		sentNode.setName(MessageUtil.getString("NoticeCenterUI.Sentnotices"));
		tree.getDataBox().addElement(sentNode);

		userNode.setName(MessageUtil.getString("NoticeCenterUI.NoticeUserGroupManagement"));
		tree.getDataBox().addElement(userNode);
		userNode.putClientProperty("TYPE", TYPE);

		// All three nodes sit directly under the hidden root and are added in this order, which is
		// their display order.
		tree.expandAll();

		tree.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
				updateCenterUI();
			}
		});

		// Clicks are handled as well as selection changes, so clicking the already-selected node
		// still reopens and refreshes its view.
		tree.addTreeNodeClickedActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateCenterUI();
			}
		});
	}

	private void updateCenterUI() {
		// Acts only when exactly one element is selected; empty or multiple selections do nothing.
		if (tree.getDataBox().getSelectionModel().size() == 1) {
			Element selectedElement = tree.getDataBox().getSelectionModel().lastElement();
			if (selectedElement.getClientProperty("TYPE") != null
					&& TYPE.equals(selectedElement.getClientProperty("TYPE"))) {
				loadHomePage();
			} else {
				if (selectedElement instanceof NoticeTreeNode) {
					NoticeTreeNode node = (NoticeTreeNode) selectedElement;
					AbstractNoticeListUI listUI = node.getNoticeListUI();
					// The content pane is cleared and tied to the new list before the list is
					// shown, so no message from a previous list remains visible.
					listUI.getNoticeCenterUI().getNoticeContentPane().setMessage(null, listUI);
					if (centerUI.getSplitPane().getTopComponent() != listUI) {
						centerUI.getSplitPane().setTopComponent(listUI);
						centerUI.getSplitPane().setDividerLocation(0.5);
						centerUI.revalidate();
					}
					centerUI.getSplitPane().setTopComponent(listUI);
					// The divider is placed at 55% of the split pane's size.
					centerUI.getSplitPane().setDividerLocation(0.55);
					centerUI.revalidate();
					// Each selection reloads the list's notices.
					listUI.refresh();
				} else {
					if (centerUI.getSplitPane().getTopComponent() != centerUI.getBlankComponent()) {
						centerUI.getSplitPane().setTopComponent(centerUI.getSplitPane());
						centerUI.getSplitPane().setDividerLocation(0.5);
					}
				}
				AbstractMainUI.getInstance().showTab(centerUI);
			}
		}
	}

	public synchronized boolean updateUnreadCount(int unreadCount) {
		// Returns whether the count changed; the label is rebuilt only on a change.
		boolean needUpdate = this.unreadCount != unreadCount;
		if (this.unreadCount != unreadCount) {
			this.unreadCount = unreadCount;
			doUpdate();
		}
		return needUpdate;
	}

	private void loadHomePage() {
		if (userGroupHomePage == null) {
			userGroupHomePage = new UserGroupHomePage();
		}
		AbstractMainUI.getInstance().showTab(userGroupHomePage);
	}

	public void clearSelect() {
	}

	public TTree getTTree() {
		return tree;
	}

	public NoticeTreeNode getAllNode() {
		// The cast always succeeds, because allNode is only ever initialised as a NoticeTreeNode.
		return (NoticeTreeNode) allNode;
	}

	private void doUpdate() {
		if (unreadCount == 0) {
			allNode.setName(allNodeName);
		} else {
			// With 3 unread notices the label becomes the node name in bold followed by a blue
			// "(3)"; with 0 it returns to the plain name.
			allNode.setName("<html><b>" + allNodeName + " - <font color = blue style = bold>(" + unreadCount
					+ ")</font></b></html>");
		}
	}

	public synchronized void messageRead() {
		// The count never drops below zero; the label is rebuilt even when the count was already
		// zero.
		if (unreadCount > 0) {
			unreadCount--;
		}
		doUpdate();
	}

	public JScrollPane getScrollPane() {
		return scroll;
	}
}
