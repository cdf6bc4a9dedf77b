/*
 * Shows orders as nodes in a TWaver network and lets the user grow the graph outward from one root
 * order. The create-root button, which Enter also fires, asks for an order number and passes it to
 * setRootOrder. setRootOrder clears the box, places the root node and explores it. Exploring, from
 * there or from a double-click, hands the node to the current ExploreAction, marks it explored,
 * recolours it and re-runs the auto layout. addOrder adds a node by ID and links it to one already
 * present, reusing existing nodes and links; getInstance builds the single instance lazily.
 */
package bb.gui.swing.topo;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.topo.element.Connection;
import bb.gui.swing.topo.element.OrderNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import twaver.Element;
import twaver.MouseActionEvent;
import twaver.PopupMenuGenerator;
import twaver.TDataBox;
import twaver.TView;
import twaver.network.TNetwork;
import twaver.network.background.Background;
import twaver.network.background.ColorBackground;
import twaver.network.toolbar.NetworkExportImageButton;

/** 显示订单之间的联系, double click order node可以展开该order */
public class TopoUI extends ClientUI
{
	/**
	 * Data box behind the network; every node and link lives here, so clearing it empties the
	 * view.
	 */
	private TDataBox         box = new TDataBox();
	private TNetwork         network = new TNetwork(box);
	private AutoLayoutComboBox cbAutoLayout = new AutoLayoutComboBox(network, true, false, 1);
	
	/**
	 * Does the real expansion in explore; setExploreAction can replace it, and a null action makes
	 * explore do nothing.
	 */
	private ExploreAction    action = new DefaultExploreAction(this);
	private WaitingPainter   painter = new WaitingPainter(network);
	private Background       background = new ColorBackground(Color.lightGray);
	
	/**
	 * Set only by setRootOrder; explore compares against it by reference to give the root its
	 * green fill.
	 */
	private OrderNode rootOrder = null;
	private JButton btnCreateRoot = new JButton(GeneralUtil.getString("TopoUI.Createroot"));

	private static TopoUI instance = null;
	
	private TopoUI()
	{
		init();
		
		AbstractMainUI.getInstance().showTab(this);
	}
    
    /**
     * The first call builds the UI and shows its tab; later calls return the same object without
     * showing the tab again.
     */
    public static TopoUI getInstance()
    {
    	if (instance == null)
    	{
    		instance = new TopoUI();
    	}
    	return instance;
    }
	
	private void init()
	{
        NetworkExportImageButton imageButton = new NetworkExportImageButton(network);
        network.getToolbar().addSeparator(); 
        network.getToolbar().add(imageButton);
        
        // 输入的快捷键为回车时 即为点击btnCreateRoot
		// 取出快捷键 建立Action, 放入InputMap, 再放入ActionMap
        final String ENTER_ACTION_KEY = "ENTER_ACTION_KEY";
        int noModifiers = 0;
        KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, noModifiers, false);
        // This map fires while focus is on the network or any component inside it, so Enter clicks
        // the create-root button from anywhere in the view.
        InputMap inputMap = network.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(enterKey, ENTER_ACTION_KEY);
        AbstractAction enterAction = new AbstractAction()
        {
			public void actionPerformed(ActionEvent e)
			{
                btnCreateRoot.doClick();
            }
        };
        network.getActionMap().put(ENTER_ACTION_KEY, enterAction);
		
		network.setBackground(background);
		setTitle(GeneralUtil.getString("TopoUI.OrderViewer"));
		
		// 创建panel按钮
		JPanel buttonPane = new JPanel();
        this.add(buttonPane, BorderLayout.SOUTH);		
		this.add(network, BorderLayout.CENTER);
		
		network.addElementDoubleClickedActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				MouseActionEvent event = (MouseActionEvent) e;
				Object source = event.getSource();
				// Only order nodes are explored; double-clicks on links or other elements are
				// ignored.
				if (source instanceof OrderNode)
				{
					OrderNode order = (OrderNode) source;
					explore(order);
				}
			}
		});
		
		network.setPopupMenuGenerator(new PopupMenuGenerator()
		{
			public JPopupMenu generate(TView view, MouseEvent mouseEvent)
			{
				// The menu targets the last selected element, not necessarily the one under the
				// mouse; returning null shows no menu.
				Object selected = network.getDataBox().getSelectionModel().lastElement();
				// 只对订单节点弹出菜单
				if (!(selected instanceof OrderNode))
					return null;
				final OrderNode node = (OrderNode) selected;
				
				JPopupMenu menu = new JPopupMenu();
				JMenuItem openItem = new JMenuItem(GeneralUtil.getString("TopoUI.OpenOrder")); 
				menu.add(openItem);
				openItem.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						ClientUtil.rendererForOrders(TopoUI.this, node.getID().toString());
					}					
				});				
				return menu;
			}
		});
		
		btnCreateRoot.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// If the user declines to clear, the box stays non-empty and the second check
				// below skips the prompt, so nothing changes.
				if (box.isEmpty() == false)
				{
					int answer = CommonUI.showWarningConfirm(TopoUI.this, GeneralUtil.getString("TopoUI.ClearCurrentDate"), JOptionPane.YES_NO_OPTION); 
					if (answer == JOptionPane.YES_OPTION)
					{
						box.clear();
					}
				}
				
				if (box.isEmpty())
				{
					String id = CommonUI.getInputText(TopoUI.this, GeneralUtil.getString("TopoUI.InputOrderNumber")); 
					if (id != null)
					{
						// Normalises the input, e.g. " po12 " becomes "PO12"; a blank or cancelled
						// entry creates nothing.
						id = id.trim();
						id = id.toUpperCase();
						if (id.equals("") == false)
							setRootOrder(id);
					}
				}
			}       	
       	});
		
		buttonPane.add(btnCreateRoot);
		buttonPane.add(cbAutoLayout);
	}
	
	public void setRootOrder(String id)
	{
		// The box is cleared before creation, so an unparsable ID leaves an empty view and only a
		// message.
		box.clear();
		
		OrderNode node = OrderFactory.createOrderNodeByID(id);
		if (node == null)
		{
			CommonUI.showMessage(this, GeneralUtil.getString("TopoUI.CannotParseOrderNumber", id)); 
		}
		else
		{
			rootOrder = node;
			rootOrder.setLocation(500, 300);
			network.getDataBox().addElement(rootOrder);
            // Centres the view on the node's middle: with the default 70x26 size at (500, 300)
            // this gives (535, 313).
            int x = rootOrder.getLocation().x + rootOrder.getWidth() / 2;
            int y = rootOrder.getLocation().y + rootOrder.getHeight() / 2;			
            network.setLogicalCenterPoint(new Point(x, y));
			explore(rootOrder);
		}
	}
	
	public OrderNode addOrder(String orderID, String connectedOrderID)
	{		
		if (orderID != null)
		{
			OrderNode order = null;
			// An element already in the box under this ID is reused instead of a second node; the
			// cast assumes it is an OrderNode.
			boolean duplicateElement = box.containsByID(orderID);
			if (duplicateElement)
			{
				order = (OrderNode) box.getElementByID(orderID);
			}
			else
			{
				order = OrderFactory.createOrderNodeByID(orderID);
				if (order == null)
				{
					CommonUI.showMessage(this, GeneralUtil.getString("TopoUI.CannotCreateDate", orderID)); 
					return null;
				}

				network.getDataBox().addElement(order);
			}
			
			if (connectedOrderID != null)
			{
				// If the connected order is not in the box, the node is added without any link.
				Element e = box.getElementByID(connectedOrderID);
				if (e != null)
				{
					OrderNode connectedOrder = (OrderNode) e;
					if (duplicateElement)
					{						
						// Links are named from-to, so both directions are checked: with order B
						// and connected order A, the IDs tried are A-B, then B-A.
						String linkID1 = connectedOrder.getID().toString() + "-" + order.getID().toString();
						String linkID2 = order.getID().toString() + "-" + connectedOrder.getID().toString();
						Connection link = (Connection) box.getElementByID(linkID1);
						if (link == null)
							link = (Connection) box.getElementByID(linkID2);
						
						if (link != null)
						{
							// A link already joins the two in some direction, so an arrow is added
							// at its from end instead of a second link.
							link.putLinkFromArrow(true);
						}
						else 
						{
							link = new Connection(order, connectedOrder);
							link.putLinkToArrow(true);
							box.addElement(link);
						}
					}
					else 
					{
						// A newly created node always gets a fresh link from itself to the
						// connected order, with the arrow on its to end.
						Connection link = new Connection(order, connectedOrder);
						link.putLinkToArrow(true);
						box.addElement(link);						
					}
				}
			}
			
			return order;
		}
		else
		{
			return null;
		}
	}
	
	public void setExploreAction(ExploreAction action)
	{
		this.action = action;
	}

	private void explore(OrderNode order)
	{
		// Each node is expanded at most once; the explored flag stops repeated double-clicks from
		// fetching again.
		if (order.isExplored())
			return;
		
		if (action == null)
			return;

		painter.paintWaitStart();
		
		action.explore(order);
        // setExplored sets its own fill colour, so the root's green has to be applied after it to
        // win.
        order.setExplored(true);
    	if (order == rootOrder) 
    	{
			order.putCustomDrawFillColor(Color.green.darker());
    	}
		
		// Repaints the canvas, which wipes out the text drawn by paintWaitStart.
		painter.paintWaitOver();
		
		// Re-runs the layout so the newly added nodes get positions.
		cbAutoLayout.layoutNetwork();
	}
}
