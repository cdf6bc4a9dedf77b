/*
 * A panel made of a text field, a ButtonAddressChoose picker that writes into that field, and a
 * delete button that clears it and starts hidden. Each constructor first settles the text field
 * kind (plain, must-input or caller-supplied), the type or types, and the manufacturer flag, then
 * calls init, which builds the picker from those fields. Multi-select is switched on afterwards
 * through setCanSelectedMultiple, which needs the picker to exist. getValue and setValue switch
 * between a String and a String array by that flag. checkInput and checkInputWithNote validate the
 * entered ID on the server according to type.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddressBrowserPickPane extends JPanel implements HomePageBrowsePane,CloneableComonent{
        
	protected JTextField textField ;
	/**
	 * Read only by init, where it is passed to the picker's constructor.
	 */
	private boolean isMfr = false;
    private ButtonAddressChoose button;
    private boolean canSelectedMultiple=false;
    private String type = Constant.CVAddressType.CUSTOMER;
    /**
     * Hidden by init. Callers can reveal it through getDeleteButton, and cloneComponent copies its
     * visibility.
     */
    private DeleteButton btnDelete = new DeleteButton();
    
    /**
     * If non-null when init runs, the picker is built from these types instead of type.
     */
    String[] types=null;
    
    /**
     * Defaults to an editable field, no manufacturer flag and type CUSTOMER.
     */
    public AddressBrowserPickPane(){
        this(true, false);
    }
    
    public AddressBrowserPickPane(String type){
        this(true, false,type);
    }
    
    public AddressBrowserPickPane(String[] types){
    	this.types = types;
    	textField = new JTextField();
        init(true);
    }
    
    /**
     * The caller's field is used as-is but init(false) makes it read-only.
     */
    public AddressBrowserPickPane(JTextField textField){
        this.textField=textField;
        init(false);
    }

    public AddressBrowserPickPane(int isMustinput){
    	textField = BB2InPutTextFactory.getInPutMustTextField();
        init(true);
    }
    
    public AddressBrowserPickPane(int isMustinput,String type){
    	textField = BB2InPutTextFactory.getInPutMustTextField();
    	this.type = type;
        init(true);
    }
    
    public AddressBrowserPickPane(int isMustinput,String[] types){
    	textField = BB2InPutTextFactory.getInPutMustTextField();
    	this.types = types;
        init(true);
    }
    
    public AddressBrowserPickPane(boolean isEdit, boolean isMfr){	
        textField = new JTextField();
        this.isMfr = isMfr;
        init(isEdit);
    }
    
    public AddressBrowserPickPane(boolean isEdit, boolean isMfr,
                                  String type){
        textField = new JTextField();
        this.isMfr = isMfr;
        this.type = type;
        init(isEdit);
    }
    
    /**
     * The flag is applied after init because setCanSelectedMultiple calls into the picker, which
     * init creates.
     */
    public AddressBrowserPickPane(boolean canSelectedMultiple){
    	textField = new JTextField();
        init(true);
        setCanSelectedMultiple(canSelectedMultiple);
    }
    
    public AddressBrowserPickPane(boolean canSelectedMultiple,String type){
        textField = new JTextField();
        this.type = type;
        init(true);
        setCanSelectedMultiple(canSelectedMultiple);
    }
    
    /**
     * Keeps the pane and the picker in the same mode. The tooltip is shown only in multi mode.
     */
    public void setCanSelectedMultiple(boolean canSelectedMultiple){
        this.canSelectedMultiple=canSelectedMultiple;
        button.setCanSelectedMultiple(canSelectedMultiple);
        // 如果多选时提示相关信息
        textField.setToolTipText(canSelectedMultiple ? 
                GeneralUtil.getString("AddressBrowserPickPane.ToolTip") : "");
    }
    
    /**
	 * @return the canSelectedMultiple
	 */
	public boolean canSelectedMultiple() {
		return canSelectedMultiple;
	}

	public DeleteButton getDeleteButton(){
    	return btnDelete;    	
    }
	
    /**
     * Builds the copy through the types constructor when types is set, otherwise through the type
     * constructor. The multi flag is copied before setValue so that an array value is joined
     * rather than stringified. Editability, delete-button visibility and column width are copied
     * last, overriding the constructor defaults.
     */
    public JComponent cloneComponent() {
        AddressBrowserPickPane result = null;
        if(types!=null){
        	result = new AddressBrowserPickPane(types);
        }else{
        	result = new AddressBrowserPickPane(type);
        }
        result.setCanSelectedMultiple(canSelectedMultiple);
        result.setValue(getValue());
        result.setType(type);
        // 是否允许编辑
        result.getTextField().setEditable(getTextField().isEditable());
        // 是否删除
        result.btnDelete.setVisible(btnDelete.isVisible());
        // 文本框长度
        result.getTextField().setColumns(getTextField().getColumns());
        
        return result;
    }
    
    private void init(boolean isEdit) {
    	this.setLayout(new BorderLayout());
    	if(types==null){
    	    button = new ButtonAddressChoose(isMfr,type);
	    }else{
        	button = new ButtonAddressChoose(isMfr,types);
	    }
    	// For constructors that enable multi-select later, this is still false here.
    	button.setCanSelectedMultiple(canSelectedMultiple);
        textField.setEditable(isEdit);
        // Sets a small default preferred width. cloneComponent copies whatever width is set later.
        textField.setColumns(5);        
        this.add(textField,BorderLayout.CENTER);
        
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        buttonPane.add(button);
        buttonPane.add(btnDelete);
        btnDelete.setText(""); // 不显示文字
        this.add(buttonPane,BorderLayout.EAST);
        button.setTxtComponent(textField);
        // The delete button starts hidden.
        btnDelete.setVisible(false);
        btnDelete.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
				textField.setText("");
			}
        });
    }
    
    /**
     * Returns a String[] from getTexts in multi mode and the raw text otherwise, matching what
     * setValue expects.
     */
    public Object getValue() {
    	if(canSelectedMultiple()){
    		return getTexts();
    	}else{
    	    return getText();
    	}
    }
    

    /**
     * In multi mode the value must be a String array. Null leaves the text unchanged, and
     * {"A","B","C"} becomes "A,B,C".
     */
    public void setValue(Object value) {		
    	if(canSelectedMultiple){
    		String text="";
    		
    		String[] str = (String[])value;
    		if(str==null)
    			return ;
    		int len = str.length;
    		for(int i=0;i<len;i++){
    			if(i==len-1)
    				text+=str[i];
    			else
    			    text+=str[i]+",";
    		}
    		textField.setText(text);
    	}else{
    		// In single mode a null value becomes the text "null" through string concatenation.
    		textField.setText(value+"");
    	}
    }
    
    public JTextField getTextField() {
        return textField;
    }

    public JButton getButton(){
        return button;
    }
    
    public void setText(String str){
        textField.setText(str);
    }
    
    public String getText(){
        return textField.getText();
    }
    
    
	/**
	 * @param b 是否可编辑
	 */	
	public void setEditable(boolean b){
		// Locks the picker along with the field. The delete button's state is left as it is.
		textField.setEditable(b);
		button.setEnabled(b);
	}
    
	/**
	 * @return the texts
	 */
	public String[] getTexts() {
		// Splits on commas without trimming. Trailing empty parts are dropped by String.split, so
		// "A,B," gives {"A","B"}.
		String sID = textField.getText();
        if(ClientUtil.isNullObject(sID))
            return new String[0];
        String[] ids = sID.split(",");
        return ids;
	}
	
	/**
	 * 设置客商名称，ButtonAddressChoose用来在选取客商时自动填写文本
	 * @param txtName 输入客商名称的JTextField
	 */
	public void setNameComponent(JTextField txtName) {
		button.setNameComponent(txtName);
	}
	
    public void selectAll(){
    	this.textField.selectAll();
    }
    
    public void requestFocus(){
        this.textField.requestFocus();
    }
    
    public void setType(String type){
        this.type = type;
    }
    
    public String getType(){
        return type;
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
        // before returning false.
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
    
    public String[] getTypes() {
        return types;
    }
    
    /**
     * Only stores the array. The picker keeps whatever it was built with in init, but
     * cloneComponent uses the new value.
     */
    public void setTypes(String[] types) {
        this.types = types;
    }
    
}
