// Stand-in for the outside library twaver, written from the project's callers.
package twaver.web.svg.network;

/**
 * A piece of SVG markup.
 */
public class SVGStruct {

	private final String markup;

	public SVGStruct(String markup) {
		this.markup = markup;
	}

	public String getMarkup() {
		return markup;
	}

	public String toString() {
		return markup;
	}
}
