package bb.gui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.Test;

/**
 * The employee pick list's search thread searches a condition typed while it was not waiting, and
 * ends when its window closes before it waits.
 */
public class SearchThreadTest {

	@Test(timeout = 20000)
	public void aConditionTypedBeforeTheWaitIsSearchedAndTheThreadStops() throws Exception {
		SearchSettings settings = new SearchSettings();
		Vector<String> names = new Vector<String>();
		names.addElement("ADAMS");
		names.addElement("BAKER");
		names.addElement("ALLEN");
		settings.setAllCandidates(names);
		final Vector<Object> found = new Vector<Object>();
		SearchThread thread = new SearchThread(settings, new SearchStartwithComparator());
		thread.addSearchListener(new SearchListener() {
			public void clearSearchCondition() {
			}

			public void candidateFound(Object candidate) {
				found.addElement(candidate);
			}

			public void candidatesCleared() {
			}
		});
		settings.setCondition("A");
		thread.start();
		for (int i = 0; i < 100 && found.size() < 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, found.size());
		thread.stopThread();
		thread.join(5000);
		assertFalse(thread.isAlive());

		SearchThread closed = new SearchThread(new SearchSettings(), new SearchStartwithComparator());
		// the window closes before the thread has started to wait
		closed.stopThread();
		closed.start();
		closed.join(5000);
		assertFalse(closed.isAlive());
	}
}
