/*
 * Second step of the carry-over wizard: it collects the period, posting date, GL category and
 * description, then asks the server to carry profit and loss over into a general ledger entry. It
 * reads the rows through the first-step dialog passed to its constructor, but only to check that
 * there are any. Previous discards this dialog and opens a new first step. Over-carry either
 * reports that there is nothing to carry or opens the GL entry it created.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerVO;
import bb.common.ProfitAndLossAccountsResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PreviousButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OverCarryProfitLossSecondUI extends OverCarryProfitLossUI {
    
    JLabel lbmonth=new JLabel(AccountingUtil.getString("OverCarryProfitLossSecondUI.Period"));
    /**
     * Starts on the month from ClientUtil.getFirstOpenMonth(). Field initialisers run in
     * declaration order, so this combo box exists before datePicker's initialiser reads its
     * selection.
     */
    GLMonthComboBox cbMonth=new GLMonthComboBox(ClientUtil.getFirstOpenMonth());
    
    JLabel lbDescription=new JLabel(AccountingUtil.getString("OverCarryProfitLossSecondUI.Description"));
    JTextField txtDescription=new JTextField(AccountingUtil.getString("OverCarryProfitLossSecondUI.OverCarryPL"));
    
    JLabel lbDate=new JLabel(AccountingUtil.getString("OverCarryProfitLossSecondUI.date"));
    /**
     * Defaults to the server's month-end date for the month selected in cbMonth. Moving this field
     * above cbMonth would leave cbMonth null when getFirstOpenMonthEndDate runs.
     */
    JDatePicker datePicker=new JDatePicker(getFirstOpenMonthEndDate());
    
    JLabel lbGlCategory=new JLabel(AccountingUtil.getString("OverCarryProfitLossSecondUI.glCategory"));
    GLCategoryComboBox cbGlCategory=new GLCategoryComboBox(false);
    
    /**
     * The first-step dialog. overCarry reads its table, so the constructor must receive a non-null
     * value.
     */
    OverCarryProfitLossFirstUI parent=null;
    
    public OverCarryProfitLossSecondUI(OverCarryProfitLossFirstUI parent) {
        super();
        this.parent=parent;
        BB2UIButton btnOvercarry=new BB2UIButton();
        btnOvercarry.setText(AccountingUtil.getString("OverCarryProfitLossSecondUI.Overcarry"));
        btnOvercarry.setMnemonic('O');
        
        
        JLabel lbInfo=new JLabel(AccountingUtil.getString("OverCarryProfitLossSecondUI.info"));
        northPane.add(lbInfo, BorderLayout.WEST);
        
        
        JPanel mainPane=new JPanel();
        mainPane.setLayout(new TableLayout(5,5));
        mainPane.add(lbmonth, null);
        mainPane.add(cbMonth, null);
        mainPane.add(lbDate, null);
        mainPane.add(datePicker, null);
        mainPane.add(lbGlCategory, null);
        mainPane.add(cbGlCategory, null);
        mainPane.add(lbDescription, null);
        mainPane.add(txtDescription, null);  

        
        
        
        infoPane.add(northPane,BorderLayout.NORTH);
        infoPane.add(mainPane,BorderLayout.CENTER);
        infoPane.add(new JLabel(AccountingUtil.getString("OverCarryProfitLossSecondUI.note")),BorderLayout.SOUTH);
        
        PreviousButton btnPrev=new PreviousButton();
        buttonPane.getRightLeftButtonPane().add(btnPrev);
        buttonPane.getRightLeftButtonPane().add(btnOvercarry);
        
        // Builds a new first step instead of showing parent again, so the account list is fetched
        // from the server again.
        btnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
                OverCarryProfitLossFirstUI ui=new OverCarryProfitLossFirstUI();
                ui.setVisible(true);
            }
        });
        
        btnOvercarry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                overCarry();
            }
        });
    }
    
    /**
     * The rows are only checked for presence and are not sent. The server call gets just the
     * selected month, description text, picked date and GL category.
     */
    public void overCarry(){
        List<ProfitAndLossAccountsResult> list=parent.table.getAllObjectToList();
        if (list==null||list.isEmpty()){
            CommonUI.showMessage(this, AccountingUtil.getString("OverCarryProfitLossSecondUI.noObjectToOverCarry"));
            return;
        }
        
        try {
            GeneralLedgerVO vo = AccountingServerActionManager.getInstance().overCarryProfitAndLoss((String)cbMonth.getSelectedItem(), txtDescription.getText(),datePicker.getSelectedDate(),(String)cbGlCategory.getSelectedItem());
            // A null result gets the same message as an empty table, and the wizard closes.
            if (vo==null){
                CommonUI.showMessage(this, AccountingUtil.getString("OverCarryProfitLossSecondUI.noObjectToOverCarry"));
                dispose();
                return;
            }else{
                // The transaction number is placed into the message, the dialog closes, and the
                // new GL entry opens in its detail view. On a ServerActionException the dialog
                // stays open so the user can change the inputs.
                CommonUI.showMessage(this, AccountingUtil.getString("OverCarryProfitLossSecondUI.genrategl",vo.getTransactionNumber()));
                dispose();
                GLActionManager.showGLDetailUI(this, vo.getTransactionNumber());
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        
    }

    /**
     * Starts with the current date so the picker still has a value if the server call throws. Any
     * value the server returns replaces it.
     */
    private Date getFirstOpenMonthEndDate() {
        Date date=new Date();
        try {
            date=AccountingServerActionManager.getInstance().getMonthEndDate((String)cbMonth.getSelectedItem());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return date;
    }

}
