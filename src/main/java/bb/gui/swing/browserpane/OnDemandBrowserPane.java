/*
 * Shows an on-demand quantity and opens the MRP on-demand view for the stored part. Each setter
 * stores a key or part object, sets the text and enables the button. The click resolves
 * MrpActionCenter by reflection under the run-time GUI main package.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class OnDemandBrowserPane extends BrowserPane
{
    PartPK pk = null;
    BB2Part part = null;
    public OnDemandBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // This local shadows the field, which is why the stored value is read below as
                    // OnDemandBrowserPane.this.part.
                    BB2Part part = null;

                    // A key wins over a stored part and is wrapped as an INVENTORY part. With
                    // neither set, null is passed on.
                    if (pk != null)
                    {
                        part = new BB2Part(pk, "INVENTORY");
                    }
                    else if (OnDemandBrowserPane.this.part != null)
                    {
                        part = OnDemandBrowserPane.this.part;
                    }

                    String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";

                    try
                    {
                        // A missing class or method, or an exception thrown by showOnDemandUI
                        // itself, is shown through ClientUtil.showException.
                        Class clazz = Class.forName(className);
                        Method m = clazz.getMethod("showOnDemandUI", new Class[] { BB2Part.class, Component.class });
                        m.invoke(clazz, new Object[] { part, OnDemandBrowserPane.this });
                    }
                    catch (Exception ex)
                    {
                        ClientUtil.showException (ex);
                    }
                }
            });
    }

    public void setPartPK(PartPK pk, BigDecimal onDemand)
    {
        this.pk = pk;
        this.setText(onDemand);
        this.setButtonEnable(true);
    }

    public void setBB2Part(BB2Part part, BigDecimal onDemand)
    {
        this.part = part;
        this.setText(onDemand);
        this.setButtonEnable(true);
    }
}
