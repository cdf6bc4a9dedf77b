/*
 * A search pane that lays out rows of a label and an input component, followed by the help and
 * search buttons, and lets callers read or write each input by index. The rows come either from
 * the constructor or from a later call to initComponent, which rebuilds the whole pane; the
 * index-based accessors all work on the arrays it stores.
 */
package bb.gui.swing.homepage;

import bb.gui.swing.HomePageBrowsePane;
import bb.gui.swing.JDatePicker;

import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class HomePageMultiRowSearchPane extends HomePageBaseSearchPane
{ 
	
	/*
	 * Multiple search entries
	 */
	protected JComponent[] components = null;
	/*
	 * Labels for components
	 */
	protected JLabel[] labels = null;
	/*
	 * Corresponding text to labels
	 */
	protected String[] labelStrings = null;
	
	public HomePageMultiRowSearchPane(String[] labelStrings,JComponent[] components,String searchBtmLabel)
	{
		super(searchBtmLabel);	
		initComponent(labelStrings,components);
	}

	public HomePageMultiRowSearchPane(String searchBtmLabel)
	{
		super(searchBtmLabel);	
	}

	/**
	 * Removes any previous content first, so it can be called again to replace the rows;
	 * components needs an entry for every index of labelStrings, or the loop throws.
	 */
	public void initComponent(String[] labelStrings,JComponent[] components)
	{
		this.removeAll();
		this.setLayout(createLabelValueLayout());
		this.components = components;
		this.labelStrings = labelStrings;

		labels = new JLabel[labelStrings.length];
		for (int i=0;i<labelStrings.length;i++)
		{
			labels[i] = new JLabel(labelStrings[i]);
			this.add(labels[i],null);
			// Text fields are given a preferred width of 10 columns.
			if (components[i] instanceof JTextField)
				((JTextField)components[i]).setColumns(10);
			this.add(components[i],null);
		}
		this.add(helpButton, null);
		this.add(getSearchButton(), null);
	}

	public JComponent getInputComponent(int index)
	{
		return components[index];
	}

	public Object getValue(int index)
	{
		return getValue(getInputComponent(index));
	}

	/**
	 * Dispatches on the component's type. For a date picker, a value that is neither null nor a
	 * Date is ignored. A null value becomes an empty string in a text component. Components of
	 * other types are left unchanged.
	 */
	public void setValueAt(int index,Object value)
	{
		JComponent component = getInputComponent(index);
		if (component instanceof HomePageBrowsePane)
		{
			((HomePageBrowsePane)component).setValue(value);
		}
		else if (component instanceof JDatePicker)
		{
			if (value == null || (value instanceof Date))
				((JDatePicker)component).setSelectedDate((Date)value);
		}
		else if (component instanceof JComboBox)
		{
			((JComboBox)component).setSelectedItem(value);
		}
		else if (component instanceof JTextComponent)
		{
			((JTextComponent)component).setText(value==null?"":value.toString());
		}
	}

	public JLabel getLabel(int index)
	{
		return labels[index];
	}

	public int getInputComponentCount()
	{
		return components.length;
	}

}
