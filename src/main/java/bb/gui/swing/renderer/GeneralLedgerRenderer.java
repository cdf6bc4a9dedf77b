/*
 * Link cell that opens general-ledger detail for the clicked value. It reaches the action manager
 * by reflection under the main GUI package.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JLabel;

public class GeneralLedgerRenderer extends CenteredHyperRenderer implements ActionRenderer
{

    public GeneralLedgerRenderer()
    {

    }

    public GeneralLedgerRenderer(String align)
    {
        // Only "top", in any letter case, changes the alignment; any other text keeps the
        // inherited vertical alignment.
        if (align.equalsIgnoreCase("top"))
            this.setVerticalAlignment(JLabel.TOP);
    }


    @Override
    public void actionPerformed(Component parent, Object value)
    {
        //显示GeneralLedger的详细记录.
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.gl.GLActionManager";
        try
        {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showGLDetailUI", Component.class, String.class);
            // The Class object is passed as the receiver, which reflection accepts only when
            // showGLDetailUI is static.
            m.invoke(clazz, parent, value.toString());
        }
        catch (Exception e)
        {
            // Any failure is shown to the user: a missing class, a missing method, or an exception
            // thrown inside the call.
            ClientUtil.showException(e);
        }
    }
}
