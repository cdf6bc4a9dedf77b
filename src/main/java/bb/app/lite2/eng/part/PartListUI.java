package bb.app.lite2.eng.part;

/**
 * Part list of the Lite2 application; subclasses supply the server queries, as for the standard
 * part list.
 */
public abstract class PartListUI extends bb.gui.eng.part.PartListUI {

	public PartListUI() {
		super();
	}
}
