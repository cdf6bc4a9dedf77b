package bb.gui.base;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Spinner for a date and time. A null date is kept as no date: getDate then returns null until a
 * date is set or the spinner is changed.
 */
public class JDateField extends JSpinner {

    private boolean empty = false;

    public JDateField() {
        super(new SpinnerDateModel());
        setEditor(new JSpinner.DateEditor(this, "yyyy-MM-dd HH:mm:ss"));
    }

    public Date getDate() {
        if (empty) {
            return null;
        }
        return (Date) getValue();
    }

    public void setDate(Date date) {
        empty = date == null;
        if (date != null) {
            setValue(date);
        }
    }

    public void setValue(Object value) {
        empty = false;
        super.setValue(value);
    }
}
