/*
 * Table that turns each non-null object in a supplied collection into a BB2Node. It reads the
 * object's accountNumber bean property, looks up that account's description and stores it under
 * the "description" client property before adding the node to the data box.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;
import java.util.Iterator;

public class BaseCreditDebitTable extends HyperElementTable
{
    static final String DESCRIPTION = "description";


    public BaseCreditDebitTable()
    {
        super();
    }


    public BaseCreditDebitTable(String configFile)
    {
        super(configFile);
    }


    /**
     * data must be a Collection. The cast happens outside the try block, so any other type throws
     * ClassCastException out of this method.
     */
    protected void setData(Object data)
    {
        addElementWithDesciption(data);
    }


    private void addElementWithDesciption(Object data)
    {
        Iterator items = ((Collection) data).iterator();
        while (items.hasNext())
        {
            Object vo = items.next();
            if (vo == null)
            {
                continue;
            }
            BB2Node element = new BB2Node();
            element.setUserObject(vo);
            // A failure on one item, such as a null accountNumber making toString throw, shows the
            // exception and skips that item. The loop then goes on with the remaining items.
            try
            {
                String accountNum = ReflectUtil.getObjectBeanValue(vo, "accountNumber").toString();

                String description = AccountPickPane.getDescriptionForAccount(accountNum);
                element.putClientProperty(DESCRIPTION, description);
                getDataBox().addElement(element);
            }
            catch (Exception e)
            {
                ClientUtil.showException(this, e);
            }
        }

    }

}
