/*
 * Two-decimal cost renderer; the two-argument constructor forwards the cost flag and showZero text
 * unchanged.
 */
package bb.gui.swing;

public class CostNumberwithTwoRenderer extends CostOrPriceNumberwithTwoRenderer {

	public CostNumberwithTwoRenderer(){
		super(true);
	}
	
	public CostNumberwithTwoRenderer(boolean isCost,String showZero){
		super(isCost,showZero);
	}


}
