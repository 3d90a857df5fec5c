/*
 * Immutable value for one grammar topic: the constructor sets the id, title and description once,
 * and the getters only read them.
 */
package codepro;

/**
 * One grammar topic of a menu file; contentId names its page, content/content_ID.txt.
 */
public class GrammarItem {

    private String contentId;
    private String title;
    private String description;

    /**
     * No argument is checked, so a null passes straight through to whoever calls the getters.
     */
    public GrammarItem(String contentId, String title, String description) {
        this.contentId = contentId;
        this.title = title;
        this.description = description;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
