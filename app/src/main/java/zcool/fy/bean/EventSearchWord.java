package zcool.fy.bean;

/**
 * Posted when a hot or history word is tapped; the search page searches for it.
 */
public class EventSearchWord {

    private String word;

    /**
     * The word as tapped; the search page searches for it unchanged.
     */
    public EventSearchWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
