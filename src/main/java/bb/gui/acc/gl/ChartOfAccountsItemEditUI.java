/*
 * Edits one existing chart-of-accounts entry and saves it back to the accounting server. setVO
 * must run before add. It stores the entry, fills the form and loads the per-language name rows
 * into the table. It also looks up the entry's category and locks the type and sub-type boxes for
 * most accounts below the top level. add checks the cash/bank rule, copies the form back into that
 * same stored entry, replaces its language rows with the table's rows, sends the update and clears
 * the account picker cache. The audit-foreign-currency box follows the foreign-currency box, which
 * enables it, disables it and clears it when unchecked.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartCategoryVO;
import bb.common.AccountsChartVO;
import bb.common.MultiLanguageAccountsChartPK;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryComboBox;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddButton;
import bb.gui.swing.ChartOfAccountSubTypeComboBox;
import bb.gui.swing.ChartOfAccountTypeComboBox;
import bb.gui.swing.DebitCreditComboBox;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;

/**
 * Form pane whose add() saves the edited entry; getFollowingUI returns null, so it names no UI to
 * show next.
 */
public class ChartOfAccountsItemEditUI extends AddActionPane
{

    /**
     * Starts at "1" for a blank form; setVO replaces it with the entry's level.
     */
    private DisplayTextField txtLevel = new DisplayTextField("1");
    private DisplayTextField txtAccountNumber = new DisplayTextField();
    private DisplayTextField txtSubAccountOf = new DisplayTextField();
    private ChartOfAccountTypeComboBox cbAccountType = new ChartOfAccountTypeComboBox();
    private YesNoComboBox cbDeductible = new YesNoComboBox();
    private DebitCreditComboBox cbDebitCredit = new DebitCreditComboBox();

    private AccountCategoryComboBox txtCategory = new AccountCategoryComboBox();
    /**
     * The entry given to setVO; add writes the form values into this same object before sending
     * it, so add needs setVO to have run first.
     */
    private AccountsChartVO vo;
    private JLabel lbCategory = new JLabel(AccountingUtil.getString("ChartOfAccountsItemEditUI.Category"));

    private JLabel lbActive = new JLabel(AccountingUtil
            .getString("ChartOfAccountsItemEditUI.Active"));

    /**
     * Active starts checked; setVO overwrites it from the entry.
     */
    private JCheckBox cbActive = new JCheckBox("", null, true);
    //-------增加二级科目的显示&编辑-----------------------
    private ChartOfAccountSubTypeComboBox cbSubType = new ChartOfAccountSubTypeComboBox();

    //外币账户
    private JLabel lbFrgCurrencyAcc = new JLabel(AccountingUtil
            .getString("AccountsChartNode.ForeignCurrencyAccEdit"));
    private JCheckBox cbFrgCurrencyAcc = new JCheckBox("", null, false);

    //外币金额核算
    private JLabel lbAuditFrgCurrency = new JLabel(AccountingUtil
            .getString("AccountsChartNode.AuditForeignCurrencyEdit"));
    /**
     * Starts unchecked, and init disables it while the foreign-currency box is unchecked.
     */
    private JCheckBox cbAuditFrgCurrency = new JCheckBox("", null, false);

    //------多语言科目名称的编辑---------


    private JPanel multiLanguagePane = new JPanel(new BorderLayout());
    private JPanel multiLanguageButtonPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    JScrollPane multiLanguageScrollPane = new JScrollPane();
    private AddButton btnAdd = new AddButton();
    private DeleteButton btnDelete = new DeleteButton();
    /**
     * Editable table of per-language account names, with columns set by the XML resource; its rows
     * are the objects add saves into the entry.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/MultiLanguageAccountsChart.xml");

    public ChartOfAccountsItemEditUI()
    {
        init();
    }

    private void init()
    {
        this.setLayout( new BorderLayout() );
        JPanel mainPane = new JPanel();
        mainPane.setLayout( new TableLayout( 10, 5 ) );
        JPanel centerPane = new JPanel();
        centerPane.setLayout(new BorderLayout());
        add( mainPane, BorderLayout.NORTH);


        // Labels passed through getRequisiteLabelString mark required fields; category, active and
        // the two currency flags get plain labels.
        mainPane.add( new JLabel( ClientUtil.getRequisiteLabelString( AccountingUtil
            .getString( "ChartOfAccountsItemEditUI.Level" ) ) ), null );
        mainPane.add( txtLevel, null );

        mainPane.add( new JLabel( ClientUtil.getRequisiteLabelString( AccountingUtil
            .getString( "ChartOfAccountsItemEditUI.Account" ) ) ), null );
        mainPane.add( txtAccountNumber, null );

        mainPane.add( new JLabel( AccountingUtil
            .getString( "ChartOfAccountsItemEditUI.SubAccountof" ) ), null );
        mainPane.add( txtSubAccountOf, null );
        txtSubAccountOf.setColumns(20);

        mainPane.add( new JLabel( ClientUtil.getRequisiteLabelString( AccountingUtil
            .getString( "ChartOfAccountsItemEditUI.AccountType" ) ) ), null );
        mainPane.add( cbAccountType, null );

        mainPane.add( new JLabel( ClientUtil.getRequisiteLabelString( AccountingUtil
                .getString( "ChartOfAccountsItemEditUI.AccountSubType" ) ) ), null );
        mainPane.add( cbSubType, null );


        mainPane.add( new JLabel( ClientUtil.getRequisiteLabelString( AccountingUtil
            .getString( "ChartOfAccountsItemEditUI.Deductible" ) ) ), null );
        mainPane.add( cbDeductible, null );

        mainPane.add( new JLabel( ClientUtil.getRequisiteLabelString( AccountingUtil
            .getString( "ChartOfAccountsItemEditUI.DebitCredit" ) ) ), null );
        mainPane.add( cbDebitCredit, null );

        // Default sub-type for a blank form; setVO replaces it with the entry's sub-type.
        cbSubType.setSelectedItem("OTHER");

        mainPane.add( lbCategory);
        mainPane.add( txtCategory);
        mainPane.add( lbActive);
        mainPane.add( cbActive);

        mainPane.add( lbFrgCurrencyAcc);
        mainPane.add( cbFrgCurrencyAcc);

        mainPane.add( lbAuditFrgCurrency);
        mainPane.add( cbAuditFrgCurrency);

        // The foreign-currency box starts unchecked, so the audit box starts disabled.
        cbAuditFrgCurrency.setEnabled(cbFrgCurrencyAcc.isSelected());

        //---------多语言科目名称输入-----------------------------
        multiLanguagePane.setBorder(new TitledBorder(AccountingUtil
                .getString( "ChartOfAccountsItemEditUI.MultiLanguage" )));

        add(multiLanguagePane,BorderLayout.CENTER);

        multiLanguagePane.add(multiLanguageScrollPane,BorderLayout.CENTER);
        multiLanguageScrollPane.setPreferredSize(new Dimension(500,100));
        multiLanguageScrollPane.getViewport().add(table,null);
        multiLanguagePane.add(multiLanguageButtonPane,BorderLayout.SOUTH);
        multiLanguageButtonPane.add(btnAdd);
        multiLanguageButtonPane.add(btnDelete);

        // Delete stays enabled while zero or one row is selected and is disabled once more than
        // one is selected; the removal handler checks only the first selected row.
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener()
        {
           @Override
            public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent)
           {
                boolean haveOneSelect = table.getDataBox().getSelectionModel().size()>1;
                if (haveOneSelect) 
                {
                    btnDelete.setEnabled(false);
                }
                else
                {
                    btnDelete.setEnabled(true);
                }
           }
        });
        // Lets the user type names straight into rows added by the Add button.
        table.setEditable(true);

        //外币账户
        cbFrgCurrencyAcc.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                cbAuditFrgCurrency_actionPerformed(e);
            }

        });

        btnAdd.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e)
            {
                btnAdd_actionPerformed(e);
            }
        });

        btnDelete.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e)
            {
                btnRemove_actionPerformed(e);
            }
        });

        txtAccountNumber.setColumns(35);
    }
    /**
     * Adds a new row keyed by the account number now in the form and the client's language code;
     * the name itself is then typed into the table.
     */
    void btnAdd_actionPerformed(ActionEvent e)
    {
        MultiLanguageAccountsChartVO vo = new MultiLanguageAccountsChartVO();
        vo.setPk(new MultiLanguageAccountsChartPK(txtAccountNumber.getText(),ClientContext.getLanguageCode()));
        table.addElement(vo);
    }
    /**
     * Removes the selected row unless its language matches the company system language, compared
     * case-insensitively. That row has to stay. This reads the first selected element and does
     * nothing when no row is selected.
     */
    void btnRemove_actionPerformed(ActionEvent e)
    {
        // With nothing selected it returns before asking for the company language.
        if (table.getDataBox().getSelectionModel().size() == 0)
        {
            return;
        }
        Element element = (Element) table.getDataBox().getSelectionModel().getAllSelectedElement().get(0);
        MultiLanguageAccountsChartVO multiACCCT = (MultiLanguageAccountsChartVO) element.getUserObject();
        String systemLanguage = CompanySettingServerActionManager.getInstance().getCompanySystemLanguage();
        // Compares case-insensitively, so a row stored as "en" matches a system language "EN" and
        // is kept.
        if(systemLanguage.equalsIgnoreCase(multiACCCT.getPk().getLanguage()))
        {
            ClientUtil.showMessage(this,AccountingUtil.getString("ChartOfAccountsItemEditUI.CanNotDeleteSystemLanguageDescription"));
        }
        else
        {
            table.getDataBox().removeSelectedElements();
        }
    }
    /**
     * The audit box is enabled only while foreign currency is checked, and unchecking foreign
     * currency also clears any audit tick.
     */
    void cbAuditFrgCurrency_actionPerformed(ActionEvent e)
    {
        cbAuditFrgCurrency.setEnabled(cbFrgCurrencyAcc.isSelected());
        if(cbFrgCurrencyAcc.isSelected() == false){
            cbAuditFrgCurrency.setSelected(false);
        }
    }
    public void setVO(AccountsChartVO vo)
    {
        this.vo = vo;
        // Loads balance-sheet or profit-and-loss categories according to the entry's type; this
        // must run before a category is selected further down.
        txtCategory.initData( ChartOfAccountTypeComboBox.isBalanceSheet(vo.getAccountType()) , true );
        txtAccountNumber.setText(vo.getAccountNumber());

        cbAccountType.setSelectedItem(vo.getAccountType());
        cbDebitCredit.setSelectedItem(vo.getDebitOrCredit());
        // A stored "Y" in either case shows YES; "N", null or any other value shows NO.
        cbDeductible.setSelectedItem("Y".equalsIgnoreCase(vo.getDeductable()) ? "YES" : "NO");
        txtLevel.setText(vo.getLevel());
        txtSubAccountOf.setText(vo.getUpLevelAccount());
        //----------二级科目的显示----------------------------------------------------------------
        cbSubType.setSelectedItem(vo.getAccountSubType());

        if(vo.isActive()){
            cbActive.setSelected(true);
        }else{
            cbActive.setSelected(false);
        }

        if(vo.isForeignCurrencyAcc()){
            cbFrgCurrencyAcc.setSelected(true);
        }else{
            cbFrgCurrencyAcc.setSelected(false);
        }


        cbAuditFrgCurrency.setEnabled(cbFrgCurrencyAcc.isSelected());

        // This loads the stored audit flag without checking the foreign-currency box. The audit
        // box's enabled state is refreshed just above.
        if(vo.isAuditForeignCurrency()){
            cbAuditFrgCurrency.setSelected(true);
        }else{
            cbAuditFrgCurrency.setSelected(false);
        }

        //--------------多语言---------------------------
        table.installTableData(vo.getMultiLanuageDescription());

        // Fetches the category through the same balance-sheet test used to fill the list, so it
        // comes from the kind of list that was loaded; a server error is shown to the user.
        if (vo.getCategoryId() != null)
        {
            try {
                //---- balance sheet
                //---- to handle category init

                if ( ChartOfAccountTypeComboBox.isBalanceSheet(vo.getAccountType()) )
                {
                    AccountsChartCategoryVO categoryVO =  AccountingServerActionManager.getInstance().getAccountsChartCategoryForBalanceSheetByPk(vo.getCategoryId());
                    txtCategory.setSelectedAccountsChartCategory( categoryVO );
                }
                else
                {
                    AccountsChartCategoryVO categoryVO =
                        AccountingServerActionManager.getInstance().getAccountsChartCategoryForProfitLossByPk(vo.getCategoryId());
                               txtCategory.setSelectedAccountsChartCategory( categoryVO );
                }
            }
            catch (ServerActionException ex) {
                ClientUtil.showException(this,ex);
            }
        }
        else
               txtCategory.setSelectedAccountsChartCategory( null );
              // Parses the stored level as an integer; for example, "1" is top-level and "2" is
              // not.
              boolean topLevel = Integer.valueOf(vo.getLevel()).intValue() == 1;

              // only top-level accounts, or QN sub-accounts of a China account, keep type and sub-type editable
              try{
                  // Looks up the parent account for every entry. Short-circuiting means its type
                  // is read only when the entry is below the top level and the company is a China
                  // account. A level-2 entry of a China company whose parent type starts with "QN"
                  // keeps both boxes editable; any other level-2 entry locks them.
                  AccountsChartVO subVO =  AccountingServerActionManager.getInstance().getAccountsChartByPk(vo.getUpLevelAccount());
                  if (!(topLevel || ( CompanySettingsUtil.isChinaAccount() && subVO.getAccountType().startsWith("QN") ))){
                      cbAccountType.setEnabled( false );
                      cbSubType.setEnabled( false );
                  }
              } catch (ServerActionException e1) {
                  ClientUtil.showException(e1);
              }

              // The category picker shows only for top-level accounts, but add still saves its
              // current selection, which setVO set from the fetched category or null.
              lbCategory.setVisible(topLevel);
              txtCategory.setVisible(topLevel);


    }

    @Override
    public boolean add() throws Exception {
        // Sub-type BANK or CASH is accepted only with account type "AC". For example, CASH with
        // any other type shows the message and returns false before the entry is changed or the
        // server is called.
        if (
                ( cbSubType.getSelectedItem().equals("BANK") ||
                  cbSubType.getSelectedItem().equals("CASH")
                ) &&
                ( !cbAccountType.getSelectedItem().equals("AC")
                )
            )
        {
            CommonUI.showMessage(this,AccountingUtil
                    .getString("ChartOfAccountsItemAddUI.accountTypemustbeACifitisCashorBankAcct"));
            return false;
        }
        // From here the form is copied into the entry given to setVO, including the level, account
        // number and parent-account text as shown.
        vo.setAccountNumber( txtAccountNumber.getText() );
        vo.setAccountType( cbAccountType.getSelectedType() );
        vo.setDebitOrCredit(cbDebitCredit.getSelectedItem().toString());
        // getValue true is stored as "Y" and false as "N", the reverse of the mapping in setVO.
        vo.setDeductable( cbDeductible.getValue() ? "Y" : "N" );
        vo.setLevel( txtLevel.getText() );
        vo.setUpLevelAccount( txtSubAccountOf.getText() );
        vo.setAccountSubType( cbSubType.getSelectedItem().toString() );
        AccountsChartCategoryVO categoryVO = txtCategory.getSelectedAccountsChartCategory();

        // A null selection clears the category id instead of keeping the old one.
        if(categoryVO != null){
            vo.setCategoryId(categoryVO.getIi());
        }else{
            vo.setCategoryId(null);
        }
        if(cbActive.isSelected()){
            vo.setActive(true);
        }else{
            vo.setActive(false);
        }

        if(cbFrgCurrencyAcc.isSelected()){
            vo.setForeignCurrencyAcc(true);
        }else{
            vo.setForeignCurrencyAcc(false);
        }

        // Audit is stored true only when both boxes are checked, so an audit tick without foreign
        // currency saves as false.
        if(cbFrgCurrencyAcc.isSelected() && cbAuditFrgCurrency.isSelected()){
            vo.setAuditForeignCurrency(true);
        }else{
            vo.setAuditForeignCurrency(false);
        }

        //-----------多语言保存---------------------------------------
        vo.getMultiLanuageDescription().clear();
        Set<MultiLanguageAccountsChartVO> s = table.getAllObject();
        vo.getMultiLanuageDescription().addAll(s);

        // A server failure leaves add through its exception after the entry object has already
        // been changed.
        AccountingServerActionManager.getInstance().updateAccountsChart( vo );
        // Runs only after the update returns, so cached account lists are dropped once the change
        // is saved.
        AccountPickPane.clearCache();
        return true;

    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        return null;
    }
}
