/*
 * Declares an equals check between a source object and destination fields.
 */
package bb.gui.base;

public abstract interface SearchComparator {
	public abstract boolean equals(Object src, Object dstFields);
}
