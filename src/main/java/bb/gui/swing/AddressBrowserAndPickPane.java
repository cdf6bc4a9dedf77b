/*
 * A panel that shows an ID in a text field, with a browse button that opens the card for that ID.
 * Optionally it also has a ButtonAddressChoose picker tied to the same field. The boolean
 * constructors add the picker only when the field is editable. The int constructors always use a
 * must-input field, always add the picker, and listen to the document so that each text change
 * calls updateType. updateType looks the ID up on the server and adopts the record's type. That
 * type then steers checkInput, the warning text, and the card the browse button opens.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 这个控件不支持多选，任何时候都是单选
 * 
 *
 */
public class AddressBrowserAndPickPane extends JPanel {
	private JTextField  textField;
    /**
     * Null when the pane was built with isEdit false, in which case getButton returns null.
     */
    private ButtonAddressChoose button;

    // 查看客商或员工卡片
    private BrowserButton btnBrowser   = new BrowserButton();
    // btnBrowser和button的容器,GridLayout使两者高度相同
    private JPanel        btnPane      = new JPanel(new GridLayout());
    /**
     * Starts as the constructor's type and can be replaced by updateType after a successful
     * lookup.
     */
    private String          type = Constant.CVAddressType.CUSTOMER;
    private String[]        types= null;
    /**
     * When true, IDs that are not found as addresses open an employee card instead.
     */
    private boolean isIncludeEmp = false; //是否包括员工

    /**
     * The no-argument, String and boolean constructors all chain down to the three-argument form.
     * The defaults are read-only, CUSTOMER and no types.
     */
    public AddressBrowserAndPickPane() {
        this(false);
    }

    public AddressBrowserAndPickPane(String type) {
        this(false, type);
    }

    public AddressBrowserAndPickPane(boolean isEdit) {
        this(isEdit, Constant.CVAddressType.CUSTOMER);
    }

    public AddressBrowserAndPickPane(boolean isEdit, String type) {
        this(isEdit, type, null);
    }
    
    public AddressBrowserAndPickPane(boolean isEdit, String type, String[] types) {
        this.setLayout(new BorderLayout());
        // 定义文本框
        textField = new JTextField();
        textField.setEditable(isEdit);
        this.add(textField, BorderLayout.CENTER);
        this.add(btnPane,BorderLayout.EAST);
        btnPane.add(btnBrowser);
        this.type = type;
        this.types= types;

        if(isEdit) {
            // A single type builds a one-type picker. A types array builds a multi-type picker and
            // takes precedence over type.
            if(types==null){
        	    button = new ButtonAddressChoose(false,type);
            }else{
        	    button = new ButtonAddressChoose(false,types);
            }
            // Hands the text field to the picker so it and the panel share one field.
            button.setTxtComponent(textField);
            btnPane.add(button);
        }

        btnBrowser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showCustomerVendorAddress();
            }
        });
    }
    
    // 必填输入框，始终可编辑并带选择按钮
    public AddressBrowserAndPickPane(int isMustInput) {
        this(isMustInput, Constant.CVAddressType.CUSTOMER);
    }
    public AddressBrowserAndPickPane(int isMustInput, String type) {
        this(isMustInput, type, null);
    }
    /**
     * Unlike the boolean form, this always builds the picker and keeps the field editable.
     */
    public AddressBrowserAndPickPane(int isMustInput, String type, String[] types) {
        this.setLayout(new BorderLayout());
        // 定义文本框
        textField = BB2InPutTextFactory.getInPutMustTextField();
        textField.setEditable(true);
        this.add(textField, BorderLayout.CENTER);
        this.add(btnPane,BorderLayout.EAST);
        btnPane.add(btnBrowser);
        this.type = type;

        if(types!=null){
    	  button = new ButtonAddressChoose(false,types);
        }
        else
      	  button = new ButtonAddressChoose(false,type);
      	
        button.setTxtComponent(textField);
        btnPane.add(button);

        btnBrowser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showCustomerVendorAddress();
            }
        });
        
        // Every insert, remove or attribute change reruns updateType. Each keystroke therefore
        // triggers a server lookup that may change type.
        textField.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                updateType();
            }
            public void insertUpdate(DocumentEvent e) {
                updateType();
            }
            public void removeUpdate(DocumentEvent e) {
                updateType();    
            }
        });
    }
    
    /**
     * 显示客商或员工卡片
     */
    private void showCustomerVendorAddress() {
        // The card manager class is resolved by name under the main GUI package and invoked
        // through reflection, with the class object as the invocation target.
        String className = AbstractMainUI.getInstance().getGUIMainPackage()
                + ".addr.cv.CVAddressActionManager";
        try {
            // Checks the text against ALL address types. The employee card opens only when
            // employees are included and this check fails.
            boolean isAddressId = CVAddressActionManager.isAddressExistent(
                                         getText(), Constant.CVAddressType.ALL);
            if (isIncludeEmp && !isAddressId) {
                EmployeeActionManager.showEmployeeCard(this, getText());
            } else {
                Class clazz = Class.forName(className);
                Method m = clazz
                        .getMethod("showCustomerVendorAddress", new Class[] {
                                Component.class, String.class, boolean.class,
                                String.class });
                m.invoke(clazz, new Object[] { this, getText(), false, type });
            }

        } catch (Exception e) {
            // Reflection failures and lookup errors are both reported through
            // ClientUtil.showException, and no card opens.
            ClientUtil.showException(e);
        }
    }

    public String getText() {
        return textField.getText();
    }

    public void setText(String str) {
        textField.setText(str);
        
        // The browse button is enabled only when text is set here with a non-empty value. Typing
        // in the field does not change its enabled state.
        btnBrowser.setEnabled(!ClientUtil.stringIsEmpty(str));
        // For panes with the document listener, setText also fires that listener, so the lookup
        // can run more than once per call.
        updateType();
    }

    public JTextField getTxtTextField() {
        return textField;
    }

    public JButton getButton() {
        return button;
    }
    
    /**
     * @return the type
     */
    public String getType() {
        return this.type;
    }
    
    /**检查输入框的客商是否存在
     * @return
     */
    public boolean checkInput() {
        // With separate customer/vendor addresses, the check depends on type: CUSTOMER checks
        // customers, VENDOR checks vendors, and any other value checks departments. Otherwise a
        // single combined address check is used.
        String id = getText();
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            if(type.equals(Constant.CVAddressType.CUSTOMER)){
                return CVAddressActionManager.isCustomerExistent(id);
            }else if(type.equals(Constant.CVAddressType.VENDOR)){
                return CVAddressActionManager.isVendorExistent(id);
            }else{
                return CVAddressActionManager.isDepartmentExistent(id);
            }
        }else{
            return CVAddressActionManager.isAddressExistent(id);
        }
    }
    
    /*
     * 检查输入，不存在时产生弹出框
     */
    public boolean checkInputWithNote() {
        // On a missing ID this shows a type-specific message and returns focus to the text field
        // before reporting false.
        boolean exist = checkInput();
        if (!exist) {
            CommonUI.showMessage(this, getNoteText(getText()));
            requestFocus();
        }
        return exist;
    }
    
    /**
     * Chooses the message key with the same branching as checkInput, and formats it with the
     * current field text.
     */
    private String getNoteText(String input) {
        String addrLabel = "";
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                addrLabel = AddressUtil.getString("CVAddressActionManager.customerid", getText());
            }
            else if (type.equals(Constant.CVAddressType.VENDOR)) {
                addrLabel = AddressUtil.getString("CVAddressActionManager.vendorid", getText());
            }
            else {
                addrLabel = AddressUtil.getString("CVAddressActionManager.departmentid", getText());
            }
        }
        else {
            addrLabel = AddressUtil.getString("CVAddressActionManager.addressid", getText());
        }
        return addrLabel;
    }
    
    /**
     * Read only by showCustomerVendorAddress when the browse button is pressed.
     */
    public void setIncludeEmp(boolean isIncludeEmp) {
        this.isIncludeEmp = isIncludeEmp;
    }
    
    /**
     * 根据输入的编号更新type属性
     */
    private void updateType(){
        // Uses the same branching on type as checkInput. A vendor lookup runs only with the
        // FIND_VENDOR_ADDRESS permission; without it cva stays null and type is unchanged.
        try {
            String id=textField.getText();
            CustomerVendorAddressVO cva = null;
            if(CompanySettingsUtil.isSeparateCVAddress(this)){
                if(type.equals(Constant.CVAddressType.CUSTOMER)){
                    cva = AddressServerActionManager.getInstance().getCustomerById(id);
                }else if(type.equals(Constant.CVAddressType.VENDOR)){
                    if(PermissionPanel.containPermission("FIND_VENDOR_ADDRESS")){
                        cva = AddressServerActionManager.getInstance().getVendorById(id);
                    }
                }else{
                    cva = AddressServerActionManager.getInstance().getDepartmentById(id); 
                }
            }else{
                cva = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
            }
            if(cva != null){
                // Adopts the record's type unless it is an empty string. For example, type
                // CUSTOMER and a record typed VENDOR leave type as VENDOR, and later lookups then
                // branch on VENDOR.
                type = !("".equals(cva.getType()))?cva.getType():type;
            }
            
        } catch (ServerActionException e) {
            // On a server error the message is shown and type keeps its previous value.
            ClientUtil.showException(e);
        }
    }
}
