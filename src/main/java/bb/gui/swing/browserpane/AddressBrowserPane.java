/*
 * A browser pane for an address: on each action it loads an address action manager by name at
 * runtime and asks it to show the address keyed by the pane's text, for the address type this pane
 * holds.
 */
package bb.gui.swing.browserpane;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

public class AddressBrowserPane extends BrowserPane {
	/**
	 * Address type passed on every click; both constructors set it before init runs.
	 */
	String type = Constant.CVAddressType.CUSTOMER;
	public AddressBrowserPane() {
		this(Constant.CVAddressType.CUSTOMER);
	}
	
	public AddressBrowserPane(String type){
		this.type = type;
		init();
	}
	
	private void init(){
		// The text is checked only once, at construction, so the button starts disabled if the
		// pane has no text at that moment.
		if (ClientUtil.isNullObject(this.getText())) {
			this.getButton().setEnabled(false);
		}
		
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The class name is built from the main UI's package on each click, so any failure
				// (class or method not found, or an error thrown by the call) lands in the catch
				// and is shown to the user.
				String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".addr.cv.CVAddressActionManager";
				try{
		    		Class clazz = Class.forName(className);
		    		Method m = clazz.getMethod("showCustomerVendorAddress", new Class[]{Component.class,String.class,boolean.class,String.class});
		    		m.invoke(clazz, new Object[]{AddressBrowserPane.this, AddressBrowserPane.this.getText(),false, AddressBrowserPane.this.type});
		    	} catch (Exception ex) {
		    		ClientUtil.showException(ex);
		    	}
			}
		} );
	}

	
}
