/*
 * Records one team join entry: team_id, join_points, an int state code and content text. Each is
 * kept as given with no checks, and the ints read 0 until set.
 */
package com.syrinor.app.entity;

public class TeamJoinRecord {

    private int join_points;
    /**
     * state is a raw int code, and no constants here name its values.
     */
    private int state;
    private int team_id;
    private String content;

    public int getJoin_points() {
        return join_points;
    }

    public int getState() {
        return state;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String getContent() {
        return content;
    }

    public void setJoin_points(int join_points) {
        this.join_points = join_points;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
