/*
 * Stacks search panes one per row in an etched-border panel with the home-page background. Each
 * addSearchPane overload ends in the four-argument version, which adds a separator before any new
 * entry, an optional bold centred title and then the pane. That pane is given a preset background,
 * a 10-pixel margin and transparent checkboxes.
 */
package bb.gui.swing.homepage;

import bb.gui.ColorStore;
import bb.gui.swing.VerticalLayout;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * 子元素可以是HomePageSingleRowSearchPane、HomePageDoubleRowSearchPane或HomePageMultiRowSearchPane，每个元素独占一行。
 * 
 */
public class HomePageGroupPane extends JPanel {

    /**
     * Each added child takes its own row under this VerticalLayout.
     */
    VerticalLayout layout = new VerticalLayout();
    /**
     * Colour codes for addSearchPane: 1 is red, 2 is BLUE_BACKGROUND and 3 is
     * FreeUtil.ALL_UI_BACKGROUD_COLOR. 0 and any other value leave the pane's background
     * unchanged.
     */
    public static final int COLOR_ = 0;
    public static final int COLOR_RED = 1;
    public static final int COLOR_BLUE = 2;
    public static final Color BLUE_BACKGROUND = new Color(158, 214, 211);
    

    public HomePageGroupPane() {
        try {
            // Exceptions from init are printed and not rethrown, so construction never fails.
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void init() throws Exception {
        setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        putClientProperty("Color", ColorStore.BACKGROUND_HOMEPAGE);
        setLayout(layout);
        setBorder(BorderFactory.createEtchedBorder());

    }

    public void addSearchPane(JPanel pane) {
        addSearchPane(pane, null);
    }
    
        public void addSearchPane(JPanel pane,int color) {
        addSearchPane(pane,null, color);
    }

    public void addSearchPane(JPanel pane, String title) {
        addSearchPane(pane, title, 0);
    }

    /**
     * Adds only a title, shown in the caller's label, with no pane beneath it.
     */
    public void addSearchPane(String title,JLabel label) {
        addSearchPane(null,title,0,label);
    }
    public void addSearchPane(JPanel pane, String title, int color) {
        addSearchPane(pane,title,color,null);
    }

    public void addSearchPane(JPanel pane, String title,int color,JLabel label) {
        // A separator is added only when something is already present and the last child is not a
        // separator, so the first entry has none and separators never stack.
        if (getComponentCount() > 0 && !(getComponent(getComponentCount() - 1) instanceof JSeparator)) {
            add(new JSeparator());
        }
        if (pane != null) {
           // Checkboxes are made transparent so they show the group's background.
           setHomePageSearchPaneOpaque(pane, false);
        }
        if (title != null && !title.equals("")) {
            // A caller-supplied label is reused and restyled, while a null label leads to a new
            // one.
            JLabel titleLable = label==null?new JLabel():label;
            titleLable.setText("<html><b>" + title + "</b></html>");
            titleLable.setHorizontalAlignment(SwingConstants.CENTER);
            titleLable.setVerticalAlignment(SwingConstants.TOP);
            add(titleLable, null);
        }
        if (pane != null) {
            switch (color) {
                case 1:
                    pane.setBackground(Color.red);
                    break;
                case 2:
                    pane.setBackground(BLUE_BACKGROUND);
                    break;
                case 3:
                    pane.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
                    break;
            }
            add(pane);
            // The empty border replaces any border the pane already had.
            pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        }

    }
    /**
     * Recurses into nested JPanels and changes opacity only on checkboxes; other components keep
     * their own opacity.
     */
    public void setHomePageSearchPaneOpaque(JPanel pane,boolean isOpaque){
        if (pane != null) {
              int count = pane.getComponentCount();
            for (int i = 0; i < count; i++) {
                Component c = pane.getComponent(i);
                if (c instanceof JComponent) {
                    JComponent jc = (JComponent) c;
                    if (jc instanceof JCheckBox) {
                    jc.setOpaque(isOpaque);
                }else
                if(jc instanceof JPanel) {
                    setHomePageSearchPaneOpaque((JPanel) jc, isOpaque);
                }
                }
            }
        }
    }
}
