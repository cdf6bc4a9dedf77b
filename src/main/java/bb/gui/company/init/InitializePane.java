package bb.gui.company.init;

/**
 * This interface used to initialize and present the items information.
 *
 */


public interface InitializePane {
    /**
     * Initializes the UI data. This method is called when the InitialPane become
     * visible on the UI.
     * 
     * @throws Exception
     *             If an error occurs. This exception is displayed on the UI.
     */
    public void initUIData() throws Exception;

    /**
     * Saves the data to the database. If an error occurs, notify the user and
     * return false.
     * 
     * @return Whether the data is successfully saved.
     */
    public boolean saveUIData();

    /**
     * Validity checking
     * @return The error reason
     */
    public String checkError();

    /**
     * The related system configuration page
     */
    public String getInitStep();
}
