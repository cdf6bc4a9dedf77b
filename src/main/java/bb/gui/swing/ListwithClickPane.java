/*
 * A panel with a single-selection list built from a collection. Each row joins the chosen bean
 * properties of one object, separated by four spaces. Selecting a row writes the part before the
 * first separator into the given text field. getText reads back from that field.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListwithClickPane extends JPanel{
	private JScrollPane scrollPane;
	private JList list;
	private JTextField textField;
	private JPanel panel_1= new JPanel();
	private BorderLayout borderLayout = new BorderLayout();
	private JPanel panel = new JPanel();
	/**
	 * Holds the joined display strings, not the objects themselves.
	 */
	private DefaultListModel modelAll = new DefaultListModel();
	
	Collection collection;

	/**
	 * Used both to join property values and to cut the selected row back to its first value.
	 */
	private static String KONGGE = "    ";
	
	public ListwithClickPane(Collection collection, String[] propertyName, JTextField textField) {
		BorderLayout borderLayout_1 = new BorderLayout();
		borderLayout_1.setVgap(10);
		setLayout(borderLayout_1);
		
		panel.setLayout(new BorderLayout());
		add(panel);
		scrollPane= new JScrollPane();
		initList(collection, propertyName);
		panel.add(scrollPane);
		borderLayout.setHgap(5);
		panel_1.setLayout(borderLayout);
		add(panel_1,BorderLayout.SOUTH);		
		// The field is assigned after the list is built; the selection listener reads it only when
		// the user selects a row.
		this.textField = textField;
	}

	private void initList(Collection collection, String[] propertyName)
	{
		list = new JList(modelAll);
		scrollPane.setViewportView(list);
		list.setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);
		
		// If building fails partway, the error is shown in a dialog and the rows already added
		// stay in the list.
		try
		{
			setCollection(collection, propertyName);
		}
		catch(Exception e1)
		{
			ClientUtil.showException(this,e1);
		}
		list.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(	ListSelectionEvent e) {
				listvalueChanged();
			}
			
		});
		
		
	}
	
	protected void listvalueChanged() {
		Object o = list.getSelectedValue();
		if(o != null){
			String txt =  o.toString();
			// E.g. "A01    Widget" becomes "A01"; a row without the separator is copied whole.
			int end = txt.indexOf(KONGGE);
			if(end >= 0){
				txt = txt.substring(0,end);
			}
			textField.setText(txt);
		}
	}
	
	public String getText(){
		return textField.getText();
	}
	/**
	 * Properties are read in array order; e.g. {"code","name"} with values "A01" and "Widget"
	 * gives "A01    Widget".
	 */
	private void setCollection(Collection collection, String[] s) throws Exception{
		this.collection = collection;
		for(Iterator it =collection.iterator(); it.hasNext();){
			Object o = it.next();
			String value ="";
			for(int i=0; i<s.length; i++){
				String singleValue = ReflectUtil.getObjectBeanValue(o,s[i]).toString();
				// The test is on the joined string, so an empty first value lets the next value
				// start the row with no separator.
				if(value.equals("")){
					value = singleValue;
				}
				else{
					value= value +KONGGE+singleValue;
				}
			}
			modelAll.addElement(value);
		}
	}
}
