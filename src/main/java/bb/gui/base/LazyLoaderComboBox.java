/*
 * Shows a loading placeholder, then fetches its items on a background thread through the
 * subclass's getComboBoxData and swaps in a new model on the event thread. Selections made before
 * loading finishes are deferred until the loaded flag turns true. When the fetch fails, the model
 * holds only an error text, and getSelectedItem then returns the last remembered selection instead
 * of that text.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

import twaver.swing.TComboBox;

public abstract class LazyLoaderComboBox extends TComboBox {
    Thread lazyLoader = null;
    volatile boolean loaded = false;
    private Object selectedItem = null;
    /**
     * Both the placeholder and this error text come from GeneralUtil resource keys;
     * getSelectedItem compares item strings against error.
     */
    private String error = GeneralUtil.getString("LazyLoaderComboBox.LoadingDataError");

    public LazyLoaderComboBox() {
        super();
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(GeneralUtil.getString("LazyLoaderComboBox.LoadingData"));
        this.setModel(model);

        // The fetch starts inside this constructor, so getComboBoxData can run before a subclass's
        // own constructor and field initializers have finished.
        lazyLoader = new Thread() {
            @Override
            public void run() {
                Object datas;
                try {
                    datas = getComboBoxData();
                } catch (ServerActionException e) {
                    ClientUtil.showException(e);
                    DefaultComboBoxModel model = new DefaultComboBoxModel();
                    model.addElement(error);
                    setModelLater(model);
                    return;
                }
                DefaultComboBoxModel model = null;
                // Arrays, Vectors and other Collections become models; any other result, including
                // null, leaves the loading placeholder in place and loaded stays false.
                if (datas instanceof Object[]) {
                    model = new DefaultComboBoxModel((Object[]) datas);
                } else if (datas instanceof Vector) {
                    model = new DefaultComboBoxModel((Vector) datas);
                } else if (datas instanceof Collection) {
                    Collection list = (Collection) datas;
                    model = new DefaultComboBoxModel(list.toArray());
                }
                if (model != null) {
                    setModelLater(model);
                }
            }
        };
        lazyLoader.start();
    }

    /**
     * Sets the model on the event thread and only then marks the data loaded, so a replayed
     * selection is made on the new model.
     */
    private void setModelLater(final DefaultComboBoxModel model) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setModel(model);
                loaded = true;
            }
        });
    }

    protected abstract Object getComboBoxData() throws ServerActionException;

    @Override
    public void setSelectedItem(final Object anObject) {
        if (loaded) {
            selectedItem = anObject;
            // selectedItem keeps the value so it can still be returned while the error entry is
            // showing.
            super.setSelectedItem(anObject);
        } else {
            // A selection made before the data arrives is replayed on the event thread by a helper
            // thread once loaded turns true; loaded is volatile so the loop sees the change.
            Thread t = new Thread() {
                @Override
                public void run() {
                    while (!loaded) {
                        // wait until the data has been loaded
                    }
                    if (loaded) {
                        selectedItem = anObject;
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                // This re-enters setSelectedItem with loaded now true, so it takes
                                // the direct branch.
                                setSelectedItem(anObject);
                            }
                        });
                    }
                }
            };
            t.start();
        }
    }

    @Override
    public Object getSelectedItem() {
        Object o = super.getSelectedItem();
        if (o == null) {
            return null;
        }
        // With the error entry selected, as after a failed fetch, the remembered selection is
        // returned rather than the error text.
        if (o.toString().equals(error)) {
            return selectedItem;
        } else {
            return o;
        }
    }
}
