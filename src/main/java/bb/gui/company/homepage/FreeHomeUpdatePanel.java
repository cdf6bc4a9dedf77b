/*
 * Builds a home-page editor: a split pane with three group panes in a row on the left, and a
 * filter field above a list of operate codes from OperateCodeManager on the right. Codes are
 * dragged from the list onto a group as strings through one transfer handler class. A drop looks
 * up the object for the code and embeds it as a panel, or falls back to a label showing the code,
 * then calls save to write all three groups to temp.xml. Right-clicking a group opens a small
 * title editor, and Delete on a focused item removes it.
 */
package bb.gui.company.homepage;

import bb.gui.ClientUtil;
import bb.gui.acc.gl.category.AccountCategoryAdvanceUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageGroupPane;

import free.OperateCode;
import free.OperateCodeManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.w3c.dom.Element;

import twaver.list.TList;

public class FreeHomeUpdatePanel extends ClientUI
	{
	/**
	 * Each list element is a BB2Node carrying its code in the "code" client property, which
	 * createTransferable reads when a drag starts.
	 */
	TList list=new TList();
	FreeHomeEditPanel editPane=new FreeHomeEditPanel();
	FreeUpdateHomePageGroupPane group1=new FreeUpdateHomePageGroupPane();
	FreeUpdateHomePageGroupPane group2=new FreeUpdateHomePageGroupPane();
	FreeUpdateHomePageGroupPane group3=new FreeUpdateHomePageGroupPane();
	JSplitPane split=new JSplitPane();
	/**
	 * Every insert, removal or attribute change in this field reruns actionCodeAssist.
	 */
	JTextField txtFilter=new JTextField();
	
	public FreeHomeUpdatePanel()
		{
		setLayout(new BorderLayout());
		initList();
		add(split);
		split.setLeftComponent(editPane);
		JPanel rightPane=new JPanel(new BorderLayout());
		rightPane.add(txtFilter,BorderLayout.NORTH);
		rightPane.add(new JScrollPane(list));
		split.setRightComponent(rightPane);
		// Gives 90% of extra width to the edit side, so the list stays near its 150-pixel
		// preferred width.
		split.setResizeWeight(0.9);
		list.setDragEnabled(true);
		editPane.setLayout(new GridLayout(1,3,10,0));
		editPane.add(group1);
		editPane.add(group2);
		editPane.add(group3);
		
		
		group1.setTransferHandler(new AcionCodeTransferHandler());
		group2.setTransferHandler(new AcionCodeTransferHandler());
		group3.setTransferHandler(new AcionCodeTransferHandler());

		
		// The list exports through the same handler class the groups import with; a drop onto the
		// list adds nothing to it.
		list.setTransferHandler(new AcionCodeTransferHandler());
		list.setIconVisible(false);
		ClientUtil.setPreferredWidth(list, 150);

		txtFilter.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e)
				{
				actionCodeAssist();
				}

			public void insertUpdate(DocumentEvent e)
				{
				actionCodeAssist();
				}

			public void removeUpdate(DocumentEvent e)
				{
				actionCodeAssist();
				}});

		}
	
	/**
	 * Rebuilds the list from scratch, adding a node for each map entry whose code or description
	 * contains the filter text, with both sides upper-cased so case is ignored. An empty filter
	 * matches every entry because contains("") is true; filter "ab" keeps code "XAB1" and any
	 * description containing "Ab".
	 */
	public void actionCodeAssist()
		{
		list.getDataBox().clear();
		Iterator<Map.Entry<String,OperateCode>> it= OperateCodeManager.operateCodeMap.entrySet().iterator( );  
        while(it.hasNext()) 
        { 
            Map.Entry<String, OperateCode> entry = it.next( ); 
            String code=entry.getKey();
        	String regEx=txtFilter.getText().toUpperCase();
			String description=OperateCodeManager.operateCodeMap.get(code).getDescription();
        	boolean result=code.toUpperCase().contains(regEx) || description.toUpperCase().contains(regEx);
        	if(result)
    			{
        		BB2Node node=new BB2Node();
    			node.putClientProperty("code",code);
    			node.setName(description+" "+code);
    			node.setDisplayName(description);
    			list.getDataBox().addElement(node);
    			}
        }
		}
	
	/**
	 * Adds one node per operate code, skipping codes whose class name is null or empty; the node
	 * name joins description and code, but only the description is displayed.
	 */
	private void initList()
	{
		Iterator it=OperateCodeManager.operateCodeMap.keySet().iterator();
		while(it.hasNext())
			{
			String code=(String)it.next();
			OperateCode opcode=OperateCodeManager.operateCodeMap.get(code);
			if(opcode.getClassName()==null || opcode.getClassName().isEmpty())
				continue;
			BB2Node node=new BB2Node();
			node.putClientProperty("code",code);
			node.setName(opcode.getDescription()+" "+code);
			node.setDisplayName(opcode.getDescription());
			list.getDataBox().addElement(node);
			}
	}
	
	/**
	 * Offers only the plain string flavor; asking for any other flavor yields null rather than an
	 * exception.
	 */
	public static class ActionCodeTransferable implements Transferable
		{
		DataFlavor[] flavors = { DataFlavor.stringFlavor};
		String code="";
		public ActionCodeTransferable(String code)
			{
			this.code=code;
			}
		public DataFlavor[] getTransferDataFlavors() 
			{
			return flavors;
			}
		public Object getTransferData(DataFlavor flavor) 
			{
			if (flavor.equals(DataFlavor.stringFlavor)) 
				return code;
			else
				return null;
			}
		public boolean isDataFlavorSupported(DataFlavor flavor) 
			{
			return flavor.equals(DataFlavor.stringFlavor);
			}
		}
	
	public static class AcionCodeTransferHandler extends TransferHandler
		{
		
		public Transferable createTransferable(JComponent c)
			{
			if(c instanceof TList)
				{
				TList list=(TList)c;
				// Takes the last element of the selection, so only one code is dragged even when
				// several nodes are selected.
				BB2Node node=(BB2Node)list.getDataBox().getSelectionModel().lastElement();
				String code=(String)node.getClientProperty("code");
				return new ActionCodeTransferable(code);
				}
			else if(c instanceof JTextField)
				{
				JTextField txt=(JTextField)c;
				return new ActionCodeTransferable(txt.getText());
				}
			return null;
			}
		/**
		 * Accepts any transfer offering the string flavor, and a text field target even without
		 * it.
		 */
		public boolean canImport(JComponent c,DataFlavor[] flavors)
			{
			for (DataFlavor flavor : flavors) 
				{
				if (flavor.equals(DataFlavor.stringFlavor)) 
					{
					return true;
					}
				}
			if(c instanceof JTextField )
				return true;
			return false;
			}
		public boolean importData(JComponent c,Transferable t)
			{
			if (canImport(c, t.getTransferDataFlavors())) 
			{
				try {
					String code=(String)t.getTransferData(DataFlavor.stringFlavor);
					// Only group panes receive an item; for any other target the method still
					// returns true.
					if(c instanceof FreeUpdateHomePageGroupPane)
						{
						FreeUpdateHomePageGroupPane group=(FreeUpdateHomePageGroupPane)c;
						// The code is upper-cased for the lookup and the stored property, so a
						// dragged "ab1" is saved as "AB1".
						Object object=OperateCodeManager.getObjectFromCode(code.toUpperCase());
						if(object instanceof JPanel)
							{
							final JPanel pane=(JPanel)object;
							pane.putClientProperty("code", code.toUpperCase());
							// Clicking gives the panel focus; focus swaps a 10-pixel red border
							// with an empty border of the same width, so the item's size stays
							// fixed.
							pane.addMouseListener(new MouseAdapter(){
								public void mouseClicked(MouseEvent e)
									{
									pane.requestFocus();
									}});
							pane.addFocusListener(new FocusListener(){

								public void focusGained(FocusEvent e)
									{
									pane.setBorder(BorderFactory.createLineBorder(Color.red,10));
									}

								public void focusLost(FocusEvent e)
									{
									pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
									}});
							installKeyListener(pane,group);
							group.addSearchPane(pane);
							}
						else
							{
							// installKeyListener makes this label focusable, so it takes focus on click.
							final JLabel label=new JLabel();
							label.addMouseListener(new MouseAdapter(){
								public void mouseClicked(MouseEvent e)
									{
									label.requestFocus();
									}});
							label.addFocusListener(new FocusListener(){

								public void focusGained(FocusEvent e)
									{
									label.setBorder(BorderFactory.createLineBorder(Color.red,10));
									}

								public void focusLost(FocusEvent e)
									{
									label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
									}});
							
							installKeyListener(label,group);
							group.addSearchPane("<html><font color = blue size = 5>"+code, label);
							}
						// This cast needs the group to sit inside a FreeHomeUpdatePanel; if it
						// throws, the catch prints the exception and the drop returns false.
						FreeHomeUpdatePanel ui=(FreeHomeUpdatePanel)ClientUtil.getClientUIForComponent(c);
						ui.save();
						}
					
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					}
				}
			else
				{
				return false;
				}
			return false;
			}
		/**
		 * Nothing is removed from the source, so even a MOVE leaves the list and text field
		 * unchanged.
		 */
		public void exportDone(final JComponent c,
				final Transferable data, final int action) {
               
			}
		public int getSourceActions(final JComponent c) {
				return COPY_OR_MOVE;
			}

		
		}
	class FreeHomeEditPanel extends JPanel
		{
		}
	/**
	 * Right-click opens an undecorated, always-on-top dialog holding txtTitle; finishing the edit
	 * turns the typed text into a title label.
	 */
	class FreeUpdateHomePageGroupPane extends HomePageGroupPane
		{
		JTextField txtTitle=new JTextField();

		JDialog dlg=new JDialog();
		public FreeUpdateHomePageGroupPane()
			{
			dlg.add(txtTitle);
			dlg.setUndecorated(true);
			dlg.setAlwaysOnTop(true);
			setTransferHandler(new AcionCodeTransferHandler());

			addMouseListener(new MouseAdapter(){
				public void mouseClicked(MouseEvent e)
					{
					if(e.getButton()==MouseEvent.BUTTON3)
						{
						dlg.setVisible(true);
						Point p=e.getLocationOnScreen();
						// Places the editor as a 20-pixel strip across the group, inset 2 pixels
						// on each side, at the click's screen height.
						dlg.setBounds(getLocationOnScreen().x+2,p.y,getSize().width-4,20);
						}
					else
						{
						addLabel();
						}
					}});
			// Leaving the field commits the title too, so clicking elsewhere keeps what was typed.
			txtTitle.addFocusListener(new FocusAdapter(){

				public void focusLost(FocusEvent e) 
					{
					addLabel();
					}
				});

			}
		/**
		 * Hides the editor and refocuses the group, then adds a label only when text was entered
		 * and clears the field; the label reaches temp.xml only when save next runs.
		 */
		private void addLabel()
			{
			dlg.setVisible(false);
			requestFocus();
			if(txtTitle.getText()==null || "".equals(txtTitle.getText()))
				return;
			final JLabel label=new JLabel();
			label.addMouseListener(new MouseAdapter(){
				public void mouseClicked(MouseEvent e)
					{
					label.requestFocus();
					}});
			label.addFocusListener(new FocusListener(){

				public void focusGained(FocusEvent e)
					{
					label.setBorder(BorderFactory.createLineBorder(Color.red,3));
					}

				public void focusLost(FocusEvent e)
					{
					label.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
					}});
			label.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
			
			installKeyListener(label,this);
			addSearchPane("<html><font color = blue size = 5>"+txtTitle.getText(), label);
			txtTitle.setText("");
			}
		
		/**
		 * Drops a trailing separator, then a leading one, then the later of each adjacent pair.
		 * Walking from the end means a removal never shifts indices still to visit; [A, S, S, B]
		 * becomes [A, S, B].
		 */
		public void removeNotNeedSeparator()
			{
			int count=getComponentCount();
			if(count==0)
				return;
			Component c=getComponent(count-1);
			if(c instanceof JSeparator)
				remove(c);
			c=getComponent(0);
			if(c instanceof JSeparator)
				remove(c);

			Component last=null;
			for(int i=getComponentCount() ; i>0 &&i<=getComponentCount() ;i--)
				{
				c=getComponent(i-1);
				if(last==null)
					{
					last=c;
					continue;
					}
				if(last instanceof JSeparator && c instanceof JSeparator)
					remove(last);
				last=c;
				}
			last=null;
			requestFocus();
			}
		}
	/**
	 * Writes one item per child in display order: a JLabel gives a title attribute with its text,
	 * a JPanel with a non-empty code gives a code attribute, and other children such as separators
	 * are skipped.
	 */
	private void saveItemsOfGroup(AccountCategoryAdvanceUI.XmlCreater creater,Element panel,FreeUpdateHomePageGroupPane group)
		{
		int count=group.getComponentCount();
		for(int i=0 ;i<count ;i++)
			{
			Component child=group.getComponent(i);
			Element label; 
			if(child instanceof JLabel)
				{
				label=creater.createElement(panel, "item");
				creater.createAttribute(label, "title", ((JLabel)child).getText());
				}				
			else if(child instanceof JPanel)
				{
				JPanel pane=(JPanel)child;
				String code=(String)pane.getClientProperty("code");
				if(code==null||code.isEmpty())
					continue;
				label=creater.createElement(panel, "item");
				creater.createAttribute(label, "code", code);
				}
			}
		}

	/**
	 * Rebuilds temp.xml, relative to the working directory, as network/quickStart with one panel
	 * element each for group1, group2 and group3 in that order; errors are shown through
	 * ClientUtil, not thrown.
	 */
	public void save()
		{
		try
			{
			String path="temp.xml";
			AccountCategoryAdvanceUI.XmlCreater creater=new AccountCategoryAdvanceUI.XmlCreater(path);
			Element root=creater.createRootElement("network");
			
			Element quickStart=creater.createElement(root, "quickStart");
			Element panel=creater.createElement(quickStart, "panel");
			saveItemsOfGroup(creater,panel,group1);
			panel=creater.createElement(quickStart, "panel");
			saveItemsOfGroup(creater,panel,group2);
			panel=creater.createElement(quickStart, "panel");
			saveItemsOfGroup(creater,panel,group3);
			creater.buildXmlFile();
	        File f = new File(path);
	        if (!f.exists()) 
	        	{
	          f.createNewFile();
	        	}

			}
		catch(Exception ex)
			{
			ClientUtil.showException(ex);
			}
		}
	/**
	 * Binds Delete, with no modifiers and on key press, to remove the component from its group,
	 * then tidy the separators. The binding uses the focused-component input map, so the component
	 * is made focusable here and must hold focus.
	 */
	public static void installKeyListener(final JComponent component,final FreeUpdateHomePageGroupPane group) {
		component.setFocusable(true);
		String DELETE_ACTION_KEY = "DELETE_ACTION_KEY";
		int noModifiers = 0;
		KeyStroke f1Key = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, noModifiers,
				false);
		InputMap inputMap = component.getInputMap();
		inputMap.put(f1Key, DELETE_ACTION_KEY);
		AbstractAction deleteAction = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				group.remove(component);
				group.removeNotNeedSeparator();

				// Moves focus to the group, since the focused component has just been removed.
				group.requestFocus();
				group.repaint();
			}

		};
		component.getActionMap().put(DELETE_ACTION_KEY, deleteAction);
		
	}
	}
