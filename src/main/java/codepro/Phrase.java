/*
 * Mutable model of one phrase. The texts, voice and id are fixed at construction. favorite and the
 * two display flags change through setters as the user acts.
 */
package codepro;

/**
 * One phrase row: the English text, the Russian text, its Latin transliteration (kept under the
 * name pinyin, like the column) and the voice resource name, with the favorite flag. playing marks
 * the card play-all is on; selected makes the card blink once.
 */
public class Phrase {

    private String english;
    private String voice;
    private String russian;
    private String pinyin;
    /**
     * Stored as an int flag; QuizFragment builds every one of its phrases with 0.
     */
    private int favorite;
    private int id;
    private boolean playing;
    private boolean selected;

    public Phrase(String english, String voice, String russian, String pinyin, int favorite, int id) {
        this.english = english;
        this.voice = voice;
        this.russian = russian;
        this.pinyin = pinyin;
        this.favorite = favorite;
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public String getRussian() {
        return russian;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getVoice() {
        return voice;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Returns the field that setPlaying stores. The names differ, but it is one flag, and it is
     * false until set.
     */
    public boolean isHighlighted() {
        return playing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the field that setSelected stores, false until set; the getter and setter names
     * differ for this one flag.
     */
    public boolean isBlinking() {
        return selected;
    }
}
