package bb.gui.base;

import java.util.Vector;

public class SearchSettings {

    private final Object lock = new Object();

    // search condition
    private String condition = null;

    // all candidates waiting for search
    private Vector<String> allCandidates = null;

    // reset the search progress
    private volatile boolean resetSearch = false;

    // stop the search
    private volatile boolean stopSearch = false;

    public synchronized String getCondition() {
        return condition;
    }

    public synchronized Vector<String> getAllCandidates() {
        return allCandidates;
    }

    /**
     * Not synchronized, nor is getLock: the search thread calls them while it holds the lock,
     * which setCondition takes while it holds this object's monitor.
     */
    public boolean isResetSearch() {
        return resetSearch;
    }

    public synchronized void setAllCandidates(Vector<String> allCandidates) {
        this.allCandidates = allCandidates;
    }

    /**
     * Equal conditions, including both null, are ignored, so neither the reset flag nor the
     * waiting thread is touched.
     */
    public synchronized void setCondition(String condition) {
        if (this.condition == condition)
            return;

        if (this.condition != null && this.condition.equals(condition))
            return;

        this.condition = condition;

        // Raises the reset flag so a scan in progress stops, then wakes the thread to start again
        // with the new condition.
        setResetSearch(true);

        synchronized (getLock()) {
            getLock().notify();
        }

    }

    public synchronized void setResetSearch(boolean resetSearch) {
        this.resetSearch = resetSearch;
    }

    public Object getLock() {
        return lock;
    }

    public synchronized void setStopSearch(boolean stopSearch) {
        this.stopSearch = stopSearch;
    }

    /**
     * Not synchronized, unlike the setter; the field is volatile so the search thread sees a change at once.
     */
    public boolean isStopSearch() {
        return stopSearch;
    }

}
