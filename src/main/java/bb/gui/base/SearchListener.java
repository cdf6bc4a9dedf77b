/*
 * Receives search results from SearchThread: a clear at the start of each pass, then one call per
 * match.
 */
package bb.gui.base;

public interface SearchListener {

    public void clearSearchCondition();

    public void candidateFound(Object candidate);

    public void candidatesCleared();

}
