// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * Writes the elements of a data box, serialized, into a jar.
 */
public class DataBoxJarWriter {

	static final String ENTRY = "databox.ser";

	private final OutputStream out;

	public DataBoxJarWriter(OutputStream out) {
		this.out = out;
	}

	public void write(TDataBox box) throws IOException {
		List<Object> elements = new ArrayList<Object>();
		for (Object element : box.getAllElementsReverse()) {
			if (!PersistenceManager.isTransient(element)) {
				elements.add(element);
			}
		}
		JarOutputStream jar = new JarOutputStream(out);
		jar.putNextEntry(new JarEntry(ENTRY));
		ObjectOutputStream objects = new ObjectOutputStream(jar);
		objects.writeObject(box.getName());
		objects.writeObject(elements);
		objects.flush();
		jar.closeEntry();
		jar.finish();
		jar.flush();
	}
}
