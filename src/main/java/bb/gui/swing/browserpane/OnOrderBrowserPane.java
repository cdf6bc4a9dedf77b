/*
 * Shows an on-order quantity and opens the MRP on-order view for the stored part. Each setter
 * stores a key or part object, sets the text and enables the button. The click reaches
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

public class OnOrderBrowserPane extends BrowserPane
{
    PartPK pk = null;
    BB2Part part = null;

    public OnOrderBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // This local shadows the field, so the stored part is read as
                    // OnOrderBrowserPane.this.part.
                    BB2Part part = null;

                    // A key takes precedence and becomes an INVENTORY part. With neither stored,
                    // null is passed.
                    if (pk != null)
                    {
                        part = new BB2Part(pk, "INVENTORY");
                    }
                    else if (OnOrderBrowserPane.this.part != null)
                    {
                        part = OnOrderBrowserPane.this.part;
                    }

                    String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";

                    try
                    {
                        // A missing class or method, or an exception raised inside showOnOrderUI,
                        // all end in ClientUtil.showException.
                        Class clazz = Class.forName(className);
                        Method m = clazz.getMethod("showOnOrderUI", new Class[] { BB2Part.class, Component.class });
                        m.invoke(clazz, new Object[] { part, OnOrderBrowserPane.this });
                    }
                    catch (Exception ex)
                    {
                        ClientUtil.showException (ex);
                    }
                }
            });

    }

    public void setPartPK(PartPK pk, BigDecimal onOrder)
    {
        this.pk = pk;
        this.setText(onOrder);
        this.setButtonEnable(true);
    }

    public void setBB2Part(BB2Part part, BigDecimal onOrder)
    {
        this.part = part;
        this.setText(onOrder);
        this.setButtonEnable(true);
    }
}
