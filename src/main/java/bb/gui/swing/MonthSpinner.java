/*
 * Spinner that edits a date shown as yyyy-MM in the client locale, backed by its own
 * SpinnerDateModel. cloneComponent builds a fresh spinner that carries the same date.
 */
package bb.gui.swing;

import bb.gui.ClientContext;

import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class MonthSpinner extends JSpinner implements HomePageBrowsePane,CloneableComonent{
	private SpinnerDateModel model=new SpinnerDateModel();
	public MonthSpinner() {
		super();		
		this.setModel(model);
		// The pattern shows only year and month, but the model still holds a full Date, so day and
		// time pass through getDate unchanged.
		JSpinner.DateEditor editor=new JSpinner.DateEditor(this,"yyyy-MM");
		editor.setLocale(ClientContext.getLocale());
		this.setEditor(editor);
	}
	public Date getDate(){
		return model.getDate();
	}
	public void setDate(Date date){
		model.setValue(date);
	}
	public JComponent cloneComponent() throws Exception {
		MonthSpinner component=new MonthSpinner();
		component.setDate(this.getDate());
		return component;
	}
}
