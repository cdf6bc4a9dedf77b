/*
 * Shows an on-loan quantity and opens the MRP on-loan view for the stored key or part object on
 * click. The setters store the identity and set the text.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

public class OnloanBrowserPane extends BrowserPane
{
    PartPK pk = null;
    BB2Part part = null;

    public OnloanBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The key is tried first, then the part object, each passed to its own
                    // showOnloanUI overload. With neither stored, a click does nothing.
                    if (pk != null)
                    {
                        MrpActionCenter.showOnloanUI(pk, OnloanBrowserPane.this);
                    }
                    else if (part != null)
                    {
                        MrpActionCenter.showOnloanUI(part, OnloanBrowserPane.this);
                    }
                }
            });
    }

    public void setPartPK(PartPK pk, BigDecimal onloan)
    {
        this.pk = pk;
        this.setText(onloan);
    }

    public void setBB2Part(BB2Part part, BigDecimal onloan)
    {
        this.part = part;
        this.setText(onloan);
    }
}
