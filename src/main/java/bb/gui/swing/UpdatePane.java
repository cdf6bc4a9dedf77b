/*
 * A single-page update form that stacks the panels of several UpdateStep objects in one scrolled
 * column and commits them with a Finish button. setWizardSteps must be called before the button is
 * used, because doFinish reads steps. It wraps each step component in a padded panel, then unwraps
 * tables from their own scroll panes so that only the outer scroll pane scrolls. The button runs
 * doFinish, which asks each step in turn to leave and to finish, then runs the finish action. If
 * that succeeds, it marks the close as normal and disposes the enclosing ClientUI.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.help.HelpTarget;
import bb.gui.i18n.BB2Translator;

import free.FreeUpdateBorder;
import free.FreeUpdateButtonPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class UpdatePane extends UpdateUI {
    public static String UPDATE_PANE = "UpdatePane";


    /**
     * The OK button of this pane is relabelled and used as the Finish button in init.
     */
    private ButtonPane buttonPane =  ButtonPaneFactory.createButtonPane("help|okWithoutClose");
    private CancelwithWarnButton btnCancel = new CancelwithWarnButton();
    private JButton btnOK = buttonPane.getOkButton();
    private JScrollPane scrollPane = new JScrollPane();
    private JPanel centerPane = new JPanel(new BorderLayout());
    /**
     * Only the width is overridden: it is always 100, while the height is the sum of the children.
     * Wide children therefore do not raise this panel's preferred width.
     */
    private JPanel mainPanel = new JPanel() {
        public Dimension getPreferredSize() {
            Dimension size = super.getPreferredSize();
            Dimension s = new Dimension(100,size.height);
            return s;
        }
    };
    /**
     * Null until setWizardSteps is called.
     */
    private UpdateStep[] steps = null;
    private UpdateFinishAction finishAction = null;


    public UpdatePane(UpdateFinishAction finishAction) {
        this.finishAction = finishAction;
        init();
    }

    /**
     * Walks the tree for a JScrollPane whose view is a JTable and whose parent uses BorderLayout.
     * It replaces that scroll pane with a plain panel holding the table in the centre and the
     * header on top. The header has to be added by hand, since outside a scroll pane nothing
     * places it. The panel always goes into CENTER, whatever constraint the scroll pane had.
     * Scroll panes with other views, or with parents using other layouts, are left as they are and
     * are not searched further.
     */
    private static void removeScrollForTable(JComponent c) {
        if(c instanceof JScrollPane) {
            JScrollPane scroll = (JScrollPane)c;
            if(scroll.getViewport().getView() instanceof JTable) {
                JTable table = (JTable)scroll.getViewport().getView();
                Container parent = scroll.getParent();
                if(parent.getLayout() instanceof BorderLayout) {
                    JPanel panel  = new JPanel(new BorderLayout(0,0));
                    panel.add(table,BorderLayout.CENTER);
                    panel.add(table.getTableHeader(),BorderLayout.NORTH);
                    parent.remove(scroll);
                    parent.add(panel,BorderLayout.CENTER);
                    ((JComponent)parent).revalidate();
                }
            }
        }
        else {
            // Only components that are not scroll panes are searched, child by child.
            for(int i=0;i<c.getComponentCount();i++) {
                Object child = c.getComponent(i);
                if(child instanceof JComponent) {
                    removeScrollForTable((JComponent)child);
                }
            }
        }
    }
    public void setWizardSteps(UpdateStep[] steps) {
        this.steps = steps;
        for (int i = 0; i < steps.length; i++) {
              // Null entries and entries that are not components get no panel, but they stay in
              // steps, and the non-null ones are still called in doFinish.
              if (steps[i] != null && steps[i] instanceof Component) {
                  JComponent c = (JComponent)steps[i];
                  WindowUtil.setScrollPaneNoMouseWheel(c);
                  JPanel pane = new JPanel();
                  pane.setLayout(new BorderLayout());
				pane.setBorder(new EmptyBorder(5,10,0,10));
                  pane.add(c, BorderLayout.CENTER);
                  mainPanel.add(pane);
              }
          }
          // The hook runs after all step panels are added and before tables are unwrapped.
          updateComponents();
          // This runs after every step is added, so it reaches the tables of all steps.
          removeScrollForTable(mainPanel);
          WindowUtil.setBackground(mainPanel);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        add(centerPane);
        FreeUpdateButtonPane btnPane = new FreeUpdateButtonPane();
        btnPane.setLayout(new BorderLayout());
        btnPane.add(buttonPane);
        add(btnPane, BorderLayout.SOUTH);
        centerPane.setBorder(FreeUpdateBorder.INSTANCE );
        centerPane.add(scrollPane);
        // Each scroll-bar arrow click moves 10 pixels.
        scrollPane.getVerticalScrollBar().setUnitIncrement(10);
        mainPanel.setLayout(new VerticalLayout());
        scrollPane.setViewportView(mainPanel);
        buttonPane.getRightButtonPane().add(btnCancel);
        btnOK.setMnemonic('U');
        btnOK.setText(BB2Translator.getString("WizardPane.Finish"));
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The button is disabled while doFinish runs on the event thread, and re-enabled
                // afterwards however doFinish returns.
                btnOK.setEnabled(false);
                doFinish();
                btnOK.setEnabled(true);
            }
        });
        JLabel lb = new JLabel("    ");
        buttonPane.getLeftButtonPane().add(lb);

        RequiredFieldLabel requiredLabel = new RequiredFieldLabel();
        int width = requiredLabel.getPreferredSize().width;
        // The required-field label keeps its own width but is 2 pixels shorter than the OK
        // button's preferred height.
        int height = btnOK.getPreferredSize().height-2;
        requiredLabel.setPreferredSize(new Dimension(width, height));
        buttonPane.getLeftButtonPane().add(requiredLabel);
    }

    public void setHighlightColor(){
    	centerPane.setBackground(ColorStore.BACKGROUND_UPDATE_UI);
        buttonPane.setHighlightColor(ColorStore.BACKGROUND_UPDATE_UI);
        ClientUtil.setOpaque(buttonPane, false);
    }

    public void setUpdateButtonText(String updateButtonText){
    	// Empty text keeps the translated Finish label set in init.
    	if (!ClientUtil.stringIsEmpty(updateButtonText)){
    		btnOK.setText(updateButtonText);
    	}
    }

    /**
     * Empty here, and called by setWizardSteps.
     */
    public void updateComponents() {
    }

    /**
     * For each non-null step in order, calls beforeLeave and then beforeFinish; the first false
     * return stops without running the finish action. Earlier steps have already run beforeLeave
     * by then. For example, a UWCustomPropertiesPane before a step that refuses has already
     * written its values into its VO.
     */
    void doFinish() {
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] == null) {
                continue;
            }
            try {
                boolean isOK = steps[i].beforeLeave();
                if (!isOK) {
                    return;
                }
                boolean beforeFinish = steps[i].beforeFinish();
                if (!beforeFinish) {
                    return;
                }
            }
            catch(Exception ex) {
                // The button is re-enabled here before the error dialog, and again by the
                // listener.
                this.btnOK.setEnabled(true);
                ClientUtil.showException(this, ex);
                return;
            }
        }
        // With no finish action, passing every step leaves the pane open and nothing else happens.
        if (this.finishAction != null) {
            try {
                this.finishAction.finish();
                ClientUI ui = ClientUtil.getClientUIForComponent(this);
                if (ui != null) {
                    // The flag is set before dispose so the UpdateUI close check skips its cancel
                    // warning.
                    this.setNormalClose(true);
                    ui.dispose();
                }
            }
            catch (Exception e1) {
                // A failed finish leaves the close marked abnormal, so a later close asks the user
                // first.
                this.setNormalClose(false);
                ClientUtil.showException(e1);
                this.btnOK.setEnabled(true);
                return;
            }
        }
    }


    public JScrollPane getScrollPane() {
        return scrollPane;
    }
    /**
     * Replaces only the field; the scroll pane added to centerPane in init stays in the layout and
     * keeps mainPanel.
     */
    public void setScrollPane(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public JButton getBtnCancel() {
        return this.btnCancel;
    }

    public JPanel getCenterPane() {
    	return centerPane;
    }

    /**
     * Only the first step decides the key. For example, UWCustomPropertiesPane becomes
     * CustomPropertiesPane, then UpdateCustomPropertiesPane, then UpdateCustomProperties once the
     * Pane suffix is cut. A class name not starting with UW is returned unchanged. With no steps,
     * the superclass key is used.
     */
    public String getHelpKey(){
		if( steps != null && steps.length > 0 ){
			if(steps[0] instanceof HelpTarget){
				return ((HelpTarget)steps[0]).getHelpKey();
			}

			//try to make a key of the assistant
			String className = ClientUtil.getClassNameWithoutPackage(steps[0]);
			if(className.startsWith("UW")){
				className = className.substring(2);
				className = "Update"+className;
				if( className.endsWith("Pane") ){
					className = className.substring(0, className.length()- "Pane".length());
				}
			}

			return className;
		}
		return super.getHelpKey();
	}
}
