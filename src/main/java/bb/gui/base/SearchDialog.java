/*
 * Shows a modal dialog that wraps a caller-supplied SearchActionPane with a question icon and OK
 * and Cancel buttons, and on OK opens the pane's result as a tab in the main window. Callers go
 * through showSearchDialog, which picks a Frame or Dialog owner, builds the dialog through init,
 * then sizes, centres and shows it. Because the dialog is modal, that call blocks until the dialog
 * is disposed.
 */
package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.CancelButton;
import bb.gui.swing.OKButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class SearchDialog extends JDialog {

    private SearchActionPane searchPane;
    private CancelButton btnCancel = new CancelButton();



    /**
     * Passing true to the superclass makes the dialog modal to its owner; the Dialog constructor
     * below does the same.
     */
    private SearchDialog(Frame frame, SearchActionPane searchPane) {
        super(frame, true);

        this.searchPane = searchPane;

        init();
    }

    private SearchDialog(Dialog dialog, SearchActionPane searchPane) {
        super(dialog, true);

        this.searchPane = searchPane;

        init();
    }

    private void init() {
        // Runs before the size is set; showSearchDialog centres the dialog again once it has its
        // size of 200 by 150.
        setLocationRelativeTo(getParent());

        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 10,
                10));

        JPanel rootPane = new JPanel(new BorderLayout());

        JLabel iconPane = new JLabel(UIManager.getDefaults().getIcon(
                "OptionPane.questionIcon"));
        iconPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        searchPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        
        rootPane.add(searchPane, BorderLayout.CENTER);

        rootPane.add(buttonPane, BorderLayout.SOUTH);
        
        rootPane.add(iconPane, BorderLayout.WEST);
        	
        // OK closes the dialog only when the pane returns a result UI. A ServerActionException is
        // reported over the dialog and leaves it open, as does a null result, so the user can
        // change the search and try again.
        JButton okButton = new OKButton() {
            public void onClick() {
                ClientUI ui = null;
                try {
                    ui = searchPane.getSearchResultUI();
                } catch (ServerActionException ex) {
                    ex.printStackTrace();
                    CommonUI.showException(this, ex);
                }

                if (ui != null) {
                    dispose();
                    AbstractMainUI.getInstance().showTab(ui);
                }
            }
        };

        buttonPane.add(okButton, null);
        buttonPane.add(btnCancel, null);

        add(rootPane);

        // Pressing Enter anywhere in the dialog triggers OK.
        getRootPane().setDefaultButton(okButton);

        setResizable(false);

        ClientUtil.setupWindow(this);
    }

    public static void showSearchDialog(Component parentComponent,
            SearchActionPane searchPane) {
        Window parent = ClientUtil.getWindowForComponent(parentComponent);
        SearchDialog dlg = null;
        // The owner's type decides which private constructor runs; any parent that is not a Frame
        // is cast to Dialog.
        if (parent instanceof Frame)
            dlg = new SearchDialog((Frame) parent, searchPane);
        else
            dlg = new SearchDialog((Dialog) parent, searchPane);



        dlg.setTitle(BB2Translator.getString("SearchDialog.Title"));
        dlg.setSize(200, 150);
        dlg.setLocationRelativeTo(dlg.getParent());
        dlg.setVisible(true);
    }

}
