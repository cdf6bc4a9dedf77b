/*
 * A company unit picker dialog built with the parent constructor's flag set to true.
 */
package bb.gui.company.unit;

import java.awt.Window;

@SuppressWarnings("serial")
public class CompanyUnitAccountPickerUI extends CompanyUnitPickerUI
{
    public CompanyUnitAccountPickerUI(Window parent)
    {
        super(parent, true);
    }
}
