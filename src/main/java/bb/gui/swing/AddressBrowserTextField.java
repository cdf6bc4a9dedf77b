/*
 * A styled text field that, when clicked, opens the card for the ID in its text. It does this by
 * reflectively calling showCustomerVendorAddress on CVAddressActionManager under the main GUI
 * package, passing its current type.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;

import free.FreeUtil;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

public class AddressBrowserTextField extends HtmlStyleTextField{
    String type = Constant.CVAddressType.CUSTOMER;
    public AddressBrowserTextField(){
        this(Constant.CVAddressType.CUSTOMER);
    }
    public AddressBrowserTextField(String type){
        this.type = type;
        this.setColor(FreeUtil.ALL_UI_BACKGROUD_COLOR);
        setMouseListener( new MouseAdapter(){
            public void mouseClicked(MouseEvent e) {
                // The class name is built on each click, and any reflection or lookup failure is
                // reported instead of opening a card.
                String className=AbstractMainUI.getInstance().getGUIMainPackage()+".addr.cv.CVAddressActionManager";
                try {
                    Class clazz = Class.forName(className);
                    Method m = clazz.getMethod("showCustomerVendorAddress", new Class[]{Component.class,String.class,boolean.class,String.class});
                    m.invoke(clazz, new Object[]{AddressBrowserTextField.this,AddressBrowserTextField.this.getText(),false,AddressBrowserTextField.this.type});
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });
    }
    
    /**
     * Takes effect on the next click, because the mouse listener reads the field at click time.
     */
    public void setType(String type){
        this.type = type;
    }

}
