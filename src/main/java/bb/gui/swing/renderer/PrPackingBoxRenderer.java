/*
 * Centered hyperlink cell that turns a packing-box value into a packing box key and opens that
 * box's screen as a tab.
 */
package bb.gui.swing.renderer;

import bb.common.BB2PartInSitItemResult;
import bb.common.PrPackingBoxItemPK;
import bb.common.PrPackingBoxPK;
import bb.common.PrPackingBoxVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.pr.PRActionManager;

import java.awt.Component;

public class PrPackingBoxRenderer extends CenteredHyperRenderer implements CustomRenderer{

	public void actionPerformed(Component parent, Object value) {
		PrPackingBoxPK pk=null;
		// Three value types are accepted: an item result's key is narrowed to its receiver and box
		// numbers, a key is used as is, and a VO supplies its own key.
		if(value instanceof BB2PartInSitItemResult)
		{
			PrPackingBoxItemPK itempk=((BB2PartInSitItemResult)value).getPackBoxItemPk();
			pk=new PrPackingBoxPK(itempk.getPfReceiverNumber(),itempk.getPackingBoxNumber());
		}
		else if(value instanceof PrPackingBoxPK)
		{
			pk=(PrPackingBoxPK)value;
		}
		else if(value instanceof PrPackingBoxVO)
		{
			pk=((PrPackingBoxVO)value).getPk();
		}
		// Any other value leaves the key null, so the click does nothing; a null screen from the
		// manager opens no tab.
		if(pk!=null)
		{
			ClientUI ui=PRActionManager.createPRPackingBoxUI(parent, pk);
			if(ui!=null)AbstractMainUI.getInstance().showTab(ui);
		}
	}
}
