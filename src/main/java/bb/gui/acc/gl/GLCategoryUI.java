/*
 * Shows one general ledger category read-only, with a button bar that can open an edit tab or an
 * add-category dialog. The constructor lays out labelled display fields and wires the buttons.
 * setVO fills the fields and keeps the category in vo. The edit button, retrieveVO and
 * getTemplatePrintData all read vo, so setVO must run before any of them is used.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerCategoryVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * UI of the GL category.
 *
 */
public class GLCategoryUI extends ClientUI implements DetailUI, PrintableDetailUI {
    //Tool bar
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,edit,add|close");
    
	//Properties of a GL category
	JLabel lbCategoryId = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.CategoryId"));
    /**
     * Display-only fields that setVO fills; each label is added to the panel just before its
     * field, so the two appear as a pair.
     */
    JTextField txtCategoryId = new DisplayTextField();
    JLabel lbName = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.Name"));
    JTextField txtName = new DisplayTextField();
    JLabel lbCatType = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.Type"));
    JTextField txtCatType = new DisplayTextField();
    JLabel lbCredit = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.creditAccount"));
    JTextField txtCredit = new DisplayTextField();
    JLabel lbDebit = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.debitAccount"));
    JTextField txtDebit = new DisplayTextField();
    
    //Container of all fields.
    TableLayout mainLayout = new TableLayout(10, 0);
    JPanel mainPane = new JPanel();
    //The one to be seen.
    GeneralLedgerCategoryVO vo;

    /**
     * Constructor.
     */
    public GLCategoryUI() {
        super();
        setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);

        windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
        // Pads the whole view by 10 pixels on the top, left and right, and not at the bottom,
        // where the button bar sits.
        setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.setLayout(new TableLayout(10, 0));

        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());

        // The add order sets the on-screen order of the labels and fields; changing it rearranges
        // the view.
        mainPane.add(lbCategoryId);
        mainPane.add(txtCategoryId);
        mainPane.add(lbName);
        mainPane.add(txtName);
        mainPane.add(lbCatType);
        mainPane.add(txtCatType);
        mainPane.add(lbCredit); 
        mainPane.add(txtCredit);
        mainPane.add(lbDebit);
        mainPane.add(txtDebit);
        setTitle(CompanySettingsUtil.getString("GLCategoryUI.GLCategory"));
        
        // vo is read when the button is clicked, so the update tab is built from whichever
        // category the last setVO call stored.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = GLCategoryActionManager.createUpdateUI(GLCategoryUI.this, vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        
        // Opens an empty add-category pane, wrapped in a dialog, as a new main-window tab; it does
        // not depend on vo.
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AddGLCategoryPane(), 
                        CompanySettingsUtil.getString("CompanySettingHomePage.AddGLCategory")));
            }
        });
        
    }

    
    /**
     * Merges in data.
     * 
     * @param vo -  GeneralLedgerCategoryVO
     */
    public void setVO(GeneralLedgerCategoryVO vo) {
        // Stored so that the edit button, retrieveVO and printing can act on the category now
        // shown.
        this.vo = vo;
        txtCategoryId.setText(vo.getId());
        txtName.setText(vo.getName());
        // The type text comes from a resource key built by removing spaces and slashes from the
        // type name, so a type "Cost / Expense" gives the key "GLTypeComboBox.CostExpense".
        txtCatType.setText(CompanySettingsUtil.getString("GLTypeComboBox." +vo.getGlType().replaceAll(" ", "").replaceAll("/", "")));
        txtDebit.setText(vo.getDebitAccounts());
        txtCredit.setText(vo.getCreditAccounts());
    }

    public Object getLookUpPK(String constraint) {
        return null;
    }

    /**
     * Retrieves the GeneralLedgerCategoryVO from the server by the id of the shown category.
     * 
     * @return the retrieved GeneralLedgerCategoryVO
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        // The key argument is not used; the id comes from the stored vo, so setVO must have been
        // called first.
        return AccountingServerActionManager.getInstance().getGLCategoryById(vo.getId());
    }


    public TemplateGenerator getConcretGenerator() {
        return null;
    }


    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    /**
     * The print data is a one-element array that holds only the shown category.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{ vo };
    }
}
