// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.JarURLConnection;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Reads the elements that a DataBoxJarWriter wrote into a data box.
 */
public class DataBoxJarReader {

	private final JarURLConnection connection;

	public DataBoxJarReader(JarURLConnection connection) {
		this.connection = connection;
	}

	public void read(TDataBox box) throws IOException {
		JarFile jar = connection.getJarFile();
		ZipEntry entry = jar.getEntry(DataBoxJarWriter.ENTRY);
		if (entry == null) {
			throw new IOException("No data box in " + jar.getName());
		}
		InputStream in = jar.getInputStream(entry);
		try {
			ObjectInputStream objects = new ObjectInputStream(in);
			objects.readObject();
			List elements = (List) objects.readObject();
			for (Object element : elements) {
				box.addElement((Element) element);
			}
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}
}
