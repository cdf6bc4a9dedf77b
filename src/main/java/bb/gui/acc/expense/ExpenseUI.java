/*
 * Shows one expense statement read-only: setVO copies its fields into thirteen display fields set
 * out in three columns and loads its items into a table on an Items tab, with a standard detail
 * button pane below. The current ExpenseVO is shared state: setVO and retrieveVO(Object) replace
 * it, while the update action, the no-argument retrieveVO and the print data all read it, so a
 * statement must be set before they run. Update and Add open further tabs through
 * ExpenseActionManager. Printing pairs an ExpensePrintSettingPane with an ExpensePrintGenerator
 * built on that pane.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ExpenseUI
    extends ClientUI implements DetailUI, PrintableDetailUI{
    /**
     * Label texts come from AccountingUtil resource keys, and each label is paired in init with
     * the display field of the same suffix.
     */
    JLabel lbStatementNO = new JLabel(AccountingUtil.getString("ExpenseUI.Statement"));
    JLabel lbDate = new JLabel(AccountingUtil.getString("ExpenseUI.StatementDate"));
    JLabel lbUserName = new JLabel(AccountingUtil.getString("ExpenseUI.UserName"));
    JLabel lbEmployee = new JLabel(AccountingUtil.getString("ExpenseUI.Employee"));
    JLabel lbDepartment = new JLabel(AccountingUtil.getString("ExpenseUI.Department"));
    JLabel lbStatus = new JLabel(AccountingUtil.getString("ExpenseUI.Status"));
    JLabel lbManager = new JLabel(AccountingUtil.getString("ExpenseUI.Manager"));
    JLabel lbApproved = new JLabel(AccountingUtil.getString("ExpenseUI.Approved"));
    JLabel lbApproved_by = new JLabel(AccountingUtil.getString("ExpenseUI.ApprovedBy"));
    JLabel lbCashCheckReceived = new JLabel(AccountingUtil.getString("ExpenseUI.CashCheckReceived"));
    JLabel lbCheckPaid = new JLabel(AccountingUtil.getString("ExpenseUI.CheckPaid"));
    JLabel lbDatePaid = new JLabel(AccountingUtil.getString("ExpenseUI.DatePaid"));
    JLabel lbPaymentNeeded = new JLabel(AccountingUtil.getString("ExpenseUI.PaymentNeeded"));

    DisplayTextField txtStatementNO = new DisplayTextField();
    DisplayTextField txtDate = new DisplayTextField();
    DisplayTextField txtUserName = new DisplayTextField();
    DisplayTextField txtEmployee = new DisplayTextField();
    DisplayTextField txtDepartment = new DisplayTextField();
    DisplayTextField txtStatus = new DisplayTextField();
    DisplayTextField txtManager = new DisplayTextField();
    DisplayTextField txtApproved = new DisplayTextField();
    DisplayTextField txtApproved_by = new DisplayTextField();
    DisplayTextField txtCashCheckReceived = new DisplayTextField();
    DisplayTextField txtCheckPaid = new DisplayTextField();
    DisplayTextField txtDatePaid = new DisplayTextField();
    DisplayTextField txtPaymentNeeded = new DisplayTextField();

    /**
     * The factory receives this UI, so the pane's lookup, Update and Add controls belong to this
     * view; setVO writes the statement number into the pane's lookup text.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

    GridLayout gridLayout1 = new GridLayout(1, 3, 10, 10);
    /**
     * Column setup for the items table is read from the ExpenseItemVO.xml resource at this path;
     * setVO fills its rows from vo.getExpensesItems().
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/ExpenseItemVO.xml");
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPane = new JPanel(borderLayout1);
    JPanel topPane = new JPanel(gridLayout1);
    JPanel topPane1=new JPanel(new BorderLayout());
    JPanel tablePane = new JPanel(new BorderLayout());
    /**
     * Null until setVO or retrieveVO(Object) stores a statement; every method that calls
     * vo.getExpenseStatement() needs it set.
     */
    ExpenseVO vo = null;
    /**
     * Created lazily by getConcretSettingPane and then reused; getConcretGenerator reads this
     * field as it stands.
     */
    ExpensePrintSettingPane printSettingPane = null;
    TitledBorder titledBorderGeneral;

    JTabbedPane tab=new JTabbedPane();

    public ExpenseUI(){
        super(AccountingUtil.getString("ExpenseUI.ExpenseStatementShow"));
        // Any exception while building the layout is printed and swallowed, so the constructor
        // still returns a window, possibly only partly built.
        try {
            init();
            ClientUtil.setHighlightComponent(txtEmployee);
            ClientUtil.setHighlightComponent(txtStatementNO);
            ClientUtil.setupWindow(this);
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Reloads by the current statement number without storing the result, unlike
     * retrieveVO(Object); with no vo set, the call on vo throws NullPointerException.
     */
    public Object retrieveVO() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getExpenseByPk(vo.getExpenseStatement());
    }

    private void init(){
        JPanel panel1=new JPanel();
        JPanel panel2=new JPanel();
        JPanel panel3=new JPanel();

        // One TableLayout instance is set on all three column panels; panel1 receives five
        // label/field pairs, and panel2 and panel3 four each, in the order added below.
        TableLayout tableLayout1=new TableLayout(10,0);
        panel1.setLayout(tableLayout1);
        panel2.setLayout(tableLayout1);
        panel3.setLayout(tableLayout1);

        panel1.add(lbStatementNO);
        panel1.add(txtStatementNO);
        panel2.add(lbDate);
        panel2.add(txtDate);
        panel3.add(lbUserName);
        panel3.add(txtUserName);

        panel1.add(lbEmployee);
        panel1.add(txtEmployee);
        panel2.add(lbDepartment );
        panel2.add(txtDepartment );
        panel3.add(lbStatus);
        panel3.add(txtStatus);



        panel1.add(lbManager);
        panel1.add(txtManager);
        panel2.add(lbApproved );
        panel2.add(txtApproved);
        panel3.add(lbApproved_by);
        panel3.add(txtApproved_by);


        panel1.add(lbCashCheckReceived);
        panel1.add(txtCashCheckReceived );
        panel2.add(lbCheckPaid);
        panel2.add(txtCheckPaid );
        panel3.add(lbDatePaid );
        panel3.add(txtDatePaid );


        panel1.add(lbPaymentNeeded );
        panel1.add(txtPaymentNeeded);

        topPane.add(panel1);
        topPane.add(panel2);
        topPane.add(panel3);

        topPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ExpenseUI.General"), new Insets(1,3,5,10)));
        topPane1.add(topPane,BorderLayout.CENTER);

        // A compound border with a null inner border only pads: 10 pixels top, left and right
        // around the general block, and 10 pixels left and right around the tab.
        Border borderTable1 = BorderFactory.createCompoundBorder(
                                    BorderFactory.createEmptyBorder(10,10,0,10)
                                    ,null);

        Border borderTable =  BorderFactory.createCompoundBorder(
                                    BorderFactory.createEmptyBorder(0,10,0,10)
                                    ,null);

        topPane1.setBorder(borderTable1);
        tab.setBorder(borderTable);

        mainPane.add(topPane1, BorderLayout.NORTH);
        mainPane.add(tab,BorderLayout.CENTER);

        // The scroll pane lets a long item list scroll inside the Items tab.
        tablePane.add(new JScrollPane(table));

        tab.add(tablePane,AccountingUtil.getString("ExpenseUI.Items"));

        mainPane.add(buttonPane, BorderLayout.SOUTH);
        add(mainPane);

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateAction(e);
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addAction(e);
            }
        });

        // Sets the initial sort on column 0 before any rows exist; installTableData in setVO
        // supplies the rows later.
        table.getTableModel().sortColumn(0,false);
    }

   /**
    * Opens the update UI for the statement shown, as a tab in the main window; vo must be set,
    * since its statement number is read here.
    */
   private void updateAction(ActionEvent e) {
        ClientUI ui = ExpenseActionManager.createUpdateUI(this, vo.getExpenseStatement());
        AbstractMainUI.getInstance().showTab(ui);
    }

   /**
    * Opens, as the expense list's Add does, the update wizard of a new statement.
    */
   private void addAction(ActionEvent e) {
        ClientUI ui = ExpenseActionManager.createAddUI(this);
        if (ui != null) {
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * A null vo is stored but returns early, so the fields, lookup text and table keep showing the
     * previous statement.
     */
    public void setVO(ExpenseVO vo){
        this.vo=vo;
        if (vo==null) return;
        buttonPane.getLookUpPane().setLookupText( vo.getExpenseStatement());
        txtStatementNO.setText(vo.getExpenseStatement() );
        txtApproved.setText(vo.getApNumber() );
        txtApproved_by .setText(vo.getApprovedBy() );
        txtCashCheckReceived.setText(vo.getCashCheckReceived() );
        txtCheckPaid .setText(vo.getCheckPaid() );
        // Shows the period as '<from> to <to>', using '----' for any date that
        // ClientUtil.getDateLocalString turns into null, so a statement with only a start date
        // shows '<from> to ----'. Each date is formatted twice: once for the null test and once
        // for the text.
        txtDate.setText((ClientUtil.getDateLocalString(
                            vo.getDate1())==null?"----"
                            :ClientUtil.getDateLocalString(
                            vo.getDate1()))
                                +" to "+(ClientUtil.getDateLocalString(
                            vo.getDate2())==null?"----"
                            :ClientUtil.getDateLocalString(
                            vo.getDate2())));
        // The paid date uses the same '----' placeholder when its formatted string is null.
        txtDatePaid .setText(ClientUtil.getDateLocalString(vo.getDatePaid()
                                )==null?"----":ClientUtil.getDateLocalString(vo.getDatePaid()));
        txtDepartment .setText(vo.getDepartment() );
        txtEmployee.setText(vo.getEmployeeId() );
        txtManager  .setText(vo.getManager() );
        txtPaymentNeeded .setText(vo.getPaymentNeeded() );
        txtStatus  .setText(vo.getStatus() );
        txtUserName .setText(vo.getUserName() );
        table.installTableData(vo.getExpensesItems() );
    }

  /**
   * Creates the print setting pane once, passing this UI, and returns the same instance on later
   * calls.
   */
  public PrintSettingPane getConcretSettingPane() {
    if(printSettingPane == null) {
      printSettingPane = new ExpensePrintSettingPane(this);
    }
    return printSettingPane;

  }

  /**
   * Builds a new generator on each call from the printSettingPane field, which stays null until
   * getConcretSettingPane has run once.
   */
  public TemplateGenerator getConcretGenerator() {

    TemplateGenerator generator = new ExpensePrintGenerator(printSettingPane); ;

    return generator;
  }

    /**
     * <p>Description: loads the expense by the given key, or by the current
     * statement number when the key is null, and keeps it as the current vo.</p>
     *
     * @param keyOfVO Object
     * @return the loaded vo, or null if none was found
     * @throws ServerActionException
     */
    public Object retrieveVO(Object keyOfVO) throws ServerActionException{
        ExpenseVO temp;
        if(keyOfVO ==null )
            temp = AccountingServerActionManager.getInstance().getExpenseByPk(vo.getExpenseStatement());
        else
            temp = AccountingServerActionManager.getInstance().getExpenseByPk(keyOfVO.toString());
         // When the server finds nothing, the current vo stays as it was and null is returned; in
         // either case the displayed fields are not refreshed here.
         if(temp!=null){
             vo=temp;
             return vo;
         }
        return null;
    }


    /**
     * <p>Description:override </p>
     *
     * @param text String
     * @return the lookup text itself, used as the pk
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * Wraps the current vo, which may be null, as the single element handed to the print template.
     */
    public Object[] getTemplatePrintData() {
        Object[] data = new Object[1];
        data[0] = vo;
        return data;
    }
}
