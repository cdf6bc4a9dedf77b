// Stand-in for the outside library twaver, written from the project's callers.
package twaver.base;

import java.io.Serializable;

/**
 * The direction an orthogonal link takes first.
 */
public class OrthogonalLinkDirectionType implements Serializable {

	public static final OrthogonalLinkDirectionType X_TO_Y = new OrthogonalLinkDirectionType("x.to.y");

	public static final OrthogonalLinkDirectionType Y_TO_X = new OrthogonalLinkDirectionType("y.to.x");

	private final String name;

	private OrthogonalLinkDirectionType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
