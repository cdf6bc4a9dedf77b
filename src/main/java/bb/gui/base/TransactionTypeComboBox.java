/*
 * A combo box of accounting transaction types. The items are loaded by reflection from a static
 * `getTransactionType(boolean)` on a GL action manager class inside the main GUI package. It holds
 * `AccountingTransactionTypeVO` items but talks to callers in type-code strings: `getSelectedItem`
 * returns the code, and `setSelectedItem` accepts a code and finds the matching item. The renderer
 * shows the code followed by a translated description.
 */
package bb.gui.base;

import bb.common.AccountingTransactionTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class TransactionTypeComboBox extends TComboBox{
	public TransactionTypeComboBox(){
		this(false);
	}
	public TransactionTypeComboBox(boolean showJType){
		super(getCollection(showJType).toArray());
		setPreferredSize(new Dimension(30, 20));
		setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index,
                        isSelected, cellHasFocus);
                if(value instanceof AccountingTransactionTypeVO){
                	AccountingTransactionTypeVO vo = (AccountingTransactionTypeVO)value;                		
	                // The label key is "GLType." plus the description with spaces removed; "Sales
	                // Invoice", for example, becomes "GLType.SalesInvoice". Type "J" is drawn in
	                // red, and an empty code renders as a single blank.
	                if(!vo.getTransactionType().isEmpty()){                	
	                	setText(vo.getTransactionType()+" "+AccountingUtil.getString("GLType."+vo.getDescription().replaceAll(" ", "")));
	                	if(vo.getTransactionType().equals("J")){
	                		setForeground(Color.red);
	                	}
	                }else{
	                	setText(" ");
	                }                	
                }else if(value instanceof String){
                	String type = (String)value;
                	for(Object obj : getCollection(showJType)){
                		AccountingTransactionTypeVO vo = (AccountingTransactionTypeVO)obj;	                	
	                	if(vo.getTransactionType().equalsIgnoreCase(type)){
	                		setText(vo.getTransactionType()+" "+AccountingUtil.getString("GLType."+vo.getDescription().replaceAll(" ", "")));
	                		break;
	                	}
                	}	                	
                }		               

                return this;
            }
		});
	}
	/**
	 * Whatever height the superclass reports is kept, but the width is always forced to 150.
	 */
	public Dimension getPreferredSize(){
		Dimension size = super.getPreferredSize();
		size.width = 150;
		return size;
	}
	public Object getSelectedItem(){
		AccountingTransactionTypeVO vo = (AccountingTransactionTypeVO)super.getSelectedItem();
		if(vo != null) return vo.getTransactionType();
		return null;
	}
	
	/**
	 * A string is matched case-insensitively against each item's code. If none matches, the
	 * selection stays unchanged. Any other object is passed straight to the superclass.
	 */
	public void setSelectedItem(Object anObject){
		if(anObject instanceof String){
			String type = (String)anObject;
			for(int i=0; i<getItemCount(); i++){
				AccountingTransactionTypeVO vo = (AccountingTransactionTypeVO)getItemAt(i);
				if(vo.getTransactionType().equalsIgnoreCase(type)){
					super.setSelectedItem(vo);
					return;
				}
			}
		}else
			super.setSelectedItem(anObject);
	}
	
	private static Collection getCollection(boolean showJType){
		String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.gl.GLActionManager";
		Collection collection = null;
		Class clazz;
		try {
			clazz = Class.forName(className);
			
			Method m = clazz.getMethod("getTransactionType", boolean.class);

			// The method is static, so the receiver passed to `invoke` is ignored. On any failure
			// the exception is shown and null is returned.
			collection = (Collection) m.invoke(clazz, showJType);
			
		
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		return collection;
	}
}
