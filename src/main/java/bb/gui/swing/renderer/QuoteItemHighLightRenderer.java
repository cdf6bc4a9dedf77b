package bb.gui.swing.renderer;

import bb.common.CPItemFromQuoteResult;
import bb.gui.sales.SalesUtil;

/**
 * 
 * QuoteItemPage highlight if the item is marked for highlight
 * (list price is not the same)
 */
public class QuoteItemHighLightRenderer extends HighlightHyperRenderer {
	
 
	public QuoteItemHighLightRenderer() {
	}

	
	/**
	 * Highlights items whose list price differs and sets the explanation tooltip; for other items
	 * the tooltip set earlier is left as it was.
	 */
	@Override
	public boolean needHighlight(Object value) {
		if (value instanceof CPItemFromQuoteResult) {
			CPItemFromQuoteResult result = (CPItemFromQuoteResult) value;
			if (result.isHighlight()) {
				setToolTipText(SalesUtil
						.getString("QuoteItemHighLightRenderer.listpriceisnotthesame"));
				return true;
			}
		}
		return false;
	}
}
