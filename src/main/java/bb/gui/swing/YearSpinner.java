/*
 * Date spinner that shows and edits only the year, formatted in the client locale. Its value is a
 * full Date kept in a SpinnerDateModel, and cloneComponent builds a new spinner holding the same
 * date.
 */
package bb.gui.swing;

import bb.gui.ClientContext;

import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class YearSpinner extends JSpinner implements HomePageBrowsePane, CloneableComonent {

    private SpinnerDateModel     model = new SpinnerDateModel();

    public YearSpinner() {
        super();
        this.setModel(this.model);
        // The yyyy pattern hides month and day, though the model's Date still carries them.
        DateEditor editor = new DateEditor(this, "yyyy");
        editor.setLocale(ClientContext.getLocale());
        this.setEditor(editor);
    }

    public Date getDate() {
        return this.model.getDate();
    }

    public void setDate(Date date) {
        this.model.setValue(date);
    }

    @Override
    public JComponent cloneComponent() throws Exception {
        YearSpinner component = new YearSpinner();
        component.setDate(this.getDate());
        return component;
    }

}
