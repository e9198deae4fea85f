/*
 * Plain holder like RequestAnswer, but with two answer ints, answerFirst and answerSecond, beside
 * game and gameItem. It does no validation and does not check the two answers against each other.
 */
package ru.zenrovik.android.models.game;

public class RequestCustomAnswer {

    private int game;
    private int gameItem;
    /**
     * Both answer fields default to 0 until set, so an unset value reads back as 0 rather than
     * being absent.
     */
    private int answerFirst;
    private int answerSecond;


    public int getGame() {
        return game;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public int getGameItem() {
        return gameItem;
    }

    public void setGameItem(int gameItem) {
        this.gameItem = gameItem;
    }

    public int getAnswerFirst() {
        return answerFirst;
    }

    public void setAnswerFirst(int answerFirst) {
        this.answerFirst = answerFirst;
    }

    public int getAnswerSecond() {
        return answerSecond;
    }

    public void setAnswerSecond(int answerSecond) {
        this.answerSecond = answerSecond;
    }
}
