/*
 * Search pane for the BOM home page that passes true to its parent's constructor.
 */
package bb.gui.eng.bom;

public class MfgBomHomePageSearchPane extends BomHomePageSearchPane{

	public MfgBomHomePageSearchPane(){
		super(true);
	}

}
