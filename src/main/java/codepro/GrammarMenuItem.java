/*
 * Holds a row's fixed title and the value shown under it; only the value can change later, through
 * setValue.
 */
package codepro;

/**
 * One row of a titled list such as the settings: a title and the value shown under it.
 */
public class GrammarMenuItem {

    private String title;
    private String value;

    public GrammarMenuItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns value, the text the constructor set or that setValue last stored.
     */
    public String getDescription() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
