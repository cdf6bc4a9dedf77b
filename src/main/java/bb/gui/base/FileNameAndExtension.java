package bb.gui.base;

/**
 * Pairs a document's file name, kept without its extension, with that extension.
 */
public class FileNameAndExtension {

    private String fileName;
    private String extension;

    public FileNameAndExtension(String fileName, String extension) {
        this.fileName = fileName;
        this.extension = extension;
    }

    /**
     * Prints "name.extension", e.g. "drawing.pdf"; the name alone where there is no extension, and
     * "" where there is no name.
     */
    public String toString() {
        if (fileName == null)
            return "";
        return extension == null || extension.length() == 0 ? fileName : fileName + "." + extension;
    }
}
