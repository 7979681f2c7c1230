/*
 * Mutable score entry pairing a Team with points and a rank. It carries two comparators for
 * sorting such entries.
 */
package app.model;

import java.util.Comparator;

public class TeamScore {
    private Team team;
    private int points;
    private int rank;

    public Comparator pointsComparator = (Comparator<TeamScore>) (left, right) -> comparePoints(left, right);
    public Comparator rankComparator = (Comparator<TeamScore>) (left, right) -> compareRank(left, right);

    /**
     * The arguments are swapped so points sort in descending order. With left at 5 and right at 3,
     * compare(3, 5) returns -1, so the 5-point entry comes first.
     */
    private static int comparePoints(TeamScore left, TeamScore right){
        return Integer.compare(right.getPoints(), left.getPoints());
    }

    /**
     * Sorts by rank in ascending order, so rank 1 comes before rank 2.
     */
    private static int compareRank(TeamScore left, TeamScore right){
        return left.getRank() - right.getRank();
    }
    public int getRank() {
        return rank;
    }

    public Team getTeam() {
        return team;
    }

    public int getPoints() {
        return points;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
