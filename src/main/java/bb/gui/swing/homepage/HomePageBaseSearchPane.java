/*
 * Builds the home-page search strip: a search button beside the inherited help button, which asks
 * the subclass for a result screen through getSearchResultUI. That screen is opened as a tab in
 * whichever main window hosts the pane, and a hosting QuickActionUI is then closed. When the
 * result is an AbstractListUI with an advanced search pane, the home-page inputs are cloned into
 * that pane. Their current values are passed to the list with setValue and checked with checkInput
 * before a second search button is added there. The static getValue and getCloneComponent helpers
 * read and duplicate a fixed set of Swing input types and return null for types they do not
 * handle.
 */
package bb.gui.swing.homepage;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.SearchActionPane;
import bb.gui.help.HomePageHelpButton;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CloneableComonent;
import bb.gui.swing.HomePageBrowsePane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.TableLayout;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.swing.textfield.QuickActionUI;

import free.FreeUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pos.POSMainUI;

import twaver.swing.LabelValueLayout;

/**
 * Subclasses override getSearchResultUI to build the result screen; the base version returns null,
 * so a plain instance opens no tab.
 */
public class HomePageBaseSearchPane extends SearchActionPane {

    /**
     * 搜索按钮
     */
    private BB2UIButton searchButton = null;

    public HomePageBaseSearchPane(String buttonText) {
        // The anonymous subclass pins the button padding to 5 pixels on each side, whatever border
        // the look and feel supplies.
        searchButton = new BB2UIButton(buttonText) {

            @Override
            public Insets getInsets() {
                return new Insets(5, 5, 5, 5);
            }
        };

        searchButton.setHorizontalAlignment(SwingConstants.CENTER);
        searchButton.setIcon(IconStore.SEARCH_ICON);

        // Subclasses such as HomePageDoubleRowSearchPane replace this layout and add helpButton,
        // which comes from SearchActionPane, and the search button again in their own order.
        setLayout(new TableLayout(0, 0));
        add(helpButton);
        add(searchButton);

        setBackground(ColorStore.BACKGROUND_HOMEPAGE);




        searchButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // A null result means either the subclass built no screen or an exception has
                // already been shown, so nothing is opened.
                ClientUI ui = initSearchResultUI();
                if (ui != null) {
                    // The tab goes to the POS main window when this pane sits inside one,
                    // otherwise to the general main UI singleton.
                    Window window = ClientUtil.getWindowForComponent(HomePageBaseSearchPane.this);
                    if (window instanceof POSMainUI) {
                        POSMainUI.getInstance().showTab(ui);
                    } else {
                        AbstractMainUI.getInstance().showTab(ui);
                    }

                    // When the pane lives inside a QuickActionUI popup, that popup is disposed
                    // after the tab is shown.
                    ClientUI parent = ClientUtil.getClientUIForComponent(HomePageBaseSearchPane.this);
                    if (parent instanceof QuickActionUI) {
                        QuickActionUI quickUI = (QuickActionUI) parent;
                        quickUI.dispose();
                    }
                }
            }
        });

        ClientUtil.setupEnterKey(this, searchButton);

    }

    /**
     * 初始化查询结果界面。
     * 
     * @return 新添加tab的组件。
     */
    public ClientUI initSearchResultUI() {
        ClientUtil.trimWindowTextFields(this, true);
        ClientUI ui = null;
        try {
            // On a ServerActionException the error is shown against this pane and null is
            // returned, so the caller opens no tab.
            ui = getSearchResultUI();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
            return null;
        }

        if (ui != null) {

            // Only list screens that report an advanced search pane receive the home-page inputs;
            // any other screen is returned as built.
            if (ui instanceof AbstractListUI) {
                AbstractListUI listUi = (AbstractListUI) ui;

                if(listUi.hasAdvancedSearchPane()){
                    JPanel searchPane = listUi.getSearchPane();

                    ClientUtil.setBgColor(searchPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);

                    // length stays 0 unless this pane is multi-row or a single-row pane wrapping a
                    // HomePageAgentPane; with 0 the advanced pane is neither shown nor filled.
                    int length = 0;
                    JComponent[] components = null;
                    if (this instanceof HomePageMultiRowSearchPane) {
                        HomePageMultiRowSearchPane pane = (HomePageMultiRowSearchPane) this;
                        length = pane.getInputComponentCount();
                        components = new JComponent[length];
                        // WrapLayout, left aligned with no gaps, lets the label/input columns flow
                        // onto further rows when the list screen is narrow.
                        searchPane.setLayout(new WrapLayout(FlowLayout.LEFT, 0, 0));                        
                        for (int i = 0; i < length; i++) {
                            ColumnPane columnPane = new ColumnPane();
                            // A fresh JLabel is used because cloning a text-less checkbox moves
                            // the label text into the clone and blanks the label, which must not
                            // touch the home page's own label.
                            JLabel label = new JLabel(pane.getLabel(i).getText());                            
                            components[i] = pane.getInputComponent(i);
                            // Index i is shared by setInputComponent, getCacheComponent and
                            // setValue, so input i on the home page maps to slot i of the list.
                            listUi.setInputComponent(i, getCloneComponent(components[i], label));
                            columnPane.setLabel(label);
                            // The column shows whatever the list stores for slot i after
                            // setInputComponent, not the local clone reference.
                            columnPane.setComponent(listUi.getCacheComponent(i));
                            ClientUtil.setBgColorExeptTextField(columnPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);
                            searchPane.add(columnPane);
                        }
                        listUi.getOperationPane().deleteQuickSearchPane();

                        // Columns are added after the list screen is built, so each time it is
                        // shown it repaints and revalidates to lay them out.
                        listUi.addComponentListener(new ComponentAdapter() {

                            @Override
                            public void componentShown(ComponentEvent e) {
                                listUi.repaint();
                                listUi.revalidate();
                            }
                        });
                    } else if (this instanceof HomePageSingleRowSearchPane) {
                        HomePageSingleRowSearchPane pane = (HomePageSingleRowSearchPane) this;
                        // A single-row pane takes part only when its component is a
                        // HomePageAgentPane; the clone gets a null label, so no label column is
                        // built and length becomes 1.
                        if (pane.getComponent() instanceof HomePageAgentPane) {
                            HomePageAgentPane agentPane = (HomePageAgentPane) pane.getComponent();
                            length = 1;
                            components = new JComponent[]{(JComponent) agentPane};
                            listUi.setInputComponent(0, getCloneComponent((JComponent) agentPane, null));
                            searchPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                            searchPane.add(listUi.getCacheComponent(0));
                        }
                    }

                    if (length != 0) {
                        listUi.showAdvancedSearchPane();
                        // Values come from the original home-page components, not from the clones,
                        // so the first search uses exactly what the user typed.
                        for (int i = 0; i < length; i++) {
                            listUi.setValue(i, getValue(components[i]));
                        }

                        try {
                            // When checkInput rejects the values or throws, the screen is still
                            // returned (and opened by the caller), but without the extra search
                            // button, Enter binding or window setup below.
                            if (!listUi.checkInput()) {
                                return ui;
                            }
                        } catch (ServerActionException se) {
                            ClientUtil.showException(se);
                            return ui;
                        }

                        // length is reassigned above, so the anonymous listener needs this final
                        // copy.
                        final int flength = length;
                        BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
                        btnSearch.addActionListener(new ActionListener() {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                // The list's own search rereads values from the components in its
                                // slots, not from the home page, so edits made in the list screen
                                // take effect.
                                ClientUtil.trimWindowTextFields(searchPane, true);
                                for (int i = 0; i < flength; i++) {
                                    listUi.setValue(i, getValue(listUi.getCacheComponent(i)));

                                }

                                // canContinue stays false when checkInput throws, so the exception
                                // is shown and the reload is skipped.
                                boolean canContinue = false;
                                try {
                                    canContinue = listUi.checkInput();
                                } catch (ServerActionException e2) {
                                    ClientUtil.showException(HomePageBaseSearchPane.this, e2);
                                }
                                if (!canContinue) {
                                    return;
                                }

                                // Paging resets to page 0 before initData, so a new search starts
                                // at its first page rather than the page last viewed.
                                listUi.getPagingPane().setCurrentPage(0);
                                listUi.initData();
                            }
                        });
                        ColumnPane columnPane = new ColumnPane();
                        // A single-space label gives the button a column shaped like the labelled
                        // input columns next to it.
                        columnPane.setLabel(new JLabel(" "));
                        columnPane.setComponent(btnSearch);
                        ClientUtil.setBgColorExeptTextField(columnPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);
                        searchPane.add(columnPane);


                        WindowUtil.setBackground(searchPane);
                        ClientUtil.setupEnterKey(searchPane, btnSearch);
                        ClientUtil.setupWindow(searchPane);
                    }
                }
            }
            // The screen is returned even when no inputs were copied into it.
            return ui;
        } else {
            return null;
        }
       
    }

    /**
     * 初始化查询结果界面。
     * 
     * @return 新添加tab的组件。
     */
    public ClientUI getSearchResultUIWithCondition() {
        // Differs from initSearchResultUI in that it opens the tab and closes a QuickActionUI
        // itself; if getSearchResultUI throws, ui stays null and null is returned.
        ClientUtil.trimWindowTextFields(this, true);
        ClientUI ui = null;
        try {
            ui = getSearchResultUI();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
        if (ui != null) {

            if (ui instanceof AbstractListUI) {
                AbstractListUI listUi = (AbstractListUI) ui;

                if (listUi.hasAdvancedSearchPane()) {
                    JPanel searchPane = listUi.getSearchPane();

                    ClientUtil.setBgColor(searchPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);

                    int length = 0;
                    JComponent[] components = null;
                    if (this instanceof HomePageMultiRowSearchPane) {
                        HomePageMultiRowSearchPane pane = (HomePageMultiRowSearchPane) this;
                        length = pane.getInputComponentCount();
                        components = new JComponent[length];
                        

                        searchPane.setLayout(new WrapLayout(FlowLayout.LEFT, 0, 0));




                        for (int i = 0; i < length; i++) {
                            ColumnPane columnPane = new ColumnPane();
                            JLabel label = new JLabel(pane.getLabel(i).getText());
                            
                            components[i] = pane.getInputComponent(i);
                            listUi.setInputComponent(i, getCloneComponent(components[i], label));
                            columnPane.setLabel(label);
                            columnPane.setComponent(listUi.getCacheComponent(i));
                            ClientUtil.setBgColorExeptTextField(columnPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);
                            searchPane.add(columnPane);
                        }
                        listUi.getOperationPane().deleteQuickSearchPane();

                        listUi.addComponentListener(new ComponentAdapter() {

                            @Override
                            public void componentShown(ComponentEvent e) {
                                listUi.repaint();
                                listUi.revalidate();
                            }
                        });
                    } else if (this instanceof HomePageSingleRowSearchPane) {
                        HomePageSingleRowSearchPane pane = (HomePageSingleRowSearchPane) this;
                        if (pane.getComponent() instanceof HomePageAgentPane) {
                            HomePageAgentPane agentPane = (HomePageAgentPane) pane.getComponent();
                            length = 1;
                            components = new JComponent[]{(JComponent) agentPane};
                            listUi.setInputComponent(0, getCloneComponent((JComponent) agentPane, null));
                            searchPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                            searchPane.add(listUi.getCacheComponent(0));
                        }
                    }

                    if (length != 0) {
                        listUi.showAdvancedSearchPane();
                        for (int i = 0; i < length; i++) {
                            listUi.setValue(i, getValue(components[i]));
                        }

                        try {
                            // A failed or throwing checkInput returns the screen here before the
                            // tab-opening step further down, so in that case no tab is shown.
                            if (!listUi.checkInput()) {
                                return ui;
                            }
                        } catch (ServerActionException se) {
                            ClientUtil.showException(se);
                            return ui;
                        }

                        final int flength = length;
                        BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
                        btnSearch.addActionListener(new ActionListener() {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                ClientUtil.trimWindowTextFields(searchPane, true);
                                for (int i = 0; i < flength; i++) {
                                    listUi.setValue(i, getValue(listUi.getCacheComponent(i)));

                                }

                                boolean canContinue = false;
                                try {
                                    canContinue = listUi.checkInput();
                                } catch (ServerActionException e2) {
                                    ClientUtil.showException(HomePageBaseSearchPane.this, e2);
                                }
                                if (!canContinue) {
                                    return;
                                }

                                listUi.getPagingPane().setCurrentPage(0);
                                listUi.initData();
                            }
                        });
                        ColumnPane columnPane = new ColumnPane();
                        columnPane.setLabel(new JLabel(" "));
                        columnPane.setComponent(btnSearch);
                        ClientUtil.setBgColorExeptTextField(columnPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);
                        searchPane.add(columnPane);


                        WindowUtil.setBackground(searchPane);
                        ClientUtil.setupEnterKey(searchPane, btnSearch);
                        ClientUtil.setupWindow(searchPane);
                    }
                }
            }

            // The tab is opened only after any advanced-pane setup has completed or was not
            // needed.
            Window window = ClientUtil.getWindowForComponent(this);
            if (window instanceof POSMainUI) {
                POSMainUI.getInstance().showTab(ui);
            } else {
                AbstractMainUI.getInstance().showTab(ui);
            }
            ClientUI parent = ClientUtil.getClientUIForComponent(this);
            if (parent instanceof QuickActionUI) {
                QuickActionUI quickUI = (QuickActionUI) parent;
                quickUI.dispose();
            }
        }
        return ui;
    }

    /**
     * 请使用initSearchResultUI方法。
     * 
     * @throws bb.gui.ServerActionException
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Returning null makes initSearchResultUI return null, so the search button opens nothing
        // unless a subclass overrides this.
        return null;
    }

    public JButton getSearchButton() {
        return searchButton;
    }

    /**
     * Checks run in order and the first match wins; for example LanguageComboBox is tested before
     * the JComboBox branch, so a selected Locale yields its language code. JCheckBox and
     * JRadioButton yield a Boolean, and any other type, including null, yields null.
     */
    public static Object getValue(JComponent component) {
        if (component instanceof HomePageBrowsePane) {
            HomePageBrowsePane oldComponent = (HomePageBrowsePane) component;
            return oldComponent.getValue();
        }
        if (component instanceof JDatePicker) {
            JDatePicker oldComponent = (JDatePicker) component;
            return oldComponent.getSelectedDate();
        }
        if (component instanceof JTextField) {
            JTextField oldComponent = (JTextField) component;
            return oldComponent.getText();
        }
        if (component instanceof JCheckBox) {
            JCheckBox oldComponent = (JCheckBox) component;
            return oldComponent.isSelected();
        }
        if (component instanceof JRadioButton) {
            return ((JRadioButton) component).isSelected();
        }
        if (component instanceof YesNoComboBox) {
            YesNoComboBox oldComponent = (YesNoComboBox) component;
            return oldComponent.getValue();
        }
        // The "all" entry of LanguageWithAllComboBox is a String, and is returned as it is below.
        if (component instanceof LanguageComboBox && ((LanguageComboBox) component).getSelectedItem() instanceof Locale) {
            return ((LanguageComboBox) component).getSelectedLanguageCode();
        }
        if (component instanceof JComboBox) {
            JComboBox oldComponent = (JComboBox) component;
            return oldComponent.getSelectedItem();
        }
        if (component instanceof MonthSpinner) {
            MonthSpinner oldComponent = (MonthSpinner) component;
            return oldComponent.getDate();
        }
        if (component instanceof HomePageAgentPane) {
            HomePageAgentPane oldComponent = (HomePageAgentPane) component;
            return oldComponent.getAgent();
        }
        if (component instanceof AddressBrowserPickPane) {
            AddressBrowserPickPane oldComponent = (AddressBrowserPickPane) component;
            // A pick pane that allows several selections returns getTexts, otherwise the single
            // getText.
            if (oldComponent.canSelectedMultiple()) {
                return oldComponent.getTexts();
            }
            return oldComponent.getText();
        }
        return null;
    }

    /**
     * Clones the component, then raises its preferred width to at least 50 pixels: a clone
     * preferring 30 becomes 50, while one preferring 80 is left as is. A null clone passes through
     * unchanged.
     */
    public static JComponent getCloneComponent(JComponent component, JLabel label) {
        JComponent newComponent = cloneNewComponent(component, label);
        if (newComponent != null && newComponent.getPreferredSize().width < 50) {
            ClientUtil.setPreferredWidth(newComponent, 50);
        }
        return newComponent;
    }

    /**
     * Components implementing CloneableComonent copy themselves; every other supported type is
     * rebuilt from its runtime class's no-argument constructor and then given the old value. Any
     * failure is shown and null is returned.
     */
    private static JComponent cloneNewComponent(JComponent component, JLabel label) {
        try {
            if(component instanceof CloneableComonent){
                CloneableComonent oldComponent = (CloneableComonent) component;
                JComponent newComponent = oldComponent.cloneComponent();
                 // For a self-cloning browse pane the value is copied and returned before the
                 // combo-box check.
                 if (component instanceof HomePageBrowsePane) {
                    ((HomePageBrowsePane) newComponent).setValue(((HomePageBrowsePane) oldComponent).getValue());
                    return newComponent;
                }
                if (component instanceof JComboBox) {
                    ((JComboBox) newComponent).setSelectedItem(((JComboBox) oldComponent).getSelectedItem());
                }
                return newComponent;

            }
            if (component instanceof HomePageBrowsePane) {
                HomePageBrowsePane oldComponent = (HomePageBrowsePane) component;
                // getClass().newInstance() keeps the concrete subclass, which therefore needs an
                // accessible no-argument constructor; otherwise the exception lands in the catch
                // below.
                HomePageBrowsePane newComponent = oldComponent.getClass().newInstance();
                newComponent.setValue(oldComponent.getValue());
                return (JComponent) newComponent;
            }
            if (component instanceof JDatePicker) {
                JDatePicker oldComponent = (JDatePicker) component;
                JDatePicker newComponent = oldComponent.getClass().newInstance();
                newComponent.setSelectedDate(oldComponent.getSelectedDate());
                return newComponent;
            }
            if (component instanceof JTextField) {
                JTextField oldComponent = (JTextField) component;
                JTextField newComponent = oldComponent.getClass().newInstance();
                newComponent.setText(oldComponent.getText());
                return newComponent;
            }
            if (component instanceof JCheckBox) {
                JCheckBox oldComponent = (JCheckBox) component;
                JCheckBox newComponent = oldComponent.getClass().newInstance();
                newComponent.setText(oldComponent.getText());
                // When the checkbox has no text of its own, the label text moves onto it without a
                // trailing colon and the label is blanked: label "Active:" gives checkbox "Active"
                // and label "".
                if ((newComponent.getText()==null||newComponent.getText().equals(""))&&label != null && label.getText() != null) {
                    String text = label.getText();
                    if (text.endsWith(":")) {
                        text = text.substring(0, text.length() - 1);
                    }
                    newComponent.setText(text);
                    label.setText("");
                }
                newComponent.setSelected(oldComponent.isSelected());
                return newComponent;
            }
            // The fresh combo may already hold items from its constructor, so only old items it
            // lacks are appended. Then the old selected index is applied: old [A,B,C] against new
            // [A,B] appends C, and old index 2 selects C.
            if (component instanceof JComboBox) {
                JComboBox oldComponent = (JComboBox) component;
                JComboBox newComponent = oldComponent.getClass().newInstance();
                HashSet<Object> oldItems = new HashSet<Object>();
                HashSet<Object> newItems = new HashSet<Object>();
                for (int i = 0; i < oldComponent.getItemCount(); i++) {
                    oldItems.add(oldComponent.getItemAt(i));
                }
                for (int i = 0; i < newComponent.getItemCount(); i++) {
                    newItems.add(newComponent.getItemAt(i));
                }

                for (int i = 0; i < oldComponent.getItemCount(); i++) {
                    if (!newItems.contains(oldComponent.getItemAt(i))) {
                        newComponent.addItem(oldComponent.getItemAt(i));
                    }
                }

                // The index is applied to the new combo's order; an old index of -1 leaves nothing
                // selected.
                newComponent.setSelectedIndex(oldComponent.getSelectedIndex());
                return newComponent;
            }
            if (component instanceof JRadioButton) {
                JRadioButton oldComponent = (JRadioButton) component;
                JRadioButton newComponent = oldComponent.getClass().newInstance();
                newComponent.setSelected(oldComponent.isSelected());
                newComponent.setText(oldComponent.getText());
                newComponent.setIcon(oldComponent.getIcon());
                return newComponent;
            }
            if (component instanceof MonthSpinner) {
                MonthSpinner oldComponent = (MonthSpinner) component;
                MonthSpinner newComponent = oldComponent.getClass().newInstance();
                newComponent.setDate(oldComponent.getDate());
                return newComponent;
            }
            if (component instanceof HomePageAgentPane) {
                HomePageAgentPane oldComponent = (HomePageAgentPane) component;
                HomePageAgentPane newComponent = oldComponent.getClass().newInstance();
                newComponent.setAgent(oldComponent.getAgent());
                // The clone is switched to a horizontal layout for the list's search strip; the
                // cast requires the agent pane to be a JPanel.
                newComponent.changeToHorizontalLayout();
                return (JPanel)newComponent;
            }
            // Unsupported types give null, which getCloneComponent passes back to the caller.
            return null;
        } catch (Exception e) {
            // Reflection and copying errors are shown to the user; execution then reaches the
            // final return null.
            ClientUtil.showException(e);
        }
        return null;
    }

    @Override
    public String getHelpKey() {
        // The help key is the simple class name, so each subclass resolves to its own help entry.
        return ClientUtil.getClassNameWithoutPackage(this);
    }

    public static LabelValueLayout createLabelValueLayout() {
        // The default horizontal gap between label and value is 10 pixels.
        return createLabelValueLayout(10);
    }

    /**
     * After the normal label-value layout, every HomePageHelpButton is shifted 13 pixels right.
     * The AWT tree lock is held so the child list cannot change during the loop.
     */
    public static LabelValueLayout createLabelValueLayout(int hGap) {
        return new LabelValueLayout(hGap, 2) {

            @Override
            public void layoutContainer(Container target) {
                super.layoutContainer(target);
                synchronized (target.getTreeLock()) {
                    for (int i = 0; i < (target.getComponentCount()); i++) {
                        Component m = target.getComponent(i);
                        if (m instanceof HomePageHelpButton) {
                            HomePageHelpButton helpButton = (HomePageHelpButton) m;
                            helpButton.setLocation(helpButton.getLocation().x + 13, helpButton.getLocation().y);
                        }

                    }
                }
            }
        };
    }
}
