/*
 * On a click, opens the sales order part discount view for a PartDiscountVO's key; other values
 * are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.PartDiscountVO;
import bb.gui.sales.so.discount.SalesOrderDiscountActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

@SuppressWarnings("serial")
public class DiscountCodeRenderer  extends CenteredHyperRenderer implements CustomRenderer{

    @Override
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PartDiscountVO) {
            PartDiscountVO vo = ((PartDiscountVO) value);
            SalesOrderDiscountActionManager.showSalesOrderPartDiscountUI(parent, vo.getPk());
        }
    }

}
