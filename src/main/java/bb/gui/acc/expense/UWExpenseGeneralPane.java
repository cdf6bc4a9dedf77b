/*
 * Serves as one step of an update wizard (UpdateStep), laying the expense statement's fields out
 * in two columns. When built with an ExpenseVO, the constructor fills every field from it and
 * locks all of them except the from and to date pickers, which fall back to a BB2TimeFactory time
 * when the statement has no dates. beforeLeave trims the text fields and writes only those two
 * dates back into the same vo object. The caller therefore sees the edit through the reference it
 * passed in. Cancelling asks for confirmation, while finishing and leaving are never blocked.
 */
package bb.gui.acc.expense;

import bb.common.BB2TimeFactory;
import bb.common.ExpenseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWExpenseGeneralPane
    extends JPanel implements UpdateStep {
	
    /**
     * The statement passed to the constructor; beforeLeave writes the chosen dates into this
     * object, and when it is null all fields start empty and editable.
     */
    ExpenseVO vo = null;

    /**
     * Set to two columns with a 10-pixel gap in init, placing leftPane and rightPane side by side.
     */
    GridLayout layout = new GridLayout();
    JPanel mainPane=new JPanel(layout);
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout=new TableLayout(10,5,true);
    TableLayout rightPaneLayout=new TableLayout(10,6,true);
    GridLayout gridLayout1 = new GridLayout(1,3, 10,10);
    TableLayout tableLayout1 = new TableLayout(10,0);
    GridLayout gridLayout2 = new GridLayout(1,2);
    FlowLayout flowLayout1 = new FlowLayout();

    JPanel generalPane = new JPanel(gridLayout1);
        JLabel lbStatementNO = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Statement"));
        JLabel lbDate = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.StatementDate"));
        JLabel lbUserName = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.UserName"));
        JLabel lbEmployee = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Employee"));
        JLabel lbDepartment = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Department"));
        JLabel lbStatus = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Status"));
        JLabel lbManager = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Manager"));
        JLabel lbApproved = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Approved"));
        JLabel lbApproved_by = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.Approvedby"));
        JLabel lbCashCheckReceived = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.CashCheckReceived"));
        JLabel lbCheckPaid = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.CheckPaid"));
        JLabel lbDatePaid = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.DatePaid"));
        JLabel lbPaymentNeeded = new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.PaymentNeeded"));
        JTextField txtStatementNO = new JTextField();

          /**
           * Holds the From and To pickers together in the single period cell of the left column.
           */
          JPanel jpDate = new JPanel();
          JDatePicker txtDateFrom = new JDatePicker();
          JLabel lbDate2 = new JLabel(" "+AccountingUtil.getString("UWExpenseGeneralPane.To")+" ");
          JDatePicker txtDateTo = new JDatePicker();
        JTextField txtUserName = new JTextField();
        JTextField txtEmployee  = new JTextField();
        JTextField txtDepartment  = new JTextField();
        JTextField txtStatus  = new JTextField();
        JTextField txtManager  = new JTextField();
        JTextField txtApproved  = new JTextField();
        JTextField txtApproved_by  = new JTextField();
        JTextField txtCashCheckReceived  = new JTextField();
        JTextField txtCheckPaid  = new JTextField();
        JDatePicker txtDatePaid  =new JDatePicker();
        JTextField txtPaymentNeeded  = new JTextField();

    java.util.List data = new LinkedList();
    /**
     * <p>Description: init component</p>
     */
    private void init(){
        layout.setColumns(2);
        layout.setHgap(10);
        setLayout(new BorderLayout());
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        jpDate.setLayout(gridLayout2);

        // Each date picker sits in its own small panel with its From or To label, and the one-row
        // GridLayout of jpDate places the two panels side by side.
        JPanel j1=new JPanel();
        JPanel j2 =new JPanel();
        j1.add(new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.From")));
        j1.add(txtDateFrom);
        j2.add(new JLabel(AccountingUtil.getString("UWExpenseGeneralPane.To")));
        j2.add(txtDateTo);

        // The left column gets statement, period, user, employee, department, check paid and date
        // paid; the right column gets status, manager, approved, approved by, cash/check received
        // and payment needed.
        leftPane.add(lbStatementNO);
        leftPane.add(txtStatementNO);
        jpDate.add(j1);
        jpDate.add(j2);
        leftPane.add(lbDate);
        leftPane.add(jpDate);

        leftPane.add(lbUserName);
        leftPane.add(txtUserName);
        leftPane.add(lbEmployee);
        leftPane.add(txtEmployee);
        leftPane.add(lbDepartment);
        leftPane.add(txtDepartment );

        rightPane.add(lbStatus);
        rightPane.add(txtStatus );
        rightPane.add(lbManager);
        rightPane.add(txtManager );
        rightPane.add(lbApproved);
        rightPane.add(txtApproved );
        rightPane.add(lbApproved_by);
        rightPane.add(txtApproved_by );

        rightPane.add(lbCashCheckReceived);
        rightPane.add(txtCashCheckReceived );

        leftPane.add(lbCheckPaid);
        leftPane.add(txtCheckPaid );
        leftPane.add(lbDatePaid );
        leftPane.add(txtDatePaid );

        rightPane.add(lbPaymentNeeded);
        rightPane.add(txtPaymentNeeded );
        rightPane.add(new JLabel());

        this.setBorder(ClientUtil.createGeneralTitleBorder());

        mainPane.add(leftPane,null);
        mainPane.add(rightPane,null);

        // The form goes NORTH so it keeps its preferred height, and an empty panel takes CENTER so
        // any extra space collects below the fields.
        this.add(mainPane,BorderLayout.NORTH);
        this.add(new JPanel(),BorderLayout.CENTER);
    }

    public UWExpenseGeneralPane(ExpenseVO vo) {
        // init runs before the vo is read so every component exists before it is filled;
        // exceptions are printed and the step is still created.
        try {
            init();
            this.vo=vo;
            if(vo!=null){
            txtStatementNO.setText(vo.getExpenseStatement());
            txtStatementNO.setEditable(false);
            txtApproved.setText(vo.getApNumber());
            txtApproved.setEditable(false);
            txtApproved_by.setText(vo.getApprovedBy());
            txtApproved_by.setEditable(false);
            txtCashCheckReceived.setText(vo.getCashCheckReceived());
            txtCashCheckReceived.setEditable(false);
            txtCheckPaid.setText(vo.getCheckPaid());
            txtCheckPaid.setEditable(false);
            // Missing period dates fall back to BB2TimeFactory.getBB2Time() instead of being
            // passed to the picker as null; these two pickers stay editable because beforeLeave
            // copies them back.
            if(vo.getDate1()!=null){
                txtDateFrom.setSelectedDate(vo.getDate1());
           }else{
                 txtDateFrom.setSelectedDate(BB2TimeFactory.getBB2Time());
             }
            if(vo.getDate2()!=null){
                txtDateTo.setSelectedDate(vo.getDate2());
           }else{
                 txtDateTo.setSelectedDate(BB2TimeFactory.getBB2Time());
             }
            // Date pickers are locked with setEnabled(false), while text fields use
            // setEditable(false); the paid date is passed in unchanged, null included.
            txtDatePaid.setSelectedDate( vo.getDatePaid() );
            txtDatePaid.setEnabled(false);
            txtDepartment.setText(vo.getDepartment());
            txtDepartment.setEditable(false);
            txtEmployee.setText(vo.getEmployeeId());
            txtEmployee.setEditable(false);
            txtManager.setText(vo.getManager());
            txtManager.setEditable(false);
            txtPaymentNeeded.setText(vo.getPaymentNeeded()+"");
            txtPaymentNeeded.setEditable(false);
            txtStatus.setText(vo.getStatus());
            txtStatus.setEditable(false);
            txtUserName.setText(vo.getUserName());
            txtUserName.setEditable(false);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    public void afterActive() {
    }


    /**
     * <p>Description: asks the user to confirm cancelling</p>
     *
     * @return true only if the user confirmed
     */
    public boolean beforeCancel() {
        // Any answer other than YES_OPTION, including closing the dialog, returns false.
        int answer= CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }


    /**
     * No check runs before finishing; this step always accepts.
     */
    public boolean beforeFinish() {
        return true;
    }


    /**
     * Appends vo.getExpenseStatement(), or nothing when the step was built without a vo.
     */
    public String getDescription() {
        // With a vo, the statement number appears twice, once from the field text and once from
        // the vo: for statement E1 the text ends in E1'E1.
        return AccountingUtil.getString("UWExpenseGeneralPane.PleaseinputoverviewofExpense")
       +txtStatementNO.getText()+"'"+(vo==null?"":vo.getExpenseStatement());
    }


    public String getTitle() {
        return AccountingUtil.getString("UWExpenseGeneralPane.ExpenseOverview");
    }


    public void doHelp() {

    }


    /**
     * <p>Description:by default </p>
     *
     * @return true
     */
    public boolean isCancelable() {
        return true;
    }


    /**
     * <p>Description:by default </p>
     *
     * @return true
     */
    public boolean isFinishable() {
        return true;
    }


    /**
     * <p>Description: leave</p>
     *
     * @return the way of leaving. true, leave; else stay
     */
    public boolean beforeLeave() {
        // Text fields are trimmed through ClientUtil before anything is read. Only the two period
        // dates are copied into the vo, and without a vo they are dropped. Returning true means
        // this step never holds the user back.
        ClientUtil.trimWindowTextFields(this);
        if(vo!=null){
            vo.setDate1(txtDateFrom.getSelectedDate());
            vo.setDate2(txtDateTo.getSelectedDate());
        }
        return true;
    }


}
