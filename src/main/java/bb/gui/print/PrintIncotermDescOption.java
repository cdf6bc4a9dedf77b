package bb.gui.print;

/**
 * Whether the description of an incoterm is printed, and the id of the incoterm.
 */
public class PrintIncotermDescOption {

	private boolean print;

	private String id;

	public PrintIncotermDescOption(boolean print, String id) {
		this.print = print;
		this.id = id;
	}

	public boolean isPrint() {
		return print;
	}

	public String getId() {
		return id;
	}
}
