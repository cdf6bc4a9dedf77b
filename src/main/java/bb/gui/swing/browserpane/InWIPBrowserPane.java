/*
 * Shows a work-in-progress quantity and opens the MRP WIP view for the stored part on click. Each
 * setter stores one part identity and puts the quantity in the text.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

public class InWIPBrowserPane extends BrowserPane
{
    PartPK pk = null;
    BB2Part part = null;

    public InWIPBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The key wins over the part object, and neither setter clears the other
                    // field. With neither set, a click does nothing.
                    if (pk != null)
                    {
                        MrpActionCenter.showInWipUI(pk, InWIPBrowserPane.this);
                    }
                    else if (part != null)
                    {
                        MrpActionCenter.showInWipUI(part, InWIPBrowserPane.this);
                    }
                }
            });
    }

    public void setPartPK(PartPK pk, BigDecimal inWip)
    {
        this.pk = pk;
        this.setText(inWip);
    }

    public void setBB2Part(BB2Part part, BigDecimal inWip)
    {
        this.part = part;
        this.setText(inWip);
    }
}
