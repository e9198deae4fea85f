/*
 * Holds a game id and an Integer team, which can be null; it has only setters.
 */
package ru.zenrovik.android.models.game;

public class VoteTeamRequest {
    private int game;
    private Integer team;

    public void setGame(int game) {
        this.game = game;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }
}
