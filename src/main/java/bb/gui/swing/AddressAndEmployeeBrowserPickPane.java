/*
 * A panel that pairs a text field with a pick button. The button opens a PickerUI that offers
 * customer/vendor address targets plus an employee target, and the chosen IDs are written into the
 * text field. In single-select mode a pick replaces the text. In multi-select mode the picked IDs
 * are joined with commas and appended to what is already there. getValue and setValue convert
 * between the field text and either a String or a String array, depending on canSelectedMultiple.
 * cloneComponent relies on that pair to copy the current value into a new pane built with the same
 * settings.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.picker.EmployeeTarget;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 是否可以多选由canSelectedMultiple控制，默认这个控件为单选
 * 
 *
 */
public class AddressAndEmployeeBrowserPickPane extends JPanel implements HomePageBrowsePane,CloneableComonent{
    
	protected JTextField textField = new JTextField();
    private BrowserButton button = new BrowserButton();
    /**
     * Used for the single address target only when types is null or empty.
     */
    private String type = Constant.CVAddressType.CUSTOMER;
    /**
     * Only the constructors set this flag. It decides the picker's selection mode, how the pick is
     * written to the field, and which form getValue and setValue use.
     */
    private boolean canSelectedMultiple=false;
    
    /**
     * When non-empty, this takes the place of type when the click handler builds the picker
     * targets.
     */
    private String[] types=null;
    
    public AddressAndEmployeeBrowserPickPane(){
        init();    
    }
    
    public AddressAndEmployeeBrowserPickPane(String type){
        this.type=type;
        init();    
    } 
    public AddressAndEmployeeBrowserPickPane(boolean canSelectedMultiple,String type){
        this.type=type;
        this.canSelectedMultiple=canSelectedMultiple;
        init();    
    } 
    
    public AddressAndEmployeeBrowserPickPane(boolean canSelectedMultiple,String[] types){
        this.types=types;
        this.canSelectedMultiple=canSelectedMultiple;
        init();    
    } 
    
    public AddressAndEmployeeBrowserPickPane(boolean canSelectedMultiple,String type,String[] types){
        this.type=type;
        this.types=types;
        this.canSelectedMultiple=canSelectedMultiple;
        init();    
    } 
    
    /**
     * Passes all three settings to the full constructor, then round-trips the value through
     * getValue and setValue. In multi mode the text "A,B" becomes {"A","B"} and is joined back to
     * "A,B".
     */
    public AddressAndEmployeeBrowserPickPane cloneComponent() {
        AddressAndEmployeeBrowserPickPane result = 
            new AddressAndEmployeeBrowserPickPane(canSelectedMultiple,type,types);
        result.setValue(getValue());
        return result;
    }
    
    private void init() {
        TableLayoutEx tableLayout = new TableLayoutEx(new double[]{-1,-2},new double[]{-2});
        this.setLayout(tableLayout);
        this.add(textField,"0,0");
        this.add(button,"1,0");
        button.setIcon(IconStore.PICK_PN_ICON);
        button.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                PickerTarget[] targets = null;
                // With types {C,V} and separate customer/vendor addresses this builds three
                // targets: two address targets, then the employee target at index types.length.
                // Without separate addresses, one ALL address target replaces the per-type ones.
                if(types != null && types.length > 0){
                    if(CompanySettingsUtil.isSeparateCVAddress(
                            AddressAndEmployeeBrowserPickPane.this)){
                        targets = new PickerTarget[types.length+1];
                        for(int i=0;i<types.length;i++){
                            targets[i]= new CVAddressTarget(types[i]);
                        }
                        targets[types.length] = new EmployeeTarget();
                    }else{
                        targets = new PickerTarget[]{
                               new CVAddressTarget(Constant.CVAddressType.ALL),
                               new EmployeeTarget()
                        };
                    }
                }else{
                    targets = new PickerTarget[]{
                           new CVAddressTarget(type),
                           new EmployeeTarget()
                    };
                }
                // The picker is owned by the button's window, and its selection is read as soon as
                // setVisible returns.
                PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(
                        AddressAndEmployeeBrowserPickPane.this.button), 
                         targets,canSelectedMultiple);
                ui.setVisible(true);
                if(canSelectedMultiple){
                    // In multi mode the selection is a List. Null or empty leaves the field as it
                    // was.
                    List ids = (List)ui.getSelectedObject();
                    if(ids==null||ids.isEmpty()){
                        return ;
                    }
                    Iterator it = ids.iterator();
                    String text = textField.getText();
                    String ss="";
                    while(it.hasNext()){
                        Object obj = it.next();
                        // An address VO contributes its id, and any other object contributes its
                        // string form through concatenation.
                        if(obj instanceof CustomerVendorAddressInfoVO){
                            CustomerVendorAddressInfoVO info = 
                                (CustomerVendorAddressInfoVO)obj;
                            if(ss.isEmpty())
                                ss+=info.getId();
                            else
                               ss+=","+info.getId();
                        }else{
                            if(ss.isEmpty())
                                ss+=obj;
                            else
                                ss+=","+obj;
                        }
                    }
                    // Appends to the existing text without removing duplicates. For example, text
                    // "A1" plus picks E2 and E3 gives "A1,E2,E3".
                    if(text.isEmpty()){
                        text=ss;
                    }else{
                        text+=","+ss;
                    }
                    textField.setText(text);
                }else{
                   // In single mode a null selection keeps the old text. Otherwise the pick
                   // replaces the field text.
                   Object obj =  ui.getSelectedObject();
                   if(obj==null){
                       return ;
                   }
                   if(obj instanceof CustomerVendorAddressInfoVO){
                       CustomerVendorAddressInfoVO info = 
                           (CustomerVendorAddressInfoVO)obj;
                       textField.setText(info.getId());
                   }else{
                       // Any selection that is not an address VO is taken to be a String id.
                       String id = (String)(ui.getSelectedObject());
                       textField.setText(id);
                   }
                    
                }
               
            }
        });
    }
    
    /**
     * Returns a String[] from getTexts in multi mode and the raw text otherwise, matching what
     * setValue accepts.
     */
    public Object getValue() {
        if(canSelectedMultiple()){
        	return getTexts();
        }else{
        	return getText();
        }
    }


    public JTextField getTextField() {
        return textField;
    }

    public JButton getButton(){
        return button;
    }
    
    public void setText(String str){
        this.textField.setText(str);
    }
    
    public String getText(){
        return this.textField.getText();
    }
    
    public void selectAll(){
    	this.textField.selectAll();
    }
    
    public void requestFocus(){
        this.textField.requestFocus();
    }
	
	/**
	 * Splits on commas without trimming, so "A, B" gives "A" and " B". String.split drops trailing
	 * empty parts, so "A," gives {"A"}.
	 */
	public String[] getTexts() {
		String sID = textField.getText();
        if(ClientUtil.isNullObject(sID))
            return new String[0];
        String[] ids = sID.split(",");
        return ids;
	}

	/**
	 * In multi mode a String is written as-is and a String array is joined with commas, so
	 * {"A","B"} gives "A,B". A null value leaves the text unchanged. In single mode value+"" is
	 * used, so null writes the text "null".
	 */
	public void setValue(Object value) {
		if(canSelectedMultiple){
    		String text="";
    		if(value instanceof String){
    			text = value.toString();
    		}else{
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
    		}
    		textField.setText(text);
    	}else{
    		textField.setText(value+"");
    	}
	}
	
	/**
	 * @return the canSelectedMultiple
	 */
	public boolean canSelectedMultiple() {
		return canSelectedMultiple;
	}

	
    
}
