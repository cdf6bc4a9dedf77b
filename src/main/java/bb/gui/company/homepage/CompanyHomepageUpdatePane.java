/*
 * Provides the editing tab for the company homepage, where text, image, group and sub-page nodes
 * are laid out on a network canvas. The canvas's DataBox is shared by a property sheet and a tree
 * of sub-pages, so a selection or edit in any one of them is seen by the others. The constructor
 * builds the views and the toolbar, then loads any serialized page data and opens the sub-page
 * whose "myId" equals the given id. Pressing Finish serializes the DataBox, uploads it, opens the
 * display tab and closes this editor.
 */
package bb.gui.company.homepage;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainUITreePane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.UpdateUI;

import free.FreeIconStore;
import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.Generator;
import twaver.VisibleFilter;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;
import twaver.network.toolbar.BaseNetworkDnDButton;
import twaver.network.toolbar.NetworkCreateNodeButton;
import twaver.table.Category;
import twaver.table.editor.HTMLTextEditor;
import twaver.table.editor.ImageURLEditor;
import twaver.tree.TTree;
import twaver.tree.TTreeCellIcon;

/**
 * 编辑公司首页界面类
 */
public class CompanyHomepageUpdatePane extends UpdateUI {

  /**
   * The OK button of this pane is later relabelled Finish and is what triggers the upload in
   * showDetailUI.
   */
  private ButtonPane windowButtonPane = ButtonPaneFactory
      .createButtonPane("help|okWithoutClose,addCancel");
  /**
   * The single source of page content; the sheet, the tree and the delete button all read this
   * network's DataBox.
   */
  private HomepageEditNetwork network = new HomepageEditNetwork();
  private HyperTPropertySheet sheet = new HyperTPropertySheet();
  private TTree tree = new TTree();
  /**
   * The navigation manager is given this pane and supplies the back and forward buttons placed on
   * the toolbar.
   */
  private BB2NavigateManager manager = new BB2NavigateManager(this);
  /**
   * Enabled only while at least one element is selected, as kept by the selection listener below.
   */
  private BB2UIButton btnDelete = new BB2UIButton();
  /**
   * data is the serialized page content from the server; when it is null or empty the editor
   * starts blank. id selects which sub-page to open after loading.
   */
  public CompanyHomepageUpdatePane ( byte[] data , Object id ) {
    addTabCloseListener(null);
    setNormalClose(true);
    
    // 设置Sheet的属性
    sheet.setDataBox(network.getDataBox());
    sheet.getTableHeader().setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
    sheet.setBackground(Color.WHITE);
    
    // 设置Tree
    tree.setRootVisible(false);
    tree.setIconHeight(16);
    tree.setIconWidth(16);
    // Every tree row gets the same internet icon, whatever the element's own icon is.
    tree.setElementIconGenerator(new Generator(){
      public Object generate ( Object element ) {
        return new TTreeCellIcon((Element) element, CompanyHomepageUpdatePane.this.tree){
          protected Icon getElementIcon () {
            return IconStore.INTERNET_ICON;
          }
        };
      }
    });
    tree.setDataBox(network.getDataBox());
    // Only sub-networks appear in the tree. Checking an element also gives it a back-reference to
    // this pane, so sub-networks loaded from data receive it once the tree filters them.
    tree.addVisibleFilter(new VisibleFilter(){
      public boolean isVisible ( Element element ) {
        if (element instanceof BB2SubNetwork) {
          BB2SubNetwork e = (BB2SubNetwork) element;
          e.setCompanyHomepageUI(CompanyHomepageUpdatePane.this);
          return true;
        } else {
          return false;
        }
      }
    });
    // For example, selecting two nodes enables Delete, and clearing the selection disables it
    // again.
    network.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener(){
      public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent){
        if (network.getDataBox().getSelectionModel().size() >= 1) {
          btnDelete.setEnabled(true);
        } else {
          btnDelete.setEnabled(false);
        }
      }
    });
    // Sub-pages show a fixed double-click hint instead of their own tooltip. Other elements show
    // their own tooltip, and non-elements show none.
    network.setElementToolTipTextGenerator(new Generator(){
      public Object generate ( Object element ) {
        if (element instanceof BB2SubNetwork)
          return CompanySettingsUtil
              .getString("CompanyHomepageUpdatePane.Doubleclick"); //$NON-NLS-1$
        if (element instanceof Element)
          return ((Element) element).getToolTipText();
        return null;
      }
    });
    
    // 设置Sheet的Category
    Category.registerCategory("system.basic", CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.Basic")); //$NON-NLS-1$ //$NON-NLS-2$
    Category.registerCategory("system.label", CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.Color")); //$NON-NLS-1$ //$NON-NLS-2$
   

    // Each attribute is either a bean property or a client property such as "label.font". The
    // image row names ImageURLEditor and the setImage/getImageURL pair.
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createJaveBean("name", CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.Name"), true, null, null, null,
        null, null, "system.basic")); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
    attributes.add(HyperElementTable.createClientProperty("label.font",
        CompanySettingsUtil.getString("CompanyHomepageUpdatePane.Font"), true,
        Font.class, null, null, "system.basic")); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
    attributes.add(HyperElementTable.createJaveBean("image", CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.Image"), true, null, null,
        ImageURLEditor.class.getName(), "setImage", "getImageURL", "system.basic")); //$NON-NLS-1$ //$NON-NLS-2$          //$NON-NLS-3$
    attributes.add(HyperElementTable.createJaveBean("toolTipText",
        CompanySettingsUtil
            .getString("CompanyHomepageUpdatePane.ToolTipText"), true, null,
        null, HTMLTextEditor.class.getName(), null, null, "system.basic")); //$NON-NLS-1$ //$NON-NLS-2$
    attributes.add(HyperElementTable.createClientProperty("label.color",
        CompanySettingsUtil
            .getString("CompanyHomepageUpdatePane.BodyColor"), true,
        Color.class, null, null, "system.label")); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
    attributes.add(HyperElementTable.createClientProperty("label.background",
        CompanySettingsUtil
            .getString("CompanyHomepageUpdatePane.BackgroundColor"), true,
        Color.class, null, null, "system.label")); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
    attributes.add(HyperElementTable.createClientProperty("label.highlight.foreground",
        CompanySettingsUtil
            .getString("CompanyHomepageUpdatePane.ForegroudColor"), true,
        Color.class, null, null, "system.label")); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
    
    // The same list is registered for three node classes, so text, image and sub-page nodes offer
    // the same editable rows.
    sheet.registerElementClassAttributes(DocumentNode.class, attributes);
    sheet.registerElementClassAttributes(ImageNode.class, attributes);
    sheet.registerElementClassAttributes(BB2SubNetwork.class, attributes);
    // The title row is appended after the first three registrations and just before GroupNode is
    // registered.
    attributes.add(HyperElementTable.createJaveBean("title", CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.title"), true, null, null, null,
        null, null, "system.basic")); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
    sheet.registerElementClassAttributes(GroupNode.class, attributes);
    
    // 设置 UI
    setLayout(new BorderLayout());
    // The horizontal split puts the canvas on the left, and the vertical split on the right stacks
    // the sheet above the tree.
    final JSplitPane mainSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    final JSplitPane treeSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    add(mainSplit, BorderLayout.CENTER);
    add(windowButtonPane, BorderLayout.SOUTH);
    setTitle(CompanySettingsUtil
        .getString("CompanyHomePage.UpdateCompanyHomePage")); //$NON-NLS-1$ 
    mainSplit.setBorder(ClientUtil.createTitleBorder("", new Insets(0, 10, 0, 10))); //$NON-NLS-1$
    mainSplit.setContinuousLayout(true);
    treeSplit.setContinuousLayout(true);
    
    JScrollPane mainScroll = new JScrollPane();

    mainSplit.setLeftComponent(mainScroll.add(network));
    mainSplit.setRightComponent(treeSplit);
    treeSplit.setBorder(null);

    JScrollPane scroll = new JScrollPane(sheet);
    scroll.setBorder(null);
    treeSplit.setTopComponent(scroll);
    treeSplit.setBottomComponent(new JScrollPane(tree));

    // The proportional divider positions are applied when the pane is shown, because JSplitPane
    // ignores a proportional location before it has a real size. The canvas gets 70% of the width,
    // and the sheet and tree split the rest evenly.
    addComponentListener(new ComponentAdapter(){
      public void componentShown ( ComponentEvent e ) {
        mainSplit.setDividerLocation(0.7);
        treeSplit.setDividerLocation(0.5);
      }
    });
    
    //设置Network
    sheet.setEditable(true);
    
    // The default toolbar is emptied and rebuilt in a fixed order: back, forward, text, image,
    // group, sub-page, delete.
    network.getToolbar().removeAll();
    // 前进 后退 按钮
    network.getToolbar().add(manager.getBackButton());
    network.getToolbar().add(manager.getForwardButton());
    

    NetworkCreateNodeButton btnCreateText = new NetworkCreateNodeButton(network, DocumentNode.class);
    btnCreateText.setIcon(FreeIconStore.TEXT_ICON);
    btnCreateText.setText(CompanySettingsUtil.getString("CompanyHomepageUpdatePane.Text")); //$NON-NLS-1$
    btnCreateText.setToolTipText(CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.CreateTextTip")); //$NON-NLS-1$
    network.getToolbar().add(btnCreateText);
    
    NetworkCreateNodeButton btnCreateImage = new NetworkCreateNodeButton(network, ImageNode.class);
    btnCreateImage.setIcon(FreeIconStore.PICTURE_ICON);
    btnCreateImage.setText(CompanySettingsUtil.getString("CompanyHomepageUpdatePane.Image")); //$NON-NLS-1$
    btnCreateImage.setToolTipText(CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.CreateImageTip")); //$NON-NLS-1$
    network.getToolbar().add(btnCreateImage);
    
    NetworkCreateNodeButton btnCreateGroup = new NetworkCreateNodeButton(network, GroupNode.class);
    btnCreateGroup.setIcon(FreeIconStore.GROUP_ICON);
    btnCreateGroup.setText("Group"); //$NON-NLS-1$
    btnCreateGroup.setToolTipText("Group"); //$NON-NLS-1$
    network.getToolbar().add(btnCreateGroup);
    
    // Sub-pages are placed by drag and drop, while the other three node types are created through
    // NetworkCreateNodeButton.
    BaseNetworkDnDButton button = new BaseNetworkDnDButton(network, BB2SubNetwork.class);
    button.setText(CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.Subhomepage")); //$NON-NLS-1$
    button.setIcon(FreeIconStore.SUB_PAGE_ICON);
    button.setToolTipText(CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.CreatSubhomepageTheNameYouInputWillBeItsTitle")); //$NON-NLS-1$
    network.getToolbar().add(button);
    
    // 设置窗口标题随着子页面而改变
    network.addPropertyChangeListener("currentSubNetwork",new PropertyChangeListener(){//$NON-NLS-1$
      public void propertyChange (PropertyChangeEvent evt) {
        Element subNetwork = network.getCurrentSubNetwork();
        String title = CompanySettingsUtil.getString("CompanyHomePage.UpdateCompanyHomePage");//$NON-NLS-1$

        if(subNetwork!=null){
          String homeName = subNetwork.getDisplayName();
          if(ClientUtil.isNullObject(homeName))homeName = " ";//$NON-NLS-1$
          if(homeName.startsWith("<html>"))homeName = homeName.substring("<html>".length());//$NON-NLS-1$ //$NON-NLS-2$
          title += "--" + homeName;//$NON-NLS-1$
        }
        setTitle(title);
      }
    });

    //删除功能
    btnDelete.setIcon(IconStore.DELETE_ICON);
    btnDelete.setText(CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.Delete")); //$NON-NLS-1$
    btnDelete.setToolTipText(CompanySettingsUtil
        .getString("CompanyHomepageUpdatePane.DeleteaselectedItem")); //$NON-NLS-1$
    network.getToolbar().add(btnDelete);
    btnDelete.setEnabled(false);
    // Only a Yes answer removes the whole current selection; No or closing the dialog leaves the
    // page unchanged.
    btnDelete.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        if(JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
            CompanyHomepageUpdatePane.this,
            CompanySettingsUtil.getString("CompanyHomepageUpdatePane.Areyousuretodeleteselecteditem"), //$NON-NLS-1$
            CompanySettingsUtil.getString("CompanyHomepageUpdatePane.Delete"),//$NON-NLS-1$
            JOptionPane.YES_NO_OPTION))
          network.getDataBox().removeSelectedElements();
      }
    });
    
    // 解析服务器上编辑的Data
    if (data != null && data.length != 0) {
      try {
        ClientUtil.setDataBoxByJarDataForHomePage(network.getDataBox(), data);
        tree.expandAll();
      } catch (IOException ex) {
        // After an IOException the error is shown, but the loop below still runs over whatever the
        // DataBox holds.
        ClientUtil.showException(this, ex);
      }
      // Every loaded node is refreshed with updateElement(true, false). The title listener is
      // already registered at this point, so opening the matching sub-page also updates the window
      // title.
      Iterator it = network.getDataBox().iterator();
      while (it.hasNext()) {
        Object o = it.next();
        if (o instanceof HomepageElement) {
          HomepageElement element = (HomepageElement) o;
          element.updateElement(true, false);
        }
        if (o instanceof BB2SubNetwork) {
          BB2SubNetwork e = (BB2SubNetwork) o;
          e.updateElement(true, false);
          if (e.getClientProperty("myId").equals(id)) { //$NON-NLS-1$
            network.setCurrentSubNetwork(e);
            e.setIcon("/bb/gui/images/internet.png"); //$NON-NLS-1$
          }
        }
      }
    }

    // 设置窗口按钮
    windowButtonPane.getOkButton().setMnemonic('U');
    windowButtonPane.getOkButton().setText(
        BB2Translator.getString("WizardPane.Finish")); //$NON-NLS-1$
    ClientUtil.setPreferredWidth(windowButtonPane.getOkButton(), 80);
    // Finish does not close the window by itself; showDetailUI disposes the pane only after the
    // upload succeeds.
    windowButtonPane.getOkButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        showDetailUI();
      }
    });

    ClientUtil.setupWindow(this);
    
    ClientUtil.setUpdateHighlightBorder(this);
    ClientUtil.setBgColor(scroll, FreeUtil.ALL_UI_BACKGROUD_COLOR);
    network.setBackground(new ColorBackground(Color.white));
  }

  /** 显示公司首页的展示页面 */
  private void showDetailUI () {
    try {
      byte[] data = ClientUtil.getDataBoxJarData(network.getDataBox());
      CompanySettingServerActionManager.clearCache();
      CompanySettingServerActionManager.getInstance().updateCompanyHome(data);
      CompanyHomepageUI ui = new CompanyHomepageUI();
      AbstractMainUI.getInstance().showTab(ui);

      dispose();
      MainUITreePane.clearHomepageCache(CompanyHomepageUI.class.getName());
    } catch (Exception ex) {
      ex.printStackTrace();
      ClientUtil.showException(CompanyHomepageUpdatePane.this, ex);
    }
  }
  
  public HyperTPropertySheet getSheet () {
    return (sheet);
  }
  public void setSheet (HyperTPropertySheet sheet) {
    this.sheet = sheet;
  }
  public BB2NavigateManager getManager () {
    return manager;
  }
  public TNetwork getNetwork () {
    return this.network;
  }

}
