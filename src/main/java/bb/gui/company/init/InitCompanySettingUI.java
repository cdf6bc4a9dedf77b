/*
 * Runs company setup as a wizard window: a tree lists five steps, each node carrying its page
 * panel. Selecting a node swaps that page into the main area inside an InitCompanySettingSubPane.
 * Next and Previous first save the current page and move the selection one step. They then store
 * the new node's step key as the company's init step, so initStep resumes there on a later launch.
 * Finish marks the init step Finished, closes the window and shows the main UI; Cancel closes it
 * and logs out.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.main.MainUIActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.Element;
import twaver.Generator;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.tree.TTree;
import twaver.tree.TTreeCellIcon;

/**
 * 初始化公司状态，进入后显示的UI
 * 
 */
public class InitCompanySettingUI extends JFrame {
	
	SetCompanyAddressPane addCompanyAddressPane = new SetCompanyAddressPane();
	
	/**
	 * The constructor loads this page's data before any node is shown.
	 */
	SetCompanyCurrencyPane setCurrencyPane = new SetCompanyCurrencyPane();
	
	InitChartOfAccountPane charOfAccountPane = new InitChartOfAccountPane();
	
	InitFiscalYearPane initFiscalYear = new InitFiscalYearPane();
	
	InitBalancePane initBalancePane = new InitBalancePane();
	
	TTree tree = new TTree();
	
	JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	
	JScrollPane treePane = new JScrollPane();
	
	JPanel mainPane = new JPanel(new BorderLayout());
	
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,addCancel");
	
	BB2UIButton btnPrevious = new BB2UIButton(CompanySettingsUtil.getString("InitCompanySettingUI.Previous"),IconStore.PREV_ICON);
	BB2UIButton btnNext = new BB2UIButton(CompanySettingsUtil.getString("InitCompanySettingUI.Next"),IconStore.NEXT_ICON);
	
	SetCompanyWeightUnitPane weightUnitPane = new SetCompanyWeightUnitPane(this);
	
	/**
	 * Maps step key to page; createNode fills it for every page that is an InitializePane.
	 */
	HashMap<String,InitializePane> initializePanes = new HashMap<String,InitializePane>();
	
	CompanyVO vo = null;
	
	private static InitCompanySettingUI instance = null;
	
	/**
	 * Client-property key under which each node stores its page's step key, compared when
	 * resuming.
	 */
	public static String InitStep = "InitStep";
	
	/**
	 * Init-step value written by finishAction once setup is complete.
	 */
	public static String Finished = "Finished";
	
	public InitCompanySettingUI(){
		this.setTitle("Initialize Company Setting");
		this.setIconImage(FreeIconStore.BB2_FRAME_ICON);
		this.setLayout(new BorderLayout());
		
		this.add(mainPane);
		generateTree();
		treePane.getViewport().add(tree);
		// Closing the window from its frame does nothing, so only Cancel or Finish ends the
		// wizard.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		mainPane.add(buttonPane,BorderLayout.SOUTH);
		treePane.setMinimumSize(new Dimension(150,100));
		mainPane.setMinimumSize(new Dimension(600,300));
		buttonPane.getRightLeftButtonPane().add(btnPrevious);
		buttonPane.getRightLeftButtonPane().add(btnNext);
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				try{
					finishAction();
				}catch (Exception ex) {
					ClientUtil.showException(ex);
				}
				
			}
			
		});
		btnNext.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				try{
					nextNode(true);
				}catch (Exception ex) {
					ClientUtil.showException(ex);
				}
			}
		});
		btnPrevious.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				try{
					nextNode(false);
				}catch (Exception ex) {
					ClientUtil.showException(ex);
				}
			}
			
		});
		CancelButton btnCancel = (CancelButton)buttonPane.getCancelButton();
		btnCancel.setNeedDefaultAction(false);
		// Cancel leaves without saving the current page and logs the user out.
		btnCancel.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				InitCompanySettingUI.this.dispose();
				MainUIActionManager.logout();
			}
		});
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		// OK and Next start hidden; selectNode shows exactly one of them once a node is chosen.
		buttonPane.getOkButton().setVisible(false);
		btnNext.setVisible(false);
		ClientUtil.setupWindow(this);
		try {
			vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
			// Settings are loaded before initStep because it reads the stored step from vo.
			setCurrencyPane.initUIData();
			addCompanyAddressPane.setVO(vo);
			initStep();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
	
	public static InitCompanySettingUI getInstance(){
		if(instance == null){
			instance = new InitCompanySettingUI();
		}
		return instance;
	}
	
	private void generateTree(){
		// node ends up holding the currency node, so that step, not the first, is selected when
		// the tree is built; initStep may later replace this selection.
		BB2Node node = createNode("Setup Company ID", null,addCompanyAddressPane);
		node = createNode("Setup Company Currency", null,setCurrencyPane);
		createNode("Setup Chart of Account", null,charOfAccountPane);
		createNode("Setup Fiscal Year", null,initFiscalYear);
		createNode("Setup Balance", null,initBalancePane);
		node.setSelected(true);
		tree.setRootVisible(false);
		// Picks leafIcon, openIcon or closedIcon from the child count or the lazy loader, tinted
		// by the element's body color; nodes here have no children, so without a lazy loader each
		// shows the leaf icon.
		tree.setElementIconGenerator(new Generator() {

			@Override
			public Object generate(Object object) {
				final Element node = (Element) object;
				TTreeCellIcon icon = new TTreeCellIcon(node, tree) {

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

						Color color = (Color) TUIManager
								.getElementBodyColorGenerator().generate(
										element);
						return TWaverUtil.getImageIcon(url, color);
					}
				};

				return icon;

			}

		});
		tree.addElementNodeDoubleClickedActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				try{
					selectNode();
				}catch (Exception ex) {
					ClientUtil.showException(ex);
				}				
			}
			 
		});
		// Any element property change, not just a selection, re-runs selectNode and reloads the
		// current page.
		tree.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				try{
					selectNode();
				}catch (Exception ex) {
					ClientUtil.showException(ex);
				}
			}
		});
	}
	
	private void initStep() throws Exception{
		if(vo != null){
			String initStep = vo.getInitStep();
			// A stored step resumes at the node with that key; a null or empty step starts at the
			// first node.
			if(initStep != null && !initStep.isEmpty()){
				selectInitNode(initStep);
			}else{
				selectFirstNode();
			}
		}
	}
	
	private void selectInitNode(String initStep) throws Exception{
		// The reverse element list is treated as wizard order throughout: index 0 is the first
		// step and the last index the final one.
		List list = tree.getDataBox().getAllElementsReverse();
		Iterator<BB2Node> it = list.iterator();
		BB2Node node = null;
		while(it.hasNext()){
			node = it.next();
			// Keys compare case-insensitively; nodes without a key never match, and if none
			// matches all end up deselected and selectNode leaves the current page in place.
			if(node.getClientProperty(InitStep) != null 
					&& initStep.equalsIgnoreCase(node.getClientProperty(InitStep).toString())){
				node.setSelected(true);
			}else{
				node.setSelected(false);
			}
		}
		selectNode();
	}
	
	private void selectFirstNode() throws Exception{
		List list = tree.getDataBox().getAllElementsReverse();
		Iterator<BB2Node> it = list.iterator();
		BB2Node node = null;
		int i = 0;
		while(it.hasNext()){
			node = it.next();
			// Only index 0 of the reverse list, the first step, stays selected.
			if(i == 0){
				node.setSelected(true);
			}else{
				node.setSelected(false);
			}
			i ++;
		}
		selectNode();
	}

	
	@SuppressWarnings("unchecked")
	private void nextNode(boolean next) throws Exception{
		List<BB2Node> list = null;
		
		// Next walks the reverse list and Previous the forward list, so index + 1 is the
		// neighbouring step either way. With five steps, Next from the currency node (index 1)
		// goes to index 2. Previous from it (index 3 forward) goes to index 4, the company ID
		// step.
		if(next){
			list = tree.getDataBox().getAllElementsReverse();
		}else{
			list = tree.getDataBox().getAllElements();
		}
		BB2Node lastNode = (BB2Node)tree.getDataBox().getSelectionModel().lastElement();
		int size = list.size();
		// With nothing selected, the first step is selected and nothing is saved.
		if(lastNode == null){
			selectFirstNode();
		}else{
			Object object = lastNode.getUserObject();
			if(object instanceof InitializePane || object instanceof WizardPage){
				// The page is saved before moving in either direction; if saveUIData returns false
				// the selection stays put.
				if(object instanceof InitializePane ? ((InitializePane)object).saveUIData() : ((WizardPage)object).saveUIData()){
					int index = list.indexOf(lastNode);
					// At the end of the walked list, Next finishes the wizard, while Previous on
					// the first step does nothing.
					if(index == size -1){
						if(next){
							finishAction();
						}
					}else{
						lastNode.setSelected(false);
						 index ++ ;
						BB2Node node = list.get(index);
						node.setSelected(true);
						selectNode();
						// Settings are re-read after the page save, so writing the new step key
						// starts from the server's current record, including anything the saved
						// page changed.
						CompanySettingServerActionManager.clearCache();
						vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
						vo.setInitStep((String)node.getClientProperty(InitStep));
						vo = CompanySettingServerActionManager.getInstance().updateCompanySettings(vo);
					}
				}
			}
		}
	}
	
	private void selectNode() throws Exception{
		BB2Node node = (BB2Node)tree.getDataBox().getSelectionModel().lastElement();
		List<BB2Node> list = tree.getDataBox().getAllElementsReverse();
		// The last step shows OK instead of Next, and the first hides Previous; with no selection
		// indexOf returns -1, so Previous stays visible.
		BB2Node newNode = list.get(list.size()-1);
		if(node == newNode){
			buttonPane.getOkButton().setVisible(true);
			btnNext.setVisible(false);
		}else{
			buttonPane.getOkButton().setVisible(false);
			btnNext.setVisible(true);
		}
		if(list.indexOf(node) == 0){
			btnPrevious.setVisible(false);
		}else{
			btnPrevious.setVisible(true);
		}
		// Only leaf nodes swap pages; removeAll also drops the button pane, which is why it is
		// added back to the south.
		if(node != null && node.childrenSize() <= 0){
			mainPane.removeAll();
			JPanel panel = (JPanel)node.getUserObject();
			if(panel instanceof InitializePane){
				InitializePane initPane = (InitializePane)panel;
				// The page reloads through initUIData on every visit, and a new sub pane is built
				// each time, so its validation text reflects the data just loaded.
				initPane.initUIData();
			}else if(panel instanceof WizardPage){
				((WizardPage)panel).initUIData();
			}
			mainPane.add(new InitCompanySettingSubPane(panel,node.getName()));
			mainPane.add(buttonPane,BorderLayout.SOUTH);
			mainPane.revalidate();
			this.setTitle("Initialize Company Setting - "+node.getName());
		}
	}
	
	private BB2Node createNode(String name,BB2Node parent,JPanel panel){
		BB2Node node = new BB2Node();
		node.setName(name);
		node.setParent(parent);
		node.setUserObject(panel);
		tree.getDataBox().addElement(node);
		// Only InitializePane pages get a step key, so only they can be resumed by selectInitNode.
		if(panel instanceof InitializePane){
			InitializePane initpanel = (InitializePane)panel;
			node.putClientProperty(InitStep, initpanel.getInitStep());
			initializePanes.put(initpanel.getInitStep(), initpanel);
		}
		return node;
	}
	
	private void finishAction() throws Exception{
		// Clearing the cache applies the Finished mark to the server's current settings; if the
		// update throws, the window stays open and the main UI is not shown.
		CompanySettingServerActionManager.clearCache();
		vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
		vo.setInitStep(Finished);
		vo = CompanySettingServerActionManager.getInstance().updateCompanySettings(vo);
		this.dispose();
		AbstractMainUI.getInstance().setVisible(true);
	}
	
}
