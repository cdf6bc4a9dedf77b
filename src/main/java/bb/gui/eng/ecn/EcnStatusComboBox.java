package bb.gui.eng.ecn;

import javax.swing.JComboBox;

/**
 *  a combobox for displaying EngineeringChange status
 */
public class EcnStatusComboBox extends JComboBox
{
    /**
     * Status values offered in a fixed order, OPEN first, so OPEN is the initial selection.
     */
    private static final Object[] OPTIONS = {"OPEN", "CLOSED"};

    public EcnStatusComboBox()
    {
        super(OPTIONS);
    }
}
