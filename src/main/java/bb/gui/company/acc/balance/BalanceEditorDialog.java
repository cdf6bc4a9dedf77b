/*
 * Modal dialog that edits one account's balance split across company units. It shows one numeric
 * field per unit, preloaded from the editor's stored amounts. Unless the editor is in org mode, it
 * also shows a read-only total that is recomputed on every edit. On OK every field is validated
 * before any is saved; then each amount goes into the node's debit or credit map and the editor
 * commits. On Cancel the editor stops editing with nothing saved.
 */
package bb.gui.company.acc.balance;

import bb.common.BB2DoubleString;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.node.AccountsChartNode;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class BalanceEditorDialog extends JDialog
{
    private BalanceEditor editor = null;
    private AccountsChartNode element = null;
    /**
     * Both maps are keyed by company-unit identifier, so validation can pair each field with its
     * label and saving knows which unit each amount belongs to.
     */
    private Map<String, JTextField> companyUnitTxtMap = new HashMap<String, JTextField>();
    private Map<String, JLabel> companyUnitLableMap = new HashMap<String, JLabel>();
    private DisplayTextField txtTotal = new DisplayTextField(4);
    private boolean isOrg = false;
    
    public BalanceEditorDialog(BalanceEditor editor)
    {
        super(ClientUtil.getWindowForComponent(editor.getTreeTable()));
        this.editor = editor;
        this.element = editor.getElement();
        this.isOrg = editor.isOrg();
        // Being modal, the dialog makes setVisible in the editor's editPerformed block until it is
        // closed.
        setModal(true);
        init();
    }
    
    private void init()
    {
        setTitle(CompanySettingsUtil.getString("BalanceEditorDialog.Title", element.getVO().getAccountNumber()));
        
        // A single listener is shared by all amount fields, so an edit in any of them recomputes
        // the total.
        DocumentListener l = new DocumentListener()
        {

            @Override
            public void changedUpdate(DocumentEvent e)
            {
                updateTotal();
            }

            @Override
            public void insertUpdate(DocumentEvent e)
            {
                updateTotal();
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                updateTotal();
            }
            
        };
        
        ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
        JPanel topPane = new JPanel(new BorderLayout());
        topPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        JPanel mainPane = new JPanel(new TableLayout());
        topPane.add(mainPane);
        for(BB2DoubleString companyUnit : editor.getCompanyUnits())
        {
            JLabel lbCompanyUnit = new JLabel(companyUnit.getIdentifier() + " - " + companyUnit.getDescription() + ":");
            companyUnitLableMap.put(companyUnit.getIdentifier(), lbCompanyUnit);
            mainPane.add(lbCompanyUnit);
            
            NumberTextField txtAmount = new NumberTextField();
            // Preloads the field from the node map through the editor, formatted with two
            // decimals.
            txtAmount.setText(ClientUtil.getNumberString(editor.getNewBalance(companyUnit.getIdentifier()), 2));
            companyUnitTxtMap.put(companyUnit.getIdentifier(), txtAmount);
            mainPane.add(txtAmount);
            
            txtAmount.getDocument().addDocumentListener(l);
        }
        
        // In org mode the total row is left out, and updateTotal and okAction skip the total and
        // the editor commit.
        if(!isOrg)
        {
            txtTotal.setColumns(15);
            mainPane.add(new JLabel(CompanySettingsUtil.getString("BalanceEditorDialog.Total")));
            mainPane.add(txtTotal);
            txtTotal.setText(ClientUtil.getNumberString(editor.getNewBalance()));
        }
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        
        add(topPane);
        add(buttonPane, BorderLayout.SOUTH);
        
        buttonPane.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okAction();
            }
        });
        buttonPane.getCancelButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelAction();
            }
        });
        
        pack();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ClientUtil.setupWindow(this);
    }
    
    /**
     * Fields that fail the isDoubleDigit check are skipped rather than reported. For example,
     * fields holding 100, 25.5 and text that fails the check give a total of 125.5.
     */
    private void updateTotal()
    {
        if(!isOrg)
        {
            BigDecimal total = BigDecimal.ZERO;
            for(JTextField txtCompanyUnit : companyUnitTxtMap.values())
            {
                if(ClientUtil.isDoubleDigit(txtCompanyUnit.getText().trim(), true))
                {
                    total = total.add(new BigDecimal(ClientUtil.getStringNumber(txtCompanyUnit.getText())));
                }
            }
            txtTotal.setText(ClientUtil.getNumberString(total));
        }
    }
    
    private void okAction()
    {
        // All fields are checked before any is saved, so one bad entry leaves the node maps
        // untouched. The first failure returns early and keeps the dialog open.
        for(String companyUnit : companyUnitTxtMap.keySet())
        {
            if(!ClientUtil.isDoubleDigit(companyUnitLableMap.get(companyUnit).getText(), companyUnitTxtMap.get(companyUnit), 
                this, true))
            {
                return;
            }
        }
        for(String companyUnit : companyUnitTxtMap.keySet())
        {
            // Each unit's amount is stored, overwriting any earlier amount for the same identifier
            // on that side.
            saveNewBalance(element, new BigDecimal(ClientUtil.getStringNumber(companyUnitTxtMap.get(companyUnit).getText())), 
                companyUnit, editor.isDebit());
        }
        dispose();
        // In org mode the editor is not told, so the cell value and editing state are not updated
        // from here.
        if(!isOrg)
        {
            editor.okPerformed();
        }
    }
    
    private void cancelAction()
    {
        // Stops cell editing and leaves the node maps as they were.
        editor.cancelPerformed();
    }
    
    /**
     * Creates the side's map on the node the first time an amount is saved, then puts the amount
     * under the unit identifier. A null amount is ignored.
     */
    private static void saveNewBalance(AccountsChartNode element, BigDecimal amount, String companyUnit, boolean debit)
    {
        if(amount == null)
        {
            return;
        }
        Map<String, BigDecimal> map = (Map<String, BigDecimal>)element.getClientProperty(debit ?
            "new.balance.debit.map" : "new.balance.credit.map");
        if(map == null)
        {
            map = new HashMap<String, BigDecimal>();
            element.putClientProperty(debit ?
                "new.balance.debit.map" : "new.balance.credit.map", map);
        }
        map.put(companyUnit, amount);
    }
}
