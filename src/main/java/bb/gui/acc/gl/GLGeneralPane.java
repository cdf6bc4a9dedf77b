/*
 * Builds the header form of a general-ledger voucher: category, sequence, date, attachment count,
 * transaction number and type, an address-or-employee ID with its resolved name, and a
 * description. The layout has five rows when chinaAccount is true and four rows, without the
 * category, sequence and attachment fields, otherwise. setVO fills every field from a
 * GeneralLedgerVO, remembers the loaded category, date and sequence text, and only then attaches
 * listeners so that a later date or category change calls changeSequence. changeSequence either
 * restores the remembered sequence or asks the category box to set a new one through the sequence
 * field linked to it in init.
 */
package bb.gui.acc.gl;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.TransactionTypeComboBox;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GLGeneralPane extends JPanel{
    JLabel lbID = new JLabel();
    JLabel lbDateofRecord = new JLabel();
    JLabel lbTransaction = new JLabel();
    JDatePicker txtDateOfRecord = new JDatePicker();
	JLabel lbTransactionType = new JLabel();
	
    JTextField txtTransactionNumber = new DisplayTextField();
    /**
     * The picker offers customer, vendor and department address types, yet setVO also accepts an
     * employee ID here and looks the name up either way.
     */
    AddressAndEmployeeBrowserAndPickPane txtID = new AddressAndEmployeeBrowserAndPickPane(new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT});
    BorderLayout borderLayout7 = new BorderLayout();
    JTextArea txtDescription = new JTextArea();
    JTextField txtName = new DisplayTextField();

    TransactionTypeComboBox txtTransType = new TransactionTypeComboBox(true);
    JLabel lbDecription = new JLabel();
    JPanel jPanel9 = new JPanel();
    JLabel lbName = new JLabel();
    JPanel jPanel10 = new JPanel();
    

    GeneralLedgerVO vo;
     
    /**
     * Set only in the constructor, before init reads it to pick the layout; setVO also reads it to
     * decide whether an approved voucher's category is locked.
     */
    boolean chinaAccount= false;
    
    GLCategoryComboBox txtGLCategory = new GLCategoryComboBox(false,false);
    NumberTextField txtAttachmentNum = new NumberTextField();
    NumberTextField txtSequence = new NumberTextField();
    
    /**
     * Defaults to the non-China layout and not-add mode.
     */
    public GLGeneralPane() {
        this(false,false);
    }
    /**
     * Spans the whole last row in both layouts; its text is set only by
     * txtTransType_actionPerformed.
     */
    JLabel jTypeWarn = new JLabel("");
    /**
     * When true, setVO leaves the category editable even for a voucher whose approval status is
     * not "NOT APPROVED".
     */
    private boolean isAdd = false;
    /**
     * oldCat, oldDate and oldSeqText are filled by setVO() and record the voucher as loaded.
     * changeSequence() uses them to restore the original sequence when the month and category are
     * set back.
     */
    private String oldCat = "";
    private Date oldDate = null;
    private String oldSeqText = "";
    
    
    /**
     * Both flags are assigned before init because init reads chinaAccount to choose the rows and
     * the fields it adds.
     */
    public GLGeneralPane(boolean chinaAccount , boolean isAdd) {
    	this.isAdd = isAdd;
        this.chinaAccount = chinaAccount;
        init();
    }

    /**
     * vo must not be null. Fields are filled before the two listeners are added at the end, so
     * loading the date and category here does not trigger changeSequence.
     */
    public void setVO(GeneralLedgerVO vo){
        this.vo = vo;
       
        txtDateOfRecord.setSelectedDate(vo.getTransactionDate());
        // The category box gets the voucher date before any sequence is generated below, so a new
        // sequence is based on that date.
        txtGLCategory.setTransactionDate(vo.getTransactionDate());
        oldCat = vo.getGlCategory();
        oldDate = vo.getTransactionDate();
        txtDescription.setText(ClientUtil.getStringWithoutNull(vo.getDescription()));
        txtID.setText(vo.getCustomerId());
        //ID可能是地址或员工
        boolean isAddressId = CVAddressActionManager.isAddressExistent(vo.getCustomerId());
        String customerName = "";
        if( !isAddressId)
        	customerName = EmployeeActionManager.getEmployeeName(vo.getCustomerId());
        else
        	customerName = CVAddressActionManager.getNameNotShowDia(vo.getCustomerId());
        //已批准的凭证在非增加界面不能再更改类别
        if(this.chinaAccount && (!vo.getApprovalStatus().equalsIgnoreCase("NOT APPROVED"))&& !isAdd)
        	txtGLCategory.setEnabled(false);
        txtName.setText(customerName);
        txtTransactionNumber.setText(vo.getTransactionNumber());
        txtTransType.setSelectedItem(vo.getTransactionType());
        
       	// Selecting the category here fires no sequence change yet, because the listeners are
       	// attached only further down.
       	txtGLCategory.setSelectedItem(vo.getGlCategory());
    	txtAttachmentNum.setText(ClientUtil.getNumberString(vo.getAttachmentNum()));
    	txtSequence.setText(ClientUtil.getNumberString( vo.getCategorySequence()));
    	// A stored sequence of 0 means the voucher has none yet, so the category box is asked to
    	// set one. Any exception, including a null sequence, is shown to the user and the load
    	// goes on.
    	try{
            if(vo.getCategorySequence().intValue() == 0)
            	txtGLCategory.setSequence();
        } catch (Exception e) {
        	ClientUtil.showException(e);
        }
    	// Captured after the possible generation above, so a voucher loaded with sequence 0
    	// remembers the generated value rather than "0".
    	oldSeqText = txtSequence.getText();
    	txtDateOfRecord.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				changeSequence();
			}});
        txtGLCategory.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
			changeSequence();
			}});
    }
    //如果日期和类别改变了， 则更改Sequence
    private void changeSequence(){
    	// Months are compared by their first day. For example, a voucher loaded on 15 March and
    	// moved to 28 March in the same category (ignoring case) gets oldSeqText back; moving it
    	// to 2 April or choosing another category generates a new sequence.
    	Date date= txtDateOfRecord.getDate();
	String cat = (String)(txtGLCategory.getSelectedItem());
    	Date oldMonthFirstDate = BB2Util.getMonthFirstDate(oldDate);
    	Date newMonthFirstDate = BB2Util.getMonthFirstDate(date);
    	//如果是同一个月份 并且是同类别没有改变，那么Sequence不会变了
    	if(oldMonthFirstDate.equals(newMonthFirstDate)&& cat.equalsIgnoreCase(oldCat)){
    		txtSequence.setText(oldSeqText);
    	}else{
	    	try{
	            // The new date goes to the category box before setSequence, so the sequence is
	            // computed for the newly chosen month.
	            txtGLCategory.setTransactionDate(txtDateOfRecord.getDate());
	            txtGLCategory.setSequence();
	        } catch (Exception ex) {
	        	ClientUtil.showException(ex);
	        }
    	}
    }

    private void init() {
        
    	
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);
        txtDescription.setRows(3);
        // Six columns alternate label and field, matching the even and odd column indexes used in
        // add(). China accounts need a fifth row for the extra category, sequence and attachment
        // line.
        double[] row=  new double[]{-2,-2,-2,-2};
        if (chinaAccount)row = new double[]{-2,-2,-2,-2,-2};
        TableLayoutEx layout = new TableLayoutEx(new double[]{-2, -1, -2, -1,-2,-1}, row, 5, 0);
        setLayout(layout);
       
        lbDecription.setText(AccountingUtil.getString("ExpenseAccountDetailUI.Description"));
   
        // The description label sits at the top of its own panel so it lines up with the first
        // line of the multi-row text area beside it.
        jPanel10.setLayout(new BorderLayout());
        jPanel10.add(lbDecription,BorderLayout.NORTH);
 
        if (chinaAccount){
	        add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory")), "0,0");
	        add(txtGLCategory,"1,0");
	        // Links the sequence field to the category box so the box can fill it. The field is
	        // read-only, so the user cannot change the sequence by hand.
	        txtGLCategory.setGLSeqTextField(txtSequence);
	        add(new JLabel(AccountingUtil.getString("GLHomePage.Sequence")),"2,0");
	        add(txtSequence,"3,0");
	        txtSequence.setEditable(false);

	        add(lbDateofRecord,"4,0");
	        add(txtDateOfRecord,"5,0");
	        add(new JLabel(AccountingUtil.getString("GLHomePage.AttachmentNum")), "0,1");
	        add(txtAttachmentNum,"1,1");
	        add(lbTransaction,"2,1");
	        add(txtTransactionNumber,"3,1");
	        add(lbTransactionType,"4,1");
	        add(txtTransType,"5,1");
	        add(lbID,"0,2");
	        add(txtID,"1,2");
	        add(lbName,"2,2");
	        // The name field stretches from column 3 to column 5.
	        add(txtName,"3,2,5,2");
	        add(jPanel10,"0,3,l,t");
            add(new JScrollPane(txtDescription),   "1,3,5,3");
            add(jTypeWarn,"0,4,5,4");
        }else{
           
	        // In this layout the category, sequence and attachment fields are never added to the
	        // panel, although setVO still fills them.
	        add(lbTransaction,"0,0");
	        add(txtTransactionNumber,"1,0");
	        add(lbTransactionType,"2,0");
	        add(txtTransType,"3,0");
	        add(lbDateofRecord,"4,0");
	        add(txtDateOfRecord,"5,0");
	        add(lbID,"0,1");
	        add(txtID,"1,1");
	        add(lbName,"2,1");
	        add(txtName,"3,1,5,1");
	        add(jPanel10,"0,2,l,t");
            add(new JScrollPane(txtDescription),   "1,2,5,2");
            add(jTypeWarn,"0,3,5,3");
        }

        lbTransaction.setText(AccountingUtil.getString("GLHomePage.Transaction"));
        // ID and date of record are the labels marked as required.
        lbID.setText(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ID")));
        lbName.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.Name"));
        lbDateofRecord.setText(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePage.DateofRecord")));
        lbTransactionType.setText(AccountingUtil.getString("GLHomePage.TransactionType"));
        
        txtTransType.addActionListener(new ActionListener() {

               public void actionPerformed(ActionEvent e) {
               		txtTransType_actionPerformed(e);
               }
          });
       
    }
    /**
     * Type "J" clears the warning row; any other selected type puts a text there.
     */
    void txtTransType_actionPerformed(ActionEvent e) {
        if(txtTransType.getSelectedItem().equals("J"))
        	jTypeWarn.setText("");
        else
            jTypeWarn.setText(AccountingUtil.getString(""));//warning 内容不确定
    }

    
}
