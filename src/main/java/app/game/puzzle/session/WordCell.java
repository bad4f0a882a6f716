/*
 * The id is 0 until GameDatabase.insert assigns it or load sets it. found and highlight change
 * when answerWord matches the word, while maskedLength is fixed at creation and
 * GameDatabase.update does not rewrite it.
 */
package app.game.puzzle.session;

import app.game.puzzle.ui.Highlights;

/**
 * A listed word: where it lies (its colour once found), whether it is found, and how many of its
 * leading letters a masked word shows (0: not masked).
 */
public class WordCell {

    public int id;
    public String word;
    public Highlights.Highlight highlight;
    public boolean found;
    public int maskedLength;

    public WordCell(String word, Highlights.Highlight highlight, int maskedLength) {
        this.word = word;
        this.highlight = highlight;
        this.maskedLength = maskedLength;
    }

    public boolean isMasked() {
        return maskedLength > 0;
    }

    public int getMaskedLength() {
        return maskedLength;
    }
}
