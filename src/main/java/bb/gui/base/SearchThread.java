/*
 * Runs a background search that matches the candidate list in SearchSettings against its current
 * condition and reports matches to SearchListeners on this thread. It sleeps on the settings lock
 * until setCondition or stopThread wakes it. Each pass clears earlier results, then scans a
 * snapshot and ends early when a newer condition raises the reset flag.
 */
package bb.gui.base;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class SearchThread extends Thread {

    private SearchSettings settings = null;

    private Vector<SearchListener> searchListeners = new Vector<SearchListener>();

    private SearchComparator comparator = null;

    public SearchThread(SearchSettings settings, SearchComparator comparator) {
        this.settings = settings;
        this.comparator = comparator;
    }

    public synchronized void addSearchListener(SearchListener l) {
        synchronized (searchListeners) {
            searchListeners.addElement(l);
        }
    }

    public synchronized void removeSearchListener(SearchListener l) {
        synchronized (searchListeners) {
            searchListeners.remove(l);
        }
    }

    // event wrappers
    private void fireClearFoundCandidates() {
        synchronized (searchListeners) {
            Iterator it = searchListeners.iterator();

            while (it.hasNext()) {
                Object o = it.next();
                SearchListener l = (SearchListener) o;
                l.candidatesCleared();
            }
        }
    }

    private void fireCandidateFound(Object candidate) {
        synchronized (searchListeners) {
            Iterator it = searchListeners.iterator();

            while (it.hasNext()) {
                Object o = it.next();
                SearchListener l = (SearchListener) o;
                l.candidateFound(candidate);
            }
        }
    }

    /**
     * Each pass waits for a wake-up, unless a new condition or a stop came first, clears earlier
     * results, then scans the candidates until the end or until a new condition raises the reset
     * flag.
     */
    public void run() {
        while (true) {
            pause();

            if (settings.isStopSearch()) {
                break;
            }

            fireClearFoundCandidates();

            // A null condition ends the pass right after the clear, so listeners hold no results
            // until a condition is set.
            if (settings.getCondition() == null
                    && !"".equals(settings.getCondition())) {
                continue;
            }

            // Iterates a copy, so names added through addElement during the scan do not disturb
            // the iterator.
            Iterator it = new Vector(settings.getAllCandidates()).iterator();
            // The reset flag turns true when setCondition runs mid-scan; the loop then ends, and
            // the next pause returns at once because the flag is still set.
            while (it.hasNext() && !settings.isResetSearch()) {
                Object candidate = it.next();
                if (comparator.equals(candidate, settings.getCondition())) {
                    fireCandidateFound(candidate);
                }
            } // end of while (it.hasNext())
        }
    }


    public void stopThread() {
        settings.setStopSearch(true);

        synchronized (settings.getLock()) {
            // must notify, or the thread will suspend
            settings.getLock().notify();
        }
    }

    /**
     * setCondition and stopThread set their flag before they notify under the same lock, so a
     * notify sent before wait is not lost: the flag makes pause skip the wait. Clearing reset
     * afterwards arms the flag for the next condition change.
     */
    public void pause() {
        try {
            synchronized (settings.getLock()) {
                if (!settings.isStopSearch() && !settings.isResetSearch()) {
                    settings.getLock().wait();
                }
            }

            // no reset, this thread try to get the new search
            // key word
            settings.setResetSearch(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public synchronized void addElement(String name) {
        try {
            final String name_final = name;
            // Blocks the caller until the Swing event thread has appended the name to the shared
            // candidate list.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    settings.getAllCandidates().addElement(name_final);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
