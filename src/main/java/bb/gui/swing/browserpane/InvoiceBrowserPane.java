/*
 * Multiple-value browser pane whose detail action opens an AR invoice for the given text. The
 * action manager class is looked up by reflection under the GUI main package reported at run time.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.MultipleBrowserPane;

import java.awt.Component;
import java.lang.reflect.Method;

public class InvoiceBrowserPane extends MultipleBrowserPane
{
    public InvoiceBrowserPane()
    {
        this(false);
    }
    
    public InvoiceBrowserPane(boolean editable)
    {
        super(editable);
    }
    
    protected void showDetail(String text)
    {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.ar.ARInvoiceActionManager";
        
        try
        {
            // The class is resolved by name at run time. Any failure, including an exception
            // raised inside showARInvoice and wrapped by reflection, ends in
            // ClientUtil.showException.
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showARInvoice", new Class [] {Component.class, String.class});
            m.invoke(clazz, new Object [] {this, text});
        }
        catch (Exception e)
        {
            ClientUtil.showException (e);
        }
    }
}
