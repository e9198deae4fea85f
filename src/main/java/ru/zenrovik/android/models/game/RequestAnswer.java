/*
 * Plain holder for three ints (game, gameItem and answer), set through setters and read back
 * through getters, with no validation.
 */
package ru.zenrovik.android.models.game;

public class RequestAnswer {

    private int game;
    private int gameItem;
    private int answer;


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

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
