/*
 * Shows, side by side, the local level-1 accounts and the level-1 accounts read from one
 * subcompany's server, joined by links that stand for stored account mappings. The constructor
 * sets up the network and its input handlers, loads nodes and links through initData, and then
 * attaches listeners. After that, adding or removing a link recolours the nodes and reruns
 * layoutNetwork. Node colour shows whether an account is mapped. Hovering over a link selects it,
 * a double-click edits its comments on the server, and a right-click deletes the mapping on the
 * server and removes the link from the view.
 */
package bb.gui.acc.multicom;

import bb.common.AccountsChartMappingVO;
import bb.common.AccountsChartVO;
import bb.common.BizBoxServer;
import bb.common.ServerAction;
import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ServerActionUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Collection;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JOptionPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.EditableFilter;
import twaver.Element;
import twaver.TWaverUtil;
import twaver.network.InteractionMode;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;
import twaver.network.inputhandler.SelectionInputHandler;

/**
 * Shows the mapping between our first level accounts and those of a subcompany.
 */
public class MappingUI extends ClientUI {
	/**
	 * Prefixes put in front of account numbers to form node IDs, so a local account and a
	 * subcompany account with the same number get different IDs; initData finds each link's end
	 * nodes by these IDs.
	 */
	public static final String PREFIX_FROM_NODE = "A-";
	public static final String PREFIX_TO_NODE = "B-";

	public static final int TOP_GAP = 50;
	public static final int LEFT_GAP = 50;

	/**
	 * Node colours: a mapped node on either side is green, an unmapped subcompany node is red, and
	 * an unmapped local node is cyan.
	 */
	public static final Color COLOR_MAPPED = Color.green.darker();
	public static final Color COLOR_UNMAPPED = Color.red.darker();
	public static final Color COLOR_UNMAPPED_OURS = Color.cyan.darker();

	private TNetwork network = new TNetwork();
	/**
	 * Works on the same network that initData fills, and supplies the nodes that layoutNetwork
	 * stacks in the right-hand column.
	 */
	private MappingLayout layouter = new MappingLayout(network);

	private SubcompanyVO subcompanyVO = null;

	public MappingUI(SubcompanyVO subcompanyVO) throws Exception {
		this.subcompanyVO = subcompanyVO;
		String title = AccountingUtil.getString("MappingUI.Title", new String[] {subcompanyVO.getAddressID(), subcompanyVO.getCompanyName()});
		setTitle(title);

		add(network, BorderLayout.CENTER);

		InputHandler[] handlers = new InputHandler[] {
				new DefaultInputHandler(network),
				new SelectionInputHandler(network),
				new MappingLinkCreateHandler(subcompanyVO, network, MappingLink.class)
		};
		InteractionMode mode = new InteractionMode(handlers);
		network.setInteractionMode(mode);

		network.setNetworkBackground(new ColorBackground(Color.white));

		// Data is loaded before the DataBox listener below is attached, so links created in
		// initData do not fire elementAdded; initData colours their end nodes itself.
		initData();

		network.getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementAdded(DataBoxEvent e) {
				Element addedElement = e.getElement();
				// Any link added later, such as one the user draws, turns both of its ends green
				// and reruns the layout.
				if (addedElement instanceof MappingLink) {
					MappingLink link = (MappingLink) addedElement;
					((MappingNode) link.getFrom()).setColor(COLOR_MAPPED);
					((MappingNode) link.getTo()).setColor(COLOR_MAPPED);
					layoutNetwork();
				}
			}

			public void elementRemoved(DataBoxEvent e) {
				layoutNetwork();
			}

			public void elementsCleared(DataBoxEvent e) {
				layoutNetwork();
			}
		});

		// make comments editable
		network.setElementLabelEditableFilter(new EditableFilter() {
			public boolean isEditable(Element element) {
				// Only links get editable labels; node labels stay fixed.
				return element instanceof MappingLink;
			}
		});

		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				// The right column's x is derived from the component width, so a resize reruns the
				// layout.
				layoutNetwork();
			}
		});

		// mouse over one link, select it.
		network.getCanvas().addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				Point p = e.getPoint();
				Element element = network.getElementPhysicalAt(p);
				// Hovering over a link makes it the only selected element.
				if ((element instanceof MappingLink)) {
					MappingLink link = (MappingLink) element;
					network.getDataBox().getSelectionModel().clearSelection();
					link.setSelected(true);
				}
				// element == null or empty space
				if (element == null && network.getDataBox().getSelectionModel().size() == 1 &&
						network.getDataBox().getSelectionModel().lastElement() instanceof MappingLink) {
					// Moving onto empty space clears the selection only when it holds exactly one
					// link, so a selection of nodes or of several elements survives the move.
					network.getDataBox().getSelectionModel().clearSelection();
				}
			}
		});

		network.getCanvas().addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// A left double-click, detected on release, on a link that carries a mapping VO
				// opens a comment prompt filled with the current comments.
				if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
					Point p = e.getPoint();
					Element element = network.getElementPhysicalAt(p);
					if (element instanceof MappingLink) {
						MappingLink link = (MappingLink) element;
						AccountsChartMappingVO vo = link.getVO();
						if (vo != null) {
							String comments = CommonUI.getInputText(network,
									AccountingUtil.getString("MappingUI.AccountMappingComments"), 15, 40,
									vo.getComments());
							// A null result from the prompt leaves the comments unchanged, and the
							// update is still sent; the VO is stored back on the link only if the
							// server call succeeds.
							if (comments != null) {
								vo.setComments(comments);
							}
							try {
								AccountingServerActionManager.getInstance().updateAccountsChartMapping(vo);
								link.setVO(vo);
							} catch (ServerActionException ex) {
								ClientUtil.showException(network, ex);
							}
						}
					}
				}

				// A right-click on a link that carries a mapping VO asks for confirmation before
				// deleting.
				if (e.getButton() == MouseEvent.BUTTON3) {
					Point p = e.getPoint();
					Element element = network.getElementPhysicalAt(p);
					if (element instanceof MappingLink) {
						MappingLink link = (MappingLink) element;
						AccountsChartMappingVO vo = link.getVO();
						if (vo != null) {
							int answer = CommonUI.showWarningConfirm(network, "Sure to delete this mapping?",
									JOptionPane.YES_NO_OPTION
							);
							// Closing with YES under YES_NO_OPTION gives 0, the value of
							// YES_OPTION.
							if (answer == JOptionPane.YES_OPTION) {
								try {
									// The server delete runs first, so if it throws, the colours
									// and the link stay as they were. After it, the local end
									// stays green if another link still starts at it and otherwise
									// turns cyan, while the subcompany end turns red.
									AccountingServerActionManager.getInstance().deleteAccountsChartMapping(vo.getPk());
									((MappingNode) link.getFrom()).setColor(
											hasOtherMappingFrom(link.getFrom(), link) ? COLOR_MAPPED : COLOR_UNMAPPED_OURS);
									((MappingNode) link.getTo()).setColor(COLOR_UNMAPPED);
									network.getDataBox().removeElement(link);
									layoutNetwork();
								} catch (Exception ex) {
									ClientUtil.showException(network, ex);
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Adds a node and a follower for each level-1 account, first for the local accounts down the
	 * left edge and then for the subcompany's accounts, and finally links the stored mappings
	 * whose two ends both exist.
	 */
	private void initData() throws Exception {
		Collection myAccounts = AccountingServerActionManager.getInstance().getAllFirstLevelAccountCharts();
		TreeSet sortedMyAccounts = new TreeSet(new Comparator() {
			public int compare(Object o1, Object o2) {
				AccountsChartVO vo1 = (AccountsChartVO) o1;
				AccountsChartVO vo2 = (AccountsChartVO) o2;
				// The sort key is the account type, a space, then the account number, compared as
				// strings: type 1 with number 1001 gives "1 1001", and "1 9" sorts after "1 10".
				// Accounts with equal keys count as one in the TreeSet, so only the first of them
				// added is kept.
				String key1 = vo1.getAccountType() + " " + vo1.getAccountNumber();
				String key2 = vo2.getAccountType() + " " + vo2.getAccountNumber();
				return key1.compareTo(key2);
			}
			public boolean equals(Object obj) {
				return false;
			}
		});
		sortedMyAccounts.addAll(myAccounts);
		Iterator it = sortedMyAccounts.iterator();
		int y = TOP_GAP;
		while (it.hasNext()) {
			AccountsChartVO vo = (AccountsChartVO)it.next();
			// Only accounts whose trimmed level equals "1" become nodes; x is fixed at LEFT_GAP
			// and y grows from TOP_GAP by each node's height.
			if (vo.getLevel().trim().equalsIgnoreCase("1")) {
				MappingNode node = new MappingNode(PREFIX_FROM_NODE, vo);
				node.setFixedLocationX(LEFT_GAP);
				node.setColor(COLOR_UNMAPPED_OURS);
				node.setLocation(LEFT_GAP, y);
				network.getDataBox().addElement(node);

				MappingFollowerNode follower = new MappingFollowerNode(node);
				network.getDataBox().addElement(follower);

				y += node.getHeight();
			}
		}

		Collection subCompanyAccounts = getSubcompanyAccounts();
		it = subCompanyAccounts.iterator();
		y = TOP_GAP;
		while (it.hasNext()) {
			AccountsChartVO vo = (AccountsChartVO)it.next();
			if (vo.getLevel().trim().equalsIgnoreCase("1")) {
				// Subcompany nodes are added red and with no location; positions in this view are
				// set by layoutNetwork for the nodes the layouter returns.
				MappingNode node = new MappingNode(PREFIX_TO_NODE, vo);
				node.setColor(COLOR_UNMAPPED);
				network.getDataBox().addElement(node);

				MappingFollowerNode follower = new MappingFollowerNode(node);
				network.getDataBox().addElement(follower);

				y += node.getHeight();
			}
		}

		// Create established links
		Collection mappings = AccountingServerActionManager.getInstance().findAccountsChartMappingBySubcompanyId(subcompanyVO.getAddressID(), 0 , Integer.MAX_VALUE);
		// The mappings were requested for this subcompany's address ID with the range 0 to
		// Integer.MAX_VALUE, which asks for all of them.
		Iterator mappingIT = mappings.iterator();
		while (mappingIT.hasNext()) {
			AccountsChartMappingVO mappingVO = (AccountsChartMappingVO) mappingIT.next();
			MappingLink link = new MappingLink();
			link.setVO(mappingVO);

			// find from node
			String fromNodeID = PREFIX_FROM_NODE + mappingVO.getPk().getServerAccountNumber();
			MappingNode fromNode = (MappingNode) network.getDataBox().getElementByID(fromNodeID);
			// find to node
			String toNodeID = PREFIX_TO_NODE + mappingVO.getPk().getSubAccountNumber();
			MappingNode toNode = (MappingNode) network.getDataBox().getElementByID(toNodeID);
			// A mapping is skipped when no node here has the ID built for either of its account
			// numbers.
			if (fromNode == null || toNode == null) {
				// skip this link
				continue;
			}
			else {
				link.setFrom(fromNode);
				link.setTo(toNode);

				network.getDataBox().addElement(link);
				fromNode.setColor(COLOR_MAPPED);
				toNode.setColor(COLOR_MAPPED);
			}
		}

		layoutNetwork();
	}

	/**
	 * Scans every DataBox element for a link, other than except, whose from end is this same node
	 * object; at deletion this decides whether the local account stays mapped.
	 */
	private boolean hasOtherMappingFrom(Element node, MappingLink except) {
		Iterator it = network.getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			Object element = it.next();
			if (element != except && element instanceof MappingLink && ((MappingLink) element).getFrom() == node) {
				return true;
			}
		}
		return false;
	}

	private void layoutNetwork() {
		Map map = new Hashtable();
		Collection sortedNodes = layouter.getSortedNodes();
		Iterator it = sortedNodes.iterator();
		int y = TOP_GAP;
		int width = getWidth();
		// The right column's x is half of the width minus LEFT_GAP, but at least 550: a width of
		// 900 gives 425, which is raised to 550, and a width of 1300 gives 625.
		int toNodeLocationX = (width - LEFT_GAP) / 2;
		// least x for right part
		int minX = 550;
		toNodeLocationX = Math.max(toNodeLocationX, minX);
		while (it.hasNext()) {
			MappingNode node = (MappingNode) it.next();
			// Fixing x keeps the node in its column, while y advances by node height from TOP_GAP
			// in the same way as the left column in initData.
			node.setFixedLocationX(toNodeLocationX);
			map.put(node, new Point(toNodeLocationX, y));
			y += node.getHeight();
		}

		Runnable clearSelectionAction = new Runnable() {
			public void run() {
				network.getDataBox().getSelectionModel().clearSelection();
			}
		};

		TWaverUtil.animateLocation(map, clearSelectionAction, 10 * 10, 5);
	}

	private Collection getSubcompanyAccounts() throws Exception {
		// Connects directly to the subcompany's own server using its address, system and access
		// credentials, and calls getAllFirstLevelAccountCharts of AccountingAccess there with no
		// arguments; a result that is not a Collection makes the cast throw ClassCastException.
		BizBoxServer info = new BizBoxServer(
				subcompanyVO.getIpAddress(), subcompanyVO.getSystem(),
				subcompanyVO.getAccessUserName(), subcompanyVO.getAccessPassword());

		ServerAction action = new ServerAction("AccountingAccess",
				"getAllFirstLevelAccountCharts",
				new Object[] {},
				new Class[] {}
		);

		Object result = ServerActionUtil.invokeImpl(info, action);
		return (Collection) result;
	}
}
