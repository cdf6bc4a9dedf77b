/*
 * Creates a LazyLoaderComboBox on the event thread whose loader sleeps before returning two items,
 * and asks for "B" before the data has arrived. The test then polls the selection on the event
 * thread. Any model install or item event seen off that thread sets a shared flag, which must stay
 * false.
 */
package bb.gui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.ComboBoxModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The lazily loaded combo box installs its data and the selection asked for while loading on the
 * event thread, as every change of a shown Swing component must be.
 */
public class LazyLoaderComboBoxTest {

	@Test
	public void loadedDataAndSelectionArriveOnTheEventThread() throws Exception {
		final AtomicBoolean offEventThread = new AtomicBoolean();
		final AtomicReference<LazyLoaderComboBox> box = new AtomicReference<LazyLoaderComboBox>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				LazyLoaderComboBox combo = new LazyLoaderComboBox() {
					@Override
					protected Object getComboBoxData() {
						try {
							// The 200 ms delay keeps the load running after setSelectedItem, so
							// the selection is asked for while loading.
							Thread.sleep(200);
						} catch (InterruptedException e) {
							// load at once
						}
						return new Object[] {"A", "B"};
					}

					@Override
					public void setModel(ComboBoxModel model) {
						// Records a model installed from any thread other than the event thread.
						if (!SwingUtilities.isEventDispatchThread()) {
							offEventThread.set(true);
						}
						super.setModel(model);
					}
				};
				combo.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						if (!SwingUtilities.isEventDispatchThread()) {
							offEventThread.set(true);
						}
					}
				});
				// Called right after construction, before the loader has returned, so the box must
				// keep this choice until the data arrives.
				combo.setSelectedItem("B");
				box.set(combo);
			}
		});
		final AtomicReference<Object> selected = new AtomicReference<Object>();
		// Polls up to 100 times, 50 ms apart (about 5 seconds), reading the selection on the event
		// thread and stopping once it is "B".
		for (int i = 0; i < 100 && !"B".equals(selected.get()); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					selected.set(box.get().getSelectedItem());
				}
			});
		}
		assertEquals("B", selected.get());
		// The flag is set by either the setModel override or the item listener.
		assertFalse(offEventThread.get());
	}
}
