// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a data box, bottom first.
 */
public class LayerModel {

	private final List<Layer> layers = new ArrayList<Layer>();

	public void addLayer(int index, Layer layer) {
		layers.remove(layer);
		layers.add(Math.min(Math.max(index, 0), layers.size()), layer);
	}

	public void addLayer(Layer layer) {
		addLayer(layers.size(), layer);
	}

	public List<Layer> getLayers() {
		return layers;
	}

	/**
	 * The drawing order of a layer id; elements on unknown layers come first.
	 */
	public int indexOf(Object layerID) {
		for (int i = 0; i < layers.size(); i++) {
			if (layers.get(i).getID().equals(layerID)) {
				return i;
			}
		}
		return -1;
	}
}
